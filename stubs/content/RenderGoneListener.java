// Stand-in for the PolyGamma SDK's renderer-gone callback (not served).
package content;

public interface RenderGoneListener {
    void accept(Object client);
}
