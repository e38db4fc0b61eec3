package com.c25k.reboot.fitnessplans.interactors

interface Scrollable {
    /**
     * False while the page keeps the pager from scrolling away from it.
     */
    fun isScrollAvailable(): Boolean

    /**
     * Called when the user scrolls while the page is shown.
     */
    fun onScrolled() {
    }
}
