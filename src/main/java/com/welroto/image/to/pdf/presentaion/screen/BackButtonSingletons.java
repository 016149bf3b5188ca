package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.internal.a_2;

public abstract class BackButtonSingletons {
    /**
     * Created once at class load; every use shares this instance and its fixed key.
     */
    public static final a_2 backButtonContent = new a_2(-33513725, ScreenIconLambda.BackLambda, false);
}
