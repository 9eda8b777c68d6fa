package com.n4.framework.metacompany.marketing.campaigns.types;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a public marketing campaign that relates to a new opening hours.
 */
public class NewOpeningHoursCampaignType extends MarketingCampaignType
		implements SupportsNFON
{

	/**
	 * Represents a list of sales channel references to internal sales channel
	 * within the business model that are associate with the opening hours
	 * configuration.
	 */
	protected static final String PROPERTY_SALESCHANNELS = "salesChannels";

	/**
	 * Changing this value makes instances stored with Java serialization unreadable.
	 */
	private static final long serialVersionUID = 20200615181027295L;

	/**
	 * A temporary map, that will be used to collect all default values used for system properties
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	/**
	 * Registers NEW_OPENING_HOURS as this class's default for the "type" property.
	 */
	static
	{
		/*
		 * make sure that all super class platform default values are carried
		 * over!
		 */
		s_platformDefaultValues.put(PROPERTY_TYPE,
				MarketingCampaignTypeEnum.NEW_OPENING_HOURS);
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
	 * Final, so every constructor must assign it exactly once; each path assigns a new list, a
	 * clone or the deserialized list.
	 */
	@NFON_READ
	private final DataList<PDORef<InternalSalesChannel>> m_salesChannels;


	/**
	 * Constructor
	 */
	public NewOpeningHoursCampaignType()
	{
		super();
		_setupPropertyDefaults();

		// Starts empty rather than null, so callers can add entries through getSalesChannels.
		m_salesChannels = new DataList<PDORef<InternalSalesChannel>>();
	}

	/**
	 * Constructor
	 *
	 * @param salesChannels The sales channels associated with the opening hours
	 * configuration (optional parameter).
	 * @param campaignType The type of the campaign.
	 */
	public NewOpeningHoursCampaignType(
			final DataList<PDORef<InternalSalesChannel>> salesChannels,
			final MarketingCampaignTypeEnum campaignType)
	{
		super(campaignType);
		// Runs after super(campaignType) has stored the given type, which is then set again so the
		// given type is the one that remains.
		_setupPropertyDefaults();
		if (campaignType != null)
			setPropertyValueWithoutChangeEvent(PROPERTY_TYPE, campaignType);

		m_salesChannels = new DataList<PDORef<InternalSalesChannel>>();
		if (salesChannels != null)
		{
			// The elements are copied into this instance's own list; later changes to the caller's
			// list do not reach it, though the references inside are shared.
			m_salesChannels.pushAll(salesChannels);
		}
	}

	/**
	 * Derived constructor to create an instance. Allows selecting a campaign
	 * type at construction.
	 *
	 * @param campaignType The type of the campaign.
	 */
	public NewOpeningHoursCampaignType(
			final MarketingCampaignTypeEnum campaignType)
	{
		super(campaignType);
		_setupPropertyDefaults();
		if (campaignType != null)
			setPropertyValueWithoutChangeEvent(PROPERTY_TYPE, campaignType);

		m_salesChannels = new DataList<PDORef<InternalSalesChannel>>();
	}

	/**
	 * Internal copy constructor. Note: needs to be public or protected for sub
	 * classes!
	 * 
	 * @param source Source object used to perform the copy.
	 * @param copyMode The mode used to perform the copy.
	 */
	protected NewOpeningHoursCampaignType(final NewOpeningHoursCampaignType source, int copyMode)
	{
		super(source, copyMode);

		// Unlike the single-reference types, the list is passed through cloneCopy with the same
		// copyMode instead of being shared with the source.
		m_salesChannels = checkProperty(PROPERTY_SALESCHANNELS, null,
				N4Object.cloneCopy(source.m_salesChannels, copyMode));
	}

	@Override
	protected N4Object _createClone(int copyMode)
	{
		return new NewOpeningHoursCampaignType(this, copyMode);
	}

	/**
	 * Deserialization Constructor.
	 * 
	 * @param propertyValues The Map containing the property values read from the serialized form.
	 */
	public NewOpeningHoursCampaignType(Map<String, Object> propertyValues)
	{
		super(propertyValues);

		// The base constructor has already removed "type", so a map holding only a type arrives
		// here empty. The list must still be assigned because the field is final.
		if (propertyValues.isEmpty())
		{
			_setupPropertyDefaults();

			m_salesChannels = new DataList<PDORef<InternalSalesChannel>>();
			return;
		}

		Object salesChannelsRef = propertyValues.remove(PROPERTY_SALESCHANNELS);

		if (salesChannelsRef != null)
		{
			// The cast is unchecked: only DataList is verified at run time, not the element type.
			m_salesChannels = checkProperty(PROPERTY_SALESCHANNELS, null,
					(DataList<PDORef<InternalSalesChannel>>) salesChannelsRef);
		}
		else
		{
			// A missing key yields an empty list, not null; no type defaults are applied on this
			// path.
			m_salesChannels = new DataList<PDORef<InternalSalesChannel>>();
		}
	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof NewOpeningHoursCampaignType))
		{
			return false;
		}
		else
		{
			return attributesEquals((NewOpeningHoursCampaignType) obj, true);
		}
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof NewOpeningHoursCampaignType))
		{
			return false;
		}
		else
		{
			return attributesEquals((NewOpeningHoursCampaignType) obj, false);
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
	protected boolean attributesEquals(NewOpeningHoursCampaignType other,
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
	 * Get the sales channels PDOs associated with the opening hours
	 * configuration.
	 *
	 * @return the sales channels PDOs associated with the opening hours
	 * configuration.
	 */
	public DataList<PDORef<InternalSalesChannel>> getSalesChannels()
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
				"n4.metacompany.marketing.campaigns.types.NewOpeningHoursCampaignType");

		serializeToNFON(serializer);
	}

}
