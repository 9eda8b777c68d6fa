/*
 * Stand-in for the ZBar decoder (net.sourceforge.zbar), a native library that no package registry
 * serves. It belongs to the camera scanner, a device: this stand-in finds no code in any image.
 * Only the members that the program calls are here.
 */
package net.sourceforge.zbar;

/**
 * An image to scan: its size, pixel format (such as "Y800", 8-bit grey) and pixel data.
 */
public class Image {

    private final int m_width;
    private final int m_height;
    private final String m_format;
    private byte[] m_data;

    public Image(int width, int height, String format) {
        m_width = width;
        m_height = height;
        m_format = format;
    }

    public void setData(byte[] data) {
        m_data = data;
    }
}
