// Stand-in for a renamed int supplier.
package common;

public interface IntSource {
    int current();
}
