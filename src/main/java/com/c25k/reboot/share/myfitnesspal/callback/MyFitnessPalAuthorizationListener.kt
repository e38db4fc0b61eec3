/*
 * Callback receiving an access token and user id, or an error message.
 */
package com.c25k.reboot.share.myfitnesspal.callback

interface MyFitnessPalAuthorizationListener {
    fun onAccessTokenFetched(token: String, userId: String)
    fun onError(message: String)
}
