/*
 * Produces the data store's file and records its absolute path in a process-wide set while holding
 * a shared lock, so that opening a second store on the same path throws IllegalStateException. The
 * check and the add run under one lock.
 */
package app.datastore.internal

import java.io.File

internal class FileRegistrar(private val store: SingleProcessDataStore<Any>) : () -> File {

    override fun invoke(): File {
        val file : File = store.produceFile()
        val path : String = file.absolutePath
        synchronized(SingleProcessDataStore.activeFilesLock) {
            // This means the path is already registered; error() throws, so the add below is
            // skipped.
            if(!(path !in SingleProcessDataStore.activeFiles)) {
                error(
                    "There are multiple DataStores active for the same file: $file. " +
                            "You should either maintain your DataStore as a singleton or confirm that " +
                            "there is no two DataStore's active on the same file (by confirming that " +
                            "the scope is cancelled)."
                )
            }
            SingleProcessDataStore.activeFiles.add(path)
        }

        return file
    }

}
