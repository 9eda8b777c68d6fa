/*
 * Typed reference to a MarketingCampaignKPIs object, produced by that class's getDOReference
 * methods. It narrows the display info type and keeps its own type when cloned.
 */
package com.n4.framework.metacompany.marketing.campaigns;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class MarketingCampaignKPIsDORef extends PDORef<MarketingCampaignKPIs> {
	private static final long serialVersionUID = 20200615181027208L;
	
	public MarketingCampaignKPIsDORef() { }
	
	public MarketingCampaignKPIsDORef(MarketingCampaignKPIs target, DisplayInfo displayInfo, N4URI resourceURI) {
		super(target, displayInfo, resourceURI);
	}
	
	protected MarketingCampaignKPIsDORef(MarketingCampaignKPIsDORef source, int cloneHints) {
		super(source, cloneHints);
	}
	
	/**
	 * The cast throws ClassCastException if the stored display info is some other DisplayInfo
	 * type.
	 */
	@Override
	public MarketingCampaignKPIsDisplayInfo getDisplayInfo() {
		return (MarketingCampaignKPIsDisplayInfo) super.getDisplayInfo();
	}
	
	@Override
	protected DORef<MarketingCampaignKPIs> _createClone(final int cloneHints) {
		return new MarketingCampaignKPIsDORef(this, cloneHints);
	}
}
