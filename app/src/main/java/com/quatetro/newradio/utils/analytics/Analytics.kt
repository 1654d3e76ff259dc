package com.quatetro.newradio.utils.analytics

/**
 * Reports a named event with its parameters.
 */
interface Analytics {
    fun action(event: String, vararg params: Pair<String, Any?>)
}
