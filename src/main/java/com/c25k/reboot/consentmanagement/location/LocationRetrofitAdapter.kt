/*
 * Builds a Retrofit client with a Gson converter and a default OkHttp client, then exposes a
 * LocationApiService made from it; each new instance builds its own client.
 */
package com.c25k.reboot.consentmanagement.location

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LocationRetrofitAdapter {
    val service: LocationApiService

    init {
        val retrofit = Retrofit.Builder()
            .baseUrl("https://adservice.google.com/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().build())
            .build()

        service = retrofit.create(LocationApiService::class.java)
    }
}
