/*
 * Holds the coupon-specific state of a promotion on top of Promotion: redemption flags, condition
 * and limitation price-rule lists, expiration period, KPIs, coupon type, target and time
 * constraints. Instances come from a no-argument constructor, an argument constructor, a clone
 * constructor or a property map, and the first, second and map paths create empty condition and
 * limitation lists when none are supplied. Setters call checkImmutable and then
 * checkAndSetChangedValue, and observingChanged registers the nested objects with the observation
 * machinery. Backend changes are described by queue command objects that name server-side
 * commands, while serializeToNFON writes the non-null fields before Promotion's own.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.pricerules.PriceRuleExpression;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.pricerules.PriceRuleType;
import com.n4.framework.metacompany.pricerules.PriceRuleValue;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Coupon promotion data object; equality, cloning, observation and NFON output each handle the
 * coupon fields first and then delegate to Promotion.
 */
public class CouponPromotion extends Promotion implements SupportsNFON {

	/**
	 * Property keys shared by the map constructor, checkProperty, change tracking, observation and
	 * NFON output, so renaming one changes the serialized field name.
	 */
	protected static final String PROPERTY_ALLOWANONYMOUSREDEMPTION = "allowAnonymousRedemption";
	protected static final String PROPERTY_ALLOWMULTIPLEUSAGESPERCUSTOMER = "allowMultipleUsagesPerCustomer";
	protected static final String PROPERTY_CONDITIONS = "conditions";
	protected static final String PROPERTY_COUPONEXPIRATIONPERIOD = "couponExpirationPeriod";
	protected static final String PROPERTY_COUPONPROMOTIONKPIS = "couponPromotionKPIs";
	protected static final String PROPERTY_COUPONPROMOTIONTYPE = "couponPromotionType";
	protected static final String PROPERTY_COUPONTARGET = "couponTarget";
	protected static final String PROPERTY_LIMITATIONS = "limitations";
	protected static final String PROPERTY_TIMECONSTRAINTS = "timeConstraints";
	private static final long serialVersionUID = 20200717112825560L;

	/**
	 * Commands that may run as secondaries of the create command; each entry is
	 * "commandId#method", and getCreateCommand passes this array to its PrimaryQueueCommand.
	 */
	protected static final String[] s_allowedSecondaryCommands_create = 
		new String[] { "n4.metacompany.pricerules.commands.CreatePriceRuleCommand#create", 
					   "n4.metacompany.promotion.commands.ActivatePromotionCommand#activate", 
					   "n4.metacompany.marketing.campaigns.commands.CreateMarketingCampaignCommand#create", 
					   "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages", 
					   "n4.metacompany.common.commands.AddReferencesCommand#addReferences"};

	/**
	 * Platform defaults keyed by property name, read through _getPlatformDefaultAndUpdateState; a
	 * value is either a constant or a Supplier.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static {
		// A Supplier rather than one instance, because each get() call builds a new
		// CouponPromotionKPIs object.
		s_platformDefaultValues.put(PROPERTY_COUPONPROMOTIONKPIS, 
			new Supplier<CouponPromotionKPIs>() {
				@Override
				public CouponPromotionKPIs get() {
					return new CouponPromotionKPIs();
				}
			});
		// The remaining keys name properties that have no field in this class; type defaults to
		// COUPON and requiresRedemption to false.
		s_platformDefaultValues.put("type", 
			PromotionType.COUPON);
		s_platformDefaultValues.put("promotionKPIs", 
			new Supplier<PromotionKPIs>() {
				@Override
				public PromotionKPIs get() {
					return new PromotionKPIs();
				}
			});
		s_platformDefaultValues.put("requiresRedemption", 
			Boolean.FALSE);
	}

	/**
	 * Applies only the KPIs and type defaults. KPIs goes straight into the field, while type has
	 * no field here and is written through the generic property setter without a change event.
	 */
	private final void _setupPropertyDefaults() {
		m_couponPromotionKPIs = (CouponPromotionKPIs) _getPlatformDefaultAndUpdateState(PROPERTY_COUPONPROMOTIONKPIS);
		setPropertyValueWithoutChangeEvent(
			"type",
			_getPlatformDefaultAndUpdateState("type"));
	}

