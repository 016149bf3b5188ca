// Stand-in for WorkManager's generated WorkTag insertion adapter (renamed): the database it writes to.
package workstore;

public final class TagAdapter {
    public final Object database;
    public final int kind;

    public TagAdapter(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
