/*
 * Shows a post-run subscription promo: calories and distance from the launch intent are revealed
 * through a chain of animations, each step's end listener starting the next, and the two numbers
 * count up from zero over one second. Product data is fetched asynchronously twice, once to set
 * the trial button's title and again on tap to pick the product to buy. Buttons cover closing,
 * starting the trial, restoring purchases and opening terms and privacy pages. An observer on the
 * app unlock state finishes the screen with RESULT_OK as soon as a subscription exists.
 */
package com.c25k.reboot.promo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.billing.BillingManager;
import com.c25k.reboot.databinding.ActivitySubscriptionPromoAnimationBinding;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.sharesubscription.SubscriptionManager;
import com.c25k.reboot.subscription.SubscriptionUserRulesFilter;
import com.c25k.reboot.subscription.unlocking.AppUnlockStateProvider;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.Utils;
import com.zenlabs.subscription.promotions.SubsConfigData;

import java.util.List;

public class PromoActivity extends BaseActivity {
    private ActivitySubscriptionPromoAnimationBinding binding;
    /**
     * Intent extra keys; calories is read as a double and distance as a float, so callers must put
     * matching types.
     */
    public static final String CALORIES_KEY = "CALORIES_KEY";
    public static final String DISTANCE_KEY = "DISTANCE_KEY";
    /**
     * Length of the count-up in milliseconds; it is also the divisor that turns elapsed time into
     * a fraction of the final value.
     */
    private long COUNT_DOWN_DURATION = 1000;
    /**
     * Both values stay 0 when the intent lacks the extras, so the counters then show 0.0.
     */
    private double calories = 0;
    private float distance = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When RECREATED is set, none of the setup below runs, so the binding,
        // listeners and animations stay unset.
        if (RECREATED) return;

        binding = ActivitySubscriptionPromoAnimationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The observer is tied to this activity's lifecycle; on any unlock-state change it checks
        // Utils.hasSubscription and closes the promo with RESULT_OK if one is present.
        AppUnlockStateProvider.INSTANCE.getAppLockStateLiveData()
                .observe(PromoActivity.this, appUnlockState -> {
                    if (Utils.hasSubscription()) {
                        setResult(RESULT_OK);
                        finish();                    }
                });

