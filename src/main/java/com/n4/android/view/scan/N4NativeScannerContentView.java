/*
 * Hosts one native barcode scanner as a full-size child view: the Scandit capture library when a
 * config flag is set, otherwise ZBar. The N4 camera path exists but its flag is set false on
 * attach. On attach it checks the camera permission, asking for it if needed, and then start
 * builds the chosen backend, keeps the screen on and registers a screen on/off receiver that
 * pauses and resumes the camera. On detach, stop undoes these steps in reverse and saves the torch
 * state in a static flag, so the next scanner opens with the same flash setting. Results from
 * either library are turned into an N4BarcodeResult and passed to the ScannerContent API.
 */
package com.n4.android.view.scan;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.n4.android.app.app.N4MainActivity;
import com.n4.framework.async.Promise;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui_api.ui.content.scanner.ScannerContent;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.text.N4IconTextView;
import com.n4.framework.view.util.N4IconMapping;
import com.n4.framework.view.widget.scanner.N4ScannerCameraView;
import com.scandit.datacapture.barcode.capture.BarcodeCapture;
import com.scandit.datacapture.barcode.capture.BarcodeCaptureListener;
import com.scandit.datacapture.barcode.capture.BarcodeCaptureSession;
import com.scandit.datacapture.barcode.capture.BarcodeCaptureSettings;
import com.scandit.datacapture.barcode.data.Barcode;
import com.scandit.datacapture.barcode.data.Symbology;
import com.scandit.datacapture.barcode.data.SymbologySettings;
import com.scandit.datacapture.barcode.ui.overlay.BarcodeCaptureOverlay;
import com.scandit.datacapture.core.capture.DataCaptureContext;
import com.scandit.datacapture.core.data.FrameData;
import com.scandit.datacapture.core.source.Camera;
import com.scandit.datacapture.core.source.CameraSettings;
import com.scandit.datacapture.core.source.FrameSourceState;
import com.scandit.datacapture.core.source.TorchState;
import com.scandit.datacapture.core.ui.DataCaptureView;
import com.scandit.datacapture.core.ui.control.TorchSwitchControl;
import com.scandit.datacapture.core.ui.viewfinder.RectangularViewfinder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * This view is used to display a native barcode scanner (Scandit, ZBar or the N4 camera scanner).
 */
public class N4NativeScannerContentView extends ViewGroup implements ZBarScannerView.ResultHandler, BarcodeCaptureListener {

    /**
     * Top level API, receives the scan results.
     */
    private ScannerContent m_api;

    /**
     * Camera view, handed to the N4 camera scanner
     */
    private N4ScannerCameraView m_cameraView;

    /**
     * BroadcastReceiver for screen on / off
     */
    private N4CameraBroadcastReceiver m_broadcastReceiver;

    /**
     * Scanner view currently displayed
     */
    private View m_scanView;

    /**
     * Flash view for the ZBar scanner
     */
    private View m_flashView;

    /**
     * Specials
     */
    private N4MainActivity m_mainActivity;
    /**
     * Backend for the N4 camera path; it is created only in startN4Scan, so the N4 stop, pause and
     * resume methods null-check it.
     */
    private N4CameraBarcodeScannerView m_cameraBarcodeScannerView;
    /**
     * Created in startZBarScan and null before that, which is why the ZBar stop, pause and resume
     * methods check it first.
     */
    private ZBarScannerView m_zbarView;

    /**
     * Scandit
     */
    private DataCaptureView m_scanditView;
    /**
     * Capture mode whose enabled flag gates recognition without turning the camera off; the scan
     * callback disables it while a result is handled.
     */
    private BarcodeCapture m_barcodeCapture;
    /**
     * Default device camera, or null when there is none; every use is null-checked.
     */
    private Camera m_camera;
    /**
     * Static, so it is shared by all instances and outlives a detached view: the active backend
     * writes it on stop and the next start reads it to restore the torch or flash.
     */
    private static boolean s_flashOn;
    private static final String SCANDIT_LICENSE_KEY_DONNER = "YOUR_SCANDIT_LICENSE_KEY_DONNER";
    private static final String SCANDIT_LICENSE_KEY_NATIVE = "YOUR_SCANDIT_LICENSE_KEY_NATIVE";

