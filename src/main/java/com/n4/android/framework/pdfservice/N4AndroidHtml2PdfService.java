/*
 * Converts HTML to PDF by handing the work to a separate converter application reached through a
 * bound service and message passing. Connecting binds to that service and sends it the
 * application's asset fonts; isAvailable tracks the pending connection with a promise so callers
 * run once the service is bound. Each conversion request gets a unique id, is stored in a map with
 * its promise, and is sent to the service; the reply arrives in handleMessage, which writes the
 * returned bytes to a temp file and resolves the matching promise. The map and the binding state
 * are read and changed under this object's lock.
 */
package com.n4.android.framework.pdfservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.factory.N4HTML2PDFConverter;
import com.n4.framework.util.FileHelper;
import com.n4.framework.util.N4Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * This service is used to translate the HTML to PDF Format. It depends on the
 * separate application HTML2PDF: it sends the HTML string to the PDFService of
 * that application, receives the generated PDF as bytes and stores them in a
 * temp file.
 */
public class N4AndroidHtml2PdfService extends Handler
        implements N4HTML2PDFConverter {

    private static String LOG_TAG =
            N4AndroidHtml2PdfService.class.getSimpleName();

    private static final String HTML2PDF_PACKAGENAME = "com.tools.html2pdf";
    private static final String HTML2PDF_SERVICENAME =
            "com.tools.html2pdf.PDFService";

    private static final float RECEIPT_WIDTH = 202;
    private static final float RECEIPT_HEIGHT = 10000;

    /**
     * Non-null while a connect started by isAvailable is pending or bound; its promise runs the
     * waiting afterConnect callbacks.
     */
    private PromiseHolder<Void, ?> m_connectPromiseHolder;

    private Context m_context;
    /**
     * Created only in connectToService, so a connect must happen before convertHtml2Pdf stores a
     * request; each connect starts with an empty map.
     */
    private Map<Long, PdfDocumentData> m_pdfDocumentsMap; // Map to keep tracks
                                                          // of Print Requests

    private long m_uniqueIncrementedId;
    private Messenger messenger = null;
    private boolean isBound = false;
    /**
     * Messenger over this handler, sent with each request so the service's replies come back to
     * handleMessage.
     */
    private Messenger replyTo;

    /**
     * C'tor
     *
     * @param context
     *            the android context
     */
    public N4AndroidHtml2PdfService(Context context) {
        m_context = context;
        this.replyTo = new Messenger(this);
    }

    /**
     * PDF Service returns Temp PDF file which can be opened with various
     * applications
     *
     */
    @Override
    public Promise<File, ?> convertHtml2Pdf(String htmlString,
            int[] documentSize) {
        PromiseHolder<File, Object> promiseHolder;
        PdfDocumentData pdfDocumentData;
        synchronized (this) {
            promiseHolder = new PromiseHolder<>();
            m_uniqueIncrementedId++;
            // The counter is shifted into the upper bits and combined with the clock: counter 1
            // sets bit 48 in addition to the nanoTime bits.
            long pdfDocumentId =
                    System.nanoTime() | (m_uniqueIncrementedId << 48);
            pdfDocumentData =
                    new PdfDocumentData(pdfDocumentId, htmlString,
                            promiseHolder);
            // The request is registered before it is sent, so a reply can always find its entry.
            m_pdfDocumentsMap.put(Long.valueOf(pdfDocumentId),
                    pdfDocumentData);
        }
        // Called outside the lock; failures reject the returned promise instead of throwing.
        generatePDFFromService(pdfDocumentData, documentSize, promiseHolder);
        return promiseHolder.promise;
    }

    @Override
    public boolean isAvailable(Consumer<Void> afterConnect) {
        synchronized (this) {
            // Three cases: already bound runs the callback at once; a pending connect chains the
            // callback onto its promise; otherwise a new connect is started.
            if (isBound) {
                N4Log.d(LOG_TAG,
                        "PDFService is already connected to the application");
                afterConnect.accept(null);
                return true;
            }
            if (m_connectPromiseHolder != null) {
                N4Log.d(LOG_TAG,
                        "PDFService.connect is still called - wait on connect");
                m_connectPromiseHolder.promise.then(a -> {
                    N4Log.d(LOG_TAG,
                            "PDFService is connected to the application (promise)");
                    afterConnect.accept(null);
                    return null;
                }, Promise.emptyFailureHandler());
                return true;
            }
            // The callback is attached before binding so it runs when onServiceConnected resolves
            // this promise.
            m_connectPromiseHolder = new PromiseHolder<>();
            m_connectPromiseHolder.promise.then(a -> {
                afterConnect.accept(null);
                return null;
            }, Promise.emptyFailureHandler());
            // When binding is refused the holder is cleared, so a later call starts a fresh
            // connect.
            if (connectToService() == false) {
                m_connectPromiseHolder = null;
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isBoundWithService() {
        return isBound;
    }

    @Override
    public boolean launchService() {
        N4Log.d(LOG_TAG, "Launching the PDFService");
        // No connect promise is created here, so if none is pending onServiceConnected only logs
        // and isBound stays false.
        return this.connectToService();
    }

    /* Binds to the PDFService and passes it the fonts to use */
    private boolean connectToService() {
        N4Log.d(LOG_TAG, "Application is Connecting to the PDFService");
        m_pdfDocumentsMap = new HashMap<>();
        ServiceConnection remoteServiceConnection =
                new RemoteServiceConnection();
        Intent i = new Intent();
        try {
            // Each font that passes the name filter is sent as bytes under its file name, plus a
            // "fontList" array naming them; a fixed set of names and every .otf file are skipped.
            String[] fontList = m_context.getAssets().list("fonts");
            Bundle bundle = new Bundle();
            List<String> fontNameList = new ArrayList<String>();
            if (fontList != null) {
                for (String fontName : fontList) {
                    if (!"OfficinaSerifITCPro-Medium.ttf".equals(fontName)
                            && !"OfficinaSerifITCPro-Book.ttf"
                                    .equals(fontName)
                            && !"OfficinaSerifITCPro-Bold.ttf"
                                    .equals(fontName)
                            && !"monaco.ttf".equals(fontName)
                            && !"n4icons.ttf".equals(fontName)
                            && !"PTMono.ttf".equals(fontName)
                            && !"RobotoMono-Regular.ttf".equals(fontName)
                            && !"OfficinaSansITCPro-BookItalic.ttf"
                                    .equals(fontName)
                            && !"RobotoMono-Bold.ttf".equals(fontName)
                            && !"OfficinaSansITCPro-Bold.ttf".equals(fontName)
                            && !fontName.endsWith(".otf")) {
                        byte[] data = FileHelper.readStreamAsByteArray(
                                m_context.getAssets().open("fonts/" + fontName),
                                -1, true);
                        bundle.putByteArray(fontName, data);
                        fontNameList.add(fontName);
                        N4Log.d(LOG_TAG, "Font To Send: " + fontName);
                    }
                }
            }
            bundle.putStringArray("fontList",
                    fontNameList.toArray(new String[0]));
            i.putExtras(bundle);
        } catch (IOException e) {
            N4Log.w(LOG_TAG, e);
        }
        i.setComponent(new ComponentName(HTML2PDF_PACKAGENAME,
                HTML2PDF_SERVICENAME));
        return m_context.bindService(i, remoteServiceConnection,
                Context.BIND_AUTO_CREATE);
    }


    /*
     * This method sends the HTML to the PDFService of the external application
     * HTML2PDF; the PDF arrives in handleMessage
     */
    private void generatePDFFromService(PdfDocumentData pdfDocumentData,
            int[] documentSize, PromiseHolder<File, Object> promiseHolder) {
        try {
            if (this.isBound) {
                // The message carries the request bundle in obj and the reply messenger in
                // replyTo.
                Message message = Message.obtain(null, 2, 0, 0);
                try {
                    message.replyTo = replyTo;

                    Bundle bundle = new Bundle();
                    // the uniqueId lets the reply be matched to its request
                    bundle.putString("html", pdfDocumentData.getHtmlString());
                    bundle.putLong("uniqueId",
                            pdfDocumentData.getPrintDocumentId());

                    // millimetres to points
                    float widthInPointUnit = (float) (documentSize[0] * 2.83465);
                    float heightInPointUnit =
                            (float) (documentSize[1] * 2.83465);
                    // Label size is used only if both sizes exceed 1 mm: {100, 50} gives 283.465
                    // by 141.73 points; otherwise, such as {0, 0}, the fixed receipt size is sent.
                    if (documentSize[0] > 1 && documentSize[1] > 1) {
                        bundle.putFloat("documentWidth", widthInPointUnit);
                        bundle.putFloat("documentHeight", heightInPointUnit);
                        bundle.putBoolean("isLabel", true);
                    } else {
                        bundle.putFloat("documentWidth", RECEIPT_WIDTH);
                        bundle.putFloat("documentHeight", RECEIPT_HEIGHT);
                        bundle.putBoolean("isLabel", false);
                    }

                    message.obj = bundle;
                    N4Log.d(LOG_TAG, "Sending HTML text to the PDF Service: %s",
                            pdfDocumentData.getPrintDocumentId());
                    // Only a failed send or a missing binding rejects here; success is reported
                    // later through handleMessage.
                    messenger.send(message);
                } catch (RemoteException e) {
                    N4Log.w(LOG_TAG, "Sending Html to PDFService is failed", e);
                    promiseHolder.reject("Sending Html to PDFService is failed");
                }
            } else {
                N4Log.d(LOG_TAG, "PDFService is not connected some how");
                promiseHolder.reject("PDFService is not connected some how");
            }
        } catch (Exception ex) {
            N4Log.e(LOG_TAG, ex);
            promiseHolder.reject(ex);
        }
    }

    /**
     * This method retrieves PDF file coming from HTML2PDF as bytes, creates a
     * temp file of it and resolves the request's promise with that file
     */
    @Override
    public void handleMessage(Message msg) {
        // getLong yields 0 when the key is missing, which matches no stored request; boxing to
        // Long matches the Long keys used in the map.
        Long uniqueId = ((Bundle) msg.obj).getLong("uniqueId");
        N4Log.d(LOG_TAG, "Data Received, UniqueID: %s", uniqueId);
        PdfDocumentData pdfDocumentData;
        synchronized (this) {
            pdfDocumentData = m_pdfDocumentsMap.get(uniqueId);
        }
        if (pdfDocumentData != null) {
            byte[] data = ((Bundle) msg.obj).getByteArray("pdffiledata");
            if (data != null) {
                FileOutputStream os = null;
                try {
                    // A null directory puts the file in the default temporary directory.
                    File tempFile = File.createTempFile("receipt", ".pdf", null);
                    os = new FileOutputStream(tempFile);
                    os.write(data);
                    os.close();
                    N4Log.d(LOG_TAG,
                            "PDF Temp File created at :"
                                    + tempFile.getAbsolutePath());
                    // The entry is removed only after the file was written and the promise
                    // resolved; on the failure paths it stays in the map.
                    pdfDocumentData.getPromiseHolder().resolve(tempFile);
                    synchronized (this) {
                        m_pdfDocumentsMap.remove(uniqueId);
                    }
                } catch (IOException ex) {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (Exception e) {
                            /* ok */
                        }
                    }
                    N4Log.e(LOG_TAG, ex);
                    ((PromiseHolder) pdfDocumentData.getPromiseHolder()).reject(ex);
                }
                return;
            } else {
                N4Log.d(LOG_TAG, "Service don't generate a PDF file");
                ((PromiseHolder) pdfDocumentData.getPromiseHolder())
                        .reject("Service don't generate a PDF file");
            }
        } else {
            /* ok */ // Request not found.
        }
    }

    /**
     * Building connection with HTML2PDF donor application
     */
    private class RemoteServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binding is only recorded when a connect promise is waiting, so connections
            // started through launchService alone leave isBound false.
            if (m_connectPromiseHolder != null) {
                N4Log.v(LOG_TAG,
                        "Application is connected to the PDFService");
                messenger = new Messenger(service);
                isBound = true;
                m_connectPromiseHolder.resolve(null);
            } else {
                N4Log.v(LOG_TAG,
                        "Connect PDFService, BUT not triggered by application");
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            N4Log.v(LOG_TAG,
                    "Application has lost the connection with PDFService");
            // Clearing the state makes isAvailable start a new connect next time.
            messenger = null;
            isBound = false;
            // Resolving rather than rejecting lets callers still waiting on the connect run their
            // callbacks.
            if (m_connectPromiseHolder != null) {
                m_connectPromiseHolder.resolve(null);
                m_connectPromiseHolder = null;
            }
        }
    }

}
