package com.c25k.reboot.settings;

/**
 * The side menu as its presenter sees it.
 */
public interface MenuScreenView {

    void removeBuyProductItem();
}
