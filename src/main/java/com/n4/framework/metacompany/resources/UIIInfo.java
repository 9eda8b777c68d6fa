/*
 * UIIInfo is a serializable data object holding three properties: feature value lists grouped
 * under string keys, an optional LogEntryInfo and a list of manufacturer id strings. Every
 * constructor except the clone constructor gives the two collection fields a fresh empty container
 * when no value is supplied, while the log entry can stay null. Equality, observation and NFON
 * output all walk the same three properties in the same order and then hand over to
 * SimpleDataObject. The deserializing constructor removes each key it reads from the map it is
 * given.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class UIIInfo extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20170622175524056L;
	/**
	 * These names are the keys used by the deserializing constructor, by NFON output, by
	 * checkProperty and by observation, so renaming one changes what is read and written.
	 */
	protected static final String PROPERTY_FEATUREVALUES = "featureValues";
	protected static final String PROPERTY_LOGENTRYINFO = "logEntryInfo";
	protected static final String PROPERTY_MANUFACTURERIDS = "manufacturerIds";
	@NFON_READ
	private final DataMap<String, DataList<InstantiatedFeatureValue>> m_featureValues;
	@NFON_READ
	private final DataList<String> m_manufacturerIds;
	@NFON_READ
	private LogEntryInfo m_logEntryInfo;
	private final void _setupPropertyDefaults()
	{
	}
	/**
	 * Create a UIIInfo.
	 */
	public UIIInfo()
	{
		_setupPropertyDefaults();
		m_featureValues = new DataMap<>();
		m_manufacturerIds = new DataList<>();
	}
	/**
	 * Create a UIIInfo.
	 */
	public UIIInfo(com.n4.framework.metacompany.resources.LogEntryInfo logEntryInfo, DataList<String> manufacturerIds)
	{
		_setupPropertyDefaults();
		m_featureValues = new DataMap<>();
		m_manufacturerIds = new DataList<>();
		if (logEntryInfo != null)
		{
			m_logEntryInfo = checkProperty(PROPERTY_LOGENTRYINFO, m_logEntryInfo, logEntryInfo);
		}
		if (manufacturerIds != null)
		{
			// pushAll adds the elements to this object's own list, so later adding to or removing
			// from the caller's list does not change this object.
			m_manufacturerIds.pushAll(manufacturerIds);
		}
	}
	/**
	 * Create a UIIInfo.
	 */
	public UIIInfo(com.n4.framework.metacompany.resources.LogEntryInfo logEntryInfo)
	{
		_setupPropertyDefaults();
		m_featureValues = new DataMap<>();
		m_manufacturerIds = new DataList<>();
		if (logEntryInfo != null)
		{
			m_logEntryInfo = checkProperty(PROPERTY_LOGENTRYINFO, m_logEntryInfo, logEntryInfo);
		}
	}
	/**
	 * @internal Clone constructor
	 */
	protected UIIInfo(final UIIInfo source, final int cloneMode)
	{
		super(source, cloneMode);
		// The nested values are copied with cloneCopy under the caller's cloneMode, and each copy
		// is then passed through checkProperty with no previous value.
		m_featureValues = checkProperty(PROPERTY_FEATUREVALUES, null, N4Object.cloneCopy(source.m_featureValues, cloneMode));
		m_logEntryInfo = checkProperty(PROPERTY_LOGENTRYINFO, null, N4Object.cloneCopy(source.m_logEntryInfo, cloneMode));
		m_manufacturerIds = checkProperty(PROPERTY_MANUFACTURERIDS, null, N4Object.cloneCopy(source.m_manufacturerIds, cloneMode));
	}
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new UIIInfo(this, cloneMode);
	}
	/**
	 * @internal Constructor needed by JSON deserializer.
	 */
	public UIIInfo(final Map<String, Object> deserializeProperties)
	{
		super(deserializeProperties);
		// An empty map takes the same path as the no-argument constructor: empty collections and a
		// null log entry.
		if (deserializeProperties.isEmpty())
		{
			_setupPropertyDefaults();
			m_featureValues = new DataMap<>();
			m_manufacturerIds = new DataList<>();
			return;
		}
		Object value;
		// Each key is removed once it is read, so the map left afterwards holds only the keys this
		// class does not read; a missing collection key gives an empty container instead of null.
		value = deserializeProperties.remove(PROPERTY_FEATUREVALUES);
		m_featureValues = value != null ? checkProperty(PROPERTY_FEATUREVALUES, null, (DataMap<String, DataList<InstantiatedFeatureValue>>)value)
				: new DataMap<>();
		value = deserializeProperties.remove(PROPERTY_LOGENTRYINFO);
		if (value != null)
		{
			m_logEntryInfo = checkProperty(PROPERTY_LOGENTRYINFO, null, (LogEntryInfo)value);
		}
		value = deserializeProperties.remove(PROPERTY_MANUFACTURERIDS);
		m_manufacturerIds = value != null ? checkProperty(PROPERTY_MANUFACTURERIDS, null, (DataList<String>)value) : new DataList<>();
	}
	@Override
	public boolean strictEquals(final Object value)
	{
		if (this == value)
		{
			return true;
		}
		if (value == null || !(value instanceof UIIInfo))
		{
			return false;
		}
		// strictEquals and looseEquals differ only in the flag they pass to attributesEquals.
		return attributesEquals((UIIInfo)value, true);
	}
	@Override
	public boolean looseEquals(final Object value)
	{
		if (this == value)
		{
			return true;
		}
		if (value == null || !(value instanceof UIIInfo))
		{
			return false;
		}
		return attributesEquals((UIIInfo)value, false);
	}
	protected boolean attributesEquals(UIIInfo value, boolean strict)
	{
		// Fields are compared in a fixed order and the first mismatch returns false; the
		// superclass attributes are compared only after all three match.
		if (!CompareHelper.strictOrLooseEquals(m_featureValues, value.m_featureValues, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_logEntryInfo, value.m_logEntryInfo, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_manufacturerIds, value.m_manufacturerIds, strict))
		{
			return false;
		}
		return super.attributesEquals(value, strict);
	}
	public DataMap<String, DataList<InstantiatedFeatureValue>> getFeatureValues()
	{
		return m_featureValues;
	}
	public void setLogEntryInfo(LogEntryInfo value)
	{
		checkImmutable();
		// checkImmutable is called before the value is touched, and the field is written only
		// through the lambda passed to checkAndSetChangedValue.
		checkAndSetChangedValue(PROPERTY_LOGENTRYINFO, m_logEntryInfo, value, propValue -> { m_logEntryInfo = propValue; });
	}
	public LogEntryInfo getLogEntryInfo()
	{
		return m_logEntryInfo;
	}
	/**
	 * List of manufacturer ids.
	 */
	public DataList<String> getManufacturerIds()
	{
		return m_manufacturerIds;
	}
	@Override
	protected void observingChanged(final boolean observing)
	{
		// Each nested value is registered under its property name before the superclass handles
		// its own observation.
		checkForObserving(observing, PROPERTY_FEATUREVALUES, m_featureValues);
		checkForObserving(observing, PROPERTY_LOGENTRYINFO, m_logEntryInfo);
		checkForObserving(observing, PROPERTY_MANUFACTURERIDS, m_manufacturerIds);
		super.observingChanged(observing);
	}
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The two collections are always written, even when they are empty, and the subclass
		// fields come before the superclass fields.
		serializer.serializeValue(PROPERTY_FEATUREVALUES, m_featureValues);
		if (m_logEntryInfo != null)
		{
			serializer.serializeValue(PROPERTY_LOGENTRYINFO, m_logEntryInfo);
		}
		serializer.serializeValue(PROPERTY_MANUFACTURERIDS, m_manufacturerIds);
		super.serializeToNFON(serializer);
	}
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag is written before any field.
		serializer.serializeValue("@type", "n4.metacompany.resources.UIIInfo");
		serializeToNFON(serializer);
	}
}
