/*
 * Profile data object holding one business-type category reference and four unordered sets of
 * category references: demographics, necessities, service methods and services offered. Every
 * constructor gives each final set a value, an empty set where no input exists; only the business
 * type may remain null. The business type changes through setBusinessType, while the sets are
 * changed in place through their getters or via the add, remove and move factories. Those
 * factories only build BatchableQueueableCommand objects for the caller to run. Equality,
 * observation and NFON serialization each visit the same properties before deferring to
 * IdentifiableDataObject.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * <h1>BusinessFeatures</h1>
 */
public class BusinessFeatures extends IdentifiableDataObject implements SupportsNFON {

	/**
	 * These keys are shared by the map constructor, checkProperty, change handling, observation
	 * and NFON output, so renaming one changes the key both read from property maps and written to
	 * serialized data.
	 */
	protected static final String PROPERTY_BUSINESSTYPE = "businessType";
	protected static final String PROPERTY_DEMOGRAPHICS = "demographics";
	protected static final String PROPERTY_NECESSITIES = "necessities";
	protected static final String PROPERTY_SERVICEMETHODS = "serviceMethods";
	protected static final String PROPERTY_SERVICESOFFERED = "servicesOffered";

	/** Serial Version UID */
	private static final long serialVersionUID = 201812041227121963L;

	//######################
	//###   Properties   ###
	//######################

	/** Holds the businessType. */
	@NFON_READ
	private PDORef<GlobalCategory> m_businessType;

	/** Holds the demographics without order. */
	@NFON_READ
    private final DataSet<PDORef<GlobalCategory>> m_demographics;

	/** Holds the necessities without order. */
	@NFON_READ
    private final DataSet<PDORef<GlobalCategory>> m_necessities;

	/** Holds the serviceMethods without order. */
	@NFON_READ
    private final DataSet<PDORef<GlobalCategory>> m_serviceMethods;

	/** Holds the servicesOffered without order. */
	@NFON_READ
    private final DataSet<PDORef<GlobalCategory>> m_servicesOffered;

	/**
	 * The business type stays null and each set starts empty; _setupPropertyDefaults has an empty
	 * body, so calling it before creating the sets has no effect on them.
	 */
	public BusinessFeatures() {
		super();

		_setupPropertyDefaults();

		m_demographics = new DataSet<PDORef<GlobalCategory>>();
		m_necessities = new DataSet<PDORef<GlobalCategory>>();
		m_serviceMethods = new DataSet<PDORef<GlobalCategory>>();
		m_servicesOffered = new DataSet<PDORef<GlobalCategory>>();
	}

	/**
	 * Each set argument is copied into a new set with addAll, so later changes to the caller's
	 * sets do not reach this object; the element references themselves are shared.
	 */
	public BusinessFeatures(PDORef<GlobalCategory> businessType, DataSet<PDORef<GlobalCategory>> demographics, DataSet<PDORef<GlobalCategory>> necessities, DataSet<PDORef<GlobalCategory>> serviceMethods, DataSet<PDORef<GlobalCategory>> servicesOffered) {
		super();

		_setupPropertyDefaults();

		m_demographics = new DataSet<PDORef<GlobalCategory>>();
		m_necessities = new DataSet<PDORef<GlobalCategory>>();
		m_serviceMethods = new DataSet<PDORef<GlobalCategory>>();
		m_servicesOffered = new DataSet<PDORef<GlobalCategory>>();

		// checkProperty gets the current value, still null at this point, together with the new
		// one; a null argument leaves the business type null.
		if (businessType != null)
			m_businessType = checkProperty(PROPERTY_BUSINESSTYPE, m_businessType, businessType);

		// A null set argument leaves that property as an empty set rather than null.
		if (demographics != null)
			m_demographics.addAll(demographics);

		if (necessities != null)
			m_necessities.addAll(necessities);

		if (serviceMethods != null)
			m_serviceMethods.addAll(serviceMethods);

		if (servicesOffered != null)
			m_servicesOffered.addAll(servicesOffered);
	}

