/*
 * Abstract base for persistable campaign actions, each tied to a campaign reference and tagged
 * with a SpecialIntent. It supplies the shared fields, equality, setters, references and the
 * marketing_action URI segment, and only concrete subclasses can be instantiated. It defines
 * serializeToNFON for its two fields but no toNFON, so no @type tag is written here.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.marketing.campaigns.MarketingCampaign;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class MarketingCampaignAction extends PersistableDataObject implements Deletable, SupportsNFON {
	private static final long serialVersionUID = 202006172137250923L;
	
	@NFON_READ
	private PDORef<MarketingCampaign> m_campaign;
	
	@NFON_READ
	private SpecialIntent m_specialIntent;
	
	protected static final String PROPERTY_CAMPAIGN = "campaign";
	protected static final String PROPERTY_SPECIALINTENT = "specialIntent";
	
	public MarketingCampaignAction() {
		super();
	}
	
	/**
	 * A null campaign or intent is skipped, leaving that field null, because no defaults are set
	 * in this class.
	 */
	public MarketingCampaignAction(final PDORef<MarketingCampaign> campaign, final SpecialIntent specialIntent) {
		super();
		if(campaign != null) {
			m_campaign = checkProperty("campaign", m_campaign, campaign);
		}
		if(specialIntent != null) {
			m_specialIntent = checkProperty("specialIntent", m_specialIntent, specialIntent);
		}
	}
	
	/**
	 * Protected copy constructor for clones. Both fields are assigned by reference.
	 */
	@SuppressWarnings("unchecked")
	protected MarketingCampaignAction(final MarketingCampaignAction source, final int cloneHints) {
		super(source, cloneHints);
		m_campaign = source.m_campaign;
		m_specialIntent = source.m_specialIntent;
	}
	
	/**
	 * Removes campaign and specialIntent from the map after the superclass constructor has seen
	 * it, and an empty map leaves both null. The specialIntent value must already be a
	 * SpecialIntent: a String such as "REMINDER" throws ClassCastException at the cast.
	 */
	public MarketingCampaignAction(final Map<String, Object> source) {
		super(source);
		if(source.isEmpty()) {
			return;
		}
		{
			final Object value = source.remove("campaign");
			if(value != null) {
				m_campaign = checkProperty("campaign", null, (PDORef<MarketingCampaign>) value);
			}
		}
		{
			final Object value = source.remove("specialIntent");
			if(value != null) {
				m_specialIntent = checkProperty("specialIntent", null, (SpecialIntent) value);
			}
		}
	}
	
	/**
	 * The instanceof test accepts any subclass of MarketingCampaignAction, not only the same
	 * concrete class.
	 */
	public boolean strictEquals(final Object other) {
		if(this == other) {
			return true;
		}
		if(other == null || ! (other instanceof com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction)) {
			return false;
		}
		return attributesEquals((com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction) other, true);
	}
	
	/**
	 * Checks campaign, then specialIntent, and stops at the first difference. The superclass check
	 * runs only when both match.
	 */
	protected boolean attributesEquals(final com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction other, final boolean strict) {
		if(! CompareHelper.strictOrLooseEquals(m_campaign, other.m_campaign, strict)) {
			return false;
		}
		if(! CompareHelper.strictOrLooseEquals(m_specialIntent, other.m_specialIntent, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}
	
	public void setCampaign(final PDORef<MarketingCampaign> value) {
		checkImmutable();
		checkAndSetChangedValue("campaign", m_campaign, value, (v) -> { m_campaign = v; });
	}
	
	public PDORef<MarketingCampaign> getCampaign() {
		return m_campaign;
	}
	
	public void setSpecialIntent(final SpecialIntent value) {
		checkImmutable();
		checkAndSetChangedValue("specialIntent", m_specialIntent, value, (v) -> { m_specialIntent = v; });
	}
	
	public SpecialIntent getSpecialIntent() {
		return m_specialIntent;
	}
	
	/**
	 * Returns a MarketingCampaignActionDORef as a wildcard PDORef. That reference's fetch returns
	 * a failed promise, so it cannot load the action.
	 */
	@Override
	public PDORef<? extends com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction> getDOReference(final boolean copyDisplayInfo) {
		return (PDORef<? extends com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction>) _getDOReference(com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignActionDORef.class, copyDisplayInfo);
	}
	
	@SuppressWarnings("unchecked")
	public com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignActionDORef getMarketingCampaignActionDOReference(final boolean copyDisplayInfo) {
		return (com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignActionDORef) _getDOReference(com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignActionDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Builds the instance URI from this object's organization and ID, while getN4URI builds the
	 * collection URI from the current organization context at call time.
	 */
	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "marketing_action", getID());
	}
	
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/marketing_action";
	}
	
	/**
	 * Writes campaign and specialIntent only when they are non-null, before the superclass's
	 * fields.
	 */
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		if(m_campaign != null) {
			serializer.serializeValue("campaign", m_campaign);
		}
		if(m_specialIntent != null) {
			serializer.serializeValue("specialIntent", m_specialIntent);
		}
		super.serializeToNFON(serializer);
	}
	
	/**
	 * Same segment as in getTargetURI and getN4URI.
	 */
	protected String getTypeShortName() {
		return "marketing_action";
	}
}