	/**
	 * An empty promotion with default KPIs and type and empty condition and limitation lists owned
	 * by this object.
	 */
	public CouponPromotion() {
		_setupPropertyDefaults();
		m_conditions = new ContentDataList<>(this);
		m_limitations = new ContentDataList<>(this);
	}

	/**
	 * A null couponPromotionType or couponTarget leaves that field unset; non-null values go
	 * through checkProperty with the current field value as the old value.
	 */
	public CouponPromotion(CouponPromotionType couponPromotionType, CouponTarget couponTarget, String name, PromotionType promotionType) {
		super(name, promotionType);
		_setupPropertyDefaults();
		m_conditions = new ContentDataList<>(this);
		m_limitations = new ContentDataList<>(this);
		if (couponPromotionType != null) m_couponPromotionType = checkProperty(PROPERTY_COUPONPROMOTIONTYPE, m_couponPromotionType, couponPromotionType);
		if (couponTarget != null) m_couponTarget = checkProperty(PROPERTY_COUPONTARGET, m_couponTarget, couponTarget);
	}

	/**
	 * Copy constructor: Booleans, the expiration quantity and the coupon type are shared by
	 * reference, while conditions, KPIs, target, limitations and time constraints are copied with
	 * cloneCopy at cloneLevel and passed through checkProperty with no old value.
	 */
	protected CouponPromotion(CouponPromotion source, int cloneLevel) {
		super(source, cloneLevel); // copy superclass values
		m_allowAnonymousRedemption = source.m_allowAnonymousRedemption;
		m_allowMultipleUsagesPerCustomer = source.m_allowMultipleUsagesPerCustomer;
		m_conditions = checkProperty(PROPERTY_CONDITIONS, null, N4Object.cloneCopy(source.m_conditions, cloneLevel));
		m_couponExpirationPeriod = source.m_couponExpirationPeriod;
		m_couponPromotionKPIs = checkProperty(PROPERTY_COUPONPROMOTIONKPIS, null, N4Object.cloneCopy(source.m_couponPromotionKPIs, cloneLevel));
		m_couponPromotionType = source.m_couponPromotionType;
		m_couponTarget = checkProperty(PROPERTY_COUPONTARGET, null, N4Object.cloneCopy(source.m_couponTarget, cloneLevel));
		m_limitations = checkProperty(PROPERTY_LIMITATIONS, null, N4Object.cloneCopy(source.m_limitations, cloneLevel));
		m_timeConstraints = checkProperty(PROPERTY_TIMECONSTRAINTS, null, N4Object.cloneCopy(source.m_timeConstraints, cloneLevel));
	}

	/**
	 * Clone hook that the framework calls; it simply routes to the copy constructor so subclasses
	 * can override the copy.
	 */
	@Override
	protected N4Object _createClone(int cloneLevel) {
		return new CouponPromotion(this, cloneLevel);
	}

