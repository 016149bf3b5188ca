/*
 * Click action that puts an ad in front of opening a PDF: invoke wraps navigation to the viewer in
 * an OpenPdfAction and passes it, along with the activity and view model, to
 * NativeAdsUtils.showAd. Whether and when navigation happens is decided inside showAd.
 */
package com.welroto.image.to.pdf.presentaion.screen;

import androidx.activity.ComponentActivity;
import androidx.navigation.NavController;

import com.welroto.image.to.pdf.admob.NativeAdsUtils;
import com.welroto.image.to.pdf.domain.model.PdfModel;
import com.welroto.image.to.pdf.presentaion.viewmodel.ImageViewModel;

import functions.Action;

import kotlin.Unit;

/**
 * The PDF viewer is reached only through the callback handed to NativeAdsUtils.showAd.
 */
public final class ShowAdThenOpenAction implements Action {
    public final ComponentActivity activity;
    public final ImageViewModel viewModel;
    public final NavController navController;
    public final PdfModel pdfModel;

    public ShowAdThenOpenAction(ComponentActivity activity, ImageViewModel viewModel, NavController navController, PdfModel pdfModel) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.navController = navController;
        this.pdfModel = pdfModel;
    }

    @Override
    public final Object invoke() {
        // A new OpenPdfAction is built on each invoke, holding the same controller and model as
        // this action.
        OpenPdfAction openAction = new OpenPdfAction(this.navController, this.pdfModel);
        NativeAdsUtils.INSTANCE.showAd(this.activity, this.viewModel, openAction);
        return Unit.INSTANCE;
    }
}