    /**
     * Both flags are chosen on attach, and start, stop, pause and resume branch on them in the
     * same order, so they must not change between start and stop or the wrong backend would be
     * stopped.
     */
    private boolean m_useScandit;
    private boolean m_useN4View;

    public N4NativeScannerContentView(Context context) {
        super(context);
    }

    /**
     * Keep top level API
     */
    public void setAPI(final ScannerContent api) {
        // Must be set before any barcode is recognised, since both result callbacks call it
        // without a null check.
        m_api = api;
    }

    /**
     * Set N4 camera view
     */
    public void setCameraView(final N4ScannerCameraView cameraView) {
        // Only the N4 camera path reads this; the Scandit and ZBar paths ignore it.
        m_cameraView = cameraView;
    }

    /**
     * Returns the flash state kept from the last scanner
     */
    public boolean is_flashOn() {
        return s_flashOn;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The config flag picks Scandit over ZBar for the life of this attachment.
        m_useScandit = N4Config.FEATUREPREVIEW_CODE_SCAN_BETA;
        m_useN4View = false;

        // The static activity is used for the permission check, receiver registration and
        // keep-screen-on, so it must exist by the time the view is attached.
        m_mainActivity = N4MainActivity.s_mainActivity;

        // Without the permission nothing is started here; checkUserRights starts the scanner later
        // only if the user grants it.
        if (m_mainActivity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Ask for the camera permission after a short delay
            postDelayed(() -> checkUserRights(), 100);
        } else {
            // Permission already held, so the backend starts at once.
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The scanner is stopped before the view leaves the window, so the camera and receiver are
        // released even if nothing else stops them.
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * Check if user has granted rights to use camera
     */
    private void checkUserRights() {
        // The request resolves with a Boolean; only TRUE starts scanning, while false, null or a
        // failure leave the view with no scanner and no receiver.
        m_mainActivity.checkAndRequestPermission(Manifest.permission.CAMERA)
                .then((b) -> {
                    if (Boolean.TRUE.equals(b)) start();
                    return null;
                }, Promise.emptyFailureHandler());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only the sizes are used, not the modes, so the view always claims all the space it is
        // offered; for example an AT_MOST 1080x1920 spec yields 1080x1920.
        int availableWidth  = MeasureSpec.getSize(widthMeasureSpec);
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);


        if (m_scanView != null) {
            // The scanner preview is forced to exactly the full area.
            m_scanView.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY));
        }
        if (m_flashView != null) {
            // UNSPECIFIED lets the flash button take its own natural size instead of filling the
            // view.
            m_flashView.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.UNSPECIFIED));
        }
        super.setMeasuredDimension(availableWidth, availableHeight);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The preview fills the view, while the flash button sits in the top-left corner at its
        // measured size.
        if (m_scanView != null)
            m_scanView.layout(0, 0, r - l, b - t);
        if (m_flashView != null)
            m_flashView.layout(0, 0, m_flashView.getMeasuredWidth(), m_flashView.getMeasuredHeight());
    }


    private void startListeningOnSleepAndAwake() {
        // The null check stops a second registration of the same receiver if start runs again.
        if (m_broadcastReceiver == null) {
            m_broadcastReceiver = new N4CameraBroadcastReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            // Registered on the activity rather than the view's context, so it must be
            // unregistered through the same activity.
            m_mainActivity.registerReceiver(m_broadcastReceiver, intentFilter);
        }
    }

    private void stopListeningOnSleepAndAwake() {
        if (m_broadcastReceiver != null) {
            // Clearing the field lets a later start register a fresh receiver.
            m_mainActivity.unregisterReceiver(m_broadcastReceiver);
            m_broadcastReceiver = null;
        }
    }

    /**
     * Builds the backend first, then keeps the screen on and listens for screen events, so pause
     * and resume never fire before a backend exists.
     */
    private void start() {
        if (m_useScandit) {
            startScanditScan();
        } else if (m_useN4View) {
            startN4Scan();
        } else {
            startZBarScan();
        }
        m_mainActivity.enableKeepScreenOn(true);
        startListeningOnSleepAndAwake();
    }

    private void stop() {
        // The receiver goes first, so a screen-on event cannot resume a backend that is being
        // stopped.
        stopListeningOnSleepAndAwake();
        m_mainActivity.enableKeepScreenOn(false);
        if (m_useScandit) {
            stopScanditScan();
        } else if (m_useN4View) {
            stopN4Scan();
        } else {
            stopZBarScan();
        }
    }

    /**
     * Called only from the screen-off broadcast; it stops the camera but keeps the views, unlike
     * stop, and it does not save the flash state.
     */
    private void pause() {
        if (m_useScandit) {
            pauseScanditScan();
        } else if (m_useN4View) {
            pauseN4Scan();
        } else {
            pauseZBarScan();
        }
    }

    private void resume() {
        if (m_useScandit) {
            resumeScanditScan();
        } else if (m_useN4View) {
            resumeN4Scan();
        } else {
            resumeZBarScan();
        }
    }


    /**
     * This method can be used to know if a camera is available.
     */
    public static final boolean hasCameraSupport() {
        // Static and usable before any view exists; it asks the main activity's package manager
        // whether the device reports a camera.
        return N4MainActivity.s_mainActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }


    private String getScanditLicenseKey() {
        // The platform flag decides which of the two license keys the capture context is created
        // with.
        return (N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE) ? SCANDIT_LICENSE_KEY_NATIVE : SCANDIT_LICENSE_KEY_DONNER;
    }

    /**
     * Scandit -------------------------------------------------------------------------------------
     */

    private void startScanditScan() {

        // Initialize the data capture context with the license key.
        DataCaptureContext dataCaptureContext = DataCaptureContext.forLicenseKey(getScanditLicenseKey());

        // Use the recommended camera settings for the BarcodeCapture mode.
        m_camera = Camera.getDefaultCamera();
        // With no default camera the context gets no frame source, so the view and overlay are
        // still built but nothing is recognised.
        if (m_camera != null) {
            CameraSettings cameraSettings = BarcodeCapture.createRecommendedCameraSettings();
            // The torch is requested from the saved flag before the recommended settings are
            // applied, so a scanner reopened after flash-on starts lit.
            m_camera.setDesiredTorchState((s_flashOn) ? TorchState.ON : TorchState.OFF);
            m_camera.applySettings(cameraSettings);
            dataCaptureContext.setFrameSource(m_camera);
        }

        // The barcode capturing process is configured through barcode capture settings,
        // which are then applied to the barcode capture instance that manages barcode recognition.
        BarcodeCaptureSettings barcodeCaptureSettings = new BarcodeCaptureSettings();

        // The settings instance initially has all types of barcodes (symbologies) disabled.
        Set<Symbology> symbologies = new HashSet<>();
        // Scandit enables no symbologies by default; every one added here has a case in
        // getBarCodeTypeFromSymbology, so their results are delivered and not dropped.
        symbologies.add(Symbology.EAN13_UPCA);
        symbologies.add(Symbology.EAN8);
        symbologies.add(Symbology.UPCE);
        symbologies.add(Symbology.QR);

        symbologies.add(Symbology.DATA_MATRIX);

        symbologies.add(Symbology.CODE39);
        symbologies.add(Symbology.CODE128);

        symbologies.add(Symbology.INTERLEAVED_TWO_OF_FIVE);

        barcodeCaptureSettings.enableSymbologies(symbologies);

        // Widen the accepted length range ("active symbol counts") of CODE39 barcodes.
        final SymbologySettings symbologySettings =
                barcodeCaptureSettings.getSymbologySettings(Symbology.CODE39);

        // Code lengths 7 through 20 inclusive, which is 14 accepted lengths for CODE39.
        final HashSet<Short> activeSymbolCounts =
                new HashSet<>(
                        Arrays.asList(
                                (short) 7, (short) 8, (short) 9, (short) 10, (short) 11, (short) 12, (short) 13,
                                (short) 14, (short) 15, (short) 16, (short) 17, (short) 18, (short) 19,
                                (short) 20));

        symbologySettings.setActiveSymbolCounts(activeSymbolCounts);

        // Create new barcode capture mode with the settings from above.
        m_barcodeCapture = BarcodeCapture.forDataCaptureContext(dataCaptureContext, barcodeCaptureSettings);


        // Register self as a listener to get informed whenever a new barcode got recognized.
        m_barcodeCapture.addListener(this);

        // To visualize the on-going barcode capturing process on screen, setup a data capture view
        // that renders the camera preview. The view must be connected to the data capture context.
        m_scanditView = DataCaptureView.newInstance(getContext(), dataCaptureContext);
        // The on-screen torch switch can change the torch state, which stopScanditScan reads back
        // into s_flashOn.
        TorchSwitchControl torchSwitch = new TorchSwitchControl(getContext());
        m_scanditView.addControl(torchSwitch);

        // Add a barcode capture overlay to the data capture view to render the location of captured
        // barcodes on top of the video preview.
        BarcodeCaptureOverlay overlay = BarcodeCaptureOverlay.newInstance(m_barcodeCapture, m_scanditView);
        overlay.setViewfinder(new RectangularViewfinder());

        // Add the DataCaptureView to the current view hierarchy.
        m_scanView = m_scanditView;
        // As the only scanner child, onMeasure and onLayout stretch it over the whole view.
        addView(m_scanView);

        // Start recognizing barcodes.
        startOrResumeFrameSource();
    }


    private void stopScanditScan() {
        // The torch state is read before the frame source is switched off, so the user's last
        // choice survives into the next scanner.
        if (m_camera != null)
            s_flashOn = m_camera.getDesiredTorchState() == TorchState.ON;
        stopFrameSource();
    }


    private void pauseScanditScan() {
        // Pausing only stops frames and disables capture; the view, overlay and listener stay, so
        // resume needs no rebuild.
        stopFrameSource();
    }

    private void resumeScanditScan() {
        startOrResumeFrameSource();
    }

    private void startOrResumeFrameSource() {
        // Capture is enabled before the camera is switched on, so the first frames are already
        // analysed.
        if (m_barcodeCapture != null)
            m_barcodeCapture.setEnabled(true);
        if (m_camera != null)
            m_camera.switchToDesiredState(FrameSourceState.ON, null);
    }

    private void stopFrameSource() {
        // The camera is switched off before capture is disabled, the reverse of
        // startOrResumeFrameSource.
        if (m_camera != null)
            m_camera.switchToDesiredState(FrameSourceState.OFF, null);

        if (m_barcodeCapture != null)
            m_barcodeCapture.setEnabled(false);
    }

    @Override
    public void onBarcodeScanned(@NonNull BarcodeCapture barcodeCapture, @NonNull BarcodeCaptureSession barcodeCaptureSession, @NonNull FrameData frameData) {
        // The callback can fire for a frame with nothing new in it; those calls are ignored.
        if (barcodeCaptureSession.getNewlyRecognizedBarcodes().isEmpty())
            return;

        // If several barcodes appear in one frame, only the first newly recognised one is used.
        Barcode barcode = barcodeCaptureSession.getNewlyRecognizedBarcodes().get(0);
        // Stop recognizing barcodes while the result is handled. There won't be any
        // new results until the capture mode is enabled again. Note that disabling the capture mode
        // does not stop the camera, the camera continues to stream frames until it is turned off.
        barcodeCapture.setEnabled(false);

        N4BarcodeResult result = new N4BarcodeResult();
        result.setCode(barcode.getData());
        result.setIsCustomerCardScanner(false);
        // A symbology without a mapping throws; capture is re-enabled and the barcode is dropped,
        // so scanning simply goes on.
        try {
            result.setBarcodeType(getBarCodeTypeFromSymbology(barcode.getSymbology()));
        } catch (Exception e) {
            barcodeCapture.setEnabled(true);
            return;
        }

        // Capture stays disabled after a result is delivered; only startOrResumeFrameSource, on
        // screen-on or a new start, enables it again.
        m_api.impl_scanResult(result);
    }

    @NonNull
    private BarcodeType getBarCodeTypeFromSymbology(@NonNull final Symbology symbology) {
        // Maps Scandit symbologies to the framework's types; the combined EAN13_UPCA symbology is
        // reported as EAN13.
        switch (symbology) {
            case EAN8:
                return BarcodeType.EAN8;
            case EAN13_UPCA:
                return BarcodeType.EAN13;
            case CODABAR:
                return BarcodeType.CODABAR;
            case UPCE:
                return BarcodeType.UPCE;
            case CODE128:
                return BarcodeType.CODE128;
            case CODE93:
                return BarcodeType.CODE93;
            case CODE39:
                return BarcodeType.CODE39;
            case QR:
                return BarcodeType.QRCODE;
            case DATA_MATRIX:
                return BarcodeType.DATAMATRIX;
            case GS1_DATABAR:
                return BarcodeType.DATABAR;
            case GS1_DATABAR_EXPANDED:
                return BarcodeType.DATABAR_EXPANDED;
            case INTERLEAVED_TWO_OF_FIVE:
                return BarcodeType.INTERLEAVED2_5;
            case PDF417:
                return BarcodeType.PDF417;
            default:
                // Any unlisted symbology throws, and onBarcodeScanned catches this.
                throw new IllegalArgumentException("No fitting Barcode for " + symbology.name());
        }
    }

    /**
     * Required by BarcodeCaptureListener; per-frame updates and observation start and stop are not
     * used.
     */
    @Override
    public void onSessionUpdated(@NonNull BarcodeCapture barcodeCapture, @NonNull BarcodeCaptureSession barcodeCaptureSession, @NonNull FrameData frameData) {

    }

    @Override
    public void onObservationStarted(@NonNull BarcodeCapture barcodeCapture) {

    }

    @Override
    public void onObservationStopped(@NonNull BarcodeCapture barcodeCapture) {

    }
    /**
     * End Scandit ---------------------------------------------------------------------------------
     */


    /**
     * Start ZBar
     */
    private void startZBarScan() {
        // A new ZBar view is built on each start; the flash button below holds the same instance.
        m_zbarView = new ZBarScannerView(getContext());
        List<BarcodeFormat> formats = getZBarcodeFormats();
        m_zbarView.setFormats(formats);
        // Restores the flash state saved when the last scanner stopped.
        m_zbarView.setFlash(s_flashOn);
        // Autofocus is turned on only when the native-platform flag is set.
        if (N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE)
            m_zbarView.setAutoFocus(true);
        else
            m_zbarView.setAutoFocus(false);
        // Results come back through handleResult on this view.
        m_zbarView.setResultHandler(this);
        m_zbarView.startCamera();
        m_scanView = m_zbarView;
        addView(m_scanView);

        // Added after the preview, so the flash button is drawn on top of it.
        m_flashView = new N4FlashView(getContext(), m_zbarView);
        addView(m_flashView);
    }

    private void stopZBarScan() {
        if (m_zbarView != null) {
            // The flash state is read before the camera stops, so it is saved for the next
            // scanner.
            s_flashOn = m_zbarView.getFlash();
            m_zbarView.stopCamera();
        }
    }

    private void pauseZBarScan() {
        // Stops the camera but keeps the view and the saved flash state as they are.
        if (m_zbarView != null)
            m_zbarView.stopCamera();
    }

    private void resumeZBarScan() {
        if (m_zbarView != null)
            m_zbarView.startCamera();
    }

    @Override
    public void handleResult(Result result) {
        // Logs the detected format name and contents to standard output.
        System.out.println("BarcodeType detected: " + result.getBarcodeFormat().getName() + "," + result.getContents());

        final N4BarcodeResult res = new N4BarcodeResult();
        res.setCode(result.getContents());
        res.setIsCustomerCardScanner(false);
        // The mapping returns null for any format it does not list, so the delivered type may be
        // null.
        res.setBarcodeType(getBarCodeTypeFromZBarcodeFormat(result.getBarcodeFormat()));
        m_api.impl_scanResult(res);
    }

    /**
     * Return available barcode format
     */
    private static List<BarcodeFormat> getZBarcodeFormats() {
        // The 13 formats ZBar is told to decode; Arrays.asList gives a fixed-size list.
        return Arrays.asList(BarcodeFormat.EAN8, BarcodeFormat.UPCE, BarcodeFormat.UPCA,
                BarcodeFormat.EAN13, BarcodeFormat.I25, BarcodeFormat.DATABAR, BarcodeFormat.DATABAR_EXP,
                BarcodeFormat.CODABAR, BarcodeFormat.CODE39, BarcodeFormat.PDF417, BarcodeFormat.QRCODE,
                BarcodeFormat.CODE93, BarcodeFormat.CODE128);
    }


    private static BarcodeType getBarCodeTypeFromZBarcodeFormat(BarcodeFormat format) {
        if (format == BarcodeFormat.EAN8) return BarcodeType.EAN8;
        // ZBar reports UPC-A on its own, but both UPC-A and EAN-13 map to the same EAN13 type.
        if (format == BarcodeFormat.EAN13 || format == BarcodeFormat.UPCA)
            return BarcodeType.EAN13;
        if (format == BarcodeFormat.CODABAR) return BarcodeType.CODABAR;
        if (format == BarcodeFormat.UPCE) return BarcodeType.UPCE;
        if (format == BarcodeFormat.CODE128) return BarcodeType.CODE128;
        if (format == BarcodeFormat.CODE93) return BarcodeType.CODE93;
        if (format == BarcodeFormat.CODE39) return BarcodeType.CODE39;
        if (format == BarcodeFormat.QRCODE) return BarcodeType.QRCODE;
        if (format == BarcodeFormat.DATABAR) return BarcodeType.DATABAR;
        if (format == BarcodeFormat.DATABAR_EXP) return BarcodeType.DATABAR_EXPANDED;
        if (format == BarcodeFormat.I25) return BarcodeType.INTERLEAVED2_5;
        if (format == BarcodeFormat.PDF417) return BarcodeType.PDF417;

        //DATAMATRIX not handled !!!!
        System.out.println("Unhandled BarcodeType: " + format.getName());
        // Callers get null rather than an exception for unmapped formats.
        return null;
    }

    /**
     * Android View used to toggle Flash
     */
    private static final class N4FlashView extends ViewGroup {

        /**
         * The scanner whose flash this button toggles and reads.
         */
        private ZBarScannerView m_zbarView;
        private N4IconTextView m_iconTextView;
        /**
         * Inset in pixels around the icon, one sixth of the icon size.
         */
        private int m_padding;

        public N4FlashView(Context context, final ZBarScannerView zbarView) {
            super(context);
            m_zbarView = zbarView;

            final float TEXT_SIZE = 48f;
            // 48 scaled pixels turned into real pixels; for example a scaledDensity of 2.0 gives
            // 96 px, padding 16 px, and an icon size of 80 px.
            int iconSize = (int) (TEXT_SIZE * context.getResources().getDisplayMetrics().scaledDensity);
            m_padding = iconSize / 6; // For the n4 icon

            m_iconTextView = new N4IconTextView(context);
            m_iconTextView.setAlignment(34);
            m_iconTextView.setIconSize(iconSize - m_padding);
            // The icon glyph is looked up by the name "flashlight".
            m_iconTextView.setIconText(N4IconMapping.iconIdentifierToString("flashlight", true));

            addView(m_iconTextView);
            // Sets the first colour from the flash state, which startZBarScan applied before
            // building this view.
            updateStatus();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            final int inW = MeasureSpec.getSize(widthMeasureSpec);
            final int inH = MeasureSpec.getSize(heightMeasureSpec);

            // The icon is measured with no limit so it reports its natural size.
            m_iconTextView.measure(MeasureSpec.makeMeasureSpec(inW, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(inH, MeasureSpec.UNSPECIFIED));
            // Both dimensions come from the icon's measured width plus padding on each side, so
            // the button is square; resolveSize then fits it to the parent's spec.
            int h = m_iconTextView.getMeasuredWidth() + 2 * m_padding;
            int w = m_iconTextView.getMeasuredWidth() + 2 * m_padding;
            w = resolveSize(w, widthMeasureSpec);
            h = resolveSize(h, heightMeasureSpec);
            super.setMeasuredDimension(w, h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // The icon is placed one padding in from the top-left corner.
            m_iconTextView.layout(m_padding,
                    m_padding,
                    m_padding + m_iconTextView.getMeasuredWidth(),
                    m_padding + m_iconTextView.getMeasuredHeight()
            );
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only ACTION_DOWN toggles, so each touch switches the flash once and refreshes the
            // icon colour.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                m_zbarView.toggleFlash();
                updateStatus();
            }
            return super.onTouchEvent(event);
        }

        private void updateStatus() {
            // The colour tracks the scanner's real flash state: white when on, grey when off.
            if (m_zbarView.
                    getFlash())
                m_iconTextView.setIconColor(Color.WHITE);
            else
                m_iconTextView.setIconColor(0xFFA0A0A0);
        }
    }

    /**
     * Broadcast receiver : Used to resume and pause camera on wake and sleep.
     */
    private class N4CameraBroadcastReceiver extends BroadcastReceiver {

        /**
         * Holds the view whose pause and resume the broadcasts drive.
         */
        N4NativeScannerContentView m_ScannerContentView;

        public N4CameraBroadcastReceiver(N4NativeScannerContentView scannerContentView) {
            m_ScannerContentView = scannerContentView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen-on resumes and screen-off pauses the active backend; other actions are
            // ignored.
            if (StringHelper.equals(intent.getAction(), Intent.ACTION_SCREEN_ON)) {
                m_ScannerContentView.resume();
            } else if (StringHelper.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF)) {
                m_ScannerContentView.pause();
            }
        }
    }
    /**
     * End ZBar
     */


    /**
     * N4 Camera Scan View ---------------------------------------------------------------------
     */

    private void startN4Scan() {
        // Built on the main activity and wired with the API, the camera view and a back-reference
        // to this view before it starts.
        m_cameraBarcodeScannerView = new N4CameraBarcodeScannerView(m_mainActivity);
        m_cameraBarcodeScannerView.setAPI(m_api);
        m_cameraBarcodeScannerView.setCameraView(m_cameraView);
        m_cameraBarcodeScannerView.setNativeScannerContentView(this);
        addView(m_scanView);
        m_cameraBarcodeScannerView.start();
    }

    private void stopN4Scan() {
        // Null when the N4 path was never started, so stop does nothing in that case.
        if (m_cameraBarcodeScannerView != null) {
            m_cameraBarcodeScannerView.stop();
        }
    }

    private void pauseN4Scan() {
        if (m_cameraBarcodeScannerView != null) {
            m_cameraBarcodeScannerView.pause();
        }
    }

    private void resumeN4Scan() {
        if (m_cameraBarcodeScannerView != null) {
            m_cameraBarcodeScannerView.resume();
        }
    }

    /**
     * End N4 Camera Scan View -----------------------------------------------------------------
     */
}
