package com.n4.framework.metacompany.regions;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A region defined by a set of zipcodes belonging to the given country.
 * 
 */
public class ZipCodeRegion extends AbstractRegion implements SupportsNFON {

    private static final long serialVersionUID = 202007071640290733L;

    protected static final String PROPERTY_COUNTRY = "country";
    protected static final String PROPERTY_ZIPCODES = "zipcodes";

    /**
     * Never null: every constructor assigns a list, which is empty when nothing is given.
     * serializeToNFON and observingChanged use it without a null check.
     */
    @NFON_READ
    private final DataList<String> m_zipcodes;

    /**
     * May stay null. serializeToNFON then leaves the country out.
     */
    @NFON_READ
    private Country m_country;

    /**
     * Normal constructor for newly created objects.<br>
     * Initializes all propeties that are either not optional mandatory or to use their
     * default value.
     */
    public ZipCodeRegion() {

	// setup property defaults
	_setupPropertyDefaults();

	// initialize mandatory data lists
	m_zipcodes = new DataList<String>();
    }

    /**
     * Constructor for newly created objects with parameters where it makes sense to
     * have them in constructor.<br>
     * Does NOT initialize all properties to their default value: the attributes with
     * either a non-null explicitly passed value or able to use use their default
     * value and required non-null are initialized, the other mandatory attributes
     * (and so those with their default value being null) are NOT initialized. if the
     * remaining mandatory is needed it has to be initialized after constructor call.
     */
    public ZipCodeRegion(Country country, String name) {
	super(name);

	// setup property defaults
	_setupPropertyDefaults();

	// initialize mandatory data lists
	m_zipcodes = new DataList<String>();

	// A null country leaves the field unset instead of passing null to checkProperty.
	if (country != null) {

	    this.m_country = checkProperty(PROPERTY_COUNTRY, this.m_country, country);
	}

    }

    /**
     * Default constructor for cloning.
     * 
     * @param cloneObject object to clone
     * @param cloneMode   cloning mode
     */
    protected ZipCodeRegion(ZipCodeRegion cloneObject, int cloneMode) {

	// don't call setup property defaults

	// transfer super class data first
	super(cloneObject, cloneMode);

	// construct this from the given source
	m_country = cloneObject.m_country;
	// The zipcode list is copied according to cloneMode. The country is shared by reference.
	m_zipcodes = checkProperty(PROPERTY_ZIPCODES, null,
		N4Object.<DataList<String>>cloneCopy(cloneObject.m_zipcodes, cloneMode));
    }

    @Override
    protected N4Object _createClone(int cloneMode) {

	return new ZipCodeRegion(this, cloneMode);
    }

    /**
     * Default constructor for frontend.
     * 
     * @param serializedValues map with values from frontend
     */
    public ZipCodeRegion(Map<String, Object> serializedValues) {

	super(serializedValues);

	// An empty map gives the same state as the no-argument constructor.
	if (serializedValues.isEmpty()) {

	    // setup property defaults
	    _setupPropertyDefaults();

	    // initialize mandatory data lists
	    m_zipcodes = new DataList<String>();

	} else {

	    // get values from map (remove them from map for checks)
	    Object country = serializedValues.remove(PROPERTY_COUNTRY);
	    if (country != null) {

		// A value that is not a Country throws ClassCastException here.
		m_country = checkProperty(PROPERTY_COUNTRY, null, (Country) country);
	    }

	    Object zipcodes = serializedValues.remove(PROPERTY_ZIPCODES);
	    if (zipcodes != null) {

		// Unchecked cast: the element types of the list are not verified.
		m_zipcodes = checkProperty(PROPERTY_ZIPCODES, null, (DataList<String>) zipcodes);

	    } else {

		// A missing key yields an empty list, which keeps the non-null rule for zipcodes.
		m_zipcodes = new DataList<String>();
	    }
	}
    }

    @Override
    public boolean strictEquals(Object objectToCompare) {

	if (this == objectToCompare) {

	    return true;
	}
	// Subclass instances also pass this check and are compared on these attributes.
	if ((objectToCompare == null) || !(objectToCompare instanceof ZipCodeRegion)) {

	    return false;
	}

	return attributesEquals((ZipCodeRegion) objectToCompare, true);
    }

