package com.n4.framework.metacompany.marketing.campaigns.types;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a public marketing campaign that relates to a new online store.
 */
public class NewOnlineStoreCampaignType extends MarketingCampaignType
		implements SupportsNFON
{

	/**
	 * A reference to the {@link ExternalSalesChannel} of the new online store.
	 */
	protected static final String PROPERTY_SALESCHANNEL = "salesChannel";

	/**
	 * Changing this value makes instances stored with Java serialization unreadable.
	 */
	private static final long serialVersionUID = 20200617213725202L;

	/**
	 * A temporary map, that will be used to collect all default values used for system properties
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	/**
	 * Registers NEW_ONLINE_STORE as this class's default for the "type" property.
	 */
	static
	{
		/*
		 * make sure that all super class platform default values are carried
		 * over!
		 */
		s_platformDefaultValues.put(PROPERTY_TYPE,
				MarketingCampaignTypeEnum.NEW_ONLINE_STORE);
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
	private PDORef<ExternalSalesChannel> m_salesChannel;


	/**
	 * Constructor
	 */
	public NewOnlineStoreCampaignType()
	{
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Constructor
	 *
	 * @param salesChannel A reference to the offered external sales channel.
	 * @param campaignType The type of the campaign.
	 */
	public NewOnlineStoreCampaignType(
			final PDORef<ExternalSalesChannel> salesChannel,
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
	protected NewOnlineStoreCampaignType(final NewOnlineStoreCampaignType source, int copyMode)
	{
		super(source, copyMode);

		// The reference itself is shared with the source, not cloned, whatever copyMode is.
		m_salesChannel = source.m_salesChannel;
	}

	@Override
	protected N4Object _createClone(int copyMode)
	{
		return new NewOnlineStoreCampaignType(this, copyMode);
	}

	/**
	 * Deserialization Constructor.
	 * 
	 * @param propertyValues The Map containing the property values read from the serialized form.
	 */
	public NewOnlineStoreCampaignType(Map<String, Object> propertyValues)
	{
		super(propertyValues);

		// The base constructor has already removed "type", so a map holding only a type arrives
		// here empty and the defaults are applied instead.
		if (propertyValues.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		// A non-empty map without this key leaves the sales channel null and applies no defaults.
		Object salesChannelRef = propertyValues.remove(PROPERTY_SALESCHANNEL);

		if (salesChannelRef != null)
		{
			// The generic cast is unchecked: only PDORef is verified at run time, not its target
			// type.
			m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, null,
					(PDORef<ExternalSalesChannel>) salesChannelRef);
		}
	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof NewOnlineStoreCampaignType))
		{
			return false;
		}
		else
		{
			// Only the sales channel is compared here; the type and base attributes follow in the
			// base overload.
			return attributesEquals((NewOnlineStoreCampaignType) obj, true);
		}
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof NewOnlineStoreCampaignType))
		{
			return false;
		}
		else
		{
			return attributesEquals((NewOnlineStoreCampaignType) obj, false);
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
	protected boolean attributesEquals(NewOnlineStoreCampaignType other,
			final boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_salesChannel,
				other.m_salesChannel, strict))
		{
			return false;
		}

		// compare base class values
		return super.attributesEquals(other, strict);
	}

	/**
	 * Set the external sales channel for this instance.
	 *
	 * @param externalSalesChannel The external sales channel object to be set in
	 * this instance.
	 */
	public void setSalesChannel(
			final PDORef<ExternalSalesChannel> externalSalesChannel)
	{
		// Runs before the value is changed, so an instance rejected here keeps its old value.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESCHANNEL, m_salesChannel,
				externalSalesChannel, (value) -> m_salesChannel = value);
	}

	/**
	 * Get the {@link ExternalSalesChannel} object.
	 *
	 * @return The {@link ExternalSalesChannel} object.
	 */
	public PDORef<ExternalSalesChannel> getSalesChannel()
	{
		return m_salesChannel;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		// Omitted when null; the deserialization constructor then leaves the field null.
		if (m_salesChannel != null)
		{
			serializer.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);
		}

		// Output order is this property, then "type", then the base properties.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		// A fixed string, not derived from the class, so renaming or moving the class does not
		// update it. It is written before any property.
		serializer.serializeValue("@type",
				"n4.metacompany.marketing.campaigns.types.NewOnlineStoreCampaignType");

		serializeToNFON(serializer);
	}

}
