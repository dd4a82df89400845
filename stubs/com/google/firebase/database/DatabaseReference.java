// Firebase Realtime Database replacement, not the real client: a path in the in-memory database.
// Listeners are called on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Unlike Firebase, no check for forbidden path characters such as '.' or '#'.
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Delivers the current value at once, then again after every change of this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listeners.computeIfAbsent(path, key -> new ArrayList<>()).add(listener);
        deliver(listener);
        return listener;
    }

    /** Stops delivering this path's changes to the listener. */
    public void removeEventListener(ValueEventListener listener) {
        database.listeners.getOrDefault(path, new ArrayList<>()).remove(listener);
    }

    /** Stores the value at this path (null removes it) and delivers it to this path's listeners. */
    public void setValue(Object value) {
        if (value == null) {
            database.values.remove(path);
        } else {
            database.values.put(path, value);
        }
        // Only exact-path listeners hear this; Firebase also notifies ancestor and descendant
        // paths.
        for (ValueEventListener listener : database.listeners.getOrDefault(path, List.of())) {
            deliver(listener);
        }
    }

    private void deliver(final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(path, database.values.get(path));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
