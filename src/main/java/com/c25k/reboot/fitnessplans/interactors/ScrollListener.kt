package com.c25k.reboot.fitnessplans.interactors

/**
 * The type of BasePageView.scrollListener. Nothing sets or calls it, so it declares no members.
 */
interface ScrollListener
