/*
 * Shows a live camera barcode scanner inside a ViewGroup and passes each decoded code, with its
 * mapped BarcodeType, to the BarcodeScanContent given at construction through impl_scanResult. A
 * config flag read on attach picks one of two engines: the Scandit capture stack or a
 * ZBarScannerView. Every start, stop, pause and resume call branches on that choice. Attaching
 * starts scanning once camera permission is granted, and detaching stops it. While scanning runs,
 * a screen on/off receiver resumes and pauses the camera. The static s_flashOn carries the torch
 * state from one stop to the next start, across both engines and all instances.
 */
package com.n4.android.view.scan;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.android.app.app.N4MainActivity;
import com.n4.framework.async.Promise;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.ui.controller.barcode.N4BarcodeResult;
import com.n4.framework.ui_api.ui.content.camera.BarcodeScanContent;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.text.N4IconTextView;
import com.n4.framework.view.util.N4IconMapping;
import com.scandit.datacapture.barcode.capture.BarcodeCapture;
import com.scandit.datacapture.barcode.capture.BarcodeCaptureListener;
import com.scandit.datacapture.barcode.capture.BarcodeCaptureSession;
import com.scandit.datacapture.barcode.capture.BarcodeCaptureSettings;
import com.scandit.datacapture.barcode.data.Barcode;
import com.scandit.datacapture.barcode.data.Symbology;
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

import me.dm7.barcodescanner.zbar.BarcodeFormat;
import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

/**
 * Listens for results from both engines. Only the chosen engine's view becomes m_scanView, and
 * m_flashView is created only on the ZBar path, so layout checks both for null.
 */
public class N4ScannerContentView extends ViewGroup implements ZBarScannerView.ResultHandler, BarcodeCaptureListener {

    /**
     * getScanditLicenseKey picks between these two by N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE and
     * passes the result to DataCaptureContext.forLicenseKey.
     */
    private final static String SCANDIT_LICENSE_KEY_NATIVE = "YOUR_SCANDIT_LICENSE_KEY_NATIVE";
    private final static String SCANDIT_LICENSE_KEY_DONNER = "YOUR_SCANDIT_LICENSE_KEY";

    /**
     * Non-null only between startListeningOnSleepAndAwake and stopListeningOnSleepAndAwake; the
     * null check keeps registration to one receiver at a time.
     */
    private N4CameraBroadcastReceiver m_broadcastReceiver;
    private BarcodeScanContent m_api;

    /**
     * Set on each attach from N4Config.FEATUREPREVIEW_CODE_SCAN_BETA: true selects Scandit and
     * false selects ZBar. stop branches on it, so it relies on the field still naming the engine
     * that start used.
     */
    private boolean m_useScandit;
    private ZBarScannerView m_zbarView;
    private DataCaptureView m_scanditView;
    private BarcodeCapture m_barcodeCapture;
    /**
     * Null when Camera.getDefaultCamera finds no camera; every use of the field checks for that.
     */
    private Camera m_camera;
    private View m_flashView;
    private View m_scanView;

    /**
     * Static, so the torch state outlives this view and reaches the next instance. It is written
     * only in the two engine stop methods and read only when an engine starts.
     */
    private static boolean s_flashOn;
    /**
     * Taken from the static N4MainActivity.s_mainActivity on attach. Permission requests,
     * keep-screen-on and receiver registration all go through it, so they need an attach first.
     */
    private N4MainActivity m_mainActivity;

    public N4ScannerContentView(Context context, BarcodeScanContent api) {
        super(context);
        m_api = api;
    }

    /**
     * Permission is checked on every attach. If it is missing, the request is posted 100 ms later
     * instead of being made here; if it is granted, scanning starts at once.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        m_useScandit = N4Config.FEATUREPREVIEW_CODE_SCAN_BETA;
        m_mainActivity = N4MainActivity.s_mainActivity;
        if (m_mainActivity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            postDelayed(() -> checkUserRights(), 100);
        } else {
            start();
        }
    }

    /**
     * Stopping before super releases the camera, the receiver and keep-screen-on while the view is
     * still attached.
     */
    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * Starts only when the promise resolves with Boolean.TRUE. A denial, a null result or a
     * failure leaves the scanner idle with nothing registered.
     */
    private void checkUserRights() {
        m_mainActivity
                .checkAndRequestPermission(Manifest.permission.CAMERA)
                .then(isPermissionGranted -> {
                    if (Boolean.TRUE.equals(isPermissionGranted)) {
                        start();
                    }
                    return null;
                }, Promise.emptyFailureHandler());
    }

