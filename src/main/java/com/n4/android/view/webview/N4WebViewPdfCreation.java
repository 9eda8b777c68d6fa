/*
 * Renders a web page into a PDF file. A new WebView loads the URL, and a promise resolves with
 * that view once the page has finished loading. A chained step then prints the view into a
 * temporary A4 PDF through PdfPrint, and an IOException there becomes a failed promise.
 */
package com.n4.android.view.webview;

import android.content.Context;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.n4.framework.async.Promise;

import java.io.File;
import java.io.IOException;

public class N4WebViewPdfCreation {

    private static final String TAG = N4WebViewPdfCreation.class.getSimpleName();

    public static Promise<File, Object> pdfFromUrl(final Context context, final String url) {
        return new Promise<WebView, Object>((p, resolve, reject) -> {
            final WebView webView = new WebView(context);
            webView.loadUrl(url);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(final WebView view, final String webUrl) {
                    super.onPageFinished(view, webUrl);
                    resolve.call(webView);
                }
            });
        }).then(view -> {
            // The print settings are an ISO A4 page, a 600 by 600 resolution labelled "pdf" and no
            // minimum margins.
            final PrintAttributes pdfPrintAttrs = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            // creates the pdf file
            File pdfFile;
            try {
                // createTempFile puts the file in the default temporary directory, with a
                // generated name between the prefix and ".pdf".
                pdfFile = File.createTempFile("printfile_", ".pdf");
                PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter("Create PDF for Print");
                return new PdfPrint(pdfPrintAttrs).createPdfFile(printAdapter, pdfFile);
            } catch (IOException e) {
                // An IOException from creating the file or the adapter is passed on as a failed
                // promise instead of being thrown.
                return Promise.failure(e);
            }
        }, Promise.emptyFailureHandler());
    }
}
