// Stand-in for com.onesignal:OneSignal 5.x (its POMs name its AAR modules as jars, so the tree does not resolve): push does not start here.
package com.onesignal

import android.content.Context
import com.onesignal.debug.LogLevel

object OneSignal {
    val Debug = DebugManager()
    val Notifications = NotificationsManager()

    fun initWithContext(context: Context, appId: String) {}

    class DebugManager {
        var logLevel = LogLevel.WARN
    }

    class NotificationsManager {
        /** No push service here, so the permission is never granted. */
        suspend fun requestPermission(fallbackToSettings: Boolean) = false
    }
}
