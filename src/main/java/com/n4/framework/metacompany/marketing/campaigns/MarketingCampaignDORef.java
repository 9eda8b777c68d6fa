/*
 * Typed reference to a MarketingCampaign, built by MarketingCampaign.getDOReference from this
 * class literal. It narrows getDisplayInfo to MarketingCampaignDisplayInfo and clones into its own
 * subclass, so the typed accessor still works on copies.
 */
package com.n4.framework.metacompany.marketing.campaigns;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class MarketingCampaignDORef extends PDORef<MarketingCampaign>
{
	private static final long serialVersionUID = 20200615181027204L;

	public MarketingCampaignDORef()
	{
		super();
	}

	public MarketingCampaignDORef(MarketingCampaign object, DisplayInfo displayInfo, N4URI type)
	{
		super(object, displayInfo, type);
	}

	protected MarketingCampaignDORef(MarketingCampaignDORef source, int cloneFlags)
	{
		super(source, cloneFlags);
	}

	@Override
	public MarketingCampaignDisplayInfo getDisplayInfo() 
	{
		// Fails with ClassCastException if the stored display info is another DisplayInfo type; a
		// null display info passes through as null.
		return (MarketingCampaignDisplayInfo)super.getDisplayInfo();
	}

	@Override
	protected DORef<MarketingCampaign> _createClone(int cloneFlags)
	{
		// Creating this subclass keeps the typed getDisplayInfo on the clone.
		return new MarketingCampaignDORef(this, cloneFlags);
	}
}
