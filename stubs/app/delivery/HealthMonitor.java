// Stand-in for a Firebase measurement internal (analytics service, not served): the keys and span of its health record.
package app.delivery;

public final class HealthMonitor {
    public Object owner;
    public String startKey;
    public String countKey;
    public String valueKey;
    public long maxDuration;
}
