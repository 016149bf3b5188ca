/*
 * Holds two static composable lambdas built at class load: the first shows the filled back arrow
 * tinted with ContentStyles.iconTint, the second AutoMirroredIcons.actionIcon with that tint.
 */
package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdaPairAlt {
    public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(-154256142, false, ScreenIconLambda.TintedBackLambda);
    public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(2003454349, false, ScreenIconLambda.ArrowLambda);
}
