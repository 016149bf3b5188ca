package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.internal.a_2;

public abstract class ArrowLambdaSingleton {
    /**
     * Wraps IconFiveLambda, which draws through ScreenIconLambda's default branch.
     */
    public static final a_2 content = new a_2(-269873582, ScreenIconLambda.IconFiveLambda, false);
}
