// Stand-in for Google Mobile Ads' AdRequest under a machine-shortened name (ad service, not served): built from its builder, carries nothing here.
package y2;

public class e_2 {
    public e_2(q2.a_2 builder) {}
}
