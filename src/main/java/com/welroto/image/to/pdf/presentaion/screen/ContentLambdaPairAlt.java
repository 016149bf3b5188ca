package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.internal.a_2;

public abstract class ContentLambdaPairAlt {
    /**
     * Built once at class load; both wrap shared ScreenIconLambda instances.
     */
    public static final a_2 contentOne = new a_2(-154256142, ScreenIconLambda.IconThreeLambda, false);
    public static final a_2 contentTwo = new a_2(2003454349, ScreenIconLambda.ArrowLambda, false);
}
