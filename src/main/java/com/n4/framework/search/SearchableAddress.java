package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Address model object that is used in the search platform.
 * 
 *
 */
public class SearchableAddress implements N4Cloneable, SupportsNFON, Serializable {
	protected static final String PROPERTY_ADDITIONALINFORMATION = "additionalInformation";
	protected static final String PROPERTY_ADDRESSTYPE = "addressType";
	protected static final String PROPERTY_CITY = "city";
	protected static final String PROPERTY_COUNTRY = "country";
	protected static final String PROPERTY_FULLADDRESS = "fullAddress";
	protected static final String PROPERTY_GEOLOCATION = "geoLocation";
	protected static final String PROPERTY_POSTALCODE = "postalCode";
	protected static final String PROPERTY_STATE = "state";
	protected static final String PROPERTY_STREET = "street";
	protected static final String PROPERTY_STREETNUMBER = "streetNumber";

	private static final long serialVersionUID = 20170405132225549L;

	/**
	 * Additional info with address "ULB 2. Hof", "ULB 2. Etage"
	 */
	@NFON_READ
	private String m_additionalInformation;

	/**
	 * Type of address such as office, delivery, pickup, warehouse...
	 */
	@NFON_READ
	private AddressType m_addressType;

	/**
	 * City. Möhnesee, Dortmund ...
	 */
	@NFON_READ
	private String m_city;

	/**
	 * Country.
	 */
	@NFON_READ
	private Country m_country;

	/**
	 * Address full qualified, consisting of street, street number, postal code and city.
	 */
	@NFON_READ
	private String m_fullAddress;

	/**
	 * Geo position latitude and longitude of the address role.
	 */
	@NFON_READ
	private GeoLocation m_geoLocation;

	/**
	 * PostalCode, 4711, 44137....
	 */
	@NFON_READ
	private String m_postalCode;

	/**
	 * State, Nordrhein-Westfalen, Hessen...
	 */
	@NFON_READ
	private String m_state;

	/**
	 * Street, Rotweg, Langestraße...
	 */
	@NFON_READ
	private String m_street;

	/**
	 * Street number, 12a, 12, 1.B, 2-10 ...
	 */
	@NFON_READ
	private String m_streetNumber;

	/**
	 * Create a new instance of this object that is not initialized with any
	 * object values.
	 */
	public SearchableAddress() {
	}

	/**
	 * Special constructor for usage by the cloning implementation and subclass constructors
	 *
	 * @param src The source object which will be copied into the new cloned one
	 * @param cloneDepth The depth of the clone operation.
	 */
	protected SearchableAddress(SearchableAddress src, int cloneDepth) {
		 // Only geoLocation is cloned at the requested depth. Strings, addressType and country are
		 // shared by reference.
		 m_additionalInformation = src.m_additionalInformation;
		 m_addressType = src.m_addressType;
		 m_city = src.m_city;
		 m_country = src.m_country;
		 m_fullAddress = src.m_fullAddress;
		 m_geoLocation = N4Object.cloneCopy(src.m_geoLocation, cloneDepth);
		 m_postalCode = src.m_postalCode;
		 m_state = src.m_state;
		 m_street = src.m_street;
		 m_streetNumber = src.m_streetNumber;
	}	

	/**
	 * Initialize the object from the record map that is returned by parsing an NFON structure.
	 *
	 * @param record The map containing the the deserialized NFON attributes
	 */
	public SearchableAddress(Map<String, Object> record) {

		// Short cut since no need for any default values. Simply return
		if (record.isEmpty()) {
			// This class has no default values, so an empty record leaves every field null.
			return;
		}

		// Each key is removed from the record as it is read. A value of the wrong type throws
		// ClassCastException at its cast.
		Object additionalInformation = record.remove(PROPERTY_ADDITIONALINFORMATION);
		if (additionalInformation != null) {
			m_additionalInformation = (String)additionalInformation;
		}
		Object addressType = record.remove(PROPERTY_ADDRESSTYPE);
		if (addressType != null) {
			m_addressType = (AddressType)addressType;
		}
		Object city = record.remove(PROPERTY_CITY);
		if (city != null) {
			m_city = (String)city;
		}
		Object country = record.remove(PROPERTY_COUNTRY);
		if (country != null) {
			m_country = (Country)country;
		}
		Object fullAddress = record.remove(PROPERTY_FULLADDRESS);
		if (fullAddress != null) {
			m_fullAddress = (String)fullAddress;
		}
		Object geoLocation = record.remove(PROPERTY_GEOLOCATION);
		if (geoLocation != null) {
			m_geoLocation = (GeoLocation)geoLocation;
		}
		Object postalCode = record.remove(PROPERTY_POSTALCODE);
		if (postalCode != null) {
			m_postalCode = (String)postalCode;
		}
		Object state = record.remove(PROPERTY_STATE);
		if (state != null) {
			m_state = (String)state;
		}
		Object street = record.remove(PROPERTY_STREET);
		if (street != null) {
			m_street = (String)street;
		}
		Object streetNumber = record.remove(PROPERTY_STREETNUMBER);
		if (streetNumber != null) {
			m_streetNumber = (String)streetNumber;
		}
	}	

