/*
 * Supplies the subscription library with its configuration asynchronously. It fetches subscription
 * config data under the holiday-promo root key and wraps it in a product fetcher. It then builds a
 * config with the app's product identifier, publisher sharing credentials and holiday promotions
 * enabled, and hands it back through the callback.
 */
package com.c25k.reboot.subscription;

import android.content.Context;

import com.c25k.reboot.promoholiday.CkPromoHolidayDataKt;
import com.zenlabs.subscription.PublisherConfig;
import com.zenlabs.subscription.SubscriptionConfig;
import com.zenlabs.subscription.SubscriptionInitializer;
import com.zenlabs.subscription.promotions.DefaultAvailableProductFetcher;
import com.zenlabs.subscription.promotions.DefaultSubsConfigParser;
import com.zenlabs.subscription.promotions.SubsConfigFetcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AppSubscriptionInitializer extends SubscriptionInitializer {

    private final Context context;

    public AppSubscriptionInitializer(Context context) {
        this.context = context;
    }

    @Override
    protected void provideSubscriptionConfig(Function2<? super Context, ? super SubscriptionConfig, Unit> callback) {

        // The callback is invoked only from inside this fetch's completion lambda, so callers
        // receive the config once the fetched data is delivered, not when this method returns.
        SubsConfigFetcher.INSTANCE.getSubsConfigData(context,
                                                     CkPromoHolidayDataKt.getConfigRootKey(),
                                                     DefaultSubsConfigParser.INSTANCE, subsConfigs -> {

                    DefaultAvailableProductFetcher availableProductFetcher = new DefaultAvailableProductFetcher(subsConfigs);
                    SubscriptionConfig.Builder configBuilder = new SubscriptionConfig.Builder("com.c13_1forpink2")
                            .withSubscriptionSharing(new PublisherConfig("publisher-api@sample-project.iam.example",
                                                                         "serviceAccountFiles/ck-running-apps-700f1-d9eb0f048ca7.p12"));
                    configBuilder.enableSubscriptionHolidayPromotions(availableProductFetcher);

                    callback.invoke(context, configBuilder.build());
                    // Returning null is how a Java lambda completes a Kotlin function that returns
                    // Unit.
                    return null;
                }
        );
    }
}
