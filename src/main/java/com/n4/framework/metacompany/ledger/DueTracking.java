package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * <p>A {@link DueTracking} records an amount due at a date, together with its current and reflected
 * {@link DueStatus}, the reflected amount and the {@link ResolutionPlan}.</p>
 */
public class DueTracking extends SimpleDataObject implements SupportsNFON
{
	/** Serialization uuid. */
	private static final long serialVersionUID = 20181025110849267L;

	/**
	 * These names serve at once as map keys, NFON field names and change-check names.
	 */
	protected static final String PROPERTY_AMOUNT = "amount";
	protected static final String PROPERTY_DATE = "date";
	protected static final String PROPERTY_REFLECTEDAMOUNT = "reflectedAmount";
	protected static final String PROPERTY_REFLECTEDSTATUS = "reflectedStatus";
	protected static final String PROPERTY_RESOLUTIONPLAN = "resolutionPlan";
	protected static final String PROPERTY_STATUS = "status";
	
	@NFON_READ
	private Money m_amount;
	@NFON_READ
	private Date m_date;
	@NFON_READ
	private Money m_reflectedAmount;
	@NFON_READ
	private DueStatus m_reflectedStatus;
	@NFON_READ
	private ResolutionPlan m_resolutionPlan;
	@NFON_READ
	private DueStatus m_status;
	
	public DueTracking()
	{
		super();
	}
	
	/**
	 * @param original the tracking to copy
	 * @param cloneMode the clone mode
	 */
	protected DueTracking(DueTracking original, int cloneMode)
	{
		super(original, cloneMode);
		// Amount, reflected amount and resolution plan are shared by reference with the source;
		// the date and both statuses are cloned under the clone mode.
		m_amount = original.m_amount;
		// Class.cast passes null through and throws ClassCastException if cloneCopy returns
		// another type.
		m_date = checkProperty(PROPERTY_DATE, null, Date.class.cast(N4Object.cloneCopy(original.m_date, cloneMode)));
		m_reflectedAmount = original.m_reflectedAmount;
		m_reflectedStatus = checkProperty(PROPERTY_REFLECTEDSTATUS, null, DueStatus.class.cast(N4Object.cloneCopy(original.m_reflectedStatus, cloneMode)));
		m_resolutionPlan = original.m_resolutionPlan;
		m_status = checkProperty(PROPERTY_STATUS, null, DueStatus.class.cast(N4Object.cloneCopy(original.m_status, cloneMode)));
	}

	/**
	 * {@inheritDoc}
	 * @see com.n4.framework.model.SimpleDataObject#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new DueTracking(this, cloneMode);
	}

	/**
	 * @param properties the properties to initialize the fields from
	 */
	public DueTracking(Map<String, Object> properties)
	{
		super(properties);
		// Runs after super(properties); an empty map leaves every field null.
		if (properties.isEmpty())
			return;
		
		Object value;
		
		// Keys are removed as they are read, and a null or missing value leaves its field null; a
		// value of the wrong type throws ClassCastException.
		value = properties.remove(PROPERTY_AMOUNT);
		if(value != null)
			m_amount = checkProperty(PROPERTY_AMOUNT, null, (Money) value);

		value = properties.remove(PROPERTY_DATE);
		if(value != null)
			m_date = checkProperty(PROPERTY_DATE, null, (Date) value);

		value = properties.remove(PROPERTY_REFLECTEDAMOUNT);
		if(value != null)
			m_reflectedAmount = checkProperty(PROPERTY_REFLECTEDAMOUNT, null, (Money) value);

		value = properties.remove(PROPERTY_REFLECTEDSTATUS);
		if(value != null)
			m_reflectedStatus = checkProperty(PROPERTY_REFLECTEDSTATUS, null, (DueStatus) value);

		value = properties.remove(PROPERTY_RESOLUTIONPLAN);
		if(value != null)
			m_resolutionPlan = checkProperty(PROPERTY_RESOLUTIONPLAN, null, (ResolutionPlan) value);

		value = properties.remove(PROPERTY_STATUS);
		if(value != null)
			m_status = checkProperty(PROPERTY_STATUS, null, (DueStatus) value);
	}

