/*
 * Data object holding a string-to-string context map and a value of any type, and the element type
 * held by SettingValues. The context map is final and reached only through getContext, while the
 * value has a setter with an immutability check and change tracking. Unlike the string fields in
 * sibling classes, the value is cloned with the object and receives observing changes alongside
 * the context.
 */
package com.n4.framework.model.settings;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SettingValue extends SimpleDataObject implements SupportsNFON {

	protected static final String PROPERTY_CONTEXT = "context";
	protected static final String PROPERTY_VALUE = "value";

	private static final long serialVersionUID = 20170622175524390L;

	@NFON_READ
	private final DataMap<String,String> m_context;
	@NFON_READ
	private Object m_value;


	public SettingValue() {
		_setupPropertyDefaults();
		m_context = new DataMap<String,String>();
	}

	/**
	 * Entries are set into a new map rather than keeping the argument map. A null context leaves
	 * an empty map, and a null value leaves m_value null.
	 */
	public SettingValue(DataMap<String,String> context,Object value) {
		_setupPropertyDefaults();
		m_context = new DataMap<String,String>();
		if (context != null) {
			m_context.setAll(context);
		}
		if (value != null) {
			m_value = checkProperty(PROPERTY_VALUE, m_value, value);
		}
	}

	public SettingValue(Object value) {
		_setupPropertyDefaults();
		m_context = new DataMap<String,String>();
		if (value != null) {
			m_value = checkProperty(PROPERTY_VALUE, m_value, value);
		}
	}

	/**
	 * Both the context and the value pass through cloneCopy with the given depth, unlike sibling
	 * classes, which assign their string fields directly.
	 */
	protected SettingValue(SettingValue other, int depth) {
		super(other, depth);
		m_context = checkProperty(PROPERTY_CONTEXT, null, cloneCopy(other.m_context, depth));
		m_value = checkProperty(PROPERTY_VALUE, null, cloneCopy(other.m_value, depth));
	}

	@Override
	protected N4Object _createClone(int depth) {
		return new SettingValue(this, depth);
	}

	/**
	 * The context value is cast to DataMap and kept as given, not set into a new map as the
	 * two-argument constructor does. A missing context key gives an empty map, and a missing value
	 * stays null. Both keys are removed from the caller's map.
	 */
	public SettingValue(Map<String, Object> map) {
		super(map);
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			m_context = new DataMap<String,String>();
			return;
		}

		Object context_value;
		context_value = map.remove(PROPERTY_CONTEXT);
		if (context_value != null) {
			m_context = checkProperty(PROPERTY_CONTEXT, null, (DataMap<String,String>) context_value);
		} else {
			m_context = new DataMap<String,String>();
		}

		Object value_value;
		value_value = map.remove(PROPERTY_VALUE);
		if (value_value != null) {
			m_value = checkProperty(PROPERTY_VALUE, null, value_value);
		}
	}

	@Override
	public boolean strictEquals(Object other) {
		if (this == other)
			return true;
		if (other == null || !(other instanceof SettingValue))
			return false;
		return attributesEquals((SettingValue) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other)
			return true;
		if (other == null || !(other instanceof SettingValue))
			return false;
		return attributesEquals((SettingValue) other, false);
	}

	protected boolean attributesEquals(SettingValue other, boolean withObjectID) {
		if (withObjectID) {
			if (!CompareHelper.strictOrLooseEquals(this.m_context, other.m_context, true))
				return false;
			if (!CompareHelper.strictOrLooseEquals(this.m_value, other.m_value, true))
				return false;
		} else {
			if (!CompareHelper.strictOrLooseEquals(this.m_context, other.m_context, false))
				return false;
			if (!CompareHelper.strictOrLooseEquals(this.m_value, other.m_value, false))
				return false;
		}
		return super.attributesEquals((SimpleDataObject) other, withObjectID);
	}


	public DataMap<String,String> getContext() {
		return m_context;
	}

	/**
	 * checkImmutable runs before anything else. checkAndSetChangedValue then gets the old value
	 * and a lambda that stores the new one.
	 */
	public void setValue(Object value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_VALUE, m_value, value, v -> m_value = v);
	}

	public Object getValue() {
		return m_value;
	}


	/**
	 * The context and the value each get the new observing state, in that order, before the
	 * superclass.
	 */
	@Override
	protected void observingChanged(boolean newObservingValue) {
		checkForObserving(newObservingValue, PROPERTY_CONTEXT, m_context);
		checkForObserving(newObservingValue, PROPERTY_VALUE, m_value);
		super.observingChanged(newObservingValue);
	}

	/**
	 * The context is always written, even when empty, while a null value is left out entirely.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI sink) throws IOException {
		sink.serializeValue(PROPERTY_CONTEXT, m_context);
		if (m_value != null) {
			sink.serializeValue(PROPERTY_VALUE, m_value);
		}
		super.serializeToNFON(sink);
	}

	@Override
	public void toNFON(NFONSerializerAPI sink) throws IOException {
		sink.serializeValue("@type", "n4.model.settings.SettingValue");
		serializeToNFON(sink);
	}

	private final void _setupPropertyDefaults() {
	}
}
