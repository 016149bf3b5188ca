/*
 * Memberless abstract subclass; DispatchTask branches 2 and 4 cast callbacks to it.
 */
package app.tasks;

public abstract class JsonTreeBase extends kotlinx.serialization.json.internal.a_2 {
}
