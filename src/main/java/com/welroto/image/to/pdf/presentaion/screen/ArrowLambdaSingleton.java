/*
 * Keeps a single composable lambda instance, created once when the class loads, so every caller
 * reuses the same icon content instead of building it again.
 */
package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ArrowLambdaSingleton {
    /**
     * Wraps ShareBackLambda, which draws through ScreenIconLambda's default branch.
     */
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-269873582, false, ScreenIconLambda.ShareBackLambda);
}
