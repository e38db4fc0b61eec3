package com.c25k.reboot.settings

interface MenuScreenView {
    fun removeBuyProductItem()
}
