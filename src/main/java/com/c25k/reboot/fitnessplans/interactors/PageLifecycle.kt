package com.c25k.reboot.fitnessplans.interactors

/**
 * onCreate runs once before the page is first shown; onEnter and onLeave run each time the page
 * scrolls in and out.
 */
interface PageLifecycle {
    fun onCreate()

    fun onEnter()

    fun onLeave()
}
