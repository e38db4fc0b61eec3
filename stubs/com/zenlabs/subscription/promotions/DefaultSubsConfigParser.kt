// Stand-in for the maker's subscription library config parser (com.zenlabs.subscription.promotions.DefaultSubsConfigParser,
// SubsConfigParser); not the library itself.
package com.zenlabs.subscription.promotions

import org.json.JSONArray
import org.json.JSONObject

interface SubsConfigParser {
    /** The offers listed under rootKey in the config text; empty when the key is missing. */
    fun parse(rootKey: String, config: String): List<SubsConfigData>
}

/**
 * Reads a JSON object whose keys are app root keys, each holding an array of offers with the
 * SubsConfigData field names ("promotion" is an object with "promoDescription").
 */
object DefaultSubsConfigParser : SubsConfigParser {

    override fun parse(rootKey: String, config: String): List<SubsConfigData> {
        val offers = JSONObject(config).optJSONArray(rootKey) ?: return emptyList()
        return (0 until offers.length()).map { parseOffer(offers.getJSONObject(it)) }
    }

    private fun parseOffer(json: JSONObject): SubsConfigData = SubsConfigData(
        position = json.getInt("position"),
        type = json.optStringOrNull("type"),
        userType = json.optStringOrNull("userType"),
        offerTags = json.optJSONArray("offerTags").toStringList(),
        productId = json.getString("productId"),
        activePeriods = json.optJSONArray("activePeriods").toStringList(),
        buttonTopDescription = json.optStringOrNull("buttonTopDescription"),
        topDescription = json.optStringOrNull("topDescription"),
        buttonMiddleDescription = json.optStringOrNull("buttonMiddleDescription"),
        bottomDescription = json.optStringOrNull("bottomDescription"),
        buttonBottomDescription = json.optStringOrNull("buttonBottomDescription"),
        promotion = json.optJSONObject("promotion")?.let { Promotion(it.optStringOrNull("promoDescription")) }
    )

    private fun JSONObject.optStringOrNull(name: String): String? =
        if (has(name) && !isNull(name)) getString(name) else null

    private fun JSONArray?.toStringList(): List<String> =
        if (this == null) emptyList() else (0 until length()).map { getString(it) }
}
