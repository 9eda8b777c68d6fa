/*
 * Models the relevant-items list, a template-based list that adds one state flag and otherwise
 * inherits list behavior.
 */
package com.n4.framework.uidl.generated;

public class N4RelevantItemsListType extends N4TemplateBasedListType {

	public N4RelevantItemsListType() {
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
		return "RelevantItemsList";
	}

	/**
	 * Single-bit flag at bit 41 (2 to the 41st) whose value equals its mask, so masking leaves 0
	 * or this value.
	 */
	public static final long STATE_usedByCollectionInputField = 2199023255552L;
	public static final long STATE_usedByCollectionInputField_MASK = 2199023255552L;

}
