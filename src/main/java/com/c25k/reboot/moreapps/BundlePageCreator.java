/*
 * Builds the view for one bundle page: a frame filling its parent that centres a page frame sized
 * from the given height. The page frame holds the background image, a spinner, and the page's
 * buttons. Button positions and sizes are given on an 800 by 1280 grid and scaled to the page
 * size. The background loads with Glide; when it finishes, successfully or not, the spinner hides
 * and each button is added as an image view with its own load and, if it has a link, a click
 * handler. getView returns the outer frame.
 */
package com.c25k.reboot.moreapps;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.Utils;

/**
 * This class is used for iterating the bundle page
 * info object and displaying its items
 */

public class BundlePageCreator {

  /**
   * Reference page size in which button coordinates and sizes are expressed.
   */
  private final static int DEFAULT_PAGE_WIDTH = 800;
  private final static int DEFAULT_PAGE_HEIGHT = 1280;

  private FrameLayout parentLayout;
  private float pageWidth;
  private float pageHeight;

  BundlePageCreator(Context context, int index, float pageHeight, final BundlePage bundlePage) {
    this.pageHeight = pageHeight;
    // Width shrinks in step with the height to keep the 800:1280 ratio; with height 960,
    // (1280-960)*100/1280 is 25, 25*800/100 is 200, giving width 600.
    this.pageWidth = DEFAULT_PAGE_WIDTH  - (DEFAULT_PAGE_HEIGHT - this.pageHeight) * 100 / DEFAULT_PAGE_HEIGHT * DEFAULT_PAGE_WIDTH / 100;
    parentLayout = new FrameLayout(context);
    ViewGroup.LayoutParams parentLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT);
    parentLayout.setLayoutParams(parentLayoutParams);

    FrameLayout pageLayout = new FrameLayout(context);
    FrameLayout.LayoutParams pageLayoutParams = new FrameLayout
    .LayoutParams((int) pageWidth,
    (int) this.pageHeight);
    // Centring splits any leftover space in the parent evenly around the page.
    pageLayoutParams.gravity = Gravity.CENTER;
    pageLayout.setLayoutParams(pageLayoutParams);

    final ImageView bgImageView = new ImageView(context);

    // Inflated with no root, so its own layout attributes are replaced by progressParams when it
    // is added.
    ProgressBar progressBar = (ProgressBar) ((LayoutInflater) context.getSystemService
    (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_progress_dialog, null);
    FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT);
    progressParams.gravity = Gravity.CENTER;

    // The background goes in first so that it lies beneath the spinner and the buttons.
    pageLayout.addView(bgImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT));
    pageLayout.addView(progressBar, progressParams);

    // Buttons are added only after the background load has finished, whether or not it succeeded.
    // Being added after it, they sit above it.
    Glide.with(RunningApp.getApp())
    .applyDefaultRequestOptions(new RequestOptions().placeholder(0))
    .load(bundlePage.getBackgroundUrl())
    .listener(new RequestListener<Drawable>() {
      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        for (int i = 0; i < bundlePage.getButtons().size(); i++) {

          final BundleButton bundleButton = bundlePage.getButtons().get(i);
          ImageView imageView = new ImageView(context);
          // A button with a null or empty link gets no click handler and only shows its image.
          if (bundleButton.getLinkUrl() != null && bundleButton.getLinkUrl().length() > 0) {
            imageView.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // The link opens only when Utils.is26KApp() returns false.
                if (!Utils.is26KApp()) {
                  Intent intent = new Intent(Intent.ACTION_VIEW,
                  Uri.parse(bundleButton.getLinkUrl()));

                  // Checking for a handler avoids ActivityNotFoundException; with none installed
                  // the tap does nothing.
                  if (intent.resolveActivity(context.getPackageManager()) != null) {
                    Intent chooser = Intent.createChooser(intent, "Open with...");
                    context.startActivity(chooser);
                  }
                }
              }
            });
          }
          FrameLayout.LayoutParams layoutParams = getParamsRelativeToScreen(bundleButton.getPosX()
          , bundleButton.getPosY(),
          bundleButton.getWidth(), bundleButton.getHeight());

          // Each button is added before its image loads, so it takes its place at once and fills
          // in later.
          pageLayout.addView(imageView, layoutParams);
          Glide.with(RunningApp.getApp())
          .applyDefaultRequestOptions(new RequestOptions().placeholder(0))
          .load(bundlePage.getButtons().get(i).getImageUrl()).into(imageView);

        }
        return false;
      }

      @Override
      public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load takes the same path with a null drawable, so the spinner still hides and
        // the buttons appear over an empty background.
        onResourceReady(null, model, target, null, isFirstResource);
        return false;
      }
    })
    .into(bgImageView);
    // The same params carry the computed size and centre gravity into the outer frame.
    parentLayout.addView(pageLayout, pageLayoutParams);
  }

  /**
   * With a 600 by 960 page, a button at (100,200) sized 400 by 128 becomes 300 by 96 with left
   * margin 75 and top margin 150; results are truncated to int.
   */
  private FrameLayout.LayoutParams getParamsRelativeToScreen(int x, int y, int width, int height) {
    float _width = width * pageWidth / DEFAULT_PAGE_WIDTH;
    float _height = height * pageHeight / DEFAULT_PAGE_HEIGHT;
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) _width, (int) _height);
    layoutParams.topMargin = (int) (y * pageHeight / DEFAULT_PAGE_HEIGHT);
    layoutParams.leftMargin = (int) (x * pageWidth / DEFAULT_PAGE_WIDTH);
    return layoutParams;
  }

  /**
   * Returns the outer frame; the caller attaches it to a parent.
   */
  public View getView() {
    return parentLayout;
  }
}
