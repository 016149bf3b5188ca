package com.welroto.image.to.pdf.presentaion.screen;

import androidx.compose.runtime.internal.a_2;

public abstract class ContentLambdaPair {
    /**
     * Both fields are built once at class load and shared by every caller.
     */
    public static final a_2 contentOne = new a_2(1667491691, PdfActionCardLambda.createButtonLambda, false);
    public static final a_2 contentTwo = new a_2(-993414750, PdfActionCardLambda.viewButtonLambda, false);
}
