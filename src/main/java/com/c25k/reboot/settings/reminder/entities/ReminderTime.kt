package com.c25k.reboot.settings.reminder.entities

/**
 * The reminder's time of day on a 12-hour clock: hour "1" to "12", minute "00" to "59" and the
 * half of the day. Readers parse hour and minute with Integer.parseInt.
 */
data class ReminderTime(
    val hour: String,
    val minute: String,
    val dayTime: DayTime
)
