/*
 * Describes the "CallToAction" element, a flow box with up to three children: icon (13), text (14)
 * and ellipsis (15). Icon and ellipsis are read with optResourceObject, while text is read with
 * getResourceObject. getKeyName names keys 13 to 15 and passes all others to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4CallToActionType extends N4FlowBoxType {
	//Keys
	public static final int KEY_Icon = 13;
	public static final int KEY_Text = 14;
	public static final int KEY_Ellipsis = 15;

	public N4IconBoxType opt_Icon() {
		// Icon and Ellipsis go through optResourceObject, while Text goes through
		// getResourceObject.
		return (N4IconBoxType)optResourceObject(KEY_Icon);
	}

	public N4TextBoxType get_Text() {
		return (N4TextBoxType)getResourceObject(KEY_Text);
	}

	public N4TextBoxType opt_Ellipsis() {
		return (N4TextBoxType)optResourceObject(KEY_Ellipsis);
	}


	public N4CallToActionType() {}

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
		case 13: return "Icon";
		case 14: return "Text";
		case 15: return "Ellipsis";
		}
		// Keys below 13 come from N4FlowBoxType.
		return super.getKeyName(key);
	}

	public String getUIDLName() {
		return "CallToAction";
	}

}
