package app.notifier

import android.content.Context
import builder.NotificationBuilder

/**
 * Turns a received push message into the notification to show, or null to show none; the
 * NotificationBuilder it extends posts it.
 */
abstract class BaseNotifier(context: Context) : NotificationBuilder(context)
