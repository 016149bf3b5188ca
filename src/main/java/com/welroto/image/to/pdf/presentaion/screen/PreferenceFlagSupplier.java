/*
 * Supplies a new Compose mutable state seeded from a boolean in SharedPreferences, with the key
 * chosen by id; each invoke reads the stored value again.
 */
package com.welroto.image.to.pdf.presentaion.screen;

import android.content.SharedPreferences;

import androidx.compose.runtime.SnapshotStateKt;

import functions.Action;

public final class PreferenceFlagSupplier implements Action {
    public final SharedPreferences preferences;
    public final int id;

    public PreferenceFlagSupplier(SharedPreferences preferences, int id) {
        this.id = id;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Id 0 reads "canShown"; a missing key yields false.
                return SnapshotStateKt.mutableStateOf(this.preferences.getBoolean("canShown", false), SnapshotStateKt.structuralEqualityPolicy());
            // Any id other than 0, not just 1, reads "alreadyHave", which also defaults to false.
            default:
                return SnapshotStateKt.mutableStateOf(this.preferences.getBoolean("alreadyHave", false), SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
