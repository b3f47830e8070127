package app.altatix.studentlist.di

import app.altatix.studentlist.AltaTixStudentListViewModel
import com.solralor.nlearn.teacher.models.BraviTixStudent

/** A tap on a student's row opens that student's paper. */
class StudentListAdapterCallback(private val viewModel: AltaTixStudentListViewModel) : (BraviTixStudent) -> Unit {
    override fun invoke(student: BraviTixStudent) = viewModel.onStudentClicked(student)
}
