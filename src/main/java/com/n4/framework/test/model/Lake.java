/*
 * Models a data object with an optional name and a content list of Frog objects created with this
 * lake as its owner argument. The list field is final and is assigned in each constructor. It is a
 * new list when no list is supplied, a cloneCopy of the original's list when cloning, or the map's
 * list otherwise. The list has no setter, so callers change it through getFrogs. observingChanged
 * passes observation state on to the list. Serialization writes the list unconditionally, but
 * writes the name only when it is non-null.
 */
package com.n4.framework.test.model;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class Lake extends SimpleDataObject implements SupportsNFON {

	// Static properties
	protected final static String PROPERTY_FROGS = "frogs";
	protected final static String PROPERTY_NAME = "name";

	// Property defaults
	private final void _setupPropertyDefaults() {
		// NOP
	}

	// Serialization
	private static final long serialVersionUID = 20170622175524491L;


	/**
	 * Final, so the reference is fixed at construction and contents change only through the list
	 * itself.
	 */
	@NFON_READ
	private final ContentDataList<Frog> m_frogs;

	@NFON_READ
	private String m_name;


	// Constructors

	public Lake() {
		_setupPropertyDefaults();
		// The new list is given this as its constructor argument.
		m_frogs = new ContentDataList<>(this);
	}

	protected Lake(Lake p_original, int p_cloneModes) {
		super(p_original, p_cloneModes);


		// The list goes through N4Object.cloneCopy with the caller's clone modes and then through
		// checkProperty, rather than being assigned directly as name is.
		m_frogs = checkProperty(PROPERTY_FROGS, null, N4Object.cloneCopy(p_original.m_frogs, p_cloneModes));
		m_name = p_original.m_name;
	}

	@Override
	protected N4Object _createClone(int p_cloneModes) {
		return new Lake(this, p_cloneModes);
	}

	public Lake(Map<String, Object> p_dataMap) {
		super(p_dataMap);

		// An empty map follows the no-argument path. Both branches must assign the final list
		// field.
		if (p_dataMap.isEmpty()) {
			_setupPropertyDefaults();
			m_frogs = new ContentDataList<>(this);
		} else {
			Object value;

			value = p_dataMap.remove(PROPERTY_FROGS);
			// With no "frogs" entry, a new list owned by this is created. Otherwise the value is
			// cast to DataList, checked, and the result is cast to ContentDataList.
			m_frogs = (value != null) ? (ContentDataList<Frog>) checkProperty(PROPERTY_FROGS, null, (DataList<Frog>) value) : new ContentDataList<>(this);

			value = p_dataMap.remove(PROPERTY_NAME);
			if (value != null) {
				m_name = checkProperty(PROPERTY_NAME, null, (String) value);
			}

		}
	}


	// Equals

	@Override
	public boolean strictEquals(Object p_value) {
		if (this == p_value) {
			return true;
		}
		if (p_value != null && p_value instanceof Lake) {
			return this.attributesEquals((Lake) p_value, true);		// NOSONAR
		}
		return false;
	}


	@Override
	public boolean looseEquals(Object p_value) {
		if (this == p_value) {
			return true;
		}
		if (p_value != null && p_value instanceof Lake) {
			return this.attributesEquals((Lake) p_value, false);		// NOSONAR
		}
		return false;
	}


	protected boolean attributesEquals(
		Lake p_value,
		boolean p_strict
		) {
		// The frogs list is compared before name, and the first mismatch returns false.
		if (!CompareHelper.strictOrLooseEquals(m_frogs, p_value.m_frogs, p_strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_name, p_value.m_name, p_strict)) {
			return false;
		}
		return super.attributesEquals(p_value, p_strict);
	}


	// Updatable properties

	public DataList<Frog> getFrogs() {
		// Returns the field itself, so edits through the returned list change this lake.
		return m_frogs;
	}


	public void setName(String p_name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, p_name, value -> m_name = value);
	}


	public String getName() {
		return m_name;
	}


	// NFON

	@Override
	protected void observingChanged(boolean p_isObserving) {
		// The list's observation state is updated under its property name before the superclass
		// handles its own state.
		checkForObserving(p_isObserving, PROPERTY_FROGS, m_frogs);
		super.observingChanged(p_isObserving);
	}


	@Override
	protected void serializeToNFON(NFONSerializerAPI p_serializer) throws IOException {
		String value;

		// Written even when the list is empty, unlike name.
		p_serializer.serializeValue(PROPERTY_FROGS, m_frogs);

		value = m_name;
		if (value != null) {
			p_serializer.serializeValue(PROPERTY_NAME, value);
		}

		super.serializeToNFON(p_serializer);
	}


	@Override
	public void toNFON(NFONSerializerAPI p_serializer) throws IOException {
		// The type tag is written first.
		p_serializer.serializeValue("@type", "n4.test.model.Lake");
		serializeToNFON(p_serializer);
	}


}
