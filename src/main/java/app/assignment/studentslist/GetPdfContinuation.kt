/*
 * Returns whatever the view model's getPdf returns, as a suspending call.
 */
package app.assignment.studentslist

suspend fun AssignmentStudentsListViewModel.GetPdfContinuation() = getPdf()
