package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.internal.a_2;

public abstract class ContentLambdaTriple {
    /**
     * Each field pairs a fixed key with one shared ScreenIconLambda instance.
     */
    public static final a_2 contentOne = new a_2(1078320776, ScreenIconLambda.TitleLambda, false);
    public static final a_2 contentTwo = new a_2(-303079901, ScreenIconLambda.IconOneLambda, false);
    public static final a_2 contentThree = new a_2(226092860, ScreenIconLambda.IconTwoLambda, false);
}
