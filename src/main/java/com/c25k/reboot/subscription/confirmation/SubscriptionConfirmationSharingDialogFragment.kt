package com.c25k.reboot.subscription.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.c25k.reboot.R
import com.c25k.reboot.databinding.DialogFragmentSubscriptionConfirmationSharingBinding
import com.google.firebase.auth.FirebaseAuth

/**
 * Follows the purchase confirmation with two pages about subscription sharing: first the unlocked
 * features (normal image), then the other apps the subscription can be shared with (wide image).
 * Continue on the last page runs the sign-in callback; close dismisses without it. Like the
 * confirmation dialog, a fragment recreated by the system has no callback.
 */
class SubscriptionConfirmationSharingDialogFragment(private val onContinueClickListener: (() -> Unit)? = null) : DialogFragment() {

    private lateinit var binding: DialogFragmentSubscriptionConfirmationSharingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentSubscriptionConfirmationSharingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.SubscriptionConfirmationDialogTheme
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }

        showFeaturesPage()
    }

    private fun showFeaturesPage() {
        showImage(ImageType.NORMAL, R.drawable.subscription_confirmation_amped)
        binding.tvDialogTitle.setText(R.string.subscription_confirmation_title_1)
        binding.tvDialogSubtitle.setText(R.string.subscription_confirmation_subtitle_1)
        binding.tvDialogSecondSubtitle.visibility = View.GONE
        binding.btnContinue.setText(R.string.subscription_confirmation_continue)
        binding.btnContinue.setOnClickListener { showSharingPage() }
    }

    private fun showSharingPage() {
        // The sharing page asks a user who is not signed in to sign in.
        val isLoggedIn = FirebaseAuth.getInstance().uid != null

        showImage(ImageType.WIDE, R.drawable.subscription_confirmation_apps)
        binding.tvDialogTitle.setText(R.string.subscription_confirmation_title_2)
        binding.tvDialogSubtitle.setText(R.string.subscription_confirmation_subtitle_2)
        binding.tvDialogSecondSubtitle.visibility = View.VISIBLE
        binding.tvDialogSecondSubtitle.setText(
            if (isLoggedIn) R.string.subscription_confirmation_second_subtitle_2_logged_in
            else R.string.subscription_confirmation_second_subtitle_2_not_logged
        )
        binding.btnContinue.setText(
            if (isLoggedIn) R.string.subscription_confirmation_continue else R.string.subscription_confirmation_sign_in
        )
        binding.btnContinue.setOnClickListener {
            onContinueClickListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    private fun showImage(imageType: ImageType, imageResId: Int) {
        val shown = if (imageType == ImageType.WIDE) binding.ivDialogImageWide else binding.ivDialogImage
        val hidden = if (imageType == ImageType.WIDE) binding.ivDialogImage else binding.ivDialogImageWide
        shown.setImageResource(imageResId)
        shown.visibility = View.VISIBLE
        hidden.visibility = View.GONE
    }
}
