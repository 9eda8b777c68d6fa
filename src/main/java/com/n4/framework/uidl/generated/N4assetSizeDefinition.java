/*
 * Describes the UIDL resource "assetSizeDefinition", which pairs an integer size at key 0 with an
 * integer fidelity at key 1, both read through getInt. getKeyName names those two keys and defers
 * any other key to the base.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceObject;

/**
 * Definition with size and fidelity for an asset.
 */
public class N4assetSizeDefinition extends N4UIDLResourceObject {
	public static final int KEY_size = 0;
	public int get_size() {
		return getInt(0);
	}

	public static final int KEY_fidelity = 1;
	/**
	 * Like size, fidelity is returned as a bare int with no range check here.
	 */
	public int get_fidelity() {
		return getInt(1);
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
		switch(key) {
			case 0:
				return "size";
			case 1:
				return "fidelity";
			default:
				return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "assetSizeDefinition";
	}
}
