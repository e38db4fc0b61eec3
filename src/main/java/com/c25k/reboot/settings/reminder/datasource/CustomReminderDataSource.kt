package com.c25k.reboot.settings.reminder.datasource

import com.c25k.reboot.settings.reminder.entities.Day
import com.c25k.reboot.settings.reminder.entities.DayOfWeek
import com.c25k.reboot.settings.reminder.entities.DayTime
import com.c25k.reboot.settings.reminder.entities.ReminderTime
import com.c25k.reboot.utils.SharedPreferencesUtils
import java.util.Calendar
import java.util.Locale

/**
 * The reminder the user chose, kept in SharedPreferencesUtils: the active days as their
 * Calendar.DAY_OF_WEEK values ("2,4,6"), the hour (1-12), the minute and "AM"/"PM". While nothing
 * is stored, the defaults of DefaultReminderDataSource are read. Whether reminders are on is kept
 * apart, under REMINDER_STATUS.
 */
class CustomReminderDataSource {

    /**
     * All seven days, starting on the first day of the week of the device's locale, each marked
     * active when the reminder fires on it.
     */
    fun getReminderDays(): List<DayOfWeek> {
        val storedDays = SharedPreferencesUtils.getInstance().get(KEY_REMINDER_DAYS, null as String?)
        val activeValues = if (storedDays == null) {
            DefaultReminderDataSource.DEFAULT_DAYS.map { it.value }.toSet()
        } else {
            storedDays.split(DAYS_SEPARATOR).mapNotNull { it.trim().toIntOrNull() }.toSet()
        }

        val firstDayOfWeek = Calendar.getInstance().firstDayOfWeek
        return (0 until DAYS_IN_WEEK).mapNotNull { offset ->
            Day.fromValue((firstDayOfWeek - 1 + offset) % DAYS_IN_WEEK + 1)
        }.map { day -> DayOfWeek(day, activeValues.contains(day.value)) }
    }

    fun getReminderTime(): ReminderTime {
        val preferences = SharedPreferencesUtils.getInstance()
        val hour = preferences.get(KEY_REMINDER_HOUR, DefaultReminderDataSource.DEFAULT_HOUR)
        val minute = preferences.get(KEY_REMINDER_MINUTE, DefaultReminderDataSource.DEFAULT_MINUTE)
        val storedDayTime = preferences.get(KEY_REMINDER_DAY_TIME, DefaultReminderDataSource.DEFAULT_DAY_TIME.name)
        val dayTime = DayTime.values().firstOrNull { it.name == storedDayTime }
            ?: DefaultReminderDataSource.DEFAULT_DAY_TIME

        return ReminderTime(hour.toString(), String.format(Locale.US, "%02d", minute), dayTime)
    }

    /**
     * Stores the active days of the list and the time. Hour and minute must be numbers, as the
     * pickers give them; anything else keeps the stored value.
     */
    fun saveReminder(days: List<DayOfWeek>, reminderTime: ReminderTime) {
        val preferences = SharedPreferencesUtils.getInstance()
        preferences.set(
            KEY_REMINDER_DAYS,
            days.filter { it.active }.joinToString(DAYS_SEPARATOR) { it.title.value.toString() }
        )
        reminderTime.hour.trim().toIntOrNull()?.let { preferences.set(KEY_REMINDER_HOUR, it) }
        reminderTime.minute.trim().toIntOrNull()?.let { preferences.set(KEY_REMINDER_MINUTE, it) }
        preferences.set(KEY_REMINDER_DAY_TIME, reminderTime.dayTime.name)
    }

    companion object {
        private const val KEY_REMINDER_DAYS = "REMINDER_DAYS"
        private const val KEY_REMINDER_HOUR = "REMINDER_HOUR"
        private const val KEY_REMINDER_MINUTE = "REMINDER_MINUTE"
        private const val KEY_REMINDER_DAY_TIME = "REMINDER_DAY_TIME"
        private const val DAYS_SEPARATOR = ","
        private const val DAYS_IN_WEEK = 7
    }
}
