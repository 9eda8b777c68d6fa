/*
 * Carries the positioned string items of a set move, and lets them be cloned, built from a key map
 * and written out as NFON. The map constructor takes its items out of the map. The copy
 * constructor passes them through N4Object.cloneCopy. toNFON writes the type tag first, then the
 * items, then the parent's fields.
 */
package com.n4.framework.model.common.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SetMoveOperation<T>
	extends SetOperation<T>
	implements SupportsNFON, Serializable {
	protected final static String PROPERTY_ITEMS = "items";

	/**
	 * @serial Default Serialized version ID
	 */
	private static final long serialVersionUID = 20170405132224553L;

	/**
	 * Stays null when no items are given, because no constructor here supplies an empty default;
	 * serialization then leaves out the items key.
	 */
	@NFON_READ private PositionedItems<String> m_items;

	public SetMoveOperation() {
		super();
	}

	protected SetMoveOperation(final SetMoveOperation<T> orig, final int cloneType) {
		super(orig, cloneType);
		m_items = N4Object.cloneCopy(orig.m_items,
						cloneType);
	}

	public SetMoveOperation(final Map<String, Object> aValues) {
		super(aValues);
		if (aValues.isEmpty()) {
			return;
		}
		// remove, not get, so the entry is consumed and the caller's map keeps only keys not read
		// here; a value that is not a PositionedItems fails the cast with ClassCastException.
		Object value_items = aValues.remove(PROPERTY_ITEMS);
		if (value_items != null) {
			m_items = (PositionedItems<String>)value_items;
		}
	}

	public SetMoveOperation(final PositionedItems<String> aItems) {
		super();
		if (aItems != null) {
			m_items = aItems;
		}
	}

	public void setItems(final PositionedItems<String> aItems) {
		m_items = aItems;
	}

	public PositionedItems<String> getItems() {
		return m_items;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Object _createClone(final int cloneType) {
		return new SetMoveOperation<T>(this, cloneType);
	}

	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer)
						throws IOException {
		if (m_items != null) {
			serializer.serializeValue(PROPERTY_ITEMS, m_items);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI serializer)
						throws IOException {
		serializer.serializeValue(
		"@type", "n4.model.common.commands.SetMoveOperation"
		);
		serializeToNFON(serializer);
	}
}
