// Stand-in for the maker's achievements library result callback (com.zenlabs.achievements.api.AchievementsListener);
// not the library itself.
package com.zenlabs.achievements.api

interface AchievementsListener<T> {
    fun onSuccess(response: T)
    fun onFailure(error: Throwable)
}
