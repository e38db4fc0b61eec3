/*
 * Runs the service's getLocation call asynchronously and passes a boolean to the listener. A
 * missing response body reports true, and so does a failed call, so the listener never sees an
 * unknown result.
 */
package com.c25k.reboot.consentmanagement.location

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun checkIfEuUser(completedListener: (Boolean) -> Any?) {
    LocationRetrofitAdapter().service.getLocation().enqueue(object : Callback<LocationResponse> {
        override fun onResponse(
            call: Call<LocationResponse>,
            res: Response<LocationResponse>
        ) {
            completedListener(res.body()?.data ?: true)
        }

        override fun onFailure(call: Call<LocationResponse>, t: Throwable) {
            completedListener(true)
        }
    })
}