	/**
	 * {@inheritDoc}
	 * @see com.n4.framework.util.CompareHelper#strictEquals(java.lang.Object)
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
			return true;
		if (other != null && other instanceof DueTracking)
			return attributesEquals((DueTracking) other, true);
		return false;
	}

	/**
	 * {@inheritDoc}
	 * @see com.n4.framework.util.CompareHelper#looseEquals(java.lang.Object)
	 */
	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
			return true;
		if (other != null && other instanceof DueTracking)
			return attributesEquals((DueTracking) other, false);
		return false;
	}

	/**
	 * Fields are compared in declaration order, and the first mismatch returns false without
	 * checking the superclass.
	 */
	protected boolean attributesEquals(DueTracking other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_amount, other.m_amount, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_date, other.m_date, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_reflectedAmount, other.m_reflectedAmount, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_reflectedStatus, other.m_reflectedStatus, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_resolutionPlan, other.m_resolutionPlan, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_status, other.m_status, strict))
			return false;
		return super.attributesEquals(other, strict);
	}

	/**
	 * <p>Get the tracked amount.</p>
	 *
	 * @return the amount.
	 */
	public Money getAmount()
	{
		// The amount has no setter; it is set only from the properties map or copied from another
		// tracking.
		return m_amount;
	}

	/**
	 * <p>Set the date of this tracking.</p>
	 *
	 * @param date the date to set
	 */
	public void setDate(Date date)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DATE, m_date, date,
			value -> m_date = value
		);
	}

	/**
	 * <p>Get the date of this tracking.</p>
	 *
	 * @return	the date
	 */
	public Date getDate()
	{
		return m_date;
	}

	/**
	 * <p>Get the reflected amount.</p>
	 *
	 * @return the reflected amount.
	 */
	public Money getReflectedAmount()
	{
		// Like the amount, the reflected amount and reflected status have no setters and come only
		// from the map or a copy.
		return m_reflectedAmount;
	}

	/**
	 * <p>Get the reflected {@link DueStatus}.</p>
	 *
	 * @return the reflected status.
	 */
	public DueStatus getReflectedStatus()
	{
		return m_reflectedStatus;
	}
	
	/**
	 * <p>Set the {@link ResolutionPlan} of this {@link DueTracking}.</p>
	 *
	 * @param resolutionPlan the resolutionPlan to set
	 */
	public void setResolutionPlan(ResolutionPlan resolutionPlan)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RESOLUTIONPLAN, m_resolutionPlan, resolutionPlan,
			value -> m_resolutionPlan = value
		);
	}

	/**
	 * <p>Get the {@link ResolutionPlan} of this {@link DueTracking}.</p>
	 *
	 * @return	the resolution plan
	 */
	public ResolutionPlan getResolutionPlan()
	{
		return m_resolutionPlan;
	}
	
	/**
	 * <p>The {@link DueStatus} of this {@link DueTracking}.</p>
	 *
	 * @param status the status to set
	 */
	public void setStatus(DueStatus status)
	{
		checkImmutable();
		// Status changes go through the same immutability check and change-detected assignment as
		// the other setters.
		checkAndSetChangedValue(PROPERTY_STATUS, m_status, status,
			value -> m_status = value
		);
	}

	/**
	 * <p>Get the {@link DueStatus} of this {@link DueTracking}.</p>
	 *
	 * @return	the {@link DueStatus} of this {@link DueTracking}.
	 */
	public DueStatus getStatus()
	{
		return m_status;
	}
	
	/** {@inheritDoc}
	 */
	@Override
	protected void observingChanged(boolean inObserving)
	{
		// Only the three fields cloned in the copy constructor are registered here; amount,
		// reflected amount and resolution plan are not.
		checkForObserving(inObserving, PROPERTY_DATE, m_date);
		checkForObserving(inObserving, PROPERTY_REFLECTEDSTATUS, m_reflectedStatus);
		checkForObserving(inObserving, PROPERTY_STATUS, m_status);
		super.observingChanged(inObserving);
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Null fields are omitted from the output, and this class's fields are written before the
		// superclass's.
		if (m_amount != null)
			serializer.serializeValue(PROPERTY_AMOUNT, m_amount);
		if (m_date != null)
			serializer.serializeValue(PROPERTY_DATE, m_date);
		if (m_reflectedAmount != null)
			serializer.serializeValue(PROPERTY_REFLECTEDAMOUNT, m_reflectedAmount);
		if (m_reflectedStatus != null)
			serializer.serializeValue(PROPERTY_REFLECTEDSTATUS, m_reflectedStatus);
		if (m_resolutionPlan != null)
			serializer.serializeValue(PROPERTY_RESOLUTIONPLAN, m_resolutionPlan);
		if (m_status != null)
			serializer.serializeValue(PROPERTY_STATUS, m_status);
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The type tag comes before every field.
		serializer.serializeValue("@type", "n4.metacompany.ledger.DueTracking");
		serializeToNFON(serializer);
	}

}
