// Stand-in for AppMetrica's YandexMetrica: events go to the log (tag AppMetrica) instead of a server.
package com.yandex.metrica

import android.app.Application
import android.content.Context
import android.util.Log

object YandexMetrica {
    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {
        Log.i("AppMetrica", "activated")
    }

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {}

    @JvmStatic
    fun reportEvent(eventName: String, attributes: Map<String, Any?>) {
        Log.i("AppMetrica", "$eventName $attributes")
    }
}
