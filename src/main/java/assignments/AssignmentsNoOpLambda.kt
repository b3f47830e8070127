/*
 * Shared callback that takes no input and does nothing when invoked.
 */
package assignments

object AssignmentsNoOpLambda : () -> Unit by { }
