/*
 * Delegates straight to the view model's getPdf, adding no other work.
 */
package app.assignment.studentslist

suspend fun AssignmentStudentsListViewModel.FabClickCoroutine(){
    getPdf()
}
