// Firebase Realtime Database replacement, not the real client: the value at one path.
package com.google.firebase.database;

public class DataSnapshot {

    private final String path;
    private final Object value;

    DataSnapshot(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    /** The last segment of the path. */
    public String getKey() {
        // Root gives an empty key here; Firebase gives null.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The stored value as that type, null when there is none. */
    public <T> T getValue(Class<T> valueClass) {
        return valueClass.cast(value);
    }
}
