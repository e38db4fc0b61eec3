/*
 * Keeps the device on a single Firebase Cloud Messaging topic that reflects its user state.
 * subscribeToTopic picks the topic, has clearOtherSubscriptions leave the other three, then joins
 * the chosen one. These calls are asynchronous and not chained, so the unsubscribes and the
 * subscribe may finish in any order, and failures are only logged.
 */
package com.c25k.reboot.notification;

import com.c25k.reboot.utils.SharedPreferencesUtils;
import com.google.firebase.messaging.FirebaseMessaging;

import timber.log.Timber;

public class NotificationTopicManager {
    public static final String NEW_USER = "new_user_topic_android";
    public static final String SUBSCRIBED_USER = "subscribed_user_topic_android";
    public static final String UNSUBSCRIBED_USER = "unsubscribed_user_topic_android";
    public static final String DEBUG_USER= "debug_user_topic_android";

    public static void subscribeToTopic(String topicId) {
        // NEW_USER and UNSUBSCRIBED_USER are interchangeable requests: the stored
        // subscription_user_expired flag alone decides which of the two is joined. A topic outside
        // the four is ignored.
        switch (topicId) {
            case NEW_USER:
            case UNSUBSCRIBED_USER:
                if (SharedPreferencesUtils.getInstance().get("subscription_user_expired", false)) {
                    clearOtherSubscriptions(UNSUBSCRIBED_USER);
                    subscribeToTopicInternal(UNSUBSCRIBED_USER);
                } else {
                    clearOtherSubscriptions(NEW_USER);
                    subscribeToTopicInternal(NEW_USER);
                }
                break;

            case SUBSCRIBED_USER:
            case DEBUG_USER:
                clearOtherSubscriptions(topicId);
                subscribeToTopicInternal(topicId);
                break;
        }
    }

    /**
     * Returns at once; the outcome arrives later through the task listeners.
     */
    private static void subscribeToTopicInternal(String topicId) {
        FirebaseMessaging.getInstance().subscribeToTopic(topicId)
                .addOnSuccessListener(result -> Timber.i("Subscribed to topic: %s", topicId))
                .addOnFailureListener(exception -> Timber.i("Failed to subscribe to topic: %s", exception.getMessage()));
    }

    /**
     * Leaves each of the three topics other than the given one; an unknown topic leaves nothing.
     */
    private static void clearOtherSubscriptions(String topic) {
        switch (topic) {
            case NEW_USER:
                unsubscribeFromTopic(SUBSCRIBED_USER);
                unsubscribeFromTopic(UNSUBSCRIBED_USER);
                unsubscribeFromTopic(DEBUG_USER);
                return;
            case SUBSCRIBED_USER:
                unsubscribeFromTopic(NEW_USER);
                unsubscribeFromTopic(UNSUBSCRIBED_USER);
                unsubscribeFromTopic(DEBUG_USER);
                return;
            case UNSUBSCRIBED_USER:
                unsubscribeFromTopic(SUBSCRIBED_USER);
                unsubscribeFromTopic(NEW_USER);
                unsubscribeFromTopic(DEBUG_USER);
                return;
            case DEBUG_USER:
                unsubscribeFromTopic(NEW_USER);
                unsubscribeFromTopic(SUBSCRIBED_USER);
                unsubscribeFromTopic(UNSUBSCRIBED_USER);
                return;
        }
    }

    /**
     * Unsubscribe failures are logged at debug level, unlike subscribe failures.
     */
    private static void unsubscribeFromTopic(String topicId) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topicId)
                .addOnSuccessListener(result -> Timber.i("Unsubscribed from topic: %s", topicId))
                .addOnFailureListener(exception -> Timber.d("Failed to unsubscribe from topic: %s", exception.getMessage()));
    }
}
