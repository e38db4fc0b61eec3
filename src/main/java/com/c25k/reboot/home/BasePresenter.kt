package com.c25k.reboot.home

/**
 * Holds the screen a presenter talks to until the screen is destroyed; after onDestroy the view is
 * null, so late callbacks reach nothing.
 */
open class BasePresenter<V>(view: V) {

    var view: V? = view
        private set

    open fun onDestroy() {
        view = null
    }
}
