package com.c25k.reboot.fitnessplans

/**
 * The fitness plans pages in scroll order.
 */
enum class Page {
    ONE,
    TWO,
    THREE,
    FOUR,
    FIVE,
    SIX
}
