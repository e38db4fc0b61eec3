package com.c25k.reboot.settings.reminder.entities

/**
 * One entry of the hour or minute picker, as shown: "12", "01" ... "11" or "00" ... "59".
 */
data class Time(
    val value: String
)
