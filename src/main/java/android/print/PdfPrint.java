package android.print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import com.n4.framework.async.Promise;

import java.io.File;
import java.io.IOException;

/**
 * Writes what a PrintDocumentAdapter renders into a PDF file, without the system print dialog.
 * It sits in package android.print because the layout and write callbacks of
 * PrintDocumentAdapter can only be created from this package.
 */
public class PdfPrint {

    private final PrintAttributes m_printAttributes;

    public PdfPrint(PrintAttributes printAttributes) {
        m_printAttributes = printAttributes;
    }

    /**
     * Lays out all pages with the attributes given to the constructor and writes them to file.
     * Resolves with the file once the adapter has finished writing; rejects with the adapter's
     * error, or with the IOException from opening the file.
     */
    public Promise<File, Object> createPdfFile(final PrintDocumentAdapter printAdapter, final File file) {
        return new Promise<>((promise, resolve, reject) -> {
            printAdapter.onLayout(null, m_printAttributes, null, new PrintDocumentAdapter.LayoutResultCallback() {
                @Override
                public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                    final ParcelFileDescriptor descriptor;
                    try {
                        descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
                    } catch (IOException e) {
                        reject.call(e);
                        return;
                    }
                    printAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            close(descriptor);
                            resolve.call(file);
                        }

                        @Override
                        public void onWriteFailed(CharSequence error) {
                            close(descriptor);
                            reject.call(error);
                        }

                        @Override
                        public void onWriteCancelled() {
                            close(descriptor);
                            reject.call("cancelled");
                        }
                    });
                }

                @Override
                public void onLayoutFailed(CharSequence error) {
                    reject.call(error);
                }

                @Override
                public void onLayoutCancelled() {
                    reject.call("cancelled");
                }
            }, null);
        });
    }

    private static void close(ParcelFileDescriptor descriptor) {
        try {
            descriptor.close();
        } catch (IOException e) {
            // the written file stays as it is
        }
    }
}
