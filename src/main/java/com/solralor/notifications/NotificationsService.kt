/*
 * Receives Firebase Cloud Messaging pushes and either shows them at once or defers them through
 * WorkManager. onCreate fills the two injected Lazy fields from the application's injector, and
 * the callbacks below rely on them. onMessageReceived does its work in a coroutine on appScope: it
 * asks NotificationSender whether the "feature" value may be shown, then branches on
 * "is_scheduled". Scheduled messages go to scheduleNotification. It keys WorkManager jobs by a tag
 * built from notifyId, cancels any earlier job with that tag, and enqueues a
 * ScheduleNotificationWorker that carries the built notification as JSON.
 */
package com.solralor.notifications

import android.util.Log
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import builder.NotificationBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.solralor.notifications.worker.ScheduleNotificationWorker
import dagger.Lazy
import dagger.android.HasAndroidInjector
import dagger.internal.Preconditions
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.launch
import manager.NotificationSender
import app.notification.model.RemoteMessageData
import app.media.appScope
import app.media.parseIsoDate

class NotificationsService : FirebaseMessagingService() {
    @Inject
    lateinit var notificationManagerLazy: Lazy<NotificationSender>

    @Inject
    lateinit var notificationBuilderLazy: Lazy<NotificationBuilder>

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part, so "Clicked" is logged in place of a
        // title.
        Log.d(
            "NotificationsService",
            "notification :\t " + (remoteMessage.notification?.title ?: "Clicked")
        )

        // The rest runs in a coroutine, so this callback can return before the message is handled.
        appScope.launch {
            val notificationData = RemoteMessageData(remoteMessage.data)
            // Read only for their side effects; an invalid sent time gets logged.
            remoteMessage.priority
            remoteMessage.sentTime
            val featureFilterValue = notificationData.data["feature"]
            val isValid = notificationManagerLazy.get().showNotification(featureFilterValue)
            // A rejected feature value ends handling; the value is null when the "feature" key is
            // absent.
            if (isValid.not()) return@launch

            // toBoolean is true only for "true" in any case, so a missing or other value means
            // show now.
            val isScheduled = notificationData.data["is_scheduled"]?.toBoolean() ?: false

            if (isScheduled) {
                val scheduleDate =
                    parseIsoDate(notificationData.data["schedule_time"]) ?: return@launch
                scheduleNotification(this@NotificationsService, scheduleDate, notificationData)
            } else {
                notificationBuilderLazy.get().buildAndShow(notificationData)
            }
        }
    }

    override fun onNewToken(token: String) {
        notificationManagerLazy.get().registerToken(token)
    }

    override fun onCreate() {
        val app = application
        if (app is HasAndroidInjector) {
            val injector = app.androidInjector()
            Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", app.javaClass)
            injector.inject(this)
        } else {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    app.javaClass.getCanonicalName(),
                    HasAndroidInjector::class.java.getCanonicalName()
                )
            )
        }
        // Injection comes before super.onCreate so both Lazy fields are set before any callback
        // reads them.
        super.onCreate()
    }

    companion object {
        suspend fun scheduleNotification(
            context: NotificationsService,
            scheduleDate: Date,
            notificationData: RemoteMessageData,
        ) {
            // notifyId 42 gives the tag "notification:42", so every job for one notification
            // shares a tag.
            val notificationTag = "notification:" + notificationData.notifyId

            // Clearing earlier work first means a resent notification replaces its pending job. A
            // failed cancel is only printed, and scheduling goes on.
            try {
                WorkManager.getInstance(context.applicationContext)
                    .cancelAllWorkByTag(notificationTag)
                    .await()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val isDeleted =
                notificationData.data["is_deleted"]?.toBoolean() ?: false
            // A deleted notification only cancels; its earlier job is already gone.
            if (isDeleted) {
                return
            }

            val notification =
                context.notificationBuilderLazy.get().build(notificationData) ?: return
            val tags = setOf(notificationTag)

            val workData = workDataOf(
                Pair("notification_data", Gson().toJson(notification))
            )

            // A time in the past is clamped to zero, so a schedule five minutes ago runs without
            // delay.
            val timeInMillis = max(0L, scheduleDate.time - Date().time)

            val workRequestBuilder = OneTimeWorkRequestBuilder<ScheduleNotificationWorker>()
                .setInputData(workData)
                .setInitialDelay(timeInMillis, TimeUnit.MILLISECONDS)

            for (tag in tags) {
                workRequestBuilder.addTag(tag)
            }

            val workRequest = workRequestBuilder.build()

            WorkManager.getInstance(context.applicationContext).enqueue(listOf(workRequest))
        }
    }
}
