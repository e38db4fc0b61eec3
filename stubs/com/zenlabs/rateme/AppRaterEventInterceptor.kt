// Stand-in for the maker's rate-me library event intake (com.zenlabs.rateme.AppRaterEventInterceptor);
// not the library itself.
package com.zenlabs.rateme

import android.app.Activity

object AppRaterEventInterceptor {

    private val events = mutableListOf<RateEvent>()

    /**
     * Records the event; when it completes a case (it is one of the case's triggers and every trigger
     * has now happened) and the case may be asked, asks to rate. An event of a kind that no case
     * waits for (the app's cancel event) drops a request that is still waiting for the screen to
     * resume; an event of a trigger's kind with other values leaves it waiting.
     */
    fun sendEvent(activity: Activity, event: RateEvent) {
        events.add(event)
        val cases = AppRater.rateCases
        if (cases.none { case -> case.eventTriggers.any { it.javaClass == event.javaClass } }) {
            AppRater.dropWaiting()
            return
        }
        val completed = cases.firstOrNull { case ->
            case.eventTriggers.any { it == event } &&
                case.eventTriggers.all { trigger -> events.any { it == trigger } } &&
                AppRater.canAsk(case)
        }
        if (completed != null) {
            AppRater.requestAsk(activity, completed)
        }
    }

    fun clearEvents() {
        events.clear()
    }
}
