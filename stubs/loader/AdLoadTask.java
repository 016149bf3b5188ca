// Stand-in for an ad SDK's load task (not served): the slot it loads, the ad it got and the cache it fills.
package loader;

public class AdLoadTask {
    public Object cache;
    public Object slot;
    public Object ad;
}
