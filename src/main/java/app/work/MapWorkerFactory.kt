package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * A [WorkerFactory] implementation which manages worker instances and instantiating them.
 */
class MapWorkerFactory internal constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ListenableWorker>, Provider<WorkerCreator<out ListenableWorker>>>
) : WorkerFactory() {

    /**
     * With an empty map Class.forName is never called and the request ends in
     * IllegalArgumentException; appContext is not passed to the creator.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {
        // First registered worker class that is the requested class or a subclass of it
        val entry = creators
            .entries
            .find { Class.forName(workerClassName).isAssignableFrom(it.key) }

        return if (entry != null) {
            // The creator is taken from its provider on every call and receives only the worker
            // parameters.
            entry.value.get().create(workerParameters)
        } else {
            throw IllegalArgumentException("could not find worker: $workerClassName")
        }
    }
}
