package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * Icon box whose two extra members are plain strings, not nested resource objects.
 */
public class N4NavigationIndicatorType extends N4IconBoxType {
	
	/**
	 * (config) The icon displayed to slide in.
	 */
	public static final int KEY_slideInIcon = 15;
	
	/**
	 * (config) The icon displayed to slide out.
	 */
	public static final int KEY_slideOutIcon = 16;
	// overrides
	
	@Override
	public String getUIDLName() {
		return "NavigationIndicator";
	}
	
	// accessors
	
	/**
	 * (config) The icon displayed to slide in.
	 */
	public String get_slideInIcon() {
		// Read with getString, so the icon is held as a string value and not as a resource object.
		return getString(KEY_slideInIcon);
	}
	
	/**
	 * (config) The icon displayed to slide out.
	 */
	public String get_slideOutIcon() {
		return getString(KEY_slideOutIcon);
	}
	
	
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}
	
	@Override
	public String getKeyName(int key) {
		switch (key) {
			case KEY_slideInIcon: return "slideInIcon";
			case KEY_slideOutIcon: return "slideOutIcon";
			default: return super.getKeyName(key); 
		}
	}
}