	/**
	 * Additional info with address "ULB 2. Hof", "ULB 2. Etage"
	 * 
	 * @param additionalInformation  Additional info with address "ULB 2. Hof", "ULB 2. Etage" may be null
	 */
	public void setAdditionalInformation(String additionalInformation) {
		// The field is assigned only when the strict comparison finds a difference. When the
		// values compare equal, the existing instance is kept and the argument is not stored. All
		// setters below follow this pattern.
		if (!CompareHelper.strictOrLooseEquals(this.m_additionalInformation, additionalInformation, true)) {
			this.m_additionalInformation = additionalInformation;
		}
	}

	/**
	 * Returns Additional info with address "ULB 2. Hof", "ULB 2. Etage"
	 * 
	 * @return Additional info with address "ULB 2. Hof", "ULB 2. Etage"
	 */
	public String getAdditionalInformation() {
		return m_additionalInformation;
	}

	/**
	 * Type of address such as office, delivery, pickup, warehouse...
	 * 
	 * @param addressType  Type of address such as office, delivery, pickup, warehouse... may be null
	 */
	public void setAddressType(AddressType addressType) {
		if (!CompareHelper.strictOrLooseEquals(this.m_addressType, addressType, true)) {
			this.m_addressType = addressType;
		}
	}

	/**
	 * Returns Type of address such as office, delivery, pickup, warehouse...
	 * 
	 * @return Type of address such as office, delivery, pickup, warehouse...
	 */
	public AddressType getAddressType() {
		return m_addressType;
	}

	/**
	 * City. Möhnesee, Dortmund ...
	 * possible values are &quot;Möhnesee&quot;, &quot;Dortmund&quot;.
	 * 
	 * @param city  City. Möhnesee, Dortmund ... may be null
	 */
	public void setCity(String city) {
		if (!CompareHelper.strictOrLooseEquals(this.m_city, city, true)) {
			this.m_city = city;
		}
	}

	/**
	 * Returns City. Möhnesee, Dortmund ...
	 * possible values are &quot;Möhnesee&quot;, &quot;Dortmund&quot;.
	 * 
	 * @return City. Möhnesee, Dortmund ...
	 */
	public String getCity() {
		return m_city;
	}

	/**
	 * Country.
	 * 
	 * @param country  Country. may be null
	 */
	public void setCountry(Country country) {
		if (!CompareHelper.strictOrLooseEquals(this.m_country, country, true)) {
			this.m_country = country;
		}
	}

	/**
	 * Returns Country.
	 * 
	 * @return Country.
	 */
	public Country getCountry() {
		return m_country;
	}

	/**
	 * Address full qualified, consisting of street, street number, postal code and city.
	 * 
	 * @param fullAddress  Address full qualified. may be null
	 */
	public void setFullAddress(String fullAddress) {
		if (!CompareHelper.strictOrLooseEquals(this.m_fullAddress, fullAddress, true)) {
			this.m_fullAddress = fullAddress;
		}
	}

	/**
	 * Returns Address full qualified, consisting of street, street number, postal code and city.
	 * 
	 * @return Address full qualified.
	 */
	public String getFullAddress() {
		return m_fullAddress;
	}

	/**
	 * Geo position latitude and longitude of the address role.
	 * 
	 * @param geoLocation  Geo position latitude and longitude of the address role. may be null
	 */
	public void setGeoLocation(GeoLocation geoLocation) {
		// The passed GeoLocation is stored by reference, not copied. Only the clone constructor
		// copies it.
		if (!CompareHelper.strictOrLooseEquals(this.m_geoLocation, geoLocation, true)) {
			this.m_geoLocation = geoLocation;
		}
	}

	/**
	 * Returns Geo position latitude and longitude of the address role.
	 * 
	 * @return Geo position latitude and longitude of the address role.
	 */
	public GeoLocation getGeoLocation() {
		return m_geoLocation;
	}

	/**
	 * PostalCode, 4711, 44137....
	 * 
	 * @param postalCode  PostalCode, 4711, 44137.... may be null
	 */
	public void setPostalCode(String postalCode) {
		if (!CompareHelper.strictOrLooseEquals(this.m_postalCode, postalCode, true)) {
			this.m_postalCode = postalCode;
		}
	}

	/**
	 * Returns PostalCode, 4711, 44137....
	 * 
	 * @return PostalCode, 4711, 44137....
	 */
	public String getPostalCode() {
		return m_postalCode;
	}

