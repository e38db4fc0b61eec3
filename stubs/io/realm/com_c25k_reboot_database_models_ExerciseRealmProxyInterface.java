// Stands in for the accessor interface that Realm Java's annotation processor generates for the
// Exercise model (not the Realm library itself). Exercise implements it; the store's accessor
// subclass overrides it.
package io.realm;

public interface com_c25k_reboot_database_models_ExerciseRealmProxyInterface {

    int realmGet$id();

    void realmSet$id(int id);

    int realmGet$week();

    void realmSet$week(int week);

    int realmGet$day();

    void realmSet$day(int day);

    String realmGet$description();

    void realmSet$description(String description);

    double realmGet$duration();

    void realmSet$duration(double duration);

    int realmGet$isFinished();

    void realmSet$isFinished(int isFinished);

    long realmGet$completionDate();

    void realmSet$completionDate(long completionDate);

    int realmGet$steps();

    void realmSet$steps(int steps);

    String realmGet$calories();

    void realmSet$calories(String calories);

    int realmGet$isUnlocked();

    void realmSet$isUnlocked(int isUnlocked);

    String realmGet$route();

    void realmSet$route(String route);

    int realmGet$lastExercise();

    void realmSet$lastExercise(int lastExercise);

    int realmGet$lastWorkout();

    void realmSet$lastWorkout(int lastWorkout);

    int realmGet$customDuration();

    void realmSet$customDuration(int customDuration);

    RealmList realmGet$task();

    void realmSet$task(RealmList task);
}
