/*
 * Groups three static composable lambdas built at class load: the tinted filled back arrow (case
 * 1), the tinted AutoMirroredIcons.actionIcon (case 2), and the cached forward-arrow vector tinted
 * with ContentStyles.arrowTint (case 3).
 */
package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdaTriple {
    public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(1078320776, false, ScreenIconLambda.TitleLambda);
    public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(-303079901, false, ScreenIconLambda.MirroredBackLambda);
    public static final ComposableLambda contentThree = ComposableLambdaKt.composableLambdaInstance(226092860, false, ScreenIconLambda.ForwardArrowLambda);
}
