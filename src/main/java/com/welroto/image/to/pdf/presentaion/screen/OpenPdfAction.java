/*
 * Navigation callback that opens the PDF viewer for one PdfModel: when invoked it builds a
 * PdfViewerRoute from the model's path and navigates the stored controller there.
 */
package com.welroto.image.to.pdf.presentaion.screen;

import androidx.navigation.NavController;

import com.welroto.image.to.pdf.domain.model.PdfModel;

import functions.Action;

import kotlin.Unit;

import nav.PdfViewerRoute;

public final class OpenPdfAction implements Action {
    public final NavController navController;
    public final PdfModel pdfModel;

    public OpenPdfAction(NavController navController, PdfModel pdfModel) {
        this.navController = navController;
        this.pdfModel = pdfModel;
    }

    @Override
    public final Object invoke() {
        // The path is read when the action runs, not when it is constructed.
        PdfViewerRoute route = new PdfViewerRoute(this.pdfModel.getPath());
        this.navController.navigate(route);
        return Unit.INSTANCE;
    }
}
