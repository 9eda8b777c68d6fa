package com.n4.framework.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Persistable campaign that belongs to a promotion. campaignKPIs and status get platform defaults,
 * and every other property starts null.
 */
public class Campaign extends PersistableDataObject implements SupportsNFON {

	// Static initializers
	/**
	 * The static property name for <i>belongsTo</i> constant.
	 */
	protected static final String PROPERTY_BELONGSTO = "belongsTo";

	/**
	 * The static property name for <i>campaignKPIs</i> constant.
	 */
	protected static final String PROPERTY_CAMPAIGNKPIS = "campaignKPIs";

	/**
	 * The static property name for <i>channel</i> constant.
	 */
	protected static final String PROPERTY_CHANNEL = "channel";

	/**
	 * The static property name for <i>endDate</i> constant.
	 */
	protected static final String PROPERTY_ENDDATE = "endDate";

	/**
	 * The static property name for <i>name</i> constant.
	 */
	protected static final String PROPERTY_NAME = "name";

	/**
	 * The static property name for <i>startDate</i> constant.
	 */
	protected static final String PROPERTY_STARTDATE = "startDate";

	/**
	 * The static property name for <i>status</i> constant.
	 */
	protected static final String PROPERTY_STATUS = "status";

	private static final long serialVersionUID = 20181204122712270L;
	/**
	 * Defaults are stored as suppliers that build a new CampaignKPIs or Status on each get, so no
	 * mutable instance is shared through this map.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static {
		s_platformDefaultValues.put(PROPERTY_CAMPAIGNKPIS, new Supplier<CampaignKPIs>() {
			@Override
			public CampaignKPIs get() {
				return new CampaignKPIs();
			}
		});
		s_platformDefaultValues.put(PROPERTY_STATUS, new Supplier<Status<CampaignStatusType>>() {
			@Override
			public Status<CampaignStatusType> get() {
				// New campaigns start in DRAFT.
				return new Status<>(CampaignStatusType.DRAFT);
			}
		});
	}

	// Fields
	@NFON_READ
	private PDORef<? extends Promotion> m_belongsTo;
	@NFON_READ
	private CampaignKPIs m_campaignKPIs;
	@NFON_READ
	private CampaignChannel m_channel;
	@NFON_READ
	private DateTime m_endDate;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private DateTime m_startDate;
	@NFON_READ
	private Status<CampaignStatusType> m_status;

	// Constructor
	private final void _setupPropertyDefaults() {
		// The casts are unchecked. A supplier that returns another type fails here or at first
		// use.
		m_campaignKPIs = (CampaignKPIs) _getPlatformDefaultAndUpdateState(PROPERTY_CAMPAIGNKPIS);
		m_status = (Status<CampaignStatusType>) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
	}

	/**
	 * Default constructor
	 */
	public Campaign() {
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Constructor that accepts mandatory fields and updates them
	 */
	public Campaign(PDORef<? extends Promotion> belongsTo, CampaignChannel channel, String name) {
		super();
		// Defaults come first. The three mandatory fields have none, so their old value passed to
		// checkProperty is null.
		_setupPropertyDefaults();
		// Init belongsTo
		if (belongsTo != null)
			m_belongsTo = checkProperty(PROPERTY_BELONGSTO, m_belongsTo, belongsTo);
		// Init channel
		if (channel != null)
			m_channel = checkProperty(PROPERTY_CHANNEL, m_channel, channel);
		// Init name
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
	}

	/**
	 * Copy constructor
	 */
	protected Campaign(Campaign original, int maxDepth) {
		super(original, maxDepth);
		// belongsTo, channel and name are shared: a reference, an enum constant and an immutable
		// String. The remaining properties are cloned down to maxDepth.
		m_belongsTo = original.m_belongsTo;
		m_campaignKPIs = checkProperty(PROPERTY_CAMPAIGNKPIS, null,
				N4Object.cloneCopy(original.m_campaignKPIs, maxDepth));
		m_channel = original.m_channel;
		m_endDate = checkProperty(PROPERTY_ENDDATE, null, N4Object.cloneCopy(original.m_endDate, maxDepth));
		m_name = original.m_name;
		m_startDate = checkProperty(PROPERTY_STARTDATE, null, N4Object.cloneCopy(original.m_startDate, maxDepth));
		m_status = checkProperty(PROPERTY_STATUS, null, N4Object.cloneCopy(original.m_status, maxDepth));
	}

	/**
	 * Generated method to implement deep cloning for the generated Campaign
	 */
	@Override
	protected N4Object _createClone(int maxDepth) {
		return new Campaign(this, maxDepth);
	}

	/**
	 * JSON/NFON constructor
	 */
	public Campaign(Map<String, Object> values) {
		super(values);
		// An empty map takes the same defaults as the default constructor. A non-empty map falls
		// back to them per property below.
		if (values.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		// Init belongsTo
		Object belongsTo = values.remove(PROPERTY_BELONGSTO);
		if (belongsTo != null)
			m_belongsTo = checkProperty(PROPERTY_BELONGSTO, null, (PDORef<? extends Promotion>) belongsTo);
		// Init campaignKPIs
		Object campaignKPIs = values.remove(PROPERTY_CAMPAIGNKPIS);
		// A missing or explicit null value gets the default, so a non-null map never leaves KPIs
		// or status null through this path.
		if (campaignKPIs != null)
			m_campaignKPIs = checkProperty(PROPERTY_CAMPAIGNKPIS, null, (CampaignKPIs) campaignKPIs);
		else
			m_campaignKPIs = (CampaignKPIs) _getPlatformDefaultAndUpdateState(PROPERTY_CAMPAIGNKPIS);
		// Init channel
		Object channel = values.remove(PROPERTY_CHANNEL);
		if (channel != null)
			m_channel = checkProperty(PROPERTY_CHANNEL, null, (CampaignChannel) channel);
		// Init endDate
		Object endDate = values.remove(PROPERTY_ENDDATE);
		if (endDate != null)
			m_endDate = checkProperty(PROPERTY_ENDDATE, null, (DateTime) endDate);
		// Init name
		Object name = values.remove(PROPERTY_NAME);
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, null, (String) name);
		// Init startDate
		Object startDate = values.remove(PROPERTY_STARTDATE);
		if (startDate != null)
			m_startDate = checkProperty(PROPERTY_STARTDATE, null, (DateTime) startDate);
		// Init status
		Object status = values.remove(PROPERTY_STATUS);
		if (status != null)
			m_status = checkProperty(PROPERTY_STATUS, null, (Status<CampaignStatusType>) status);
		else
			m_status = (Status<CampaignStatusType>) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
	}

	// Equals
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;

		if (obj == null || !(obj instanceof Campaign))
			return false;

		return attributesEquals((Campaign) obj, true);
	}

