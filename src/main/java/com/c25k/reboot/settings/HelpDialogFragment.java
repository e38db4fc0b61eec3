/*
 * Shows the help list as a full-screen dialog. onCreate sets the full-screen style. onCreateView
 * inflates the binding and sets the window animation. onViewCreated colours the views from the app
 * skin, fills the list and makes the back button dismiss the dialog. The list is a SettingsAdapter
 * over SettingsDataFactory.buildHelp(), and taps go to onItemClickListener, which acts on each
 * item's position number.
 */
package com.c25k.reboot.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.c25k.reboot.R;
import com.c25k.reboot.RunningApp;
import com.c25k.reboot.databinding.FragmentHelpDialogBinding;
import com.c25k.reboot.settings.adapters.SettingsAdapter;
import com.c25k.reboot.settings.utils.SettingsDataFactory;
import com.c25k.reboot.settings.utils.SettingsHelper;
import com.c25k.reboot.utils.ActivityNavigationManager;

public class HelpDialogFragment extends DialogFragment {

    private FragmentHelpDialogBinding binding;

    public static HelpDialogFragment newInstance() {
        return new HelpDialogFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be called in onCreate, before the dialog is built, for the full-screen theme to
        // apply to it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHelpDialogBinding.inflate(getLayoutInflater());
        // Dereferences the dialog and its window directly, so this fragment must be shown as a
        // dialog, not embedded as a plain fragment.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.MenuDialogAnimation;

        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both helpers read the binding, so they must run after onCreateView has assigned it.
        setupViewSkin();
        setupData();

        binding.imgViewBack.setOnClickListener(v -> dismiss());
    }


    private void setupViewSkin() {
        binding.getRoot().setBackgroundColor(RunningApp.getApp().getSkinData().getBackgroundColor());
        binding.txtViewHelp.setTextColor(RunningApp.getApp().getSkinData().getTextColor());
    }


    private void setupData() {
        final SettingsAdapter adapter = new SettingsAdapter(SettingsDataFactory.buildHelp());
        binding.recyclerViewHelp.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerViewHelp.setAdapter(adapter);
        adapter.setItemClickListener(onItemClickListener);
    }


    /**
     * Dispatches on the number the item carries, not its row in the list. 6 sends feedback, 27
     * opens the FAQ screen, and any other number or a null item does nothing.
     */
    private final SettingsAdapter.OnItemClickListener onItemClickListener = item -> {
        if (item != null) {
            switch (item.getPosition()) {
                case 6:
                    SettingsHelper.sendFeedback(getContext());
                    break;

                case 27:
                    ActivityNavigationManager.startFaqScreen(getContext());
                    break;

                default:
                    break;
            }
        }
    };

}
