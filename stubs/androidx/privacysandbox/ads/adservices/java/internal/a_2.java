// Stand-in for machine-outlined helpers under a shortened name: joins two strings; stores a node's key hash (Compose).
package androidx.privacysandbox.ads.adservices.java.internal;

public final class a_2 {
    /** The error thrown for an element that cannot be there. */
    public static RuntimeException h(java.util.Iterator<?> iterator) {
        return new ClassCastException(String.valueOf(iterator.next()));
    }

    public static String m(String first, String second) {
        return first + second;
    }

    /** Remembers the composite key hash and sets it on the current node. */
    public static void x(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }
}
