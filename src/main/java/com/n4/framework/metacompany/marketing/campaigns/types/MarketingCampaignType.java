package com.n4.framework.metacompany.marketing.campaigns.types;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Base Class to define a marketing campaign type. Performs configuration of a
 * campaign features.
 */
public abstract class MarketingCampaignType extends SimpleDataObject implements SupportsNFON
{

	/**
	 * The name of the property holding the {@link MarketingCampaignTypeEnum}.
	 */
	protected static final String PROPERTY_TYPE = "type";

	/**
	 * Changing this value makes instances stored with Java serialization unreadable.
	 */
	private static final long serialVersionUID = 20200615181027290L;

	/**
	 * Read by NFON and set only by the constructors shown here; stays null when no type is given
	 * or the map is empty.
	 */
	@NFON_READ
	private MarketingCampaignTypeEnum m_type;


	/**
	 * Constructor
	 */
	public MarketingCampaignType()
	{
		super();
	}

	/**
	 * Derived constructor to create an instance of this class given a
	 * <code>MarketingCampaignTypeEnum</code>.
	 *
	 * @param type The type of a marketing campaign.
	 */
	public MarketingCampaignType(MarketingCampaignTypeEnum type)
	{
		if (type != null)
		{
			// The previous value passed in is the still-null field, so this is the first
			// assignment.
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}
	}

	/**
	 * Internal copy constructor. Note: needs to be public or protected for sub
	 * classes!
	 * 
	 * @param source Source object used to perform the copy.
	 * @param copyMode The mode used to perform the copy.
	 */
	protected MarketingCampaignType(MarketingCampaignType source, int copyMode)
	{
		super(source, copyMode);

		m_type = source.m_type;
	}

	/**
	 * Deserialization Constructor.
	 * 
	 * @param propertyValues The Map containing the property values read from the serialized form.
	 */
	public MarketingCampaignType(Map<String, Object> propertyValues)
	{
		super(propertyValues);

		// An empty map carries no stored properties; the type stays null and subclasses apply
		// their own defaults.
		if (propertyValues.isEmpty())
		{
			return;
		}

		// Removing the key consumes it, so subclass constructors running afterwards no longer see
		// "type" in the map.
		Object type = propertyValues.remove(PROPERTY_TYPE);
		if (type != null)
		{
			// A value of any other class fails this cast with a ClassCastException.
			m_type = checkProperty(PROPERTY_TYPE, null,
					(MarketingCampaignTypeEnum) type);
		}
	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof MarketingCampaignType))
		{
			return false;
		}
		else
		{
			// Any subclass instance passes the instanceof test; only the type and the base
			// attributes are compared here.
			return attributesEquals((MarketingCampaignType) obj, true);
		}
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof MarketingCampaignType))
		{
			return false;
		}
		else
		{
			return attributesEquals((MarketingCampaignType) obj, false);
		}
	}

	/**
	 * This method is used for the {@link #strictEquals(Object)} and
	 * {@link #looseEquals(Object)} methods to ensure code reuse. It checks
	 * {@link #attributesEquals(SimpleDataObject, boolean)} as well.
	 *
	 * @param other The target object for the compare.
	 * @param strict Flag to check if it should perform a strict or loose compare.
	 * @return True if the two instances are strict or loose equals.
	 */
	protected boolean attributesEquals(MarketingCampaignType other,
			final boolean strict)
	{
		// The type is compared first, so a mismatch returns before the base attributes are looked
		// at.
		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict))
		{
			return false;
		}

		// compare base class values
		return super.attributesEquals(other, strict);
	}

	public MarketingCampaignTypeEnum getType()
	{
		return m_type;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		// A null type is left out of the output rather than written as null.
		if (m_type != null)
		{
			serializer.serializeValue(PROPERTY_TYPE, m_type);
		}

		// Base properties are written after the type.
		super.serializeToNFON(serializer);
	}

}
