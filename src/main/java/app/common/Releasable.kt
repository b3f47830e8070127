/*
 * A one-method interface; each implementer defines what its release call does.
 */
package app.common

interface Releasable {
    fun release()
}
