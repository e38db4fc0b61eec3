package com.c25k.reboot.share.strategy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A share option's layout, shown in the share screen's layout container and captured into the
 * shared image. ShareActivity sets the boolean argument "isRestored" each time it loads the
 * fragment.
 */
public abstract class ShareLayoutFragment extends Fragment {

    public static final String KEY_IS_RESTORED = "isRestored";

    /**
     * True when the fragment is loaded again to restore the previous option after another option
     * failed, rather than picked by the user.
     */
    protected boolean isRestored() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean(KEY_IS_RESTORED, false);
    }

    /**
     * Called when the user taps the option that is already shown. Does nothing by default.
     */
    public void onOptionReselected() {
    }

    /**
     * Gets the layout ready to be captured and then calls listener.onPrepared(). By default the
     * layout is ready as it is.
     */
    public void onPrepareForShare(OnShareLayoutPrepareListener listener) {
        if (listener != null) {
            listener.onPrepared();
        }
    }

    public interface OnShareLayoutPrepareListener {
        void onPrepared();
    }
}
