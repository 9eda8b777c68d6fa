/*
 * Holds one conversion request: its unique id, the HTML to convert and the promise that
 * N4AndroidHtml2PdfService resolves with the generated PDF file.
 */
package com.n4.android.framework.pdfservice;

import com.n4.framework.async.PromiseHolder;

import java.io.File;

/**
 * Simple Class which as data holder of promise, HTMLString, and uniqueId
 */
public class PdfDocumentData {

    private PromiseHolder<File, ?> m_promiseHolder;
    /**
     * The key under which the service stores the request and the uniqueId sent with it, used to
     * match the reply.
     */
    private long m_pdfDocumentId;
    private String m_htmlString;

    public PdfDocumentData(long pdfDocumentId, String htmlString,
            PromiseHolder<File, ?> promiseHolder) {
        m_pdfDocumentId = pdfDocumentId;
        m_htmlString = htmlString;
        m_promiseHolder = promiseHolder;
    }

    public long getPrintDocumentId() {
        return m_pdfDocumentId;
    }

    public String getHtmlString() {
        return m_htmlString;
    }

    public PromiseHolder<File, ?> getPromiseHolder() {
        return m_promiseHolder;
    }

}
