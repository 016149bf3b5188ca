// Stand-in for Google Mobile Ads' AdRequest.Builder under a machine-shortened name (ad service, not served).
package q2;

public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }
}
