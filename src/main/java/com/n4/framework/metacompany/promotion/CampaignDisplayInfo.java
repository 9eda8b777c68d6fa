/*
 * Display info for campaigns that adds no fields of its own. Its NFON output is the base
 * DisplayInfo fields, preceded by an "@type" entry that names the campaign display info type.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Specialization of {@link DisplayInfo} for {@link Campaign}s
 *
 * @see DisplayInfo
 * @see Campaign
 */
public class CampaignDisplayInfo extends DisplayInfo {
	private static final long serialVersionUID = 201707241136289573L;

	public CampaignDisplayInfo() {
		super();
	}

	public CampaignDisplayInfo(Map<String, Object> values) {
		super(values);
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException {
		// The "@type" entry is written before every inherited field that serializeToNFON emits.
		s.serializeValue("@type", "n4.metacompany.promotion.CampaignDisplayInfo");
		serializeToNFON(s);
	}

}
