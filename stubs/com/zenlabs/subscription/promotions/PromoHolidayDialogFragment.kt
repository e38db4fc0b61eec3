// Stand-in for the maker's subscription library holiday promotion dialog (com.zenlabs.subscription.promotions.PromoHolidayDialogFragment);
// not the library itself. A plain dialog listing the promotions of the config, with a claim button.
package com.zenlabs.subscription.promotions

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class PromoHolidayDialogFragment : DialogFragment() {

    private var claimListener: (() -> Unit)? = null
    private var parser: SubsConfigParser = DefaultSubsConfigParser

    fun setClaimListener(listener: () -> Unit) {
        claimListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rootKey = requireArguments().getString(ARG_ROOT_KEY, "")
        var promotions = emptyList<String>()
        SubsConfigFetcher.getSubsConfigData(requireContext(), rootKey, parser) { offers ->
            promotions = offers.mapNotNull { it.promotion?.promoDescription }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("Holiday promotion")
            .setMessage(promotions.joinToString("\n"))
            .setPositiveButton("Claim") { _, _ -> claimListener?.invoke() }
            .setNegativeButton("Close", null)
            .create()
    }

    companion object {
        private const val ARG_ROOT_KEY = "root_key"

        fun getInstance(rootKey: String, parser: SubsConfigParser): PromoHolidayDialogFragment =
            PromoHolidayDialogFragment().apply {
                arguments = Bundle().apply { putString(ARG_ROOT_KEY, rootKey) }
                this.parser = parser
            }
    }
}