        // The extras are read before the animation chain starts, so the counter has the real
        // values by the time it runs.
        getIntentData();
        // update subscription views
        setSubscriptionViews();
        setClickListeners();
        startAnimations();
    }

    private void setClickListeners() {
        // Closing goes through back navigation, so whatever BaseActivity does on back applies here
        // too.
        binding.promoAnimationCloseButton.setOnClickListener(view -> {
            onBackPressed();
        });

        binding.promoAnimationTrialButton.setOnClickListener(view -> {
            startSubscription();
        });

        binding.restorePurchasesTextView.setOnClickListener(view -> {
            restorePurchases();
        });

        binding.termsAndConditionsTextView.setOnClickListener(view -> {
            showTermsAndConditions();
        });

        binding.privacyPolicyTextView.setOnClickListener(view -> {
            showPrivacyPolicy();
        });
    }

    /**
     * First link of the chain: title, finished run, glimpse, both borders, both inner counters,
     * motivation, trial button, and finally the unlimited label.
     */
    private void startAnimations() {
        Animation zoomOut = AnimationUtils.loadAnimation(this, R.anim.fade_in_zoom_out);
        binding.promoAnimationTitle.setVisibility(View.VISIBLE);
        binding.promoAnimationTitle.startAnimation(zoomOut);
        zoomOut.setAnimationListener(awesomeJobAnimationEndListener);
    }

    /**
     * Each extra is read only when present; a missing one leaves its field at 0.
     */
    private void getIntentData() {
        if (getIntent() != null) {
            if (getIntent().hasExtra(CALORIES_KEY)) {
                this.calories = getIntent().getDoubleExtra(CALORIES_KEY, 0.0);
            }
            if (getIntent().hasExtra(DISTANCE_KEY)) {
                this.distance = getIntent().getFloatExtra(DISTANCE_KEY, 0);
            }
        }
    }

    private AnimationEndListener awesomeJobAnimationEndListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            Animation finishedRunAnimation = AnimationUtils.loadAnimation(PromoActivity.this, R.anim.fade_in_zoom_out);
            binding.promoAnimationFinishedRun.setVisibility(View.VISIBLE);
            binding.promoAnimationFinishedRun.startAnimation(finishedRunAnimation);
            finishedRunAnimation.setAnimationListener(finishedRunAnimationEndListener);
        }
    };

    private AnimationEndListener finishedRunAnimationEndListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            Animation moveUp = AnimationUtils.loadAnimation(PromoActivity.this, R.anim.move_up);
            binding.promoAnimationGlimpse.setVisibility(View.VISIBLE);
            binding.promoAnimationGlimpse.startAnimation(moveUp);
            moveUp.setAnimationListener(glimpseAnimationEndListener);
        }
    };

    private AnimationEndListener glimpseAnimationEndListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            // Both borders use the same animation resource and start together, so only the
            // distance border's listener is needed to move the chain on.
            Animation caloriesBorderAnimation = AnimationUtils.loadAnimation(PromoActivity.this, R.anim.fade_in_promo);
            Animation distanceBorderAnimation = AnimationUtils.loadAnimation(PromoActivity.this, R.anim.fade_in_promo);

            binding.promoCaloriesBorder.setVisibility(View.VISIBLE);
            binding.promoCaloriesBorder.startAnimation(caloriesBorderAnimation);

            binding.promoDistanceBorder.setVisibility(View.VISIBLE);
            binding.promoDistanceBorder.startAnimation(distanceBorderAnimation);
            distanceBorderAnimation.setAnimationListener(distanceBorderAnimationEndListener);
        }
    };

    private AnimationEndListener distanceBorderAnimationEndListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            Animation caloriesAnimation = AnimationUtils.loadAnimation(PromoActivity.this, R.anim.slide_up_calories_distance);
            Animation distanceAnimation = AnimationUtils.loadAnimation(PromoActivity.this, R.anim.slide_up_calories_distance);

            // The count-up starts as the inner calorie and distance views begin sliding up, so the
            // numbers change while they come into view.
            startCounter();

            binding.promoCaloriesInside.setVisibility(View.VISIBLE);
            binding.promoCaloriesInside.startAnimation(caloriesAnimation);

            binding.promoDistanceInside.setVisibility(View.VISIBLE);
            binding.promoDistanceInside.startAnimation(distanceAnimation);
            distanceAnimation.setAnimationListener(distanceInsideAnimationEndListener);
        }
    };

    private AnimationEndListener distanceInsideAnimationEndListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            Animation finishedRunAnimation = AnimationUtils.loadAnimation(PromoActivity.this, R.anim.fade_in_promo);
            binding.promoAnimationMotivation.setVisibility(View.VISIBLE);
            binding.promoAnimationMotivation.startAnimation(finishedRunAnimation);
            finishedRunAnimation.setAnimationListener(motivationAnimationEndListener);
        }
    };

    private AnimationEndListener motivationAnimationEndListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            Animation moveUp = AnimationUtils.loadAnimation(PromoActivity.this, R.anim.move_up);
            binding.promoAnimationTrialButton.setVisibility(View.VISIBLE);
            binding.promoAnimationTrialButton.startAnimation(moveUp);
            moveUp.setAnimationListener(trialButtonAnimationEndListener);
        }
    };

    /**
     * Last step of the chain; it sets no listener, so the sequence stops here.
     */
    private AnimationEndListener trialButtonAnimationEndListener = new AnimationEndListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            Animation finishedRunAnimation = AnimationUtils.loadAnimation(PromoActivity.this, R.anim.fade_in_promo);
            binding.promoAnimationUnlimited.setVisibility(View.VISIBLE);
            binding.promoAnimationUnlimited.startAnimation(finishedRunAnimation);
        }
    };

    private void startCounter() {
        setViewsVisibility();

        // Ticks every 10 ms over COUNT_DOWN_DURATION; each tick passes the elapsed time, which
        // grows from near 0 toward 1000.
        new CountDownTimer(COUNT_DOWN_DURATION, 10) {

            public void onTick(long millisUntilFinished) {
                setCalories(COUNT_DOWN_DURATION - millisUntilFinished);
                setDistance(COUNT_DOWN_DURATION - millisUntilFinished);
            }

            // The last tick can land short of the full duration, so onFinish writes the exact
            // final values.
            public void onFinish() {
                setCalories(COUNT_DOWN_DURATION);
                setDistance(COUNT_DOWN_DURATION);
            }
        }.start();
    }

    private void setViewsVisibility() {
        binding.promoCaloriesCounter.setVisibility(View.VISIBLE);
        binding.promoDistanceCounter.setVisibility(View.VISIBLE);

        binding.caloriesImageView.setVisibility(View.VISIBLE);
        binding.distanceImageView.setVisibility(View.VISIBLE);

        binding.caloriesTextView.setVisibility(View.VISIBLE);
        binding.distanceTextView.setVisibility(View.VISIBLE);
    }

    private void setCalories(long elapsedMillis) {
        // Scales linearly by elapsed time: calories 250 at 400 ms elapsed gives 250 × 400 / 1000 =
        // 100.0. String.format uses the default locale, so the decimal separator follows the
        // device.
        binding.promoCaloriesCounter.setText(String.format("%.1f", ((this.calories * elapsedMillis) / COUNT_DOWN_DURATION)));
    }

    private void setDistance(long elapsedMillis) {
        // Float math: distance 3.2 at 500 ms elapsed gives 1.6, which is then formatted with its
        // unit.
        final float distanceValue = ((this.distance * elapsedMillis) / COUNT_DOWN_DURATION);
        final String finalDistance = formatDistance(distanceValue);
        binding.promoDistanceCounter.setText(finalDistance);
    }
    private String formatDistance(float distance) {
        // The "units" preference defaults to true, and true selects the mile string; only false
        // selects kilometres.
        final boolean isMile = SharedPreferencesUtils.getInstance().get("units", true);
        if (isMile) {
            return RunningApp.getApp().getString(R.string.text_distance_in_mile, String.format("%.1f", distance));
        } else {
            return RunningApp.getApp().getString(R.string.text_distance_in_km, String.format("%.1f", distance));
        }
    }

    /**
     * Does nothing when a subscription already exists; otherwise it fetches products, filters them
     * by user rules, and passes the first monthly item's position, or -1 when none is found,
     * together with the current three-month SKU.
     */
    void startSubscription(){
        if (!Utils.hasSubscription()) {
            com.zenlabs.subscription.SubscriptionManager.INSTANCE.getAvailableProducts(subscriptionItemsList -> {
                List<SubsConfigData> finalSubscriptionItems = SubscriptionUserRulesFilter.INSTANCE.filterWithUserRules(subscriptionItemsList);
                SubsConfigData monthlySubItem = getMonthlySubscriptionItem(finalSubscriptionItems);

                final String threeMonthsSku = SubscriptionManager.getCurrentThreeMonthsSku();


                if(monthlySubItem == null) {
                    purchaseInfiniteMusic(-1, threeMonthsSku);
                } else {
                    purchaseInfiniteMusic(monthlySubItem.getPosition(), threeMonthsSku);
                }

                return null;
            });
        }
    }

    /**
     * Returns the first monthly item in list order, or null when there is none; the filtered
     * list's order decides which one wins.
     */
    private SubsConfigData getMonthlySubscriptionItem(List<? extends SubsConfigData> subscriptionItems) {
        SubsConfigData item = null ;
        for (SubsConfigData listItem : subscriptionItems) {
            if(isMonthlyItem(listItem)){
                item = listItem ;
                break;
            }
        }

        return item;
    }

    /**
     * Items at positions 0 and 1 count as monthly; no other position does.
     */
    private Boolean isMonthlyItem(SubsConfigData item) {
        return item.getPosition() == 0 || item.getPosition() == 1 ;
    }

    /**
     * The billing manager is created lazily and init is called on every tap, each time with this
     * activity and the shared update listener.
     */
    void restorePurchases(){
        if (billingManager == null) {
            billingManager = new BillingManager();
        }
        billingManager.init(this, firebaseAnalytics, billingUpdateListener);

    }

    void showTermsAndConditions(){
        Intent startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.runapp-vendor.example/terms-of-service/"));
        // The chooser is started only when something can open the page, so a device with no
        // handler does nothing rather than crash.
        if (startIntent.resolveActivity(PromoActivity.this.getPackageManager()) != null) {
            Intent finalIntent = Intent.createChooser(startIntent, "Open with...");
            startActivity(finalIntent);
        }
    }

    void showPrivacyPolicy(){
        Intent startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.runapp-vendor.example/privacy-policy/"));
        if (startIntent.resolveActivity(PromoActivity.this.getPackageManager()) != null) {
            Intent finalIntent = Intent.createChooser(startIntent, "Open with...");
            startActivity(finalIntent);
        }
    }

    /**
     * Every monthly item in the filtered list updates the button title in turn, so when both
     * positions 0 and 1 are present the later one in the list sets the final text.
     */
    private void setSubscriptionViews() {
        com.zenlabs.subscription.SubscriptionManager.INSTANCE.getAvailableProducts(subscriptionItemsList -> {
            List<SubsConfigData> filteredSubscriptionItems = SubscriptionUserRulesFilter.INSTANCE.filterWithUserRules(subscriptionItemsList);
            for (SubsConfigData listItem : filteredSubscriptionItems) {
                if(isMonthlyItem(listItem)){
                    setSubscriptionPromotionViews(listItem);
                }
            }
            return null;
        });
    }

    /**
     * The middle description is preferred, the top one is the fallback, and when both are null the
     * title keeps its layout text.
     */
    private void setSubscriptionPromotionViews(SubsConfigData subsItem){
        if(subsItem.getButtonMiddleDescription() != null){
            binding.buttonTitle.setText(subsItem.getButtonMiddleDescription());
        } else if(subsItem.getButtonTopDescription() != null){
            binding.buttonTitle.setText(subsItem.getButtonTopDescription());
        }
    }
}
