/*
 * Shows a vertically scrolling sequence of six promotional pages and connects each page's buttons
 * to subscription purchases, purchase restore, legal documents or store listings of other apps.
 * onCreate inflates the binding and hands the page list and screen height to the custom scroll
 * view. That view's last-page callback hides the pulsing next button on the last page and brings
 * it back on earlier ones. The purchase click handlers set isPurchaseStarted before calling the
 * inherited purchase routine. After that, any emission from the app-lock LiveData, or a confirmed
 * restore, finishes the activity with RESULT_OK, but only while that flag is set. onDestroy
 * records the page animations as consumed in a shared singleton.
 */
package com.c25k.reboot.fitnessplans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.c25k.reboot.R;
import com.c25k.reboot.billing.BillingManager;
import com.c25k.reboot.databinding.ActivityFitnessPlansBinding;
import com.c25k.reboot.fitnessplans.entities.PageItemView;
import com.c25k.reboot.fitnessplans.interactors.Animatable;
import com.c25k.reboot.fitnessplans.interactors.SubscriptionClickListener;
import com.c25k.reboot.fitnessplans.pages.ChallengePageView;
import com.c25k.reboot.fitnessplans.pages.RunningAppsPageView;
import com.c25k.reboot.fitnessplans.pages.RunspacePageView;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.sharesubscription.SubscriptionManager;
import com.c25k.reboot.subscription.SubscriptionUserRulesFilter;
import com.c25k.reboot.subscription.unlocking.AppUnlockStateProvider;
import com.c25k.reboot.subscription.unlocking.AppUnlockingBehavior;
import com.c25k.reboot.utils.ActivityNavigationManager;
import com.c25k.reboot.utils.ViewUtils;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;
import com.zenlabs.subscription.core.PurchaseData;
import com.zenlabs.subscription.promotions.SubsConfigData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Screen that lets the user buy a subscription or jump to related apps, and closes itself once a
 * started purchase unlocks the app.
 */
public class FitnessPlansActivity extends BaseActivity {

    /**
     * Assigned only in onCreate after the RECREATED check, so when that early return is taken the
     * binding stays null and none of the view setup below runs.
     */
    ActivityFitnessPlansBinding binding;

    // We use this variable to close the screen if
    // the purchase was SUCCESSFUL and user no longer
    // needs to access it
    private boolean isPurchaseStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the base class reports a recreated activity, setup stops here, before any view is
        // inflated or any observer or listener is registered.
        if (RECREATED)
            return;

        binding = ActivityFitnessPlansBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Listen for app lock state changes and close the screen once a purchase was started.
        AppUnlockStateProvider.INSTANCE.getAppLockStateLiveData().observe(this,
                state -> closeScreen());

        // Finishing through this button sets no result, unlike closeScreen, which reports
        // RESULT_OK.
        binding.btnClose.setOnClickListener(
                button -> finish()
        );

        // The pulse starts at once; the last-page listener in setupScrollView later stops or
        // restarts it.
        startFadeInFadeOuAnimation(binding.btnNext);

        setupScrollView();

