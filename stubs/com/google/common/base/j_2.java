// Stand-in for Guava's Charsets under a machine-shortened name: hands on to the JDK's charsets.
package com.google.common.base;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class j_2 {
    public static final Charset c = StandardCharsets.UTF_8;
}
