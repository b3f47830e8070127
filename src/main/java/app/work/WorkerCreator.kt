package app.work

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Manages an instance of [ListenableWorker].
 */
interface WorkerCreator<out T : ListenableWorker> {

    /**
     * Called during instantiation of a [ListenableWorker].
     *
     * @param workerParameters parameters used to setup the [ListenableWorker].
     * @see [androidx.work.WorkerFactory.createWorker]
     */
    fun create(workerParameters: WorkerParameters): T
}
