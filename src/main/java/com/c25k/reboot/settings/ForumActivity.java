package com.c25k.reboot.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.c25k.reboot.databinding.ActivityForumBinding;

/**
 * The community forum in a WebView, with back, forward, home, refresh and close buttons. Links
 * open inside the screen. Without a network the WebView shows its own error page.
 */
public class ForumActivity extends AppCompatActivity {

    /**
     * The forum address that SettingsHelper.shareApp also shares.
     */
    public static final String FORUM_URL = "https://forums.fitness-app.example";

    private static final float DISABLED_BUTTON_ALPHA = 0.4f;

    private ActivityForumBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The forum pages need JavaScript and DOM storage for logging in and posting.
        binding.forumWeb.getSettings().setJavaScriptEnabled(true);
        binding.forumWeb.getSettings().setDomStorageEnabled(true);
        binding.forumWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                updateNavigationButtons();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                updateNavigationButtons();
            }
        });

        setClickListeners();

        // A recreated screen gets its pages back, including the history.
        if (savedInstanceState == null || binding.forumWeb.restoreState(savedInstanceState) == null) {
            binding.forumWeb.loadUrl(FORUM_URL);
        }
        updateNavigationButtons();
    }

    private void setClickListeners() {
        binding.back.setOnClickListener(view -> {
            if (binding.forumWeb.canGoBack()) {
                binding.forumWeb.goBack();
            }
        });
        binding.forward.setOnClickListener(view -> {
            if (binding.forumWeb.canGoForward()) {
                binding.forumWeb.goForward();
            }
        });
        binding.home.setOnClickListener(view -> binding.forumWeb.loadUrl(FORUM_URL));
        binding.refresh.setOnClickListener(view -> binding.forumWeb.reload());
        binding.imgCloseForum.setOnClickListener(view -> finish());
    }

    /**
     * Back and forward are dimmed while there is no page to go to.
     */
    private void updateNavigationButtons() {
        setButtonEnabled(binding.back, binding.forumWeb.canGoBack());
        setButtonEnabled(binding.forward, binding.forumWeb.canGoForward());
    }

    private void setButtonEnabled(ImageView button, boolean enabled) {
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : DISABLED_BUTTON_ALPHA);
    }

    /**
     * The system back key walks back through the forum pages before it closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.forumWeb.canGoBack()) {
            binding.forumWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.forumWeb.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down with the screen so it stops loading and frees its memory.
        binding.forumWeb.stopLoading();
        binding.forumWeb.destroy();
        super.onDestroy();
    }
}
