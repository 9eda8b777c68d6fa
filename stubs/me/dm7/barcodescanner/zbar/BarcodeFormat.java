/*
 * Stand-in for the ZBar camera scanner view (me.dm7.barcodescanner.zbar), which no package
 * registry serves. The camera is a device: this stand-in finds no camera and reports no code.
 * Only the members that the program calls are here.
 */
package me.dm7.barcodescanner.zbar;

public enum BarcodeFormat {
    EAN8,
    UPCE,
    UPCA,
    EAN13,
    I25,
    DATABAR,
    DATABAR_EXP,
    CODABAR,
    CODE39,
    PDF417,
    QRCODE,
    CODE93,
    CODE128;

    public String getName() {
        return name();
    }
}
