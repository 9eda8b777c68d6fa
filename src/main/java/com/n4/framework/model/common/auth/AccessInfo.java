/*
 * Holds one set of access data as a data object that can be built, cloned, compared and read from
 * or written to NFON: references to an individual contact, an organization, an organization
 * contact and a representation, plus a permission-group set and a user-accepted flag. The six
 * PROPERTY_ keys name each field on every path. The constructors pass them to checkProperty, the
 * map constructor removes them from the incoming map, and serializeToNFON writes them, so a key
 * must stay the same across all three for a field to survive a round trip. Only individualContact
 * and organizationContact have setters, so the other four fields are set only by the constructors.
 */
package com.n4.framework.model.common.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.Organization;
import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;



/** 
 * Access rights to different representations.
 */
@SuppressWarnings("flowannotation")
public class AccessInfo extends SimpleDataObject implements SupportsNFON {
    
    /**
     * Keys used with checkProperty, checkAndSetChangedValue, map deserialization and NFON output;
     * if one is renamed, it no longer matches maps that still carry the old name.
     */
    protected static final String PROPERTY_INDIVIDUALCONTACT = "individualContact"; 
    protected static final String PROPERTY_ORGANIZATION = "organization"; 
    protected static final String PROPERTY_ORGANIZATIONCONTACT = "organizationContact"; 
    protected static final String PROPERTY_PERMISSIONGROUPS = "permissionGroups"; 
    protected static final String PROPERTY_REPRESENTATION = "representation"; 
    protected static final String PROPERTY_USERACCEPTED = "userAccepted"; 
    
	/**
	 * Fixed Java serialization version; if it changes, streams written with the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 20170622175524335L;
    
    /**
     * All six fields may be null. Every constructor and serializeToNFON treat null as unset rather
     * than as a value.
     */
    @NFON_READ private DORef<? extends ReferenceableDataObject> m_individualContact;
    @NFON_READ private PDORef<Organization> m_organization;
    @NFON_READ private PDORef<OrganizationContact> m_organizationContact;
    /**
     * The only field that the cloning constructor copies rather than shares, and the only one
     * handed to checkForObserving.
     */
    @NFON_READ private DataEnumSet<AuthPermissionGroup> m_permissionGroups;
    @NFON_READ private PDORef<? extends Representation> m_representation;
    @NFON_READ private Boolean m_userAccepted;

    /**
     * Leaves every field null.
     */
    public AccessInfo() {
    }

    
    /**
     * Each argument is applied only when non-null, so a null argument leaves its field unset. The
     * fields start null, so checkProperty always receives null as the previous value here.
     */
    public AccessInfo(
        DORef<? extends ReferenceableDataObject> individualContact,
        PDORef<Organization> organization,
        PDORef<OrganizationContact> organizationContact,
        DataEnumSet<AuthPermissionGroup> permissionGroups,
        PDORef<? extends Representation> representation,
        Boolean userAccepted
    ) {
        if ( individualContact != null ) {  //NOSONAR
            m_individualContact = checkProperty(PROPERTY_INDIVIDUALCONTACT, m_individualContact, individualContact);
        }
        if ( organization != null ) {  //NOSONAR
            m_organization = checkProperty(PROPERTY_ORGANIZATION, m_organization, organization);
        }
        if ( organizationContact != null ) {  //NOSONAR
            m_organizationContact = checkProperty(PROPERTY_ORGANIZATIONCONTACT, m_organizationContact, organizationContact);
        }
        if ( permissionGroups != null ) {  //NOSONAR
            m_permissionGroups = checkProperty(PROPERTY_PERMISSIONGROUPS, m_permissionGroups, permissionGroups);
        }
        if ( representation != null ) {  //NOSONAR
            m_representation = checkProperty(PROPERTY_REPRESENTATION, m_representation, representation);
        }
        if ( userAccepted != null ) {  //NOSONAR
            m_userAccepted = checkProperty(PROPERTY_USERACCEPTED, m_userAccepted, userAccepted);
        }
    }
    
