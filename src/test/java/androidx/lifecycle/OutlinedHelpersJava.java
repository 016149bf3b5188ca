package androidx.lifecycle;

/** Calls the outlined helpers as this tree's Java files do. */
final class OutlinedHelpersJava {
    static int arithmetic() {
        return j0_2.b(2, 3, 4, 5);
    }

    static String message() {
        return j0_2.k(String.class, "expected ", " but was null");
    }
}
