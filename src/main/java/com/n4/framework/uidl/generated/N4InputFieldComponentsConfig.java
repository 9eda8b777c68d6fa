/*
 * Holds nine child configurations of one type, N4InputFieldComponentConfigurationType, each under
 * a key from 0 to 8, with names of the form Sxx_Dyy. The class extends N4UIDLResourceElement
 * directly, so its keys start at 0 rather than continuing a parent's range. Each accessor calls
 * getResourceObject with its key and casts to the shared type, while getKeyName maps each key back
 * to its name. No createResourceObject override appears, so building the children is left to the
 * base class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class  N4InputFieldComponentsConfig

	extends N4UIDLResourceElement {

	/**
	 * Every accessor returns the same type and differs only in the key passed in; adding a variant
	 * means a new KEY constant, an accessor and a getKeyName case.
	 */
	public N4InputFieldComponentConfigurationType get_S48_D44() {
		return (N4InputFieldComponentConfigurationType) getResourceObject(KEY_S48_D44);
	}
	public N4InputFieldComponentConfigurationType get_S44_D40() {
		return (N4InputFieldComponentConfigurationType) getResourceObject(KEY_S44_D40);
	}
	public N4InputFieldComponentConfigurationType get_S40_D36() {
		return (N4InputFieldComponentConfigurationType) getResourceObject(KEY_S40_D36);
	}
	public N4InputFieldComponentConfigurationType get_S40_D28() {
		return (N4InputFieldComponentConfigurationType) getResourceObject(KEY_S40_D28);
	}
	public N4InputFieldComponentConfigurationType get_S36_D34() {
		return (N4InputFieldComponentConfigurationType) getResourceObject(KEY_S36_D34);
	}
	public N4InputFieldComponentConfigurationType get_S32_D30() {
		return (N4InputFieldComponentConfigurationType) getResourceObject(KEY_S32_D30);
	}
	public N4InputFieldComponentConfigurationType get_S32_D26() {
		return (N4InputFieldComponentConfigurationType) getResourceObject(KEY_S32_D26);
	}
	public N4InputFieldComponentConfigurationType get_S30_D26() {
		return (N4InputFieldComponentConfigurationType) getResourceObject(KEY_S30_D26);
	}
	public N4InputFieldComponentConfigurationType get_S26_D22() {
		return (N4InputFieldComponentConfigurationType) getResourceObject(KEY_S26_D22);
	}




	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// getConstructor() requires a public no-argument constructor; the implicit one of this
			// public class satisfies that.
			return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
			// The cases run from key 0 to key 8 in declaration order; a value outside 0 to 8 falls
			// through to the parent.
			case KEY_S48_D44 :
				return "S48_D44";
			case KEY_S44_D40 :
				return "S44_D40";
			case KEY_S40_D36 :
				return "S40_D36";
			case KEY_S40_D28 :
				return "S40_D28";
			case KEY_S36_D34 :
				return "S36_D34";
			case KEY_S32_D30 :
				return "S32_D30";
			case KEY_S32_D26 :
				return "S32_D26";
			case KEY_S30_D26 :
				return "S30_D26";
			case KEY_S26_D22 :
				return "S26_D22";
		}
		// Keys outside 0 to 8 are handed to N4UIDLResourceElement.
		return super.getKeyName(key);
	}


	/**
	 * <code>[s48_d44:InputFieldComponentConfiguration] : InputFieldComponentConfiguration</code> KEY
	 */
	public static final int KEY_S48_D44 = 0;
	
	/**
	 * <code>[s44_d40:InputFieldComponentConfiguration] : InputFieldComponentConfiguration</code> KEY
	 */
	public static final int KEY_S44_D40 = 1;
	
	/**
	 * <code>[s40_d36:InputFieldComponentConfiguration] : InputFieldComponentConfiguration</code> KEY
	 */
	public static final int KEY_S40_D36 = 2;
	
	/**
	 * <code>[s40_d28:InputFieldComponentConfiguration] : InputFieldComponentConfiguration</code> KEY
	 */
	public static final int KEY_S40_D28 = 3;
	
	/**
	 * <code>[s36_d34:InputFieldComponentConfiguration] : InputFieldComponentConfiguration</code> KEY
	 */
	public static final int KEY_S36_D34 = 4;
	
	/**
	 * <code>[s32_d30:InputFieldComponentConfiguration] : InputFieldComponentConfiguration</code> KEY
	 */
	public static final int KEY_S32_D30 = 5;
	
	/**
	 * <code>[s32_d26:InputFieldComponentConfiguration] : InputFieldComponentConfiguration</code> KEY
	 */
	public static final int KEY_S32_D26 = 6;
	
	/**
	 * <code>[s30_d26:InputFieldComponentConfiguration] : InputFieldComponentConfiguration</code> KEY
	 */
	public static final int KEY_S30_D26 = 7;
	
	/**
	 * <code>[s26_d22:InputFieldComponentConfiguration] : InputFieldComponentConfiguration</code> KEY
	 */
	public static final int KEY_S26_D22 = 8;
	



	/** {@inheritDoc} */
	@Override
	public String getUIDLName() {
		return "InputFieldComponents";
	}
	


}
