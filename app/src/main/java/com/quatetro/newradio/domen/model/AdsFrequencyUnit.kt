/*
 * Names the two ad frequency units with their string forms.
 */
package com.quatetro.newradio.domen.model

enum class AdsFrequencyUnit(val value: String) {
    DAY("day"),
    HOUR("hour");

    companion object {
        /**
         * Exact, case-sensitive match; null or unknown input gives null.
         */
        fun getByValue(value: String?) = values().firstOrNull { it.value == value }
    }

}