	/**
	 * Behaves like the full constructor with all four set arguments null: every set starts empty.
	 */
	public BusinessFeatures(PDORef<GlobalCategory> businessType) {
		super();

		_setupPropertyDefaults();

		m_demographics = new DataSet<PDORef<GlobalCategory>>();
		m_necessities = new DataSet<PDORef<GlobalCategory>>();
		m_serviceMethods = new DataSet<PDORef<GlobalCategory>>();
		m_servicesOffered = new DataSet<PDORef<GlobalCategory>>();

		if (businessType != null)
			m_businessType = checkProperty(PROPERTY_BUSINESSTYPE, m_businessType, businessType);
	}

	/**
	 * Reached through _createClone. The business type reference is shared with the original, not
	 * cloned. Each set, by contrast, is copied with N4Object.cloneCopy at the same level and
	 * passed to checkProperty with a null old value. The level is forwarded both to the superclass
	 * and to every cloneCopy call.
	 */
	protected BusinessFeatures(BusinessFeatures original, int level) {
		super(original, level);

		// Get original values
		m_businessType = original.m_businessType;

		// Create property or get singleton
		m_demographics = checkProperty(PROPERTY_DEMOGRAPHICS, null,
            N4Object.cloneCopy(original.m_demographics, level));

		// Create property or get singleton
		m_necessities = checkProperty(PROPERTY_NECESSITIES, null,
            N4Object.cloneCopy(original.m_necessities, level));

		// Create property or get singleton
		m_serviceMethods = checkProperty(PROPERTY_SERVICEMETHODS, null,
            N4Object.cloneCopy(original.m_serviceMethods, level));

		// Create property or get singleton
		m_servicesOffered = checkProperty(PROPERTY_SERVICESOFFERED, null,
            N4Object.cloneCopy(original.m_servicesOffered, level));
	}

	@Override
	protected N4Object _createClone(int level) {
		// Returning this concrete class means a clone made through the framework is again a
		// BusinessFeatures.
		return new BusinessFeatures(this, level);
	}

	/**
	 * super(properties) runs first and sees the complete map. Each known key is then taken out
	 * with remove, so the caller's map loses those entries. A missing key and a null value are
	 * treated alike: the business type stays null, and a set property gets a new empty set.
	 */
	public BusinessFeatures(Map<String, Object> properties) {
		super(properties);

		// Init defaults if no properties were given
		if (properties.isEmpty()) {
			// With an empty map the result matches the default constructor, and the early return
			// skips every key lookup below.
			_setupPropertyDefaults();

			m_demographics = new DataSet<PDORef<GlobalCategory>>();
			m_necessities = new DataSet<PDORef<GlobalCategory>>();
			m_serviceMethods = new DataSet<PDORef<GlobalCategory>>();
			m_servicesOffered = new DataSet<PDORef<GlobalCategory>>();

			return;
		}

		// PDORef
		Object businessType = properties.remove(PROPERTY_BUSINESSTYPE);

		if (businessType != null) {
			// The map value is used as a PDORef<GlobalCategory> without further checks, so callers
			// must store that type under businessType.
			m_businessType = checkProperty(PROPERTY_BUSINESSTYPE, null, (PDORef<GlobalCategory>) businessType);
		}

		// DataSet
		Object demographics = properties.remove(PROPERTY_DEMOGRAPHICS);

		if (demographics != null) {
			// Unlike the argument constructor, the map's set is passed to checkProperty as given
			// instead of being copied with addAll.
			m_demographics = checkProperty(PROPERTY_DEMOGRAPHICS, null, (DataSet<PDORef<GlobalCategory>>) demographics);
		} else {

		// Each branch assigns the final field exactly once, as Java requires for a final field;
		// dropping an else branch would not compile.
		m_demographics = new DataSet<PDORef<GlobalCategory>>();

		}

		// DataSet
		Object necessities = properties.remove(PROPERTY_NECESSITIES);

		if (necessities != null) {
			m_necessities = checkProperty(PROPERTY_NECESSITIES, null, (DataSet<PDORef<GlobalCategory>>) necessities);
		} else {

		m_necessities = new DataSet<PDORef<GlobalCategory>>();

		}

		// DataSet
		Object serviceMethods = properties.remove(PROPERTY_SERVICEMETHODS);

		if (serviceMethods != null) {
			m_serviceMethods = checkProperty(PROPERTY_SERVICEMETHODS, null, (DataSet<PDORef<GlobalCategory>>) serviceMethods);
		} else {

		m_serviceMethods = new DataSet<PDORef<GlobalCategory>>();

		}

		// DataSet
		Object servicesOffered = properties.remove(PROPERTY_SERVICESOFFERED);

		if (servicesOffered != null) {
			m_servicesOffered = checkProperty(PROPERTY_SERVICESOFFERED, null, (DataSet<PDORef<GlobalCategory>>) servicesOffered);
		} else {

		m_servicesOffered = new DataSet<PDORef<GlobalCategory>>();

		}
	}

