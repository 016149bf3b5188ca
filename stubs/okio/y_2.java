// Okio's Source under its machine-shortened name: the real interface.
package okio;

public interface y_2 extends Source {
}
