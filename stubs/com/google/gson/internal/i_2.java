// Stand-in for Gson's ObjectConstructor under a shortened name; construct and F are the same call under two
// names, so an implementation gives one of them.
package com.google.gson.internal;

/**
 * Unlike Gson's abstract construct, both methods have defaults here; overriding neither makes them
 * call each other without end.
 */
public interface i_2 {
    default Object construct() {
        return F();
    }

    default Object F() {
        return construct();
    }
}
