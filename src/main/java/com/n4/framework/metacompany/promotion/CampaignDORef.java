/*
 * Typed reference to a Campaign, built from the campaign, its display info and its target URI.
 * Deep cloning goes through the copy constructor.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class CampaignDORef extends PDORef<Campaign> {
	private static final long serialVersionUID = 20170724113628957L;

	public CampaignDORef() {
		super();
	}

	public CampaignDORef(Campaign object, DisplayInfo displayInfo, N4URI targetURI) {
		super(object, displayInfo, targetURI);
	}

	/**
	 * Copy constructor
	 */
	protected CampaignDORef(CampaignDORef original, int maxDepth) {
		super(original, maxDepth);
	}

	@Override
	public CampaignDisplayInfo getDisplayInfo() {
		// The cast assumes the stored display info is a CampaignDisplayInfo; any other DisplayInfo
		// subtype makes this throw ClassCastException.
		return (CampaignDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * Generated method to implement deep cloning for the generated CampaignDORef
	 */
	@Override
	protected DORef<Campaign> _createClone(int maxDepth) {
		return new CampaignDORef(this, maxDepth);
	}

}
