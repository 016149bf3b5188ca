// Stand-in for an SDK clock (not served): the current time.
package time;

public interface Clock {
    long currentTimeMillis();
}