	//##################################
	//###   Standard Behaviours      ###
	//##################################

	@Override
	public boolean strictEquals(Object otherObj) {

		// Identity check before any property comparison.
		if (this == otherObj)
			return true;

		// instanceof rejects null and accepts subclasses of BusinessFeatures.
		if ((otherObj == null) || !(otherObj instanceof BusinessFeatures))
			return false;

		BusinessFeatures other = (BusinessFeatures) otherObj;

		// Strict comparison of the five local properties plus the superclass attributes.
		return attributesEquals(other, true);
	}

	protected boolean attributesEquals(BusinessFeatures other, boolean strict) {

		// Properties are compared in declaration order, returning false at the first mismatch. The
		// strict flag is handed to CompareHelper, so one method serves both strict and loose
		// comparison.
		if (!CompareHelper.strictOrLooseEquals(m_businessType, other.m_businessType,
				strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_demographics, other.m_demographics,
				strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_necessities, other.m_necessities,
				strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_serviceMethods, other.m_serviceMethods,
				strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_servicesOffered, other.m_servicesOffered,
				strict))
			return false;

		// Superclass attributes are compared last, only once all five local properties have
		// matched.
		return super.attributesEquals(other, strict);
	}

	//#############################
	//###   Property Changing   ###
	//#############################

	public void setBusinessType(PDORef<GlobalCategory> value) {

		// Runs before checkAndSetChangedValue, so if it throws, the field and any change handling
		// are left untouched.
		checkImmutable();

		// The field is assigned only inside the lambda passed here, so whether and when it changes
		// is decided by checkAndSetChangedValue; there is no direct assignment in this method.
		checkAndSetChangedValue(PROPERTY_BUSINESSTYPE, m_businessType, value,
			(PDORef<GlobalCategory> newValue) -> {
				m_businessType = newValue;
			}
		);
	}

	//###########################
	//###   Property Access   ###
	//###########################

	public PDORef<GlobalCategory> getBusinessType() {
		// Returns the stored reference, which is null when no business type was ever given.
		return m_businessType;
	}

	/**
	 * Returns the live set, not a copy, so callers change this object's property in place; the
	 * other set getters below behave the same way.
	 */
	public DataSet<PDORef<GlobalCategory>> getDemographics() {
		return m_demographics;
	}

	public DataSet<PDORef<GlobalCategory>> getNecessities() {
		return m_necessities;
	}

	public DataSet<PDORef<GlobalCategory>> getServiceMethods() {
		return m_serviceMethods;
	}

	public DataSet<PDORef<GlobalCategory>> getServicesOffered() {
		return m_servicesOffered;
	}

