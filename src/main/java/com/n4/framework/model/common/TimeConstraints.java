package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A named, identifiable set of rules with an optional timespan. rules is final and is assigned in
 * every constructor path. It has no setter, so changes go through the list itself.
 */
public class TimeConstraints extends IdentifiableDataObject implements SupportsNFON
{
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_RULES = "rules";
	protected static final String PROPERTY_TIMESPAN = "timespan";
	private static final long serialVersionUID = 201805251237266233L;
	@NFON_READ
	private final ContentDataList<TimeConstraintsRule> m_rules;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private TimeSpan m_timespan;

	/**
	 * Creates a new data object instance.
	 */
	public TimeConstraints()
	{
		super();
		// _setupPropertyDefaults has an empty body and runs before rules is created.
		_setupPropertyDefaults();
		// The list is created with this object as its owner.
		m_rules = new ContentDataList<TimeConstraintsRule>(this);
	}

	/**
	 * Creates a new data object instance copying property values from the specified instance.
	 *
	 * @param original
	 *            the object to copy property values from
	 */
	protected TimeConstraints(TimeConstraints original, int cloneDepth)
	{
		super(original, cloneDepth);
		m_name = original.m_name;
		// name is shared with the original. rules and timespan go through N4Object.cloneCopy with
		// cloneDepth.
		m_rules = checkProperty(PROPERTY_RULES, null, N4Object.cloneCopy(original.m_rules, cloneDepth));
		m_timespan = checkProperty(PROPERTY_TIMESPAN, null, N4Object.cloneCopy(original.m_timespan, cloneDepth));
	}

	@Override
	protected N4Object _createClone(int cloneDepth)
	{
		return new TimeConstraints(this, cloneDepth);
	}

	/**
	 * Creates a new data object instance and sets its property values according to the specified {@code map}.<br>
	 * The specified {@code map} will be modified by removing all properties read from it.
	 * If the {@code map} was empty to begin with, the property defaults will be set up.
	 *
	 * @param primitivePropertyValueMap
	 *            property name -> value of this class.
	 */
	public TimeConstraints(Map<String, Object> primitivePropertyValueMap)
	{
		super(primitivePropertyValueMap);
		// If the superclass consumed everything, the defaults are set up. Because m_rules is
		// final, it must be assigned here before returning.
		if (primitivePropertyValueMap.isEmpty())
		{
			_setupPropertyDefaults();
			m_rules = new ContentDataList<TimeConstraintsRule>(this);
			return;
		}
		Object value;
		value = primitivePropertyValueMap.remove(PROPERTY_NAME);
		if (value != null)
		{
			m_name = checkProperty(PROPERTY_NAME, null, (String) value);
		}
		value = primitivePropertyValueMap.remove(PROPERTY_RULES);
		// A missing rules entry yields a new empty list owned by this object. The cast to
		// ContentDataList throws if the map holds another DataList type.
		m_rules = value != null ? (ContentDataList<TimeConstraintsRule>) checkProperty(PROPERTY_RULES, null, (DataList<TimeConstraintsRule>) value)
				: new ContentDataList<TimeConstraintsRule>(this);
		value = primitivePropertyValueMap.remove(PROPERTY_TIMESPAN);
		if (value != null)
		{
			m_timespan = checkProperty(PROPERTY_TIMESPAN, null, (TimeSpan) value);
		}
	}

	/**
	 * Only strictEquals is overridden here. looseEquals is inherited.
	 */
	@Override
	public boolean strictEquals(Object object)
	{
		if (this == object)
		{
			return true;
		}
		else if (object != null && object instanceof TimeConstraints)
		{
			return attributesEquals((TimeConstraints) object, true);
		}
		else
		{
			return false;
		}
	}

	protected boolean attributesEquals(TimeConstraints other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_rules, other.m_rules, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_timespan, other.m_timespan, strict))
		{
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * Sets the property <b>name</b> to <b>{@code value}</b>.
	 *
	 * @param value
	 *            the new property value
	 */
	public void setName(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, value, v -> m_name = v);
	}

	/**
	 * @return the property <b>name</b>
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * @return the property <b>rules</b>
	 */
	public DataList<TimeConstraintsRule> getRules()
	{
		return m_rules;
	}

	/**
	 * Sets the property <b>timespan</b> to <b>{@code value}</b>.
	 *
	 * @param value
	 *            the new property value
	 */
	public void setTimespan(TimeSpan value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TIMESPAN, m_timespan, value, v -> m_timespan = v);
	}

	/**
	 * @return the property <b>timespan</b>
	 */
	public TimeSpan getTimespan()
	{
		return m_timespan;
	}

	@Override
	protected void observingChanged(boolean started)
	{
		// rules and timespan are observed. name is not.
		checkForObserving(started, PROPERTY_RULES, m_rules);
		checkForObserving(started, PROPERTY_TIMESPAN, m_timespan);
		super.observingChanged(started);
	}

	@Override
	public IDORef<? extends PersistableDataObject, TimeConstraints> getDOReference(boolean reduced)
	{
		return _getDOReference(TimeConstraintsDORef.class, reduced);
	}

	/**
	 * Same reference as getDOReference, returned as the concrete TimeConstraintsDORef type.
	 */
	public TimeConstraintsDORef getTimeConstraintsDOReference(boolean reduced)
	{
		return (TimeConstraintsDORef) _getDOReference(TimeConstraintsDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
	{
		String stringValue;
		stringValue = m_name;
		if (stringValue != null)
		{
			s.serializeValue(PROPERTY_NAME, stringValue);
		}
		// rules is written without a null check, even when the list is empty.
		s.serializeValue(PROPERTY_RULES, m_rules);
		TimeSpan objectValue;
		objectValue = m_timespan;
		if (objectValue != null)
		{
			s.serializeValue(PROPERTY_TIMESPAN, objectValue);
		}
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
	{
		s.serializeValue("@type", "n4.model.common.TimeConstraints");
		serializeToNFON(s);
	}

	private final void _setupPropertyDefaults()
	{
	}

	@Override
	protected String getTypeShortName()
	{
		// Type short name. Changing it changes how objects of this type are identified by name.
		return "common_timeconstraints";
	}
}
