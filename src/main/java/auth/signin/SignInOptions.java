/*
 * Options value with no state of its own, exposed as the shared DEFAULT_OPTIONS instance. equals
 * accepts the same object at once and rejects other types; otherwise it returns the combined
 * result of r.n over null pairs.
 */
package auth.signin;

import com.google.android.gms.common.internal.r;

import java.util.Arrays;

public final class SignInOptions implements com.google.android.gms.common.api.b_2 {

    public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof SignInOptions)) {
            return false;
        }

        // every optional value is unset, so each comparison is between nulls
        return r.n(null, null)
            && r.n(null, null)
            && r.n(null, null)
            && r.n(null, null)
            && r.n(null, null);
    }

    @Override
    public final int hashCode() {
        // The array never depends on the instance, so every SignInOptions has the same hash code.
        return Arrays.hashCode(new Object[]{
            false, false, null, false, false, null, null, null, null
        });
    }
}
