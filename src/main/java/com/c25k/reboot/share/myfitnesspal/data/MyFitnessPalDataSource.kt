package com.c25k.reboot.share.myfitnesspal.data

import com.c25k.reboot.share.myfitnesspal.api.MyFitnessPalService
import com.c25k.reboot.share.myfitnesspal.callback.MyFitnessPalAuthorizationListener
import com.c25k.reboot.share.myfitnesspal.callback.MyFitnessPalShareListener
import com.c25k.reboot.share.myfitnesspal.model.MyFitnessPalAuthResponse
import com.c25k.reboot.share.myfitnesspal.model.MyFitnessPalDiaryRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * Calls the MyFitnessPal API: exchanges an authorization code for a token and posts diary
 * entries. Callbacks arrive on the main thread.
 */
class MyFitnessPalDataSource {

    private val service: MyFitnessPalService = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MyFitnessPalService::class.java)

    /**
     * A response without a token or user id, an HTTP error or a failed call all end in onError.
     */
    fun getAccessToken(code: String, listener: MyFitnessPalAuthorizationListener) {
        service.getAccessToken(code).enqueue(object : Callback<MyFitnessPalAuthResponse> {
            override fun onResponse(
                call: Call<MyFitnessPalAuthResponse>,
                response: Response<MyFitnessPalAuthResponse>
            ) {
                // Gson can leave the non-null fields null when the JSON lacks them.
                val body: MyFitnessPalAuthResponse? = response.body()
                val accessToken: String? = body?.accessToken
                val userId: String? = body?.userId
                if (response.isSuccessful && accessToken != null && userId != null) {
                    listener.onAccessTokenFetched(accessToken, userId)
                } else {
                    listener.onError("Access token request failed: HTTP ${response.code()}")
                }
            }

            override fun onFailure(call: Call<MyFitnessPalAuthResponse>, t: Throwable) {
                listener.onError(t.message ?: t.javaClass.simpleName)
            }
        })
    }

    /**
     * authorization is the whole header value ("Bearer <token>"). Any 2xx answer counts as shared.
     */
    fun share(
        authorization: String,
        userId: String,
        request: MyFitnessPalDiaryRequest,
        listener: MyFitnessPalShareListener?
    ) {
        service.share(authorization, userId, request).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                response.body()?.close()
                if (response.isSuccessful) {
                    listener?.onShareSuccessful()
                } else {
                    Timber.e("MyFitnessPal diary request failed: HTTP ${response.code()}")
                    listener?.onShareError()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.e(t, "MyFitnessPal diary request failed")
                listener?.onShareError()
            }
        })
    }

    private companion object {
        const val BASE_URL = "https://api.myfitnesspal.com/v2/"
    }
}
