/*
 * Binds an IndexHandler to a fixed index so that a no-argument Action can pass that index on
 * later.
 */
package com.welroto.image.to.pdf.presentaion.screen;

import functions.Action;

import kotlin.Unit;

public final class IndexedCallback implements Action {
    public final IndexHandler handler;
    public final int index;

    public IndexedCallback(IndexHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The handler receives the index plus one, so an index of 0 arrives as 1.
        this.handler.invoke(this.index + 1);
        return Unit.INSTANCE;
    }
}
