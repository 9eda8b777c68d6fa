/*
 * Converts HTML page source to a PDF file asynchronously, and reports whether the backing
 * conversion service is available or bound, or starts it.
 */
package com.n4.framework.factory;

import com.n4.framework.async.Promise;

import java.io.File;
import java.util.function.Consumer;

public interface N4HTML2PDFConverter {
    Promise<File, ?> convertHtml2Pdf(String htmlPageSource, int[] attr);
    boolean isAvailable(Consumer<Void> callback);
    boolean isBoundWithService();
    boolean launchService();
}
