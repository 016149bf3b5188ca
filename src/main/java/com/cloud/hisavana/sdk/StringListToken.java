/*
 * Subclassing keeps the type argument, a List of String, in the class's generic superclass, where
 * it can be read at runtime.
 */
package com.cloud.hisavana.sdk;

import reflect.TypeToken;

import java.util.List;

public final class StringListToken extends TypeToken<List<? extends String>> {
}
