// Stand-in for the callback PlayerState is made with (its library is not known): no member is used.
package callback;

public interface IndexCallback {
}
