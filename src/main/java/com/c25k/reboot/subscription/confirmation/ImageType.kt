/*
 * Lists two image variants, normal and wide.
 */
package com.c25k.reboot.subscription.confirmation

enum class ImageType {
    NORMAL,
    WIDE
}
