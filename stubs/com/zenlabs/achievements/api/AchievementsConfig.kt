// Stand-in for the maker's achievements library config (com.zenlabs.achievements.api.AchievementsConfig);
// not the library itself.
package com.zenlabs.achievements.api

import com.zenlabs.achievements.domain.entities.runs.RunWorkout

class AchievementsConfig(
    val appSource: AppSource,
    val client: BaseAchievementClient<RunWorkout>
)
