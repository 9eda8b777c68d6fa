package com.n4.framework.metacompany.marketing.campaigns;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.marketing.campaigns.types.MarketingCampaignTypeEnum;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display object that adds the campaign type enum to the base DisplayObject fields.
 */
public class MarketingCampaignDisplayObject extends DisplayObject
{
	private static final long serialVersionUID = 20200615181027204L;
	@NFON_READ
	private MarketingCampaignTypeEnum m_type;

	public MarketingCampaignDisplayObject()
	{
		super();
	}

	/**
	 * The "type" entry is removed from the caller's map. If the map is empty after super, type
	 * stays null. A value that is not a MarketingCampaignTypeEnum fails at the cast.
	 */
	public MarketingCampaignDisplayObject(Map<String, Object> arguments)
	{
		super(arguments);
		if (arguments.isEmpty())
		{
			return;
		}
		Object tmpType = arguments.remove("type");
		if (tmpType != null)
		{
			this.m_type = (MarketingCampaignTypeEnum)tmpType;
		}
	}


	/**
	 * Plain setter with no immutability check or change tracking, unlike the campaign's setters.
	 */
	public void setType(final MarketingCampaignTypeEnum type)
	{
		this.m_type = type;
	}

	public MarketingCampaignTypeEnum getType()
	{
		return m_type;
	}
	
	/**
	* Writes the non-null attributes of this object during NFON serialization.
	*
	* @param serializer the {@link SupportsNFON.NFONSerializerAPI} provided by the serializer
	*/
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// A null type is omitted, so reading the output back leaves type null.
		if (this.m_type != null)
		{
			serializer.serializeValue("type", this.m_type);

		}
		super.serializeToNFON(serializer);
	}

	/**
	 * This method is implemented for NFON serialization of this class.
	 *
	 * @param serializer the NFONSerializerAPI provided by the serializer
	 * @throws IOException from the destination stream
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		//write the qualified name
		serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.MarketingCampaignDisplayObject");
		//then just call the regular method
		serializeToNFON(serializer);
	}
	
}
