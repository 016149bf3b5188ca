/*
 * Registers and removes Consumer listeners for trim-memory callbacks.
 */
package app.fileprovider;

import androidx.core.util.Consumer;

public interface TrimMemorySource {
    void addOnTrimMemoryListener(Consumer listener);

    void removeOnTrimMemoryListener(Consumer listener);
}
