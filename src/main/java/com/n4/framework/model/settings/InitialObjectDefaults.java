/*
 * Data object pairing an object-type string with a list of SettingValues defaults. Its
 * getDefaults, getObjectType and setObjectType match the abstract methods of CommonObjectDefaults,
 * though the class does not declare that interface. Instances are built empty, with a type, as a
 * depth-limited clone, or from a property map. Only the type has a setter, which goes through the
 * immutability check and change tracking. Equality compares defaults, then type, then superclass
 * state.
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

public class InitialObjectDefaults extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_DEFAULTS = "defaults";
	protected static final String PROPERTY_OBJECTTYPE = "objectType";

	private static final long serialVersionUID = 20170622175524389L;

	@NFON_READ
	private final ContentDataList<SettingValues> m_defaults;
	@NFON_READ
	private String m_objectType;


	public InitialObjectDefaults() {
		_setupPropertyDefaults();
		m_defaults = new ContentDataList<SettingValues>(this);
	}

	/**
	 * A null type is skipped, which leaves m_objectType null just as the no-argument constructor
	 * does.
	 */
	public InitialObjectDefaults(String initialObjectType) {
		_setupPropertyDefaults();
		m_defaults = new ContentDataList<SettingValues>(this);
		if (initialObjectType != null) {
			m_objectType = checkProperty(PROPERTY_OBJECTTYPE, m_objectType, initialObjectType);
		}
	}

	/**
	 * The list is cloned to the given depth, while the type string is assigned as is.
	 */
	protected InitialObjectDefaults(InitialObjectDefaults other, int depth) {
		super(other, depth);
		m_defaults = checkProperty(PROPERTY_DEFAULTS, null, cloneCopy(other.m_defaults, depth));
		m_objectType = other.m_objectType;
	}

	@Override
	protected N4Object _createClone(int depth) {
		return new InitialObjectDefaults(this, depth);
	}

	/**
	 * Reads "defaults" and then "objectType", removing each from the caller's map. For
	 * {objectType="Task"} the result has an empty defaults list and the type "Task", and the map
	 * is left without that key. A missing type stays null.
	 */
	public InitialObjectDefaults(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			m_defaults = new ContentDataList<SettingValues>(this);
			return;
		}

		Object defaults_value;
		defaults_value = map.remove(PROPERTY_DEFAULTS);
		if (defaults_value != null) {
			m_defaults = (ContentDataList<SettingValues>) checkProperty(PROPERTY_DEFAULTS, null, (DataList<SettingValues>) defaults_value);
		} else {
			m_defaults = new ContentDataList<SettingValues>(this);
		}

		Object objectType_value;
		objectType_value = map.remove(PROPERTY_OBJECTTYPE);
		if (objectType_value != null) {
			m_objectType = checkProperty(PROPERTY_OBJECTTYPE, null, (String) objectType_value);
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other)
			return true;
		if (other == null || !(other instanceof InitialObjectDefaults))
			return false;
		return attributesEquals((InitialObjectDefaults) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other)
			return true;
		if (other == null || !(other instanceof InitialObjectDefaults))
			return false;
		return attributesEquals((InitialObjectDefaults) other, false);
	}

	/**
	 * Defaults are compared before the type, and the flag selects strict or loose comparison for
	 * both and for the superclass.
	 */
	protected boolean attributesEquals(InitialObjectDefaults other, boolean withObjectID) {
		if (withObjectID) {
			if (!CompareHelper.strictOrLooseEquals(this.m_defaults, other.m_defaults, true))
				return false;
			if (!CompareHelper.strictOrLooseEquals(this.m_objectType, other.m_objectType, true))
				return false;
		} else {
			if (!CompareHelper.strictOrLooseEquals(this.m_defaults, other.m_defaults, false))
				return false;
			if (!CompareHelper.strictOrLooseEquals(this.m_objectType, other.m_objectType, false))
				return false;
		}
		return super.attributesEquals((SimpleDataObject) other, withObjectID);
	}


	public DataList<SettingValues> getDefaults() {
		return m_defaults;
	}

	/**
	 * checkImmutable runs before the value is touched. checkAndSetChangedValue receives the old
	 * value and a lambda that writes the new one into m_objectType.
	 */
	public void setObjectType(String objectType) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OBJECTTYPE, m_objectType, objectType, v -> m_objectType = v);
	}

	public String getObjectType() {
		return m_objectType;
	}


	/**
	 * Only the defaults list receives the observing state, because the type is a plain string.
	 */
	@Override
	protected void observingChanged(boolean newObservingValue) {
		checkForObserving(newObservingValue, PROPERTY_DEFAULTS, m_defaults);
		super.observingChanged(newObservingValue);
	}

	/**
	 * The defaults list is written even when empty, while a null type is left out, so the output
	 * then carries no objectType key.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI sink) throws IOException {
		sink.serializeValue(PROPERTY_DEFAULTS, m_defaults);
		if (m_objectType != null) {
			sink.serializeValue(PROPERTY_OBJECTTYPE, m_objectType);
		}
		super.serializeToNFON(sink);
	}

	@Override
	public void toNFON(NFONSerializerAPI sink) throws IOException {
		sink.serializeValue("@type", "n4.model.settings.InitialObjectDefaults");
		serializeToNFON(sink);
	}

	private final void _setupPropertyDefaults() {
	}
}
