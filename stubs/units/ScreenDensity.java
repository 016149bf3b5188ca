// Stand-in for Compose's Density (renamed): dp to pixels.
package units;

public class ScreenDensity {
    public final float density;

    public ScreenDensity(float density) {
        this.density = density;
    }

    public float toPixels(float dp) {
        return dp * density;
    }
}
