package com.welroto.image.to.pdf.presentaion.screen;

import androidx.activity.r;
import androidx.navigation.p_2;

import com.welroto.image.to.pdf.admob.NativeAdsUtils;
import com.welroto.image.to.pdf.domain.model.PdfModel;
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel;

import functions.Action;

import kotlin.Unit;

/**
 * The PDF viewer is reached only through the callback handed to NativeAdsUtils.showAdThen.
 */
public final class ShowAdThenOpenAction implements Action {
    public final r activity;
    public final ImageViewModel viewModel;
    public final p_2 navController;
    public final PdfModel pdfModel;

    public ShowAdThenOpenAction(r activity, ImageViewModel viewModel, p_2 navController, PdfModel pdfModel) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.navController = navController;
        this.pdfModel = pdfModel;
    }

    @Override
    public final Object invoke() {
        // A fresh OpenPdfAction is built on every call, and this method never navigates itself.
        OpenPdfAction openAction = new OpenPdfAction(this.navController, this.pdfModel);
        NativeAdsUtils.showAdThen(this.activity, this.viewModel, openAction);
        return Unit.INSTANCE;
    }
}
