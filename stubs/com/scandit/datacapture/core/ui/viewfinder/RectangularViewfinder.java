/*
 * Stand-in for the Scandit data capture library, which no package registry serves. The camera
 * scanner is a device: this stand-in finds no camera and recognizes no code. Only the members that
 * the program calls are here.
 */
package com.scandit.datacapture.core.ui.viewfinder;

/**
 * A rectangle drawn over the preview to show where codes are looked for.
 */
public class RectangularViewfinder {
}
