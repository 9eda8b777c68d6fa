package com.n4.framework.devices;

import com.n4.framework.lang.N4EnumObject;

/**
 * An abstract capability selection offered by a printer with a set of
 * related options available for selection when the capability is 
 * enabled.
 */
public enum PrinterCapabilityType
	implements N4EnumObject
{

	/**
	 * Indicates if and how this printer prints in color.
	 */
	COLOR,

	/**
	 * Indicates if and how this printer supports collation.
	 */
	COLLATE,

	/**
	 * Indicates if and how this printer supports multiple copies.
	 */
	COPIES,

	/**
	 * Indicates the dpi/resolution of the printer.  This is viewed as 
	 * though the coordinate system were based on units of 72.
	 */
	DPI,

	/**
	 * Indicates if and how this printer supports two-sided printing.
	 */
	DUPLEX,

	/**
	 * Indicates if and how to fit to the page.  When specified, and if 
	 * supported, the content of the printed page is manipulated to 
	 * more evenly fit the size of the page.
	 */
	FIT_TO_PAGE,

	/**
	 * Indicates the margins that are used for printing.
	 */
	MARGINS,

	/**
	 * Specifies the dimensions and origin of the hardware content area 
	 * (of a page) without margins.
	 */
	MEDIA_SIZE,

	/**
	 * Indicates the page orientation.
	 */
	PAGE_ORIENTATION,

	/**
	 * Indicates the integer page to start printing on and the page to stop
	 * printing on.
	 */
	PAGE_RANGE,

	/**
	 * Reverses the order in which printing will take place.
	 */
	REVERSE_ORDER


}
