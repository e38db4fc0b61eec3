/*
 * Loads one exercise from the default Realm and publishes it through LiveData, and tells whether
 * an id belongs to the newest exercise; the Realm opened at construction is closed in onCleared.
 */
package com.c25k.reboot.share;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.c25k.reboot.database.DatabaseHelper;
import com.c25k.reboot.database.models.Exercise;

import io.realm.Realm;

public class ShareViewModel extends ViewModel {

    private final MutableLiveData<Exercise> _exercise = new MutableLiveData<>();
    public final LiveData<Exercise> exercise = _exercise;

    private final Realm realm = Realm.getDefaultInstance();

    /**
     * -1 is the no-exercise value used by ShareActivity; the lookup runs on the calling thread and
     * postValue delivers the result to observers later on the main thread.
     */
    void getExercise(int id) {
        if (id == -1)
            return;

        Exercise exercise = DatabaseHelper.getExerciseById(realm, id);
        _exercise.postValue(exercise);
    }

    boolean isLastExercise(int id) {
        return id == DatabaseHelper.getLatestExerciseId(realm);
    }

    @Override
    protected void onCleared() {
        realm.close();
        super.onCleared();
    }
}
