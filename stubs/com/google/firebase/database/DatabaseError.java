// Firebase Realtime Database replacement, not the real client: a failed read. The in-memory
// database never fails, so nothing makes one.
package com.google.firebase.database;

public class DatabaseError {
}