        // One listener instance serves both the intro subscription page and the challenge page's
        // subscription buttons, so purchases from either page set the same isPurchaseStarted flag.
        SubscriptionClickListener subscriptionActionClickListener = getSubscriptionActionClickListener();
        binding.pageIntroSubscription.setActionClickListener(subscriptionActionClickListener);
        binding.pageRunningApps.setActionClickListener(getPageRunningAppsActionClickListener());
        binding.pageRunspace.setActionClickListener(getPageRunspaceActionClickListener());
        binding.pageChallenge.setActionClickListener(getPageChallengeActionClickListener());
        binding.pageChallenge.setSubscriptionClickListener(subscriptionActionClickListener);
    }

    @Override
    protected void onDestroy() {
        // Mark the page animations as consumed
        AnimationStateHolder.INSTANCE.setAnimationState(
                Animatable.AnimationState.CONSUMED
        );
        // The consumed state is written before the base class tears down, and it is written
        // whether or not a purchase happened.
        super.onDestroy();
    }

    /**
     * Closes the screen if needed.
     */
    public void closeScreen() {
        // Only the purchase click handlers set this flag, so lock-state emissions or restore
        // confirmations seen before any purchase attempt leave the screen open.
        if (isPurchaseStarted) {
            // An empty intent with RESULT_OK sets this close apart from the close button, which
            // finishes with the default result.
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }

    void setupScrollView() {
        int screenHeight = ViewUtils.getScreenHeight(this);
        // The scroll view gets the ordered pages from getPages together with the screen height
        // from ViewUtils.
        binding.scrollView.initiate(getPages(), screenHeight);
        // On the last page the animation is cleared before the button is hidden. On earlier pages
        // the GONE check means the button is shown again and the pulse restarted once, not on
        // every callback.
        binding.scrollView.setLastPageListener(isLastPage -> {
            if (isLastPage) {
                binding.btnNext.clearAnimation();
                binding.btnNext.setVisibility(View.GONE);
            } else if (binding.btnNext.getVisibility() == View.GONE) {
                binding.btnNext.setVisibility(View.VISIBLE);
                startFadeInFadeOuAnimation(binding.btnNext);
            }
        });
    }

    /**
     * Pages are added in fixed order ONE to SIX; the third constructor argument is true only for
     * the first two pages.
     */
    List<PageItemView> getPages() {
        List<PageItemView> pageItemViews = new ArrayList<>();

        pageItemViews.add(new PageItemView(
                Page.ONE,
                binding.pageIntro,
                true
        ));

        pageItemViews.add(new PageItemView(
                Page.TWO,
                binding.pageIntroSubscription,
                true
        ));

        pageItemViews.add(new PageItemView(
                Page.THREE,
                binding.pageMusic,
                false
        ));

        pageItemViews.add(new PageItemView(
                Page.FOUR,
                binding.pageRunningApps,
                false
        ));

        pageItemViews.add(new PageItemView(
                Page.FIVE,
                binding.pageRunspace,
                false
        ));

        pageItemViews.add(new PageItemView(
                Page.SIX,
                binding.pageChallenge,
                false
        ));

        return pageItemViews;
    }

    void startFadeInFadeOuAnimation(View view) {
        // A fresh Animation is loaded on every call, so a restart after clearAnimation begins from
        // the animation's start.
        Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_fade_out);
        view.startAnimation(startAnimation);
    }

    SubscriptionClickListener getSubscriptionActionClickListener() {
        return new SubscriptionClickListener() {
            @Override
            public void onPrivacyPolicyClicked() {
                ActivityNavigationManager.showPrivacyPolicy(FitnessPlansActivity.this);
            }

            @Override
            public void onTermsOfServiceClicked() {
                ActivityNavigationManager.showTermsOfService(FitnessPlansActivity.this);
            }

            @Override
            public void on12MonthsSubscriptionClicked(
                    int offerIndex
            ) {
                // The flag is raised before the purchase begins, so a lock-state change arriving
                // during the purchase flow closes the screen.
                isPurchaseStarted = true;
                // The annual path uses the offer index exactly as received, without the user-rules
                // check that the three-month path performs.
                purchaseInfiniteMusic(
                        offerIndex,
                        SubscriptionManager.getCurrentAnnualSku()
                );
            }

            @Override
            public void onThreeMonthsSubscriptionClicked(
                    int offerIndex
            ) {
                isPurchaseStarted = true;

                // The product list arrives asynchronously, and the callback filters it by user
                // rules before choosing the offer index.
                com.zenlabs.subscription.SubscriptionManager.INSTANCE.getAvailableProducts(products -> {
                    List<SubsConfigData> productsWithUserRules = SubscriptionUserRulesFilter.INSTANCE.filterWithUserRules(products);
                    String productId = SubscriptionManager.getCurrentThreeMonthsSku();

                    // No products pass the user rules: purchase without an offer.
                    if (productsWithUserRules.isEmpty()) {
                        // With -1 as the index no offer is applied; for example, offerIndex 2 is
                        // dropped whenever the filtered list comes back empty.
                        purchaseInfiniteMusic(-1, productId);
                    } else {
                        purchaseInfiniteMusic(offerIndex, productId);
                    }

                    // The callback must return a value; nothing is produced here, so null is
                    // returned.
                    return null;
                });
            }

            @Override
            public void onRestorePurchasesClicked() {
                Timber.i("Restore purchases");
                restorePurchases();
            }
        };
    }

    RunningAppsPageView.ActionClickListener getPageRunningAppsActionClickListener() {
        return new RunningAppsPageView.ActionClickListener() {
            @Override
            public void onC25kClicked() {
                // Each handler only passes a fixed store-listing URL to openAppInPlayStore.
                openAppInPlayStore("https://play.google.com/store/apps/details?id=com.c25k");
            }

            @Override
            public void onC10kClicked() {
                openAppInPlayStore("https://play.google.com/store/apps/details?id=com.c10kforpink");
            }

            @Override
            public void onC13kClicked() {
                openAppInPlayStore("https://play.google.com/store/apps/details?id=com.c13_1forpink2");
            }

            @Override
            public void onC26kClicked() {
                openAppInPlayStore(("https://play.google.com/store/apps/details?id=com.c26_2forpink"));
            }
        };
    }

    RunspacePageView.ActionClickListener getPageRunspaceActionClickListener() {
        // The Runspace page's listener has a single method, so a lambda is enough here.
        return () -> openAppInPlayStore("https://play.google.com/store/apps/details?id=com.zenlabs.runspace");
    }

    ChallengePageView.ActionClickListener getPageChallengeActionClickListener() {
        return new ChallengePageView.ActionClickListener() {
            @Override
            public void on100PushupsClicked() {
                openAppInPlayStore("https://play.google.com/store/apps/details?id=com.zenlabs.challenge.pushups");
            }

            @Override
            public void on20PullupsClicked() {
                openAppInPlayStore("https://play.google.com/store/apps/details?id=com.zenlabs.challenge.pullups");
            }

            @Override
            public void on200SitupsClicked() {
                openAppInPlayStore("https://play.google.com/store/apps/details?id=com.zenlabs.challenge.situps");
            }

            @Override
            public void on200SquatsClicked() {
                openAppInPlayStore("https://play.google.com/store/apps/details?id=com.zenlabs.challenge.squats");
            }

            @Override
            public void on7MinuteClicked() {
                openAppInPlayStore("https://play.google.com/store/apps/details?id=com.zenlabs.sevenminuteworkout");
            }
        };
    }

    void restorePurchases() {
        // The inherited billing manager is created lazily and reused, but init runs again on every
        // restore request.
        if (billingManager == null) {
            billingManager = new BillingManager();
        }
        billingManager.init(
                this,
                firebaseAnalytics,
                new BillingManager.BillingUpdateListener() {
                    @Override
                    public void onBillingClientSetupFinished() {
                    }

                    @Override
                    public void onPurchasesUpdated(List<PurchaseData> purchases, boolean wasAlreadyPuchased) {
                        // The message defaults to "no active subscription" and is replaced only
                        // when at least one purchase is returned.
                        String text = getString(R.string.alert_no_active_subscription);
                        if (!purchases.isEmpty()) {
                            // There is an active subscription.
                            // Unlock all features and show the alert to the user.
                            AppUnlockingBehavior.INSTANCE.unlockSubscriptionFeatures();
                            text = getString(R.string.alert_active_subscription);
                        }
                        SimpleAlertDialogBuilder.showAlertDialog(
                                FitnessPlansActivity.this,
                                null,
                                text,
                                getString(R.string.text_ok),
                                (dialog, which) -> {
                                    // The close is attempted only after the user taps OK and a
                                    // purchase was found, and closeScreen still requires
                                    // isPurchaseStarted.
                                    if (!purchases.isEmpty()) {
                                        closeScreen();
                                    }
                                }
                        );
                    }
                }
        );
    }

    void openAppInPlayStore(String uri) {
        // All store links go through the shared URL opener with this activity as context.
        ActivityNavigationManager.openUrl(this, uri);
    }
}
