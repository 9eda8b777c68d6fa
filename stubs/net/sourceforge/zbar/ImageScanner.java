/*
 * Stand-in for the ZBar decoder (net.sourceforge.zbar), a native library that no package registry
 * serves. It belongs to the camera scanner, a device: this stand-in finds no code in any image.
 * Only the members that the program calls are here.
 */
package net.sourceforge.zbar;

import java.util.Collections;

/**
 * Scans images for codes. scanImage returns how many codes it found and getResults the codes of
 * the last scan; without the decoder this is always none.
 */
public class ImageScanner {

    private SymbolSet m_results = new SymbolSet(Collections.<Symbol>emptyList());

    /**
     * Sets one setting (Config) for one symbology (Symbol), or for all with symbology 0. Without
     * the decoder there is nothing for it to change.
     */
    public void setConfig(int symbology, int config, int value) {
    }

    public int scanImage(Image image) {
        m_results = new SymbolSet(Collections.<Symbol>emptyList());
        return 0;
    }

    public SymbolSet getResults() {
        return m_results;
    }
}
