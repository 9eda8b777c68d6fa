/*
 * Two printer medium orientations, portrait and landscape, as an N4EnumObject.
 */
package com.n4.framework.devices;

public enum PrinterMediumOrientation implements com.n4.framework.lang.N4EnumObject {
	PORTRAIT, LANDSCAPE
}
