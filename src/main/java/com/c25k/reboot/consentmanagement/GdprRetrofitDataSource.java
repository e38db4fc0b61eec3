/*
 * Downloads a plist configuration over HTTP with Retrofit and turns it into a list of CompanyItem
 * for the consent screen. getGdprList enqueues the request asynchronously and reports through
 * GdprDataListener. A successful body goes through convertPlist, while a non-2xx response or a
 * transport error calls onFailed. convertPlist also writes an accepted value through
 * ConsentItemsBuilder for each known but disabled company that has no stored choice yet.
 */
package com.c25k.reboot.consentmanagement;

import android.text.TextUtils;

import com.c25k.reboot.RunningApp;
import com.plist.xml.parser.Array;
import com.plist.xml.parser.Dict;
import com.plist.xml.parser.PList;
import com.plist.xml.parser.PListXMLHandler;
import com.plist.xml.parser.PListXMLParser;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class GdprRetrofitDataSource {
    private final GdprService service;


    public GdprRetrofitDataSource() {
        // The scalars converter returns the body as a raw String, which the plist parser needs.
        // The 5-second limit applies only to connecting.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://www.config-host.example/")
                .client(new OkHttpClient.Builder().connectTimeout(5L, TimeUnit.SECONDS).build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        service = retrofit.create(GdprService.class);
    }

    public void getGdprList(GdprDataListener gdprDataListener) {
        service.getGdprPlist().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()){
                    String xmlString = response.body();
                    gdprDataListener.onSuccess(convertPlist(xmlString));
                }else{
                    gdprDataListener.onFailed();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                gdprDataListener.onFailed();
            }
        });
    }


    /**
     * A CompanyItem built with 0 always leads a parsed list, followed by one item built with 1 per
     * enabled known company. A null or empty body instead returns ConsentItemsBuilder's default
     * list in place of all of these.
     */
    private ArrayList<CompanyItem> convertPlist(String xmlString) {
        ArrayList<CompanyItem> data = new ArrayList<>();
        data.add(new CompanyItem(0));
        if (TextUtils.isEmpty(xmlString)) {
            // Clears the leading item so the default list stands alone.
            data.clear();
            data.addAll(ConsentItemsBuilder.buildDefaultList(RunningApp.getApp()));
        } else {
            PListXMLParser parser = new PListXMLParser();
            parser.setHandler(new PListXMLHandler());
            parser.parse(xmlString);

            PList result = ((PListXMLHandler) parser.getHandler()).getPlist();
            if (result != null) {
                Dict dict = (Dict) result.getRootElement();
                // Only the array stored under getAppKey() is read. A missing or empty array leaves
                // just the leading item.
                Array array = dict.getConfigurationArray(getAppKey());

                if (array != null && !array.isEmpty()) {
                    for (int i = 0; i < array.size(); i++) {
                        Dict itemDict = (Dict) array.get(i);
                        if (itemDict != null && itemDict.getConfigMap() != null) {
                            // A missing key yields "" for text fields and 0 for "enable", so an
                            // entry without "enable" is treated as disabled.
                            String companyId = itemDict.getConfigMap().containsKey("id") ? itemDict.getConfiguration("id").getValue() : "";
                            String companyName = itemDict.getConfigMap().containsKey("name") ? itemDict.getConfiguration("name").getValue() : "";
                            String companyIcon = itemDict.getConfigMap().containsKey("icon") ? itemDict.getConfiguration("icon").getValue() : "";
                            String companyDescription = itemDict.getConfigMap().containsKey("description") ? itemDict.getConfiguration("description").getValue() : "";
                            String termsUrl = itemDict.getConfigMap().containsKey("terms_url") ? itemDict.getConfiguration("terms_url").getValue() : "";
                            int enabledState = itemDict.getConfigMap().containsKey("enable") ? itemDict.getConfigurationInteger("enable").getValue() : 0;

                            // Ids not listed in availableCompanyIds are skipped entirely, with
                            // nothing shown and nothing saved.
                            if (ConsentItemsBuilder.availableCompanyIds.contains(companyId)) {
                                if (enabledState == 1) {
                                    CompanyItem item = new CompanyItem(1, companyId, companyName, companyIcon, companyDescription, termsUrl);
                                    // -1 means no stored choice. For example, with enable=1 and a
                                    // stored 0 the item is shown as not accepted, and with
                                    // enable=0 and a stored -1 the id is saved as accepted and not
                                    // shown.
                                    if (ConsentItemsBuilder.getValue(companyId) != -1) {
                                        item.setAcceptValue(ConsentItemsBuilder.getValue(companyId) == 1);
                                    }
                                    data.add(item);
                                } else if (ConsentItemsBuilder.getValue(companyId) == -1) {
                                    // disabled companies are accepted by default
                                    ConsentItemsBuilder.saveValue(companyId, true);
                                }
                            }
                        }
                    }
                }
            }
        }
        return data;
    }

    /**
     * Fixed key that selects this app's array inside the root dictionary.
     */
    private String getAppKey() {
        return "c13k_pro";
    }

    interface GdprDataListener {
        void onSuccess(ArrayList<CompanyItem> items);

        void onFailed();
    }
}
