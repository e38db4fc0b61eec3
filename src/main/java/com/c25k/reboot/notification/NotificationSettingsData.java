package com.c25k.reboot.notification;

/**
 * How the ongoing workout notification looks, as downloaded by GetNotificationSettingsAsyncTask.
 * type is "withCalories" (calories and distance as the text, or notificationExtraText without
 * stats), "withApp" (a promoted app's name, message and link) or "standard".
 */
public class NotificationSettingsData {

    public static final String TYPE_WITH_CALORIES = "withCalories";
    public static final String TYPE_WITH_APP = "withApp";
    public static final String TYPE_STANDARD = "standard";

    private final String type;
    private final String notificationExtraText;
    private final String workoutPromotedAppExtraText;
    private final String workoutPromotedAppExtraContent;
    private final String workoutPromotedAppUrl;

    public NotificationSettingsData(String type, String notificationExtraText, String workoutPromotedAppExtraText,
                                    String workoutPromotedAppExtraContent, String workoutPromotedAppUrl) {
        this.type = type;
        this.notificationExtraText = notificationExtraText;
        this.workoutPromotedAppExtraText = workoutPromotedAppExtraText;
        this.workoutPromotedAppExtraContent = workoutPromotedAppExtraContent;
        this.workoutPromotedAppUrl = workoutPromotedAppUrl;
    }

    public String getType() {
        return type;
    }

    public String getNotificationExtraText() {
        return notificationExtraText;
    }

    /**
     * The promoted app's name, shown as the notification title.
     */
    public String getWorkoutPromotedAppExtraText() {
        return workoutPromotedAppExtraText;
    }

    /**
     * The promoted app's message, shown as the notification text.
     */
    public String getWorkoutPromotedAppExtraContent() {
        return workoutPromotedAppExtraContent;
    }

    public String getWorkoutPromotedAppUrl() {
        return workoutPromotedAppUrl;
    }

    @Override
    public String toString() {
        return "NotificationSettingsData{" +
                "type='" + type + '\'' +
                ", notificationExtraText='" + notificationExtraText + '\'' +
                ", workoutPromotedAppExtraText='" + workoutPromotedAppExtraText + '\'' +
                ", workoutPromotedAppExtraContent='" + workoutPromotedAppExtraContent + '\'' +
                ", workoutPromotedAppUrl='" + workoutPromotedAppUrl + '\'' +
                '}';
    }
}
