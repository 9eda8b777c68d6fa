/*
 * Opens a file of PDF data, with an optional password, as a paged document, and closes that
 * document again.
 */
package com.n4.framework.factory;

import java.io.File;
import java.io.IOException;

public interface N4DocumentViewer {
    N4DocumentViewerDocument openDocument(File fileWithPdfData, String password) throws IOException;
    void   closeDocument    (N4DocumentViewerDocument document);
}
