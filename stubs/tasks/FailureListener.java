// Stand-in for Play services' OnFailureListener under this tree's name.
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
