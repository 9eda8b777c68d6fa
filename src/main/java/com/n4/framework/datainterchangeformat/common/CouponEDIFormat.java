package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Value object for the 'CouponEDIFormat'
 */
public class CouponEDIFormat extends CustomerDocumentEDIFormat implements SupportsNFON
{
	// Property name constants
	protected static final String PROPERTY_CONDITION = "condition";
	/**
	 * Each name is both the map key read by the map constructor and the key written by
	 * serializeToNFON, so a rename affects reading and writing alike.
	 */
	protected static final String PROPERTY_DISCOUNT = "discount";
	protected static final String PROPERTY_HASANYLIMITS = "hasAnyLimits";
	protected static final String PROPERTY_HASTIMELIMITSWITHHOURS = "hasTimeLimitsWithHours";
	protected static final String PROPERTY_LOCATIONS = "locations";
	protected static final String PROPERTY_TIMELIMITS = "timeLimits";
	protected static final String PROPERTY_VALUE = "value";

	/**
	 * Provide serial number
	 */
	private static final long serialVersionUID = 20190611184920492L;

	// Instance Fields
	@NFON_READ
	private String m_condition;

	@NFON_READ
	private DiscountValueEDIFormat m_discount;

	@NFON_READ
	private Boolean m_hasAnyLimits;

	@NFON_READ
	private Boolean m_hasTimeLimitsWithHours;

	/**
	 * The list fields are final and set in every constructor, so getLocations and getTimeLimits
	 * never return null.
	 */
	@NFON_READ
	private final DataList<String> m_locations;

	@NFON_READ
	private final DataList<CouponRedemptionTimeLimit> m_timeLimits;

	@NFON_READ
	private String m_value;

	/**
	 * Default constructor.
	 */
	public CouponEDIFormat()
	{
		_setupPropertyDefaults();
		m_locations = new DataList<>();
		m_timeLimits = new DataList<>();
	}

	/**
	 * Constructor with mandatory properties; null values are not assigned.
	 *
	 * @param discount  Property discount
	 * @param hasAnyLimits  Property hasAnyLimits
	 * @param value  Property value
	 * @param image  Passed on to the super constructor
	 * @param startDate  Passed on to the super constructor
	 * @param type  Passed on to the super constructor
	 * @param description  Passed on to the super constructor
	 */
	public CouponEDIFormat(DiscountValueEDIFormat discount, Boolean hasAnyLimits, String value, EDIImage image,
			DateTime startDate, String type, String description)
	{
		// Image, start date, type and description go to CustomerDocumentEDIFormat; this
		// constructor assigns only discount, hasAnyLimits and value of its own.
		super(image, startDate, type, description);
		_setupPropertyDefaults();
		m_locations = new DataList<>();
		m_timeLimits = new DataList<>();
		// A null argument leaves the field at its default null, so passing null has the same
		// effect as leaving the value out.
		if (discount != null)
		{
			m_discount = discount;
		}

		if (hasAnyLimits != null)
		{
			m_hasAnyLimits = hasAnyLimits;
		}

		if (value != null)
		{
			m_value = value;
		}
	}

	/**
	 * Constructor with NFON Map constructor.
	 * <p>
	 *
	 * @param map NFON friendly Map of objects
	 */
	public CouponEDIFormat(Map<String, Object> map)
	{
		// The superclass takes its values from the map before this constructor removes this
		// class's keys.
		super(map);

		// Both lists are final, so they must be assigned even on this early return.
		if (map.isEmpty())
		{
			_setupPropertyDefaults();
			m_locations = new DataList<>();
			m_timeLimits = new DataList<>();
			return;
		}

		Object _property;

		_property = map.remove(PROPERTY_CONDITION);
		if (_property != null)
		{
			m_condition = (String) _property;
		}

		_property = map.remove(PROPERTY_DISCOUNT);
		if (_property != null)
		{
			m_discount = (DiscountValueEDIFormat) _property;
		}

		// Boolean fields stay null when the key is missing, which keeps "not given" apart from
		// false; serializeToNFON then omits them.
		_property = map.remove(PROPERTY_HASANYLIMITS);
		if (_property != null)
		{
			m_hasAnyLimits = (Boolean) _property;
		}

		_property = map.remove(PROPERTY_HASTIMELIMITSWITHHOURS);
		if (_property != null)
		{
			m_hasTimeLimitsWithHours = (Boolean) _property;
		}

		_property = map.remove(PROPERTY_LOCATIONS);
		// A missing or null entry gives an empty list; otherwise the given list is stored as is,
		// with its element type not checked by the cast.
		m_locations = _property != null ? (DataList<String>) _property : new DataList<>();

		_property = map.remove(PROPERTY_TIMELIMITS);
		m_timeLimits = _property != null ? (DataList<CouponRedemptionTimeLimit>) _property : new DataList<>();

		_property = map.remove(PROPERTY_VALUE);
		if (_property != null)
		{
			m_value = (String) _property;
		}
	}

