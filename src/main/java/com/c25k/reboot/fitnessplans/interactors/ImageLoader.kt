/*
 * Lets the pager fill a page's images and release them later.
 */
package com.c25k.reboot.fitnessplans.interactors

interface ImageLoader {
    fun loadImages()

    fun clearImages()
}