	//##################################
	//###      Change Behavior       ###
	//##################################

	@Override
	protected void observingChanged(boolean observe) {

		// Each of the four sets is passed with its key, so observation is switched on or off for
		// it together with this object. The business type is not passed here.
		checkForObserving(observe, PROPERTY_DEMOGRAPHICS, m_demographics);

		checkForObserving(observe, PROPERTY_NECESSITIES, m_necessities);

		checkForObserving(observe, PROPERTY_SERVICEMETHODS, m_serviceMethods);

		checkForObserving(observe, PROPERTY_SERVICESOFFERED, m_servicesOffered);

		// Superclass handling runs after the local sets.
		super.observingChanged(observe);
	}

	//#############################
	//###   Display Creation    ###
	//#############################

	@Override
	protected DisplayInfo _createDisplayInfo() {

		// Display info comes from the JSONTransformator transformation registered under this class
		// name with the ##DisplayInfo suffix, then cast to DisplayInfo.
		return (DisplayInfo) JSONTransformator
				.transformWithName(
						"com.n4.framework.metacompany.organizationprofiles.BusinessFeatures##DisplayInfo",
						this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {

		// Same call as _createDisplayInfo, but using the ##DisplayObject name and a cast to
		// DisplayObject.
		return (DisplayObject) JSONTransformator
				.transformWithName(
						"com.n4.framework.metacompany.organizationprofiles.BusinessFeatures##DisplayObject",
						this, true, null);
	}

	//######################
	//###   Commands   ###
	//######################

	/**
	 * Add previously selected Necessities to BusinessFeatures.
	 * @param selectedObjectRefs Object References to be added to the property.
	 * @return Returns a new command to add selected Necessities to BusinessFeatures.
	 */
	public BatchableQueueableCommand<Void,Void> getAddNecessitiesCommand(final DataList<PositionedItems<PDORef<GlobalCategory>>> selectedObjectRefs) {

		// The selected references are stored in params under the property name necessities; the
		// same list is also wrapped in the ApplyCommandParameter below.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("necessities", selectedObjectRefs);
		// The command targets this object and names its implementation class and command name as
		// string literals, so renaming those classes means editing these strings.
		BatchableQueueableCommand<Void,Void> command = new
			BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.organizationprofiles.commands.AddBusinessFeaturesNecessitiesCommand",
				PersistenceOperation.OTHER, "addBusinessFeaturesNecessities", true,
				params);

		// The same list object is reused rather than copied, so changing selectedObjectRefs after
		// this call changes what the command carries.
		ApplyCommandParameter[] aps = new ApplyCommandParameter[] {
		    	new ApplyCommandParameter(128,
	    			null, selectedObjectRefs)
		    };

		command.setApplyCommandParameters(aps);

		// Nothing executes here; the caller decides when to run or queue the returned command.
		return command;
	}

	/**
	 * Remove previously selected Necessities from BusinessFeatures.
	 * @param selectionIds Grid ids.
	 * @return Returns a new command to remove selected Necessities from BusinessFeatures.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveNecessitiesCommand(final DataList<String> selectionIds) {

		Map<String,Object> params = new HashMap<String,Object>();
		// Remove commands carry grid ids under the key ids instead of object references.
		params.put("ids", selectionIds);
		BatchableQueueableCommand<Void,Void> command = new
			BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.organizationprofiles.commands.RemoveBusinessFeaturesNecessitiesCommand",
				PersistenceOperation.OTHER, "removeBusinessFeaturesNecessities", true,
				params);

		// The ids list is wrapped as given, so both params and the apply parameter point at one
		// list.
		ApplyCommandParameter[] aps = new ApplyCommandParameter[] {
	    		new ApplyCommandParameter(128,
	    			null, selectionIds)
	    	};

	    command.setApplyCommandParameters(aps);

		return command;
	}

	/**
	 * Move previously selected Necessities from BusinessFeatures.
	 * @param positions Grid positions.
	 * @return Returns a new command to move selected Necessities in BusinessFeatures.
	 */
	public BatchableQueueableCommand<Void,Void> getMoveNecessitiesCommand(final DataList<PositionedItems<String>> positions) {

		Map<String,Object> params = new HashMap<String,Object>();
		// Move commands carry positioned ids under the key positions.
		params.put("positions", positions);
		BatchableQueueableCommand<Void,Void> command = new
			BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.organizationprofiles.commands.MoveBusinessFeaturesNecessitiesCommand",
				PersistenceOperation.OTHER, "moveBusinessFeaturesNecessities", true,
				params);

		// As with add and remove, the positions list is shared between params and the apply
		// parameter.
		ApplyCommandParameter[] aps = new ApplyCommandParameter[] {
				new ApplyCommandParameter(128,
					null, positions)
			};

	    command.setApplyCommandParameters(aps);

		return command;
	}

