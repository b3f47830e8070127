/*
 * Context callback that ignores its argument and does nothing.
 */
package app.datastore2

import android.content.Context

object NoOpContextAction : (Context) -> Unit {
    override fun invoke(context: Context) = Unit
}