	/**
	 * State, Nordrhein-Westfalen, Hessen...
	 * 
	 * @param state  State, Nordrhein-Westfalen, Hessen... may be null
	 */
	public void setState(String state) {
		if (!CompareHelper.strictOrLooseEquals(this.m_state, state, true)) {
			this.m_state = state;
		}
	}

	/**
	 * Returns State, Nordrhein-Westfalen, Hessen...
	 * 
	 * @return State, Nordrhein-Westfalen, Hessen...
	 */
	public String getState() {
		return m_state;
	}

	/**
	 * Street, Rotweg, Langestraße...
	 * 
	 * @param street  Street, Rotweg, Langestraße... may be null
	 */
	public void setStreet(String street) {
		if (!CompareHelper.strictOrLooseEquals(this.m_street, street, true)) {
			this.m_street = street;
		}
	}

	/**
	 * Returns Street, Rotweg, Langestraße...
	 * 
	 * @return Street, Rotweg, Langestraße...
	 */
	public String getStreet() {
		return m_street;
	}

	/**
	 * Street number, 12a, 12, 1.B, 2-10 ...
	 * 
	 * @param streetNumber  Street number, 12a, 12, 1.B, 2-10 ... may be null
	 */
	public void setStreetNumber(String streetNumber) {
		if (!CompareHelper.strictOrLooseEquals(this.m_streetNumber, streetNumber, true)) {
			this.m_streetNumber = streetNumber;
		}
	}

	/**
	 * Returns Street number, 12a, 12, 1.B, 2-10 ...
	 * 
	 * @return Street number, 12a, 12, 1.B, 2-10 ...
	 */
	public String getStreetNumber() {
		return m_streetNumber;
	}

	/**
	 * Standard way of providing a mutable copy of an object, normally realized by a deep copy.
	 * 
	 * @return A modifiable instance of the current object
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		// The depth values are 4 for a mutable clone, 2 for copyObject and 1 for cloneObject. Only
		// geoLocation uses the depth.
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	/**
	 * Standard way of providing a read/only copy of an object, realized by a copy via reference of all
	 * attribute members.
	 *
	 * @return A new instance of the current object, but with deep copied attributes values
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
	}

	/**
	 * Standard way of providing a deep immutable copy of an object
	 *
	 * @return A new instance of the current object, but with deep copied mutable attributes values
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
	}

	/**
	 * Standard way of creating a cloned object from the current instance.
	 *
	 * @param cloneDepth The depth of the clone operation.
	 * @return A newly created clone object from the current instance
	 */
	protected Object _createClone(int cloneDepth) {
		// Subclasses override this so the three clone methods return their own type.
		return new SearchableAddress(this, cloneDepth);
	}

	/**
	 * Serialize the content of this object into the NFON representation
	 * 
	 * @param serializer causes the serialization into the NFON representation
	 * 
	 * @throws IOException on serialization errors
	 */
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null fields are left out. The record constructor leaves missing keys null, so a round
		// trip keeps nulls as nulls.
		if (m_additionalInformation != null) {
			serializer.serializeValue(PROPERTY_ADDITIONALINFORMATION, m_additionalInformation);
		}
		if (m_addressType != null) {
			serializer.serializeValue(PROPERTY_ADDRESSTYPE, m_addressType);
		}
		if (m_city != null) {
			serializer.serializeValue(PROPERTY_CITY, m_city);
		}
		if (m_country != null) {
			serializer.serializeValue(PROPERTY_COUNTRY, m_country);
		}
		if (m_fullAddress != null) {
			serializer.serializeValue(PROPERTY_FULLADDRESS, m_fullAddress);
		}
		if (m_geoLocation != null) {
			serializer.serializeValue(PROPERTY_GEOLOCATION, m_geoLocation);
		}
		if (m_postalCode != null) {
			serializer.serializeValue(PROPERTY_POSTALCODE, m_postalCode);
		}
		if (m_state != null) {
			serializer.serializeValue(PROPERTY_STATE, m_state);
		}
		if (m_street != null) {
			serializer.serializeValue(PROPERTY_STREET, m_street);
		}
		if (m_streetNumber != null) {
			serializer.serializeValue(PROPERTY_STREETNUMBER, m_streetNumber);
		}
	}

	/**
	 * Handle the serialization of this object into the NFON notation.
	 * 
	 * @param serializer Implements the Native's Object Notation API which
	 *                       needs to be used by this implementation of the
	 *                       default mapping.
	 * @throws IOException Indicates errors during processing of the
	 *                         serialization.
	 */
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before the properties.
		serializer.serializeValue("@type", "n4.search.SearchableAddress");
		serializeToNFON(serializer);
	}

}
