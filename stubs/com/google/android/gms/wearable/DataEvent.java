// Stand-in for com.google.android.gms.wearable.DataEvent of Google Play services Wearable (not the library itself):
// one change in the data layer.
package com.google.android.gms.wearable;

public interface DataEvent {

    DataItem getDataItem();
}
