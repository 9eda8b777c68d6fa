/*
 * Stand-in for the ZBar decoder (net.sourceforge.zbar), a native library that no package registry
 * serves. It belongs to the camera scanner, a device: this stand-in finds no code in any image.
 * Only the members that the program calls are here.
 */
package net.sourceforge.zbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The codes found by the last scan.
 */
public class SymbolSet implements Iterable<Symbol> {

    private final List<Symbol> m_symbols;

    public SymbolSet(List<Symbol> symbols) {
        m_symbols = new ArrayList<>(symbols);
    }

    @Override
    public Iterator<Symbol> iterator() {
        return m_symbols.iterator();
    }
}
