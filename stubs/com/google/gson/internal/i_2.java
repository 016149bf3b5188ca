// Stand-in for Gson's ObjectConstructor under a shortened name.
package com.google.gson.internal;

public interface i_2 {
    Object construct();
}
