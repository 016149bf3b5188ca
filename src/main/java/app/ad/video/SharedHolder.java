/*
 * Holds one SharedState, created when the class loads and shared through the static field.
 */
package app.ad.video;

public abstract class SharedHolder {
    public static final SharedState instance = new SharedState();
}
