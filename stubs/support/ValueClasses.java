// Stand-in for the equality of Kotlin value classes (renamed): compares the boxed ints.
package support;

public final class ValueClasses {
    public static boolean equal(int first, int second) {
        return first == second;
    }
}
