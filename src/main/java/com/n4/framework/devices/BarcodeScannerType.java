/*
 * Enumerates the two values a BarcodeScanner type can take.
 */
package com.n4.framework.devices;

import com.n4.framework.lang.N4EnumObject;

public enum BarcodeScannerType implements N4EnumObject
{
	HANDHELD,
	STANDALONE
}
