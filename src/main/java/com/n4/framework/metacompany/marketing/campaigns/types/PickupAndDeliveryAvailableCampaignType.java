package com.n4.framework.metacompany.marketing.campaigns.types;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a public marketing campaign that relates to the support of pick-up or delivery services
 * within the sales channels.
 */
public class PickupAndDeliveryAvailableCampaignType extends MarketingCampaignType
		implements SupportsNFON
{

	/**
	 * Represents a list of references to sales channels which indicate that pick-up or delivery services
	 * are available.
	 */
	protected static final String PROPERTY_SALESCHANNELS = "salesChannels";

	/**
	 * Changing this value makes instances stored with Java serialization unreadable.
	 */
	private static final long serialVersionUID = 20200615181027299L;

	/**
	 * A temporary map, that will be used to collect all default values used for system properties
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	/**
	 * Registers PICKUP_AND_DELIVERY_AVAILABLE as this class's default for the "type" property.
	 */
	static
	{
		/*
		 * make sure that all super class platform default values are carried
		 * over!
		 */
		s_platformDefaultValues.put(PROPERTY_TYPE,
				MarketingCampaignTypeEnum.PICKUP_AND_DELIVERY_AVAILABLE);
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
	 * Final, so every constructor must assign it exactly once. PDORef<?> admits references to any
	 * target type, not one sales channel class.
	 */
	@NFON_READ
	private final DataList<PDORef<?>> m_salesChannels;


	/**
	 * Constructor
	 */
	public PickupAndDeliveryAvailableCampaignType()
	{
		super();
		_setupPropertyDefaults();

		// Starts empty rather than null, so callers can add entries through getSalesChannels.
		m_salesChannels = new DataList<PDORef<?>>();
	}

	/**
	 * Constructor
	 *
	 * @param salesChannels The sales channels with pick-up or delivery services
	 * (optional parameter).
	 * @param campaignType The type of the campaign.
	 */
	public PickupAndDeliveryAvailableCampaignType(
			final DataList<PDORef<?>> salesChannels,
			final MarketingCampaignTypeEnum campaignType)
	{
		super(campaignType);
		// Runs after super(campaignType) has stored the given type, which is then set again so the
		// given type is the one that remains.
		_setupPropertyDefaults();
		if (campaignType != null)
			setPropertyValueWithoutChangeEvent(PROPERTY_TYPE, campaignType);

		m_salesChannels = new DataList<PDORef<?>>();
		if (salesChannels != null)
		{
			// The elements are copied into this instance's own list; the caller's list object is
			// never kept.
			m_salesChannels.pushAll(salesChannels);
		}
	}

	/**
	 * Derived constructor to create an instance. Allows selecting a campaign
	 * type at construction.
	 *
	 * @param campaignType The type of the campaign.
	 */
	public PickupAndDeliveryAvailableCampaignType(
			final MarketingCampaignTypeEnum campaignType)
	{
		super(campaignType);
		_setupPropertyDefaults();
		if (campaignType != null)
			setPropertyValueWithoutChangeEvent(PROPERTY_TYPE, campaignType);

		m_salesChannels = new DataList<PDORef<?>>();
	}

	/**
	 * Internal copy constructor. Note: needs to be public or protected for sub
	 * classes!
	 * 
	 * @param source Source object used to perform the copy.
	 * @param copyMode The mode used to perform the copy.
	 */
	protected PickupAndDeliveryAvailableCampaignType(final PickupAndDeliveryAvailableCampaignType source, int copyMode)
	{
		super(source, copyMode);

		// The list is passed through cloneCopy with the same copyMode rather than being shared
		// with the source.
		m_salesChannels = checkProperty(PROPERTY_SALESCHANNELS, null,
				N4Object.cloneCopy(source.m_salesChannels, copyMode));
	}

	@Override
	protected N4Object _createClone(int copyMode)
	{
		return new PickupAndDeliveryAvailableCampaignType(this, copyMode);
	}

	/**
	 * Deserialization Constructor.
	 * 
	 * @param propertyValues The Map containing the property values read from the serialized form.
	 */
	public PickupAndDeliveryAvailableCampaignType(Map<String, Object> propertyValues)
	{
		super(propertyValues);

		// The base constructor has already removed "type", so a map holding only a type is empty
		// here. The final list must still be assigned before returning.
		if (propertyValues.isEmpty())
		{
			_setupPropertyDefaults();

			m_salesChannels = new DataList<PDORef<?>>();
			return;
		}

		Object salesChannelsRef = propertyValues.remove(PROPERTY_SALESCHANNELS);

		if (salesChannelsRef != null)
		{
			// The cast is unchecked: only DataList is verified at run time, not the element type.
			m_salesChannels = checkProperty(PROPERTY_SALESCHANNELS, null,
					(DataList<PDORef<?>>) salesChannelsRef);
		}
		else
		{
			// A missing key yields an empty list, not null; no type defaults are applied on this
			// path.
			m_salesChannels = new DataList<PDORef<?>>();
		}
	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof PickupAndDeliveryAvailableCampaignType))
		{
			return false;
		}
		else
		{
			return attributesEquals((PickupAndDeliveryAvailableCampaignType) obj, true);
		}
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof PickupAndDeliveryAvailableCampaignType))
		{
			return false;
		}
		else
		{
			return attributesEquals((PickupAndDeliveryAvailableCampaignType) obj, false);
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
	protected boolean attributesEquals(PickupAndDeliveryAvailableCampaignType other,
			final boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_salesChannels,
				other.m_salesChannels, strict))
		{
			return false;
		}

		// compare base class values
		return super.attributesEquals(other, strict);
	}

	/**
	 * Get the sales channels PDOs associated with pick-up or delivery services.
	 *
	 * @return the sales channels PDOs associated with pick-up or delivery
	 * services.
	 */
	public DataList<PDORef<?>> getSalesChannels()
	{
		// Returns the live list, so changes made through it modify this instance directly.
		return m_salesChannels;
	}

	@Override
	protected void observingChanged(final boolean isObserving)
	{
		// Passes the observing state on to the list property before the base class handles its
		// own.
		checkForObserving(isObserving, PROPERTY_SALESCHANNELS, m_salesChannels);
		super.observingChanged(isObserving);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		// Written unconditionally, including when the list is empty.
		serializer.serializeValue(PROPERTY_SALESCHANNELS, m_salesChannels);

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		// A fixed string, not derived from the class, so renaming or moving the class does not
		// update it. It is written before any property.
		serializer.serializeValue("@type",
				"n4.metacompany.marketing.campaigns.types.PickupAndDeliveryAvailableCampaignType");

		serializeToNFON(serializer);
	}

}
