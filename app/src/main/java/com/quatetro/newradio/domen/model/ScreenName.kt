/*
 * Screen kinds, each carrying a string value used for reverse lookup.
 */
package com.quatetro.newradio.domen.model

enum class ScreenName(val value: String) {
    ADDVERT("Addvert"),
    ANOUNCE("Anounce"),
    PLAYER("Player"),
    PODCASTS("Podcasts"),
    CHARTS("Charts"),
    NEWS("News");

    companion object {
        fun getByValue(value: String?): ScreenName? {
            // Exact, case-sensitive match; null or unknown input yields null.
            return values().find { it.value == value }
        }
    }
}
