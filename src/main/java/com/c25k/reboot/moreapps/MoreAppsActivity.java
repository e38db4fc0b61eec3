/*
 * Shows a promotion screen with a banner pager and a horizontal icon list over the same items, in
 * the order subscriptions, bundle pages, apps. onCreate parses the plist string stored under
 * "more_apps", hands its three arrays to MoreAppsManager, and builds both adapters from the lists
 * it returns. Picking an icon moves the banner, and swiping the banner scrolls the list. Each path
 * then clears that item's "new" flag through refreshAlerts after 100 ms. Tapping the subscription
 * banner either starts a purchase or reports an existing subscription, and updateUi confirms only
 * a purchase started here.
 */
package com.c25k.reboot.moreapps;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.databinding.ActivityMoreAppsBinding;
import com.c25k.reboot.flurry.FlurryEventManager;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.home.MainActivity;
import com.c25k.reboot.sharesubscription.SubscriptionManager;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.Utils;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;
import com.plist.xml.parser.Array;
import com.plist.xml.parser.Dict;
import com.plist.xml.parser.PList;
import com.plist.xml.parser.PListXMLHandler;
import com.plist.xml.parser.PListXMLParser;

import java.util.ArrayList;

@SuppressWarnings({"FieldCanBeLocal", "MismatchedReadAndWriteOfArray"})
public class MoreAppsActivity extends BaseActivity {

    // Request code for the promo screen opened by unlockFreeTrial; onActivityResult acts only on
    // RESULT_OK for this code.
    public static final int REQUEST_CODE_ZEN_POWER_PLAYLIST = 502;
    // Model lists are filled in onCreate, and both adapters index them in one combined order:
    // subscriptions, bundle pages, then apps.
    private ArrayList<App> apps = new ArrayList<>();
    private ArrayList<App> subscriptions = new ArrayList<>();
    private ArrayList<BundlePage> bundlePages = new ArrayList<>();
    // Bundle page creators built by getPageCreators; refreshAlerts passes these to the banner
    // adapter each time it refreshes it.
    private ArrayList<BundlePageCreator> pages = new ArrayList<>();
    private ViewPager banner;
    private AppAdapter appAdapter;
    private LinearLayoutManager linearLayoutManager;
    private PhotosPagerAdapter photosPagerAdapter;
    // Set when a purchase starts from the subscription banner, so updateUi shows its success alert
    // once and then clears the flag.
    private boolean isSubscriptionPurchaseStarted = false;

    private ActivityMoreAppsBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // When RECREATED is set, onCreate stops right after the superclass call, so no layout,
        // adapters or downloads are set up.
        if (RECREATED) {
            return;
        }

        binding = ActivityMoreAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (Utils.hasSubscription()) {
            binding.unlockTextView.setVisibility(View.GONE);
        }

