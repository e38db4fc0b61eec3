package com.c25k.reboot.fitnessplans.entities

import com.c25k.reboot.fitnessplans.BasePageView
import com.c25k.reboot.fitnessplans.Page

/**
 * A page of the pager. createOnStart pages are created as soon as the pager starts; the others
 * when the page before them is entered.
 */
data class PageItemView(
    val page: Page,
    val view: BasePageView,
    val createOnStart: Boolean
)
