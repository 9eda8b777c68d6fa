/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.barcode.data;

/**
 * A recognized code: its data and symbology.
 */
public class Barcode {

    private final Symbology m_symbology;
    private final String m_data;

    public Barcode(Symbology symbology, String data) {
        m_symbology = symbology;
        m_data = data;
    }

    public Symbology getSymbology() {
        return m_symbology;
    }

    public String getData() {
        return m_data;
    }
}
