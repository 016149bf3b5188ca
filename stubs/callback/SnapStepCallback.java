// Stand-in for a step callback of Compose's snap fling: told the distance scrolled in a step.
package callback;

public interface SnapStepCallback {
    void onScrolled(float delta);
}
