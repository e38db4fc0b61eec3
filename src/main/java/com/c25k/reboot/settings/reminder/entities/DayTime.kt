package com.c25k.reboot.settings.reminder.entities

/**
 * The half of the day of a 12-hour reminder time.
 */
enum class DayTime {
    AM, PM
}
