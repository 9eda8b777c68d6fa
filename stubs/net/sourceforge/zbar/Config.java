/*
 * Stand-in for the ZBar decoder (net.sourceforge.zbar), a native library that no package registry
 * serves. It belongs to the camera scanner, a device: this stand-in finds no code in any image.
 * Only the members that the program calls are here.
 */
package net.sourceforge.zbar;

/**
 * Names of the scanner settings passed to ImageScanner.setConfig.
 */
public class Config {
    public static final int ENABLE = 0;
    public static final int X_DENSITY = 1;
    public static final int Y_DENSITY = 2;
}
