// Stand-in for a machine-outlined helper under a shortened name: joins strings.
package androidx.privacysandbox.ads.adservices.java.internal;

public final class a_2 {
    /** The error thrown for an element that cannot be there. */
    public static RuntimeException h(java.util.Iterator<?> iterator) {
        return new ClassCastException(String.valueOf(iterator.next()));
    }

    public static String m(String first, String second) {
        return first + second;
    }

    public static String q(StringBuilder sb, String separator, String last) {
        return sb.append(separator).append(last).toString();
    }

    public static String j(int value, String text) {
        return text + value;
    }
}
