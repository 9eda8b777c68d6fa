package com.n4.framework.metacompany.marketing.campaigns.types;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a public marketing campaign that relates to a new points of sale
 * locations within the sales channels.
 */
public class NewPOSLocationCampaignType extends MarketingCampaignType
		implements SupportsNFON
{

	/**
	 * A reference to the {@link InternalSalesChannel} that was created for the
	 * new Point of Sales (PoS).
	 */
	protected static final String PROPERTY_SALESCHANNEL = "salesChannel";

	/**
	 * Changing this value makes instances stored with Java serialization unreadable.
	 */
	private static final long serialVersionUID = 20200617213725207L;

	/**
	 * A temporary map, that will be used to collect all default values used for system properties
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	/**
	 * Registers NEW_POS_LOCATION as this class's default for the "type" property.
	 */
	static
	{
		/*
		 * make sure that all super class platform default values are carried
		 * over!
		 */
		s_platformDefaultValues.put(PROPERTY_TYPE,
				MarketingCampaignTypeEnum.NEW_POS_LOCATION);
	}
	/**
	 * This method will initialize all platform default values, which are not covered via initial field initializers
	 */
	private final void _setupPropertyDefaults()
	{
		// we need to make sure that all default values from super classes are initialized
		// since we are in the constructor, we have to ignore state here!
		setPropertyValueWithoutChangeEvent(PROPERTY_TYPE, _getPlatformDefaultAndUpdateState(PROPERTY_TYPE));
	}

	/**
	 * Optional; null until a constructor or setSalesChannel assigns it.
	 */
	@NFON_READ
	private PDORef<InternalSalesChannel> m_salesChannel;


	/**
	 * Constructor
	 */
	public NewPOSLocationCampaignType()
	{
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Constructor
	 *
	 * @param salesChannel A reference to the newly created internal sales
	 * channel that corresponds to the given Point of Sales (PoS).
	 * @param campaignType The type of the campaign.
	 */
	public NewPOSLocationCampaignType(
			final PDORef<InternalSalesChannel> salesChannel,
			final MarketingCampaignTypeEnum campaignType)
	{
		super(campaignType);
		// Runs after super(campaignType) has stored the given type, which is then set again so the
		// given type is the one that remains.
		_setupPropertyDefaults();
		if (campaignType != null)
			setPropertyValueWithoutChangeEvent(PROPERTY_TYPE, campaignType);

		if (salesChannel != null)
		{
			m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, m_salesChannel,
					salesChannel);
		}
	}

	/**
	 * Internal copy constructor. Note: needs to be public or protected for sub
	 * classes!
	 * 
	 * @param source Source object used to perform the copy.
	 * @param copyMode The mode used to perform the copy.
	 */
	protected NewPOSLocationCampaignType(final NewPOSLocationCampaignType source, int copyMode)
	{
		super(source, copyMode);

		// The sales channel reference is shared with the source rather than cloned, whatever
		// copyMode is.
		m_salesChannel = source.m_salesChannel;
	}

	@Override
	protected N4Object _createClone(int copyMode)
	{
		return new NewPOSLocationCampaignType(this, copyMode);
	}

	/**
	 * Deserialization Constructor.
	 * 
	 * @param propertyValues The Map containing the property values read from the serialized form.
	 */
	public NewPOSLocationCampaignType(Map<String, Object> propertyValues)
	{
		super(propertyValues);

		// "type" was already consumed by the base constructor, so a map that held only a type is
		// empty here and the defaults are applied.
		if (propertyValues.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		// Consumed from the map; when absent, the sales channel stays null and no defaults are
		// applied.
		Object salesChannelRef = propertyValues.remove(PROPERTY_SALESCHANNEL);

		if (salesChannelRef != null)
		{
			// The generic cast is unchecked: a PDORef to another target type is not rejected here.
			m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, null,
					(PDORef<InternalSalesChannel>) salesChannelRef);
		}
	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof NewPOSLocationCampaignType))
		{
			return false;
		}
		else
		{
			return attributesEquals((NewPOSLocationCampaignType) obj, true);
		}
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof NewPOSLocationCampaignType))
		{
			return false;
		}
		else
		{
			return attributesEquals((NewPOSLocationCampaignType) obj, false);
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
	protected boolean attributesEquals(NewPOSLocationCampaignType other,
			final boolean strict)
	{
		// Compares only the sales channel before delegating the type and base attributes to the
		// base overload.
		if (!CompareHelper.strictOrLooseEquals(m_salesChannel,
				other.m_salesChannel, strict))
		{
			return false;
		}

		// compare base class values
		return super.attributesEquals(other, strict);
	}

	/**
	 * Set the internal sales channel for this instance.
	 *
	 * @param internalSalesChannel The internal sales channel object to be set in
	 * this instance.
	 */
	public void setSalesChannel(
			final PDORef<InternalSalesChannel> internalSalesChannel)
	{
		// Runs before the value is changed, so an instance rejected here keeps its old value.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESCHANNEL, m_salesChannel,
				internalSalesChannel, (value) -> m_salesChannel = value);
	}

	/**
	 * Get the internal sales channel object.
	 *
	 * @return The internal sales channel object.
	 */
	public PDORef<InternalSalesChannel> getSalesChannel()
	{
		return m_salesChannel;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		// Omitted when null; reading it back then leaves the field null.
		if (m_salesChannel != null)
		{
			serializer.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);
		}

		// Output order is the sales channel, then "type", then the base properties.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		// A fixed string, not derived from the class, so renaming or moving the class does not
		// update it. It is written before any property.
		serializer.serializeValue("@type",
				"n4.metacompany.marketing.campaigns.types.NewPOSLocationCampaignType");

		serializeToNFON(serializer);
	}

}
