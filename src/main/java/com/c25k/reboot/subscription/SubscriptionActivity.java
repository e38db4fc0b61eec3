/*
 * Paywall screen that shows up to two subscription buttons and starts purchases from them.
 * onCreate builds the presenter, fills a week-count label from the Realm database, then asks the
 * subscription library for available products. Those products are filtered by user rules and bound
 * to the three-month and annual buttons by position. The app-lock state is forwarded to the
 * presenter, and closeScreen returns RESULT_OK only once a purchase flow was started here. Restore
 * purchases runs its own billing setup and reports the outcome in an alert.
 */
package com.c25k.reboot.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.billing.BillingManager;
import com.c25k.reboot.database.DatabaseHelper;
import com.c25k.reboot.databinding.ActivitySubscriptionBinding;
import com.c25k.reboot.databinding.SubscriptionButtonBinding;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.sharesubscription.SubscriptionManager;
import com.c25k.reboot.subscription.unlocking.AppUnlockStateProvider;
import com.c25k.reboot.subscription.unlocking.AppUnlockingBehavior;
import com.c25k.reboot.utils.ActivityNavigationManager;
import com.c25k.reboot.utils.Utils;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;
import com.zenlabs.subscription.core.PurchaseData;
import com.zenlabs.subscription.promotions.SubsConfigData;

import io.realm.Realm;

import java.util.List;

public class SubscriptionActivity extends BaseActivity implements SubscriptionScreenView {

    private final static String TAG = "SubscriptionActivity";

    private ActivitySubscriptionBinding binding;
    private SubscriptionScreenPresenter presenter;

    public static final String KEY_UNLOCK_FOR_FREE = "UNLOCK_FOR_FREE";
    public static final String KEY_TRACK_EVENTS = "TRACK_EVENTS";
    /**
     * Set when either upgrade button starts a purchase; closeScreen does nothing until it is true,
     * so calls made before a purchase is started leave the activity open.
     */
    private boolean isPurchaseStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the RECREATED check so onDestroy always finds a presenter to release,
        // even when the early return below skips view setup.
        presenter = new SubscriptionScreenPresenter(this);

        // On this early return binding stays null and no listeners, products or lock-state
        // observer are set up.
        if (RECREATED) return;
        binding = ActivitySubscriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setNumberOfWeeks();

        setSubscriptionViews();
        setViewListeners();

        observeAppLockingState();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    private void observeAppLockingState() {
        AppUnlockStateProvider.INSTANCE.getAppLockStateLiveData().observe(this, state -> {
            if (presenter != null) {
                presenter.updateAppUnlockState(state);
            }
        });
    }


    @Override
    public void closeScreen() {
        if (isPurchaseStarted) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    private void setNumberOfWeeks() {
        Object[] args = new Object[1];
        // The Realm instance is opened just for this read and closed in finally, so it is released
        // even if the query throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            args[0] = String.valueOf(DatabaseHelper.getNumberOfWeeks(realm));
        } finally {
            realm.close();
        }
        // The week count is passed as a format argument to the string resource, and the result is
        // parsed as HTML, so the resource may carry markup.
        binding.label2TextView.setText(Html.fromHtml(RunningApp.getApp().getString(R.string.subscription_screen_label_2, args)));
    }

    private void setViewListeners() {
        binding.closeImageView.setOnClickListener(view -> close());
        binding.restorePurchasesTextView.setOnClickListener(view -> restorePurchases());
        binding.termsAndConditionsTextView.setOnClickListener(v -> showTermsAndConditions());
        binding.privacyPolicyTextView.setOnClickListener(v -> showPrivacyPolicy());
    }

    private void close() {
        onBackPressed();
    }

    private void threeMonthsUpgrade(int position) {
        // Does nothing for users who already have a subscription; otherwise both flags are raised
        // before the purchase starts so closeScreen will accept the result.
        if (!Utils.hasSubscription()) {
            isSubscriptionStartedNow = true;
            isPurchaseStarted = true;
            purchaseInfiniteMusic(position, SubscriptionManager.getCurrentThreeMonthsSku());
        }
    }

    private void annualUpgrade(int position) {
        if (!Utils.hasSubscription()) {
            isSubscriptionStartedNow = true;
            isPurchaseStarted = true;
            purchaseInfiniteMusic(position, SubscriptionManager.getCurrentAnnualSku());
        }
    }

