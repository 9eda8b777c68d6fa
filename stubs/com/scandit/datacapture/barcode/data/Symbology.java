/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.barcode.data;

public enum Symbology {
    EAN13_UPCA,
    UPCE,
    EAN8,
    CODE39,
    CODE93,
    CODE128,
    CODABAR,
    INTERLEAVED_TWO_OF_FIVE,
    QR,
    DATA_MATRIX,
    PDF417,
    GS1_DATABAR,
    GS1_DATABAR_EXPANDED
}
