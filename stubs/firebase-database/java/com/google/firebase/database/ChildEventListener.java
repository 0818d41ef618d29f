/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database). No package
 * registry serves that library, and the hosted database is out of reach. This file was written
 * for this app and has only the members the app calls. The data is an in-memory tree that lasts
 * as long as the app's process.
 */
package com.google.firebase.database;

/**
 * Receives changes to a node's direct children. Calls arrive on the main thread.
 * previousChildName is the key of the child just before this one, or null for the first child.
 */
public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    /** Never called by the stand-in: children always stay in key order. */
    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    /** Never called by the stand-in. */
    void onCancelled(DatabaseError error);
}
