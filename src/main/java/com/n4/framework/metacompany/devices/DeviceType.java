package com.n4.framework.metacompany.devices;

import com.n4.framework.lang.N4EnumObject;

/**
 * Each constant's comment gives its kind of device. DONNER_DOCK stands for either a DONNER or a
 * CUBE.
 */
public enum DeviceType implements N4EnumObject
{
	/**
	 * generic device
	 */
	GENERIC,
	/**
	 * MSR Reader 1
	 */
	DASHER,
	/**
	 * Payment Device
	 */
	PAYPAD,
	/**
	 * Display+Print Device
	 */
	COMET,
	/**
	 * Card Reader
	 */
	DONNER,
	/**
	 * MSR Reader 2
	 */
	DASHER2,
	/**
	 * Display+Print Device Version 2
	 */
	COMET2,
	/**
	 * iPhone
	 */
	IPHONE,
	/**
	 * iPad
	 */
	IPAD,
	/**
	 * Android Phone
	 */
	ANDROID_PHONE,
	/**
	 * Android Tablet
	 */
	ANDROID_TABLET,
	/**
	 * Mac
	 */
	MAC,
	/**
	 * Windows device
	 */
	WINDOWS,
	/**
	 * Linux device
	 */
	LINUX,
	/**
	 * DONNER Cube
	 */
	CUBE,
	/**
	 * DONNER or CUBE
	 */
	DONNER_DOCK
	;
}
