// Stand-in for Guava's splitting iterator under a shortened name: hands on to the served Splitter, with the
// splitter's trimmer (first) and omit-empty flag.
package com.google.common.base;

import java.util.Iterator;

import app.delivery.DispatchTask;
import shared.IndexedDelegate;

public final class C_2 extends b_2 {
    private final Iterator<String> parts;

    public C_2(IndexedDelegate strategy, DispatchTask splitter, CharSequence sequence) {
        Splitter base = Splitter.on((CharMatcher) strategy.target).trimResults((CharMatcher) splitter.first);
        parts = (splitter.flag ? base.omitEmptyStrings() : base).split(sequence).iterator();
    }

    @Override
    public boolean hasNext() {
        return parts.hasNext();
    }

    @Override
    public Object next() {
        return parts.next();
    }
}
