// Stand-in for com.google.android.gms.wearable.DataItem of Google Play services Wearable (not the library itself):
// a data-layer item, named by its URI (wear://<node>/<path>), holding bytes.
package com.google.android.gms.wearable;

import android.net.Uri;

public interface DataItem {

    Uri getUri();

    byte[] getData();
}
