/*
 * Defines the campaign type with no fields of its own, whose type property defaults to GENERIC.
 * Each constructor except the clone constructor applies that default, and the two-argument one
 * then sets any given type over it. Equality and NFON output come from the parent, apart from the
 * instanceof check and the type tag.
 */
package com.n4.framework.metacompany.marketing.campaigns.types;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("synthetic-access")
public class GenericCampaignType extends MarketingCampaignType implements SupportsNFON
{
	private static final long serialVersionUID = 20200615181027287L;

	/**
	 * GENERIC is stored here under "type" by the static block.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static {
		s_platformDefaultValues.put("type", MarketingCampaignTypeEnum.GENERIC);
	}

	private final void _setupPropertyDefaults() {
		setPropertyValueWithoutChangeEvent("type", this._getPlatformDefaultAndUpdateState("type"));
	}

	public GenericCampaignType() {
		_setupPropertyDefaults();
	}

	/**
	 * Defaults run after super(type), and a given type is set again after them.
	 */
	public GenericCampaignType(final MarketingCampaignTypeEnum type) {
		super(type);
		_setupPropertyDefaults();
		// Example: passing FEATURED_PRODUCT leaves type as FEATURED_PRODUCT, while passing null
		// leaves GENERIC.
		if (type != null)
			setPropertyValueWithoutChangeEvent("type", type);

	}

	protected GenericCampaignType(final GenericCampaignType that, final int cloneMode)
	{
		super(that, cloneMode);
	}

	@Override
	protected N4Object _createClone(final int cloneMode)
	{
		return new GenericCampaignType(this, cloneMode);
	}

	public GenericCampaignType(final Map<String, Object> map)
	{
		super(map);
		// Unlike the map constructors of the featured types, this applies the default whether or
		// not super(map) left entries. The default replaces any type set by super(map).
		_setupPropertyDefaults();

	}

	@Override
	public boolean strictEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		// A featured campaign type is not a GenericCampaignType, so comparing one with this
		// returns false even when the parent attributes match.
		if ((obj == null) || !(obj instanceof GenericCampaignType))
		{
			return false;
		}
		return attributesEquals((GenericCampaignType) obj, true);
	}

	@Override
	public boolean looseEquals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if ((obj == null) || !(obj instanceof GenericCampaignType))
		{
			return false;
		}
		return attributesEquals((GenericCampaignType) obj, false);
	}

	protected boolean attributesEquals(final GenericCampaignType that, final boolean strict)
	{

		return super.attributesEquals(that, strict);
	}


	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException
	{
		// Nothing is added, so the output holds the type tag and the parent's properties.
		super.serializeToNFON(nfon);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException
	{
		nfon.serializeValue("@type", "n4.metacompany.marketing.campaigns.types.GenericCampaignType");
		serializeToNFON(nfon);
	}
}
