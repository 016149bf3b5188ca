// Stand-in for the PolyGamma SDK's tracking event (not served): fields, a timestamp and the set-field mask.
package tracking;

import java.util.LinkedHashMap;

public final class TrackingEvent {
    public final LinkedHashMap<String, Object> fields = new LinkedHashMap<>();
    public long timestampSeconds;
    public int fieldMask;

    public TrackingEvent toBuilder() {
        TrackingEvent copy = new TrackingEvent();
        copy.fields.putAll(fields);
        copy.timestampSeconds = timestampSeconds;
        copy.fieldMask = fieldMask;
        return copy;
    }

    public TrackingEvent build() {
        return toBuilder();
    }
}
