/*
 * Typed reference to a MarketingCampaignAction that cannot be fetched: fetch is overridden to
 * fail, while construction and cloning keep the reference type.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class MarketingCampaignActionDORef extends PDORef<MarketingCampaignAction> {
	private static final long serialVersionUID = 20200615181027211L;
	
	public MarketingCampaignActionDORef() { }
	
	public MarketingCampaignActionDORef(MarketingCampaignAction target, DisplayInfo displayInfo, N4URI resourceURI) {
		super(target, displayInfo, resourceURI);
	}
	
	protected MarketingCampaignActionDORef(MarketingCampaignActionDORef source, int cloneHints) {
		super(source, cloneHints);
	}
	
	/**
	 * Always returns a failed promise with a fixed message and never loads the target, so callers
	 * must handle the failure.
	 */
	@Override
	public Promise<MarketingCampaignAction, ?> fetch() {
		return Promise.failure("PDO has no read access");
	}
	
	@Override
	protected DORef<MarketingCampaignAction> _createClone(final int cloneHints) {
		return new MarketingCampaignActionDORef(this, cloneHints);
	}
}
