/*
 * Builds the tips screen from the quote, tip and app list held statically in BaseActivity, plus
 * the first Facebook image stored in the tips preferences. onCreate inflates the binding first,
 * then fills the texts, the app pager and the photo, and wires the click listeners, all of which
 * use that binding. The sign-up form is hidden at once when TIPS_REGISTERED is already true. Each
 * time the screen is built, the current time is stored under TIPS_WAS_SHOWN_IN_LAST_TIME.
 */
package com.c25k.reboot.tips;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.c25k.reboot.R;
import com.c25k.reboot.databinding.ActivityTipsScreenBinding;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.moreapps.App;
import com.c25k.reboot.tips.facebookimages.ListItem;
import com.c25k.reboot.tips.sharedPreferences.TipsSettingSharedPref;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.c25k.reboot.utils.SocialMediaUtils;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * The tips screen shown at launch (MainActivity, request code 505): the quote and the tip of the
 * more apps data, a paged grid of the other apps, the community links and the newsletter sign-up.
 */
public class TipsScreenActivity extends BaseActivity {

    private static final String TAG = TipsScreenActivity.class.getSimpleName();

    /**
     * The launch counter (SharedPreferencesUtils.handleLaunchNumber) counts launches up to this
     * number + 2.
     */
    public static int SHOW_FIRST_TIPS_SCREEN_AFTER_LAUNCH_NUMBER = 3;

    /**
     * Apps per pager page, so 9 apps make 3 pages.
     */
    private static final int IMAGES_PER_PAGE = 4;
    /**
     * Tip height while collapsed; toggleTip switches between this and no limit.
     */
    private static final int COLLAPSED_TIP_LINES = 3;

    private ActivityTipsScreenBinding binding;
    /**
     * Kept only by this instance, so a new screen always starts collapsed.
     */
    private boolean isTipExpanded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance is rerouted through the splash screen by BaseActivity.
        if (RECREATED) return;

        binding = ActivityTipsScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setTexts();
        setMoreApps();
        setFacebookPhoto();
        setClickListeners();

        // The flag is written by register(), so a past sign-up stays hidden on later launches.
        if (SharedPreferencesUtils.getInstance().get(SharedPreferencesUtils.TIPS_REGISTERED, false)) {
            hideRegistration();
        }
        SharedPreferencesUtils.getInstance().set(SharedPreferencesUtils.TIPS_WAS_SHOWN_IN_LAST_TIME, System.currentTimeMillis());
    }

    private void setTexts() {
        binding.titleTextView1.setText(quote);
        binding.descriptionTextView.setText(tip);
        binding.descriptionTextView.setMaxLines(COLLAPSED_TIP_LINES);
        // With an empty or null tip there is nothing to expand, so the toggle is not offered.
        binding.readMoreTextView.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
    }

    /**
     * The apps fill pages of IMAGES_PER_PAGE, one GridFragment each, with a tab dot per page.
     */
    private void setMoreApps() {
        ArrayList<App> items = apps;
        if (items == null || items.isEmpty()) {
            binding.moreAppsViewPager.setVisibility(View.GONE);
            binding.moreAppsTabLayout.setVisibility(View.GONE);
            return;
        }
        // Ceiling division: 9 apps give (9 + 3) / 4 = 3 pages, the last holding one app; 8 apps
        // give exactly 2.
        int pageCount = (items.size() + IMAGES_PER_PAGE - 1) / IMAGES_PER_PAGE;
        ViewPagerAdapter pages = new ViewPagerAdapter(getSupportFragmentManager(), pageCount, IMAGES_PER_PAGE, items.size(), items);

        // ViewPager2 takes a RecyclerView-style adapter, so this FragmentStateAdapter forwards
        // page creation and the page count to ViewPagerAdapter.
        binding.moreAppsViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages.getItem(position);
            }

            @Override
            public int getItemCount() {
                return pages.getCount();
            }
        });
        // The tab callback sets no text or icon, so each page gets a plain tab that only marks the
        // position.
        new TabLayoutMediator(binding.moreAppsTabLayout, binding.moreAppsViewPager, (tab, position) -> {
        }).attach();
    }

    /**
     * Shows the first stored Facebook image, if any; otherwise the layout's own image stays.
     */
    private void setFacebookPhoto() {
        List<ListItem> images = new TipsSettingSharedPref(this).getImageList();
        // A missing list, an empty list or an empty first address all leave the image from the
        // layout in place.
        if (images != null && !images.isEmpty() && !TextUtils.isEmpty(images.get(0).getImageUrl())) {
            Glide.with(this).load(images.get(0).getImageUrl()).into(binding.facebookPhotoImageView);
        }
    }

    private void setClickListeners() {
        binding.closeImageView.setOnClickListener(v -> close());
        binding.readMoreTextView.setOnClickListener(v -> toggleTip());
        binding.facebookImageView.setOnClickListener(v -> openUrl(SocialMediaUtils.getFacebookUrl()));
        binding.facebookPhotoImageView.setOnClickListener(v -> openUrl(SocialMediaUtils.getFacebookWebPageUrl()));
        binding.twitterImageView.setOnClickListener(v -> openUrl(SocialMediaUtils.getTwitterUrl()));
        binding.instagramImageView.setOnClickListener(v -> openUrl(SocialMediaUtils.getInstagramUrl()));
        binding.registerTextView.setOnClickListener(v -> register());
    }

    private void toggleTip() {
        isTipExpanded = !isTipExpanded;
        // Integer.MAX_VALUE removes the line limit, so the whole tip shows however long it is.
        binding.descriptionTextView.setMaxLines(isTipExpanded ? Integer.MAX_VALUE : COLLAPSED_TIP_LINES);
        binding.readMoreTextView.setText(isTipExpanded ? R.string.read_less : R.string.read_more);
    }

    /**
     * Only a valid address is accepted. The sign-up is kept on this device (no newsletter service
     * is part of the app), and the form is not offered again.
     */
    private void register() {
        String email = binding.emailEditText.getText().toString().trim();
        // The address is trimmed before the check, so leading or trailing spaces don't reject an
        // otherwise valid one.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailEditText.setError(getString(R.string.text_invalid_email));
            return;
        }
        LogService.log(TAG, "Newsletter sign-up");
        SharedPreferencesUtils.getInstance().set(SharedPreferencesUtils.TIPS_REGISTERED, true);
        hideRegistration();
        Toast.makeText(this, R.string.text_thanks, Toast.LENGTH_SHORT).show();
    }

    private void hideRegistration() {
        binding.emailEditText.setVisibility(View.GONE);
        binding.registerTextView.setVisibility(View.GONE);
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // When no installed app can view the address, the tap does nothing; otherwise the chooser
        // lets the user pick an app each time.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, "Open with..."));
        }
    }

    private void close() {
        // Only the close button sets RESULT_OK here.
        setResult(RESULT_OK);
        finish();
    }
}
