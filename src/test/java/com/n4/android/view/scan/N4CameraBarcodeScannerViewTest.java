/*
 * Checks that N4CameraBarcodeScannerView reports a decoded QR code to its result consumer as type
 * plus code. The test builds the view on a Robolectric activity and swaps three private fields by
 * reflection: the result consumer, a zbar ImageScanner subclass that always yields one QR symbol,
 * and a 2×2 YUV_420_888 frame as the last acquired image. It then calls run() directly on the test
 * thread and drains the main looper before asserting on the single collected result.
 */
package com.n4.android.view.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.Image;
import android.os.Looper;

import com.n4.framework.model.common.BarcodeType;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class N4CameraBarcodeScannerViewTest {

    @Test
    public void aScannedQrCodeIsReportedAsQrCode() throws Exception {
        N4CameraBarcodeScannerView view = new N4CameraBarcodeScannerView(Robolectric.buildActivity(Activity.class).get());
        // Each reported result is stored as "<BarcodeType> <code>", so the assertion checks both
        // the type mapping and the code.
        List<String> results = new ArrayList<>();
        set(view, "m_scanResultConsumer", (BiConsumer<BarcodeType, String>) (type, code) -> results.add(type + " " + code));
        // The decoder finds one QR code in the frame.
        set(view, "m_imageScanner", new ImageScanner() {
            @Override
            public int scanImage(net.sourceforge.zbar.Image image) {
                // Tells the view that one symbol was found in the frame, whatever the image holds.
                return 1;
            }

            @Override
            public SymbolSet getResults() {
                // A single QRCODE symbol whose data is the UTF-8 bytes of "4711". The view must
                // turn it into BarcodeType QRCODE and the string "4711".
                return new SymbolSet(Collections.singletonList(new Symbol(Symbol.QRCODE, "4711".getBytes(StandardCharsets.UTF_8))));
            }
        });
        set(view, "m_lastAcuiredImage", new Frame(2, 2));

        // run() is called synchronously here instead of on a scanner thread.
        view.run();
        // Runs anything the view posted to the main looper before the assertion reads results.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("QRCODE 4711"), results);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField only searches N4CameraBarcodeScannerView itself, so each named field
        // must be declared there and not in a superclass.
        Field field = N4CameraBarcodeScannerView.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** A grey YUV frame with unpadded rows. */
    private static final class Frame extends Image {
        private final int m_width;
        private final int m_height;
        private final Plane[] m_planes;

        Frame(int width, int height) {
            m_width = width;
            m_height = height;
            // Plane layout for 4:2:0. Y has row stride width and width·height bytes; U and V each
            // have half the stride and a quarter of the bytes. For 2×2 that is Y 4 bytes with
            // stride 2, and U and V 1 byte each with stride 1.
            m_planes = new Plane[] { plane(width, width * height), plane(width / 2, width * height / 4), plane(width / 2, width * height / 4) };
        }

        private static Plane plane(int rowStride, int length) {
            return new Plane() {
                // ByteBuffer.allocate gives a zero-filled heap buffer of exactly length bytes.
                private final ByteBuffer m_buffer = ByteBuffer.allocate(length);

                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    // A pixel stride of 1 makes each plane tightly packed, with no interleaved
                    // chroma bytes.
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return m_buffer;
                }
            };
        }

        @Override
        public int getFormat() {
            return android.graphics.ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return m_width;
        }

        @Override
        public int getHeight() {
            return m_height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return m_planes;
        }

        @Override
        public void close() {
        }
    }
}
