/*
 * Date patterns for SimpleDateFormat, day first, with or without the time.
 */
package com.quatetro.newradio.utils

enum class DateFormats(val pattern: String) {
    DEFAULT("dd.MM.yyyy HH:mm:ss"),
    SIMPLE("dd.MM.yyyy"),
    SLASHED("dd/MM/yyyy")
}
