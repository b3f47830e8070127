/*
 * Forwards an API failure to the view model's showError handler.
 */
package app.assignment.studentslist

suspend fun AssignmentStudentsListViewModel.ApiErrorCoroutine(error: Throwable){
    showError(error)
}
