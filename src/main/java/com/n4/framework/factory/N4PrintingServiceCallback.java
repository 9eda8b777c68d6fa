/*
 * Bridges printing results to a promise: the resolve and reject functions given at construction
 * are called when an outcome arrives. An optional temporary document is deleted on every outcome.
 * The handle methods hop onto the UI thread through the screen view captured at construction, then
 * run the matching show or on method, which settles the promise. Error inputs are converted first:
 * an SMFException becomes a printer error message when its status code is recognised, a plain
 * message passes as a string, and a generic failure becomes a translated AsyncFailureInfo.
 */
package com.n4.framework.factory;

import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.servicemessage.SMFException;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.ui.controller.printing.N4PrinterErrorMessage;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.io.File;

/**
 * This class is used by N4PrintingService to handle different results of an action on the printing service and informs UI elements about this event.
 */
public abstract class N4PrintingServiceCallback {
    protected final Promise.PromiseFunction<Void> m_resolve;
    protected final Promise.PromiseFunction<Object> m_reject;

    public Object printingService;
    /**
     * Temporary file owned by this callback; cleanUpDocument deletes and clears it on each success
     * and failure path.
     */
    protected File m_document;

    public N4PrintingServiceCallback(Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject) {
        m_resolve = resolve;
        m_reject = reject;
    }

    public N4PrintingServiceCallback(Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject, File document) {
        m_resolve = resolve;
        m_reject = reject;
        m_document = document;
    }

    private static final String LOG_TAG = N4PrintingServiceCallback.class.getSimpleName();

    /**
     * Read once when the instance is created; every handle method syncs with the UI thread through
     * this view.
     */
    private final View m_view = N4ScreenView.getGlobalScreenView();

    public void setDocument(File document) {
        // Deletes any earlier document before replacing it, so only the newest file is kept.
        cleanUpDocument();
        m_document = document;
    }

    public void showException(Exception ex) {
        N4Log.e(LOG_TAG, "showException(%s)", ex.toString());
        cleanUpDocument();
        N4PrinterErrorMessage log = null;
        if (ex instanceof SMFException) {
            log = N4PrinterErrorMessage.checkOnPrinterStatusCode((SMFException) ex);
        }
        // checkOnPrinterStatusCode may return null, and then the original exception is passed to
        // reject instead.
        m_reject.call(log != null ? log : ex);
    }

    public void showErrorMessage(String errorMessage) {
        // Logs under the same showException label; errorMessage must be non-null, or toString
        // throws.
        N4Log.e(LOG_TAG, "showException(%s)", errorMessage.toString());
        cleanUpDocument();
        m_reject.call(errorMessage);
    }

    public void onFailed() {
        cleanUpDocument();
        m_reject.call(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.print.error.message.failure")));
    }

    public void onPrintFileDone(PrintJob printJob) {
        N4Log.d(LOG_TAG, "onPrintFileDone");
        cleanUpDocument();
        m_resolve.call(null);
    }

    public void handleShowException(Exception ex) {
        // Background threads call the handle variants, so the promise is always settled on the UI
        // thread.
        N4UISyncWithUIThread.syncWithUIThread(m_view, () -> {
            showException(ex);
        });
    }

    public void handleErrorMessage(String errorMessage) {
        N4UISyncWithUIThread.syncWithUIThread(m_view, () -> {
            showErrorMessage(errorMessage);
        });
    }

    public void handleFailed() {
        N4UISyncWithUIThread.syncWithUIThread(m_view, () -> {
            onFailed();
        });
    }

    public void handlePrintFileDone(PrintJob printJob) {
        N4UISyncWithUIThread.syncWithUIThread(m_view, () -> {
            onPrintFileDone(printJob);
        });
    }

    public void handleMatchingMediaFormat(String matchingMediaFormat) {
        N4UISyncWithUIThread.syncWithUIThread(m_view, () -> {
            onMatchingMediaFormatReceived(matchingMediaFormat);
        });
    }

    /**
     * The only abstract hook, reached through handleMatchingMediaFormat, which neither deletes the
     * document nor settles the promise.
     */
    public abstract void onMatchingMediaFormatReceived(String matchingMediaFormat);

    /**
     * Clearing the reference after the delete makes repeated calls do nothing.
     */
    public void cleanUpDocument() {
        if (m_document != null) {
            m_document.delete();
            m_document = null;
        }
    }
}
