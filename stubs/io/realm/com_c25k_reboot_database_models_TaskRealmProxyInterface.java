// Stands in for the accessor interface that Realm Java's annotation processor generates for the Task
// model (not the Realm library itself). Task implements it; the store's accessor subclass overrides it.
package io.realm;

public interface com_c25k_reboot_database_models_TaskRealmProxyInterface {

    String realmGet$name();

    void realmSet$name(String name);

    int realmGet$duration();

    void realmSet$duration(int duration);

    String realmGet$count();

    void realmSet$count(String count);

    int realmGet$id();

    void realmSet$id(int id);

    int realmGet$exercise_id();

    void realmSet$exercise_id(int exercise_id);
}
