// Bridge for Compose's Composer.Empty marker under a shortened name: the real value.
package androidx.compose.runtime;

public final class i_2 {
    public static final Object a = Composer.Companion.getEmpty();
}
