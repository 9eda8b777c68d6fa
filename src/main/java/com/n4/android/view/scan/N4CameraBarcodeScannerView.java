/*
 * Reads barcodes from live camera frames with a ZBar ImageScanner and hands each decoded value to
 * a consumer. It is also a ViewGroup that sizes and places its preview child.
 * startCustomerBarcodeScanningService configures the scanner and starts a background handler
 * thread, which picks the first camera and creates a YUV ImageReader; startCamera(width, height),
 * reached from resume or the surface listener, opens the device on that thread. Frames arrive in
 * onImageAvailable, which keeps only the newest image and queues run() on the same thread. run()
 * scans the luminance and posts the first non-empty symbol to the main looper, and m_imageLock
 * guards the single pending image shared by the listener, the scan and the shutdown task.
 */
package com.n4.android.view.scan;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.Image.Plane;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.n4.framework.factory.N4CustomerBarcodeScanningService;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.ui_api.ui.content.scanner.ScannerContent;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.widget.scanner.N4ScannerCameraView;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class N4CameraBarcodeScannerView
    extends ViewGroup
    implements N4CustomerBarcodeScanningService, ImageReader.OnImageAvailableListener, Runnable
{
    /**
     * Runs once, when the class is first initialised and before any instance exists; if the native
     * library cannot be found, loadLibrary throws UnsatisfiedLinkError and the class cannot be
     * used.
     */
    static
    {
        System.loadLibrary("iconv");
    }

    private static final String LOG_TAG = "CustomerCamera";

    private static final int MAX_PREVIEW_WIDTH = 1920;
    private static final int MAX_PREVIEW_HEIGHT = 1080;


    // Camera state: Showing camera preview.
    private static final int STATE_PREVIEW = 0;
    // Camera state: Waiting for the focus to be locked.
    private static final int STATE_WAITING_LOCK = 1;
    // Camera state: Waiting for the exposure to be precapture state.
    private static final int STATE_WAITING_PRECAPTURE = 2;
    // Camera state: Waiting for the exposure state to be something other than precapture.
    private static final int STATE_WAITING_NON_PRECAPTURE = 3;
    // Camera state: Picture was taken.
    private static final int STATE_PICTURE_TAKEN = 4;

    private Activity m_mainActivity;
    private ScannerContent m_api;
    private N4ScannerCameraView m_cameraView;

    private N4CameraBarcodeScannerPreviewView m_cameraPreviewView;
    private N4NativeScannerContentView m_nativeScannerContentView;

    private CameraManager m_cameraManager;
    private CameraCaptureSession m_cameraCaptureSession;
    private CameraDevice m_cameraDevice;

    private HandlerThread m_handlerThread;
    private Handler m_handler;

    private Surface m_cameraRecieverSurface;

    private String m_cameraId;

    // This semaphore locks the camera device against race conditions
    private Semaphore m_cameraOpenCloseLock = new Semaphore(1);

    // The camera output is sent to this reader as YUV_420_888 images
    private ImageReader m_imageReader;

    private boolean                      m_flashSupported;
    private Size                         m_previewSize;
    private CameraCharacteristics        m_cameraCharacteristics;
    private CaptureRequest.Builder       m_previewRequestBuilder;
    private CaptureRequest               m_previewRequest;
    /**
     * Read and written by m_captureCallback on the scanner thread; it starts at STATE_PREVIEW, so
     * the callback does nothing until another state is set.
     */
    private int                          m_cameraCaptureState = STATE_PREVIEW;

    /**
     * Set by startCustomerBarcodeScanningService and only invoked through m_resultHandler, so the
     * consumer always runs on the main thread.
     */
    private BiConsumer<BarcodeType, String> m_scanResultConsumer;

    /**
     * Guards m_lastAcuiredImage, which onImageAvailable, run() and the shutdown task all read and
     * replace.
     */
    private Object                       m_imageLock = new Object();

    /**
     * Holds at most one image that has been acquired but not yet scanned; whoever replaces or
     * takes it becomes responsible for closing it, so the ImageReader's ten slots are not used up.
     */
    private Image                        m_lastAcuiredImage;

    private ImageScanner                 m_imageScanner;
    /**
     * Bound to the activity's main looper in the constructor, so scan results are delivered on the
     * UI thread and not on the scanner thread.
     */
    private Handler                      m_resultHandler;

    public N4CameraBarcodeScannerView(Activity mainActivity)
    {
        super(mainActivity);

        m_mainActivity = mainActivity;
        // Created here rather than at start so that results can be posted even before any scanning
        // thread exists.
        m_resultHandler = new Handler(mainActivity.getMainLooper());
    }

    public void setAPI(ScannerContent api)
    {
        m_api = api;
    }

    public void setCameraView(N4ScannerCameraView cameraView)
    {
        m_cameraView = cameraView;
    }

    public void setNativeScannerContentView(N4NativeScannerContentView nativeScannerContentView)
    {
        m_nativeScannerContentView = nativeScannerContentView;
    }

    /**
     * Changes the builder only when the camera reports a flash and the content view's toggle is
     * on; in every other case the builder's existing auto-exposure mode is left as it is.
     */
    private void setFlash(CaptureRequest.Builder requestBuilder)
    {
        if (m_flashSupported && m_nativeScannerContentView.is_flashOn())
        {
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE,
                               CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH);
        }
    }

    /**
     * Given {@code choices} of {@code Size}s supported by a camera, chooses the smallest one whose width and height are at least as large as the
     * requested values and do not exceed the maximum values. If none is big enough, the largest one within the maximum values is chosen.
     *
     * @param choices   The list of sizes that the camera supports for the intended output class
     * @param width     The minimum desired width
     * @param height    The minimum desired height
     * @param maxWidth  The maximum allowed width
     * @param maxHeight The maximum allowed height
     * @return The optimal {@code Size}, or the first choice if none fits within the maximum values
     */
    private static Size findBestPreviewSize(Size[] choices,
                                               int width,
                                               int height,
                                               int maxWidth,
                                               int maxHeight)
    {
        // bestBig tracks the smallest size that satisfies the minimum, and bestSmall tracks the
        // largest size that does not; both are limited to sizes within the maximum.
        Size bestBig = null;
        Size bestSmall = null;

        for (Size option : choices)
        {
            int w = option.getWidth();
            int h = option.getHeight();

            // Sizes beyond either maximum are skipped entirely. With a maximum of 1920x1080, a
            // 3840x2160 option never becomes a candidate.
            if (w <= maxWidth && h <= maxHeight)
            {
                if (w >= width && h >= height)
                {
                    // Width is compared first and height only breaks ties. For a 1000x700 request,
                    // 1280x720 beats 1920x1080 because its width is smaller.
                    if (bestBig == null || w < bestBig.getWidth() || (w == bestBig.getWidth() && h < bestBig.getHeight()))
                    {
                        bestBig = option;
                    }
                }
                else
                {
                    // For a 2000x1200 request within a 1920x1080 maximum, nothing is big enough,
                    // so the widest option, 1920x1080, becomes bestSmall.
                    if (bestSmall == null || w > bestSmall.getWidth() || (w == bestSmall.getWidth() && h > bestSmall.getHeight()))
                    {
                        bestSmall = option;
                    }
                }
            }
        }

        if (bestBig != null)
        {
            return bestBig;
        }
        if (bestSmall != null)
        {
            return bestSmall;
        }

        Log.e(LOG_TAG, "Couldn't find any suitable preview size");

        // This is reached only when every option exceeds the maximum. An empty choices array
        // throws ArrayIndexOutOfBoundsException here.
        return choices[0];
    }


    public void pause()
    {
        closeCamera();
    }

    /**
     * Opens the camera at once if the preview texture already exists. Otherwise it registers
     * m_surfaceListener, and onSurfaceTextureAvailable then opens it at the texture's size.
     */
    public void resume()
    {
        if (m_cameraPreviewView.isAvailable())
        {
            startCamera(m_cameraPreviewView.getWidth(), m_cameraPreviewView.getHeight());
        }
        else
        {
            m_cameraPreviewView.setSurfaceTextureListener(m_surfaceListener);
        }
    }

    public void start()
    {
    }

    public void stop()
    {
    }

    /**
     * Must run before any frame can be scanned, because it creates m_imageScanner and the handler
     * that setupCamera and onImageAvailable post to.
     */
    @Override
    public void startCustomerBarcodeScanningService(BiConsumer<BarcodeType, String> scanResultConsumer)
    {
        m_cameraManager = (CameraManager) m_mainActivity.getSystemService(Context.CAMERA_SERVICE);
        m_imageScanner = new ImageScanner();
        // Symbol 0 applies a setting to every symbology; a density of 3 makes ZBar scan only every
        // third column and row, which trades accuracy on small codes for speed.
        m_imageScanner.setConfig(0, Config.X_DENSITY, 3);
        m_imageScanner.setConfig(0, Config.Y_DENSITY, 3);
        // Every symbology is disabled first, and the lines below then enable only the wanted ones;
        // this order matters, because putting the global disable after them would switch them all
        // off again.
        m_imageScanner.setConfig(0, Config.ENABLE, 0);
        m_imageScanner.setConfig(Symbol.PARTIAL, Config.ENABLE, 0);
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

        // All camera callbacks, frame delivery and scans are run on this one thread, so they never
        // overlap with each other.
        m_handlerThread = new HandlerThread("CameraScannerThread");
        m_handlerThread.start();
        m_handler = new Handler(m_handlerThread.getLooper());
        // setupCamera is posted rather than called directly, so camera queries run off the
        // caller's thread, and m_handler already exists when the reader listener is registered.
        m_handler.post(new Runnable() {
            @Override
            public void run()
            {
                setupCamera();
            }
        });
    }

    @Override
    public void stopCustomerBarcodeScanningService()
    {
        // The session is closed before the device, and both are closed on the caller's thread at
        // once, so no further frames are produced while the reader is being torn down.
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
            // The pending frame and the reader are closed on the scanner thread, after any scan
            // that is already queued.
            final ImageReader imageReader = m_imageReader;
            // Clearing the field here while keeping a local copy means the reader is only closed
            // by the task below, after the queued scans have finished with its images.
            m_imageReader = null;
            m_handler.post(new Runnable() {
                @Override
                public void run()
                {
                    synchronized (m_imageLock)
                    {
                        if (m_lastAcuiredImage != null)
                        {
                            m_lastAcuiredImage.close();
                            m_lastAcuiredImage = null;
                        }
                    }
                    if (imageReader != null)
                    {
                        imageReader.close();
                    }
                }
            });
            // The cleanup must be posted before quitSafely, because a handler whose looper has
            // quit rejects new posts. quitSafely still runs messages that are already due, so the
            // cleanup task runs after any queued scan.
            m_handlerThread.quitSafely();
            m_handlerThread = null;
            // With m_handler null, a late onImageAvailable sees no handler and neither acquires
            // nor queues another image.
            m_handler = null;
        }
    }

    /**
     * Runs on the scanner thread. If the device lists no camera, m_cameraId stays unset and
     * nothing further happens apart from any logged CameraAccessException.
     */
    private void setupCamera()
    {
        try
        {
            Size largest = null;

            // Only the first camera is used
            for (String cameraId : m_cameraManager.getCameraIdList())
            {
                CameraCharacteristics characteristics = m_cameraManager.getCameraCharacteristics(cameraId);
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] sizes = map.getOutputSizes(ImageReader.class);
                // The reader uses the first size that the stream map lists for ImageReader output;
                // the list's order comes from the device.
                largest = sizes[0];
                m_cameraId = cameraId;
                m_cameraCharacteristics = characteristics;
                break;
            }

            if (m_cameraId != null)
            {
                // Ten images can be held at once. onImageAvailable closes the previous image
                // before taking the latest one, so normally only one is held.
                m_imageReader = ImageReader.newInstance(largest.getWidth(), largest.getHeight(),
                                                        ImageFormat.YUV_420_888, /*maxImages*/10);

                m_cameraRecieverSurface = m_imageReader.getSurface();

                // Registering with m_handler delivers frame callbacks on the scanner thread, the
                // same thread that run() executes on.
                m_imageReader.setOnImageAvailableListener(this, m_handler);

                Boolean available = m_cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // A null FLASH_INFO_AVAILABLE is treated as no flash, so setFlash never asks for
                // flash on such a device.
                m_flashSupported = available == null ? false : available;
                N4Log.i(LOG_TAG, "Camera found: %s; flash=%b", m_cameraId, available);

                startCamera();
            }
        }
        catch (CameraAccessException e)
        {
            Log.e(LOG_TAG, "CameraAccessException detected", e);
        }
    }

    private void startCamera()
    {
    }

    /**
     * The preview size comes from the texture, but frames for scanning still go to m_imageReader,
     * which was sized in setupCamera.
     */
    private void startCamera(int width, int height)
    {
        try
        {
            setUpCameraOutputs(width, height);
            configureTransform(width, height);

            // The permit taken here is given back by one of the device callbacks (onOpened,
            // onDisconnected or onError) or by the CameraAccessException handler below. A timeout
            // after 2.5 seconds throws instead of blocking the caller.
            if (!m_cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS))
            {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }

            // The device callbacks run on m_handler, so the session and the device fields are
            // updated on the scanner thread.
            m_cameraManager.openCamera(m_cameraId, m_cameraDeviceStateCallback, m_handler);
        }
        catch (CameraAccessException e)
        {
            // openCamera failed, so no device callback will come; the permit acquired above has to
            // be returned here, or the next attempt would time out.
            m_cameraOpenCloseLock.release();
            Log.e(LOG_TAG, "CameraAccessException detected", e);
        }
        catch (InterruptedException e)
        {
            // The permit was not acquired when the wait is interrupted, so there is nothing to
            // release.
            Log.e(LOG_TAG, "Interrupted while trying to lock camera opening.", e);
        }
    }

    private void createCameraPreviewSession()
    {
    }

    private void closeCamera()
    {
    }

    private void runPrecaptureSequence()
    {
    }

    private void captureStillPicture()
    {
    }

    /**
     * Moves through the STATE_ constants as capture results arrive and fires a still capture once
     * focus and exposure allow it. Both partial and total results feed it, so a transition can
     * happen before a frame is fully complete.
     */
    private final CameraCaptureSession.CaptureCallback m_captureCallback = new CameraCaptureSession.CaptureCallback()
    {
        private void process(CaptureResult result)
        {
            switch (m_cameraCaptureState)
            {
                case STATE_PREVIEW:
                    // We have nothing to do when the camera preview is working normally.
                    break;

                case STATE_WAITING_LOCK:
                {
                    Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
                    // A device without autofocus reports no AF state, so the capture is taken
                    // straight away rather than waiting for a lock that would never come.
                    if (afState == null)
                    {
                        captureStillPicture();
                    }
                    else if (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState)
                    {
                        // CONTROL_AE_STATE can be null on some devices
                        Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                        // Only when focus is locked and exposure has already converged (or is
                        // unreported) is the precapture sequence skipped.
                        if (aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED)
                        {
                            m_cameraCaptureState = STATE_PICTURE_TAKEN;
                            captureStillPicture();
                        }
                        else
                        {
                            runPrecaptureSequence();
                        }
                    }
                    break;
                }

                case STATE_WAITING_PRECAPTURE:
                {
                    // CONTROL_AE_STATE can be null on some devices
                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    // This waits until exposure has actually entered precapture or asks for flash,
                    // and only then waits for it to leave that state. That prevents a result from
                    // before the trigger ending the wait too early.
                    if (aeState == null ||
                        aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE ||
                        aeState == CaptureRequest.CONTROL_AE_STATE_FLASH_REQUIRED)
                    {
                        m_cameraCaptureState = STATE_WAITING_NON_PRECAPTURE;
                    }
                    break;
                }

                case STATE_WAITING_NON_PRECAPTURE:
                {
                    // CONTROL_AE_STATE can be null on some devices
                    Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
                    // Any state other than PRECAPTURE, including a null state, counts as finished,
                    // so a device that does not report exposure cannot stall here.
                    if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE)
                    {
                        m_cameraCaptureState = STATE_PICTURE_TAKEN;
                        captureStillPicture();
                    }
                    break;
                }
            }
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult)
        {
            process(partialResult);
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result)
        {
            process(result);
        }
    };

    private final CameraCaptureSession.StateCallback m_cameraCaptureSessionStateCallback = new CameraCaptureSession.StateCallback()
    {
        @Override
        public void onConfigured(CameraCaptureSession cameraCaptureSession)
        {
            try
            {
                // The session is stored before the device check, so a session that is configured
                // after the camera was closed is still recorded. The check requires
                // m_previewRequestBuilder to be non-null, as it is dereferenced next.
                m_cameraCaptureSession = cameraCaptureSession;

                // The camera is already closed
                if (m_cameraDevice == null)
                {
                    return;
                }

                // Auto focus should be continuous for camera preview.
                m_previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                // Flash is always on when switched on in the scanner content view.
                setFlash(m_previewRequestBuilder);

                // Finally, we start displaying the camera preview.
                m_previewRequest = m_previewRequestBuilder.build();
                // The repeating request keeps frames flowing to the session's outputs until the
                // session is closed or replaced, and each result passes through m_captureCallback
                // on the scanner thread.
                m_cameraCaptureSession.setRepeatingRequest(m_previewRequest,
                                                           m_captureCallback,
                                                           m_handler);
            }
            catch (CameraAccessException e)
            {
                Log.wtf(LOG_TAG, e);
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession cameraCaptureSession)
        {
            m_cameraCaptureSession = null;
            Log.e(LOG_TAG, "Camera Configure Failed");
        }
    };

    /**
     * Handles the state changes of the camera device.
     */
    private final CameraDevice.StateCallback m_cameraDeviceStateCallback = new CameraDevice.StateCallback()
    {
        // Storing the device before releasing the permit lets onDisconnected tell whether this
        // callback has already given the permit back.
        @Override
        public void onOpened(CameraDevice cameraDevice)
        {
            m_cameraDevice = cameraDevice;
            m_cameraOpenCloseLock.release();
            createCameraPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice)
        {
            Log.i(LOG_TAG, "Camera disconnected");

            // The permit is released here only if onOpened has not already released it, so a
            // later open cannot deadlock.
            if (m_cameraDevice != cameraDevice)
            {
                m_cameraOpenCloseLock.release();
            }
            cameraDevice.close();
            m_cameraDevice = null;
        }

        /**
         * @param error    The error code.
         */
        @Override
        public void onError(CameraDevice cameraDevice, int error)
        {
            // The error code is logged as a number only. The device is closed and cleared, so
            // later code sees the camera as closed.
            Log.e(LOG_TAG, "Camera Error: " + error);

            m_cameraOpenCloseLock.release();
            cameraDevice.close();
            m_cameraDevice = null;
        }
    };

    private void setUpCameraOutputs(int width, int height)
    {
    }

    /**
     * Runs on the scanner thread for each frame. It keeps only the newest image and makes sure at
     * most one scan is queued.
     */
    @Override
    public void onImageAvailable(ImageReader imageReader)
    {
        Handler handler = m_handler;
        if (handler != null)
        {
            // A scan that is queued but has not started is dropped, because the image it would
            // take is about to be replaced by a newer one.
            handler.removeCallbacks(this);

            synchronized (m_imageLock)
            {
                // The unscanned image is closed before acquiring, so its slot in the reader is
                // free again; acquireLatestImage also closes any older images still queued.
                if(m_lastAcuiredImage != null)
                {
                    m_lastAcuiredImage.close();
                }

               m_lastAcuiredImage = imageReader.acquireLatestImage();
                // When no image is available, nothing is posted, and a scan removed above is not
                // queued again. The field is null at this point, so no image stays held.
                if (m_lastAcuiredImage == null)
                {
                    return;
                }

            }

            Log.i(LOG_TAG, "New Camera image available");

            handler.post(this);
        }
    }

    /**
     * Takes the pending image under the lock and clears the field, so onImageAvailable cannot
     * close the image while it is being scanned.
     */
    @Override
    public void run()
    {
        Image image = null;
        BarcodeType barcodeType = null;
        String barcodeData = null;

        synchronized (m_imageLock)
        {
            image = m_lastAcuiredImage;
            m_lastAcuiredImage = null;
        }

        if (image == null)
        {
            return;
        }

        Log.i(LOG_TAG, "Scan Camera image");

        // YUV_420_888 images carry three planes: luminance first, then the two chroma planes.
        Plane planeY = image.getPlanes()[0];
        Plane planeU = image.getPlanes()[1];
        Plane planeV = image.getPlanes()[2];

        int lengthY = planeY.getBuffer().remaining();
        int lengthU = planeU.getBuffer().remaining();
        int lengthV = planeV.getBuffer().remaining();

        int bufferIndex = 0;
        int totalLength = lengthY + lengthU + lengthV;

        // The array is sized from the planes' remaining bytes. When rows are padded, the luminance
        // copied below is smaller than lengthY, so the end of the array is left unused.
        byte[] data = new byte[totalLength];

        int width = image.getWidth();
        int height = image.getHeight();

        int rowStrideY = planeY.getRowStride();
        // For a 640-pixel-wide image with a row stride of 640, the plane is copied in one bulk
        // get. With a stride of 704, each row is copied separately so the luminance stays 640
        // bytes per row.
        if (rowStrideY == width)
        {
            planeY.getBuffer().get(data, bufferIndex, lengthY);
            bufferIndex += lengthY;
        }
        else
        {
            // Padded rows are packed so the luminance is width bytes per row.
            ByteBuffer bufferY = planeY.getBuffer();
            for (int row = 0; row < height; row++)
            {
                bufferY.position(row * rowStrideY);
                bufferY.get(data, bufferIndex, width);
                bufferIndex += width;
            }
        }
        // The chroma planes are appended after the luminance; only the leading width*height bytes
        // form the greyscale image described next.
        planeU.getBuffer().get(data, bufferIndex, lengthU);
        bufferIndex += lengthU;
        planeV.getBuffer().get(data, bufferIndex, lengthV);

        // Y800 is the 8-bit greyscale format, so ZBar reads the luminance rows copied above as the
        // picture.
        net.sourceforge.zbar.Image source = new net.sourceforge.zbar.Image(width, height, "Y800");
        source.setData(data);

        // A result of 0 means no symbol was decoded, and in that case nothing is reported.
        int result = m_imageScanner.scanImage(source);
        if (result != 0)
        {
            SymbolSet syms = m_imageScanner.getResults();
            for (Symbol sym : syms)
            {
                barcodeData = new String(sym.getDataBytes(), StandardCharsets.UTF_8);
                // The loop stops at the first symbol with non-empty data. If that symbol's type
                // has no mapping, barcodeType stays null and the frame reports nothing, even if a
                // later symbol would have mapped.
                if(barcodeData.length() > 0)
                {
                    // The first non-empty symbol is reported with its own symbology
                    barcodeType = getBarcodeTypeFromSymbolType(sym.getType());
                    break;
                }
            }
        }

        // An empty decode or an unmapped type leaves a null, so only a complete pair reaches the
        // consumer.
        if (barcodeType != null && barcodeData != null)
        {
            final BarcodeType finalBarcodeType = barcodeType;
            final String finalBarcodeData = barcodeData;

            // The values are copied into final locals so the main-thread task does not depend on
            // this method's later state.
            m_resultHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    m_scanResultConsumer.accept(finalBarcodeType, finalBarcodeData);
                }
            });

        }

        // Closing the image returns its buffer to the reader. This happens after the scan and
        // whether or not anything was found.
        image.close();
    }


    static BarcodeType getBarcodeTypeFromSymbolType(int symbolType)
    {
        // Covers the symbologies enabled in startCustomerBarcodeScanningService and in
        // N4CameraBarcodeScanner; UPC-A is reported as EAN13, as in the other scanners. Any other
        // symbology gives null and is not reported.
        switch (symbolType)
        {
            case Symbol.EAN8:
                return BarcodeType.EAN8;
            case Symbol.EAN13:
            case Symbol.UPCA:
                return BarcodeType.EAN13;
            case Symbol.UPCE:
                return BarcodeType.UPCE;
            case Symbol.I25:
                return BarcodeType.INTERLEAVED2_5;
            case Symbol.CODE39:
                return BarcodeType.CODE39;
            case Symbol.QRCODE:
                return BarcodeType.QRCODE;
            case Symbol.CODE93:
                return BarcodeType.CODE93;
            case Symbol.CODE128:
                return BarcodeType.CODE128;
            default:
                return null;
        }
    }

    /**
     * Gives the preview child exactly the size offered to this view, whatever mode the parent
     * used, and then lets the superclass record this view's own measured size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        m_cameraPreviewView.measure(
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The child fills the top-left area at its measured size; the bounds passed to this view are
     * not used.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        m_cameraPreviewView.layout(0,
                          0,
                          m_cameraPreviewView.getMeasuredWidth(),
                          m_cameraPreviewView.getMeasuredHeight());
    }

    /**
     * Connects the preview texture's lifecycle to the camera: availability opens the camera and a
     * size change redoes the transform.
     */
    private final TextureView.SurfaceTextureListener m_surfaceListener = new TextureView.SurfaceTextureListener()
    {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height)
        {
            startCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height)
        {
            configureTransform(width, height);
        }

        // Returning false means the texture is not released by the TextureView when it is
        // destroyed, so releasing it falls to the listener's owner.
        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture)
        {
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture)
        {

        }
    };

    private void configureTransform(int viewWidth, int viewHeight)
    {
    }

}
