// Stand-in for machine-outlined helpers under a shortened name: joins strings; stores a node's key hash (Compose).
package androidx.privacysandbox.ads.adservices.java.internal;

public final class a_2 {
    /** The error thrown for an element that cannot be there. */
    public static RuntimeException h(java.util.Iterator<?> iterator) {
        return new ClassCastException(String.valueOf(iterator.next()));
    }

    /** The builder's text followed by the exception's message. */
    public static String l(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    public static String m(String first, String second) {
        return first + second;
    }

    /** Remembers the composite key hash and sets it on the current node. */
    public static void x(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    public static String q(StringBuilder sb, String separator, String last) {
        return sb.append(separator).append(last).toString();
    }

    public static String j(int value, String text) {
        return text + value;
    }
}
