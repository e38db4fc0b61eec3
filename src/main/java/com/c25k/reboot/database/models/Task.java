/*
 * Realm-persisted record with a name, an integer duration, a text count, a unique integer id and
 * an integer exercise_id. The public getters and setters never touch the fields directly; they go
 * through the realmGet$/realmSet$ pair. On a plain instance that pair reads and writes the fields
 * below, while a Realm-managed proxy subclass overrides it to read and write the database row
 * instead.
 */
package com.c25k.reboot.database.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_c25k_reboot_database_models_TaskRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Task extends RealmObject implements com_c25k_reboot_database_models_TaskRealmProxyInterface {
    private String name;
    private int duration;
    private String count;
    /**
     * Realm treats this as the primary key, so id values must be unique across stored Task rows;
     * nothing in this class assigns one, so the caller must set it before saving.
     */
    @PrimaryKey
    private int id;
    private int exercise_id;

    public Task() {
        // Only a Realm proxy subclass passes this check, and it needs its object context injected
        // before any accessor runs; a plain new Task() skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {

        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public String getCount() {
        return realmGet$count();
    }

    public void setCount(String count) {
        realmSet$count(count);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getExercise_id() {
        return realmGet$exercise_id();
    }

    public void setExercise_id(int exercise_id) {
        realmSet$exercise_id(exercise_id);
    }


    @Override
    public String toString() {
        // Reads through realmGet$ rather than the fields, so a managed proxy prints its stored
        // values instead of unused field defaults.
        return "Task{" +
                "name='" + realmGet$name() + '\'' +
                ", duration=" + realmGet$duration() +
                ", count='" + realmGet$count() + '\'' +
                ", id=" + realmGet$id() +
                ", exerciseId=" + realmGet$exercise_id() +
                '}';
    }

    @Override
    public String realmGet$count() {
        return count;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public int realmGet$exercise_id() {
        return exercise_id;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$count(String count) {
        this.count = count;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$exercise_id(int exercise_id) {
        this.exercise_id = exercise_id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

}
