// Bridge for Compose's column scope under a shortened name: the real ColumnScope.
package androidx.compose.foundation.layout;

public final class v_2 {
    public static final ColumnScope b = ColumnScopeInstance.INSTANCE;
}
