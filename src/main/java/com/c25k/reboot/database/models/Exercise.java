/*
 * Holds one day of the training programme as a Realm object. Each public getter and setter goes
 * through the matching realmGet$ or realmSet$ accessor, and here those accessors only read or
 * write the backing field, so a subclass that overrides them takes over every read and write.
 * DatabaseHelper picks the next and the latest finished day from isFinished and completionDate,
 * and writes the progress fields inside its transactions. Its one-time migrations rewrite
 * description, task names and task counts.
 */
package com.c25k.reboot.database.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_c25k_reboot_database_models_ExerciseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Persisted Realm model of one programme day. id is the primary key. duration is in minutes, and a
 * duration of zero or less marks a rest day. isFinished, isUnlocked, lastExercise and lastWorkout
 * are 0/1 flags. route is the JSON list of LatLng written by MapManager; calories stays null until
 * a value is recorded. customDuration (seconds) is not part of the programme data and stays 0
 * unless a stored object carries it.
 */
public class Exercise extends RealmObject implements com_c25k_reboot_database_models_ExerciseRealmProxyInterface {
    /**
     * DatabaseHelper looks exercises up by this key, and getLatestExerciseId returns the id of the
     * last exercise in its results, or -1 when there is none.
     */
    @PrimaryKey
    private int id;
    /**
     * Migrations rewrite it in place: runs of spaces become one, spaces before punctuation are
     * dropped, and a "Week w, Day d" phrase is made to agree with week and day.
     */
    private String description;
    private int day;
    /**
     * getNumberOfWeeks returns the largest week over all exercises, so an empty table gives 0.
     */
    private int week;
    private double duration;
    /**
     * getNextExercise treats any value other than 1 as unfinished, and the finished query matches
     * exactly 1. The write for a workout from another device stores whatever completed value it
     * receives.
     */
    private int isFinished;
    /**
     * Zero after a reset. getLatestCompletedExercise keeps a finished exercise whose date is
     * greater than or equal to the best so far, so two days finished on the same date resolve to
     * the later one in the results.
     */
    private long completionDate;
    /**
     * Cleared to 0 on reset; a manual completion leaves it as it was.
     */
    private int steps;
    /**
     * A reset sets it back to null, and only the write for a workout from another device stores a
     * value.
     */
    private String calories;
    private int isUnlocked;
    /**
     * A reset writes the empty list "[]"; a completion with a null route stores what MapManager
     * produces for an empty list.
     */
    private String route;
    private int lastExercise;
    private int lastWorkout;
    private int customDuration;
    /**
     * The migrations rename or number the jogging tasks in this list; for example, three jogging
     * tasks get "1 of 3", "2 of 3" and "3 of 3".
     */
    private RealmList<Task> task;

    /**
     * When this runs as a Realm proxy subclass, the object context is injected here. A plain new
     * Exercise skips this and stays unmanaged.
     */
    public Exercise() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public int getDay() {
        return realmGet$day();
    }

    public void setDay(int day) {
        realmSet$day(day);
    }

    public int getWeek() {
        return realmGet$week();
    }

    public void setWeek(int week) {
        realmSet$week(week);
    }

    public double getDuration() {
        return realmGet$duration();
    }

    public void setDuration(double duration) {
        realmSet$duration(duration);
    }

    public int getIsFinished() {
        return realmGet$isFinished();
    }

    public void setIsFinished(int isFinished) {
        realmSet$isFinished(isFinished);
    }

    public long getCompletionDate() {
        return realmGet$completionDate();
    }

    public void setCompletionDate(long completionDate) {
        realmSet$completionDate(completionDate);
    }

    public int getSteps() {
        return realmGet$steps();
    }

    public void setSteps(int steps) {
        realmSet$steps(steps);
    }

    public String getCalories() {
        return realmGet$calories();
    }

    public void setCalories(String calories) {
        realmSet$calories(calories);
    }

