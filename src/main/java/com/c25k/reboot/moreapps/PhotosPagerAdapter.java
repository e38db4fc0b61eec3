/*
 * Supplies the banner pages for a ViewPager over three lists in fixed order: subscriptions, then
 * bundle pages, then apps. Each position maps into whichever list its range covers. Subscription
 * and app pages inflate a photo layout, load the item's panel image with Glide and hide the
 * spinner once the image is ready; bundle pages reuse the view of their BundlePageCreator. Taps on
 * a subscription page go to the owner's listener, and taps on an app page open the app's URL
 * through a chooser. update only swaps the lists, so the owner must call notifyDataSetChanged
 * afterwards.
 */
package com.c25k.reboot.moreapps;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.Utils;

import java.util.ArrayList;

public class PhotosPagerAdapter extends PagerAdapter {

    private ArrayList<BundlePageCreator> pages;
    private ArrayList<App> apps;
    private ArrayList<App> subscriptions;
    /**
     * Receives subscription banner taps; when it is null, those taps do nothing.
     */
    private SubscriptionBundleListener subscriptionBundleListener;

    PhotosPagerAdapter(ArrayList<BundlePageCreator> pages, ArrayList<App> apps, ArrayList<App> subscriptions,
                       SubscriptionBundleListener subscriptionBundleListener) {
        this.pages = pages;
        this.apps = apps;
        this.subscriptions = subscriptions;
        this.subscriptionBundleListener = subscriptionBundleListener;
    }


    public void update(ArrayList<BundlePageCreator> pages, ArrayList<App> apps, ArrayList<App> subscriptions) {
        this.pages = pages;
        this.apps = apps;
        this.subscriptions = subscriptions;
    }


    @Override
    public int getCount() {
        // The page count covers all three lists. For example, 1 subscription, 2 bundle pages and 5
        // apps give 8 pages.
        return pages.size() + apps.size() + subscriptions.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes each notifyDataSetChanged destroy and re-instantiate every page, so
        // changed lists show up at once.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View v = null;

        // With 1 subscription and 2 bundle pages, position 0 is the subscription, 1 and 2 are
        // bundle pages, and 3 maps to apps index 0.
        if (position < subscriptions.size()) {
            FrameLayout itemView = (FrameLayout) View.inflate(container.getContext(), R.layout.more_apps_item_pager_photo, null);
            v = itemView;
            ImageView imageView = itemView.findViewById(R.id.img);

            ProgressBar spinner = itemView.findViewById(R.id.progress_bar);

            // A null entry gets an empty image, and its spinner stays visible because no load
            // completes.
            if (subscriptions.get(position) != null) {
                Log.d("MORE_APPS_DATA", subscriptions.get(position).getPanelImage());

                // placeholder(0) sets no placeholder drawable, so only the spinner shows while the
                // image loads.
                RequestOptions options = new RequestOptions()
                        .placeholder(0);

                Glide
                        .with(RunningApp.getApp())
                        .applyDefaultRequestOptions(options)
                        .load(subscriptions.get(position).getPanelImage())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves the failure to Glide's normal handling;
                                // the spinner is not hidden.
                                return false;
                            }

                            @SuppressLint("CheckResult")
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                //Hide spinner
                                spinner.setVisibility(View.GONE);
                                // Returning false lets Glide still set the drawable into imageView
                                // after the spinner is hidden.
                                return false;
                            }
                        })
                        .into(imageView);
            } else {
                imageView.setImageBitmap(null);
            }

            imageView.setOnClickListener(view -> {
                if (this.subscriptionBundleListener != null) {
                    subscriptionBundleListener.onSubscriptionBundleClicked();
                }
            });

        } else if (position < pages.size() + subscriptions.size()) {
            // Bundle pages use the view already held by their creator instead of inflating a new
            // one.
            v = pages.get(position - subscriptions.size()).getView();
        } else {
            // This is the index into apps after subscriptions and bundle pages are skipped; for
            // example, with 1 subscription and 2 bundle pages, position 5 gives 2.
            int pos = position - pages.size() - subscriptions.size();
            FrameLayout itemView = (FrameLayout) View.inflate(container.getContext(), R.layout.more_apps_item_pager_photo, null);
            v = itemView;
            ImageView imageView = itemView.findViewById(R.id.img);

            ProgressBar spinner = itemView.findViewById(R.id.progress_bar);

            if (apps.get(pos) != null) {
                Log.d("MORE_APPS_DATA", apps.get(pos).getPanelImage());

                RequestOptions options = new RequestOptions()
                        .placeholder(0);

                Glide
                        .with(RunningApp.getApp())
                        .applyDefaultRequestOptions(options)
                        .load(apps.get(pos).getPanelImage())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @SuppressLint("CheckResult")
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                //Hide spinner
                                spinner.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(imageView);

            } else {
                imageView.setImageBitmap(null);
            }

            imageView.setOnClickListener(view -> {
                // A link opens only when Utils.is26KApp() is false and the entry exists. If no
                // installed activity resolves the URL, resolveActivity returns null and nothing is
                // started.
                if (!Utils.is26KApp() && apps.get(pos) != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(pos).getUrl()));
                    if (intent.resolveActivity(RunningApp.getApp().getPackageManager()) != null) {
                        Intent chooser = Intent.createChooser(intent, "Open with...");
                        // NEW_TASK is needed because the chooser is started from the application
                        // context rather than from an activity.
                        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        RunningApp.getApp().
                                startActivity(chooser);
                    }
                }
            });
        }
        // The view is added here and removed again in destroyItem, and the same object serves as
        // the page key for isViewFromObject.
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    interface SubscriptionBundleListener {
        void onSubscriptionBundleClicked();
    }
}
