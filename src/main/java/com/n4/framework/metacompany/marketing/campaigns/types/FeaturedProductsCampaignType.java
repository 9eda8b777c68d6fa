/*
 * Defines the campaign type that features a list of products, held as a PDORef to a SmartList. It
 * defaults the inherited type property to FEATURED_PRODUCTS. The plain constructor always applies
 * that default. The two-argument one applies it and then sets any given type over it, and the map
 * one applies it only when super(map) leaves nothing. The list reference goes through
 * checkProperty when built and through checkImmutable and checkAndSetChangedValue when changed,
 * and it is compared, cloned and serialized before the parent's attributes.
 */
package com.n4.framework.metacompany.marketing.campaigns.types;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("synthetic-access")
public class FeaturedProductsCampaignType extends MarketingCampaignType implements SupportsNFON
{
	private static final long serialVersionUID = 20200615181027285L;
	@NFON_READ
	private PDORef<SmartList> m_productList;

	/**
	 * This holds FEATURED_PRODUCTS under "type", put there by the static block.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static {
		s_platformDefaultValues.put("type", MarketingCampaignTypeEnum.FEATURED_PRODUCTS);
	}

	/**
	 * Called by the plain and two-argument constructors and by the map constructor on an empty
	 * map, but never by the clone constructor.
	 */
	private final void _setupPropertyDefaults() {
		setPropertyValueWithoutChangeEvent("type", this._getPlatformDefaultAndUpdateState("type"));
	}

	public FeaturedProductsCampaignType() {
		_setupPropertyDefaults();
	}

	/**
	 * Defaults are set after super(type) returns, and a given type is set again after them. A null
	 * productList leaves the field null.
	 */
	public FeaturedProductsCampaignType(final PDORef<SmartList> productList, final MarketingCampaignTypeEnum type) {
		super(type);
		_setupPropertyDefaults();
		// Example: type GENERIC replaces the FEATURED_PRODUCTS default just set, while a null type
		// leaves it.
		if (type != null)
			setPropertyValueWithoutChangeEvent("type", type);
		if (productList != null)
		{
			this.m_productList = checkProperty(PROPERTY_PRODUCTLIST, this.m_productList, productList);
		}
	}

	protected FeaturedProductsCampaignType(final FeaturedProductsCampaignType that, final int cloneMode)
	{
		super(that, cloneMode);
		// The clone refers to the same SmartList reference object as the source.
		this.m_productList = that.m_productList;
	}

	@Override
	protected N4Object _createClone(final int cloneMode)
	{
		return new FeaturedProductsCampaignType(this, cloneMode);
	}

	public FeaturedProductsCampaignType(final Map<String, Object> map)
	{
		super(map);
		// On this branch type gets its default. Otherwise it depends only on super(map), and the
		// product list key is taken out of the map.
		if (map.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}
		Object attrValue = map.remove(PROPERTY_PRODUCTLIST);
		if (attrValue != null)
		{
			// After erasure only the PDORef class is checked, not its SmartList argument, and a
			// non-PDORef value throws ClassCastException.
			this.m_productList = checkProperty(PROPERTY_PRODUCTLIST, null, (PDORef<SmartList>) attrValue);
		}
	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if ((obj == null) || !(obj instanceof FeaturedProductsCampaignType))
		{
			return false;
		}
		return attributesEquals((FeaturedProductsCampaignType) obj, true);
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if ((obj == null) || !(obj instanceof FeaturedProductsCampaignType))
		{
			return false;
		}
		return attributesEquals((FeaturedProductsCampaignType) obj, false);
	}

	protected boolean attributesEquals(final FeaturedProductsCampaignType that, final boolean strict)
	{
		// Example: two instances with equal parent attributes but different list references return
		// false here, and the parent is never consulted.
		if (!CompareHelper.strictOrLooseEquals(this.m_productList, that.m_productList, strict))
		{
			return false;
		}
		return super.attributesEquals(that, strict);
	}

	public void setProductList(final PDORef<SmartList> productList) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRODUCTLIST, this.m_productList, productList, attrValue -> this.m_productList = attrValue);
	}

	public PDORef<SmartList> getProductList() {
		return this.m_productList;
	}

	protected static final String PROPERTY_PRODUCTLIST = "productList";

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException
	{
		if (m_productList != null)
		{
			// This class's list is written first, then the parent's properties.
			nfon.serializeValue(PROPERTY_PRODUCTLIST, m_productList);
		}
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException
	{
		nfon.serializeValue("@type", "n4.metacompany.marketing.campaigns.types.FeaturedProductsCampaignType");
		serializeToNFON(nfon);
	}
}
