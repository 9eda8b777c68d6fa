/*
 * Stores three counters for a marketing campaign (interactions, serves and views) with a reference
 * to that campaign, as a persistable object under the marketing_campaignkpis segment. Objects come
 * from constructors, from a property map or from cloning, and all but the copy constructor start
 * the counters at zero. Only the campaign reference has a setter, so no method here changes a
 * count after construction. getForCampaign finds one by sending a named command, loadByID finds
 * one by ID, and toNFON writes it out.
 */
package com.n4.framework.metacompany.marketing.campaigns;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MarketingCampaignKPIs extends PersistableDataObject implements SupportsNFON {
	private static final long serialVersionUID = 20200617213725085L;

	/**
	 * Zeroes the three counters and leaves companionOf null. The constructors run this after
	 * super() so that a null argument leaves zero rather than null.
	 */
	private final void _setupPropertyDefaults() {
		m_interactions = 0L;
		m_serves = 0L;
		m_views = 0L;
	}
	
	@NFON_READ
	private PDORef<MarketingCampaign> m_companionOf;
	
	@NFON_READ
	private Long m_interactions;
	
	@NFON_READ
	private Long m_serves;
	
	@NFON_READ
	private Long m_views;
	
	protected static final String PROPERTY_COMPANIONOF = "companionOf";
	protected static final String PROPERTY_INTERACTIONS = "interactions";
	protected static final String PROPERTY_SERVES = "serves";
	protected static final String PROPERTY_VIEWS = "views";
	
	public MarketingCampaignKPIs() {
		super();
		_setupPropertyDefaults();
	}
	
	/**
	 * Null arguments keep their defaults: (ref, null, 5L, null) ends with interactions 0, serves 5
	 * and views 0.
	 */
	public MarketingCampaignKPIs(final PDORef<MarketingCampaign> companionOf, final Long interactions, final Long serves, final Long views) {
		super();
		_setupPropertyDefaults();
		if(companionOf != null) {
			m_companionOf = checkProperty("companionOf", m_companionOf, companionOf);
		}
		if(interactions != null) {
			m_interactions = checkProperty("interactions", m_interactions, interactions);
		}
		if(serves != null) {
			m_serves = checkProperty("serves", m_serves, serves);
		}
		if(views != null) {
			m_views = checkProperty("views", m_views, views);
		}
	}
	
	public MarketingCampaignKPIs(final PDORef<MarketingCampaign> companionOf) {
		super();
		_setupPropertyDefaults();
		if(companionOf != null) {
			m_companionOf = checkProperty("companionOf", m_companionOf, companionOf);
		}
	}
	
	/**
	 * Every field is overwritten from the source, so defaults are not set first. The clone shares
	 * the source's PDORef and Long instances.
	 */
	@SuppressWarnings("unchecked")
	protected MarketingCampaignKPIs(final MarketingCampaignKPIs source, final int cloneHints) {
		super(source, cloneHints);
		m_companionOf = source.m_companionOf;
		m_interactions = source.m_interactions;
		m_serves = source.m_serves;
		m_views = source.m_views;
	}
	
	@Override
	protected N4Object _createClone(final int cloneHints) {
		return new com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs(this, cloneHints);
	}
	
	/**
	 * Consumes its map: each of the four keys is removed, so the caller's map loses them, though
	 * the superclass constructor ran first and saw them all. Values are cast without checking, so
	 * an Integer under "views" throws ClassCastException because it is not a Long.
	 */
	public MarketingCampaignKPIs(final Map<String, Object> source) {
		super(source);
		// An empty map takes the normal defaults and leaves companionOf null.
		if(source.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		{
			final Object value = source.remove("companionOf");
			if(value != null) {
				m_companionOf = checkProperty("companionOf", null, (PDORef<MarketingCampaign>) value);
			}
		}
		{
			final Object value = source.remove("interactions");
			if(value != null) {
				m_interactions = checkProperty("interactions", null, (Long) value);
			} else {
				// A missing or null counter falls back to zero, matching _setupPropertyDefaults,
				// which this path does not call.
				m_interactions = 0L;
			}
		}
		{
			final Object value = source.remove("serves");
			if(value != null) {
				m_serves = checkProperty("serves", null, (Long) value);
			} else {
				m_serves = 0L;
			}
		}
		{
			final Object value = source.remove("views");
			if(value != null) {
				m_views = checkProperty("views", null, (Long) value);
			} else {
				m_views = 0L;
			}
		}
	}
	
	/**
	 * Returns true for the same instance and false for null or another type. Otherwise it compares
	 * the four fields and then the superclass attributes in strict mode.
	 */
	public boolean strictEquals(final Object other) {
		if(this == other) {
			return true;
		}
		if(other == null || ! (other instanceof com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs)) {
			return false;
		}
		return attributesEquals((com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs) other, true);
	}
	
	/**
	 * Checks companionOf, interactions, serves and views in that order and stops at the first
	 * difference. The superclass check runs only when all four match.
	 */
	protected boolean attributesEquals(final com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs other, final boolean strict) {
		if(! CompareHelper.strictOrLooseEquals(m_companionOf, other.m_companionOf, strict)) {
			return false;
		}
		if(! CompareHelper.strictOrLooseEquals(m_interactions, other.m_interactions, strict)) {
			return false;
		}
		if(! CompareHelper.strictOrLooseEquals(m_serves, other.m_serves, strict)) {
			return false;
		}
		if(! CompareHelper.strictOrLooseEquals(m_views, other.m_views, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}
	
	public void setCompanionOf(final PDORef<MarketingCampaign> value) {
		checkImmutable();
		checkAndSetChangedValue("companionOf", m_companionOf, value, (v) -> { m_companionOf = v; });
	}
	
	public PDORef<MarketingCampaign> getCompanionOf() {
		return m_companionOf;
	}
	
	public Long getInteractions() {
		return m_interactions;
	}

	public Long getServes() {
		return m_serves;
	}

	public Long getViews() {
		return m_views;
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs##DisplayInfo", this, true, null);
	}
	
	/**
	 * Builds, without running, the lookup command for one campaign. The campaign goes into the
	 * params map under "campaign" and into one ApplyCommandParameter, the target is getN4URI() for
	 * the current organization, and three permission groups are attached. The final raw cast
	 * restores the declared type.
	 */
	@SuppressWarnings("unchecked")
	public static Command<com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs, java.lang.Void> getGetForCampaignCommand(final PDORef<MarketingCampaign> campaign) {
		final Map<String, Object> params = new HashMap<>();
		params.put("campaign", campaign);
		@SuppressWarnings("rawtypes")
		final Command<com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs, java.lang.Void> command = new Command<>(new StaticCommandReceiver(), "n4.metacompany.marketing.campaigns.commands.GetMarketingCampaignKPIsForCampaignCommand", PersistenceOperation.OTHER, "getForCampaign", false, params, getN4URI(), new AuthPermissionGroup[] {
				AuthPermissionGroup.N4_REFERENCE_PERMISSIONS, AuthPermissionGroup.READ_ALL, AuthPermissionGroup.N4_TOKEN_SCOPE
		});
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, campaign)
		});
		return (Command) command;
	}
	
	/**
	 * Runs that command. The promise completes with a CommandResult or fails with a CommandError.
	 */
	public static Promise<CommandResult<com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs, java.lang.Void>, CommandError> getForCampaign(final PDORef<MarketingCampaign> campaign) {
		return CommandExecutor.executeCommand(getGetForCampaignCommand(campaign));
	}
	
	/**
	 * Both reference getters ask _getDOReference for a MarketingCampaignKPIsDORef and differ only
	 * in the declared return type.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public PDORef<com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs> getDOReference(final boolean copyDisplayInfo) {
		return (PDORef<com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs>) _getDOReference(com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIsDORef.class, copyDisplayInfo);
	}
	
	@SuppressWarnings("unchecked")
	public com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIsDORef getMarketingCampaignKPIsDOReference(final boolean copyDisplayInfo) {
		return (com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIsDORef) _getDOReference(com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIsDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Uses this object's organization and ID, whereas getN4URI and loadByID read the current
	 * organization context at call time.
	 */
	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "marketing_campaignkpis", getID());
	}
	
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/marketing_campaignkpis";
	}
	
	public static Promise<com.n4.framework.metacompany.marketing.campaigns.MarketingCampaignKPIs, ?> loadByID(final String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}
	
	/**
	 * Null fields are left out rather than written, and this class's fields come before the
	 * superclass's.
	 */
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		if(m_companionOf != null) {
			serializer.serializeValue("companionOf", m_companionOf);
		}
		if(m_interactions != null) {
			serializer.serializeValue("interactions", m_interactions);
		}
		if(m_serves != null) {
			serializer.serializeValue("serves", m_serves);
		}
		if(m_views != null) {
			serializer.serializeValue("views", m_views);
		}
		super.serializeToNFON(serializer);
	}
	
	public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.marketing.campaigns.MarketingCampaignKPIs");
		serializeToNFON(serializer);
	}
	
	protected String getTypeShortName() {
		return "marketing_campaignkpis";
	}
}
