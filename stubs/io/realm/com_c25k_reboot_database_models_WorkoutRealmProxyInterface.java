// Stands in for the accessor interface that Realm Java's annotation processor generates for the
// Workout model (not the Realm library itself). Workout implements it; the store's accessor subclass
// overrides it.
package io.realm;

public interface com_c25k_reboot_database_models_WorkoutRealmProxyInterface {

    RealmList realmGet$exercises();

    void realmSet$exercises(RealmList exercises);
}
