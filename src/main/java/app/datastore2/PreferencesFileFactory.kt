/*
 * Supplies the file datastore/<name>.preferences_pb under the app's files directory, reading name
 * from the delegate on each call.
 */
package app.datastore2

import android.content.Context
import java.io.File

internal class PreferencesFileFactory(
    private val context: Context,
    private val delegate: DataStoreSingletonDelegate
) : () -> File {
    override fun invoke(): File {
        val fileName = "${delegate.name}.preferences_pb"
        return File(context.applicationContext.filesDir, "datastore/$fileName")
    }
}
