/*
 * Retrofit endpoints that trade an authorization code for an access token and post exercise
 * entries to the diary.
 */
package com.c25k.reboot.share.myfitnesspal.api

import com.c25k.reboot.share.myfitnesspal.model.MyFitnessPalAuthResponse
import com.c25k.reboot.share.myfitnesspal.model.MyFitnessPalDiaryRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MyFitnessPalService {

    /**
     * Retrofit appends the caller's code to the fixed grant, redirect and client query parameters.
     */
    @POST("oauth2/token?grant_type=authorization_code&redirect_uri=https://www.runner-app.example/app&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")
    fun getAccessToken(@Query("code") code: String): Call<MyFitnessPalAuthResponse>

    /**
     * Sends JSON with a fixed client id; the caller supplies authorization and user id.
     */
    @Headers(
        "Content-Type: application/json",
        "mfp-client-id: YOUR_CLIENT_ID"
    )
    @POST("diary")
    fun share(
        @Header("Authorization") authorization: String,
        @Header("mfp-user-id") userId: String,
        @Body request: MyFitnessPalDiaryRequest
    ): Call<ResponseBody>
}
