/*
 * Display info for MarketingCampaignKPIs that adds no properties of its own and differs from
 * DisplayInfo only in the @type tag it writes.
 */
package com.n4.framework.metacompany.marketing.campaigns;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class MarketingCampaignKPIsDisplayInfo extends DisplayInfo {
	private static final long serialVersionUID = 20200615181027209L;
	
	public MarketingCampaignKPIsDisplayInfo() {
		super();
	}
	
	public MarketingCampaignKPIsDisplayInfo(final Map<String, Object> source) {
		super(source);
	}
	
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		super.serializeToNFON(serializer);
	}
	
	public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.MarketingCampaignKPIsDisplayInfo");
		serializeToNFON(serializer);
	}
}
