/*
 * Backs a RecyclerView that shows one image tile per entry from three lists laid end to end:
 * subscriptions first, then bundle pages, then apps. Each tile's image loads with Glide from its
 * entry, and the tile's alert badge is shown only after that image loads and only if the entry is
 * new. One position counts as selected; that tile is drawn nearly opaque and the rest faded. A tap
 * reports the new and previous positions to the listener before the tapped position becomes the
 * selection.
 */
package com.c25k.reboot.moreapps;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.databinding.LayoutMoreAppsItemBinding;
import com.c25k.reboot.utils.LogService;

import java.util.ArrayList;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {

  private OnItemSelectedListener onItemSelectedListener;
  /**
   * Adapter position of the selected tile; starts at 0 and changes through setSelectedItemPosition
   * or a tap.
   */
  private int selectedItemPosition;
  /**
   * Positions map as subscriptions from 0 to s-1, pages from s to s+p-1, and items after that.
   */
  private ArrayList<BundlePage> pages;
  private ArrayList<App> items;
  private ArrayList<App> subscriptions;
  private final static String TAG = "AppAdapter";

  AppAdapter(OnItemSelectedListener onItemSelectedListener,ArrayList<BundlePage> pages, ArrayList<App> items, ArrayList<App> subscriptions) {
    this.onItemSelectedListener = onItemSelectedListener;
    this.pages = pages;
    this.items = items;
    this.subscriptions = subscriptions;
    this.selectedItemPosition = 0;
  }

  /**
   * Swaps the list references only; no notify call is made here.
   */
  void update(ArrayList<BundlePage> pages, ArrayList<App> items, ArrayList<App> subscriptions) {
    this.pages = pages;
    this.items = items;
    this.subscriptions = subscriptions;
  }

  @Override
  public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
    // attachToRoot is false because RecyclerView attaches item views itself.
    LayoutMoreAppsItemBinding binding = LayoutMoreAppsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    return new AppViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(AppViewHolder holder, int position) {

    // Reset on every bind because holders are recycled; the badge comes back only from the
    // image-ready callback.
    holder.binding.layoutAlert.txtAlert.setVisibility(View.GONE);
    // With 2 subscriptions, 3 pages and 4 items, position 1 is subscription 1, position 4 is page
    // 2 (4-2), and position 6 is item 1 (6-3-2).
    if(position < subscriptions.size()){
      // Clearing the old bitmap keeps a recycled tile from showing its previous image while the
      // new one loads; placeholder 0 means no placeholder drawable.
      holder.binding.appImage.setImageBitmap(null);
      Glide.with(holder.binding.getRoot().getContext())
      .applyDefaultRequestOptions(new RequestOptions().placeholder(0))
      .load(subscriptions.get(position).getImage())
      .listener(new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          // The list field is read when the load finishes, using the position captured at bind
          // time.
          holder.binding.layoutAlert.txtAlert.setVisibility(subscriptions.get(position).isNew() ? View.VISIBLE : View.GONE);
          // Returning false lets Glide still put the drawable into the ImageView.
          return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          // A failed load leaves the badge hidden, as reset at the start of the bind.
          return false;
        }
      })
      .into(holder.binding.appImage);
    }else if(position < pages.size() + subscriptions.size()){
      final int position_ = position - subscriptions.size();
      holder.binding.appImage.setImageBitmap(null);
      // Page and item loads are tied to the application context, while subscription loads use the
      // item view's context.
      Glide.with(RunningApp.getApp())
      .applyDefaultRequestOptions(new RequestOptions().placeholder(0))
      .load(pages.get(position_).getIconUrl())
      .listener(new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          holder.binding.layoutAlert.txtAlert.setVisibility(pages.get(position_).isNew() ? View.VISIBLE : View.GONE);
          return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          return false;
        }
      })
      .into(holder.binding.appImage);

    }else {
      holder.binding.appImage.setImageBitmap(null);

      final int position_ = position - pages.size() - subscriptions.size();
      Glide.with(RunningApp.getApp())
      .applyDefaultRequestOptions(new RequestOptions().placeholder(0))
      .load(items.get(position_).getImage())
      .listener(new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          holder.binding.layoutAlert.txtAlert.setVisibility(items.get(position_).isNew() ? View.VISIBLE : View.GONE);
          return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          return false;
        }
      })
      .into(holder.binding.appImage);

    }
    // Alpha runs from 0 to 255, so the selected tile is nearly opaque and the others are well
    // faded.
    holder.binding.appImage.setImageAlpha(position == selectedItemPosition ? 250 : 100);
  }

  @Override
  public int getItemCount() {
   // The sum matches the three ranges into which onBindViewHolder splits positions.
   return pages.size() + items.size() + subscriptions.size();
  }

  void setSelectedItemPosition(int selectedItemPosition) {
    this.selectedItemPosition = selectedItemPosition;
    // Rebinds every tile, so the old selection fades and the new one brightens.
    notifyDataSetChanged();
  }

  public interface OnItemSelectedListener {
    /**
     * newPosition is the tapped adapter position and oldPosition is the selection just before the
     * tap.
     */
    void onItemSelected(int newPosition, int oldPosition);
  }

  class AppViewHolder extends RecyclerView.ViewHolder {
    final LayoutMoreAppsItemBinding binding;

    AppViewHolder(LayoutMoreAppsItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;

      binding.getRoot().setOnClickListener(view -> {
        // Only the tapped tile brightens at once; the previously selected tile keeps its alpha
        // until it is rebound.
        binding.appImage.setImageAlpha(250);

        LogService.log(TAG, "Item clicked at position " + getAdapterPosition());
        if (onItemSelectedListener != null) {
          // The listener sees the old selection before it is overwritten, and the selection
          // changes only when a listener is set.
          onItemSelectedListener.onItemSelected(getAdapterPosition(), selectedItemPosition);
          selectedItemPosition = getAdapterPosition();
        }
      });
    }
  }
}
