// Stand-in for an SDK model entry (not served): something that describes itself.
package model;

public interface Entry {
    String describe(boolean verbose);
}
