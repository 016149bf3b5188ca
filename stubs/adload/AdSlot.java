// Stand-in for an ad SDK's ad slot (not served): its id.
package adload;

public class AdSlot {
    public final String id;

    public AdSlot(String id) {
        this.id = id;
    }
}
