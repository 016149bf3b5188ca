// Stand-in for the Athena SDK's callback after rows are deleted.
package db;

public interface DeleteListener {
    void onDeleted(int count);
}
