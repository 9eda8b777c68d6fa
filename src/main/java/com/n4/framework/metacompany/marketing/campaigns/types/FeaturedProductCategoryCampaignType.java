/*
 * Defines the campaign type that features a product category, held as a PDORef to a Category. It
 * defaults the inherited type property to FEATURED_PRODUCT_CATEGORY. The default is applied by the
 * plain constructor, before any given type in the two-argument one, and in the map constructor
 * only when super(map) leaves the map empty. The category reference goes through checkProperty
 * when built and through checkImmutable and checkAndSetChangedValue when changed. Equality,
 * cloning and NFON output handle it before passing on to the parent.
 */
package com.n4.framework.metacompany.marketing.campaigns.types;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("synthetic-access")
public class FeaturedProductCategoryCampaignType extends MarketingCampaignType implements SupportsNFON
{
	private static final long serialVersionUID = 20200615181027282L;
	@NFON_READ
	private PDORef<Category> m_productCategory;

	/**
	 * The platform default for "type" is stored here once, by the static block.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static {
		s_platformDefaultValues.put("type", MarketingCampaignTypeEnum.FEATURED_PRODUCT_CATEGORY);
	}

	/**
	 * The type is written with setPropertyValueWithoutChangeEvent. Neither the clone constructor
	 * nor the map constructor with entries left calls this.
	 */
	private final void _setupPropertyDefaults() {
		setPropertyValueWithoutChangeEvent("type", this._getPlatformDefaultAndUpdateState("type"));
	}

	public FeaturedProductCategoryCampaignType() {
		_setupPropertyDefaults();
	}

	/**
	 * super(type) runs before the defaults, and a given type is set again after them. A null
	 * productCategory leaves the field null.
	 */
	public FeaturedProductCategoryCampaignType(final PDORef<Category> productCategory, final MarketingCampaignTypeEnum type) {
		super(type);
		_setupPropertyDefaults();
		// Example: passing FEATURED_PRODUCT keeps FEATURED_PRODUCT, because it overwrites
		// FEATURED_PRODUCT_CATEGORY. Passing null keeps FEATURED_PRODUCT_CATEGORY.
		if (type != null)
			setPropertyValueWithoutChangeEvent("type", type);
		if (productCategory != null)
		{
			this.m_productCategory = checkProperty(PROPERTY_PRODUCTCATEGORY, this.m_productCategory, productCategory);
		}
	}

	protected FeaturedProductCategoryCampaignType(final FeaturedProductCategoryCampaignType that, final int cloneMode)
	{
		super(that, cloneMode);
		// The clone shares the same reference object as the source.
		this.m_productCategory = that.m_productCategory;
	}

	@Override
	protected N4Object _createClone(final int cloneMode)
	{
		return new FeaturedProductCategoryCampaignType(this, cloneMode);
	}

	public FeaturedProductCategoryCampaignType(final Map<String, Object> map)
	{
		super(map);
		// Type defaults are set only on this empty branch. When entries remain, type comes from
		// super(map) alone.
		if (map.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}
		Object attrValue = map.remove(PROPERTY_PRODUCTCATEGORY);
		if (attrValue != null)
		{
			// Because generics are erased, this cast checks only that the value is a PDORef, so a
			// reference with a different type argument gets through here.
			this.m_productCategory = checkProperty(PROPERTY_PRODUCTCATEGORY, null, (PDORef<Category>) attrValue);
		}
	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if ((obj == null) || !(obj instanceof FeaturedProductCategoryCampaignType))
		{
			return false;
		}
		return attributesEquals((FeaturedProductCategoryCampaignType) obj, true);
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if ((obj == null) || !(obj instanceof FeaturedProductCategoryCampaignType))
		{
			return false;
		}
		return attributesEquals((FeaturedProductCategoryCampaignType) obj, false);
	}

	protected boolean attributesEquals(final FeaturedProductCategoryCampaignType that, final boolean strict)
	{
		// The category is compared first, so a mismatch returns false without running the parent's
		// comparison.
		if (!CompareHelper.strictOrLooseEquals(this.m_productCategory, that.m_productCategory, strict))
		{
			return false;
		}
		return super.attributesEquals(that, strict);
	}

	public void setProductCategory(final PDORef<Category> productCategory) {
		checkImmutable();
		// The old reference is handed over along with the new one, and the field is written only
		// through the lambda.
		checkAndSetChangedValue(PROPERTY_PRODUCTCATEGORY, this.m_productCategory, productCategory, attrValue -> this.m_productCategory = attrValue);
	}

	public PDORef<Category> getProductCategory() {
		return this.m_productCategory;
	}

	protected static final String PROPERTY_PRODUCTCATEGORY = "productCategory";

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException
	{
		if (m_productCategory != null)
		{
			// A null category writes no key, so reading it back leaves the field null.
			nfon.serializeValue(PROPERTY_PRODUCTCATEGORY, m_productCategory);
		}
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException
	{
		nfon.serializeValue("@type", "n4.metacompany.marketing.campaigns.types.FeaturedProductCategoryCampaignType");
		serializeToNFON(nfon);
	}
}
