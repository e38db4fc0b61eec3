/*
 * Builds the side menu: a list from SettingsDataFactory.buildMenu(), three social buttons and a
 * promo item. Each of these acts only while the static isVisible flag, written by setVisibility,
 * is true. onViewCreated creates the MenuScreenPresenter, colours the views from the app skin,
 * builds the list in a posted runnable, wires the clicks and forwards each app lock state to the
 * presenter, which can call removeBuyProductItem to hide the promo item. Menu taps dispatch on
 * each item's position number, and the promo item looks up products and starts a purchase.
 */
package com.c25k.reboot.settings;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.databinding.FragmentMenuBinding;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.home.MainActivity;
import com.c25k.reboot.settings.adapters.SettingsAdapter;
import com.c25k.reboot.settings.utils.SettingsDataFactory;
import com.c25k.reboot.settings.utils.SettingsHelper;
import com.c25k.reboot.sharesubscription.SubscriptionManager;
import com.c25k.reboot.sharesubscription.authentication.AuthenticationManager;
import com.c25k.reboot.subscription.SubscriptionUserRulesFilter;
import com.c25k.reboot.subscription.unlocking.AppUnlockStateProvider;
import com.c25k.reboot.utils.ActivityNavigationManager;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.SocialMediaUtils;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.zenlabs.achievements.api.Achievements;
import com.zenlabs.subscription.promotions.SubsConfigData;

import java.util.List;

public class MenuFragment extends Fragment implements MenuScreenView {

    private FragmentMenuBinding binding;
    private SettingsAdapter adapter;

    /**
     * Static, so the flag is shared by every MenuFragment instance and outlives any single one.
     * Every click handler below drops taps while it is false.
     */
    private static boolean isVisible;

    private MenuScreenPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMenuBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before the lock-state observer is registered, because that observer forwards
        // each state to it.
        presenter = new MenuScreenPresenter(this);

        setLayoutParams();
        setupViewSkin();
        setupData();

