/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database). No package
 * registry serves that library, and the hosted database is out of reach. This file was written
 * for this app and has only the members the app calls. The data is an in-memory tree that lasts
 * as long as the app's process.
 */
package com.google.firebase.database;

/** Receives a node's data. Calls arrive on the main thread. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    /** Never called by the stand-in. */
    void onCancelled(DatabaseError error);
}
