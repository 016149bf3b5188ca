// Stand-in for Play services' OnSuccessListener under this tree's name.
package tasks;

public interface SuccessListener {
    void onSuccess(Object result);
}
