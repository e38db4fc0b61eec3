/*
 * Renders a list of SettingsItem rows in a RecyclerView and reports taps to one
 * OnItemClickListener. Each bind reads the item at its position, draws the icon, title and skin
 * colours, then picks one accessory by item type: an alert badge, a toggle or unit image, or a
 * reset button. Switch rows flip the item's enabled flag themselves before reporting it, while
 * other rows report the item unchanged. The adapter holds the caller's list reference rather than
 * a copy and swaps it through updateData.
 */
package com.c25k.reboot.settings.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.databinding.ItemSettingsBinding;
import com.c25k.reboot.music.workout.SoundPoolManager;
import com.c25k.reboot.settings.model.SettingsItem;
import com.c25k.reboot.settings.utils.SettingsDataFactory.Position;
import com.c25k.reboot.settings.utils.SettingsDataFactory.Type;

import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.Holder> {
    /**
     * Backing list shared with the caller; may be null, which getItemCount treats as zero rows.
     */
    private ArrayList<SettingsItem> settingsItems;
    /**
     * Receives row, switch and reset taps; stays null until setItemClickListener is called, and
     * the row and reset handlers then do nothing.
     */
    private OnItemClickListener itemClickListener;


    public SettingsAdapter(ArrayList<SettingsItem> settingsList) {
        this.settingsItems = settingsList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemSettingsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final SettingsItem settingsItem = settingsItems.get(position);
        if (settingsItem != null) {
            holder.binding.imgViewSettingsIcon.setImageDrawable(ContextCompat.getDrawable(RunningApp.getApp(), settingsItem.getIcon()));
            holder.binding.imgViewSettingsIcon.setColorFilter(ContextCompat.getColor(RunningApp.getApp(), R.color.colorPink));
            holder.binding.txtViewSettingsTitle.setText(settingsItem.getTitle());
            holder.binding.txtViewSettingsTitle.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
            holder.binding.root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Restores the holder's shared row listener first, because a recycled holder may still
            // carry the toggle lambda set while it showed a switch row.
            holder.itemView.setOnClickListener(holder.rowClickListener);
            // Defaults: the badge keeps its space when hidden (INVISIBLE), while the switch and
            // reset button take none (GONE). Each case below turns on only its own widget, and
            // PROMO or unknown types show none.
            int alertVisibility = View.INVISIBLE, switchVisibility = View.GONE, resetVisibility = View.GONE;
            switch (settingsItem.getType()) {
                case Type.SIMPLE:
                    // The badge shows only for a positive count, e.g. 3 shows "3" and 0 hides it.
                    // Its text is set either way.
                    alertVisibility = settingsItem.getAlertNumber() > 0 ? View.VISIBLE : View.INVISIBLE;
                    holder.binding.txtViewSettingsAlert.setText(String.valueOf(settingsItem.getAlertNumber()));
                    break;
                case Type.SWITCH:
                    switchVisibility = View.VISIBLE;
                    // The unit row uses enabled to mean miles and disabled to mean kilometres,
                    // drawn as the mile or km image.
                    if (settingsItem.getPosition() == Position.UNIT) {
                        if (settingsItem.isEnabled()) {
                            holder.binding.switchSettings.setImageResource(R.drawable.mile_on);
                        } else {
                            holder.binding.switchSettings.setImageResource(R.drawable.km_on);
                        }
                        // Replaces the row listener: a tap flips the flag and image at once, then
                        // hands the already-changed item to the listener, without the click sound
                        // the row listener plays.
                        holder.itemView.setOnClickListener(v -> {
                            if (settingsItem.isEnabled()) {
                                settingsItem.setEnabled(false);
                                holder.binding.switchSettings.setImageResource(R.drawable.km_on);
                            } else {
                                settingsItem.setEnabled(true);
                                holder.binding.switchSettings.setImageResource(R.drawable.mile_on);
                            }
                            itemClickListener.onItemSelected(settingsItem);
                        });
                    } else {
                        if (settingsItem.isEnabled()) {
                            holder.binding.switchSettings.setImageResource(R.drawable.toggle_on);
                        } else {
                            holder.binding.switchSettings.setImageResource(R.drawable.toggle_off);
                        }
                        // Same toggle flow for ordinary switches, using the on/off images.
                        holder.itemView.setOnClickListener(v -> {
                            if (settingsItem.isEnabled()) {
                                settingsItem.setEnabled(false);
                                holder.binding.switchSettings.setImageResource(R.drawable.toggle_off);
                            } else {
                                settingsItem.setEnabled(true);
                                holder.binding.switchSettings.setImageResource(R.drawable.toggle_on);
                            }
                            itemClickListener.onItemSelected(settingsItem);
                        });
                    }
                    break;
                case Type.BUTTON:
                    resetVisibility = View.VISIBLE;
                    // Only the reset button gets this handler; the row itself keeps the shared row
                    // listener, so tapping either one reports the same item.
                    holder.binding.btnReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemSelected(settingsItem);
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
            holder.binding.txtViewSettingsAlert.setVisibility(alertVisibility);
            holder.binding.switchSettings.setVisibility(switchVisibility);
            holder.binding.btnReset.setVisibility(resetVisibility);
            // The reset background follows the current skin and is set on every bind, even when
            // the button is hidden.
            holder.binding.btnReset.setBackgroundResource(RunningApp.getApp().getSkinData().getResetButtonDrawable());
        }
    }

    @Override
    public int getItemCount() {
        if (settingsItems != null && settingsItems.size() > 0) {
            return settingsItems.size();
        } else {
            return 0;
        }
    }

    public void setMoreAppsAlert(int number) {
        if (settingsItems != null) {
            // Index 0 is taken to be the more-apps row, which SettingsDataFactory.buildMenu puts
            // first. The whole list is redrawn afterwards.
            settingsItems.get(0).setAlertNumber(number);
            notifyDataSetChanged();
        }
    }

    public void updateData(ArrayList<SettingsItem> settingsList) {
        // Stores the given list itself and redraws every row.
        this.settingsItems = settingsList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemSelected(SettingsItem settingsItem);
    }

    class Holder extends RecyclerView.ViewHolder {
        @NonNull private final ItemSettingsBinding binding;
        /**
         * Built once per holder and reused across binds, so it looks up the item by adapter
         * position at click time instead of capturing one.
         */
        private final View.OnClickListener rowClickListener;

        Holder(@NonNull ItemSettingsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            rowClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The sound plays whenever a listener is set, even if the position check
                        // below then skips the callback.
                        SoundPoolManager.getInstance().playSound();
                        // getAdapterPosition returns -1 while the row is being removed or rebound,
                        // so the bounds check drops those taps.
                        if (getAdapterPosition() >= 0 && getAdapterPosition() < settingsItems.size()) {
                            itemClickListener.onItemSelected(settingsItems.get(getAdapterPosition()));
                        }
                    }
                }
            };
            itemView.setOnClickListener(rowClickListener);
        }
    }
}
