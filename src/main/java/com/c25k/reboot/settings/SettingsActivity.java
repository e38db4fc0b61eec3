/*
 * Hosts the settings list. onCreate inflates the view, opens a Realm instance, fills a
 * SettingsAdapter from SettingsDataFactory.buildSettings() and forwards each app lock state to
 * SettingsMenuScreenPresenter, which can call updateSettingMenuItems to rebuild the list without
 * entries hidden by lock or cancellation state. Each tap dispatches on the item's position number:
 * it stores a toggle in shared preferences, opens a screen, resets workouts in the Realm, restores
 * purchases or opens subscription management. When the inherited RECREATED flag is set, onCreate
 * stops after creating the presenter, and the later lifecycle methods skip the analytics session
 * and Realm cleanup.
 */
package com.c25k.reboot.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.database.DatabaseHelper;
import com.c25k.reboot.databinding.ActivitySettingsBinding;
import com.c25k.reboot.flurry.FlurryEventManager;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.notification.NotificationTopicManager;
import com.c25k.reboot.settings.adapters.SettingsAdapter;
import com.c25k.reboot.settings.model.SettingsItem;
import com.c25k.reboot.settings.utils.SettingsDataFactory;
import com.c25k.reboot.settings.utils.SettingsHelper;
import com.c25k.reboot.subscription.unlocking.AppUnlockStateProvider;
import com.c25k.reboot.subscription.unlocking.AppUnlockingBehavior;
import com.c25k.reboot.utils.ActivityNavigationManager;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.view.CustomAlertDialogBuilder;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.zenlabs.subscription.SubscriptionManager;

import io.realm.Realm;

import java.util.ArrayList;

import kotlin.Unit;

public class SettingsActivity extends BaseActivity implements SettingsMenuScreenView {

    public static final int REQUEST_CODE_CALORIES_DISTANCE_SETTINGS_UPGRADE = 801;
    /**
     * MenuFragment passes this request code when opening this screen, so the caller can match the
     * RESULT_OK set after a workout reset.
     */
    public static final int REQUEST_CODE_WORKOUTS_RESET = 802;

    private ActivitySettingsBinding binding;
    private SettingsMenuScreenPresenter presenter;

    private SettingsAdapter adapter;
    /**
     * Opened in onCreate and closed in onDestroy. The workout reset writes through it, so it must
     * stay open while the list can be tapped.
     */
    private Realm realm;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the RECREATED check, so onDestroy has a presenter to release even when
        // the rest of setup is skipped.
        presenter = new SettingsMenuScreenPresenter(this);

        // With RECREATED set, binding, the Realm and all listeners stay unset for this instance.
        if (RECREATED) {
            return;
        }

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Slides in from the right. The back button and onBackPressed play the matching slide-out
        // to the left.
        overridePendingTransition(R.anim.translate_right_in, R.anim.hold);

        realm = Realm.getDefaultInstance();

        setupViewSkin();
        setupData(SettingsDataFactory.buildSettings());

        observeAppLockingState();

