/*
 * Holds one contact's membership in an organization as five nullable values: a name, the
 * organization's name, a reference to the organization contact, a reference string and a
 * membership type. The values come in and go out through three paths that share the same property
 * keys. The map constructor takes them out of a field map, the setters change them one at a time,
 * and toNFON writes a type marker followed by each non-null value. The three public clone methods
 * all build the new instance through _createClone and the copy constructor.
 */
package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.OrganizationMembershipType;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Describes the membership of a contact in an organization.
 */
public class SearchableOrganizationContactMembership implements N4Cloneable, SupportsNFON, Serializable
{
	/* -- Static constants ------------------- */

	/* Property names used for serialization as NFON. */
	protected static final String PROPERTY_NAME = "name";
	/**
	 * The map constructor and serializeToNFON both use these keys, so renaming one means written
	 * values are no longer read back into their fields.
	 */
	protected static final String PROPERTY_ORGANIZATIONNAME = "organizationName";
	protected static final String PROPERTY_ORGANIZATIONREFERENCE = "organizationReference";
	protected static final String PROPERTY_REFERENCE = "reference";
	protected static final String PROPERTY_TYPE = "type";

	/**
	 * Kept fixed for Java serialization, because changing it makes earlier serialized instances
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 20170405132225551L;


	/* -- Fields ------------------------------ */

	@NFON_READ
	private String m_name;

	@NFON_READ
	private String m_organizationName;

	@NFON_READ
	private PDORef<OrganizationContact> m_organizationReference;

	@NFON_READ
	private String m_reference;

	@NFON_READ
	private OrganizationMembershipType m_type;


	/* -- Constructor(s) ------------------------------- */

	public SearchableOrganizationContactMembership() {
		super();
	}

	/* Copy constructor for clone */
	protected SearchableOrganizationContactMembership(SearchableOrganizationContactMembership original, int cloneMode) {
		// cloneMode is not read, so mutable clones, copies and clones are all the same
		// field-by-field copy, and the organization reference object is shared with the original
		// rather than duplicated.
		super();

		m_name = original.m_name;
		m_organizationName = original.m_organizationName;
		m_organizationReference = original.m_organizationReference;
		m_reference = original.m_reference;
		m_type = original.m_type;
	}

	/**
	 * Creates a new object of type SearchableOrganizationContactMembership from the passed
	 * fieldMap. The entries for the known members are removed from the map. The type of the
	 * map value has to be the same as the type of the corresponding member of the class.
	 * 
	 * @param fieldMap - serialized class members in a map
	 */
	public SearchableOrganizationContactMembership(Map<String,Object> fieldMap) {
		super();
		
		// An empty map leaves every field null.
		if (fieldMap.isEmpty())
			return;

		Object typeValue;
		
		// remove both reads the value and takes the entry out, so afterwards the map holds only
		// keys this class does not handle; an absent key or a null value leaves the field null. A
		// value of the wrong type throws ClassCastException, and the entries read before it stay
		// removed from the map.
		if ((typeValue = fieldMap.remove(PROPERTY_NAME)) != null)
			m_name = (String)typeValue;
		
		if ((typeValue = fieldMap.remove(PROPERTY_ORGANIZATIONNAME)) != null)
			m_organizationName = (String)typeValue;
		
		if ((typeValue = fieldMap.remove(PROPERTY_ORGANIZATIONREFERENCE)) != null)
			m_organizationReference = (PDORef<OrganizationContact>)typeValue;
		
		if ((typeValue = fieldMap.remove(PROPERTY_REFERENCE)) != null)
			m_reference = (String)typeValue;
		
		if ((typeValue = fieldMap.remove(PROPERTY_TYPE)) != null)
			m_type = (OrganizationMembershipType)typeValue;
		
	}

	/* -- Methods -- */

	public void setName(String name) {
		// The field is assigned only when CompareHelper reports that the new value differs from
		// the current one.
		if (!CompareHelper.strictOrLooseEquals(m_name,name,true)) {
			m_name = name;
		}
	}

	public String getName() {
		return m_name;
	}

	public void setOrganizationName(String organizationName) {
		if (!CompareHelper.strictOrLooseEquals(m_organizationName,organizationName,true)) {
			m_organizationName = organizationName;
		}
	}

	public String getOrganizationName() {
		return m_organizationName;
	}

	public void setOrganizationReference(PDORef<OrganizationContact> organizationReference) {
		if (!CompareHelper.strictOrLooseEquals(m_organizationReference,organizationReference,true)) {
			m_organizationReference = organizationReference;
		}
	}

	public PDORef<OrganizationContact> getOrganizationReference() {
		return m_organizationReference;
	}

	public void setReference(String reference) {
		if (!CompareHelper.strictOrLooseEquals(m_reference,reference,true)) {
			m_reference = reference;
		}
	}

	public String getReference() {
		return m_reference;
	}

	public void setType(OrganizationMembershipType type) {
		if (!CompareHelper.strictOrLooseEquals(m_type,type,true)) {
			m_type = type;
		}
	}

	public OrganizationMembershipType getType() {
		return m_type;
	}

	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		// The cast to CLONE_T is unchecked, so a caller that asks for an unrelated type gets a
		// ClassCastException at its own call site rather than here.
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
	}

	/**
	 * Subclasses override this so that the three public clone methods produce their own type.
	 */
	protected Object _createClone(int cloneMode) {
		return new SearchableOrganizationContactMembership(this, cloneMode);
	}

	/**
	 * Serializes all non-null members of this SearchableOrganizationContactMembership-instance as NFON.
	 * 
	 * @param serializer - the NFON serializer
	 * @throws IOException
	 **/
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {

		{
			// Null members are left out entirely, and the map constructor treats a missing key as
			// null, so a null field stays null after a round trip.
			String value = m_name;
			if (value != null) {
				serializer.serializeValue(PROPERTY_NAME, value);
			}
		}

		{
			String value = m_organizationName;
			if (value != null) {
				serializer.serializeValue(PROPERTY_ORGANIZATIONNAME, value);
			}
		}

		{
			PDORef<OrganizationContact> value = m_organizationReference;
			if (value != null) {
				serializer.serializeValue(PROPERTY_ORGANIZATIONREFERENCE, value);
			}
		}

		{
			String value = m_reference;
			if (value != null) {
				serializer.serializeValue(PROPERTY_REFERENCE, value);
			}
		}

		{
			OrganizationMembershipType value = m_type;
			if (value != null) {
				serializer.serializeValue(PROPERTY_TYPE, value);
			}
		}

	}

	/**
	 * Writes the type marker followed by all members as NFON.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type marker is written before any member, and a subclass can override the protected
		// serializeToNFON to write its own members after these.
		serializer.serializeValue("@type", "n4.search.SearchableOrganizationContactMembership");
		serializeToNFON(serializer);
	}

}