    /**
     * Internal cloning constructor from source DataObject.
     */
    protected AccessInfo(AccessInfo from, int iTraversalDepth) {
        // The superclass copies its own state first. The four references and the Boolean are then
        // shared with the source.
        super(from, iTraversalDepth);
        // -- this should copy all immutable references directly
        m_individualContact = from.m_individualContact;
        // -- this should copy all immutable references directly
        m_organization = from.m_organization;
        // -- this should copy all immutable references directly
        m_organizationContact = from.m_organizationContact;
        // Only permissionGroups goes through N4Object.cloneCopy with the same traversal depth.
        // checkProperty gets null as the old value because the new object held no set before the
        // copy.
        m_permissionGroups = checkProperty(PROPERTY_PERMISSIONGROUPS, null, N4Object.cloneCopy(from.m_permissionGroups, iTraversalDepth));
        // -- this should copy all immutable references directly
        m_representation = from.m_representation;
        // -- simply copy immutable property value members directly
        m_userAccepted = from.m_userAccepted;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected N4Object _createClone(int iTraversalDepth) {
        // Builds the copy with the cloning constructor, so the result is an AccessInfo and carries
        // the requested traversal depth.
        return new AccessInfo(this, iTraversalDepth);
    }

    /**
     * Constructor to deserialize from NFON based properties.
     */
    public AccessInfo(Map<String,Object> map) {
        // The superclass reads its entries first. An empty map then returns with every field null.
        super(map);
        if ( map.isEmpty() ) {
            return;
        }
        // Each key is removed from the caller's map as it is read, so the map is modified and only
        // unread keys remain afterwards. A missing or null value leaves the field null, while a
        // value of the wrong type throws ClassCastException at its cast.
        Object objIndividualContact = map.remove(PROPERTY_INDIVIDUALCONTACT);
        if ( objIndividualContact != null ) {
            // -- we have a reference based property
            this.m_individualContact = checkProperty(PROPERTY_INDIVIDUALCONTACT, null, (DORef<? extends ReferenceableDataObject>)objIndividualContact);
        }
        Object objOrganization = map.remove(PROPERTY_ORGANIZATION);
        if ( objOrganization != null ) {
            // -- we have a reference based property
            this.m_organization = checkProperty(PROPERTY_ORGANIZATION, null, (PDORef<Organization>)objOrganization);
        }
        Object objOrganizationContact = map.remove(PROPERTY_ORGANIZATIONCONTACT);
        if ( objOrganizationContact != null ) {
            // -- we have a reference based property
            this.m_organizationContact = checkProperty(PROPERTY_ORGANIZATIONCONTACT, null, (PDORef<OrganizationContact>)objOrganizationContact);
        }
        Object objPermissionGroups = map.remove(PROPERTY_PERMISSIONGROUPS);
        if ( objPermissionGroups != null ) {
            this.m_permissionGroups = checkProperty(PROPERTY_PERMISSIONGROUPS, null, (DataEnumSet<AuthPermissionGroup>)objPermissionGroups);
        }
        Object objRepresentation = map.remove(PROPERTY_REPRESENTATION);
        if ( objRepresentation != null ) {
            // -- we have a reference based property
            this.m_representation = checkProperty(PROPERTY_REPRESENTATION, null, (PDORef<? extends Representation>)objRepresentation);
        }
        Object objUserAccepted = map.remove(PROPERTY_USERACCEPTED);
        if ( objUserAccepted != null ) {
            // -- cast instead of checking the type first
            this.m_userAccepted = checkProperty(PROPERTY_USERACCEPTED, null, (Boolean)objUserAccepted);
        }
    }
    
    /**
     * Checks strict equality against this object. 
     * @see #looseEquals(Object)
     */
    @Override
    public boolean strictEquals(Object o) {
        // Identity returns true at once. Any other object must be an AccessInfo, and subclass
        // instances also pass, before the fields are compared with strict set to true.
        if ( this == o ) {
            return true;
        }
        if ( (o == null) || !(o instanceof AccessInfo) ) {
            return false;
        }
        return attributesEquals((AccessInfo)o, true);
    }

    /**
     * Checks loose i.e. value based equality against this object. 
     * @see #strictEquals(Object)
     */
    @Override
    public boolean looseEquals(Object o) {
        // Same gate as strictEquals, but fields are compared with strict set to false, so the
        // result follows CompareHelper's loose rule for each field.
        if ( this == o ) {
            return true;
        }
        if ( (o == null) || !(o instanceof AccessInfo) ) {
            return false;
        }
        return attributesEquals((AccessInfo)o, false);
    }

    /**
     * Compares the six fields in a fixed order and returns false at the first mismatch. Only when
     * all six match does it defer to the superclass with the same strictness, so inherited state
     * is compared last.
     */
    protected boolean attributesEquals(AccessInfo that, boolean strict) {
        if ( !CompareHelper.strictOrLooseEquals(this.m_individualContact, that.m_individualContact, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(this.m_organization, that.m_organization, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(this.m_organizationContact, that.m_organizationContact, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(this.m_permissionGroups, that.m_permissionGroups, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(this.m_representation, that.m_representation, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(this.m_userAccepted, that.m_userAccepted, strict) ) {
            return false;
        }
        return super.attributesEquals(that, strict);
    }
    
    /**
     * checkImmutable runs before anything else. The field is assigned only inside the continuation
     * given to checkAndSetChangedValue together with the old value, so whether and when the new
     * value is stored is decided there.
     */
    public void setIndividualContact(DORef<? extends ReferenceableDataObject> individualContact) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INDIVIDUALCONTACT, m_individualContact, individualContact, (continuation)->{
            this.m_individualContact = (DORef<? extends ReferenceableDataObject>)continuation;            
        });
    }

    /**
     * Returns the stored reference itself, possibly null.
     */
    public DORef<? extends ReferenceableDataObject> getIndividualContact() {
        return this.m_individualContact;
    }

    /**
     * This class offers no setter for organization.
     */
    public PDORef<Organization> getOrganization() {
        return this.m_organization;
    }

    /**
     * Same pattern as setIndividualContact: the immutability check comes first, then the field is
     * assigned only through the continuation.
     */
    public void setOrganizationContact(PDORef<OrganizationContact> organizationContact) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ORGANIZATIONCONTACT, m_organizationContact, organizationContact, (continuation)->{
            this.m_organizationContact = continuation;            
        });
    }

    public PDORef<OrganizationContact> getOrganizationContact() {
        return this.m_organizationContact;
    }

    /**
     * Returns the live set, not a copy, so changes made through it do not pass through a setter of
     * this class.
     */
    public DataEnumSet<AuthPermissionGroup> getPermissionGroups() {
        return this.m_permissionGroups;
    }

    public PDORef<? extends Representation> getRepresentation() {
        return this.m_representation;
    }

    public Boolean getUserAccepted() {
        return this.m_userAccepted;
    }

    @Override
    protected void observingChanged(boolean observing) {
        // Passes the observing state to permissionGroups before the superclass handles its own
        // fields.
        checkForObserving(observing, PROPERTY_PERMISSIONGROUPS, this.m_permissionGroups);
        super.observingChanged(observing);
    }

    
    @Override
    protected void serializeToNFON( NFONSerializerAPI nfonSerializerAPI ) throws IOException {
        // Each field is read once into a local and written only when non-null, so unset fields are
        // left out and come back null through the map constructor. The superclass's properties are
        // written after these six.
        DORef<? extends ReferenceableDataObject> individualContact = this.m_individualContact;
        if ( individualContact != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_INDIVIDUALCONTACT, individualContact);
        }
        PDORef<Organization> organization = this.m_organization;
        if ( organization != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_ORGANIZATION, organization);
        }
        PDORef<OrganizationContact> organizationContact = this.m_organizationContact;
        if ( organizationContact != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_ORGANIZATIONCONTACT, organizationContact);
        }
        DataEnumSet<AuthPermissionGroup> permissionGroups = this.m_permissionGroups;
        if ( permissionGroups != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_PERMISSIONGROUPS, permissionGroups);
        }
        PDORef<? extends Representation> representation = this.m_representation;
        if ( representation != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_REPRESENTATION, representation);
        }
        Boolean userAccepted = this.m_userAccepted;
        if ( userAccepted != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_USERACCEPTED, userAccepted);
        }
        super.serializeToNFON(nfonSerializerAPI);
    }

    @Override
    public void toNFON( NFONSerializerAPI nfonSerializerAPI ) throws IOException {
        // Writes the @type tag before any property, then the properties themselves through
        // serializeToNFON.
        nfonSerializerAPI.serializeValue("@type", "n4.model.common.auth.AccessInfo");
        serializeToNFON(nfonSerializerAPI);
    }
}
