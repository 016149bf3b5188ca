// Stand-in for Guava's AbstractIterator under a shortened name.
package com.google.common.base;

import java.util.Iterator;

public abstract class b_2 implements Iterator<Object> {
}
