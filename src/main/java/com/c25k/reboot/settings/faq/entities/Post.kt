package com.c25k.reboot.settings.faq.entities

/**
 * One FAQ entry: a plain-text question and its answer as HTML.
 */
data class Post(
    val title: String,
    val content: String
)
