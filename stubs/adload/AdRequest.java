// Stand-in for an ad request (renamed): its id.
package adload;

public final class AdRequest {
    public final String id;

    public AdRequest(String id) {
        this.id = id;
    }
}
