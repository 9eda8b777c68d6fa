/*
 * Defines the campaign type that features one product reference. It adds a product field to
 * MarketingCampaignType and defaults the inherited type property to FEATURED_PRODUCT. The
 * constructors differ in when that default is applied: the plain one always, the two-argument one
 * before any given type, and the map one only when nothing is left after super(map). The product
 * goes through checkProperty when built and through checkImmutable and checkAndSetChangedValue
 * when changed. It is compared, cloned and serialized ahead of the parent's attributes.
 */
package com.n4.framework.metacompany.marketing.campaigns.types;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("synthetic-access")
public class FeaturedProductCampaignType extends MarketingCampaignType implements SupportsNFON
{
	private static final long serialVersionUID = 20200615181027279L;
	@NFON_READ
	private PDORef<?> m_product;

	/**
	 * This is the per-class table of platform defaults, filled once by the static block below.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static {
		s_platformDefaultValues.put("type", MarketingCampaignTypeEnum.FEATURED_PRODUCT);
	}

	/**
	 * Sets type from _getPlatformDefaultAndUpdateState without a change event. Every constructor
	 * calls this except the clone constructor and the map constructor with entries left.
	 */
	private final void _setupPropertyDefaults() {
		setPropertyValueWithoutChangeEvent("type", this._getPlatformDefaultAndUpdateState("type"));
	}

	public FeaturedProductCampaignType() {
		_setupPropertyDefaults();
	}

	/**
	 * Defaults are applied after super(type), and a given type is set again after them. A null
	 * product leaves the field null.
	 */
	public FeaturedProductCampaignType(final PDORef<?> product, final MarketingCampaignTypeEnum type) {
		super(type);
		_setupPropertyDefaults();
		// Example: type GENERIC ends as GENERIC because it overwrites the default, while a null
		// type keeps FEATURED_PRODUCT.
		if (type != null)
			setPropertyValueWithoutChangeEvent("type", type);
		if (product != null)
		{
			this.m_product = checkProperty(PROPERTY_PRODUCT, this.m_product, product);
		}
	}

	protected FeaturedProductCampaignType(final FeaturedProductCampaignType that, final int cloneMode)
	{
		super(that, cloneMode);
		this.m_product = that.m_product;
	}

	@Override
	protected N4Object _createClone(final int cloneMode)
	{
		return new FeaturedProductCampaignType(this, cloneMode);
	}

	public FeaturedProductCampaignType(final Map<String, Object> map)
	{
		super(map);
		// With entries left in the map, the default is not applied, so type depends on super(map)
		// alone. The product key is removed from the map as it is read.
		if (map.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}
		Object attrValue = map.remove(PROPERTY_PRODUCT);
		if (attrValue != null)
		{
			// A value that is not a PDORef fails this cast with ClassCastException.
			this.m_product = checkProperty(PROPERTY_PRODUCT, null, (PDORef<?>) attrValue);
		}
	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if ((obj == null) || !(obj instanceof FeaturedProductCampaignType))
		{
			return false;
		}
		return attributesEquals((FeaturedProductCampaignType) obj, true);
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if ((obj == null) || !(obj instanceof FeaturedProductCampaignType))
		{
			return false;
		}
		return attributesEquals((FeaturedProductCampaignType) obj, false);
	}

	protected boolean attributesEquals(final FeaturedProductCampaignType that, final boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_product, that.m_product, strict))
		{
			return false;
		}
		return super.attributesEquals(that, strict);
	}

	public void setProduct(final PDORef<?> product) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRODUCT, this.m_product, product, attrValue -> this.m_product = (PDORef<?>)attrValue);
	}

	public PDORef<?> getProduct() {
		return this.m_product;
	}

	protected static final String PROPERTY_PRODUCT = "product";

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException
	{
		if (m_product != null)
		{
			nfon.serializeValue(PROPERTY_PRODUCT, m_product);
		}
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException
	{
		nfon.serializeValue("@type", "n4.metacompany.marketing.campaigns.types.FeaturedProductCampaignType");
		serializeToNFON(nfon);
	}
}