    private void restorePurchases() {
        // The billing manager is created lazily and reused on later taps, but init still runs on
        // every tap.
        if (billingManager == null) {
            billingManager = new BillingManager();
        }
        billingManager.init(this, firebaseAnalytics, new BillingManager.BillingUpdateListener() {
            @Override
            public void onBillingClientSetupFinished() {
            }

            @Override
            public void onPurchasesUpdated(List<PurchaseData> subscriptionData, boolean infiniteMusic) {
                String message = getString(R.string.alert_no_active_subscription);

                // Any returned purchase, whatever its product, unlocks subscription features and
                // switches the alert text; an empty list keeps the no-active-subscription message.
                if (!subscriptionData.isEmpty()) {
                    AppUnlockingBehavior.INSTANCE.unlockSubscriptionFeatures();

                    message = getString(R.string.alert_active_subscription);
                }
                SimpleAlertDialogBuilder.showAlertDialog(SubscriptionActivity.this, null, message,
                                                         getString(R.string.text_ok), (dialog, which) -> {
                        });
            }
        });
    }

    private void showTermsAndConditions() {
        ActivityNavigationManager.showTermsOfService(this);
    }

    private void showPrivacyPolicy() {
        ActivityNavigationManager.showPrivacyPolicy(this);
    }


    private void setSubscriptionViews() {
        com.zenlabs.subscription.SubscriptionManager.INSTANCE.getAvailableProducts(availableProduct -> {
            // Products arrive asynchronously, so the result is dropped if the activity was
            // destroyed or began finishing in the meantime.
            if (isDestroyed()) return null;
            if (isFinishing()) return null;

            List<SubsConfigData> filteredConfigs = SubscriptionUserRulesFilter.INSTANCE.filterWithUserRules(availableProduct);

            // With no configs left after filtering, both buttons are left untouched.
            if (filteredConfigs.size() == 0) return null;

            // positions 0 and 1 go to the first button, position 2 to the annual one
            for (SubsConfigData data : filteredConfigs) {
                // If both position 0 and position 1 are present, the later one in list order
                // replaces the first button's click target and any texts it provides.
                if (data.getPosition() == 0 || data.getPosition() == 1) {
                    setThreeMonthsView(data);
                }
                if (data.getPosition() == 2) {
                    setAnnualView(data);
                }
            }
            return null;
        });
    }

    private void setThreeMonthsView(SubsConfigData availableProduct) {
        // The click handler passes the config's own position, so a three-month button filled from
        // position 0 or 1 forwards that value to the purchase call.
        binding.threeMonthsSubscriptionLayout.getRoot().setOnClickListener(view -> threeMonthsUpgrade(availableProduct.getPosition()));
        setItem(binding.threeMonthsSubscriptionLayout, availableProduct);
    }

    private void setAnnualView(SubsConfigData availableProduct) {
        binding.twelveMonthSubscriptionLayout.getRoot().setOnClickListener(view -> annualUpgrade(availableProduct.getPosition()));
        setItem(binding.twelveMonthSubscriptionLayout, availableProduct);
    }

    private void setItem(SubscriptionButtonBinding binding, SubsConfigData availableProduct) {
        // Texts are only ever shown here, never hidden: a null description leaves its view as the
        // layout or an earlier call left it.
        binding.getRoot().setVisibility(View.VISIBLE);

        if (availableProduct.getPromotion() != null && availableProduct.getPromotion().getPromoDescription() != null) {
            binding.promoDescription.setVisibility(View.VISIBLE);
            binding.promoDescription.setText(availableProduct.getPromotion().getPromoDescription());
        }

        if (availableProduct.getTopDescription() != null) {
            binding.topDescription.setVisibility(View.VISIBLE);
            binding.topDescription.setText(availableProduct.getTopDescription());
        }

        if (availableProduct.getButtonTopDescription() != null) {
            binding.buttonTopDescription.setVisibility(View.VISIBLE);
            binding.buttonTopDescription.setText(availableProduct.getButtonTopDescription());
        }

        if (availableProduct.getButtonMiddleDescription() != null) {
            binding.buttonMiddleDescription.setVisibility(View.VISIBLE);
            binding.buttonMiddleDescription.setText(availableProduct.getButtonMiddleDescription());
        }

        if (availableProduct.getButtonBottomDescription() != null) {
            binding.buttonBottomDescription.setVisibility(View.VISIBLE);
            binding.buttonBottomDescription.setText(availableProduct.getButtonBottomDescription());
        }

        if (availableProduct.getBottomDescription() != null) {
            binding.bottomDescription.setVisibility(View.VISIBLE);
            binding.bottomDescription.setText(availableProduct.getBottomDescription());
        }

    }

}
