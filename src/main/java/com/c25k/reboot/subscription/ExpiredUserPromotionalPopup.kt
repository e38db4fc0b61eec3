/*
 * Shows a full-screen promotional dialog for one offer and passes a tap on its view button to a
 * purchase callback. Callers create it with getInstance, then call setData and assign
 * onStartPurchaseFlow before showing it, because onViewCreated reads both. If no data was set, the
 * dialog dismisses itself at once. It also watches the app unlock state and closes when a
 * subscription appears. Every close path uses state-loss-tolerant dismissal.
 */
package com.c25k.reboot.subscription

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.c25k.reboot.R
import com.c25k.reboot.databinding.DialogFragmentExpiredUserPromotionalPopupBinding
import com.c25k.reboot.subscription.unlocking.AppUnlockStateProvider
import com.c25k.reboot.utils.Utils
import com.zenlabs.subscription.promotions.SubsConfigData
import timber.log.Timber

class ExpiredUserPromotionalPopup : DialogFragment() {

    /**
     * Called with the object passed to setData when the view button is tapped; while null, a tap
     * only writes a log line.
     */
    var onStartPurchaseFlow: ((SubsConfigData) -> Unit)? = null
    private lateinit var binding: DialogFragmentExpiredUserPromotionalPopupBinding
    private var subsConfigData: SubsConfigData? = null

    /**
     * Silently does nothing on a destroyed manager, and commits with state loss allowed so a late
     * show does not throw after the host has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed) {
            return
        }

        manager.beginTransaction().apply {
            add(this@ExpiredUserPromotionalPopup, tag)
            commitAllowingStateLoss()
        }
    }

    /**
     * Kept only in a plain field, not in arguments or saved state, so an instance recreated by the
     * framework has no data and dismisses itself in onViewCreated.
     */
    fun setData(subsConfigData: SubsConfigData) {
        this.subsConfigData = subsConfigData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogFragmentExpiredUserPromotionalPopupBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bails out before any view wiring when the fragment is detached or its activity is going
        // away.
        if (!isSafeToContinue()) {
            dismissAllowingStateLoss()
            return
        }

        // Bound to the view lifecycle, so emissions stop once the view is destroyed; the emitted
        // state is ignored and the subscription check is re-run on each change.
        AppUnlockStateProvider.getAppLockStateLiveData().observe(viewLifecycleOwner) { state ->
            if (Utils.hasSubscription() && isSafeToContinue()) {
                dismissAllowingStateLoss()
            }
        }

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.bottomDescription.setOnClickListener { v: View? ->
            dismissAllowingStateLoss()
        }

        // A missing data object makes the whole let block yield null, so the elvis branch closes
        // the dialog.
        subsConfigData?.let {
            val configData: SubsConfigData =
                buildConfigData(it)
            setItem(configData)
            binding.viewBtn.setOnClickListener { v ->
                Timber.i("Start executing the purchase flow for expired user.. $onStartPurchaseFlow")
                // Receives the original object from setData, not the rebuilt configData used for
                // display.
                onStartPurchaseFlow?.invoke(it)
            }
        } ?: dismissAllowingStateLoss()
    }

    /**
     * Copies nine named fields into a new instance; any other property gets whatever the
     * constructor gives it by default.
     */
    private fun buildConfigData(data: SubsConfigData): SubsConfigData {
        val bindData = SubsConfigData(
            position = data.position,
            type = data.type,
            userType = data.userType,
            offerTags = data.offerTags,
            productId = data.productId,
            activePeriods = data.activePeriods,
            buttonTopDescription = data.buttonTopDescription,
            topDescription = data.topDescription,
            buttonMiddleDescription = data.buttonMiddleDescription,
        )
        return bindData
    }

    /**
     * Null fields leave the layout's own text in place; the bottom description is made visible
     * only when present, drawn in white unless another color is passed.
     */
    private fun setItem(data: SubsConfigData, colorForOutsideOfButtonTexts: Int = Color.WHITE) {
        data.bottomDescription?.let {
            binding.bottomDescription.setText(it)
            binding.bottomDescription.setTextColor(colorForOutsideOfButtonTexts)
            binding.bottomDescription.visibility = View.VISIBLE
        }

        data.buttonMiddleDescription?.let {
            binding.buttonMiddleDescription.setText(it)
        }
    }

    /**
     * Returns false when there is no context or activity, or the activity is finishing or
     * destroyed.
     */
    private fun isSafeToContinue(): Boolean {
        if (context == null) {
            return false
        }
        if (activity == null) {
            return false
        }
        if (activity?.isFinishing == true) {
            return false
        }
        if (activity?.isDestroyed == true) {
            return false
        }
        return true
    }

    companion object {
        fun getInstance(): ExpiredUserPromotionalPopup {
            return ExpiredUserPromotionalPopup()
        }
    }
}
