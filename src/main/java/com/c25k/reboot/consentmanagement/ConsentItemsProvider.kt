package com.c25k.reboot.consentmanagement

import android.app.Activity

/**
 * Holds and retrieves the data we need for consent management
 */
object ConsentItemsProvider {
    /**
     * Shared cache for every caller. It is only ever added to, so once it is filled the same items
     * are returned each time.
     */
    private val consentManagementItems: ArrayList<CompanyItem> = ArrayList()


    fun getConsentManagementItems(
        activity: Activity,
        listener: ConsentItemsBuilder.ConsentManagementDataListener
    ) {
        // An empty cache counts as not loaded, so an empty result from the builder causes a reload
        // on every call.
        if (consentManagementItems.isEmpty()) {
            // Items not loaded
            loadConsentManagementItems(activity, listener)
        } else {
            // Items already loaded
            listener.onDataListLoaded(consentManagementItems)
        }
    }

    /**
     * Retrieves the consent items list and passes it to the listener once it is loaded
     */
    private fun loadConsentManagementItems(
        activity: Activity,
        listener: ConsentItemsBuilder.ConsentManagementDataListener
    ) {
        // The listener gets the cache list itself, not a copy.
        ConsentItemsBuilder.getConsentManagementItemsList(activity) { list ->
            // Note, add the extra location item unless the last item is of view type 2
            if (!list.isNullOrEmpty()
                && list[list.size - 1].getViewType() != 2
            ) {
                list.add(ConsentItemsBuilder.buildLocationItem())
            }
            // Add retrieved list to consentManagementItems
            consentManagementItems.addAll(list)
            // Pass the loaded items to the listener
            listener.onDataListLoaded(consentManagementItems)
        }
    }
}
