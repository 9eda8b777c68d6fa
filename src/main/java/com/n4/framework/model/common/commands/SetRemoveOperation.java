/*
 * Carries a list of string items to remove from a set, with cloning, construction from a key map
 * and NFON output. Unlike the move operation, every constructor but the copy one leaves the list
 * non-null. An absent items key therefore yields an empty list that is still serialized, and only
 * setItems(null) leaves the field null.
 */
package com.n4.framework.model.common.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SetRemoveOperation<T>
	extends SetOperation<T>
	implements SupportsNFON, Serializable {
	protected final static String PROPERTY_ITEMS = "items";

	/**
	 * @serial Default Serialized version ID
	 */
	private static final long serialVersionUID = 20170405132224555L;

	@NFON_READ private DataList<String> m_items;

	/**
	 * Gives m_items a fresh empty list; called by the no-argument and list constructors and when
	 * the map is empty.
	 */
	private final void _setupPropertyDefaults() {
		m_items = new DataList<String>();
	}

	public SetRemoveOperation() {
		super();
		_setupPropertyDefaults();
	}

	protected SetRemoveOperation(final SetRemoveOperation<T> orig, final int cloneType) {
		super(orig, cloneType);
		m_items = N4Object.cloneCopy(orig.m_items, cloneType);
	}

	public SetRemoveOperation(final Map<String, Object> aValues) {
		super(aValues);
		if (aValues.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		Object value_items = aValues.remove(PROPERTY_ITEMS);
		// An absent items key falls back to a new empty list rather than null, and the key is
		// removed from the caller's map.
		m_items = (value_items != null) ? (DataList<String>)value_items : new DataList<String>();
	}

	public SetRemoveOperation(final DataList<String> aItems) {
		super();
		_setupPropertyDefaults();
		if (aItems != null) {
			// The given list's elements are handed to pushAll on the fresh list, so m_items is
			// never the caller's own list object.
			m_items.pushAll(aItems);
		}
	}

	public void setItems(final DataList<String> aItems) {
		m_items = aItems;
	}

	public DataList<String> getItems() {
		return m_items;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Object _createClone(final int cloneType) {
		return new SetRemoveOperation<T>(this, cloneType);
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
		"@type", "n4.model.common.commands.SetRemoveOperation"
		);
		serializeToNFON(serializer);
	}
}
