// Stand-in for Firestore's AsyncQueue (not served): the timer ids.
package com.google.firebase.firestore.util;

public class AsyncQueue {
    public enum TimerId {
        INDEX_BACKFILL
    }
}
