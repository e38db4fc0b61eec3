/*
 * Builds the rows of the consent screen and reads and writes each row's accept state in shared
 * preferences. getConsentManagementItemsList asks GdprRetrofitDataSource for a remote list when
 * the network is up. Otherwise, or when that list is null or the request fails, it uses
 * buildDefaultList, which pairs fixed ids with string resources and the current stored choice.
 * Each choice is an int under its own preference key: 1 accepted, 0 declined, -1 never chosen.
 * saveValue and updateSDKsValue write these keys through ConsentManagementUpdateSDKState, and
 * getValue, getAcceptanceValue and isAllTermsApproved read the same keys back.
 */
package com.c25k.reboot.consentmanagement;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.VisibleForTesting;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.flurry.FlurryEventManager;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;

public class ConsentItemsBuilder {
    /**
     * These ids are the values the switches in saveValue, getValue and getAcceptanceValue match
     * on. An item whose id differs from all of them falls through every switch: getValue returns
     * -1 for it and saveValue stores nothing.
     */
    private static final String FLURRY_ID = "id_flurry";
    private static final String FIREBASE_CRASHLYTICS_ID = "id_firebase_crashlytics";
    private static final String FIREBASE_ANALYTICS_ID = "id_firebase_analytics";
    private static final String GOOGLE_ANALYTICS_ID = "id_google_analytics";
    private static final String APPIRATER_ID = "id_appirater";
    private static final String LOCATION_PERMISSION_ID = "id_location_permission";

    /**
     * Includes LOCATION_PERMISSION_ID, which buildLocationItem uses but none of the switches below
     * handle.
     */
    static ArrayList<String> availableCompanyIds = new ArrayList<>(Arrays.asList(
            FLURRY_ID, FIREBASE_CRASHLYTICS_ID, FIREBASE_ANALYTICS_ID, GOOGLE_ANALYTICS_ID, APPIRATER_ID, LOCATION_PERMISSION_ID));

