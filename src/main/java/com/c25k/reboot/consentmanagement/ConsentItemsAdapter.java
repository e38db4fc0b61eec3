/*
 * Feeds a RecyclerView with three kinds of rows built from a list of CompanyItem entries: a
 * header, consent rows for companies and permission rows. Each item's getViewType picks the layout
 * in onCreateViewHolder. onBindViewHolder then fills the row from the item, the skin text colour,
 * the stored consent value in ConsentItemsBuilder and the fine location permission state. One
 * expanded row is tracked in extendedItemPosition, and every toggle sets it and calls
 * notifyDataSetChanged so all rows rebind. Consent choices are written to the item and to
 * ConsentItemsBuilder, and taps are reported to ItemSelectedListener.
 */
package com.c25k.reboot.consentmanagement;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.c25k.reboot.databinding.ItemConsentNoticeHeaderBinding;
import com.c25k.reboot.databinding.ItemConsentNoticeParentBinding;
import com.c25k.reboot.databinding.ItemPermissionParentBinding;
import com.c25k.reboot.home.BaseActivity;
import com.c25k.reboot.utils.LogService;
import com.c25k.reboot.utils.PermissionUtils;
import com.c25k.reboot.view.SimpleAlertDialogBuilder;

import java.util.ArrayList;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class ConsentItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final String TAG = ConsentItemsAdapter.class.getSimpleName();
	/**
	 * Row kinds are compared with CompanyItem.getViewType. 0 is also what the base adapter returns
	 * from getItemViewType by default, so that fallback maps to the header layout.
	 */
	private static final int VIEW_TYPE_HEADER = 0;
	private static final int VIEW_TYPE_CONSENT = 1;
	private static final int VIEW_TYPE_PERMISSION = 2;

	private BaseActivity baseActivity;
	private ItemSelectedListener itemSelectedListener;
	/**
	 * Marker value meaning that no row is expanded.
	 */
	private int NO_EXTENDED_ITEM = -1;
	/**
	 * Adapter position of the only row whose details are shown. Each bind compares its own
	 * position with this value, so at most one row is expanded at a time.
	 */
	private int extendedItemPosition = NO_EXTENDED_ITEM;


	/**
	 * Backing list whose order fixes each row's position; refreshData replaces it as a whole.
	 */
	private ArrayList<CompanyItem> companyItems;

	ConsentItemsAdapter(BaseActivity baseActivity, ArrayList<CompanyItem> companyItems, ItemSelectedListener itemSelectedListener) {
		this.baseActivity = baseActivity;
		this.companyItems = companyItems;
		this.itemSelectedListener = itemSelectedListener;
	}

	/**
	 * Inflates the binding for the requested type. Any type other than consent or permission,
	 * including 0, gets the header layout.
	 */
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		if (viewType == VIEW_TYPE_CONSENT) {
			ItemConsentNoticeParentBinding binding = ItemConsentNoticeParentBinding.inflate(inflater, parent, false);
			return new ConsentViewHolder(binding);
		} else if (viewType == VIEW_TYPE_PERMISSION) {
			ItemPermissionParentBinding binding = ItemPermissionParentBinding.inflate(inflater, parent, false);
			return new PermissionViewHolder(binding);
		} else {
			ItemConsentNoticeHeaderBinding binding = ItemConsentNoticeHeaderBinding.inflate(inflater, parent, false);
			return new ConsentHeaderViewHolder(binding);
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
		// Every position, the header's included, is looked up in the list, so the header is itself
		// a CompanyItem entry whose view type selects the header layout.
		CompanyItem companyItem = companyItems.get(position);
		LogService.log(TAG, companyItem.toString());
		switch (getItemViewType(position)) {
			case VIEW_TYPE_PERMISSION:
				LogService.log("LOCATION_SET", "RELOADED --------------------------------- " + PermissionUtils.isPermissionGranted(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION));
				final PermissionViewHolder holderPermission = (PermissionViewHolder) holder;
				// The details are visible only when this position is the one stored in
				// extendedItemPosition.
				holderPermission.layoutPermissionChild.setVisibility(position == extendedItemPosition ? VISIBLE : GONE);
				holderPermission.txtViewItemTitle.setText(companyItem.getName());
				holderPermission.txtViewItemTitle.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
				holderPermission.txtViewPermissionName.setText(companyItem.getTitle());
				holderPermission.txtViewPermissionName.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
				holderPermission.txtViewPermissionDescription.setText(companyItem.getDescription());
				holderPermission.txtViewPermissionDescription.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
				holderPermission.imgBtnPermissionLogo.setImageResource(companyItem.getIconDrawable());
				holderPermission.imgViewExpand.setSelected(position == extendedItemPosition);
				holderPermission.imgViewExpand.setOnClickListener(v -> {
					v.setSelected(!v.isSelected());
					// If the details are visible now, this tap stores NO_EXTENDED_ITEM and
					// collapses them; otherwise this row becomes the expanded one. Example: row 3
					// is expanded and row 5's arrow is tapped, so 5 is stored and row 3 closes on
					// the full rebind.
					extendedItemPosition = holderPermission.layoutPermissionChild.getVisibility() == VISIBLE ? NO_EXTENDED_ITEM : position;
					notifyDataSetChanged();
				});
				holderPermission.imgViewEnableResult.setEnabled(true);
				// Granted state always comes from ACCESS_FINE_LOCATION, whatever the item
				// describes. It is read on every bind, so any rebind picks up a changed
				// permission.
				boolean granted = PermissionUtils.isPermissionGranted(baseActivity, Manifest.permission.ACCESS_FINE_LOCATION);
				holderPermission.txtViewEnable.setSelected(granted);
				// Pink text when granted, gray otherwise.
				holderPermission.txtViewEnable.setTextColor(ContextCompat.getColor(RunningApp.getApp(), granted ? R.color.colorPink : android.R.color.darker_gray));
				holderPermission.imgViewEnableResult.setSelected(granted);
				// Tapping the row body toggles by comparing against the stored position rather
				// than the visibility. It reports the selection to the listener before the rebind.
				holderPermission.constraintParentView.setOnClickListener(v -> {
					holderPermission.imgViewExpand.setSelected(!holderPermission.imgViewExpand.isSelected());
					if (itemSelectedListener != null) {
						itemSelectedListener.onItemSelected(position);
					}
					v.setSelected(!v.isSelected());

					extendedItemPosition = extendedItemPosition == position ? NO_EXTENDED_ITEM : position;
					notifyDataSetChanged();

				});
				// The icon and its label both go through handleEnablePermission with the bind-time
				// position and the item id; nothing else happens here.
				holderPermission.imgViewEnableResult.setOnClickListener(v -> handleEnablePermission(position, companyItem.getId()));
				holderPermission.txtViewEnable.setOnClickListener(v -> handleEnablePermission(position, companyItem.getId()));
				break;
			case VIEW_TYPE_CONSENT:
				final ConsentViewHolder holderConsent = (ConsentViewHolder) holder;
				holderConsent.layoutConsentChild.setVisibility(position == extendedItemPosition ? VISIBLE : GONE);
				holderConsent.imgViewExpand.setSelected(position == extendedItemPosition);
				holderConsent.txtViewItemTitle.setText(getFormattedTitle(companyItem.getName()));
				holderConsent.txtViewItemTitle.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
				// Any stored value other than -1 counts as a recorded choice and selects the
				// result icon. The enabled state then shows whether that choice was acceptance.
				holderConsent.imgViewAcceptResult.setSelected(ConsentItemsBuilder.getValue(companyItem.getId()) != -1);
				holderConsent.imgViewAcceptResult.setEnabled(companyItem.isAcceptValue());
				holderConsent.txtViewAccepted.setEnabled(holderConsent.imgViewAcceptResult.isSelected());
				loadCompanyLogo(companyItem, holderConsent.imgBtnCompanyLogo);
				holderConsent.txtViewCompanyUsageDescription.setText(companyItem.getDescription());
				holderConsent.txtViewCompanyUsageDescription.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
				boolean accepted = false;
				if (ConsentItemsBuilder.getValue(companyItem.getId()) != -1) {
					accepted = true;
				}
				// The two boxes cover three states. With no recorded choice both are unchecked; a
				// recorded choice with acceptValue true checks OK, and one with acceptValue false
				// checks No thanks. Example: getValue gives something other than -1 and
				// acceptValue is false, so accepted is true, OK is false and the No thanks
				// expression yields true.
				holderConsent.checkBoxOk.setChecked(accepted && companyItem.isAcceptValue());
				holderConsent.checkBoxNoThanks.setChecked(!accepted || companyItem.isAcceptValue() ? false : true);
				// The terms line appears only when a terms URL exists. Taps go through
				// openCompanyTerms, which asks for confirmation first.
				if (!TextUtils.isEmpty(companyItem.getTermsUrl())) {
					holderConsent.txtViewCompanyTerms.setVisibility(VISIBLE);
					holderConsent.txtViewCompanyTerms.setText(baseActivity.getString(R.string.text_terms, companyItem.getName()));
					Linkify.addLinks(holderConsent.txtViewCompanyTerms, Linkify.ALL);
					holderConsent.txtViewCompanyTerms.setOnClickListener(v -> openCompanyTerms(companyItem.getTermsUrl()));
				} else {
					holderConsent.txtViewCompanyTerms.setVisibility(GONE);
				}
				holderConsent.constraintParentView.setOnClickListener(v -> {
					holderConsent.imgViewExpand.setSelected(!holderConsent.imgViewExpand.isSelected());
					if (itemSelectedListener != null) {
						itemSelectedListener.onItemSelected(position);
					}
					v.setSelected(!v.isSelected());
					extendedItemPosition = extendedItemPosition == position ? NO_EXTENDED_ITEM : position;
					notifyDataSetChanged();
				});
				// Choosing OK keeps No thanks opposite and marks the icon as having a choice. It
				// stores the flag on the item and persists it, then reports the position to the
				// listener.
				holderConsent.checkBoxOk.setOnClickListener(v -> {
					holderConsent.checkBoxNoThanks.setChecked(!holderConsent.checkBoxOk.isChecked());
					holderConsent.imgViewAcceptResult.setSelected(true);
					holderConsent.imgViewAcceptResult.setEnabled(holderConsent.checkBoxOk.isChecked());
					companyItem.setAcceptValue(holderConsent.checkBoxOk.isChecked());
					ConsentItemsBuilder.saveValue(companyItem.getId(), holderConsent.checkBoxOk.isChecked());
					if (itemSelectedListener != null) {
						itemSelectedListener.onItemSelected(position);
					}
				});
				// Mirror of the OK handler: the saved value is the negation of No thanks, so
				// checking it stores false.
				holderConsent.checkBoxNoThanks.setOnClickListener(v -> {
					holderConsent.checkBoxOk.setChecked(!holderConsent.checkBoxNoThanks.isChecked());
					holderConsent.imgViewAcceptResult.setSelected(true);
					holderConsent.imgViewAcceptResult.setEnabled(!holderConsent.checkBoxNoThanks.isChecked());
					companyItem.setAcceptValue(!holderConsent.checkBoxNoThanks.isChecked());
					ConsentItemsBuilder.saveValue(companyItem.getId(), !holderConsent.checkBoxNoThanks.isChecked());
					if (itemSelectedListener != null) {
						itemSelectedListener.onItemSelected(position);
					}
				});
				break;
			// The header row only takes the skin text colour; its text comes from its layout.
			case VIEW_TYPE_HEADER:
				ConsentHeaderViewHolder consentHeaderViewHolder = (ConsentHeaderViewHolder) holder;
				consentHeaderViewHolder.txtViewConsentNoticeDescription.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
				break;
		}
	}

	/**
	 * Forwards only when a listener was given; with a null listener the enable controls do
	 * nothing.
	 */
	private void handleEnablePermission(int position, String itemId) {
		if (itemSelectedListener != null) {
			itemSelectedListener.onChangePermission(position, itemId);
		}
	}

	/**
	 * Clears any Glide request still attached to the recycled view first, so a logo from the row
	 * bound there before cannot arrive later. A remote icon URL wins, then a drawable resource id
	 * above 0; with neither, the logo is hidden. Visibility is reset up front because an earlier
	 * bind may have hidden it.
	 */
	private void loadCompanyLogo(CompanyItem companyItem, ImageView imgView) {
		imgView.setVisibility(VISIBLE);
		Glide.with(RunningApp.getApp()).clear(imgView);
		if (!TextUtils.isEmpty(companyItem.getIcon())) {
			// Passes resource id 0 as the placeholder for this request.
			Glide.with(RunningApp.getApp())
					.applyDefaultRequestOptions(new RequestOptions().placeholder(0))
					.load(companyItem.getIcon()).into(imgView);
		} else if (companyItem.getIconDrawable() > 0) {
			imgView.setImageResource(companyItem.getIconDrawable());
		} else {
			imgView.setVisibility(GONE);
		}
	}

	/**
	 * Does nothing for an empty URL or a null activity. Otherwise it asks the user to confirm
	 * leaving the app, and only the positive button has a handler.
	 */
	private void openCompanyTerms(String termsUrl) {
		if (!TextUtils.isEmpty(termsUrl) && baseActivity != null) {
			SimpleAlertDialogBuilder.showAlertDialog(baseActivity,
					RunningApp.getApp().getString(R.string.text_warning),
					RunningApp.getApp().getString(R.string.text_redirecting, baseActivity.getString(R.string.app_name)),
					RunningApp.getApp().getString(R.string.text_continue),
					RunningApp.getApp().getString(R.string.text_no),
					(dialog, which) -> {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl));
						// The chooser is started only if some activity can view the URI; if none
						// can, the tap ends silently.
						if (browserIntent.resolveActivity(baseActivity.getPackageManager()) != null) {
							Intent chooser = Intent.createChooser(browserIntent, "Open with...");
							baseActivity.startActivity(chooser);
						}
					},null);
		}
	}

	/**
	 * Builds the title from a string resource that takes the app name and the company name, then
	 * colours the first occurrence of the app name pink. Example: if the text comes out as "How X
	 * uses Y" and the app name is "X", start is 4 and the span covers 4 to 5.
	 */
	@NonNull
	private SpannableStringBuilder getFormattedTitle(String productName) {
		String string = baseActivity.getString(R.string.text_how_app_uses_company, baseActivity.getString(R.string.app_name), productName);
		SpannableStringBuilder str = new SpannableStringBuilder(string);
		ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.colorPink));
		int start = string.indexOf(baseActivity.getString(R.string.app_name));
		str.setSpan(foregroundSpan, start, start + baseActivity.getString(R.string.app_name).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return str;
	}

	/**
	 * Swaps the whole list and rebinds. extendedItemPosition is kept, so the same position stays
	 * expanded in the new list.
	 */
	void refreshData(ArrayList<CompanyItem> companyItems) {
		this.companyItems = companyItems;
		notifyDataSetChanged();
	}

	/**
	 * Reads each row's type from its item. With a null or empty list it falls back to the base
	 * value, which matches the header type.
	 */
	@Override
	public int getItemViewType(int position) {
		if (companyItems != null && !companyItems.isEmpty()) {
			return companyItems.get(position).getViewType();
		}
		return super.getItemViewType(position);
	}

	@Override
	public int getItemCount() {
		return companyItems != null ? companyItems.size() : 0;
	}

	/**
	 * Sets the accept flag on every item, header and permission entries included. It then persists
	 * acceptance of all in one call and rebinds so the checkboxes follow.
	 */
	void acceptAll() {
		for (CompanyItem item : companyItems) {
			item.setAcceptValue(true);
		}
		ConsentItemsBuilder.saveAcceptAll();
		notifyDataSetChanged();
	}

	/**
	 * Only consent rows with a non-empty id are checked, and the first one not accepted returns
	 * false. Header, permission and id-less items are ignored, so an empty list returns true.
	 */
	boolean isEverythingAccepted() {
		for (CompanyItem item : companyItems) {
			if (!TextUtils.isEmpty(item.getId())) {
				if (!item.isAcceptValue() && item.getViewType() == VIEW_TYPE_CONSENT) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Callbacks for row selection and permission taps. The position passed is the adapter position
	 * captured when the row was bound.
	 */
	public interface ItemSelectedListener {
		void onChangePermission(int position, String item);

		void onItemSelected(int position);
	}

	/**
	 * Views of a permission row. The detail views come from the nested child binding, whose root
	 * is what is shown or hidden on expand.
	 */
	class PermissionViewHolder extends RecyclerView.ViewHolder {
		public final ConstraintLayout constraintParentView;
		public final ImageView imgViewExpand;
		public final TextView txtViewItemTitle;
		public final TextView txtViewEnable;
		public final ImageView imgViewEnableResult;
		public final ConstraintLayout layoutPermissionChild;
		public final ImageButton imgBtnPermissionLogo;
		public final TextView txtViewPermissionName;
		public final TextView txtViewPermissionDescription;

		PermissionViewHolder(ItemPermissionParentBinding binding) {
			super(binding.getRoot());
			constraintParentView = binding.constraintParentView;
			imgViewExpand = binding.imgViewExpand;
			txtViewItemTitle = binding.txtViewItemTitle;
			txtViewEnable = binding.txtViewEnable;
			imgViewEnableResult = binding.imgViewEnableResult;
			imgBtnPermissionLogo = binding.layoutPermissionChild.imgBtnPermissionLogo;
			txtViewPermissionName = binding.layoutPermissionChild.txtViewPermissionName;
			txtViewPermissionDescription = binding.layoutPermissionChild.txtViewPermissionDescription;
			layoutPermissionChild = binding.layoutPermissionChild.getRoot();
		}
	}

	/**
	 * Views of a consent row. The logo, description, terms and both checkboxes live in the nested
	 * child binding, whose root is toggled on expand.
	 */
	class ConsentViewHolder extends RecyclerView.ViewHolder {
		public final ConstraintLayout constraintParentView;
		public final ImageView imgViewExpand;
		public final TextView txtViewItemTitle;
		public final TextView txtViewAccepted;
		public final ImageView imgViewAcceptResult;
		public final ConstraintLayout layoutConsentChild;
		public final ImageButton imgBtnCompanyLogo;
		public final TextView txtViewCompanyUsageDescription;
		public final CheckBox checkBoxOk;
		public final CheckBox checkBoxNoThanks;
		public final TextView txtViewCompanyTerms;

		ConsentViewHolder(ItemConsentNoticeParentBinding binding) {
			super(binding.getRoot());
			constraintParentView = binding.constraintParentView;
			imgViewExpand = binding.imgViewExpand;
			txtViewItemTitle = binding.txtViewItemTitle;
			txtViewAccepted = binding.txtViewAccepted;
			imgViewAcceptResult = binding.imgViewAcceptResult;
			imgBtnCompanyLogo = binding.layoutConsentChild.imgBtnCompanyLogo;
			txtViewCompanyUsageDescription = binding.layoutConsentChild.txtViewCompanyUsageDescription;
			txtViewCompanyTerms = binding.layoutConsentChild.txtViewCompanyTerms;
			checkBoxOk = binding.layoutConsentChild.checkBoxOk;
			checkBoxNoThanks = binding.layoutConsentChild.checkBoxNoThanks;
			layoutConsentChild = binding.layoutConsentChild.getRoot();
		}
	}

	/**
	 * Holds only the description text of the header row, which is recoloured on bind.
	 */
	class ConsentHeaderViewHolder extends RecyclerView.ViewHolder {
		private final TextView txtViewConsentNoticeDescription;

		ConsentHeaderViewHolder(ItemConsentNoticeHeaderBinding binding) {
			super(binding.getRoot());
			txtViewConsentNoticeDescription = binding.txtViewConsentNoticeDescription;
		}
	}
}
