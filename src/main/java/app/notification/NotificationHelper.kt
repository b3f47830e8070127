package app.notification

/**
 * Marks the notification side of the data manager.
 */
interface NotificationHelper
