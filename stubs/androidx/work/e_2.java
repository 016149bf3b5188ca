// Stand-in for WorkManager's Data under a shortened name: its log tag and the served Data it holds.
package androidx.work;

public final class e_2 {
    public static final String b = "Data";

    public final Data data;

    public e_2(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
