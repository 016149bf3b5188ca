/*
 * Holds one static composable lambda, built at class load, that renders ScreenIconLambda case 6:
 * the filled back arrow with the string "Back".
 */
package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdaSingle {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(765786912, false, ScreenIconLambda.ViewerBackLambda);
}