    public void setIsUnlocked(int isUnlocked) {
        realmSet$isUnlocked(isUnlocked);
    }

    public String getRoute() {
        return realmGet$route();
    }

    public void setRoute(String route) {
        realmSet$route(route);
    }

    public void setLastExercise(int lastExercise) {
        realmSet$lastExercise(lastExercise);
    }

    public void setLastWorkout(int lastWorkout) {
        realmSet$lastWorkout(lastWorkout);
    }

    public int getCustomDuration() {
        return realmGet$customDuration();
    }

    /**
     * Null on an object whose list was never set; the migrations skip such exercises.
     */
    public RealmList<Task> getTask() {
        return realmGet$task();
    }

    public void setTask(RealmList<Task> task) {
        realmSet$task(task);
    }

    @Override
    public String toString() {
        // Reads the fields through the accessors, as the getters do; a null calories or route
        // prints as null inside its quotes.
        return "Exercise{" +
                "id=" + realmGet$id() +
                ", week=" + realmGet$week() +
                ", day=" + realmGet$day() +
                ", description='" + realmGet$description() + '\'' +
                ", duration=" + realmGet$duration() +
                ", isFinished=" + realmGet$isFinished() +
                ", completionDate=" + realmGet$completionDate() +
                ", steps=" + realmGet$steps() +
                ", calories='" + realmGet$calories() + '\'' +
                ", isUnlocked=" + realmGet$isUnlocked() +
                ", route='" + realmGet$route() + '\'' +
                ", lastExercise=" + realmGet$lastExercise() +
                ", lastWorkout=" + realmGet$lastWorkout() +
                ", customDuration=" + realmGet$customDuration() +
                ", task=" + realmGet$task() +
                '}';
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$day() {
        return day;
    }

    @Override
    public int realmGet$week() {
        return week;
    }

    @Override
    public double realmGet$duration() {
        return duration;
    }

    @Override
    public int realmGet$isFinished() {
        return isFinished;
    }

    @Override
    public long realmGet$completionDate() {
        return completionDate;
    }

    @Override
    public int realmGet$steps() {
        return steps;
    }

    @Override
    public String realmGet$calories() {
        return calories;
    }

    @Override
    public int realmGet$isUnlocked() {
        return isUnlocked;
    }

    @Override
    public String realmGet$route() {
        return route;
    }

    @Override
    public int realmGet$lastExercise() {
        return lastExercise;
    }

    @Override
    public int realmGet$lastWorkout() {
        return lastWorkout;
    }

    @Override
    public int realmGet$customDuration() {
        return customDuration;
    }

    /**
     * Returns the raw list type; getTask hands it on as RealmList<Task> without a check.
     */
    @Override
    public RealmList realmGet$task() {
        return task;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$day(int day) {
        this.day = day;
    }

    @Override
    public void realmSet$week(int week) {
        this.week = week;
    }

    @Override
    public void realmSet$duration(double duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$isFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    @Override
    public void realmSet$completionDate(long completionDate) {
        this.completionDate = completionDate;
    }

    @Override
    public void realmSet$steps(int steps) {
        this.steps = steps;
    }

    @Override
    public void realmSet$calories(String calories) {
        this.calories = calories;
    }

    @Override
    public void realmSet$isUnlocked(int isUnlocked) {
        this.isUnlocked = isUnlocked;
    }

    @Override
    public void realmSet$route(String route) {
        this.route = route;
    }

    @Override
    public void realmSet$lastExercise(int lastExercise) {
        this.lastExercise = lastExercise;
    }

    @Override
    public void realmSet$lastWorkout(int lastWorkout) {
        this.lastWorkout = lastWorkout;
    }

    @Override
    public void realmSet$customDuration(int customDuration) {
        this.customDuration = customDuration;
    }

    @Override
    public void realmSet$task(RealmList task) {
        this.task = task;
    }
}
