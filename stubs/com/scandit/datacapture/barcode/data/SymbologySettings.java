/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.barcode.data;

import java.util.HashSet;
import java.util.Set;

/**
 * Settings of one symbology: the symbol counts (code lengths) that are reported.
 */
public class SymbologySettings {

    private Set<Short> m_activeSymbolCounts = new HashSet<>();

    public void setActiveSymbolCounts(Set<Short> activeSymbolCounts) {
        m_activeSymbolCounts = new HashSet<>(activeSymbolCounts);
    }
}
