package com.n4.framework.devices;

import com.n4.framework.lang.N4EnumObject;

/**
 * The type of device driver/proxy associated with a given printer.
 */
public enum PrinterConnectionType
	implements N4EnumObject
{

	/**
	 * The printer driver/proxy was created using Google.
	 */
	GOOGLE,

	/**
	 * The printer driver/proxy was created using N4 Proxy.
	 */
	N4PROXY,

	/**
	 * The printer driver/proxy was created some other way.
	 */
	OTHER


}
