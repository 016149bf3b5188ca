// Stand-in for Play services' OnCanceledListener under this tree's name.
package tasks;

public interface CanceledListener {
    void onCanceled();
}
