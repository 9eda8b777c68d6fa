/*
 * Stand-in for the ZBar decoder (net.sourceforge.zbar), a native library that no package registry
 * serves. It belongs to the camera scanner, a device: this stand-in finds no code in any image.
 * Only the members that the program calls are here.
 */
package net.sourceforge.zbar;

/**
 * A decoded code with its symbology (getType), and the numbers of the symbologies. Symbology 0
 * stands for all of them and PARTIAL (1) for partly read codes, as the program's settings use them.
 */
public class Symbol {
    public static final int PARTIAL = 1;
    public static final int EAN8 = 2;
    public static final int UPCE = 3;
    public static final int ISBN10 = 4;
    public static final int UPCA = 5;
    public static final int EAN13 = 6;
    public static final int I25 = 7;
    public static final int DATABAR = 8;
    public static final int DATABAR_EXP = 9;
    public static final int CODABAR = 10;
    public static final int CODE39 = 11;
    public static final int PDF417 = 12;
    public static final int QRCODE = 13;
    public static final int CODE93 = 14;
    public static final int CODE128 = 15;

    private final int m_type;
    private final byte[] m_data;

    public Symbol(int type, byte[] data) {
        m_type = type;
        m_data = data;
    }

    public int getType() {
        return m_type;
    }

    public byte[] getDataBytes() {
        return m_data;
    }
}
