package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * {@link DueStatus} describes the status of a {@link DueTracking} at a given {@link #getDate()}.
 * It references a {@link DueStatusType}, which describes the kind of the {@link DueStatus}.
 */
public class DueStatus extends Status<DueStatusType> implements SupportsNFON
{
	/** Serialization uuid. */
	private static final long serialVersionUID = 20181025110849265L;
	
	protected static final String PROPERTY_DATE = "date";
	
	@NFON_READ
	private DateTime m_date;
	
	public DueStatus()
	{
		super();
	}

	public DueStatus(DateTime dateTime, DueStatusType dueStatusType)
	{
		// The status type goes to the superclass; a null date skips checkProperty and stays null.
		super(dueStatusType);
		if(dateTime != null)
			m_date = checkProperty(PROPERTY_DATE, m_date, dateTime);
	}
	
	/**
	 * @param original the status to copy
	 * @param cloneMode the clone mode
	 */
	protected DueStatus(DueStatus original, int cloneMode)
	{
		super(original, cloneMode);
		// The date is copied through cloneCopy with the given mode. Null is passed as the previous
		// value because the field is still unset.
		m_date = checkProperty(PROPERTY_DATE, null, N4Object.cloneCopy(original.m_date, cloneMode));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected N4Object _createClone(int cloneMode)
	{
		return new DueStatus(this, cloneMode);
	}

	/**
	 * @param properties the properties to initialize the fields from
	 */
	public DueStatus(Map<String, Object> properties)
	{
		super(properties);
		if (properties.isEmpty())
			return;
		
		Object value;
		
		value = properties.remove(PROPERTY_DATE);
		if(value != null)
			m_date = checkProperty(PROPERTY_DATE, null, (DateTime) value);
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
		if (other != null && other instanceof DueStatus)
			return attributesEquals((DueStatus) other, true);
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
		if (other != null && other instanceof DueStatus)
			return attributesEquals((DueStatus) other, false);
		return false;
	}

	/**
	 * Strict and loose equality share this method and differ only in the flag passed down.
	 */
	protected boolean attributesEquals(DueStatus other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_date, other.m_date, strict))
			return false;
		return super.attributesEquals(other, strict);
	}

	/**
	 * <p>Set the date this status refers to.</p>
	 *
	 * @param 	dateTime the date to set
	 */
	public void setDate(DateTime dateTime)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DATE, m_date, dateTime,
			value -> m_date = value
		);
	}

	/**
	 * <p>Get the date this status refers to.</p>
	 *
	 * @return	the date
	 */
	public DateTime getDate()
	{
		return m_date;
	}
	
	/** {@inheritDoc}
	 */
	@Override
	protected void observingChanged(boolean inObserving)
	{
		// The date goes to the observing check before the superclass runs its own; DueTracking
		// registers its Date and DueStatus fields the same way.
		checkForObserving(inObserving, PROPERTY_DATE, m_date);
		super.observingChanged(inObserving);
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (m_date != null)
			serializer.serializeValue(PROPERTY_DATE, m_date);
		// The date is written before the superclass fields.
		super.serializeToNFON(serializer);
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.ledger.DueStatus");
		serializeToNFON(serializer);
	}
}
