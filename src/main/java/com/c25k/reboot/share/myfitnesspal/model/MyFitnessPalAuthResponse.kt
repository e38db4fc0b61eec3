/*
 * Token response; Gson maps snake_case JSON keys to these properties.
 */
package com.c25k.reboot.share.myfitnesspal.model

import com.google.gson.annotations.SerializedName

data class MyFitnessPalAuthResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("user_id") val userId: String
)
