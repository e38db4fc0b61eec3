// Stand-in for com.google.android.gms.wearable.DataMap of Google Play services Wearable (not the library itself):
// named values of a data item, kept in a Bundle and carried as the Bundle's parcelled bytes.
package com.google.android.gms.wearable;

import android.os.Bundle;
import android.os.Parcel;

public class DataMap {

    private final Bundle values;

    public DataMap() {
        this(new Bundle());
    }

    private DataMap(Bundle values) {
        this.values = values;
    }

    public void putByteArray(String key, byte[] value) {
        values.putByteArray(key, value);
    }

    /**
     * null when the key is absent.
     */
    public byte[] getByteArray(String key) {
        return values.getByteArray(key);
    }

    byte[] toByteArray() {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeBundle(values);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    static DataMap fromByteArray(byte[] bytes) {
        if (bytes == null) {
            return new DataMap();
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Bundle bundle = parcel.readBundle(DataMap.class.getClassLoader());
            return new DataMap(bundle != null ? bundle : new Bundle());
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
