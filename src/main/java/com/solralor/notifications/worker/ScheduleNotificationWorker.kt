/*
 * Shows a deferred notification: WorkManager hands it the JSON that scheduleNotification stored
 * under "notification_data". It parses that JSON back into NotificationData and passes it to
 * NotificationBuilder.show. The nested Factory builds it from providers.
 */
package com.solralor.notifications.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import builder.NotificationBuilder
import com.google.gson.Gson
import app.work.WorkerCreator
import javax.inject.Inject
import javax.inject.Provider
import app.notification.model.NotificationData

class ScheduleNotificationWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    val notificationBuilder: NotificationBuilder,
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        val notificationString =
            inputData.getString("notification_data")
        // Gson returns null for a null string, so a missing key makes the !! below throw and the
        // work fails.
        val data: NotificationData? = Gson().fromJson(notificationString, NotificationData::class.java)

        notificationBuilder.show(data!!)
        return Result.success()
    }

    class Factory @Inject constructor(
        private val context: Provider<Context>,
        private val notificationBuilder: Provider<NotificationBuilder>
    ) : WorkerCreator<ListenableWorker> {
        /**
         * WorkManager supplies params; the context and builder come from the injected providers on
         * each call.
         */
        override fun create(params: WorkerParameters): ListenableWorker {
            return ScheduleNotificationWorker(
                context.get(),
                params,
                notificationBuilder.get()
            )
        }
    }

}
