/*
 * Holds a shared ClientBuilder built with argument 2. Loading the class also constructs profile
 * and email Scope objects, which are not kept.
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;

import clients.ClientBuilder;

public abstract class AuthScopes {

    public static final ClientBuilder WEB_CONFIG = new ClientBuilder(2);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
