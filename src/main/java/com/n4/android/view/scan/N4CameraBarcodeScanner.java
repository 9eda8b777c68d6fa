/*
 * Scans barcodes from the device camera with the ZBar scanner and reports each hit to a consumer
 * on the main thread. Starting sets up the scanner, starts a background handler thread and opens
 * the first camera there; the camera and session callbacks then build a repeating capture request
 * that feeds frames into an ImageReader. Each frame's luminance plane is copied into a buffer and
 * scanned, and the first symbol with a non-empty payload is posted to the consumer. Stopping
 * closes the session and the device, then closes the reader on the background thread before that
 * thread is shut down.
 */
package com.n4.android.view.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import com.n4.framework.factory.N4CustomerBarcodeScanningService;
import com.n4.framework.model.common.BarcodeType;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class N4CameraBarcodeScanner implements N4CustomerBarcodeScanningService, ImageReader.OnImageAvailableListener
{
    private static final String LOG_TAG="CustomerCamera";

    private CameraManager m_cameraManager;
    private String m_cameraId;
    private CameraDevice m_cameraDevice;
    private CameraCaptureSession m_cameraCaptureSession;
    private Surface m_cameraRecieverSurface;
    private ImageReader m_imageReader;
    private ImageScanner m_imageScanner;

    /**
     * The result handler runs on the activity's main looper; m_handler runs on the background
     * scanner thread and is null whenever the service is stopped.
     */
    private Activity m_mainActivity;
    private Handler m_handler;
    private Handler m_resultHandler;
    private HandlerThread m_handlerThread;
    private BiConsumer<BarcodeType, String> m_scanResultConsumer;


    static {
        // Loads the native iconv library once, when the class is first used.
        System.loadLibrary("iconv");
    }

    public N4CameraBarcodeScanner(Activity activity)
    {
        m_mainActivity = activity;
        m_resultHandler = new Handler(activity.getMainLooper());
    }

    @Override
    public void startCustomerBarcodeScanningService(BiConsumer<BarcodeType, String> scanResultConsumer)
    {
        m_cameraManager = (CameraManager)m_mainActivity.getSystemService(Context.CAMERA_SERVICE);
        m_imageScanner = new ImageScanner();
        // A density of 3 in both directions makes ZBar scan every third line and column of the
        // image.
        m_imageScanner.setConfig(0, Config.X_DENSITY, 3);
        m_imageScanner.setConfig(0, Config.Y_DENSITY, 3);
        // Symbol 0 addresses all symbologies, so every type is turned off first and only those
        // enabled below are decoded.
        m_imageScanner.setConfig(0, Config.ENABLE, 0);
        m_imageScanner.setConfig(1, Config.ENABLE, 0);
        m_imageScanner.setConfig(Symbol.EAN8, Config.ENABLE, 1);
        m_imageScanner.setConfig(Symbol.UPCE, Config.ENABLE, 1);
        m_imageScanner.setConfig(Symbol.ISBN10, Config.ENABLE, 0);
        m_imageScanner.setConfig(Symbol.UPCA, Config.ENABLE, 1);
        m_imageScanner.setConfig(Symbol.EAN13, Config.ENABLE, 1);
        m_imageScanner.setConfig(Symbol.I25, Config.ENABLE, 1);
        m_imageScanner.setConfig(Symbol.DATABAR, Config.ENABLE, 0);
        m_imageScanner.setConfig(Symbol.DATABAR_EXP, Config.ENABLE, 0);
        m_imageScanner.setConfig(Symbol.CODABAR, Config.ENABLE, 0);
        m_imageScanner.setConfig(Symbol.CODE39, Config.ENABLE, 1);
        m_imageScanner.setConfig(Symbol.PDF417, Config.ENABLE, 0);
        m_imageScanner.setConfig(Symbol.QRCODE, Config.ENABLE, 1);
        m_imageScanner.setConfig(Symbol.CODE93, Config.ENABLE, 1);
        m_imageScanner.setConfig(Symbol.CODE128, Config.ENABLE, 1);

        m_scanResultConsumer = scanResultConsumer;
        // A new handler thread is made on each start, and camera callbacks and image delivery all
        // run on it.
        m_handlerThread = new HandlerThread("CameraScannerThread");
        m_handlerThread.start();

        m_handler = new Handler(m_handlerThread.getLooper());
        // Opening the camera is posted to the background thread, so this method returns before the
        // camera is ready.
        m_handler.post( new Runnable()
        {
            @Override
            public void run()
            {
                startCamera();
            }
        });

    }

    @Override
    public void stopCustomerBarcodeScanningService()
    {
        // The session is closed before the device, and both fields are cleared so that a second
        // stop does nothing.
        if (m_cameraCaptureSession != null)
        {
            m_cameraCaptureSession.close();
            m_cameraCaptureSession = null;
        }

        if (m_cameraDevice != null)
        {
            m_cameraDevice.close();
            m_cameraDevice = null;
        }

        if (m_handlerThread != null)
        {
            // The reader is closed by a task posted to the background thread, so it runs after any
            // frame callback already queued; quitSafely still runs messages that are due, so the
            // close runs before the thread ends.
            final ImageReader imageReader = m_imageReader;
            m_imageReader = null;
            if (imageReader != null)
            {
                m_handler.post( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        imageReader.close();
                    }
                });
            }
            m_handlerThread.quitSafely();
            m_handlerThread = null;
            m_handler = null;
        }
    }

    private final CameraCaptureSession.StateCallback m_cameraCaptureSessionStateCallback = new CameraCaptureSession.StateCallback()
    {
        @Override
        public void onConfigured(CameraCaptureSession session)
        {
            try
            {
                m_cameraCaptureSession = session;
                // The record template keeps frames flowing continuously, which suits scanning one
                // frame after another.
                CaptureRequest.Builder captureRequestBuilder =  session.getDevice().createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
                captureRequestBuilder.addTarget(m_cameraRecieverSurface);
                // No capture callback is given; frames reach this class only through the
                // ImageReader listener.
                session.setRepeatingRequest(captureRequestBuilder.build(), null, m_handler);
            }
            catch (CameraAccessException ex)
            {
                Log.wtf(LOG_TAG, ex);
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session)
        {
            m_cameraCaptureSession = null;
            Log.e(LOG_TAG, "Camera Configure Failed");
        }
    };

    private final CameraDevice.StateCallback m_cameraDeviceStateCallback = new CameraDevice.StateCallback()
    {

        @Override
        public void onOpened(CameraDevice cameraDevice)
        {
            // If stop ran before the camera finished opening, the handler is gone, so the device
            // is closed at once instead of starting a session.
            if (m_handler == null)
            {
                cameraDevice.close();
                return;
            }
            m_cameraDevice = cameraDevice;
            List<Surface> surfaces = new ArrayList<Surface>();
            surfaces.add(m_cameraRecieverSurface);

            try
            {
                cameraDevice.createCaptureSession(surfaces, m_cameraCaptureSessionStateCallback, m_handler);
            }
            catch (CameraAccessException ex)
            {
                Log.wtf(LOG_TAG, ex);
            }
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice)
        {
            cameraDevice.close();
            m_cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice cameraDevice, int i)
        {
            Log.e(LOG_TAG, "Camera Error: " + i);
            cameraDevice.close();
            m_cameraDevice = null;
        }
    };

    private void startCamera()
    {
        try
        {
            // Only the first camera in the list is used, and it gets the first output size the
            // camera lists for ImageReader.
            String[] cameraIds = m_cameraManager.getCameraIdList();
            Size imageSize = null;
            if (cameraIds.length > 0)
            {
                String id = cameraIds[0];
                CameraCharacteristics characteristics = m_cameraManager.getCameraCharacteristics(id);
                StreamConfigurationMap configurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

                imageSize = configurationMap.getOutputSizes(ImageReader.class)[0];
                m_cameraId = id;
            }

            // With no cameras, m_cameraId stays null and nothing is opened.
            if(m_cameraId != null)
            {
                // Frames are YUV_420_888 at the chosen size, and up to 10 images can be held at
                // once.
                m_imageReader = ImageReader.newInstance(imageSize.getWidth(), imageSize.getHeight(), ImageFormat.YUV_420_888,10);
                m_cameraRecieverSurface = m_imageReader.getSurface();
                m_imageReader.setOnImageAvailableListener(this, m_handler);

                m_cameraManager.openCamera(m_cameraId, m_cameraDeviceStateCallback, m_handler);
            }
        }
        catch (CameraAccessException ex)
        {
            Log.e(LOG_TAG, "CameraAccessException detected", ex);
        }
    }

    @Override
    public void onImageAvailable(ImageReader imageReader)
    {
        // Drains the reader: acquireLatestImage skips older frames, and a null result ends the
        // loop.
        while (true)
        {
            Image nextImage = imageReader.acquireLatestImage();
            if (nextImage != null)
            {
                Image.Plane[] planes = nextImage.getPlanes();

                Image.Plane lum = planes[0];
                Image.Plane green = planes[1];
                Image.Plane red = planes[2];

                final int width = nextImage.getWidth();
                final int height = nextImage.getHeight();
                // The luminance plane is packed tightly into width*height bytes, and the two
                // chroma planes follow it unchanged.
                final int ylen = width * height;
                final int greenlen = green.getBuffer().remaining();
                final int redlen = red.getBuffer().remaining();

                byte[] data = new byte[ylen + greenlen + redlen];

                ByteBuffer lumBuffer = lum.getBuffer();
                // Rows are copied one at a time to drop the row-stride padding; for example, with
                // width 640 and stride 704, row 2 is read from buffer position 1408 and written at
                // index 1280.
                for (int row = 0; row < height; row++)
                {
                    lumBuffer.position(row * lum.getRowStride());
                    lumBuffer.get(data, row * width, width);
                }
                green.getBuffer().get(data, ylen, greenlen);
                red.getBuffer().get(data, ylen+greenlen, redlen);

                // the scanner reads only the leading luminance bytes as a grey image
                net.sourceforge.zbar.Image image = new net.sourceforge.zbar.Image(nextImage.getWidth(), nextImage.getHeight(), "Y800");
                image.setData(data);

                // A non-zero result means at least one symbol was found in the frame.
                int result = m_imageScanner.scanImage(image);
                if (result != 0)
                {
                    BarcodeType barcodeType = null;
                    String code = null;

                    SymbolSet syms = m_imageScanner.getResults();
                    // Empty payloads are skipped, and only the first symbol with data is reported.
                    for (Symbol sym : syms)
                    {
                        code = new String(sym.getDataBytes(), StandardCharsets.UTF_8);
                        if( code.length() > 0 )
                        {
                            // the code is reported with its own symbology
                            barcodeType = N4CameraBarcodeScannerView.getBarcodeTypeFromSymbolType(sym.getType());
                            break;
                        }
                    }

                    if( barcodeType != null && code != null )
                    {
                        final BarcodeType finalBarcodeType = barcodeType;
                        final String finalCode = code;

                        // The consumer is called on the main thread, not on the scanner thread.
                        m_resultHandler.post( new Runnable()
                                              {
                                                  @Override
                                                  public void run()
                                                  {
                                                      m_scanResultConsumer.accept(finalBarcodeType, finalCode);
                                                  }
                                              });
                    }
                }
                // Closing the image frees its slot in the reader; without this, frames stop once
                // all 10 slots are in use.
                nextImage.close();
            }
            else
            {
                break;
            }
        }
    }
}
