/*
 * Holds four Boolean service-processing flags as a framework data object, with platform defaults,
 * cloning, strict or loose equality and NFON output. Every construction path that lacks a value
 * for a flag fills it through _getPlatformDefaultAndUpdateState with that flag's property name,
 * while the static map s_platformDefaultValues lists Boolean.FALSE for all four names. Each setter
 * calls checkImmutable and then checkAndSetChangedValue, which receives a lambda that performs the
 * actual field write. Serialization writes a type tag, then each non-null flag under its property
 * name, then the superclass's content.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ServiceProcessingConfiguration extends SimpleDataObject implements SupportsNFON {

	//----------------------------------------
	// Property Names
	//----------------------------------------
	
	/**
	 * The name of the 'Current staff member is default service provider' property. Property holds a boolean value.
	 */
	protected static final String PROPERTY_CURRENTSTAFFMEMBERISDEFAULTSERVICEPROVIDER = "currentStaffMemberIsDefaultServiceProvider";
	
	/**
	 * The name of the 'Postal address required for all participants' property. Property holds a boolean value.
	 */
	protected static final String PROPERTY_POSTALADDRESSREQUIREDFORALLPARTICIPANTS = "postalAddressRequiredForAllParticipants";
	
	/**
	 * The name of the 'Postal address required for reservation' property. Property holds a boolean value.
	 */
	protected static final String PROPERTY_POSTALADDRESSREQUIREDFORRESERVATION = "postalAddressRequiredForReservation";
	
	/**
	 * The name of the 'Require service provider' property. Property holds a boolean value.
	 */
	protected static final String PROPERTY_REQUIRESERVICEPROVIDER = "requireServiceProvider";

	//----------------------------------------
	// variables
	//----------------------------------------

	/**
	 * Serial version UID used for serialization and deserialization
	 */
	private static final long serialVersionUID = 20200518160722636L;

	/**
	 * platform default values of the properties
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();


	/**
	 * Each flag is a nullable Boolean. A null flag is left out of serializeToNFON, and the
	 * constructors replace a missing value with the default lookup.
	 */
	@NFON_READ
	private Boolean m_currentStaffMemberIsDefaultServiceProvider = null;
	
	@NFON_READ
	private Boolean m_postalAddressRequiredForAllParticipants = null;
	
	@NFON_READ
	private Boolean m_postalAddressRequiredForReservation = null;
	
	@NFON_READ
	private Boolean m_requireServiceProvider = null;

	static {
		// The static block runs once at class initialization, so all four property names map to
		// Boolean.FALSE before any constructor runs.
		s_platformDefaultValues.put(PROPERTY_CURRENTSTAFFMEMBERISDEFAULTSERVICEPROVIDER, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_POSTALADDRESSREQUIREDFORALLPARTICIPANTS, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_POSTALADDRESSREQUIREDFORRESERVATION, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_REQUIRESERVICEPROVIDER, Boolean.FALSE);
	}

	/**
	 * Loads the platform default value of each property.
	 */
	private final void _setupPropertyDefaults() {
		// Each result is cast to Boolean, so the lookup must yield a Boolean or null for these
		// names; any other type throws ClassCastException here.
		m_currentStaffMemberIsDefaultServiceProvider = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CURRENTSTAFFMEMBERISDEFAULTSERVICEPROVIDER);
		m_postalAddressRequiredForAllParticipants = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_POSTALADDRESSREQUIREDFORALLPARTICIPANTS);
		m_postalAddressRequiredForReservation = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_POSTALADDRESSREQUIREDFORRESERVATION);
		m_requireServiceProvider = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIRESERVICEPROVIDER);

	
	}

	/**
	 * Creates a new instance with default values.
	 */
	public ServiceProcessingConfiguration() {
		// The superclass's no-argument constructor runs implicitly first, so the defaults are
		// loaded after base setup.
		_setupPropertyDefaults();
	}

	/**
	 * Creates and returns a deep copy of the given {@link ServiceProcessingConfiguration}.
	 */
	protected ServiceProcessingConfiguration(ServiceProcessingConfiguration original, int cloneMode) {
		// Only the superclass sees cloneMode. The four flags are copied by reference, which is
		// enough because Boolean instances are immutable.
		super(original, cloneMode);
		m_currentStaffMemberIsDefaultServiceProvider = original.m_currentStaffMemberIsDefaultServiceProvider;
		m_postalAddressRequiredForAllParticipants = original.m_postalAddressRequiredForAllParticipants;
		m_postalAddressRequiredForReservation = original.m_postalAddressRequiredForReservation;
		m_requireServiceProvider = original.m_requireServiceProvider;
	}

	/**
	 * Typed clone method.
	 */
	@Override
	protected N4Object _createClone(int cloneMode) {
		// Returns a ServiceProcessingConfiguration built by the copy constructor with the same
		// cloneMode.
		return new ServiceProcessingConfiguration(this, cloneMode);
	}

	/**
	 * Constructor for {@link ServiceProcessingConfiguration} to initialize with attributes.
	 * @param attributes containing the content
	 */
	@SuppressWarnings("unchecked")
	public ServiceProcessingConfiguration(Map<String,Object> attributes) {
		// The superclass gets the map first, so the isEmpty test below sees whatever the
		// superclass left in it.
		super(attributes);

		//Load default values of all properties
		if(attributes.isEmpty()) {
			// An empty map means no flag was supplied, so all four take their defaults and the
			// keyed lookups below are skipped.
			_setupPropertyDefaults();
			return;
		}
		// Map.remove both reads and consumes the key, so after this constructor the map no longer
		// holds any of these four names.
		Object currentStaffMemberIsDefaultServiceProvider = attributes.remove(PROPERTY_CURRENTSTAFFMEMBERISDEFAULTSERVICEPROVIDER) ;
		// A present, non-null value goes through checkProperty with null as the old value, while a
		// missing key or an explicit null falls back to the default lookup. Example: a map holding
		// only requireServiceProvider=true leaves this field at the default while
		// m_requireServiceProvider is set from true. A non-Boolean value throws ClassCastException
		// at the cast.
		m_currentStaffMemberIsDefaultServiceProvider = (currentStaffMemberIsDefaultServiceProvider!= null) ? checkProperty(PROPERTY_CURRENTSTAFFMEMBERISDEFAULTSERVICEPROVIDER, (Boolean)null, (Boolean)currentStaffMemberIsDefaultServiceProvider) : (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CURRENTSTAFFMEMBERISDEFAULTSERVICEPROVIDER);
		Object postalAddressRequiredForAllParticipants = attributes.remove(PROPERTY_POSTALADDRESSREQUIREDFORALLPARTICIPANTS) ;
		m_postalAddressRequiredForAllParticipants = (postalAddressRequiredForAllParticipants!= null) ? checkProperty(PROPERTY_POSTALADDRESSREQUIREDFORALLPARTICIPANTS, (Boolean)null, (Boolean)postalAddressRequiredForAllParticipants) : (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_POSTALADDRESSREQUIREDFORALLPARTICIPANTS);
		Object postalAddressRequiredForReservation = attributes.remove(PROPERTY_POSTALADDRESSREQUIREDFORRESERVATION) ;
		m_postalAddressRequiredForReservation = (postalAddressRequiredForReservation!= null) ? checkProperty(PROPERTY_POSTALADDRESSREQUIREDFORRESERVATION, (Boolean)null, (Boolean)postalAddressRequiredForReservation) : (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_POSTALADDRESSREQUIREDFORRESERVATION);
		Object requireServiceProvider = attributes.remove(PROPERTY_REQUIRESERVICEPROVIDER) ;
		m_requireServiceProvider = (requireServiceProvider!= null) ? checkProperty(PROPERTY_REQUIRESERVICEPROVIDER, (Boolean)null, (Boolean)requireServiceProvider) : (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_REQUIRESERVICEPROVIDER);

	}

	//--------------------------------------------------------------------------------
	//Object specific methods
	//--------------------------------------------------------------------------------

	@Override
	public boolean strictEquals(Object other) {
		if (this == other) return true;
		// Rejects null and any object that is not a ServiceProcessingConfiguration or a subclass
		// of it.
		if ((other == null) || !(other instanceof ServiceProcessingConfiguration)) return false;
		return attributesEquals((ServiceProcessingConfiguration) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof ServiceProcessingConfiguration)) return false;
		// Passes false to the same comparison, so strict and loose equality differ only in how
		// CompareHelper compares each field.
		return attributesEquals((ServiceProcessingConfiguration) other, false);
	}

	protected boolean attributesEquals(ServiceProcessingConfiguration other, boolean checkStrict) {
		boolean result = true;
		// Fields are compared in declaration order, and the first mismatch returns false at once,
		// so later fields and the superclass are not consulted.
		result = CompareHelper.strictOrLooseEquals(m_currentStaffMemberIsDefaultServiceProvider, other.m_currentStaffMemberIsDefaultServiceProvider, checkStrict);
		if (!result) {
			return false;
		}
		result = CompareHelper.strictOrLooseEquals(m_postalAddressRequiredForAllParticipants, other.m_postalAddressRequiredForAllParticipants, checkStrict);
		if (!result) {
			return false;
		}
		result = CompareHelper.strictOrLooseEquals(m_postalAddressRequiredForReservation, other.m_postalAddressRequiredForReservation, checkStrict);
		if (!result) {
			return false;
		}
		result = CompareHelper.strictOrLooseEquals(m_requireServiceProvider, other.m_requireServiceProvider, checkStrict);
		if (!result) {
			return false;
		}
		
	
		// The superclass comparison decides the result only after all four flags match.
		return super.attributesEquals(other, checkStrict);
	}

	//----------------------------------------
	// Accessors
	//----------------------------------------


	public void setCurrentStaffMemberIsDefaultServiceProvider(Boolean currentStaffMemberIsDefaultServiceProvider) {
		// The immutability check runs before any write. checkAndSetChangedValue gets the current
		// value, the new one and a lambda that assigns the field, so the field changes only if
		// that method calls the lambda.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CURRENTSTAFFMEMBERISDEFAULTSERVICEPROVIDER, this.m_currentStaffMemberIsDefaultServiceProvider, currentStaffMemberIsDefaultServiceProvider, val -> m_currentStaffMemberIsDefaultServiceProvider = val);
	
	}

	/**
	 * Returns the stored object as is. It can be null if the setter was given null or the default
	 * lookup yielded null.
	 */
	public Boolean getCurrentStaffMemberIsDefaultServiceProvider() {
		return m_currentStaffMemberIsDefaultServiceProvider;
	}


	public void setPostalAddressRequiredForAllParticipants(Boolean postalAddressRequiredForAllParticipants) {
		// This setter follows the same order as the one above: the immutability check first, then
		// the change-tracking call with an assigning lambda.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_POSTALADDRESSREQUIREDFORALLPARTICIPANTS, this.m_postalAddressRequiredForAllParticipants, postalAddressRequiredForAllParticipants, val -> m_postalAddressRequiredForAllParticipants = val);
	
	}

	public Boolean getPostalAddressRequiredForAllParticipants() {
		return m_postalAddressRequiredForAllParticipants;
	}


	public void setPostalAddressRequiredForReservation(Boolean postalAddressRequiredForReservation) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_POSTALADDRESSREQUIREDFORRESERVATION, this.m_postalAddressRequiredForReservation, postalAddressRequiredForReservation, val -> m_postalAddressRequiredForReservation = val);
	
	}

	public Boolean getPostalAddressRequiredForReservation() {
		return m_postalAddressRequiredForReservation;
	}


	/**
	 * Null is accepted by the signature; a null flag is then omitted by serializeToNFON.
	 */
	public void setRequireServiceProvider(Boolean requireServiceProvider) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REQUIRESERVICEPROVIDER, this.m_requireServiceProvider, requireServiceProvider, val -> m_requireServiceProvider = val);
	
	}

	public Boolean getRequireServiceProvider() {
		return m_requireServiceProvider;
	}


	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null flags are omitted, so an absent key in the output stands for null. The map
		// constructor turns an absent key into the default lookup instead of null.
		if (m_currentStaffMemberIsDefaultServiceProvider != null) {
			serializer.serializeValue(PROPERTY_CURRENTSTAFFMEMBERISDEFAULTSERVICEPROVIDER, m_currentStaffMemberIsDefaultServiceProvider);
		}
		if (m_postalAddressRequiredForAllParticipants != null) {
			serializer.serializeValue(PROPERTY_POSTALADDRESSREQUIREDFORALLPARTICIPANTS, m_postalAddressRequiredForAllParticipants);
		}
		if (m_postalAddressRequiredForReservation != null) {
			serializer.serializeValue(PROPERTY_POSTALADDRESSREQUIREDFORRESERVATION, m_postalAddressRequiredForReservation);
		}
		if (m_requireServiceProvider != null) {
			serializer.serializeValue(PROPERTY_REQUIRESERVICEPROVIDER, m_requireServiceProvider);
		}
		// This class's properties are written before those of the superclass.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written first, ahead of every property, through the same serializer.
		serializer.serializeValue("@type", "n4.metacompany.resources.ServiceProcessingConfiguration");
		serializeToNFON(serializer);
	}

}
