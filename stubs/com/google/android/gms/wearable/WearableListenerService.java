// Stand-in for com.google.android.gms.wearable.WearableListenerService of Google Play services Wearable (not the
// library itself): a plain Service. Play services would bind to it and deliver a watch's data changes; here nothing
// binds, and onDataChanged runs only when called (for example by a test with a DataEventBuffer it built).
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {

    public WearableListenerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
    }
}
