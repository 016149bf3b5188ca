/*
 * Exposes two static composable lambdas, each built once at class load, wrapping
 * PdfActionCardLambda.createButtonLambda and viewButtonLambda so screens share one instance of
 * each.
 */
package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ContentLambdaPair {
    public static final ComposableLambda contentOne = ComposableLambdaKt.composableLambdaInstance(1667491691, false, PdfActionCardLambda.createButtonLambda);
    public static final ComposableLambda contentTwo = ComposableLambdaKt.composableLambdaInstance(-993414750, false, PdfActionCardLambda.viewButtonLambda);
}
