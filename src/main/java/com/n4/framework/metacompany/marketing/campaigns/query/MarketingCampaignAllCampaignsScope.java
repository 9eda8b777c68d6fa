/*
 * Describes the allCampaigns query scope over MarketingCampaign, with two optional condition
 * lists: campaign status types and campaign type values. _getConditionAttributes tells the Scope
 * base which condition attributes exist and which flags each carries, and it builds that map on
 * its first call. The clone constructor copies the object-state list and the attribute map, so a
 * clone can change them without touching the source.
 */
package com.n4.framework.metacompany.marketing.campaigns.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.marketing.campaigns.MarketingCampaign;
import com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignStatusType;
import com.n4.framework.metacompany.marketing.campaigns.types.MarketingCampaignTypeEnum;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unused", "synthetic-access"})
public class MarketingCampaignAllCampaignsScope extends Scope<MarketingCampaign> implements Serializable
{
	private static final long serialVersionUID = 20200707094024531L;
	public final Class<?> appliesTo = MarketingCampaign.class;
	public List<ObjectState> objectState;
	public final String _jtlModuleName = "com.n4.framework.metacompany.marketing.campaigns.MarketingCampaign";

	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
	public List<MarketingCampaignStatusType> conditionsStatusType;
	// These are keys in the condition attribute map, and each equals the name of the field it
	// describes.
	static final String ATTR_CONDITIONSSTATUSTYPE = "conditionsStatusType";
	public List<MarketingCampaignTypeEnum> conditionsType;
	static final String ATTR_CONDITIONSTYPE = "conditionsType";

	public MarketingCampaignAllCampaignsScope()	{
		super("allCampaigns",
			"allCampaigns",
			"n4.metacompany.marketing.campaigns.query.MarketingCampaignAllCampaignsScope",
			new String[]{"name"});
	}

	protected MarketingCampaignAllCampaignsScope(final MarketingCampaignAllCampaignsScope that, final int cloneMode) {
		super(that, cloneMode);
		final List<ObjectState> l1 = that.objectState;
		if(l1 != null)
		{
			// new ArrayList copies the list but shares its elements.
			this.objectState = new ArrayList<>(l1);
		}
		final Map<String, DataEnumSet<ScopeAndFilterFlags>> map1 = that.conditionAttributes;
		if(map1 != null)
		{
			this.conditionAttributes = new HashMap<>(map1);
		}
		// These two lists are assigned by reference, so source and clone share them, and a change
		// made through one is seen through the other.
		this.conditionsStatusType = that.conditionsStatusType;
		this.conditionsType = that.conditionsType;
	}

	@Override
	protected Scope<MarketingCampaign> _createClone(final int cloneMode)
	{
		return new MarketingCampaignAllCampaignsScope(this, cloneMode);
	}

	// This field stays null until _getConditionAttributes or the clone constructor fills it.
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (this.conditionAttributes == null)
		{
			// The map is built once per instance. Later calls return the same map, so entries
			// callers add to it remain.
			this.conditionAttributes = new HashMap<>();
			this.conditionAttributes.put(ATTR_CONDITIONSSTATUSTYPE, new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			this.conditionAttributes.put(ATTR_CONDITIONSTYPE, new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
		}
		return this.conditionAttributes;
	}

}
