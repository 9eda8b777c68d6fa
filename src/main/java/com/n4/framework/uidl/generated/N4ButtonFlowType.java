/*
 * Describes the "ButtonFlow" element, a flow box with an action under key 13 and an overflow
 * anchor under key 14. The action is read with getResourceObject and the anchor with
 * optResourceObject. Keys 13 and 14 get names, and all others are named by the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ButtonFlowType extends N4FlowBoxType {
	//Keys
	public static final int KEY_Action = 13;
	public static final int KEY_OverflowAnchor = 14;

	public N4ButtonActionType get_Action() {
		return (N4ButtonActionType)getResourceObject(KEY_Action);
	}

	public N4OverflowAnchorType opt_OverflowAnchor() {
		// The overflow anchor, unlike the action, is read through optResourceObject.
		return (N4OverflowAnchorType)optResourceObject(KEY_OverflowAnchor);
	}


	public N4ButtonFlowType() {}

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
		case 13: return "Action";
		case 14: return "OverflowAnchor";
		}
		return super.getKeyName(key);
	}

	public String getUIDLName() {
		return "ButtonFlow";
	}

}
