/*
 * Describes the InlineFooterElement, which adds Spacer and Footer children under keys 15 and 16 to
 * an activity feed element. It has no createResourceObject override, so both children come from
 * the inherited factory; getKeyName names only these two keys and defers all others.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class  N4InlineFooterElementType

	extends N4ActivityFeedElementType {

	public N4BoxType get_Spacer() {
		return (N4BoxType) getResourceObject(KEY_Spacer);
	}

	public N4FieldSetAndSectionFooterType get_Footer() {
		return (N4FieldSetAndSectionFooterType) getResourceObject(KEY_Footer);
	}



	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Reflective copy through getClass(); if the public no-argument constructor is
			// missing, an N4ResourceException is thrown.
			return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	/**
	 * Keys 15 and 16 are handled here; lower keys belong to the activity feed element parent.
	 */
	@Override
	public String getKeyName(int key) {
		switch (key) {
			case KEY_Spacer :
				return "Spacer";
			case KEY_Footer :
				return "Footer";
		}
		return super.getKeyName(key);
	}


	/**
	 * <code>'Spacer'</code> Key
	 */
	public static final int KEY_Spacer = 15;

	/**
	 * <code>'Footer'</code> Key
	 */
	public static final int KEY_Footer = 16;



	/** {@inheritDoc} */
	@Override
	public String getUIDLName() {
		return "InlineFooterElement";
	}
	


}
