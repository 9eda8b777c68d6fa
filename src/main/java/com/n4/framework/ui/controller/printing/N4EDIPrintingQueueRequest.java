/*
 * Describes one document for the printing queue to render and, once resolved, carries the
 * generated PDF file in m_result.
 */
package com.n4.framework.ui.controller.printing;

import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;

import java.io.File;
import java.util.Map;

public class N4EDIPrintingQueueRequest extends N4AbstractRequest<File>
{
    public final int[]                         dimensions;
    public final int[]                         documentSize;
    public final Map<String, Object>           rootValue;
    public final N4BusinessDocumentClassType   businessDocumentTyp;
    /**
     * Filled by the template stage before the request moves on to PDF conversion.
     */
    String                                     processedHtmlDocument;

    /**
     * Leaves sizes and root data null, so the queue resolves such a request with a null file
     * without converting anything.
     */
    public N4EDIPrintingQueueRequest(final N4BusinessDocumentClassType eaiFormat)
    {
        this.dimensions = null;
        this.documentSize = null;
        this.rootValue = null;
        this.businessDocumentTyp = eaiFormat;
    }

    public N4EDIPrintingQueueRequest(final int[] dimensions,
                                     final int[] documentSize,
                                     final Map<String, Object> rootValue,
                                     final N4BusinessDocumentClassType businessDocumentTyp)
    {
        // A null size becomes a two-element array of zeros.
        this.dimensions = dimensions == null ? new int[2] : dimensions;
        this.documentSize = documentSize == null ? new int[2] : documentSize;
        this.rootValue = rootValue;
        this.businessDocumentTyp = businessDocumentTyp;
    }

    public File getGeneratedDocument()
    {
        return m_result;
    }
}
