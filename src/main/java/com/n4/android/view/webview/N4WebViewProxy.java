/*
 * Renders a web page into a PDF file. pdfFromUrl loads the URL in an off-screen WebView and
 * resolves a first promise with that view once the page finishes loading. A chained step then
 * prints the view through PdfPrint into a temporary file, and the returned promise carries that
 * file. The second helper answers every confirmation with true.
 */
package com.n4.android.view.webview;

import android.content.Context;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import com.n4.framework.async.Promise;

import java.io.File;
import java.io.IOException;

public class N4WebViewProxy {

    private static final String TAG = N4WebViewProxy.class.getSimpleName();

    public static Promise<File, Object> pdfFromUrl(Context context, String url) {
        return new Promise<android.webkit.WebView, Object>((promise, resolve, reject) -> {
            final android.webkit.WebView webView4Pdf = new android.webkit.WebView(context);
            webView4Pdf.loadUrl(url);
            webView4Pdf.setWebViewClient(new android.webkit.WebViewClient() {
                @Override
                public void onPageFinished(android.webkit.WebView webview , String url) {
                    super.onPageFinished (webview, url );
                    // the promise can now resolve with the WebView instance
                    resolve.call (webView4Pdf);
                }
            });
        }).then(
            (android.webkit.WebView webview) -> {
                // Fixed print settings: an ISO A4 page, a resolution of 600 by 600 and no minimum
                // margins.
                PrintAttributes attributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build();

                File file;
                try {
                    // The file name is generated between the printfile_ prefix and the .pdf
                    // suffix. An IOException here becomes a failed promise instead of escaping the
                    // handler.
                    file = File.createTempFile("printfile_", ".pdf");

                    PrintDocumentAdapter printAdapter = webview.createPrintDocumentAdapter("Create PDF for Print");

                    return new PdfPrint(attributes)
                            .createPdfFile(printAdapter, file);
                } catch (IOException e) {
                    return Promise.failure (e);
                }
        }, Promise.emptyFailureHandler());
    }

    /**
     * Ignores both arguments and returns an already-resolved promise holding true.
     */
    public static Promise<Boolean, ?> impl_confirmViaJxBrowser(android.webkit.WebView webView, String href) {
        return Promise.success( true );
    }
}
