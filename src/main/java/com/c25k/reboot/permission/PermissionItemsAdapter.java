/*
 * Renders a list of PermissionItem entries as two kinds of rows: header rows (view type 0) that
 * show only a description, and permission rows with a title, an expandable detail panel and an
 * enable toggle. getItemViewType reads each item's own view type, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder fills it from the item at that position. The one state
 * shared across rows is extendedItemPosition, which names at most one expanded row; tapping a
 * row's expand arrow rewrites it and rebinds every row. The toggle flips its own look and then
 * reports through ItemSelectedListener.onChangePermission.
 */
package com.c25k.reboot.permission;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.consentmanagement.CompanyItem;
import com.c25k.reboot.databinding.ItemPermissionHeaderBinding;
import com.c25k.reboot.databinding.ItemPermissionParentBinding;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.utils.PermissionUtils;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;

import java.util.ArrayList;

public class PermissionItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity baseActivity;
    private ArrayList<PermissionItem> permissionItems;
    private ItemSelectedListener itemSelectedListener;
    /**
     * Sentinel for "no row expanded"; -1 can never equal an adapter position, since positions
     * start at 0.
     */
    private int NO_EXPENDED_ITEM = -1;
    /**
     * Position of the single row whose child panel is shown; starts at the sentinel, so every row
     * binds collapsed at first.
     */
    private int extendedItemPosition = NO_EXPENDED_ITEM;

    /**
     * The list is kept by reference, so later changes to it are read on the next bind or count.
     */
    public PermissionItemsAdapter(BaseActivity baseActivity, ArrayList<PermissionItem> permissionItems, ItemSelectedListener itemSelectedListener) {
        this.baseActivity = baseActivity;
        this.permissionItems = permissionItems;
        this.itemSelectedListener = itemSelectedListener;
    }

    /**
     * Callbacks for the hosting screen; onChangePermission fires after the toggle on a permission
     * row flips.
     */
    public interface ItemSelectedListener {
        void onChangePermission();
        void onItemSelected(int position);
    }

    //  It selects which layout to render based on the data type from the model and returns the layout as viewType
    @Override
    public int getItemViewType(int position) {
        // With a null or empty list there are no positions to ask about, so the guard only shields
        // the list access and falls back to the default type 0.
        if (this.permissionItems != null && this.permissionItems.size() > 0) {
            return permissionItems.get(position).getViewType();
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any non-zero view type gets the permission row layout; only 0 gets the header layout,
        // and onBindViewHolder's casts depend on this same split.
        if (viewType != 0) {
            ItemPermissionParentBinding itemPermissionParentBinding = ItemPermissionParentBinding.inflate(inflater, parent, false);
            return new PermissionViewHolder(itemPermissionParentBinding);
        } else {
            ItemPermissionHeaderBinding itemPermissionHeaderBinding = ItemPermissionHeaderBinding.inflate(inflater, parent, false);
            return new PermissionHeaderViewHolder(itemPermissionHeaderBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PermissionItem item = permissionItems.get(position);
        if (getItemViewType(position) != 0) {
            final PermissionViewHolder permissionViewHolder = (PermissionViewHolder) holder;
            if (item != null) {
                // Visibility is set both ways on every bind, so a recycled holder that was
                // expanded for another row is reset to GONE.
                permissionViewHolder.layoutPermissionChild.setVisibility(position == extendedItemPosition ? View.VISIBLE : View.GONE);
                permissionViewHolder.txtViewItemTitle.setText(item.getMainTitle());
                permissionViewHolder.txtViewPermissionName.setText(item.getSubTitle());
                permissionViewHolder.txtViewPermissionDescription.setText(item.getDescription());
                // getIcon() is used as a drawable resource id.
                permissionViewHolder.imgBtnPermissionLogo.setImageResource(item.getIcon());
                permissionViewHolder.imgViewExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        v.setSelected(!v.isSelected());
                        // If this row is open, the tap collapses everything (-1); otherwise this
                        // row becomes the expanded one and any other closes. Example: row 3 open,
                        // tap row 5 gives 5; tap row 5 again gives -1. The position is the one
                        // captured when this listener was set, and each bind sets a fresh
                        // listener.
                        extendedItemPosition = permissionViewHolder.layoutPermissionChild.getVisibility() == View.VISIBLE ? NO_EXPENDED_ITEM : position;
                        // A full rebind is needed so the previously expanded row, which may be
                        // elsewhere on screen, is rebound as GONE.
                        notifyDataSetChanged();
                    }
                });

                permissionViewHolder.imgViewEnableResult.setEnabled(true);
                // Both the label and the toggle start from the fine-location grant, whatever
                // permission the item describes, so each permission row shows the same initial
                // state.
                permissionViewHolder.txtViewEnable.setSelected(PermissionUtils.isPermissionGranted(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION));
                permissionViewHolder.imgViewEnableResult.setSelected(PermissionUtils.isPermissionGranted(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION));


                permissionViewHolder.imgViewEnableResult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips only the on-screen state; the label follows it and is enabled only
                        // while the toggle is selected, and any real permission work is left to
                        // the listener.
                        permissionViewHolder.imgViewEnableResult.setSelected(!permissionViewHolder.imgViewEnableResult.isSelected());
                        permissionViewHolder.txtViewEnable.setSelected(permissionViewHolder.imgViewEnableResult.isSelected());
                        permissionViewHolder.txtViewEnable.setEnabled(permissionViewHolder.imgViewEnableResult.isSelected());
                        if (itemSelectedListener != null)
                            itemSelectedListener.onChangePermission();
                    }
                });
            }
        } else {
            // Header rows show just the item's description; the item is not null-checked on this
            // path.
            PermissionHeaderViewHolder h = (PermissionHeaderViewHolder) holder;
            h.binding.txtViewPermissionDescription.setText(item.getDescription());
        }
    }

    /**
     * Shows a company logo: a non-empty icon string is loaded by Glide, else a positive drawable
     * id is set directly, else the view is hidden. It is made visible first so a view hidden on an
     * earlier use can reappear.
     */
    private void loadCompanyLogo(CompanyItem company, ImageView imgBtnCompanyLogo) {
        imgBtnCompanyLogo.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(company.getIcon())) {
            // Glide is given the application object, so the load follows the app's lifecycle
            // rather than the activity's.
            Glide.with(RunningApp.getApp()).
                    applyDefaultRequestOptions(new RequestOptions().placeholder(0)).
                            load(company.getIcon()).into(imgBtnCompanyLogo);
        } else if (company.getIconDrawable() > 0) {
            imgBtnCompanyLogo.setImageResource(company.getIconDrawable());
        } else {
            imgBtnCompanyLogo.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing for an empty url or a null activity; otherwise asks for confirmation, and only
     * the positive button opens the link.
     */
    private void openCompanyTerms(String url) {

        if (!TextUtils.isEmpty(url))
            if (baseActivity != null) {
                SimpleAlertDialogBuilder.showAlertDialog(
                        baseActivity,
                        RunningApp.getApp().getString(R.string.text_warning),
                        RunningApp.getApp().getString(R.string.text_redirecting, baseActivity.getString(R.string.app_name)),
                        RunningApp.getApp().getString(R.string.text_continue),
                        RunningApp.getApp().getString(R.string.text_no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                // The chooser is started only when some installed activity can
                                // handle the VIEW intent, avoiding ActivityNotFoundException when
                                // none can.
                                if (startIntent.resolveActivity(baseActivity.getPackageManager()) != null) {
                                    Intent finalIntent = Intent.createChooser(startIntent, "Open with...");
                                    baseActivity.startActivity(finalIntent);
                                }
                            }

                        }, null);
            }
    }

    /**
     * Formats the title template with the app name and filteringText, then colors the first
     * occurrence of the app name pink; it relies on the formatted text containing the app name,
     * because indexOf gives -1 otherwise.
     */
    private SpannableStringBuilder getFormattedTitle(String filteringText) {
        String fullText = baseActivity.getString(R.string.text_how_app_uses_company, baseActivity.getString(R.string.app_name), filteringText);
        SpannableStringBuilder spannable = new SpannableStringBuilder(fullText);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.colorPink));
        int startIndex = fullText.indexOf(baseActivity.getString(R.string.app_name));
        spannable.setSpan(foregroundSpan, startIndex, startIndex + baseActivity.getString(R.string.app_name).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the guard in getItemViewType.
        return this.permissionItems != null ? this.permissionItems.size() : 0;
    }

    /**
     * Header rows keep the whole binding, since onBindViewHolder reads the description view
     * through it.
     */
    class PermissionHeaderViewHolder extends RecyclerView.ViewHolder {
        private final ItemPermissionHeaderBinding binding;

        PermissionHeaderViewHolder(@NonNull ItemPermissionHeaderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

    /**
     * Sub Items
     */
    class PermissionViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout constraintParentView;
        public final ImageView imgViewExpand;
        public final TextView txtViewItemTitle;
        public final TextView txtViewEnable;
        public final ImageView imgViewEnableResult;
        public final ImageButton imgBtnPermissionLogo;
        public final TextView txtViewPermissionName;
        public final TextView txtViewPermissionDescription;
        public final ConstraintLayout layoutPermissionChild;

        /**
         * The first five views come from the row itself; the last four come from the nested child
         * layout binding, whose root is the panel that expands and collapses.
         */
        PermissionViewHolder(@NonNull ItemPermissionParentBinding itemView) {
            super(itemView.getRoot());
            constraintParentView = itemView.constraintParentView;
            imgViewExpand = itemView.imgViewExpand;
            txtViewItemTitle = itemView.txtViewItemTitle;
            txtViewEnable = itemView.txtViewEnable;
            imgViewEnableResult = itemView.imgViewEnableResult;
            imgBtnPermissionLogo = itemView.layoutPermissionChild.imgBtnPermissionLogo;
            txtViewPermissionName = itemView.layoutPermissionChild.txtViewPermissionName;
            txtViewPermissionDescription = itemView.layoutPermissionChild.txtViewPermissionDescription;
            layoutPermissionChild = itemView.layoutPermissionChild.getRoot();

        }


    }


}
