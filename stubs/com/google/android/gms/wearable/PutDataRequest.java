// Stand-in for com.google.android.gms.wearable.PutDataRequest of Google Play services Wearable (not the library
// itself): an item to be written to the data layer, made by PutDataMapRequest.asPutDataRequest.
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataRequest {

    /**
     * Items are named wear://<node>/<path>; this phone's own node writes them.
     */
    static final String LOCAL_NODE = "local";

    private final Uri uri;
    private final byte[] data;

    PutDataRequest(String path, byte[] data) {
        this.uri = new Uri.Builder().scheme("wear").authority(LOCAL_NODE).path(path).build();
        this.data = data;
    }

    public Uri getUri() {
        return uri;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Asks for the item to be sent at once rather than batched; with no watch there is nothing to send, so nothing
     * changes.
     */
    public PutDataRequest setUrgent() {
        return this;
    }
}
