// Stand-in for the PolyGamma SDK's module cache (not served).
package app.background;

public class ModuleCache {
}
