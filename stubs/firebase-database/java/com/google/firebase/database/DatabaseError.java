/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database). No package
 * registry serves that library, and the hosted database is out of reach. This file was written
 * for this app and has only the members the app calls. The data is an in-memory tree that lasts
 * as long as the app's process.
 */
package com.google.firebase.database;

/**
 * An error reported to a listener. The in-memory stand-in never fails, so it never creates one.
 */
public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    /**
     * The real class also carries an error code and details.
     */
    public String getMessage() {
        return message;
    }
}
