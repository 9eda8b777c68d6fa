package com.n4.framework.metacompany.marketing.campaigns.types;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a public marketing campaign that promotes a given product or
 * offer.
 */
public class PromotionCampaignType extends MarketingCampaignType
		implements SupportsNFON
{

	/**
	 * The value of this property points towards a promotion.
	 */
	protected static final String PROPERTY_PROMOTION = "promotion";

	/**
	 * Changing this value makes instances stored with Java serialization unreadable.
	 */
	private static final long serialVersionUID = 20200617213725211L;

	/**
	 * A temporary map, that will be used to collect all default values used for system properties
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	/**
	 * Registers PROMOTION as this class's default for the "type" property.
	 */
	static
	{
		/*
		 * make sure that all super class platform default values are carried
		 * over!
		 */
		s_platformDefaultValues.put(PROPERTY_TYPE,
				MarketingCampaignTypeEnum.PROMOTION);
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
	 * Optional and untyped: PDORef<?> accepts a reference to any target type.
	 */
	@NFON_READ
	private PDORef<?> m_promotion;


	/**
	 * Constructor
	 */
	public PromotionCampaignType()
	{
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Constructor
	 *
	 * @param promotion A reference to the promotion relating to the campaign.
	 * @param campaignType The type of the campaign.
	 */
	public PromotionCampaignType(final PDORef<?> promotion,
			final MarketingCampaignTypeEnum campaignType)
	{
		super(campaignType);
		// Runs after super(campaignType) has stored the given type, which is then set again so the
		// given type is the one that remains.
		_setupPropertyDefaults();
		if (campaignType != null)
			setPropertyValueWithoutChangeEvent(PROPERTY_TYPE, campaignType);

		if (promotion != null)
		{
			m_promotion = checkProperty(PROPERTY_PROMOTION, m_promotion,
					promotion);
		}
	}

	/**
	 * Internal copy constructor. Note: needs to be public or protected for sub
	 * classes!
	 * 
	 * @param source Source object used to perform the copy.
	 * @param copyMode The mode used to perform the copy.
	 */
	protected PromotionCampaignType(final PromotionCampaignType source, int copyMode)
	{
		super(source, copyMode);

		// The promotion reference is shared with the source, not cloned, whatever copyMode is.
		m_promotion = source.m_promotion;
	}

	@Override
	protected N4Object _createClone(int copyMode)
	{
		return new PromotionCampaignType(this, copyMode);
	}

	/**
	 * Deserialization Constructor.
	 * 
	 * @param propertyValues The Map containing the property values read from the serialized form.
	 */
	public PromotionCampaignType(Map<String, Object> propertyValues)
	{
		super(propertyValues);

		// "type" was already removed by the base constructor, so a map that held only a type
		// arrives empty and the defaults are applied.
		if (propertyValues.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		// Consumed from the map; when absent, the promotion stays null and no defaults are
		// applied.
		Object promotionRef = propertyValues.remove(PROPERTY_PROMOTION);

		if (promotionRef != null)
		{
			m_promotion = checkProperty(PROPERTY_PROMOTION, null,
					(PDORef<?>) promotionRef);
		}
	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof PromotionCampaignType))
		{
			return false;
		}
		else
		{
			return attributesEquals((PromotionCampaignType) obj, true);
		}
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		else if (obj == null || !(obj instanceof PromotionCampaignType))
		{
			return false;
		}
		else
		{
			return attributesEquals((PromotionCampaignType) obj, false);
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
	protected boolean attributesEquals(PromotionCampaignType other,
			final boolean strict)
	{
		// The promotion is compared first; the type and base attributes follow in the base
		// overload.
		if (!CompareHelper.strictOrLooseEquals(m_promotion, other.m_promotion,
				strict))
		{
			return false;
		}

		// compare base class values
		return super.attributesEquals(other, strict);
	}

	/**
	 * Set the promotion for this instance.
	 *
	 * @param promotion The promotion object to be set in this instance.
	 */
	public void setPromotion(final PDORef<?> promotion)
	{
		// Runs before the value is changed, so an instance rejected here keeps its old value.
		this.checkImmutable();
		this.checkAndSetChangedValue(PROPERTY_PROMOTION, m_promotion,
				promotion, (value) -> m_promotion = value);
	}

	/**
	 * Get the promotion object.
	 *
	 * @return The promotion object.
	 */
	public PDORef<?> getPromotion()
	{
		return m_promotion;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		// Omitted when null; the deserialization constructor then leaves the field null.
		if (m_promotion != null)
		{
			serializer.serializeValue(PROPERTY_PROMOTION, m_promotion);
		}

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException
	{
		// A fixed string, not derived from the class, so renaming or moving the class does not
		// update it. It is written before any property.
		serializer.serializeValue("@type",
				"n4.metacompany.marketing.campaigns.types.PromotionCampaignType");

		serializeToNFON(serializer);
	}

}
