package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.internal.a_2;

public abstract class ContentLambdaSingle {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final a_2 content = new a_2(765786912, ScreenIconLambda.IconFourLambda, false);
}
