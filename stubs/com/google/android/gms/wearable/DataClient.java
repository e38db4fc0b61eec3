// Stand-in for com.google.android.gms.wearable.DataClient of Google Play services Wearable (not the library itself).
// With no watch and no Play services, the data layer is this phone alone: an item put here is accepted at once and
// goes nowhere else.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DataClient {

    DataClient() {
    }

    /**
     * Completes successfully with the item as written.
     */
    public Task<DataItem> putDataItem(PutDataRequest request) {
        final Uri uri = request.getUri();
        final byte[] data = request.getData();
        return Tasks.forResult(new DataItem() {
            @Override
            public Uri getUri() {
                return uri;
            }

            @Override
            public byte[] getData() {
                return data;
            }

            @Override
            public String toString() {
                return "DataItem{uri=" + uri + ", bytes=" + (data != null ? data.length : 0) + "}";
            }
        });
    }
}
