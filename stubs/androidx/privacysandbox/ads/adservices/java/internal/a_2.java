// Stand-in for a machine-outlined helper under a shortened name: joins strings.
package androidx.privacysandbox.ads.adservices.java.internal;

public final class a_2 {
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
