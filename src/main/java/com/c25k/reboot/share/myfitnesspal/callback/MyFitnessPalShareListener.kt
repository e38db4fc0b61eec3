/*
 * Callback signalling whether a diary share succeeded or failed, without details.
 */
package com.c25k.reboot.share.myfitnesspal.callback

interface MyFitnessPalShareListener {
    fun onShareSuccessful()
    fun onShareError()
}
