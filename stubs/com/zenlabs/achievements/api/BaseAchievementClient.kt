// Stand-in for the maker's achievements library app client (com.zenlabs.achievements.api.BaseAchievementClient);
// not the library itself.
package com.zenlabs.achievements.api

import android.app.Activity
import com.zenlabs.achievements.presentation.DistanceUnit

/** What the app tells the achievements screen: its runs, units, programme size and subscription. */
abstract class BaseAchievementClient<T> {
    abstract fun fetchAchievements(): List<T>
    abstract fun getDistanceUnit(): DistanceUnit
    abstract fun getProgramSize(): Int
    abstract fun hasSubscription(): Boolean
    abstract fun syncSubscription(completedListener: (Boolean) -> Unit)
    abstract fun showPromoScreen(activity: Activity?, subscriptionRequestCode: Int)
}
