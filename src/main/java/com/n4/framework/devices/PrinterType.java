package com.n4.framework.devices;

import com.n4.framework.lang.N4EnumObject;

/**
 * Kind of printer, by the medium it prints on.
 */
public enum PrinterType implements N4EnumObject {
	PAGEPRINTER,     //to print pages
	LABELPRINTER,    //to print labels
	RECEIPTPRINTER   //to print a receipt or chit
}
