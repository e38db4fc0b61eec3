/*
 * Schedules promo notifications at fixed offsets after an expiry time and does nothing when system
 * notifications are disabled.
 */
package com.c25k.reboot.notification

import android.content.Context
import java.util.Calendar

object PromoNotificationManager {

    fun scheduleNotification(context: Context, expiredAt: Long) {
        if (!NotificationPermissionManager.isNotificationEnabled(context)) return
        val hours = getNotificationAlertTimes(expiredAt)
        LocalNotificationManager.setupPromoNotifications(context, hours)
    }

    /**
     * The candidates are 2 days, 2 weeks and 2 months after expiredAt, and past ones are dropped.
     * For example, with expiredAt 20 days ago only the 2-month time remains, and the list may end
     * up empty.
     */
    private fun getNotificationAlertTimes(expiredAt: Long): List<Calendar> {
        return mutableListOf<Calendar>().apply {
            add(getAlertTime(expiredAt, Calendar.DAY_OF_YEAR, 2))
            add(getAlertTime(expiredAt, Calendar.WEEK_OF_YEAR, 2))
            add(getAlertTime(expiredAt, Calendar.MONTH, 2))
        }.filter { it.timeInMillis >= System.currentTimeMillis() }
    }

    /**
     * Calendar.add carries over into higher fields; adding 2 to MONTH in November gives January of
     * the next year.
     */
    private fun getAlertTime(time: Long, type: Int, count: Int) = Calendar.getInstance().apply {
        timeInMillis = time
        add(type, count)
    }
}
