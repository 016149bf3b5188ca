// Stand-in for WorkManager's shortened worker result (success, retry or failure).
package androidx.work;

public final class l_2 {
    public final String kind;

    public l_2(String kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind;
    }
}