    /* Layout */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the full offered size for itself, whatever the spec mode. The scanner view is
        // forced to exactly that size, while the flash button gets UNSPECIFIED specs so it
        // measures its own content.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (m_scanView != null) {
            m_scanView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (m_flashView != null) {
            m_flashView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
        }
        super.setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The scanner fills the whole container. The flash button sits in the top-left corner at
        // its measured size and is drawn over the scanner because it was added after it.
        if (m_scanView != null) {
            m_scanView.layout(0, 0, (r - l), (b - t));
        }
        if (m_flashView != null) {
            m_flashView.layout(0, 0, m_flashView.getMeasuredWidth(), m_flashView.getMeasuredHeight());
        }
    }

    /**
     * Called from start after the engine is running. ACTION_SCREEN_ON and ACTION_SCREEN_OFF
     * broadcasts then drive resume and pause through N4CameraBroadcastReceiver.
     */
    private void startListeningOnSleepAndAwake() {
        if (m_broadcastReceiver == null) {
            m_broadcastReceiver = new N4CameraBroadcastReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            m_mainActivity.registerReceiver(m_broadcastReceiver, intentFilter);
        }
    }

    /**
     * Does nothing when no receiver is registered, as when stop runs after permission was never
     * granted. Clearing the field lets a later start register again.
     */
    private void stopListeningOnSleepAndAwake() {
        if (m_broadcastReceiver != null) {
            m_mainActivity.unregisterReceiver(m_broadcastReceiver);
            m_broadcastReceiver = null;
        }
    }

    /**
     * Reached only with camera permission, either directly from onAttachedToWindow or from the
     * granted permission promise.
     */
    private void start() {
        if (m_useScandit) {
            startScanditScan();
        } else {
            startZBarScan();
        }
        m_mainActivity.enableKeepScreenOn(true);
        startListeningOnSleepAndAwake();
    }

    /**
     * Undoes start in reverse order. It also runs on detach when start never ran, which the null
     * checks in the engine stop methods and in stopListeningOnSleepAndAwake allow.
     */
    private void stop() {
        stopListeningOnSleepAndAwake();
        m_mainActivity.enableKeepScreenOn(false);
        if (m_useScandit) {
            stopScanditScan();
        } else {
            stopZBarScan();
        }
    }

    /**
     * Pause and resume stop and restart the camera without removing views or saving the torch
     * state. Only the screen on/off receiver calls them.
     */
    private void pause() {
        if (m_useScandit) {
            pauseScanditScan();
        } else {
            pauseZBarScan();
        }
    }

    private void resume() {
        if (m_useScandit) {
            resumeScanditScan();
        } else {
            resumeZBarScan();
        }
    }

    /**
     * Checks the device camera feature through the main activity's PackageManager, so
     * N4MainActivity.s_mainActivity must be set before the call.
     */
    public static final boolean hasCameraSupport() {
        PackageManager pm = N4MainActivity.s_mainActivity.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    private String getScanditLicenseKey() {
        if (N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE) {
            return SCANDIT_LICENSE_KEY_NATIVE;
        }
        return SCANDIT_LICENSE_KEY_DONNER;
    }

    /**
     * Builds the Scandit pipeline anew on each start: a context, the default camera as frame
     * source with the saved torch state, a capture with the enabled symbologies, and a capture
     * view with a torch switch and a rectangular viewfinder overlay. Without a camera, the capture
     * and view are still built but receive no frames.
     */
    private void startScanditScan() {
        DataCaptureContext context = DataCaptureContext.forLicenseKey(getScanditLicenseKey());


        m_camera = Camera.getDefaultCamera();
        if (m_camera != null) {
            CameraSettings cameraSettings = BarcodeCapture.createRecommendedCameraSettings();
            m_camera.setDesiredTorchState(s_flashOn ? TorchState.ON : TorchState.OFF);
            m_camera.applySettings(cameraSettings);
            context.setFrameSource(m_camera);
        }

        // Each symbology enabled here has a case in getBarCodeTypeFromSymbology, so results from
        // these never reach its default branch.
        BarcodeCaptureSettings settings = new BarcodeCaptureSettings();
        HashSet<Symbology> symbologies = new HashSet<>();
        symbologies.add(Symbology.EAN13_UPCA);
        symbologies.add(Symbology.EAN8);
        symbologies.add(Symbology.UPCE);
        symbologies.add(Symbology.QR);
        symbologies.add(Symbology.DATA_MATRIX);
        symbologies.add(Symbology.CODE39);
        symbologies.add(Symbology.CODE128);
        symbologies.add(Symbology.INTERLEAVED_TWO_OF_FIVE);
        settings.enableSymbologies(symbologies);
        // Code 39 reads are accepted only with a symbol count from 7 to 20 inclusive.
        settings.getSymbologySettings(Symbology.CODE39)
                .setActiveSymbolCounts(new HashSet<>(Arrays.asList(new Short[]{ 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 })));

        m_barcodeCapture = BarcodeCapture.forDataCaptureContext(context, settings);
        m_barcodeCapture.addListener(this);

        m_scanditView = DataCaptureView.newInstance(getContext(), context);

        TorchSwitchControl torchSwitchControl = new TorchSwitchControl(getContext());
        m_scanditView.addControl(torchSwitchControl);

        BarcodeCaptureOverlay overlay = BarcodeCaptureOverlay.newInstance(m_barcodeCapture, m_scanditView);
        overlay.setViewfinder(new RectangularViewfinder());
        // The capture view becomes m_scanView and is laid out to fill this container. No
        // m_flashView is created on this path; the TorchSwitchControl added above handles the
        // torch.
        m_scanView = m_scanditView;
        this.addView(m_scanView);
        startOrResumeFrameSource();
    }

    private void stopScanditScan() {
        // Saves the torch state for the next start. s_flashOn is shared with the ZBar path. The
        // null checks cover a stop without any start, for example when permission was never
        // granted, and a device without a camera.
        if (m_camera != null)
            s_flashOn = m_camera.getDesiredTorchState() == TorchState.ON;
        stopFrameSource();
    }

    private void pauseScanditScan() {
        stopFrameSource();
    }

    private void resumeScanditScan() {
        startOrResumeFrameSource();
    }

    /**
     * Used both for the first start and for resume after the screen turns on. It enables capture
     * and asks the camera to switch on; the null second argument passes no completion callback.
     */
    private void startOrResumeFrameSource() {
        m_barcodeCapture.setEnabled(true);
        if (m_camera != null)
            m_camera.switchToDesiredState(FrameSourceState.ON, null);
    }

    /**
     * Turns the camera off and disables capture. The null checks let this run when
     * startScanditScan never ran or found no camera.
     */
    private void stopFrameSource() {
        if (m_camera != null)
            m_camera.switchToDesiredState(FrameSourceState.OFF, null);
        if (m_barcodeCapture != null)
            m_barcodeCapture.setEnabled(false);
    }

    /**
     * Takes only the first newly recognized barcode of a frame and disables capture at once, so no
     * further barcodes are reported until resume or a new start enables it again. If the symbology
     * has no BarcodeType, capture is re-enabled and the result is dropped. For example, a QR code
     * is delivered as BarcodeType.QRCODE with its data string.
     */
    @Override
    public void onBarcodeScanned(BarcodeCapture barcodeCapture, BarcodeCaptureSession barcodeCaptureSession, FrameData frameData) {
        if (barcodeCaptureSession.getNewlyRecognizedBarcodes().isEmpty()) {
            return;
        }
        Barcode barcode = barcodeCaptureSession.getNewlyRecognizedBarcodes().get(0);
        barcodeCapture.setEnabled(false);
        N4BarcodeResult barcodeResult = new N4BarcodeResult();
        barcodeResult.setCode(barcode.getData());
        barcodeResult.setIsCustomerCardScanner(false);
        try {
            BarcodeType barcodeType = getBarCodeTypeFromSymbology(barcode.getSymbology());
            barcodeResult.setBarcodeType(barcodeType);
        } catch (Exception e) {
            barcodeCapture.setEnabled(true);
            return;
        }
        m_api.impl_scanResult(barcodeResult);
    }

    /**
     * Maps a Scandit symbology to the app's BarcodeType. EAN13_UPCA maps to EAN13, so UPC-A codes
     * are reported as EAN13. Unlisted symbologies throw IllegalArgumentException, which
     * onBarcodeScanned catches.
     */
    private BarcodeType getBarCodeTypeFromSymbology(Symbology symbology) {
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
                throw new IllegalArgumentException("No fitting Barcode for " + symbology.name());
        }
    }

    /**
     * Builds the ZBar path. The scanner view gets the enabled formats and the saved flash state
     * and is started at once, then the flash button is added on top of it.
     */
    private void startZBarScan() {
        m_zbarView = new ZBarScannerView(getContext());

        if (N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE) {
            m_zbarView.setAutoFocus(true);
        }

        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.EAN8, BarcodeFormat.UPCE,
                BarcodeFormat.UPCA, BarcodeFormat.EAN13, BarcodeFormat.I25, BarcodeFormat.DATABAR,
                BarcodeFormat.DATABAR_EXP, BarcodeFormat.CODABAR, BarcodeFormat.CODE39,
                BarcodeFormat.PDF417, BarcodeFormat.QRCODE, BarcodeFormat.CODE93,
                BarcodeFormat.CODE128);
        m_zbarView.setFormats(formats);

        // continue using previous flash status
        m_zbarView.setFlash(s_flashOn);

        // don't let ZBarScannerView to take care of camera autofocus
        m_zbarView.setAutoFocus(false);

        m_zbarView.setResultHandler(this);

        // start the camera
        m_zbarView.startCamera();

        m_scanView = m_zbarView;
        this.addView(m_scanView);

        m_flashView = new N4FlashView(getContext(), m_zbarView);
        this.addView(m_flashView);
    }

    /**
     * Reads the flash state before stopping the camera and stores it in s_flashOn for the next
     * start. The views stay children of this container.
     */
    private void stopZBarScan() {
        if (m_zbarView != null) {
            // remember flash status for next round
            s_flashOn = m_zbarView.getFlash();
            m_zbarView.stopCamera();
        }
    }

    private void pauseZBarScan() {
        if (m_zbarView != null) {
            m_zbarView.stopCamera();
        }
    }

    private void resumeZBarScan() {
        if (m_zbarView != null) {
            m_zbarView.startCamera();
        }
    }

    /**
     * ZBar calls this for each decoded code. Unlike the Scandit path, nothing is disabled here,
     * and an unmapped format passes a null BarcodeType on to impl_scanResult.
     */
    @Override
    public void handleResult(Result result) {
        System.out.println("BarcodeType detected: " + result.getBarcodeFormat().getName() + "," + result.getContents());
        N4BarcodeResult barcodeResult = new N4BarcodeResult();
        barcodeResult.setCode(result.getContents());
        barcodeResult.setIsCustomerCardScanner(false);
        barcodeResult.setBarcodeType(getBarCodeTypeFromBarcodeFormat(result.getBarcodeFormat()));
        m_api.impl_scanResult(barcodeResult);
    }

    /**
     * UPCA and EAN13 both map to EAN13. Each format given to setFormats in startZBarScan has a
     * branch, so the null return and its log line happen only for a format outside that list.
     */
    private BarcodeType getBarCodeTypeFromBarcodeFormat(BarcodeFormat format) {
        if (format == BarcodeFormat.EAN8) {
            return BarcodeType.EAN8;
        }
        if (format == BarcodeFormat.EAN13 || format == BarcodeFormat.UPCA) {
            return BarcodeType.EAN13;
        }
        if (format == BarcodeFormat.CODABAR) {
            return BarcodeType.CODABAR;
        }
        if (format == BarcodeFormat.UPCE) {
            return BarcodeType.UPCE;
        }
        if (format == BarcodeFormat.CODE128) {
            return BarcodeType.CODE128;
        }
        if (format == BarcodeFormat.CODE93) {
            return BarcodeType.CODE93;
        }
        if (format == BarcodeFormat.CODE39) {
            return BarcodeType.CODE39;
        }
        if (format == BarcodeFormat.QRCODE) {
            return BarcodeType.QRCODE;
        }
        if (format == BarcodeFormat.DATABAR) {
            return BarcodeType.DATABAR;
        }
        if (format == BarcodeFormat.DATABAR_EXP) {
            return BarcodeType.DATABAR_EXPANDED;
        }
        if (format == BarcodeFormat.I25) {
            return BarcodeType.INTERLEAVED2_5;
        }
        if (format == BarcodeFormat.PDF417) {
            return BarcodeType.PDF417;
        }
        System.out.println("Unhandled BarcodeType: " + format.getName());
        return null;
    }

    /**
     * Required by BarcodeCaptureListener; nothing here reacts to observation start, observation
     * stop or session updates.
     */
    @Override
    public void onObservationStarted(BarcodeCapture barcodeCapture) {}

    @Override
    public void onObservationStopped(BarcodeCapture barcodeCapture) {}

    @Override
    public void onSessionUpdated(BarcodeCapture barcodeCapture, BarcodeCaptureSession barcodeCaptureSession, FrameData frameData) {}

    // --- inner classes ---

    private static final class N4FlashView extends ViewGroup {

        private int m_padding;
        private N4IconTextView m_iconTextView;
        private ZBarScannerView m_zbarView;

        /**
         * Sizes the icon from 48 scaled pixels. With a scaledDensity of 2.0, iconSize is 96,
         * m_padding is 16 and the icon itself gets 80. Its color is set right away from the
         * scanner's current flash state.
         */
        public N4FlashView(Context context, ZBarScannerView scannerView) {
            super(context);
            m_zbarView = scannerView;
            int iconSize = (int) (context.getResources().getDisplayMetrics().scaledDensity * 48);
            m_padding = iconSize / 6;
            m_iconTextView = new N4IconTextView(context);
            m_iconTextView.setAlignment(34);
            m_iconTextView.setIconSize(iconSize - m_padding);
            m_iconTextView.setIconText(N4IconMapping.iconIdentifierToString("flashlight", true));
            this.addView(m_iconTextView);
            updateStatus();
        }

        /* Layout */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // In both directions the box is the icon's measured width plus padding on each side,
            // then fitted to the parent's spec by resolveSize. For an icon 80 wide with padding
            // 16, this asks for 112 by 112.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            m_iconTextView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED));
            width = m_iconTextView.getMeasuredWidth() + 2 * m_padding;
            height = m_iconTextView.getMeasuredWidth() + 2 * m_padding;
            super.setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Insets the icon by m_padding from the top-left corner.
            m_iconTextView.layout(m_padding, m_padding, m_iconTextView.getMeasuredWidth() + m_padding, m_padding + m_iconTextView.getMeasuredHeight());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                m_zbarView.toggleFlash();
                updateStatus();
            }
            return super.onTouchEvent(event);
        }

        /**
         * Reads the flash state from the scanner instead of keeping its own, so the icon color
         * always follows ZBarScannerView.getFlash.
         */
        private void updateStatus() {
            if (m_zbarView.getFlash()) {
                // set the intended color when flash is on
                m_iconTextView.setIconColor(0xFFFFFFFF);
            } else {
                // set the intended color when flash is off
                m_iconTextView.setIconColor(0xFFA0A0A0);
            }
        }
    }

    /**
     * Routes screen broadcasts to resume and pause of the given view; any other action is ignored.
     */
    private class N4CameraBroadcastReceiver extends BroadcastReceiver {
        N4ScannerContentView m_ScannerContentView;

        public N4CameraBroadcastReceiver(N4ScannerContentView pScannerContentView) {
            m_ScannerContentView = pScannerContentView;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (StringHelper.equals(intent.getAction(), Intent.ACTION_SCREEN_ON)) {
                m_ScannerContentView.resume();
            } else if (StringHelper.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF)) {
                m_ScannerContentView.pause();
            }
        }
    }
}
