/*
 * Stand-in for the ZBar camera scanner view (me.dm7.barcodescanner.zbar), which no package
 * registry serves. The camera is a device: this stand-in finds no camera and reports no code.
 * Only the members that the program calls are here.
 */
package me.dm7.barcodescanner.zbar;

/**
 * A code the scanner view read: its contents and format.
 */
public class Result {

    private final String m_contents;
    private final BarcodeFormat m_barcodeFormat;

    public Result(String contents, BarcodeFormat barcodeFormat) {
        m_contents = contents;
        m_barcodeFormat = barcodeFormat;
    }

    public String getContents() {
        return m_contents;
    }

    public BarcodeFormat getBarcodeFormat() {
        return m_barcodeFormat;
    }
}
