package com.quatetro.newradio.utils.analytics

import com.yandex.metrica.YandexMetrica

/**
 * Sends each event to AppMetrica, which App activates.
 */
class AnalyticsImpl : Analytics {
    override fun action(event: String, vararg params: Pair<String, Any?>) {
        YandexMetrica.reportEvent(event, params.toMap())
    }
}
