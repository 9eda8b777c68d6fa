/*
 * Holds the context an access decision applies to: references to an organization, a representation
 * and an individual contact, in a data object that can be cloned, compared and read from or
 * written to NFON. The two-argument constructor sets only organization and representation.
 * individualContact is filled in afterwards through its setter or from a deserialized map. All
 * three fields are references, so the cloning constructor shares them rather than copying them,
 * and this class registers no field for observation.
 */
package com.n4.framework.model.common.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.Organization;
import com.n4.framework.graph.Representation;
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
 * Defines an Organization + Representation Context for a current IndividualContact
 */
@SuppressWarnings("flowannotation")
public class AuthAccessContext extends SimpleDataObject implements SupportsNFON {
    
    /**
     * Keys used by checkProperty, the setters, map deserialization and serializeToNFON. They carry
     * the same text as the matching keys in AccessInfo.
     */
    protected static final String PROPERTY_INDIVIDUALCONTACT = "individualContact"; 
    protected static final String PROPERTY_ORGANIZATION = "organization"; 
    protected static final String PROPERTY_REPRESENTATION = "representation"; 
    
	private static final long serialVersionUID = 20180803070127324L;
    
    @NFON_READ private PDORef<Organization> m_organization;
    @NFON_READ private PDORef<? extends Representation> m_representation;
    /**
     * All three fields stay null until set, and null is treated as unset in construction and
     * serialization.
     */
    @NFON_READ private DORef<? extends ReferenceableDataObject> m_individualContact;

    public AuthAccessContext() {
    }

    
    /**
     * Applies only non-null arguments, and checkProperty sees null as the previous value because
     * the fields start null. This constructor has no individualContact parameter.
     */
    public AuthAccessContext(
        PDORef<Organization> organization,
        PDORef<? extends Representation> representation
    ) {
        if ( organization != null ) {  //NOSONAR
            m_organization = checkProperty(PROPERTY_ORGANIZATION, m_organization, organization);
        }
        if ( representation != null ) {  //NOSONAR
            m_representation = checkProperty(PROPERTY_REPRESENTATION, m_representation, representation);
        }
    }
    
    /**
     * Internal cloning constructor from source DataObject.
     */
    protected AuthAccessContext(AuthAccessContext from, int iTraversalDepth) {
        // Only references are held, so the copy shares them with the source, and iTraversalDepth
        // is used only by the superclass.
        super(from, iTraversalDepth);
        // -- this should copy all immutable references directly
        m_individualContact = from.m_individualContact;
        // -- this should copy all immutable references directly
        m_organization = from.m_organization;
        // -- this should copy all immutable references directly
        m_representation = from.m_representation;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected N4Object _createClone(int iTraversalDepth) {
        // Uses the cloning constructor so the copy is an AuthAccessContext.
        return new AuthAccessContext(this, iTraversalDepth);
    }

    /**
     * Constructor to deserialize from NFON based properties.
     */
    public AuthAccessContext(Map<String,Object> map) {
        // Superclass entries are read first, and an empty map leaves all three fields null.
        // Otherwise each key is removed from the caller's map, and a value of the wrong type fails
        // its cast with ClassCastException.
        super(map);
        if ( map.isEmpty() ) {
            return;
        }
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
        Object objRepresentation = map.remove(PROPERTY_REPRESENTATION);
        if ( objRepresentation != null ) {
            // -- we have a reference based property
            this.m_representation = checkProperty(PROPERTY_REPRESENTATION, null, (PDORef<? extends Representation>)objRepresentation);
        }
    }
    
    /**
     * Checks strict equality against this object. 
     * @see #looseEquals(Object)
     */
    @Override
    public boolean strictEquals(Object o) {
        // Identity returns true at once. Otherwise the argument must be an AuthAccessContext or a
        // subclass before the fields are compared strictly.
        if ( this == o ) {
            return true;
        }
        if ( (o == null) || !(o instanceof AuthAccessContext) ) {
            return false;
        }
        return attributesEquals((AuthAccessContext)o, true);
    }

    /**
     * Checks loose i.e. value based equality against this object. 
     * @see #strictEquals(Object)
     */
    @Override
    public boolean looseEquals(Object o) {
        if ( this == o ) {
            return true;
        }
        // Same type gate as strictEquals, with loose field comparison.
        if ( (o == null) || !(o instanceof AuthAccessContext) ) {
            return false;
        }
        return attributesEquals((AuthAccessContext)o, false);
    }

    /**
     * Compares individualContact, organization and representation in that order, returning false
     * at the first difference, and then compares the superclass attributes.
     */
    protected boolean attributesEquals(AuthAccessContext that, boolean strict) {
        if ( !CompareHelper.strictOrLooseEquals(this.m_individualContact, that.m_individualContact, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(this.m_organization, that.m_organization, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(this.m_representation, that.m_representation, strict) ) {
            return false;
        }
        return super.attributesEquals(that, strict);
    }
    
    /**
     * checkImmutable first, then the field is assigned only inside the continuation passed to
     * checkAndSetChangedValue along with the current value.
     */
    public void setIndividualContact(DORef<? extends ReferenceableDataObject> individualContact) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_INDIVIDUALCONTACT, m_individualContact, individualContact, (continuation)->{
            this.m_individualContact = (DORef<? extends ReferenceableDataObject>)continuation;            
        });
    }

    public DORef<? extends ReferenceableDataObject> getIndividualContact() {
        return this.m_individualContact;
    }

    /**
     * Same pattern as setIndividualContact.
     */
    public void setOrganization(PDORef<Organization> organization) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ORGANIZATION, m_organization, organization, (continuation)->{
            this.m_organization = continuation;            
        });
    }

    public PDORef<Organization> getOrganization() {
        return this.m_organization;
    }

    /**
     * Same pattern. The cast in the continuation restores the wildcard type of the field.
     */
    public void setRepresentation(PDORef<? extends Representation> representation) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REPRESENTATION, m_representation, representation, (continuation)->{
            this.m_representation = (PDORef<? extends Representation>)continuation;            
        });
    }

    public PDORef<? extends Representation> getRepresentation() {
        return this.m_representation;
    }

    
    @Override
    protected void serializeToNFON( NFONSerializerAPI nfonSerializerAPI ) throws IOException {
        // Null fields are skipped, so they read back as null through the map constructor. The
        // superclass's properties are written after these three.
        DORef<? extends ReferenceableDataObject> individualContact = this.m_individualContact;
        if ( individualContact != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_INDIVIDUALCONTACT, individualContact);
        }
        PDORef<Organization> organization = this.m_organization;
        if ( organization != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_ORGANIZATION, organization);
        }
        PDORef<? extends Representation> representation = this.m_representation;
        if ( representation != null )  {
            nfonSerializerAPI.serializeValue(PROPERTY_REPRESENTATION, representation);
        }
        super.serializeToNFON(nfonSerializerAPI);
    }

    @Override
    public void toNFON( NFONSerializerAPI nfonSerializerAPI ) throws IOException {
        // Writes the @type tag first, then the properties through serializeToNFON.
        nfonSerializerAPI.serializeValue("@type", "n4.model.common.auth.AuthAccessContext");
        serializeToNFON(nfonSerializerAPI);
    }
}
