// Stand-in for OneSignal 5.x's com.onesignal.debug.LogLevel.
package com.onesignal.debug

enum class LogLevel { WARN, VERBOSE }