        setupClickListeners();
        observeAppLockingState();
    }


    private void observeAppLockingState() {
        // Tied to the view lifecycle owner, so updates stop when this view is destroyed and each
        // new view registers a fresh observer without old ones piling up.
        AppUnlockStateProvider.INSTANCE.getAppLockStateLiveData().observe(getViewLifecycleOwner(), appUnlockState -> {
            if (presenter != null) {
                presenter.updateAppUnlockState(appUnlockState);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so a skin change made on another screen while this one was
        // hidden shows when the user returns.
        setLayoutParams();
        setupViewSkin();
    }


    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }

        super.onDestroy();
    }

    private void setLayoutParams() {
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Integer pixels, multiplied before dividing to keep precision. For example, a 1080 px
        // wide display gives 1080 * 80 / 100 = 864.
        params.width = getDisplayMetrics().widthPixels * 80 / 100;
        params.height = getDisplayMetrics().heightPixels;
    }


    private DisplayMetrics getDisplayMetrics() {
        final DisplayMetrics metrics = new DisplayMetrics();
        // Dereferences getActivity() directly, so this fragment must be attached when it runs.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics;
    }


    private void setupViewSkin() {
        binding.getRoot().setBackgroundColor(RunningApp.getApp().getSkinData().getBackgroundColor());
        binding.facebookLogo.setColorFilter(ContextCompat.getColor(RunningApp.getApp(), R.color.colorPink));
        binding.twitterLogo.setColorFilter(ContextCompat.getColor(RunningApp.getApp(), R.color.colorPink));
        binding.instagramLogo.setColorFilter(ContextCompat.getColor(RunningApp.getApp(), R.color.colorPink));

        // The adapter is assigned only once the runnable posted in setupData has run, so it may
        // still be null on the first pass. The refresh is posted so that it runs on the list's
        // message queue, rebinding rows in the current skin.
        if (adapter != null) {
            binding.recyclerViewSetting.post(() -> adapter.notifyDataSetChanged());
        }
    }


    private void setupClickListeners() {
        binding.facebookLogo.setOnClickListener(v -> {
            if (isVisible) {
                shareWithFacebook();
            }
        });

        binding.instagramLogo.setOnClickListener(v -> {
            if (isVisible) {
                shareWithInstagram();
            }
        });

        binding.twitterLogo.setOnClickListener(v -> {
            if (isVisible) {
                shareWithTwitter();
            }
        });

        binding.promoItem.getRoot().setOnClickListener(v -> {
            if (isVisible) {
                showPromoItemScreen();
            }
        });
    }

    /**
     * The adapter is built inside a runnable posted to the RecyclerView, so adapter stays null
     * until that runnable runs, and any code that reads it must allow for that.
     */
    private void setupData() {

        binding.recyclerViewSetting.post(() -> {
            adapter = new SettingsAdapter(SettingsDataFactory.buildMenu());
            binding.recyclerViewSetting.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binding.recyclerViewSetting.setAdapter(adapter);
            // The decoration gets the item count as it stands at build time.
            binding.recyclerViewSetting.addItemDecoration(new MenuItemDecoration(35, adapter.getItemCount()));
            adapter.setItemClickListener(onItemClickListener);
        });
    }


    /**
     * Dispatches on each item's position number, not its row. 5 opens the forum. 10 opens the FAQ.
     * 25 opens achievements, but only while attached. 26 opens settings with the workout-reset
     * request code, so the host can react when a reset returns RESULT_OK. 0 opens more apps. 19
     * handles subscription sharing. Null items, other numbers and any tap while isVisible is false
     * are ignored.
     */
    private final SettingsAdapter.OnItemClickListener onItemClickListener = item -> {
        if (item != null && isVisible) {
            switch (item.getPosition()) {
                case 5:
                    ActivityNavigationManager.startForumScreen(getActivity());
                    break;

                case 10:
                    ActivityNavigationManager.startFaqScreen(getContext());
                    break;

                case 25:
                    final FragmentActivity activity = getActivity();
                    if (activity != null) {
                        Achievements.INSTANCE.startAchievementsScreen(activity);
                    }
                    break;

                case 26:
                    ActivityNavigationManager.startSettingsScreen(getActivity(), SettingsActivity.REQUEST_CODE_WORKOUTS_RESET);
                    break;

                case 0:
                    ActivityNavigationManager.startMoreAppsScreen(getActivity(), 501);
                    break;

                case 19:
                    handleSubscriptionSharing();
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Records in shared preferences that the user took the Facebook link, then opens it. The
     * Twitter and Instagram methods below follow the same pattern.
     */
    void shareWithFacebook() {
        SharedPreferencesUtils.getInstance().set("like_us_on_facebook", true);
        SettingsHelper.shareWithFacebook(getContext(), SocialMediaUtils.getFacebookUrl());
    }


    void shareWithTwitter() {
        SharedPreferencesUtils.getInstance().set("follow_us_on_twitter", true);
        SettingsHelper.followUs(getContext(), SocialMediaUtils.getTwitterUrl());
    }

    void shareWithInstagram() {
        SharedPreferencesUtils.getInstance().set("follow_us_on_instagram", true);
        SettingsHelper.followUs(getContext(), SocialMediaUtils.getInstagramUrl());
    }

    /**
     * Fetches the available products asynchronously. The callback filters them by user rules and
     * picks the first monthly item. It then starts the purchase with the current three-month SKU
     * and that item's position, or with -1 when no monthly item exists. The host must be a
     * BaseActivity and still attached when the callback runs.
     */
    void showPromoItemScreen() {
        com.zenlabs.subscription.SubscriptionManager.INSTANCE.getAvailableProducts(
                list -> {
                    SubsConfigData monthlySub = getMonthlySubscriptionItem(SubscriptionUserRulesFilter.INSTANCE.filterWithUserRules(list));
                    String skuId = SubscriptionManager.getCurrentThreeMonthsSku();
                    if (monthlySub == null) {
                        ((BaseActivity) getActivity()).purchaseInfiniteMusic(-1, skuId);
                    } else {
                        ((BaseActivity) getActivity()).purchaseInfiniteMusic(monthlySub.getPosition(), skuId);
                    }

                    return null;
                }
        );
    }

    /**
     * Returns the first item, in list order, that counts as monthly. Returns null when none does,
     * including for an empty list.
     */
    private SubsConfigData getMonthlySubscriptionItem(List<? extends SubsConfigData> list) {
        for (SubsConfigData subscription : list) {
            if (isMonthlyItem(subscription)) {
                return subscription;
            }
        }

        return null;
    }

    private Boolean isMonthlyItem(SubsConfigData item) {
        // Only positions 0 and 1 count as monthly; an item at position 2, for example, is skipped.
        return item.getPosition() == 0 || item.getPosition() == 1;
    }

    /**
     * Called back through MenuScreenView. GONE also frees the promo item's space in the layout.
     */
    @Override
    public void removeBuyProductItem() {
        binding.promoItem.getRoot().setVisibility(View.GONE);
    }

    private void handleSubscriptionSharing() {
        // A null Firebase uid means nobody is signed in, so the sharing sign-up flow starts.
        // Otherwise a signed-in dialog appears, and its button signs the user out. Both branches
        // cast the host to MainActivity.
        if (FirebaseAuth.getInstance().getUid() == null) {
            SubscriptionManager.initSubscription((MainActivity) getActivity(), 20310, true);
        } else {
            SubscriptionManager.showSubscriptionSettingsLoggedInAlertDialog((MainActivity) getActivity(), (dialog, which) -> {
                logOutUser();
            });
        }
    }

    /**
     * Signs out of Google and reports the outcome in an alert. On error, the retry button calls
     * logOutUser again, so each retry starts a fresh sign-out with the same handling.
     */
    private void logOutUser() {
        AuthenticationManager.signOutWithGoogle(getActivity(), new AuthenticationManager.SignOutListener() {
            @Override
            public void onSignedOut() {
                SimpleAlertDialogBuilder.showAlertDialog((BaseActivity) getActivity(),
                    getString(R.string.text_subscription_sharing),
                    getString(R.string.alert_logged_out_successfully),
                    getString(R.string.text_ok),
                    null
                );
            }

            @Override
            public void onSignedOutError() {
                SimpleAlertDialogBuilder.showAlertDialog((BaseActivity) getActivity(),
                    getString(R.string.text_subscription_sharing),
                    getString(R.string.alert_logged_out_error),
                    getString(R.string.text_retry),
                    (dialog, which) -> logOutUser()
                );
            }
        });
    }

    /**
     * Writes the static flag, so the new value changes taps on every MenuFragment instance, not
     * just this one.
     */
    public void setVisibility(boolean isVisible) {
        MenuFragment.isVisible = isVisible;
    }
}
