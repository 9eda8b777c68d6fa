/*
 * Represents an object picker resource that adds one string property, inlineBrowseIcon, under key
 * 17 on top of the picker base type. It names that key for getKeyName and passes other ids to the
 * superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ObjectPickerType extends N4PickerBaseType {
	public final static int KEY_inlineBrowseIcon = 17;
	public String get_inlineBrowseIcon() {
		return getString(KEY_inlineBrowseIcon);
	}
	@Override
	protected N4ResourceObjectBase createNewInstance() {
		N4ResourceObjectBase n4ResourceObjectBase = null;
		try {
			// Reflection on getClass() means a subclass creates its own type; it needs a public
			// no-argument constructor, and any reflective failure is rethrown wrapped in
			// N4ResourceException.
			n4ResourceObjectBase =
					getClass().getConstructor().newInstance();
		} catch (Exception err) {
			throw new N4ResourceException(err);
		}
		return n4ResourceObjectBase;
	}
	@Override
	public String getKeyName(int keyId) {
		switch(keyId) {
		case KEY_inlineBrowseIcon:
			return "inlineBrowseIcon";
		default:
			return super.getKeyName(keyId);
		}
	}
	@Override
	public String getUIDLName() {
		return "ObjectPicker";
	}
}