    protected boolean attributesEquals(ZipCodeRegion objectToCompare, boolean strict) {

	// This class's fields are compared first, then the inherited ones. The strict flag applies the
	// same mode to every field.
	if (!CompareHelper.strictOrLooseEquals(m_country, objectToCompare.m_country, strict)) {

	    return false;
	}
	if (!CompareHelper.strictOrLooseEquals(m_zipcodes, objectToCompare.m_zipcodes, strict)) {

	    return false;
	}
	if (!super.attributesEquals(objectToCompare, strict)) {

	    return false;
	}

	return true;
    }

    /**
     * Sets the property <code>country</code> of this region's attributes.
     * 
     * @param country new value for the property <code>country</code>
     */
    public void setCountry(final Country country) {

	// The immutability check comes before the change is recorded and applied.
	checkImmutable();

	// The field is written only through the lambda, so the change goes through
	// checkAndSetChangedValue.
	checkAndSetChangedValue(PROPERTY_COUNTRY, m_country, country, newValue -> m_country = newValue);
    }

    /**
     * @return the value of the property <code>country</code> of this region's
     *         attributes
     */
    public Country getCountry() {

	return m_country;
    }

    /**
     * @return the value of the property <code>zipcodes</code> of this region's
     *         attributes
     */
    public DataList<String> getZipcodes() {

	// Returns the field itself, not a copy, so changes made by callers alter this region's list.
	return m_zipcodes;
    }

    @Override
    protected void observingChanged(boolean observing) {

	// set observing state for the attribute(s)
	checkForObserving(observing, PROPERTY_ZIPCODES, m_zipcodes);

	super.observingChanged(observing);
    }

    @Override
    protected DisplayInfo _createDisplayInfo() {

	return (DisplayInfo) JSONTransformator
		.transformWithName("com.n4.framework.metacompany.regions.ZipCodeRegion##DisplayInfo", this, true, null);
    }

    /**
     * Command to create this region.
     * 
     * @return the command
     */
    public SecondaryQueueCommand<ZipCodeRegion, Void> getCreateCommand() {

	// The parameter map is empty. The region itself is the command's target.
	Map<String, Object> parameters = new HashMap<String, Object>();

	return new SecondaryQueueCommand<ZipCodeRegion, Void>(this,
		"n4.metacompany.regions.commands.CreateZipCodeRegionCommand", PersistenceOperation.CREATE, "create",
		false, parameters);
    }

    /**
     * Command to set the country this region covers.
     * 
     * @param country new country
     * @return the command
     */
    public BatchableQueueableCommand<Void, Void> getSetCountryCommand(final Country country) {

	Map<String, Object> parameters = new HashMap<String, Object>();
	parameters.put(PROPERTY_COUNTRY, country);

	BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
		"n4.metacompany.regions.commands.SetZipCodeRegionCountryCommand", PersistenceOperation.OTHER,
		"setCountry", false, parameters);

