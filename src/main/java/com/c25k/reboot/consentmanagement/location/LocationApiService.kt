package com.c25k.reboot.consentmanagement.location

import retrofit2.Call
import retrofit2.http.GET

/**
 * Asks the ad service whether this request comes from the EEA (or from an unknown place); the
 * answer's field is is_request_in_eea_or_unknown.
 */
interface LocationApiService {

    @GET("getconfig/pubvendors")
    fun getLocation(): Call<LocationResponse>
}
