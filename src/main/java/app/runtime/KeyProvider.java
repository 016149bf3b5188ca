package app.runtime;

/** Holds the key config that upload keys are picked from. */
public class KeyProvider {
    /**
     * Held as Object, so readers cast it themselves; it is null until set.
     */
    public Object config;
}
