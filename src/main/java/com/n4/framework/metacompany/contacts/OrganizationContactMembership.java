/*
 * Represents a membership record that links a name, a reference to an organization contact, a
 * membership type, a text reference and a reference to a graph organization identity. It is an
 * identifiable data object that can be compared, cloned, referenced and written to NFON. Values
 * enter through the field constructor, the map constructor or the setters, and each route passes
 * them through checkProperty or checkAndSetChangedValue under a PROPERTY_ name. The graph
 * organization identity has no setter.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.OrganizationIdentity;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.OrganizationMembershipType;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class OrganizationContactMembership extends IdentifiableDataObject implements SupportsNFON {

	private static final long serialVersionUID = 201706221755230133L;

	/**
	 * These strings equal the map keys and serialized keys used below, which are written as
	 * separate literals, so changing one here without the others makes them disagree.
	 */
	protected static final String PROPERTY_GRAPHORGANIZATIONIDENTITY = "graphOrganizationIdentity";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_ORGANIZATION = "organization";
	protected static final String PROPERTY_REFERENCE = "reference";
	protected static final String PROPERTY_TYPE = "type";

	@NFON_READ
	private PDORef<OrganizationIdentity> m_graphOrganizationIdentity;

	@NFON_READ
	private String m_name;

	@NFON_READ
	private PDORef<OrganizationContact> m_organization;

	@NFON_READ
	private String m_reference;

	@NFON_READ
	private OrganizationMembershipType m_type;

	public OrganizationContactMembership() {
	}

	/**
	 * Null arguments are skipped and leave their fields null, and reference and graph organization
	 * identity are never set here. Every field is still null at this point, so the current value
	 * given to checkProperty is null, as in the map constructor.
	 */
	public OrganizationContactMembership(String name, PDORef<OrganizationContact> organization, OrganizationMembershipType type) {
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
		if (organization != null) {
			m_organization = checkProperty(PROPERTY_ORGANIZATION, m_organization, organization);
		}
		if (type != null) {
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}
	}

	/**
	 * Copies each field by reference after the superclass copies its part, so the clone and the
	 * source share the same PDORef, String and type instances.
	 */
	protected OrganizationContactMembership(OrganizationContactMembership organizationcontactmembership, int cloneIndex) {
		super(organizationcontactmembership, cloneIndex);

		m_graphOrganizationIdentity = organizationcontactmembership.m_graphOrganizationIdentity;
		m_name = organizationcontactmembership.m_name;
		m_organization = organizationcontactmembership.m_organization;
		m_reference = organizationcontactmembership.m_reference;
		m_type = organizationcontactmembership.m_type;
	}

	/**
	 * Always builds this exact class, so a subclass that does not override it is cloned as a plain
	 * OrganizationContactMembership.
	 */
	@Override
	protected N4Object _createClone(int cloneIndex) {
		return new OrganizationContactMembership(this, cloneIndex);
	}

	/**
	 * Lets the superclass read the map first, then removes the five keys and passes each non-null
	 * value to checkProperty with null as the current value. The generic casts check only the raw
	 * PDORef class at run time, and a wrong class throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public OrganizationContactMembership(Map<String, Object> dataSource) {
		super(dataSource);
		if (dataSource.isEmpty()) {
			return;
		}

		final Object graphOrganizationIdentity = dataSource.remove("graphOrganizationIdentity");
		if (graphOrganizationIdentity != null) {
			m_graphOrganizationIdentity = checkProperty(PROPERTY_GRAPHORGANIZATIONIDENTITY, null, (PDORef<OrganizationIdentity>) graphOrganizationIdentity);
		}

		final Object name = dataSource.remove("name");
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, null, (String) name);
		}

		final Object organization = dataSource.remove("organization");
		if (organization != null) {
			m_organization = checkProperty(PROPERTY_ORGANIZATION, null, (PDORef<OrganizationContact>) organization);
		}

		final Object reference = dataSource.remove("reference");
		if (reference != null) {
			m_reference = checkProperty(PROPERTY_REFERENCE, null, (String) reference);
		}

		final Object type = dataSource.remove("type");
		if (type != null) {
			m_type = checkProperty(PROPERTY_TYPE, null, (OrganizationMembershipType) type);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The instanceof test already rejects null, and it accepts subclass instances, whose
		// attributes are then compared as this class sees them.
		if (obj == null || !(obj instanceof OrganizationContactMembership)) {
			return false;
		}
		return attributesEquals((OrganizationContactMembership) obj, true);
	}

	/**
	 * Checks if the attributes of the two objects are the same, using strict or loose semantics.
	 *
	 * @return true if the specified object's contents is equal to this object's contents.
	 */
	protected boolean attributesEquals(OrganizationContactMembership organizationcontactmembership, boolean strict) {
		// Fields are compared in declaration order, and the first mismatch returns false without
		// checking the rest. strictEquals always passes true for strict.
		if (!CompareHelper.strictOrLooseEquals(m_graphOrganizationIdentity, organizationcontactmembership.m_graphOrganizationIdentity, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_name, organizationcontactmembership.m_name, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_organization, organizationcontactmembership.m_organization, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_reference, organizationcontactmembership.m_reference, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_type, organizationcontactmembership.m_type, strict)) {
			return false;
		}
		return super.attributesEquals(organizationcontactmembership, strict);
	}

	/**
	 * Without a setter, this value changes only through the map constructor or cloning.
	 */
	public PDORef<OrganizationIdentity> getGraphOrganizationIdentity() {
		return m_graphOrganizationIdentity;
	}

	public void setName(String name) {
		// checkImmutable runs before any change is attempted. The lambda is the only write to the
		// field, so whether m_name changes is left to checkAndSetChangedValue.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, newvalue -> m_name = newvalue);
	}

	public String getName() {
		return m_name;
	}

	public void setOrganization(PDORef<OrganizationContact> organization) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ORGANIZATION, m_organization, organization, newvalue -> m_organization = newvalue);
	}

	public PDORef<OrganizationContact> getOrganization() {
		return m_organization;
	}

	public void setReference(String reference) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REFERENCE, m_reference, reference, newvalue -> m_reference = newvalue);
	}

	public String getReference() {
		return m_reference;
	}

	public void setType(OrganizationMembershipType type) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, newvalue -> m_type = newvalue);
	}

	public OrganizationMembershipType getType() {
		return m_type;
	}

	@Override
	public IDORef<? extends PersistableDataObject, OrganizationContactMembership> getDOReference(boolean reduced) {
		// Both reference getters build from OrganizationContactMembershipDORef; this one keeps the
		// interface return type, and the next casts the same result to the concrete class.
		return _getDOReference(OrganizationContactMembershipDORef.class, reduced);
	}

	public OrganizationContactMembershipDORef getOrganizationContactMembershipDOReference(boolean reduced) {
		return (OrganizationContactMembershipDORef)_getDOReference(OrganizationContactMembershipDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonSerializer) throws IOException {
		if (m_graphOrganizationIdentity != null) {
			nfonSerializer.serializeValue("graphOrganizationIdentity", m_graphOrganizationIdentity);
		}
		if (m_name != null) {
			nfonSerializer.serializeValue("name", m_name);
		}
		if (m_organization != null) {
			nfonSerializer.serializeValue("organization", m_organization);
		}
		if (m_reference != null) {
			nfonSerializer.serializeValue("reference", m_reference);
		}
		if (m_type != null) {
			nfonSerializer.serializeValue("type", m_type);
		}
		super.serializeToNFON(nfonSerializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI nfonSerializer) throws IOException {
		nfonSerializer.serializeValue("@type", "n4.metacompany.contacts.OrganizationContactMembership");
		serializeToNFON(nfonSerializer);
	}

	@Override
	protected String getTypeShortName() {
		return "contacts_membership";
	}

}
