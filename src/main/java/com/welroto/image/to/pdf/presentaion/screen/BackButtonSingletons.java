/*
 * Provides one static composable lambda, built once at class load, that renders ScreenIconLambda
 * case 0: the filled back arrow with the string "Back".
 */
package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BackButtonSingletons {
    public static final ComposableLambda backButtonContent = ComposableLambdaKt.composableLambdaInstance(-33513725, false, ScreenIconLambda.BackLambda);
}