	/**
	 * Add previously selected Demographics to BusinessFeatures.
	 * @param selectedObjectRefs Object References to be added to the property.
	 * @return Returns a new command to add selected Demographics to BusinessFeatures.
	 */
	public BatchableQueueableCommand<Void,Void> getAddDemographicsCommand(final DataList<PositionedItems<PDORef<GlobalCategory>>> selectedObjectRefs) {

		Map<String,Object> params = new HashMap<String,Object>();
		// Same shape as getAddNecessitiesCommand; only the params key, command class and command
		// name differ.
		params.put("demographics", selectedObjectRefs);
		BatchableQueueableCommand<Void,Void> command = new
			BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.organizationprofiles.commands.AddBusinessFeaturesDemographicsCommand",
				PersistenceOperation.OTHER, "addBusinessFeaturesDemographics", true,
				params);

		ApplyCommandParameter[] aps = new ApplyCommandParameter[] {
		    	new ApplyCommandParameter(128,
	    			null, selectedObjectRefs)
		    };

		command.setApplyCommandParameters(aps);

		return command;
	}

	/**
	 * Remove previously selected Demographics from BusinessFeatures.
	 * @param selectionIds Grid ids.
	 * @return Returns a new command to remove selected Demographics from BusinessFeatures.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveDemographicsCommand(final DataList<String> selectionIds) {

		Map<String,Object> params = new HashMap<String,Object>();
		// Uses the ids key, as every remove factory here does.
		params.put("ids", selectionIds);
		BatchableQueueableCommand<Void,Void> command = new
			BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.organizationprofiles.commands.RemoveBusinessFeaturesDemographicsCommand",
				PersistenceOperation.OTHER, "removeBusinessFeaturesDemographics", true,
				params);

		ApplyCommandParameter[] aps = new ApplyCommandParameter[] {
	    		new ApplyCommandParameter(128,
	    			null, selectionIds)
	    	};

	    command.setApplyCommandParameters(aps);

		return command;
	}

	/**
	 * Move previously selected Demographics from BusinessFeatures.
	 * @param positions Grid positions.
	 * @return Returns a new command to move selected Demographics in BusinessFeatures.
	 */
	public BatchableQueueableCommand<Void,Void> getMoveDemographicsCommand(final DataList<PositionedItems<String>> positions) {

		Map<String,Object> params = new HashMap<String,Object>();
		// Uses the positions key, as every move factory here does.
		params.put("positions", positions);
		BatchableQueueableCommand<Void,Void> command = new
			BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.organizationprofiles.commands.MoveBusinessFeaturesDemographicsCommand",
				PersistenceOperation.OTHER, "moveBusinessFeaturesDemographics", true,
				params);

		ApplyCommandParameter[] aps = new ApplyCommandParameter[] {
				new ApplyCommandParameter(128,
					null, positions)
			};

	    command.setApplyCommandParameters(aps);

		return command;
	}

	/**
	 * Add previously selected ServicesOffered to BusinessFeatures.
	 * @param selectedObjectRefs Object References to be added to the property.
	 * @return Returns a new command to add selected ServicesOffered to BusinessFeatures.
	 */
	public BatchableQueueableCommand<Void,Void> getAddServicesOfferedCommand(final DataList<PositionedItems<PDORef<GlobalCategory>>> selectedObjectRefs) {

		Map<String,Object> params = new HashMap<String,Object>();
		// The params key matches the property name servicesOffered, mirroring the other add
		// factories.
		params.put("servicesOffered", selectedObjectRefs);
		BatchableQueueableCommand<Void,Void> command = new
			BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.organizationprofiles.commands.AddBusinessFeaturesServicesOfferedCommand",
				PersistenceOperation.OTHER, "addBusinessFeaturesServicesOffered", true,
				params);

		ApplyCommandParameter[] aps = new ApplyCommandParameter[] {
		    	new ApplyCommandParameter(128,
	    			null, selectedObjectRefs)
		    };

		command.setApplyCommandParameters(aps);

		return command;
	}

	/**
	 * Remove previously selected ServicesOffered from BusinessFeatures.
	 * @param selectionIds Grid ids.
	 * @return Returns a new command to remove selected ServicesOffered from BusinessFeatures.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveServicesOfferedCommand(final DataList<String> selectionIds) {

		Map<String,Object> params = new HashMap<String,Object>();
		// Uses the ids key, as the other remove factories do.
		params.put("ids", selectionIds);
		BatchableQueueableCommand<Void,Void> command = new
			BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.organizationprofiles.commands.RemoveBusinessFeaturesServicesOfferedCommand",
				PersistenceOperation.OTHER, "removeBusinessFeaturesServicesOffered", true,
				params);

		ApplyCommandParameter[] aps = new ApplyCommandParameter[] {
	    		new ApplyCommandParameter(128,
	    			null, selectionIds)
	    	};

	    command.setApplyCommandParameters(aps);

		return command;
	}

	/**
	 * Move previously selected ServicesOffered from BusinessFeatures.
	 * @param positions Grid positions.
	 * @return Returns a new command to move selected ServicesOffered in BusinessFeatures.
	 */
	public BatchableQueueableCommand<Void,Void> getMoveServicesOfferedCommand(final DataList<PositionedItems<String>> positions) {

		Map<String,Object> params = new HashMap<String,Object>();
		// Uses the positions key, as the other move factories do.
		params.put("positions", positions);
		BatchableQueueableCommand<Void,Void> command = new
			BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.organizationprofiles.commands.MoveBusinessFeaturesServicesOfferedCommand",
				PersistenceOperation.OTHER, "moveBusinessFeaturesServicesOffered", true,
				params);

		ApplyCommandParameter[] aps = new ApplyCommandParameter[] {
				new ApplyCommandParameter(128,
					null, positions)
			};

	    command.setApplyCommandParameters(aps);

		return command;
	}

	/**
	 * Add previously selected ServiceMethods to BusinessFeatures.
	 * @param selectedObjectRefs Object References to be added to the property.
	 * @return Returns a new command to add selected ServiceMethods to BusinessFeatures.
	 */
	public BatchableQueueableCommand<Void,Void> getAddServiceMethodsCommand(final DataList<PositionedItems<PDORef<GlobalCategory>>> selectedObjectRefs) {

		Map<String,Object> params = new HashMap<String,Object>();
		// The params key matches the property name serviceMethods.
		params.put("serviceMethods", selectedObjectRefs);
		BatchableQueueableCommand<Void,Void> command = new
			BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.organizationprofiles.commands.AddBusinessFeaturesServiceMethodsCommand",
				PersistenceOperation.OTHER, "addBusinessFeaturesServiceMethods", true,
				params);

		ApplyCommandParameter[] aps = new ApplyCommandParameter[] {
		    	new ApplyCommandParameter(128,
	    			null, selectedObjectRefs)
		    };

		command.setApplyCommandParameters(aps);

		return command;
	}

	/**
	 * Remove previously selected ServiceMethods from BusinessFeatures.
	 * @param selectionIds Grid ids.
	 * @return Returns a new command to remove selected ServiceMethods from BusinessFeatures.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveServiceMethodsCommand(final DataList<String> selectionIds) {

		Map<String,Object> params = new HashMap<String,Object>();
		// Uses the ids key, as the other remove factories do.
		params.put("ids", selectionIds);
		BatchableQueueableCommand<Void,Void> command = new
			BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.organizationprofiles.commands.RemoveBusinessFeaturesServiceMethodsCommand",
				PersistenceOperation.OTHER, "removeBusinessFeaturesServiceMethods", true,
				params);

		ApplyCommandParameter[] aps = new ApplyCommandParameter[] {
	    		new ApplyCommandParameter(128,
	    			null, selectionIds)
	    	};

	    command.setApplyCommandParameters(aps);

		return command;
	}

	/**
	 * Move previously selected ServiceMethods from BusinessFeatures.
	 * @param positions Grid positions.
	 * @return Returns a new command to move selected ServiceMethods in BusinessFeatures.
	 */
	public BatchableQueueableCommand<Void,Void> getMoveServiceMethodsCommand(final DataList<PositionedItems<String>> positions) {

		Map<String,Object> params = new HashMap<String,Object>();
		// Uses the positions key, as the other move factories do.
		params.put("positions", positions);
		BatchableQueueableCommand<Void,Void> command = new
			BatchableQueueableCommand<Void,Void>(this,
				"n4.metacompany.organizationprofiles.commands.MoveBusinessFeaturesServiceMethodsCommand",
				PersistenceOperation.OTHER, "moveBusinessFeaturesServiceMethods", true,
				params);

		ApplyCommandParameter[] aps = new ApplyCommandParameter[] {
				new ApplyCommandParameter(128,
					null, positions)
			};

	    command.setApplyCommandParameters(aps);

		return command;
	}

	//###########################
	//###   Serialization     ###
	//###########################

	@Override
	public IDORef<? extends PersistableDataObject, BusinessFeatures> getDOReference(boolean reduced) {
		// The reference class passed here decides which reference type is built; reduced is
		// forwarded unchanged.
		return _getDOReference(BusinessFeaturesDORef.class, reduced);
	}

	public BusinessFeaturesDORef getBusinessFeaturesDOReference(boolean reduced) {
		// Cast to the concrete reference class so callers get a BusinessFeaturesDORef without a
		// wildcard type.
		return (BusinessFeaturesDORef) _getDOReference(BusinessFeaturesDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {

		// A null business type is left out of the output rather than written as null. Reading back
		// through the map constructor still yields null, since a missing key is handled the same
		// way.
		if (m_businessType != null)
			serializer.serializeValue(PROPERTY_BUSINESSTYPE, m_businessType);

		// The sets are written even when empty, so every serialized object carries all four set
		// keys.
		serializer.serializeValue(PROPERTY_DEMOGRAPHICS, m_demographics);

		serializer.serializeValue(PROPERTY_NECESSITIES, m_necessities);

		serializer.serializeValue(PROPERTY_SERVICEMETHODS, m_serviceMethods);

		serializer.serializeValue(PROPERTY_SERVICESOFFERED, m_servicesOffered);

		// Superclass properties are written after the local ones.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {

		// The @type entry is written before any property, so the type name leads the serialized
		// object.
		serializer.serializeValue("@type", "n4.metacompany.organizationprofiles.BusinessFeatures");
		serializeToNFON(serializer);
	}

	//#############################
	//###   Property Creation   ###
	//#############################

	private final void _setupPropertyDefaults() {
	}

	@Override
	protected String getTypeShortName() {

		return "organizationprofiles_businessfeature";
	}
}
