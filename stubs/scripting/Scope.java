// Stand-in for the measurement engine's script scope (renamed, not served).
package scripting;

public class Scope {
}
