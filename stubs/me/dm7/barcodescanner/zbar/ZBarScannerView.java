/*
 * Stand-in for the ZBar camera scanner view (me.dm7.barcodescanner.zbar), which no package
 * registry serves. The camera is a device: this stand-in finds no camera and reports no code.
 * Only the members that the program calls are here.
 */
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview that reads codes of the set formats and hands each to its result handler. This
 * stand-in has no camera: startCamera opens nothing, the flash stays off and no result is ever
 * handed on.
 */
public class ZBarScannerView extends FrameLayout {

    public interface ResultHandler {
        void handleResult(Result result);
    }

    private List<BarcodeFormat> m_formats = new ArrayList<>();
    private ResultHandler m_resultHandler;
    private boolean m_autoFocus;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public void setFormats(List<BarcodeFormat> formats) {
        m_formats = new ArrayList<>(formats);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        m_resultHandler = resultHandler;
    }

    public void setAutoFocus(boolean autoFocus) {
        m_autoFocus = autoFocus;
    }

    /**
     * Looks for a camera to open; there is none, so the view stays without a preview.
     */
    public void startCamera() {
    }

    public void stopCamera() {
    }

    /**
     * The flash belongs to the camera; without one it stays off.
     */
    public void setFlash(boolean flash) {
    }

    public boolean getFlash() {
        return false;
    }

    public void toggleFlash() {
        setFlash(!getFlash());
    }
}
