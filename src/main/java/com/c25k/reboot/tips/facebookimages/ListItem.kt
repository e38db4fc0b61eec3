package com.c25k.reboot.tips.facebookimages

/**
 * A Facebook image as stored (as JSON, through Gson) for the tips screen: the image address and
 * the post it links to.
 */
data class ListItem(
    val id: String? = null,
    val imageUrl: String? = null,
    val link: String? = null
)
