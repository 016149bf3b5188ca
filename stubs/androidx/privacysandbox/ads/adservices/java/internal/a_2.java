// Stand-in for a machine-outlined helper under a shortened name: joins two strings.
package androidx.privacysandbox.ads.adservices.java.internal;

public final class a_2 {
    public static String m(String first, String second) {
        return first + second;
    }
}