        binding.imgViewBack.setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.hold, R.anim.translate_left_out);
        });
    }


    private void observeAppLockingState() {
        // Tied to this activity's lifecycle, so the observer is removed when the activity is
        // destroyed.
        AppUnlockStateProvider.INSTANCE.getAppLockStateLiveData().observe(this, appUnlockState -> {
            if (presenter != null) {
                presenter.updateAppUnlockState(appUnlockState);
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.hold, R.anim.translate_left_out);
    }


    @Override
    protected void onStart() {
        // The analytics session starts only when full setup ran. onStop ends it under the same
        // condition, so each start has a matching end.
        if (RECREATED) {
            super.onStart();
            return;
        }

        super.onStart();
        FlurryEventManager.startSession(this);
    }


    @Override
    protected void onStop() {
        if (RECREATED) {
            super.onStop();
            return;
        }

        super.onStop();
        FlurryEventManager.endSession(this);
    }


    @Override
    protected void onDestroy() {
        // Released before the RECREATED check, because the presenter exists in both cases.
        if (presenter != null) {
            presenter.onDestroy();
        }

        if (RECREATED) {
            super.onDestroy();
            return;
        }

        super.onDestroy();
        // Closed only on the path where onCreate opened it, then nulled so nothing here reuses the
        // closed instance.
        if (canCloseRealm(realm)) {
            realm.close();
            realm = null;
        }
    }


    private void setupViewSkin() {
        binding.root.setBackgroundColor(RunningApp.getApp().getSkinData().getBackgroundColor());
        binding.txtViewSettings.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
    }


    /**
     * Creates the adapter and layout manager on the first call only. Later calls, such as from
     * updateSettingMenuItems, swap new data into the same adapter. The click listener is set on
     * both paths.
     */
    private void setupData(ArrayList<SettingsItem> data) {
        if (adapter == null) {
            adapter = new SettingsAdapter(data);
            binding.recyclerViewSetting.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            binding.recyclerViewSetting.setAdapter(adapter);
        } else {
            adapter.updateData(data);
        }

        adapter.setItemClickListener(onItemClickListener);
    }


    /**
     * Restores the subscriptions for the Firebase uid, then opens the Play Store subscription page
     * in a chooser. If the first restored subscription has both a non-empty item id and a
     * non-empty app id, the link is narrowed with ?sku=<item id>&package=<app id>. Otherwise the
     * general page opens. Nothing starts when no app can handle the link.
     */
    private void cancelSubscription() {
        SubscriptionManager.INSTANCE.restoreSubs(this, FirebaseAuth.getInstance().getUid(), subs -> {
            Intent intent;
            String url = "https://play.google.com/store/account/subscriptions";
            if (!subs.isEmpty() && !subs.get(0).getPurchasedItemId().isEmpty() && !subs.get(0).getAppId().isEmpty()) {
                url = url + "?sku=" + subs.get(0).getPurchasedItemId() + "&package=" + subs.get(0).getAppId();
            }
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, "Open with..."));
            }
            // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }


    /**
     * Any restored subscription unlocks subscription features, sets the music subscription flag
     * and joins the subscribed-user notification topic. No subscriptions joins the new-user topic
     * instead. Either way an alert reports the result, and its OK handler is empty.
     */
    private void restorePurchases() {
        SubscriptionManager.INSTANCE.restoreSubs(this, FirebaseAuth.getInstance().getUid(), subs -> {
            String alertMessage = getString(R.string.alert_no_active_subscription);
            if (!subs.isEmpty()) {
                AppUnlockingBehavior.INSTANCE.unlockSubscriptionFeatures();
                SharedPreferencesUtils.getInstance().set("zen_music_subscription", true);
                NotificationTopicManager.subscribeToTopic("subscribed_user_topic_android");
                alertMessage = getString(R.string.alert_active_subscription);
            } else {
                NotificationTopicManager.subscribeToTopic("new_user_topic_android");
            }
            SimpleAlertDialogBuilder.showAlertDialog(this, null, alertMessage, getString(R.string.text_ok), (dialog, which) -> {

            });
            return null;
        });
    }


    /**
     * Dispatches on each item's position number. 11, 13 to 17 and 20 store the item's enabled
     * state under a preferences key, and 20 also reapplies the screen-always-on setting. 24 stores
     * DARK or LIGHT as the skin and recolours this screen at once. Other numbers open screens,
     * show dialogs or run purchase flows. Unknown numbers and null items are ignored.
     */
    private final SettingsAdapter.OnItemClickListener onItemClickListener = item -> {
        if (item != null) {
            switch (item.getPosition()) {
                case 9:
                    ActivityNavigationManager.startConsentManagementScreen(this);
                    break;

                case 11:
                    SharedPreferencesUtils.getInstance().set("voice", item.isEnabled());
                    break;

                case 12:
                    ActivityNavigationManager.startReminderScreen(this);
                    break;

                case 13:
                    SharedPreferencesUtils.getInstance().set("beeps", item.isEnabled());
                    break;

                case 14:
                    SharedPreferencesUtils.getInstance().set("vibration", item.isEnabled());
                    break;

                case 15:
                    SharedPreferencesUtils.getInstance().set("tips", item.isEnabled());
                    // Logs an on or off analytics event matching the new tips state.
                    FlurryEventManager.logEvent(item.isEnabled() ? "android_tip_screen_on" : "android_tip_screen_off");
                    break;

                case 16:
                    SharedPreferencesUtils.getInstance().set("uiSounds", item.isEnabled());
                    break;

                case 17:
                    SharedPreferencesUtils.getInstance().set("units", item.isEnabled());
                    break;

                case 18:
                    ActivityNavigationManager.startHeightWeightScreen(this);
                    break;

                case 20:
                    SharedPreferencesUtils.getInstance().set("sleeps", item.isEnabled());
                    SettingsHelper.setScreenAlwaysOn(this);
                    break;

                case 21:
                    // The reset runs only from the dialog's positive button. It messages the
                    // workout service if one is present, clears every workout in the Realm opened
                    // in onCreate, sets RESULT_OK for the caller and backs up the database.
                    SimpleAlertDialogBuilder.showAlertDialog(SettingsActivity.this, RunningApp.getApp().getString(R.string.text_warning), RunningApp.getApp().getString(R.string.text_reset_all_progress), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            dialog.dismiss();
                            if (workoutServiceManager != null) {
                                workoutServiceManager.sendWorkoutMessage(4, SettingsActivity.this);
                            }
                            DatabaseHelper.resetAllWorkouts(realm);
                            setResult(RESULT_OK);
                            backupDatabase();
                        }
                    }, null);
                    break;

                case 22:
                    restorePurchases();
                    break;

                case 23:
                    SettingsHelper.showLegalDisclaimerDialog(new CustomAlertDialogBuilder(this), SettingsActivity.this);
                    break;

                case 24:
                    String theme = item.isEnabled() ? "DARK" : "LIGHT";
                    SharedPreferencesUtils.getInstance().set("SKIN_TYPE", theme);

                    // setupViewSkin recolours the background and title, and notifyDataSetChanged
                    // rebinds every row so the rows pick up the new skin too.
                    setupViewSkin();
                    adapter.notifyDataSetChanged();
                    break;

                case 28:
                    cancelSubscription();
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Rebuilds the full list, then drops position 18 (height and weight) when calories and
     * distance are locked, and position 28 (cancel subscription) when the subscription is
     * canceled. For example, with both flags true both items go and the rest keep their order.
     * setupData then swaps the result into the existing adapter.
     */
    @Override
    public void updateSettingMenuItems(final boolean isCaloriesDistanceLocked, final boolean isSubscriptionCanceled) {
        ArrayList<SettingsItem> dataList = SettingsDataFactory.buildSettings();
        ArrayList<SettingsItem> filteredDataList = new ArrayList<>();
        for (SettingsItem settingsItem : dataList) {
            if (isCaloriesDistanceLocked && settingsItem.getPosition() == 18) {
                continue;
            }
            if (isSubscriptionCanceled && settingsItem.getPosition() == 28) {
                continue;
            }
            filteredDataList.add(settingsItem);
        }

        setupData(filteredDataList);
    }

}
