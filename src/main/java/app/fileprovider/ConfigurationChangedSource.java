/*
 * Lets callers register and unregister a Consumer for configuration-change notices.
 */
package app.fileprovider;

import androidx.core.util.Consumer;

public interface ConfigurationChangedSource {
    public void addOnConfigurationChangedListener(Consumer listener);

    public void removeOnConfigurationChangedListener(Consumer listener);
}
