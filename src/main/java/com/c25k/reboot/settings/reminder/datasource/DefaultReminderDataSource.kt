package com.c25k.reboot.settings.reminder.datasource

import com.c25k.reboot.settings.reminder.entities.Day
import com.c25k.reboot.settings.reminder.entities.DayOfWeek
import com.c25k.reboot.settings.reminder.entities.DayTime
import com.c25k.reboot.settings.reminder.entities.ReminderTime
import com.c25k.reboot.utils.SharedPreferencesUtils
import java.util.Locale

/**
 * The reminder a new install starts with: three training days a week, Monday, Wednesday and
 * Friday, at 9:00 AM.
 */
class DefaultReminderDataSource {

    /**
     * Stores the default days and time and turns reminders on. The caller schedules the alarms.
     */
    fun setDefaultReminder() {
        val days = Day.values().map { day -> DayOfWeek(day, DEFAULT_DAYS.contains(day)) }
        val time = ReminderTime(
            DEFAULT_HOUR.toString(),
            String.format(Locale.US, "%02d", DEFAULT_MINUTE),
            DEFAULT_DAY_TIME
        )
        CustomReminderDataSource().saveReminder(days, time)
        SharedPreferencesUtils.getInstance().set(SharedPreferencesUtils.REMINDER_STATUS, true)
    }

    companion object {
        val DEFAULT_DAYS = listOf(Day.MONDAY, Day.WEDNESDAY, Day.FRIDAY)
        const val DEFAULT_HOUR = 9
        const val DEFAULT_MINUTE = 0
        val DEFAULT_DAY_TIME = DayTime.AM
    }
}
