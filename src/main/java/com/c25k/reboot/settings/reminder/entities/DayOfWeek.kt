package com.c25k.reboot.settings.reminder.entities

/**
 * One day of the reminder's week; active means the reminder fires on that day.
 */
data class DayOfWeek(
    val title: Day,
    var active: Boolean
)