	// Besides the parameter map, the country is attached as an apply parameter with the same
	// arguments that getSetZipcodesCommand uses.
	result.setApplyCommandParameters(
		new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, country) });

	return result;
    }

    /**
     * Command to set the zipcodes of this region.
     * 
     * @param zipcodes new set of zipcodes
     * @return the command
     */
    public BatchableQueueableCommand<Void, Void> getSetZipcodesCommand(final DataList<String> zipcodes) {

	Map<String, Object> parameters = new HashMap<String, Object>();
	parameters.put(PROPERTY_ZIPCODES, zipcodes);

	BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
		"n4.metacompany.regions.commands.SetZipcodesCommand", PersistenceOperation.OTHER, "setZipcodes",
		false, parameters);

	// The zipcode list is attached both in the parameter map and as an apply parameter, in the
	// same way as getSetCountryCommand.
	result.setApplyCommandParameters(
		new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, zipcodes) });

	return result;
    }

    @Override
    public PDORef<ZipCodeRegion> getDOReference(boolean copyDisplayInfo) {

	return _getDOReference(ZipCodeRegionDORef.class, copyDisplayInfo);
    }

    /**
     * Returns the reference to this <code>ZipCodeRegion</code> object that is
     * serializable.
     * 
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     * @return serializable reference
     */
    public ZipCodeRegionDORef getZipCodeRegionDOReference(boolean copyDisplayInfo) {

	return (ZipCodeRegionDORef) _getDOReference(ZipCodeRegionDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI() {

	// The "regions_zipcodes" segment must match getN4URI and getTypeShortName. This URI uses the
	// region's own space organization, while getN4URI uses the current context.
	return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "regions_zipcodes", getID());
    }

    public static String getN4URI() {

	// Depends on the current organization context, so the result changes with the caller's
	// context.
	return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/regions_zipcodes";
    }

    public static Promise<ZipCodeRegion, ?> loadByID(final String id) {

	// Looks up the ID only within the current organization's regions_zipcodes space.
	return PersistableDataObject._loadByID(getN4URI(), id);
    }

    // - NFON - serialization ---------------------------------------------------------------------

    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException {

	// A null country is left out, while the zipcodes are always written, even when empty.
	if (m_country != null) {

	    nfonSerializer.serializeValue(PROPERTY_COUNTRY, m_country);
	}

	nfonSerializer.serializeValue(PROPERTY_ZIPCODES, m_zipcodes);

	// call model classes serialize
	super.serializeToNFON(nfonSerializer);

    }

    @Override
    public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException {

	// The type tag is written before the fields, then this class's fields and the inherited ones
	// follow.
	nfonSerializer.serializeValue("@type", "n4.metacompany.regions.ZipCodeRegion");

	serializeToNFON(nfonSerializer);

    }

    private static Mapping getClassCommandMappings() {

	// Each editable property maps to one VALUE command. Country and zipcodes use the commands
	// built by getSetCountryCommand and getSetZipcodesCommand, so the command and method names
	// must match there.
	return new Mapping(new MappingEntry[] { new MappingEntry("country", new MappingCommandEntry[] {
		new MappingCommandEntry(
			MappingCommandType.VALUE, new MappingCommandDefinition[] {
				new MappingCommandDefinition(
					"n4.metacompany.regions.commands.SetZipCodeRegionCountryCommand",
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
						MappingCommandParameterType.PATH, "country") },
					MappingCommandHint.ZIPCODEREGION_SETCOUNTRY, PersistenceOperation.OTHER,
					false, false, "setCountry", false, null, null) },
			null, null) }),
		new MappingEntry("description", new MappingCommandEntry[] {
			new MappingCommandEntry(
				MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition(
						"n4.metacompany.regions.commands.SetRegionDescriptionCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH, "description") },
						MappingCommandHint.ZIPCODEREGION_SETDESCRIPTION,
						PersistenceOperation.OTHER, false, false, "setDescription", false, null,
						null) },
				null, null) }),
		new MappingEntry("name", new MappingCommandEntry[] {
			new MappingCommandEntry(
				MappingCommandType.VALUE, new MappingCommandDefinition[] {
					new MappingCommandDefinition(
						"n4.metacompany.regions.commands.SetRegionNameCommand",
						new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
							MappingCommandParameterType.PATH, "name") },
						MappingCommandHint.ZIPCODEREGION_SETNAME, PersistenceOperation.OTHER,
						false, false, "setName", false, null, null) },
				null, null) }),
		new MappingEntry("zipcodes", new MappingCommandEntry[] { new MappingCommandEntry(
			MappingCommandType.VALUE, new MappingCommandDefinition[] {
				new MappingCommandDefinition(
					"n4.metacompany.regions.commands.SetZipcodesCommand",
					new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(
						MappingCommandParameterType.PATH, PROPERTY_ZIPCODES) },
					MappingCommandHint.ZIPCODEREGION_SETZIPCODES, PersistenceOperation.OTHER,
					false, false, "setZipcodes", false, null, null) },
				null, null) }) });
    }

    // ------------------------------- Helper methods ---------------------------------

    /**
     * Set default values to mandatory properties that have a default value.
     */
    private final void _setupPropertyDefaults() {

	// nothing done here
    }

    // -- Abstract methods from generated super class --------------------------

    @Override
    protected String getTypeShortName() {

	// Must match the URI segment used in getTargetURI and getN4URI.
	return "regions_zipcodes";
    }

}
