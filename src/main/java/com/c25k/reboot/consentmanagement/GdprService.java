package com.c25k.reboot.consentmanagement;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Relative GET resolved against GdprRetrofitDataSource's base URL, returning the raw plist text.
 */
public interface GdprService {

    @GET("config/GDPR_Consent_Management_Data_C25K_Android_Reboot_10_03_2023.plist")
    Call<String> getGdprPlist();
}