	/**
	 * Builds from a property map and mutates it: super(source) sees the full map, then every
	 * coupon key found is removed, so the caller's map keeps only entries not consumed here. A
	 * wrongly typed value fails its cast with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public CouponPromotion(Map<String, Object> source) {
		super(source);
		// An empty map behaves exactly like the no-argument constructor; in the non-empty branch
		// the type default is not applied.
		if (source.isEmpty()) {
			_setupPropertyDefaults();
			m_conditions = new ContentDataList<>(this);
			m_limitations = new ContentDataList<>(this);
		} else {
			// Receives each removed value in turn, so a key that is absent or mapped to null
			// counts the same and leaves the field untouched.
			Object v;
			if ((v = source.remove(PROPERTY_ALLOWANONYMOUSREDEMPTION)) != null) m_allowAnonymousRedemption = checkProperty(PROPERTY_ALLOWANONYMOUSREDEMPTION, null, (Boolean) v);
			if ((v = source.remove(PROPERTY_ALLOWMULTIPLEUSAGESPERCUSTOMER)) != null) m_allowMultipleUsagesPerCustomer = checkProperty(PROPERTY_ALLOWMULTIPLEUSAGESPERCUSTOMER, null, (Boolean) v);
			// Conditions always end up assigned: the supplied list cast to ContentDataList, or a
			// fresh empty list owned by this object.
			m_conditions = (v = source.remove(PROPERTY_CONDITIONS)) != null ?
				(ContentDataList<PriceRuleExpression>) checkProperty(PROPERTY_CONDITIONS, null, (DataList<PriceRuleExpression>) v) :
				new ContentDataList<>(this);
			if ((v = source.remove(PROPERTY_COUPONEXPIRATIONPERIOD)) != null) m_couponExpirationPeriod = checkProperty(PROPERTY_COUPONEXPIRATIONPERIOD, null, (Quantity<UnitOfTime>) v);
			// KPIs fall back to the platform default only when the key is missing; an explicit
			// value always wins.
			if ((v = source.remove(PROPERTY_COUPONPROMOTIONKPIS)) != null) {
				m_couponPromotionKPIs = checkProperty(PROPERTY_COUPONPROMOTIONKPIS, null, (CouponPromotionKPIs) v);
			} else {
				m_couponPromotionKPIs = (CouponPromotionKPIs) _getPlatformDefaultAndUpdateState(PROPERTY_COUPONPROMOTIONKPIS);
			}
			if ((v = source.remove(PROPERTY_COUPONPROMOTIONTYPE)) != null) m_couponPromotionType = checkProperty(PROPERTY_COUPONPROMOTIONTYPE, null, (CouponPromotionType) v);
			if ((v = source.remove(PROPERTY_COUPONTARGET)) != null) m_couponTarget = checkProperty(PROPERTY_COUPONTARGET, null, (CouponTarget) v);
			// Limitations follow the same rule as conditions, so both final list fields get a
			// value on this path.
			m_limitations = (v = source.remove(PROPERTY_LIMITATIONS)) != null ?
				(ContentDataList<PriceRuleExpression>) checkProperty(PROPERTY_LIMITATIONS, null, (DataList<PriceRuleExpression>) v) :
				new ContentDataList<>(this);
			if ((v = source.remove(PROPERTY_TIMECONSTRAINTS)) != null) m_timeConstraints = checkProperty(PROPERTY_TIMECONSTRAINTS, null, (TimeConstraints) v);
		}
	}

	/**
	 * Subclass instances pass the instanceof test and are compared on CouponPromotion's fields
	 * plus the superclass attributes.
	 */
	@Override
	public boolean strictEquals(Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof CouponPromotion)) return false;
		return attributesEquals((CouponPromotion)other, true);
	}

	/**
	 * Compares each coupon field via CompareHelper, stopping at the first mismatch, and only then
	 * asks Promotion to compare its own attributes; strict selects strict or loose comparison per
	 * field.
	 */
	protected boolean attributesEquals(CouponPromotion other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_allowAnonymousRedemption, other.m_allowAnonymousRedemption, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_allowMultipleUsagesPerCustomer, other.m_allowMultipleUsagesPerCustomer, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_conditions, other.m_conditions, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_couponExpirationPeriod, other.m_couponExpirationPeriod, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_couponPromotionKPIs, other.m_couponPromotionKPIs, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_couponPromotionType, other.m_couponPromotionType, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_couponTarget, other.m_couponTarget, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_limitations, other.m_limitations, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_timeConstraints, other.m_timeConstraints, strict)) return false;
		return super.attributesEquals(other, strict);
	}

	/**
	 * Each setter calls checkImmutable first, so a frozen object fails before any value is
	 * checked; checkAndSetChangedValue receives the old and new value and stores the result
	 * through the lambda.
	 */
	public void setAllowAnonymousRedemption(Boolean allowAnonymousRedemption) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ALLOWANONYMOUSREDEMPTION, m_allowAnonymousRedemption, allowAnonymousRedemption, 
			checkedValue -> m_allowAnonymousRedemption = checkedValue);
	}

	public Boolean getAllowAnonymousRedemption() {
		return m_allowAnonymousRedemption;
	}

	public void setAllowMultipleUsagesPerCustomer(Boolean allowMultipleUsagesPerCustomer) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ALLOWMULTIPLEUSAGESPERCUSTOMER, m_allowMultipleUsagesPerCustomer, allowMultipleUsagesPerCustomer, 
			checkedValue -> m_allowMultipleUsagesPerCustomer = checkedValue);
	}

	public Boolean getAllowMultipleUsagesPerCustomer() {
		return m_allowMultipleUsagesPerCustomer;
	}

	/**
	 * No setter exists for conditions; the final list is changed in place, or through
	 * getUpdatePriceRuleDataCommand on the backend.
	 */
	public DataList<PriceRuleExpression> getConditions() {
		return m_conditions;
	}

	public void setCouponExpirationPeriod(Quantity<UnitOfTime> couponExpirationPeriod) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COUPONEXPIRATIONPERIOD, m_couponExpirationPeriod, couponExpirationPeriod, 
			checkedValue -> m_couponExpirationPeriod = checkedValue);
	}

	public Quantity<UnitOfTime> getCouponExpirationPeriod() {
		return m_couponExpirationPeriod;
	}

	public void setCouponPromotionKPIs(CouponPromotionKPIs couponPromotionKPIs) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COUPONPROMOTIONKPIS, m_couponPromotionKPIs, couponPromotionKPIs, 
			checkedValue -> m_couponPromotionKPIs = checkedValue);
	}

	public CouponPromotionKPIs getCouponPromotionKPIs() {
		return m_couponPromotionKPIs;
	}

	public void setCouponPromotionType(CouponPromotionType couponPromotionType) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COUPONPROMOTIONTYPE, m_couponPromotionType, couponPromotionType, 
			checkedValue -> m_couponPromotionType = checkedValue);
	}

	public CouponPromotionType getCouponPromotionType() {
		return m_couponPromotionType;
	}

	public void setCouponTarget(CouponTarget couponTarget) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COUPONTARGET, m_couponTarget, couponTarget, 
			checkedValue -> m_couponTarget = checkedValue);
	}

	public CouponTarget getCouponTarget() {
		return m_couponTarget;
	}

	/**
	 * The limitations list is final as well, with getSetLimitationsCommand as its command-based
	 * route.
	 */
	public DataList<PriceRuleExpression> getLimitations() {
		return m_limitations;
	}

	public void setTimeConstraints(TimeConstraints timeConstraints) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TIMECONSTRAINTS, m_timeConstraints, timeConstraints, 
			checkedValue -> m_timeConstraints = checkedValue);
	}

	public TimeConstraints getTimeConstraints() {
		return m_timeConstraints;
	}

	/**
	 * Only the nested objects are registered or unregistered here (both lists, KPIs, target and
	 * time constraints); Booleans, the quantity and the enum are skipped, and Promotion handles
	 * its own fields afterwards.
	 */
	@Override
	protected void observingChanged(boolean registered) {
		checkForObserving(registered, PROPERTY_CONDITIONS, m_conditions);
		checkForObserving(registered, PROPERTY_COUPONPROMOTIONKPIS, m_couponPromotionKPIs);
		checkForObserving(registered, PROPERTY_COUPONTARGET, m_couponTarget);
		checkForObserving(registered, PROPERTY_LIMITATIONS, m_limitations);
		checkForObserving(registered, PROPERTY_TIMECONSTRAINTS, m_timeConstraints);
		super.observingChanged(registered);
	}

	/**
	 * The display info is produced by a named JSON transformation of this object and cast to
	 * DisplayInfo, so the transformation registered under that name must yield that type.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		Object mapper = JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.CouponPromotion##DisplayInfo", this, true, null);
		return (DisplayInfo) mapper;
	}

	/**
	 * Same mechanism as the display info, using the DisplayObject transformation name.
	 */
	@Override
	public DisplayObject _createDisplayObject() {
		Object mapper = JSONTransformator.transformWithName("com.n4.framework.metacompany.promotion.CouponPromotion##DisplayObject", this, true, null);
		return (DisplayObject) mapper;
	}

	/**
	 * Builds the CREATE command; the extra arguments travel in a map keyed by parameter name, and
	 * only the commands in s_allowedSecondaryCommands_create may be attached as secondaries.
	 */
	public PrimaryQueueCommand<CouponPromotion, Void> getCreateCommand(
    PriceRuleType priceRuleType, 
    Boolean showOldPrice) {
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("priceRuleType", priceRuleType);
		arguments.put("showOldPrice", showOldPrice);
		return new PrimaryQueueCommand<>(this, "n4.metacompany.promotion.commands.CreateCouponPromotionCommand", 
				PersistenceOperation.CREATE, "create", false, arguments, s_allowedSecondaryCommands_create);
	}

	/**
	 * Backend update of the coupon target, given as a reference and a reference list in the
	 * arguments map; it does not touch local fields.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateCouponPromotionCommand(
    DataList<PDORef<? extends PersistableDataObject>> couponTargetReferences, 
    PDORef<? extends PersistableDataObject> couponTargetRef) {
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("couponTargetReferences", couponTargetReferences);
		arguments.put("couponTargetRef", couponTargetRef);
		return new BatchableQueueableCommand<>(this, "n4.metacompany.promotion.commands.UpdateCouponPromotionCommand", 
				PersistenceOperation.OTHER, "updateCouponPromotion", true, arguments);
	}

	/**
	 * Queues the expiration-period change for the backend; setCouponExpirationPeriod is the local
	 * counterpart.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCouponExpirationPeriodCommand(
    Quantity<UnitOfTime> couponExpirationPeriod) {
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("couponExpirationPeriod", couponExpirationPeriod);
		return new BatchableQueueableCommand<>(this, "n4.metacompany.promotion.commands.SetCouponExpirationPeriodCommand", 
				PersistenceOperation.OTHER, "setCouponExpirationPeriod", true, arguments);
	}

	/**
	 * Bundles target, conditions, value target and value into one argument map, so all four reach
	 * the backend command together.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdatePriceRuleDataCommand(
    CouponTarget couponTarget, 
    DataList<PriceRuleExpression> conditions, 
    PriceRuleTarget valueTarget, 
    PriceRuleValue value) {
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("couponTarget", couponTarget);
		arguments.put("conditions", conditions);
		arguments.put("valueTarget", valueTarget);
		arguments.put("value", value);
		return new BatchableQueueableCommand<>(this, "n4.metacompany.promotion.commands.UpdateCouponPriceRuleDataCommand", 
				PersistenceOperation.OTHER, "updatePriceRuleData", true, arguments);
	}

	/**
	 * Unlike the other setter commands, this one also attaches an apply parameter that carries the
	 * new limitations list alongside the arguments map.
	 */
	public BatchableQueueableCommand<Void, Void> getSetLimitationsCommand(
    DataList<PriceRuleExpression> limitations) {
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("limitations", limitations);
		BatchableQueueableCommand<Void, Void> result = 
			new BatchableQueueableCommand<>(this, "n4.metacompany.promotion.commands.SetCouponLimitationsCommand", 
				PersistenceOperation.OTHER, "setLimitations", true, arguments);
		result.setApplyCommandParameters(new ApplyCommandParameter[] { 
			new ApplyCommandParameter(
				128,
				null,
				limitations) });
		return result;
	}

	public BatchableQueueableCommand<Void, Void> getSetTimeConstraintsCommand(
    TimeConstraints timeConstraints) {
		Map<String, Object> arguments = new HashMap<>();
		arguments.put("timeConstraints", timeConstraints);
		return new BatchableQueueableCommand<>(this, "n4.metacompany.promotion.commands.SetCouponTimeConstraintsCommand", 
				PersistenceOperation.OTHER, "setTimeConstraints", true, arguments);
	}

	/**
	 * Both reference getters create a CouponPromotionDORef; the second only narrows the return
	 * type.
	 */
	@Override
	public PDORef<CouponPromotion> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(CouponPromotionDORef.class, copyDisplayInfo);
	}

	public CouponPromotionDORef getCouponPromotionDOReference(boolean copyDisplayInfo) {
		return (CouponPromotionDORef) _getDOReference(CouponPromotionDORef.class, copyDisplayInfo);
	}

	/**
	 * The target URI combines the organization space, the space organization, the type short name
	 * and this object's ID.
	 */
	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "promotion_couponpromotion", getID());
	}

	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/promotion_couponpromotion";
	}

	/**
	 * Loads within the current organization context, because the URI comes from getN4URI.
	 */
	public static Promise<CouponPromotion, ?> loadByID(String id) {
		return _loadByID(getN4URI(), id);
	}

	/**
	 * Null scalar fields are omitted, but conditions and limitations are always written. Each
	 * field is read once into a local before the null check, and the coupon fields come before
	 * Promotion's.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {
		Boolean allowAnonymousRedemption = m_allowAnonymousRedemption;
		if (allowAnonymousRedemption != null) ser.serializeValue(PROPERTY_ALLOWANONYMOUSREDEMPTION, allowAnonymousRedemption);
		Boolean allowMultipleUsagesPerCustomer = m_allowMultipleUsagesPerCustomer;
		if (allowMultipleUsagesPerCustomer != null) ser.serializeValue(PROPERTY_ALLOWMULTIPLEUSAGESPERCUSTOMER, allowMultipleUsagesPerCustomer);
		ser.serializeValue(PROPERTY_CONDITIONS, m_conditions);
		Quantity<UnitOfTime> couponExpirationPeriod = m_couponExpirationPeriod;
		if (couponExpirationPeriod != null) ser.serializeValue(PROPERTY_COUPONEXPIRATIONPERIOD, couponExpirationPeriod);
		CouponPromotionKPIs couponPromotionKPIs = m_couponPromotionKPIs;
		if (couponPromotionKPIs != null) ser.serializeValue(PROPERTY_COUPONPROMOTIONKPIS, couponPromotionKPIs);
		CouponPromotionType couponPromotionType = m_couponPromotionType;
		if (couponPromotionType != null) ser.serializeValue(PROPERTY_COUPONPROMOTIONTYPE, couponPromotionType);
		CouponTarget couponTarget = m_couponTarget;
		if (couponTarget != null) ser.serializeValue(PROPERTY_COUPONTARGET, couponTarget);
		ser.serializeValue(PROPERTY_LIMITATIONS, m_limitations);
		TimeConstraints timeConstraints = m_timeConstraints;
		if (timeConstraints != null) ser.serializeValue(PROPERTY_TIMECONSTRAINTS, timeConstraints);
		super.serializeToNFON(ser);
	}

	@Override
	public void toNFON(NFONSerializerAPI ser) throws IOException {
		ser.serializeValue("@type", "n4.metacompany.promotion.CouponPromotion");
		serializeToNFON(ser);
	}

	/**
	 * Static table that links property paths to backend commands: externalID and landingPageData
	 * are single VALUE commands, identityImages has add and remove commands, and references has
	 * update, add and remove commands. The references removal uses REFPATH while the others use
	 * PATH, and adding identity images allows document create and upload as secondaries.
	 */
	private static Mapping getClassCommandMappings() {
		return new Mapping(
			new MappingEntry[] {
				new MappingEntry( // property externalID
					"externalID",
					new MappingCommandEntry[] {
						new MappingCommandEntry(
							MappingCommandType.VALUE,
							new MappingCommandDefinition[] {
								new MappingCommandDefinition(
									"n4.metacompany.promotion.commands.SetPromotionExternalIDCommand",
									new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH, "externalID") },
									MappingCommandHint.COUPONPROMOTION_SETEXTERNALID,
									PersistenceOperation.OTHER,
									true,
									false,
									"setExternalID",
									false,
									null,
									null) },
							null,
							null) }),
				new MappingEntry( // property identityImages
					"identityImages",
					new MappingCommandEntry[] {
						new MappingCommandEntry(
							MappingCommandType.COLLECTION,
							null,
							new MappingCommandDefinition[] {
								new MappingCommandDefinition(
									"n4.metacompany.common.commands.AddIdentityImagesCommand",
									new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH, "identityImages") },
									MappingCommandHint.COUPONPROMOTION_ADDIDENTITYIMAGES,
									PersistenceOperation.OTHER,
									true,
									false,
									"addIdentityImages",
									true,
									null,
									new String[] {
										"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
										"n4.metacompany.documents.commands.UploadDocumentCommand#upload" }) },
							new MappingCommandDefinition[] {
								new MappingCommandDefinition(
									"n4.metacompany.common.commands.RemoveIdentityImagesCommand",
									new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH, "identityImages") },
									MappingCommandHint.COUPONPROMOTION_REMOVEIDENTITYIMAGES,
									PersistenceOperation.OTHER,
									true,
									false,
									"removeIdentityImages",
									true,
									null,
									null) }) }),
				new MappingEntry( // property landingPageData
					"landingPageData",
					new MappingCommandEntry[] {
						new MappingCommandEntry(
							MappingCommandType.VALUE,
							new MappingCommandDefinition[] {
								new MappingCommandDefinition(
									"n4.metacompany.promotion.commands.UpdatePromotionLandingPageDataCommand",
									new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH, "landingPageData") },
									MappingCommandHint.COUPONPROMOTION_UPDATELANDINGPAGEDATA,
									PersistenceOperation.OTHER,
									true,
									false,
									"updateLandingPageData",
									false,
									null,
									null) },
							null,
							null) }),
				new MappingEntry( // property references
					"references",
					new MappingCommandEntry[] {
						new MappingCommandEntry(
							MappingCommandType.COLLECTION,
							new MappingCommandDefinition[] {
								new MappingCommandDefinition(
									"n4.metacompany.common.commands.UpdateReferenceCommand",
									new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH, "reference") },
									MappingCommandHint.COUPONPROMOTION_UPDATEREFERENCE,
									PersistenceOperation.OTHER,
									true,
									false,
									"updateReference",
									false,
									null,
									null) },
							new MappingCommandDefinition[] {
								new MappingCommandDefinition(
									"n4.metacompany.common.commands.AddReferencesCommand",
									new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
										MappingCommandParameterType.PATH, "references") },
									MappingCommandHint.COUPONPROMOTION_ADDREFERENCES,
									PersistenceOperation.OTHER,
									true,
									false,
									"addReferences",
									true,
									null,
									null) },
							new MappingCommandDefinition[] {
								new MappingCommandDefinition(
									"n4.metacompany.common.commands.RemoveReferencesCommand",
									new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
										MappingCommandParameterType.REFPATH, "references") },
									MappingCommandHint.COUPONPROMOTION_REMOVEREFERENCES,
									PersistenceOperation.OTHER,
									true,
									false,
									"removeReferences",
									true,
									null,
									null) }) }) });
	}

	/**
	 * Must match the type segment used by getTargetURI and getN4URI.
	 */
	@Override
	protected String getTypeShortName() {
		return "promotion_couponpromotion";
	}

	/**
	 * Final list fields, assigned exactly once in each constructor and never replaced later.
	 */
	@NFON_READ
	private final ContentDataList<PriceRuleExpression> m_conditions;

	@NFON_READ
	private final ContentDataList<PriceRuleExpression> m_limitations;

	/**
	 * Nullable Boolean flags: null means unset and is left out of NFON output.
	 */
	@NFON_READ
	private Boolean m_allowAnonymousRedemption;

	@NFON_READ
	private Boolean m_allowMultipleUsagesPerCustomer;

	@NFON_READ
	private Quantity<UnitOfTime> m_couponExpirationPeriod;

	/**
	 * Set from the platform default unless a value is supplied through the map or the copy
	 * constructor.
	 */
	@NFON_READ
	private CouponPromotionKPIs m_couponPromotionKPIs;

	@NFON_READ
	private CouponPromotionType m_couponPromotionType;

	@NFON_READ
	private CouponTarget m_couponTarget;

	@NFON_READ
	private TimeConstraints m_timeConstraints;
}
