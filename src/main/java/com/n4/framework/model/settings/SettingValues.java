/*
 * Data object tying a name to a list of SettingValue entries, and the element type of the defaults
 * and settings lists declared in this package. The name has a setter with an immutability check
 * and change tracking, while the list is final and edited through getValues. Equality compares the
 * name before the values. NFON output writes the name when set, then the list, then the superclass
 * properties.
 */
package com.n4.framework.model.settings;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SettingValues extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_VALUES = "values";

	private static final long serialVersionUID = 20170622175524392L;

	@NFON_READ
	private final ContentDataList<SettingValue> m_values;
	@NFON_READ
	private String m_name;


	public SettingValues() {
		_setupPropertyDefaults();
		m_values = new ContentDataList<SettingValue>(this);
	}

	/**
	 * A null name is skipped, and a null list leaves the values empty. Otherwise the given entries
	 * are pushed into the new content list.
	 */
	public SettingValues(String name, DataList<SettingValue> values) {
		_setupPropertyDefaults();
		m_values = new ContentDataList<SettingValue>(this);
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
		if (values != null) {
			m_values.pushAll(values);
		}
	}

	public SettingValues(String name) {
		_setupPropertyDefaults();
		m_values = new ContentDataList<SettingValue>(this);
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}

	/**
	 * The name string is assigned directly, while the list is cloned to the given depth.
	 */
	protected SettingValues(SettingValues other, int depth) {
		super(other, depth);
		m_name = other.m_name;
		m_values = checkProperty(PROPERTY_VALUES, null, cloneCopy(other.m_values, depth));
	}

	@Override
	protected N4Object _createClone(int depth) {
		return new SettingValues(this, depth);
	}

	/**
	 * Reads "name" and then "values", removing each from the caller's map. For {name="currency"}
	 * the result has the name "currency" and an empty list. A "values" entry that is not a
	 * DataList throws ClassCastException.
	 */
	public SettingValues(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			m_values = new ContentDataList<SettingValue>(this);
			return;
		}

		Object name_value;
		name_value = map.remove(PROPERTY_NAME);
		if (name_value != null) {
			m_name = checkProperty(PROPERTY_NAME, null, (String) name_value);
		}

		Object values_value;
		values_value = map.remove(PROPERTY_VALUES);
		if (values_value != null) {
			m_values = (ContentDataList<SettingValue>) checkProperty(PROPERTY_VALUES, null, (DataList<SettingValue>) values_value);
		} else {
			m_values = new ContentDataList<SettingValue>(this);
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other)
			return true;
		if (other == null || !(other instanceof SettingValues))
			return false;
		return attributesEquals((SettingValues) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other)
			return true;
		if (other == null || !(other instanceof SettingValues))
			return false;
		return attributesEquals((SettingValues) other, false);
	}

	/**
	 * Names are compared before lists, so a name mismatch returns false without walking the
	 * values. The flag picks strict or loose comparison in both.
	 */
	protected boolean attributesEquals(SettingValues other, boolean withObjectID) {
		if (withObjectID) {
			if (!CompareHelper.strictOrLooseEquals(this.m_name, other.m_name, true))
				return false;
			if (!CompareHelper.strictOrLooseEquals(this.m_values, other.m_values, true))
				return false;
		} else {
			if (!CompareHelper.strictOrLooseEquals(this.m_name, other.m_name, false))
				return false;
			if (!CompareHelper.strictOrLooseEquals(this.m_values, other.m_values, false))
				return false;
		}
		return super.attributesEquals((SimpleDataObject) other, withObjectID);
	}


	/**
	 * checkImmutable runs before the change. checkAndSetChangedValue then receives the old name
	 * and a lambda that stores the new one.
	 */
	public void setName(String name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, v -> m_name = v);
	}

	public String getName() {
		return m_name;
	}

	public DataList<SettingValue> getValues() {
		return m_values;
	}


	/**
	 * Only the list receives the observing state, because the name is a plain string.
	 */
	@Override
	protected void observingChanged(boolean newObservingValue) {
		checkForObserving(newObservingValue, PROPERTY_VALUES, m_values);
		super.observingChanged(newObservingValue);
	}

	/**
	 * The list is written even when empty, but a null name is omitted, so the output then has no
	 * name key.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI sink) throws IOException {
		if (m_name != null) {
			sink.serializeValue(PROPERTY_NAME, m_name);
		}
		sink.serializeValue(PROPERTY_VALUES, m_values);
		super.serializeToNFON(sink);
	}

	@Override
	public void toNFON(NFONSerializerAPI sink) throws IOException {
		sink.serializeValue("@type", "n4.model.settings.SettingValues");
		serializeToNFON(sink);
	}

	private final void _setupPropertyDefaults() {
	}
}
