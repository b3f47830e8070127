/*
 * Submits the teacher's review of the selected student's exam by one of three paths, chosen from
 * the student's state. Each path runs under withLoading and, on success, sends the updated student
 * to updatedStudentChannel. Marks and comment come from the view model's LiveData, while exam,
 * delivery, admission and class ids come from selectedStudent. Any exception inside a path only
 * shows its message.
 */
package app.altatix.review

import app.media.catchResult as sendSafely
import app.media.CoroutineUtils.withLoading
import com.solralor.base.api_wrapper.extractBody
import com.solralor.nlearn.teacher.models.SubmitRaisedConcernRequest
import com.solralor.nlearn.teacher.models.BraviTixStudent
import com.solralor.nlearn.teacher.models.UpdateMarksRequest

suspend fun onSubmitClickedCoroutine(
    student: BraviTixStudent,
    viewModel: SearchViewModel,
) {
    // An open concern is accepted, an already reviewed sheet only gets new marks, anything else is submitted as a review
    if (student.isRaisedConcern && student.concernStatus == "Not Resolved") {
        val student = viewModel.selectedStudent.get()
        val selected = viewModel.selectedStudent.get()
        // marksLiveData must hold a value here, because the request is built before the try and a
        // null would propagate out of this function.
        val request = SubmitRaisedConcernRequest(
            examId = selected.examId,
            deliveryId = selected.deliveryId,
            admissionNumber = selected.admissionNumber,
            comment = viewModel.commentLiveData.value,
            marks = viewModel.marksLiveData.value!!.toFloat(),
            evalutionStatus = "Accepted",
            teacherComment = selected.teacherComment,
            classId = selected.classId
        )
        withLoading(viewModel) {
            try {
                val response = viewModel.apiHelper.submitConcernReview(request)
                viewModel.hideLoading()
                // The body is extracted but not kept, and the local student is changed only after
                // this call returns.
                response.extractBody()
                viewModel.showMessage("Accepted Successfully")
                // The student is updated to mirror the accepted concern, so receivers on
                // updatedStudentChannel see the new status, comment and marks.
                student.apply {
                    concernStatus = "Accepted"
                    comment = viewModel.commentLiveData.value!!
                    marks = viewModel.marksLiveData.value!!.toFloat()
                }
                viewModel.updatedStudentChannel.sendSafely(student)
            } catch (e: Exception) {
                viewModel.showMessage(e.message)
            }

        }
    }
    else if (student.status == "Reviewed") {
        withLoading(viewModel) {
            try {
                val selected = viewModel.selectedStudent.get()
                // For a sheet that is already reviewed, only the marks are sent; the comment is
                // left out.
                val request = UpdateMarksRequest(
                    examId = selected.examId,
                    deliveryId = selected.deliveryId,
                    admissionNumber = selected.admissionNumber,
                    marks = viewModel.marksLiveData.value!!.toFloat(),
                    classId = selected.classId
                )
                viewModel.apiHelper.updateMarks(request)
                viewModel.hideLoading()
                viewModel.showMessage("Marks Updated Successfully")
                val students = viewModel.selectedStudent.get()
                students.marks = viewModel.marksLiveData.value!!.toFloat()
                viewModel.updatedStudentChannel.sendSafely(students)

               } catch (e: Exception) {
                viewModel.showMessage(e.message)
            }

        }
    } else {
        withLoading(viewModel) {
            try {
                // Pages are uploaded first, then the request is built and submitted. A failure at
                // any step skips the remaining steps and only shows the message.
                viewModel.uploadReviewedPages()
                val request = viewModel.buildSubmitRequest()
                viewModel.apiHelper.submitExamReview(request)
                viewModel.hideLoading()
                viewModel.showMessage("Reviewed Successfully")
                val student = viewModel.selectedStudent.get()
                student.markReviewed()
                student.marks = viewModel.marksLiveData.value!!.toFloat()
                student.comment = viewModel.commentLiveData.value!!
                viewModel.updatedStudentChannel.sendSafely(student)

            } catch (e: Exception) {
                viewModel.showMessage(e.message)
            }
        }
    }
}
