package com.c25k.reboot.settings.reminder.entities

import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * A day of the week; value is its Calendar.DAY_OF_WEEK constant (SUNDAY = 1 ... SATURDAY = 7).
 */
enum class Day(val value: Int) {
    SUNDAY(Calendar.SUNDAY),
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY);

    /**
     * The short name in the device language, e.g. "Mon".
     */
    fun getShortName(): String = DateFormatSymbols.getInstance().shortWeekdays[value]

    companion object {
        /**
         * The day whose Calendar.DAY_OF_WEEK is value, or null for any other number.
         */
        @JvmStatic
        fun fromValue(value: Int): Day? = values().firstOrNull { it.value == value }
    }
}