	/**
	 * Compares the attributes of this object with the attributes of the object
	 * passed to the method, either strictly or loosely.
	 *
	 * @param o      the object to compare with this object
	 * @param strict if true perform strict comparison, otherwise loose comparison
	 * @return <code>true</code> if the objects are deeply equal,
	 *         <code>false</code> if not.
	 * @see CompareHelper#strictOrLooseEquals
	 */
	protected boolean attributesEquals(Campaign o, boolean strict) {
		// Fields are compared in declaration order, stopping at the first mismatch, and the
		// superclass attributes are compared last.
		if (!CompareHelper.strictOrLooseEquals(m_belongsTo, o.m_belongsTo, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_campaignKPIs, o.m_campaignKPIs, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_channel, o.m_channel, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_endDate, o.m_endDate, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_name, o.m_name, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_startDate, o.m_startDate, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_status, o.m_status, strict))
			return false;
		return super.attributesEquals(o, strict);
	}

	// Properties
	/**
	 * Mutator method for belongsTo.
	 *
	 * @param belongsTo the value that should be assigned to the property
	 *                    <tt>belongsTo</tt>
	 */
	public void setBelongsTo(PDORef<? extends Promotion> belongsTo) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BELONGSTO, m_belongsTo, belongsTo, x -> m_belongsTo = x);
	}

	/**
	 * Accessor method for belongsTo.
	 *
	 * @return the value of the property <tt>belongsTo</tt>
	 */
	public PDORef<? extends Promotion> getBelongsTo() {
		return m_belongsTo;
	}

	/**
	 * Mutator method for campaignKPIs.
	 *
	 * @param campaignKPIs the value that should be assigned to the property
	 *                       <tt>campaignKPIs</tt>
	 */
	public void setCampaignKPIs(CampaignKPIs campaignKPIs) {
		checkImmutable();
		// Passing null clears the default. serializeToNFON then omits the key, and reading it back
		// through the map constructor restores a fresh default.
		checkAndSetChangedValue(PROPERTY_CAMPAIGNKPIS, m_campaignKPIs, campaignKPIs, x -> m_campaignKPIs = x);
	}

	/**
	 * Accessor method for campaignKPIs.
	 *
	 * @return the value of the property <tt>campaignKPIs</tt>
	 */
	public CampaignKPIs getCampaignKPIs() {
		return m_campaignKPIs;
	}

	/**
	 * Mutator method for channel.
	 *
	 * @param channel the value that should be assigned to the property
	 *                  <tt>channel</tt>
	 */
	public void setChannel(CampaignChannel channel) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CHANNEL, m_channel, channel, x -> m_channel = x);
	}

	/**
	 * Accessor method for channel.
	 *
	 * @return the value of the property <tt>channel</tt>
	 */
	public CampaignChannel getChannel() {
		return m_channel;
	}

	/**
	 * Mutator method for endDate.
	 *
	 * @param endDate the value that should be assigned to the property
	 *                 <tt>endDate</tt>
	 */
	public void setEndDate(DateTime endDate) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ENDDATE, m_endDate, endDate, x -> m_endDate = x);
	}

	/**
	 * Accessor method for endDate.
	 *
	 * @return the value of the property <tt>endDate</tt>
	 */
	public DateTime getEndDate() {
		return m_endDate;
	}

	/**
	 * Mutator method for name.
	 *
	 * @param name the value that should be assigned to the property
	 *               <tt>name</tt>
	 */
	public void setName(String name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, x -> m_name = x);
	}

	/**
	 * Accessor method for name.
	 *
	 * @return the value of the property <tt>name</tt>
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * Mutator method for startDate.
	 *
	 * @param startDate the value that should be assigned to the property
	 *                    <tt>startDate</tt>
	 */
	public void setStartDate(DateTime startDate) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STARTDATE, m_startDate, startDate, x -> m_startDate = x);
	}

	/**
	 * Accessor method for startDate.
	 *
	 * @return the value of the property <tt>startDate</tt>
	 */
	public DateTime getStartDate() {
		return m_startDate;
	}

	/**
	 * Mutator method for status.
	 *
	 * @param status the value that should be assigned to the property
	 *                 <tt>status</tt>
	 */
	public void setStatus(Status<CampaignStatusType> status) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STATUS, m_status, status, x -> m_status = x);
	}

	/**
	 * Accessor method for status.
	 *
	 * @return the value of the property <tt>status</tt>
	 */
	public Status<CampaignStatusType> getStatus() {
		return m_status;
	}

	// Observing modifications
	/*
	 * Connects or disconnects the observable properties
	 */
	@Override
	protected void observingChanged(boolean isObserving) {
		// Only the four object-valued properties are connected. belongsTo, channel and name are
		// not observed. The superclass is notified last.
		checkForObserving(isObserving, PROPERTY_CAMPAIGNKPIS, m_campaignKPIs);
		checkForObserving(isObserving, PROPERTY_ENDDATE, m_endDate);
		checkForObserving(isObserving, PROPERTY_STARTDATE, m_startDate);
		checkForObserving(isObserving, PROPERTY_STATUS, m_status);
		super.observingChanged(isObserving);
	}

	// Specific data object methods
	/*
	 * Builds the display info through the named JSON transformation
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The result is cast, so the transformation registered under this exact name must produce
		// a DisplayInfo.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.Campaign##DisplayInfo",
				this, true, null);
	}

	/*
	 * Builds the display object through the named JSON transformation
	 */
	@Override
	public DisplayObject _createDisplayObject() {
		// The name must match the registered transformation, and its result must be a
		// DisplayObject.
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.Campaign##DisplayObject",
				this, true, null);
	}

	/**
	 * Generated method to invoke the generated command to create the given
	 * Campaign.
	 *
	 * @return CreateCampaignCommand
	 */
	public SecondaryQueueCommand<Campaign, Void> getCreateCommand() {
		// Each call builds a new command with its own empty parameter map. Create uses the CREATE
		// operation and passes false where the state commands pass true.
		Map<String, Object> parameters = new HashMap<>();
		return new SecondaryQueueCommand<Campaign, Void>(this, "n4.metacompany.promotion.commands.CreateCampaignCommand",
				PersistenceOperation.CREATE, "create", false, parameters);
	}

	/**
	 * Generated method to invoke the generated command activate for the given
	 * Campaign.
	 *
	 * @return ActivateCampaignCommand
	 */
	public BatchableQueueableCommand<Void, Void> getActivateCommand() {
		Map<String, Object> parameters = new HashMap<>();
		// Activate, archive, hold and release share this shape and differ only in command name and
		// action string.
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.ActivateCampaignCommand",
				PersistenceOperation.OTHER, "activate", true, parameters);
	}

	/**
	 * Generated method to invoke the generated command archive for the given
	 * Campaign.
	 *
	 * @return ArchiveCampaignCommand
	 */
	public BatchableQueueableCommand<Void, Void> getArchiveCommand() {
		Map<String, Object> parameters = new HashMap<>();
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.ArchiveCampaignCommand",
				PersistenceOperation.OTHER, "archive", true, parameters);
	}

	/**
	 * Generated method to invoke the generated command hold for the given Campaign.
	 *
	 * @return HoldCampaignCommand
	 */
	public BatchableQueueableCommand<Void, Void> getHoldCommand() {
		Map<String, Object> parameters = new HashMap<>();
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.HoldCampaignCommand",
				PersistenceOperation.OTHER, "hold", true, parameters);
	}

	/**
	 * Generated method to invoke the generated command release for the given
	 * Campaign.
	 *
	 * @return ReleaseCampaignCommand
	 */
	public BatchableQueueableCommand<Void, Void> getReleaseCommand() {
		Map<String, Object> parameters = new HashMap<>();
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.promotion.commands.ReleaseCampaignCommand",
				PersistenceOperation.OTHER, "release", true, parameters);
	}

	/**
	 * Creates and returns a reference to this "Campaigns"
	 *
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return the reference
	 */
	@Override
	public PDORef<Campaign> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(CampaignDORef.class, copyDisplayInfo);
	}

	/**
	 * Creates and returns a reference to this "Campaigns"
	 *
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return the reference
	 */
	public CampaignDORef getCampaignDOReference(boolean copyDisplayInfo) {
		return (CampaignDORef) _getDOReference(CampaignDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI() {
		// The type segment must match getTypeShortName. The organization is the object's own, not
		// the current context.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "promotion_campaign", getID());
	}

	/**
	 * {@code n4://organization:<current organization>/promotion_campaign}
	 */
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "promotion_campaign";
	}

	/**
	 * Load the object with the given ID
	 */
	public static Promise<Campaign, ?> loadByID(String iD) {
		// The lookup URI is built from the current organization context, not from any campaign's
		// own organization.
		return PersistableDataObject._loadByID(Campaign.getN4URI(), iD);
	}

	// Serialization
	@Override
	protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
		// Null properties are omitted. This is why a cleared KPIs or status comes back as a
		// default when the object is rebuilt from the map.
		if (m_belongsTo != null)
			s.serializeValue(PROPERTY_BELONGSTO, m_belongsTo);
		if (m_campaignKPIs != null)
			s.serializeValue(PROPERTY_CAMPAIGNKPIS, m_campaignKPIs);
		if (m_channel != null)
			s.serializeValue(PROPERTY_CHANNEL, m_channel);
		if (m_endDate != null)
			s.serializeValue(PROPERTY_ENDDATE, m_endDate);
		if (m_name != null)
			s.serializeValue(PROPERTY_NAME, m_name);
		if (m_startDate != null)
			s.serializeValue(PROPERTY_STARTDATE, m_startDate);
		if (m_status != null)
			s.serializeValue(PROPERTY_STATUS, m_status);
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON(NFONSerializerAPI s) throws IOException {
		// The qualified type tag is written first, ahead of every property.
		s.serializeValue("@type", "n4.metacompany.promotion.Campaign");
		serializeToNFON(s);
	}

	@Override
	protected String getTypeShortName() {
		return "promotion_campaign";
	}

}