    /**
     * Row kinds a CompanyItem can have. HEADER rows carry no id, COMPANY rows are the ones
     * isAllTermsApproved checks, and PERMISSION is the kind buildLocationItem uses. SOURCE
     * retention makes this a lint check only, with nothing kept at runtime.
     */
    @IntDef(flag = true, value = {
            ConsentItemType.HEADER, ConsentItemType.COMPANY, ConsentItemType.PERMISSION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConsentItemType {
        int HEADER = 0;
        int COMPANY = 1;
        int PERMISSION = 2;
    }

    private static final String TAG = ConsentItemsBuilder.class.getSimpleName();
    private static final String FLURRY_TERMS_URL = "https://policies.yahoo.com/us/en/yahoo/terms/product-atos/apiforydn/index.htm";

    private static final String FACEBOOK_TERMS_URL = "https://www.facebook.com/legal/terms/update?ref=old_policy";

    private static final String FIREBASE_CRASHLYTICS_TERMS_URL = "https://firebase.google.com/terms/crashlytics/";
    private static final String FIREBASE_ANALYTICS_TERMS_URL = "https://firebase.google.com/terms/analytics/";
    private static final String GOOGLE_ANALYTICS_TERMS_URL = "https://www.google.com/analytics/terms/us.html";
    private static final String APPIRATER_TERMS_URL = "";

    /**
     * Receives the finished list. It is never called when the listener passed in is null.
     */
    public interface ConsentManagementDataListener {
        void onDataListLoaded(ArrayList<CompanyItem> list);
    }

    /**
     * With no network the default list is delivered at once, before this method returns. With
     * network, a non-null remote list is passed on as it is, even if empty, while a null list or
     * onFailed falls back to the default. With a null listener the remote request is still made,
     * but nothing is delivered.
     */
    public static void getConsentManagementItemsList(Activity activity, ConsentManagementDataListener consentManagementDataListener) {
        if (Utils.hasNetworkConnection()) {
            new GdprRetrofitDataSource().getGdprList(new GdprRetrofitDataSource.GdprDataListener() {
                @Override
                public void onSuccess(ArrayList<CompanyItem> dataList) {
                    if (consentManagementDataListener != null) {
                        if (dataList != null) {
                            consentManagementDataListener.onDataListLoaded(dataList);
                        } else {
                            loadDefaultListIfListenerNotNull(activity, consentManagementDataListener);
                        }
                    }
                }

                @Override
                public void onFailed() {
                    loadDefaultListIfListenerNotNull(activity, consentManagementDataListener);
                }
            });
        } else {
            loadDefaultListIfListenerNotNull(activity, consentManagementDataListener);
        }
    }

    private static void loadDefaultListIfListenerNotNull(Activity activity, ConsentManagementDataListener consentManagementDataListener) {
        if (consentManagementDataListener != null) {
            consentManagementDataListener.onDataListLoaded(buildDefaultList(activity));
        }
    }

    @VisibleForTesting
    static ArrayList<CompanyItem> buildDefaultList(Context context) {
        ArrayList<CompanyItem> list = new ArrayList<>();
        list.add(new CompanyItem(ConsentItemType.HEADER));
        list.add(new CompanyItem(ConsentItemType.COMPANY, FLURRY_ID,
                context.getString(R.string.text_flurry), R.drawable.ic_flurry_logo_dark,
                context.getString(R.string.text_flurry_usage_description), FLURRY_TERMS_URL, getAcceptanceValue(FLURRY_ID)));
        list.add(new CompanyItem(ConsentItemType.COMPANY, FIREBASE_CRASHLYTICS_ID,
                context.getString(R.string.text_crashlytics), R.drawable.ic_crashlytics_logo_dark,
                context.getString(R.string.text_firebase_crashlytics_usage_description), FIREBASE_CRASHLYTICS_TERMS_URL, getAcceptanceValue(FIREBASE_CRASHLYTICS_ID)));
        list.add(new CompanyItem(ConsentItemType.COMPANY, FIREBASE_ANALYTICS_ID, context.getString(R.string.text_firebase), 0,
                context.getString(R.string.text_firebase_analytics_usage_description), FIREBASE_ANALYTICS_TERMS_URL, getAcceptanceValue(FIREBASE_ANALYTICS_ID)));
        list.add(new CompanyItem(ConsentItemType.COMPANY, GOOGLE_ANALYTICS_ID, context.getString(R.string.text_google_analytics), 0,
                context.getString(R.string.text_google_analytics_usage_description), GOOGLE_ANALYTICS_TERMS_URL, getAcceptanceValue(GOOGLE_ANALYTICS_ID)));
        list.add(new CompanyItem(ConsentItemType.COMPANY, APPIRATER_ID, context.getString(R.string.text_appirater), 0,
                context.getString(R.string.text_appirater_usage_description), APPIRATER_TERMS_URL, getAcceptanceValue(APPIRATER_ID)));
        return list;
    }

    /**
     * Stores 1 for accepted and 0 for declined. For FLURRY_ID, FIREBASE_CRASHLYTICS_ID and
     * FIREBASE_ANALYTICS_ID a follow-up update call runs after the new value is stored. A null id
     * throws NullPointerException from the String switch, and an unmatched id such as
     * LOCATION_PERMISSION_ID is only logged.
     */
    static void saveValue(String id, boolean isAccepted) {
        LogService.log(TAG, "saveValue() called with: id = [" + id + "], isAccepted = [" + isAccepted + "]");
        switch (id) {
            case FLURRY_ID:
                ConsentManagementUpdateSDKState.updateFlurryState(isAccepted ? 1 : 0);
                FlurryEventManager.updateFlurryState();
                break;
            case FIREBASE_CRASHLYTICS_ID:
                ConsentManagementUpdateSDKState.updateFirebaseCrashlyticsState(isAccepted ? 1 : 0);
                SDKTermsSetupManager.updateFirebaseCrashlyticsState();
                break;
            case FIREBASE_ANALYTICS_ID:
                ConsentManagementUpdateSDKState.updateFirebaseAnalyticsState(isAccepted ? 1 : 0);
                SDKTermsSetupManager.updateFirebaseAnalyticsState();
                break;
            case GOOGLE_ANALYTICS_ID:
                ConsentManagementUpdateSDKState.updateGoogleAnalyticsState(isAccepted ? 1 : 0);
                break;
            case APPIRATER_ID:
                ConsentManagementUpdateSDKState.updateAppiraterState(isAccepted ? 1 : 0);
                break;
        }
    }

    /**
     * Returns the raw stored int, so 0 (declined) stays distinct from -1 (never chosen). An empty
     * or null id, an unmatched id, or a key never written all give -1.
     */
    static int getValue(String id) {
        int state = -1;
        if (!TextUtils.isEmpty(id)) {
            switch (id) {
                case FLURRY_ID:
                    state = SharedPreferencesUtils.getInstance().get("terms_flurry", -1);
                    break;
                case FIREBASE_CRASHLYTICS_ID:
                    state = SharedPreferencesUtils.getInstance().get("terms_firebase_crashlytics", -1);
                    break;
                case FIREBASE_ANALYTICS_ID:
                    state = SharedPreferencesUtils.getInstance().get("terms_firebase_analytics", -1);
                    break;
                case GOOGLE_ANALYTICS_ID:
                    state = SharedPreferencesUtils.getInstance().get("terms_google_analytics", -1);
                    break;
                case APPIRATER_ID:
                    state = SharedPreferencesUtils.getInstance().get("terms_appirater", -1);
                    break;
            }
        }
        return state;
    }

    /**
     * Unlike getValue this method has no empty check, so a null id throws. Only a stored 1 counts
     * as accepted; for example, 0 and -1 both return false.
     */
    private static boolean getAcceptanceValue(String id) {
        boolean accepted = false;
        switch (id) {
            case FLURRY_ID:
                accepted = SharedPreferencesUtils.getInstance().get("terms_flurry", -1) == 1;
                break;
            case FIREBASE_CRASHLYTICS_ID:
                accepted = SharedPreferencesUtils.getInstance().get("terms_firebase_crashlytics", -1) == 1;
                break;
            case FIREBASE_ANALYTICS_ID:
                accepted = SharedPreferencesUtils.getInstance().get("terms_firebase_analytics", -1) == 1;
                break;
            case GOOGLE_ANALYTICS_ID:
                accepted = SharedPreferencesUtils.getInstance().get("terms_google_analytics", -1) == 1;
                break;
            case APPIRATER_ID:
                accepted = SharedPreferencesUtils.getInstance().get("terms_appirater", -1) == 1;
                break;
        }
        return accepted;
    }

    /**
     * Writes 1 to every key through updateSDKsValue. It does not run the follow-up update calls
     * that saveValue makes, so the caller handles those; ConsentManagementActivity calls
     * FlurryEventManager.updateFlurryState afterwards.
     */
    public static void saveAcceptAll() {
        updateSDKsValue(1);
    }

    public static void declineAll() {
        updateSDKsValue(0);
    }

    /**
     * The same value goes to all five keys that getValue reads.
     */
    private static void updateSDKsValue(int value) {
        ConsentManagementUpdateSDKState.updateFlurryState(value);
        ConsentManagementUpdateSDKState.updateFirebaseAnalyticsState(value);
        ConsentManagementUpdateSDKState.updateFirebaseCrashlyticsState(value);
        ConsentManagementUpdateSDKState.updateGoogleAnalyticsState(value);
        ConsentManagementUpdateSDKState.updateAppiraterState(value);
        if (isC25KApp()) {
            ConsentManagementUpdateSDKState.updateFacebookState(value);
        }
    }

    /**
     * A null or empty list gives false. Otherwise the result is true only when every COMPANY row
     * has a stored value other than -1, so a declined row still counts as decided, and HEADER and
     * PERMISSION rows are skipped. Example: [HEADER, flurry=0, crashlytics=1] gives true, but
     * crashlytics=-1 gives false. A COMPANY row with an unmatched id always reads -1, so a list
     * containing one is never approved.
     */
    public static boolean isAllTermsApproved(ArrayList<CompanyItem> list) {
        boolean allAccepted = list != null && !list.isEmpty();
        if (list != null) {
            for (CompanyItem consentItem : list) {
                if (consentItem.getViewType() == ConsentItemType.COMPANY && getValue(consentItem.getId()) == -1) {
                    allAccepted = false;
                    break;
                }
            }
        }
        return allAccepted;
    }

    private static boolean isC25KApp() {
        return "com.c13_1forpink2".equals("com.c25k");
    }

    private static boolean is10KApp() {
        return "com.c13_1forpink2".equals("com.c10kforpink");
    }

    /**
     * Reads its strings through RunningApp.getApp(), so it needs no Context argument. The title is
     * formatted with app_name, and this CompanyItem constructor takes the drawable last with no
     * terms URL or acceptance flag.
     */
    public static CompanyItem buildLocationItem() {
        return new CompanyItem(ConsentItemType.PERMISSION, LOCATION_PERMISSION_ID, RunningApp.getApp().getString(R.string.text_enable_gps)
                , RunningApp.getApp().getString(R.string.text_enable_gps_title, RunningApp.getApp().getString(R.string.app_name)),
                RunningApp.getApp().getString(R.string.text_enable_gps_description), R.drawable.ic_gps_permission);
    }
}
