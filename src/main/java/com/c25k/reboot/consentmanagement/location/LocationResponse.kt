/*
 * Gson-mapped response whose one boolean comes from the is_request_in_eea_or_unknown field.
 */
package com.c25k.reboot.consentmanagement.location

import com.google.gson.annotations.SerializedName

data class LocationResponse(@SerializedName(value = "is_request_in_eea_or_unknown") val data: Boolean)
