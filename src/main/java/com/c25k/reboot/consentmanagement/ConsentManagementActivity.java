/*
 * Consent screen: it shows a progress bar, loads the rows through ConsentItemsProvider, then binds
 * them to a RecyclerView adapter. Accept-all marks the adapter, writes 1 for every key and sets
 * all_terms_accepted. Close, continue and back all go through closeConsentScreen, which finishes
 * only when every company row has a stored choice. The location row starts a permission request.
 * Its result, the settings screen and the GPS check each end by redrawing the adapter.
 */
package com.c25k.reboot.consentmanagement;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.databinding.ActivityConsentManagementBinding;
import com.c25k.reboot.flurry.FlurryEventManager;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.utils.PermissionUtils;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;

import java.util.ArrayList;

public class ConsentManagementActivity extends BaseActivity {

    /**
     * Stays null until the list arrives, so every method that touches it checks for null first.
     */
    private ConsentItemsAdapter consentItemsAdapter;

    private ActivityConsentManagementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When BaseActivity's RECREATED flag is set, this returns before inflating, so binding,
        // the listeners and the adapter are never set up in this instance.
        if (RECREATED) {
            return;
        }

        binding = ActivityConsentManagementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getConsentItems();

        setClickListeners();
    }

    /**
     * Close and continue share the same approval check. Only accept-all writes values before
     * leaving.
     */
    private void setClickListeners() {
        binding.imgViewCloseConsent.setOnClickListener(view -> closeConsentScreen());
        binding.layoutFooterButtons.btnAcceptAllAndContinue.setOnClickListener(view -> acceptAllAndContinue());
        binding.layoutFooterButtons.btnContinue.setOnClickListener(view -> closeConsentScreen());
    }

    /**
     * Loads the consent items and shows them once they are available.
     */
    private void getConsentItems() {
        binding.layoutConsentNotice.consentProgressBar.setVisibility(View.VISIBLE);
        // The list may arrive later, after a network call, so the progress bar is shown first and
        // hidden in setupConsentViews.
        ConsentItemsProvider.INSTANCE.getConsentManagementItems(this, this::setupConsentViews);
    }

    /**
     * Hides the progress bar, applies the skin's text and background colours, then builds the
     * adapter. Both of its callbacks scroll to the row that was touched.
     */
    private void setupConsentViews(ArrayList<CompanyItem> itemList) {
        binding.layoutConsentNotice.consentProgressBar.setVisibility(View.GONE);
        binding.txtViewConsentNotice.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
        binding.rootLayoutConsentNotice.setBackgroundColor(RunningApp.getApp().getSkinData().getBackgroundColor());
        binding.layoutConsentNotice.getRoot().setBackgroundColor(RunningApp.getApp().getSkinData().getBackgroundColor());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.layoutConsentNotice.recyclerViewConsent.setLayoutManager(layoutManager);
        binding.layoutConsentNotice.recyclerViewConsent.addItemDecoration(new SimpleLineItemDecorator(this));
        consentItemsAdapter = new ConsentItemsAdapter(this, itemList, new ConsentItemsAdapter.ItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                binding.layoutConsentNotice.recyclerViewConsent.scrollToPosition(position);
            }

            @Override
            public void onChangePermission(int position, String permission) {
                binding.layoutConsentNotice.recyclerViewConsent.scrollToPosition(position);
                checkLocationPermissions(locationPermissionListener);
            }
        });

        // userType comes from BaseActivity. For anyone who is not an EU_USER, every row is marked
        // accepted in the adapter before it is attached, so the list first appears fully checked.
        if (userType != UserType.EU_USER) {
            consentItemsAdapter.acceptAll();
        }

        binding.layoutConsentNotice.recyclerViewConsent.setAdapter(consentItemsAdapter);
    }

    /**
     * The adapter is updated for display, then saveAcceptAll persists 1 for every key.
     * all_terms_accepted=true also makes ConsentManagementSDKState allow keys still at -1. The
     * refresh runs after the stored value has changed.
     */
    private void acceptAllAndContinue() {
        if (consentItemsAdapter != null) {
            consentItemsAdapter.acceptAll();
        }
        //persist the settings
        ConsentItemsBuilder.saveAcceptAll();

        SharedPreferencesUtils.getInstance().set("all_terms_accepted", true);

        FlurryEventManager.updateFlurryState();

        finish();
    }

    /**
     * Fetches the list again instead of using the adapter's list, so this may go back to the
     * network. Approval is judged from stored preference values, so only choices already saved
     * count; a declined row does not block leaving.
     */
    private void closeConsentScreen() {
        ConsentItemsProvider.INSTANCE.getConsentManagementItems(this,
                consentArrayList -> {
                    if (ConsentItemsBuilder.isAllTermsApproved(consentArrayList)) {

                        finish();
                    } else {
                        SimpleAlertDialogBuilder.showAlertDialog(this, null,
                                getString(R.string.alert_check_terms), RunningApp.getApp().getString(R.string.text_ok), null);
                    }
                });
    }

    /**
     * Back goes through the same check, so the screen cannot be left until every company row has a
     * stored choice.
     */
    @Override
    public void onBackPressed() {
        closeConsentScreen();
    }

    /**
     * When the permission is already granted, the user is offered the settings screen to turn
     * location off. On denial with no rationale to show, a dialog offers settings, and dismissing
     * it only redraws the rows; with a rationale, nothing happens here.
     */
    private final PermissionUtils.PermissionListener locationPermissionListener = new PermissionUtils.PermissionListener() {
        @Override
        public void onPermissionGranted() {
            disableLocation(getString(R.string.alert_disable_location_message));
        }

        @Override
        public void onPermissionDenied() {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                SimpleAlertDialogBuilder.showAlertDialog(ConsentManagementActivity.this, RunningApp.getApp().getString(R.string.text_location_error),
                        RunningApp.getApp().getString(R.string.alert_location_permission), RunningApp.getApp().getString(R.string.text_go_to_settings),
                        RunningApp.getApp().getString(R.string.text_dismiss),
                        (dialog, which) -> {
                            dialog.dismiss();
                            PermissionUtils.showSettings(ConsentManagementActivity.this, REQUEST_CODE_ENABLE_LOCATION);
                        }, (dialog, which) -> updateConsentAdapter());
            }
        }
    };

    /**
     * Only a successful enable redraws the rows. Cancelling leaves them as they are.
     */
    private final GPSPermissionListener gpsPermissionListener = new GPSPermissionListener() {
        @Override
        public void onGPSEnabled() {
            updateConsentAdapter();
        }

        @Override
        public void cancelGPSEnable() {
        }
    };

    /**
     * The positive button opens settings with REQUEST_CODE_ENABLE_LOCATION, which onActivityResult
     * answers by redrawing the rows. Cancel only closes the dialog.
     */
    private void disableLocation(String message) {
        SimpleAlertDialogBuilder.showAlertDialog(this, "", message,
                getString(R.string.text_go_to_settings), getString(R.string.text_cancel),
                (dialog, which) -> PermissionUtils.showSettings(ConsentManagementActivity.this, REQUEST_CODE_ENABLE_LOCATION),
                (dialog, which) -> {
                    //Dialog cancelled
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coming back from the settings screen opened with REQUEST_CODE_ENABLE_LOCATION may have
        // changed the permission, so the rows are redrawn.
        if (requestCode == REQUEST_CODE_ENABLE_LOCATION) {
            updateConsentAdapter();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes go to the superclass. If granted, the rows are redrawn and then GPS
        // is checked. If denied with no rationale to show, the settings dialog appears; if denied
        // with one, the rows are only redrawn.
        if (requestCode == 243) {
            if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                updateConsentAdapter();
                checkGPS(gpsPermissionListener);
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    disableLocation(getString(R.string.alert_enable_location_message));
                } else {
                    updateConsentAdapter();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Rebinds every row. The null check covers results that arrive before the list has loaded.
     */
    private void updateConsentAdapter() {
        if (consentItemsAdapter != null) {
            consentItemsAdapter.notifyDataSetChanged();
        }
    }
}
