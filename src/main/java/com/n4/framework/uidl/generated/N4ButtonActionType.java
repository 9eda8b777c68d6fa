/*
 * Describes the "ButtonAction" element, which has width limits and three children: Icon, Text and
 * Template. Icon is read through optResourceObject, while Text and Template use getResourceObject.
 * A two-bit "buttonType" state is required in bits 45 and 46. That state's only hook is
 * checkStates, which runs before the superclass checks.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

public class N4ButtonActionType extends N4ActionBaseType {
	//Keys
	public static final int KEY_minWidth = 13;
	public static final int KEY_maxWidth = 14;
	public static final int KEY_minWidthWithIcon = 15;
	public static final int KEY_Icon = 16;
	public static final int KEY_Text = 17;
	public static final int KEY_Template = 18;
	//States
	public static final long STATE_buttonType_MASK    = 0x3L << 45;
	public static final long STATE_buttonType_text	= 0x1L << 45;
	public static final long STATE_buttonType_template	= 0x2L << 45;

	public int get_minWidth() {
		return getInt(KEY_minWidth);
	}

	public int get_maxWidth() {
		return getInt(KEY_maxWidth);
	}

	public int get_minWidthWithIcon() {
		return getInt(KEY_minWidthWithIcon);
	}

	public N4IconBoxType opt_Icon() {
		// Only the icon is read through optResourceObject. Text and Template use
		// getResourceObject.
		return (N4IconBoxType)optResourceObject(KEY_Icon);
	}

	public N4TextBoxType get_Text() {
		return (N4TextBoxType)getResourceObject(KEY_Text);
	}

	public N4PlatformTemplateBoxType get_Template() {
		return (N4PlatformTemplateBoxType)getResourceObject(KEY_Template);
	}


	public N4ButtonActionType() {}


	//Common APIs
	public void checkStates(long states) throws N4ResourceStateException {
		// buttonType is checked first, then N4ActionBaseType's checks run. This class overrides no
		// other state method.
		checkRequiredState("buttonType", states, STATE_buttonType_MASK);
		super.checkStates(states);
	}


	protected N4ResourceObjectBase createNewInstance() {
	    try {
		    return getClass().getConstructor().newInstance();
	    }
	    catch (Exception e) {
	        throw new N4ResourceException(e);
	    }
	}

	public String getKeyName(int key) {
		switch (key) {
		case 13: return "minWidth";
		case 14: return "maxWidth";
		case 15: return "minWidthWithIcon";
		case 16: return "Icon";
		case 17: return "Text";
		case 18: return "Template";
		}
		// Keys 13 to 18 are named here, and smaller keys fall back to N4ActionBaseType.
		return super.getKeyName(key);
	}

	public String getUIDLName() {
		return "ButtonAction";
	}

}
