/*
 * Callback contract with one method, onAction, which takes no arguments.
 */
package login

interface LoginActionListener {
    fun onAction()
}
