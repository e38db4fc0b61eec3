package com.c25k.reboot.sync.presentation;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.c25k.reboot.database.DatabaseHelper;
import com.c25k.reboot.database.models.Exercise;
import com.c25k.reboot.home.MainActivity;
import com.c25k.reboot.sync.domain.entities.SharedData;
import com.c25k.reboot.sync.domain.entities.SharedWorkoutData;
import com.c25k.reboot.sync.domain.usecases.PhoneSharedWorkoutSynchronizer;
import com.c25k.reboot.sync.domain.usecases.SerializeKt;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Watch sync: the watch's data item (the phone's workouts, with days the watch finished) reaches the
 * app's listener service through its manifest filter; finished days are saved as progress and each
 * finished run day (not a rest day) is recorded as an achievement.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerListenerServiceTest {

    private static final long RUN_DATE = 1_700_000_000_000L;
    private static final long REST_DATE = 1_700_200_000_000L;

    @Test
    public void watchDaysAreSavedAndOnlyTheRunDayMakesAnAchievement() {
        Context context = ApplicationProvider.getApplicationContext();
        // The programme is stored once home has opened.
        Robolectric.buildActivity(MainActivity.class).setup();

        // The watch finished week 1 day 1 (a run, exercise 0) and week 1 day 4 (a rest day, exercise 3);
        // its list carries ids one higher than the exercises'.
        List<SharedWorkoutData> watchList = new ArrayList<>(PhoneSharedWorkoutSynchronizer.INSTANCE.getWorkouts());
        watchList.set(0, new SharedWorkoutData(1, 3000, 150.0, 2400.0, 0, new ArrayList<>(), RUN_DATE));
        watchList.set(3, new SharedWorkoutData(4, 0, 0.0, 0.0, 0, new ArrayList<>(), REST_DATE));
        PutDataMapRequest request = PutDataMapRequest.create(PhoneSharedWorkoutSynchronizer.PATH);
        request.getDataMap().putByteArray(PhoneSharedWorkoutSynchronizer.PATH,
                SerializeKt.serializeToByteArray(new SharedData(watchList, RUN_DATE)));
        DataItem item = Wearable.getDataClient(context).putDataItem(request.asPutDataRequest()).getResult();

        // Play services delivers the change to the service whose filter takes it.
        Intent dataChanged = new Intent("com.google.android.gms.wearable.DATA_CHANGED",
                Uri.parse("wear://watch" + PhoneSharedWorkoutSynchronizer.PATH));
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(dataChanged, 0);
        assertEquals(1, services.size());
        assertEquals(DataLayerListenerService.class.getName(), services.get(0).serviceInfo.name);
        DataLayerListenerService service = Robolectric.buildService(DataLayerListenerService.class, dataChanged).create().get();
        service.onDataChanged(new DataEventBuffer(List.of(() -> item)));

        Realm realm = Realm.getDefaultInstance();
        Exercise run = DatabaseHelper.getExerciseById(realm, 0);
        Exercise rest = DatabaseHelper.getExerciseById(realm, 3);
        assertEquals(List.of(1, RUN_DATE, 3000), List.of(run.getIsFinished(), run.getCompletionDate(), run.getSteps()));
        assertEquals(List.of(1, REST_DATE), List.of(rest.getIsFinished(), rest.getCompletionDate()));
        realm.close();

        List<String> recorded = new ArrayList<>();
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Achievements")) {
            recorded.add(log.msg.replaceAll(".*(week=\\d+, day=\\d+).*", "$1"));
        }
        assertEquals(List.of("week=1, day=1"), recorded);
    }
}
