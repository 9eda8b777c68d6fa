package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.DayOfWeek;
import com.n4.framework.model.common.Time;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Value object for the 'CouponRedemptionTimeLimit'
 */
public class CouponRedemptionTimeLimit extends ValueObject implements SupportsNFON
{
	// Property name constants
	protected static final String PROPERTY_DAYOFWEEK = "dayOfWeek";
	protected static final String PROPERTY_ENDTIME = "endTime";
	protected static final String PROPERTY_STARTTIME = "startTime";

	/**
	 * Provide serial number
	 */
	private static final long serialVersionUID = 20190611184920494L;

	// Instance Fields
	@NFON_READ
	private DayOfWeek m_dayOfWeek;

	@NFON_READ
	private Time m_endTime;

	@NFON_READ
	private Time m_startTime;

	/**
	 * Default constructor.
	 */
	public CouponRedemptionTimeLimit()
	{
	}

	/**
	 * Constructor with NFON Map constructor.
	 * <p>
	 *
	 * @param map NFON friendly Map of objects
	 */
	public CouponRedemptionTimeLimit(Map<String, Object> map)
	{
		super(map);

		// There are no list fields to assign, so an empty map leaves all three fields null.
		if (map.isEmpty())
		{
			return;
		}

		Object _property;

		// A missing key leaves the field null; a value of another type throws ClassCastException.
		_property = map.remove(PROPERTY_DAYOFWEEK);
		if (_property != null)
		{
			m_dayOfWeek = (DayOfWeek) _property;
		}

		// startTime and endTime are stored independently; no relation between them is checked in
		// this class.
		_property = map.remove(PROPERTY_ENDTIME);
		if (_property != null)
		{
			m_endTime = (Time) _property;
		}

		_property = map.remove(PROPERTY_STARTTIME);
		if (_property != null)
		{
			m_startTime = (Time) _property;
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
		// Subclass instances also pass this test; only dayOfWeek, endTime, startTime and the
		// superclass fields are compared.
		if (obj != null && obj instanceof CouponRedemptionTimeLimit)
		{
			return attributesEquals((CouponRedemptionTimeLimit) obj, true);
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
		if (obj != null && obj instanceof CouponRedemptionTimeLimit)
		{
			return attributesEquals((CouponRedemptionTimeLimit) obj, false);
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
	protected boolean attributesEquals(CouponRedemptionTimeLimit attrs, boolean same)
	{
		if(!CompareHelper.strictOrLooseEquals(m_dayOfWeek, attrs.m_dayOfWeek, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_endTime, attrs.m_endTime, same))
		{
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_startTime, attrs.m_startTime, same))
		{
			return false;
		}

		return super.attributesEquals(attrs, same);
	}

	// -----------------------------------------------------------------------------------------------------------------
	// Association part: Accessors
	// -----------------------------------------------------------------------------------------------------------------

	public void setDayOfWeek(DayOfWeek dayOfWeek)
	{
		m_dayOfWeek = dayOfWeek;
	}

	public DayOfWeek getDayOfWeek()
	{
		return m_dayOfWeek;
	}

	public void setEndTime(Time endTime)
	{
		m_endTime = endTime;
	}

	public Time getEndTime()
	{
		return m_endTime;
	}

	public void setStartTime(Time startTime)
	{
		m_startTime = startTime;
	}

	public Time getStartTime()
	{
		return m_startTime;
	}


	// NFON serialisation

	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException
	{
		// Each field is written only when non-null, so an instance with nothing set writes only
		// the type tag and the superclass properties.
		DayOfWeek _dayOfWeek = m_dayOfWeek;
		if (_dayOfWeek != null)
		{
			s.serializeValue(PROPERTY_DAYOFWEEK, _dayOfWeek);
		}

		Time _endTime = m_endTime;
		if (_endTime != null)
		{
			s.serializeValue(PROPERTY_ENDTIME, _endTime);
		}

		Time _startTime = m_startTime;
		if (_startTime != null)
		{
			s.serializeValue(PROPERTY_STARTTIME, _startTime);
		}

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
		// The type tag is written before all properties.
		s.serializeValue("@type", "n4.datainterchangeformat.common.CouponRedemptionTimeLimit");
		serializeToNFON(s);
	}
}