        // Parsing runs only while apps is empty. Any exception, for example a root element that is
        // not a Dict, is printed and leaves the lists as they were.
        if (apps.isEmpty()) {
            try {
                PListXMLParser parser = new PListXMLParser();
                parser.setHandler(new PListXMLHandler());

                String plist = SharedPreferencesUtils.getInstance().get("more_apps", "");
                // An empty stored string means no plist has been saved yet, so nothing is parsed
                // and the adapters start empty.
                if (!plist.equals("")) {
                    parser.parse(plist);
                    PListXMLHandler handler = ((PListXMLHandler) parser.getHandler());
                    PList p = handler.getPlist();

                    Array subscriptionArray = ((Dict) p.getRootElement()).getConfigurationArray("subscriptions");
                    Array apps = ((Dict) p.getRootElement()).getConfigurationArray("apps");
                    Array bundles = ((Dict) p.getRootElement()).getConfigurationArray("bundles");

                    // Only a missing subscriptions array is replaced by an empty one; apps and
                    // bundles go to MoreAppsManager as returned, null included.
                    if (subscriptionArray == null) {
                        subscriptionArray = new Array();
                    }
                    MoreAppsManager mgr = new MoreAppsManager(this, subscriptionArray, apps, bundles);
                    this.subscriptions = mgr.getSubscriptions();
                    this.apps = mgr.getApps();
                    this.bundlePages = mgr.getBundlePages();
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        float dimTabBar = getResources().getDimension(R.dimen.tab_bar_height);
        float dimMoreAppsTabBar = getResources().getDimension(R.dimen.more_apps_tab_bar_height);

        // The banner height is the screen height minus both tab bars, plus one pixel. For example,
        // a 1920 px screen with bars of 150 and 200 px gives 1920 - 350 + 1 = 1571.
        float realHeight = dimTabBar + dimMoreAppsTabBar;
        float initialHeight = realHeight;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float height = displayMetrics.heightPixels - initialHeight + 1;

        int width = displayMetrics.widthPixels;

        pages = getPageCreators(width, height);

        // A second set of creators for the same bundle pages goes to the banner adapter at first;
        // refreshAlerts later swaps in the pages list.
        ArrayList<BundlePageCreator> page_creators = new ArrayList<>();

        for (int j = 0; j < bundlePages.size(); ++j) {
            page_creators.add(new BundlePageCreator(this, width, height, bundlePages.get(j)));
        }

        // Runs when a subscription banner is tapped. Without a subscription it marks the purchase
        // as started and requests the current three-month SKU; otherwise it only shows an
        // already-subscribed alert.
        photosPagerAdapter = new PhotosPagerAdapter(page_creators, apps, subscriptions, () -> {
            if (!Utils.hasSubscription()) {
                isSubscriptionPurchaseStarted = true;
                purchaseInfiniteMusic(0, SubscriptionManager.getCurrentThreeMonthsSku());
            } else {
                SimpleAlertDialogBuilder.showAlertDialog(MoreAppsActivity.this,
                        getString(R.string.text_subscription),
                        getString(R.string.text_already_subscribed),
                        RunningApp.getApp().getString(R.string.text_ok),
                        (dialog, which) -> dialog.dismiss());
            }
        });
        appAdapter = new AppAdapter(appItemSelectedListener, bundlePages, apps, subscriptions);
        this.banner = findViewById(R.id.imagePanel);
        this.banner.setAdapter(photosPagerAdapter);
        banner.addOnPageChangeListener(bannerPageChangeListener);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerViewApps.setLayoutManager(linearLayoutManager);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int screenWidth = displaymetrics.widthPixels;
        float totalTabHeight = getResources().getDimension(R.dimen.more_apps_tab_bar_height_with_description);
        // Padding before the first icon so that it starts centred. For example, a 1080 px wide
        // screen and a 200 px tab give 540 - 100 = 440 px.
        float offset = screenWidth / 2.0f - totalTabHeight / 2.0f;
        @SuppressWarnings("SuspiciousNameCombination") FirstItemOffsetDecoration firstItemOffsetDecoration = new FirstItemOffsetDecoration((int) offset);
        binding.recyclerViewApps.addItemDecoration(firstItemOffsetDecoration);
        binding.recyclerViewApps.setAdapter(appAdapter);

        binding.imgViewCloseMoreApps.setOnClickListener(v -> finish());

        binding.unlockTextView.setOnClickListener(v -> unlockFreeTrial());

        // The three background tasks are fed MainActivity's static lists, not this activity's
        // fields.
        new DownloadBundlePagesAsyncTask().execute(MainActivity.bundlePages, 0);
        new DownloadBannerImagesAsyncTask().execute(MainActivity.apps, 0);
        new DownloadIconsAsyncTask().execute(MainActivity.bundlePages, MainActivity.apps, MainActivity.subscriptions, 0);
    }


    @Override
    protected void onStart() {
        // The superclass call is made in both branches; a recreated instance skips only the
        // analytics session start.
        if (RECREATED) {
            super.onStart();
            return;
        }
        super.onStart();
        // Call Flurry start session in onStart() method for each Activity, not onCreate()
        // Analytics
        FlurryEventManager.startSession(this);
    }


    @Override
    protected void onStop() {
        // As in onStart, super.onStop runs either way and only the analytics session end is
        // skipped.
        if (RECREATED) {
            super.onStop();
            return;
        }
        super.onStop();
        // Call Flurry end session in onStop() method for each Activity, not onDestroy()
        // Analytics
        FlurryEventManager.endSession(this);
    }

    /**
     * Callback to notify UI that the purchase has been completed.
     */
    public void updateUi() {
        // The flag is reset before the alert, so a repeated callback for the same purchase shows
        // no second alert.
        if (isSubscriptionPurchaseStarted) {
            isSubscriptionPurchaseStarted = false;
            SimpleAlertDialogBuilder.showAlertDialog(this,
                    null, getString(R.string.alert_subscription_purchased_successfully),
                    RunningApp.getApp().getString(R.string.text_ok),
                    (dialog, which) -> dialog.dismiss());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful promo-screen result counts as a new subscription: it sets
        // isSubscriptionStartedNow, hides the unlock link and calls initSubscription with 20311
        // and true.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ZEN_POWER_PLAYLIST) {
            isSubscriptionStartedNow = true;
            updateUi();
            binding.unlockTextView.setVisibility(View.GONE);
            SubscriptionManager.initSubscription(this, 20311, true);
        }
    }

    void unlockFreeTrial() {
        // Passing REQUEST_CODE_ZEN_POWER_PLAYLIST routes the promo screen's result back to
        // onActivityResult.
        showPromoScreen(true, false, REQUEST_CODE_ZEN_POWER_PLAYLIST, false);
    }


    private void scrollListToCenter(int position) {
        int firstVisibileIndex = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibileIndex = linearLayoutManager.findLastVisibleItemPosition();

        // The midpoint of the visible icons sets the scroll direction. A selection at or past it
        // targets two items further on, and one before it targets two items back, so neighbours
        // come into view. For example, visible items 3..7 give midpoint 5: position 6 targets 8
        // and position 4 targets 2.
        int midPoint = (firstVisibileIndex + lastVisibileIndex) / 2;
        int toPosition;

        if (position >= midPoint) {
            toPosition = position + 2;
        } else if (position < midPoint) {
            toPosition = position - 2;
        } else {
            toPosition = position;
        }

        // A negative target, such as position 1 below the midpoint giving -1, is clamped to the
        // first item.
        if (toPosition < 0) {
            binding.recyclerViewApps.smoothScrollToPosition(0);
            return;
        }

        binding.recyclerViewApps.smoothScrollToPosition(toPosition);
    }


    private AppAdapter.OnItemSelectedListener appItemSelectedListener = new AppAdapter.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int currentItemPosition, int previousItemPosition) {
            if (previousItemPosition != currentItemPosition) {
                // findViewByPosition returns null for an icon that is scrolled off screen, so only
                // a laid-out previous icon is dimmed to alpha 100.
                View view = linearLayoutManager.findViewByPosition(previousItemPosition);

                if (view != null) {
                    ImageView imageView = view.findViewById(R.id.app_image);
                    imageView.setImageAlpha(100);
                }
            }

            // When the page changes, setCurrentItem also fires
            // bannerPageChangeListener.onPageSelected, which scrolls the list and schedules
            // refreshAlerts a second time.
            banner.setCurrentItem(currentItemPosition);
            scrollListToCenter(currentItemPosition);

            // refreshAlerts is posted 100 ms later on this thread's looper, after the banner
            // change and list scroll have been started.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            refreshAlerts(currentItemPosition);
                        }
                    },
                    100);
        }
    };

    private ViewPager.OnPageChangeListener bannerPageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        // Keeps the icon list in step with a swiped banner. The adapter's selected position is set
        // inside the delayed task, after refreshAlerts has run.
        public void onPageSelected(final int position) {
            scrollListToCenter(position);
            new android.os.Handler().postDelayed(
                    () -> {
                        refreshAlerts(position);

                        appAdapter.setSelectedItemPosition(position);
                    },
                    100);
        }
    };

    // Creates one BundlePageCreator per bundle page at the given size; an empty bundle list gives
    // an empty result.
    private ArrayList<BundlePageCreator> getPageCreators(int width, float height) {
        ArrayList<BundlePageCreator> pages = new ArrayList<>();

        for (int j = 0; j < bundlePages.size(); ++j) {
            pages.add(new BundlePageCreator(this, width, height,
                    bundlePages.get(j)));
        }
        return pages;
    }


    // Clears the "new" flag of the item at position, persists that by name, and refreshes both
    // adapters. Positions follow both adapters: subscriptions, bundle pages, then apps. Subscriptions
    // are never cleared, and a position past the list or an item that is already seen returns before
    // any adapter is touched.
    private void refreshAlerts(int position) {
        boolean hasNewItems = false;
        if (position >= 0 && !apps.isEmpty() &&
                position >= subscriptions.size() + bundlePages.size()
        ) {
            // This maps past subscriptions and bundle pages into apps. For example, with 1
            // subscription and 2 bundles, position 4 gives apps index 1.
            int j = position - bundlePages.size() - subscriptions.size();

            if (j < 0 || j >= apps.size() || !apps.get(j).isNew()) {
                return;
            }
            apps.get(j).setNew(false);
            UtilsMoreAppsAlerts.saveAlert(this, apps.get(j).getName());
            appAdapter.update(bundlePages, apps, subscriptions);
            hasNewItems = true;
        } else {
            int bundleIndex = position - subscriptions.size();
            if (bundleIndex < 0 || bundleIndex >= bundlePages.size() || !bundlePages.get(bundleIndex).isNew()) {
                return;
            }
            bundlePages.get(bundleIndex).setNew(false);
            UtilsMoreAppsAlerts.saveAlert(this, bundlePages.get(bundleIndex).getName());
            appAdapter.update(bundlePages, apps, subscriptions);
            hasNewItems = true;
        }

        for (int j = 0; j < apps.size(); ++j) {
            if (apps.get(j).isNew()) {
                hasNewItems = true;
            }
        }

        for (int j = 0; j < bundlePages.size(); ++j) {
            if (bundlePages.get(j).isNew()) {
                hasNewItems = true;
            }
        }

        // Because PhotosPagerAdapter.getItemPosition returns POSITION_NONE, this
        // notifyDataSetChanged recreates every banner page from the updated lists.
        photosPagerAdapter.update(pages, apps, subscriptions);
        photosPagerAdapter.notifyDataSetChanged();
        appAdapter.notifyDataSetChanged();
        banner.invalidate();
    }


    public ArrayList<App> getApps() {
        return apps;
    }


    // The setters replace list references without touching either adapter, which keep their old
    // references until refreshAlerts passes new ones.
    public void setApps(ArrayList<App> apps) {
        this.apps = apps;
    }


    public void setBundles(ArrayList<BundlePage> bundlePages) {
        this.bundlePages = bundlePages;
    }
}
