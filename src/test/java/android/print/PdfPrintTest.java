/*
 * Tests, under Robolectric, how PdfPrint drives a print adapter into a file. A stub adapter
 * records the attributes it is laid out with, then either writes fixed bytes to the destination or
 * reports a write error. Each test checks what the result of createPdfFile settles with. The
 * assertions come right after the then call, so they hold only if its callbacks have run by then.
 */
package android.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PdfPrintTest {

    /** Renders fixed bytes, or fails the write with the given error. */
    private static final class Adapter extends PrintDocumentAdapter {
        private final byte[] m_content;
        private final String m_writeError;
        /**
         * Set by onLayout to the new attributes, so a test can check which attributes PdfPrint
         * passed in.
         */
        PrintAttributes laidOutWith;

        Adapter(byte[] content, String writeError) {
            m_content = content;
            m_writeError = writeError;
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                LayoutResultCallback callback, Bundle extras) {
            laidOutWith = newAttributes;
            // Reports a finished layout with the content marked as changed, so the print flow goes
            // on to onWrite.
            callback.onLayoutFinished(new PrintDocumentInfo.Builder("page.pdf").build(), true);
        }

        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                WriteResultCallback callback) {
            // A non-null error ends the write at once: the failure is reported and no bytes reach
            // the destination.
            if (m_writeError != null) {
                callback.onWriteFailed(m_writeError);
                return;
            }
            try {
                FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
                out.write(m_content);
                out.flush();
            } catch (IOException e) {
                callback.onWriteFailed(e.getMessage());
                return;
            }
            // Finishing hands the requested page ranges back as the written ones.
            callback.onWriteFinished(pages);
        }
    }

    /**
     * A4 at 600 by 600 dpi with no margins; the first test compares it by identity with what the
     * adapter received.
     */
    private static final PrintAttributes A4 = new PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 600, 600))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .build();

    @Test
    public void theRenderedDocumentEndsUpInTheFile() throws IOException {
        File file = File.createTempFile("printfile_", ".pdf");
        byte[] content = "%PDF-1.4 page".getBytes("US-ASCII");
        Adapter adapter = new Adapter(content, null);
        // The lambda cannot assign a local variable, so the AtomicReference holds the resolved
        // value.
        AtomicReference<Object> resolved = new AtomicReference<>();

        new PdfPrint(A4).createPdfFile(adapter, file).then(f -> {
            resolved.set(f);
            return null;
        }, null);

        assertSame(A4, adapter.laidOutWith);
        assertSame(file, resolved.get());
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
        file.delete();
    }

    @Test
    public void aFailedWriteRejectsWithTheAdaptersError() throws IOException {
        File file = File.createTempFile("printfile_", ".pdf");
        AtomicReference<Object> resolved = new AtomicReference<>();
        AtomicReference<Object> rejected = new AtomicReference<>();

        // The content is null, but it is never written, since the write error is set.
        new PdfPrint(A4).createPdfFile(new Adapter(null, "out of paper"), file).then(f -> {
            resolved.set(f);
            return null;
        }, e -> {
            rejected.set(e);
            return null;
        });

        assertNull(resolved.get());
        // The rejection arrives as an Object, so String.valueOf turns it into text before
        // comparing it with the adapter's message.
        assertEquals("out of paper", String.valueOf(rejected.get()));
        file.delete();
    }
}
