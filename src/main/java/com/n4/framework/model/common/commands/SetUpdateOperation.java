/*
 * Carries a list of items of type T to update in a set, with cloning, construction from a key map
 * and NFON output. It mirrors the remove operation but keeps typed items instead of strings. Every
 * constructor but the copy one makes the list non-null, so the items key is written even when the
 * list is empty.
 */
package com.n4.framework.model.common.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SetUpdateOperation<T>
	extends SetOperation<T>
	implements SupportsNFON, Serializable {
	protected final static String PROPERTY_ITEMS = "items";

	/**
	 * @serial Default Serialized version ID
	 */
	private static final long serialVersionUID = 20170405132224556L;

	@NFON_READ private DataList<T> m_items;

	private final void _setupPropertyDefaults() {
		m_items = new DataList<T>();
	}

	public SetUpdateOperation() {
		super();
		_setupPropertyDefaults();
	}

	protected SetUpdateOperation(final SetUpdateOperation<T> orig, final int cloneType) {
		super(orig, cloneType);
		m_items = N4Object.cloneCopy(orig.m_items, cloneType);
	}

	public SetUpdateOperation(final Map<String, Object> aValues) {
		super(aValues);
		if (aValues.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		Object value_items = aValues.remove(PROPERTY_ITEMS);
		// Only the DataList type is checked by this cast, not the element type T, so elements of
		// another type show up later when read. A missing key gives an empty list.
		m_items = (value_items != null) ? (DataList<T>)value_items : new DataList<T>();
	}

	public SetUpdateOperation(final DataList<T> aItems) {
		super();
		_setupPropertyDefaults();
		if (aItems != null) {
			// Elements are pushed into the list made just above instead of storing aItems, so
			// m_items is never the caller's own list object.
			m_items.pushAll(aItems);
		}
	}

	public void setItems(final DataList<T> aItems) {
		m_items = aItems;
	}

	public DataList<T> getItems() {
		return m_items;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected Object _createClone(final int cloneType) {
		return new SetUpdateOperation<T>(this, cloneType);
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
		"@type", "n4.model.common.commands.SetUpdateOperation"
		);
		serializeToNFON(serializer);
	}
}
