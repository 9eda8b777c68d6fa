/*
 * Stand-in for the separate Android app HTML2PDF (package com.tools.html2pdf), which can't be had: its
 * PDFService, to which N4AndroidHtml2PdfService binds. Each page sent to it (a message with the bundle
 * html, uniqueId, documentWidth and documentHeight in points) is handed to openhtmltopdf, and the PDF's
 * bytes go back to the message's replyTo (uniqueId, pdffiledata); a page that can't be converted gets
 * no pdffiledata. openhtmltopdf takes XHTML; the fonts sent with the bind are not used, so the text is
 * set in the PDF standard fonts. Under Robolectric the host binds it for the app's component name.
 */
package com.tools.html2pdf;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.openhtmltopdf.outputdevice.helper.BaseRendererBuilder;
import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PDFService extends Service {

    private static final String LOG_TAG = PDFService.class.getSimpleName();

    private final Messenger m_messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            final Bundle request = (Bundle) message.obj;
            final Bundle reply = new Bundle();
            reply.putLong("uniqueId", request.getLong("uniqueId"));
            try {
                reply.putByteArray("pdffiledata", convert(request.getString("html"), request.getFloat("documentWidth"), request.getFloat("documentHeight")));
            } catch (IOException | RuntimeException e) {
                Log.w(LOG_TAG, "The page can't be converted", e);
            }
            try {
                message.replyTo.send(Message.obtain(null, message.what, reply));
            } catch (RemoteException e) {
                Log.w(LOG_TAG, "The PDF can't be sent back", e);
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return m_messenger.getBinder();
    }

    private static byte[] convert(String html, float widthInPoints, float heightInPoints) throws IOException {
        final ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        final PdfRendererBuilder builder = new PdfRendererBuilder();
        builder.withHtmlContent(html, null);
        builder.useDefaultPageSize(widthInPoints / 72, heightInPoints / 72, BaseRendererBuilder.PageSizeUnits.INCHES);
        builder.toStream(pdf);
        builder.run();
        return pdf.toByteArray();
    }
}
