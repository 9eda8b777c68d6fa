/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.barcode.capture;

import com.scandit.datacapture.barcode.data.Symbology;
import com.scandit.datacapture.barcode.data.SymbologySettings;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Which symbologies a BarcodeCapture looks for; all are disabled at first.
 */
public class BarcodeCaptureSettings {

    private final Set<Symbology> m_enabledSymbologies = EnumSet.noneOf(Symbology.class);
    private final Map<Symbology, SymbologySettings> m_symbologySettings = new EnumMap<>(Symbology.class);

    public void enableSymbologies(Set<Symbology> symbologies) {
        m_enabledSymbologies.addAll(symbologies);
    }

    public SymbologySettings getSymbologySettings(Symbology symbology) {
        return m_symbologySettings.computeIfAbsent(symbology, s -> new SymbologySettings());
    }
}