	/**
	 * Overridden: Check equivalence with another value object.
	 *
	 * @param obj Another Object
	 * @return true if the same reference, or an instance of this class whose properties are strictly equal
	 */
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj != null && obj instanceof CouponEDIFormat)
		{
			return attributesEquals((CouponEDIFormat) obj, true);
		}
		return false;
	}

	/**
	 * Overridden: Check equivalence with another value object.
	 *
	 * @param obj Another Object
	 * @return true if the same reference, or an instance of this class whose properties are loosely equal
	 */
	@Override
	public boolean looseEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj != null && obj instanceof CouponEDIFormat)
		{
			return attributesEquals((CouponEDIFormat) obj, false);
		}
		return false;
	}

	/**
	 * Check equivalence of the properties with another instance.
	 *
	 * @param attrs The other instance
	 * @param same  State on how to check (false means loose check, true means strict check)
	 * @return false if values are not equal to the other instance, otherwise true.
	 */
	protected boolean attributesEquals(CouponEDIFormat attrs, boolean same)
	{
		// The first mismatching field returns false at once; CustomerDocumentEDIFormat fields are
		// compared only after all of these match.
		if(!CompareHelper.strictOrLooseEquals(m_condition, attrs.m_condition, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_discount, attrs.m_discount, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_hasAnyLimits, attrs.m_hasAnyLimits, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_hasTimeLimitsWithHours, attrs.m_hasTimeLimitsWithHours, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_locations, attrs.m_locations, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_timeLimits, attrs.m_timeLimits, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_value, attrs.m_value, same))
		{
			return false;
		}

		return super.attributesEquals(attrs, same);
	}

	// -----------------------------------------------------------------------------------------------------------------
	// Association part: Accessors
	// -----------------------------------------------------------------------------------------------------------------

	public void setCondition(String condition)
	{
		m_condition = condition;
	}

	public String getCondition()
	{
		return m_condition;
	}

	public void setDiscount(DiscountValueEDIFormat discount)
	{
		m_discount = discount;
	}

	public DiscountValueEDIFormat getDiscount()
	{
		return m_discount;
	}

	public void setHasAnyLimits(Boolean hasAnyLimits)
	{
		m_hasAnyLimits = hasAnyLimits;
	}

	public Boolean getHasAnyLimits()
	{
		return m_hasAnyLimits;
	}

	public void setHasTimeLimitsWithHours(Boolean hasTimeLimitsWithHours)
	{
		m_hasTimeLimitsWithHours = hasTimeLimitsWithHours;
	}

	public Boolean getHasTimeLimitsWithHours()
	{
		return m_hasTimeLimitsWithHours;
	}

	public DataList<String> getLocations()
	{
		return m_locations;
	}

	public DataList<CouponRedemptionTimeLimit> getTimeLimits()
	{
		return m_timeLimits;
	}

	public void setValue(String value)
	{
		m_value = value;
	}

	public String getValue()
	{
		return m_value;
	}


	// NFON serialisation

	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException
	{
		// Null scalar fields are left out of the output, while both lists are always written, even
		// when empty.
		String _condition = m_condition;
		if (_condition != null)
		{
			s.serializeValue(PROPERTY_CONDITION, _condition);
		}

		DiscountValueEDIFormat _discount = m_discount;
		if (_discount != null)
		{
			s.serializeValue(PROPERTY_DISCOUNT, _discount);
		}

		Boolean _hasAnyLimits = m_hasAnyLimits;
		if (_hasAnyLimits != null)
		{
			s.serializeValue(PROPERTY_HASANYLIMITS, _hasAnyLimits);
		}

		Boolean _hasTimeLimitsWithHours = m_hasTimeLimitsWithHours;
		if (_hasTimeLimitsWithHours != null)
		{
			s.serializeValue(PROPERTY_HASTIMELIMITSWITHHOURS, _hasTimeLimitsWithHours);
		}

		s.serializeValue(PROPERTY_LOCATIONS, m_locations);

		s.serializeValue(PROPERTY_TIMELIMITS, m_timeLimits);

		String _value = m_value;
		if (_value != null)
		{
			s.serializeValue(PROPERTY_VALUE, _value);
		}

		// Properties inherited from CustomerDocumentEDIFormat are written after this class's own.
		super.serializeToNFON(s);
	}

	/**
	 * Serialize myself to a NFON serialization stream.
	 *
	 * @param s The NFON serialization API
	 * @throws IOException if writing to the stream fails
	 */
	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException
	{
		// The type tag goes out ahead of every property, including the inherited ones.
		s.serializeValue("@type", "n4.datainterchangeformat.common.CouponEDIFormat");
		serializeToNFON(s);
	}

	// -----------------------------------------------------------------------------------------------------------------
	// Internal, private helper methods
	// -----------------------------------------------------------------------------------------------------------------

	/**
	 * Defaults for mandatory properties; there are none (lists / collections are initialized by the constructors as
	 * they cannot be null)
	 */
	private final void _setupPropertyDefaults()
	{
	}
}
