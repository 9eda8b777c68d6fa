/*
 * Describes the UIDL element "WrappingFlowBox", a flow box that adds three integer settings read
 * with getInt under keys 13–15: lane count, lane cap and spacing between lanes.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * A flow box whose axis wraps into lanes.
 */
public class N4WrappingFlowBoxType extends N4FlowBoxType {
	public static final int KEY_numberOfLanes = 13;
	public int get_numberOfLanes() {
		return getInt(13);
	}

	public static final int KEY_maxNumberOfLanes = 14;
	public int get_maxNumberOfLanes() {
		return getInt(14);
	}

	public static final int KEY_interLaneSpacing = 15;
	public int get_interLaneSpacing() {
		return getInt(15);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		// Only keys 13–15 are named here; any other key, including the flow box's own, is resolved
		// by super.getKeyName.
		switch(key) {
			case 13:
				return "numberOfLanes";
			case 14:
				return "maxNumberOfLanes";
			case 15:
				return "interLaneSpacing";
			default:
				return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "WrappingFlowBox";
	}
}
