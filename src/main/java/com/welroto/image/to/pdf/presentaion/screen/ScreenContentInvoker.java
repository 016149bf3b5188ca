/*
 * Recompose callback for two composables in ScreenContentComposablesKt: when Compose calls it
 * again with a composer, it runs showIcon for id 0 and showTitle for any other id.
 */
package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.ResultCallback2;

import kotlin.Unit;

public final class ScreenContentInvoker implements ResultCallback2 {
    public final int id;
    public final int changed;

    /**
     * Arguments arrive as (changed, id), the reverse of the field order, so swapping them at a
     * call site changes which composable runs.
     */
    public ScreenContentInvoker(int changed, int id) {
        this.id = id;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The incoming flags argument is unboxed and discarded; only the stored changed value is
        // passed on.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Re-runs the composable with the stored changed flags
        switch (this.id) {
            case 0:
                // Bit 1 is OR-ed in before updateChangedFlags, so a stored changed of 0 goes in as
                // 1 and 4 as 5.
                ScreenContentComposablesKt.showIcon(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ScreenContentComposablesKt.showTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
