package app.assignment.studentslist

import app.media.CoroutineUtils
import com.solralor.base.api_wrapper.extractBody
import com.solralor.nlearn.teacher.models.ReminderAssignmentRequest

/**
 * The message and clearing reminderVisible run only if the request and extractBody complete without
 * throwing.
 */
suspend fun AssignmentStudentsListViewModel.SendReminderCoroutine(students: List<String>) = CoroutineUtils.withLoading(
    this,
    call = {
    repository.sendAssignmentReminder(ReminderAssignmentRequest(assignmentId.toString(),deliveryId,students)).extractBody()
    showMessage("Reminder Sent")
    reminderVisible.value = false
})
