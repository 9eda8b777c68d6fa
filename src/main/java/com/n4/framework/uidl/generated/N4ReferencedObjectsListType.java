/*
 * Models a referenced-objects list: a flow box with three children, a group header, an action
 * template box for the objects and a divider. Each child is read through a cast accessor on its
 * key. It reports no states of its own and besides the accessors supplies only a reflective copy
 * factory, its UIDL name and key names.
 */
package com.n4.framework.uidl.generated;

public class N4ReferencedObjectsListType extends N4FlowBoxType {

	public N4ReferencedObjectsListType() {
	}

	public N4ItemListGroupHeaderType get_Header() {
		return (N4ItemListGroupHeaderType) getResourceObject(KEY_Header);
	}

	/**
	 * Cast to an action template box; a stored object of another type fails with
	 * ClassCastException.
	 */
	public N4ActionTemplateBoxType get_Object() {
		return (N4ActionTemplateBoxType) getResourceObject(KEY_Object);
	}

	public N4DividerType get_Divider() {
		return (N4DividerType) getResourceObject(KEY_Divider);
	}

	@Override
	protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new com.n4.framework.uidl.N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName() {
		return "ReferencedObjectsList";
	}

	/**
	 * Divider is read with getResourceObject here, unlike in the quick-add bar, and its key 15 is
	 * local to this class.
	 */
	public static final int KEY_Header = 13;
	public static final int KEY_Object = 14;
	public static final int KEY_Divider = 15;

	@Override
	public String getKeyName(int key) {
		switch (key) {
		case KEY_Header:
			return "Header";
		case KEY_Object:
			return "Object";
		case KEY_Divider:
			return "Divider";
		}
		return super.getKeyName(key);
	}

}
