/*
 * Shows a full-screen confirmation dialog that starts a frame-by-frame check icon animation and a
 * second view animation. Tapping the got-it button adds the sharing dialog fragment, handing it
 * the same sign-in callback, and then dismisses this dialog. The callback arrives through the
 * constructor and is never stored in arguments.
 */
package com.c25k.reboot.subscription.confirmation

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.c25k.reboot.R
import com.c25k.reboot.databinding.DialogFragmentSubscriptionConfirmationBinding

class SubscriptionConfirmationDialogFragment(private val onSubscriptionSignInClickListener: (() -> Unit)? = null) : DialogFragment() {

    private lateinit var binding: DialogFragmentSubscriptionConfirmationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentSubscriptionConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Supplies the dialog theme through getTheme instead of calling setStyle in onCreate.
     */
    override fun getTheme(): Int {
        return R.style.SubscriptionConfirmationDialogTheme
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog window exists by then; it stretches the window to
        // fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        playAnimations()

        binding.btnGotIt.setOnClickListener {
            // The sharing dialog is added to the activity's manager first, so it stays up after
            // this dialog goes away.
            openSubscriptionConfirmationSharingDialogs()
            dismissAllowingStateLoss()
        }
    }

    private fun playAnimations() {
        // The resource must be an animation-list drawable, otherwise this cast throws; it is set
        // as the background before start is called.
        val checkIconAnimationDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.subscription_confirmation_check_icon_animation) as AnimationDrawable
        binding.ivCheckIcon.background = checkIconAnimationDrawable
        checkIconAnimationDrawable.start()

        binding.animationView.playAnimation()
    }

    private fun openSubscriptionConfirmationSharingDialogs() {
        // If the fragment is no longer attached to an activity, no sharing dialog is shown.
        activity?.supportFragmentManager?.let { fragmentManager ->
            SubscriptionConfirmationSharingDialogFragment(onSubscriptionSignInClickListener).let {
                fragmentManager.beginTransaction().add(it, "").commitAllowingStateLoss()
            }
        }
    }
}
