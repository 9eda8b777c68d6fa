/*
 * Models a typed professional link (boss, assistant or co-worker) that holds a reference to a
 * professional identity, an optional established date, a representation reference and a substitute
 * flag that defaults to false. Instances are built empty, from an identity and a type, by cloning,
 * or from a builder map whose keys are the PROPERTY_ constants, which are also the serialized keys
 * and the names passed to change tracking. The setters go through checkImmutable and
 * checkAndSetChangedValue, while established and representation have no setter and are assigned
 * only during construction. Equality, observing and NFON output each handle this class's fields
 * first and then defer to the superclass.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.ProfessionalRepresentation;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ProfessionalRelationship extends IdentifiableDataObject implements SupportsNFON {
    /**
     * Each name serves at once as builder-map key, serialized key and the property name handed to
     * checkProperty and change tracking, so renaming one changes all three.
     */
    protected static final String PROPERTY_ESTABLISHED = "established";
    protected static final String PROPERTY_PROFESSIONALIDENTITY = "professionalIdentity";
    protected static final String PROPERTY_REPRESENTATION = "representation";
    protected static final String PROPERTY_SERVESASSUBSTITUTE = "servesAsSubstitute";
    protected static final String PROPERTY_TYPE = "type";

    private static final long serialVersionUID = 20181025110848465L;

    @NFON_READ
    private Date m_established;
    @NFON_READ
    private IDORef< IndividualContact, ProfessionalIdentity > m_professionalIdentity;
    @NFON_READ
    private PDORef< ProfessionalRepresentation > m_representation;
    @NFON_READ
    private Boolean m_servesAsSubstitute;
    @NFON_READ
    private ProfessionalRelationshipType m_type;

    //// Property Default Values

    private static final Map< String, Object > s_platformDefaultValues = new HashMap< String, Object >();

    static {
        // FALSE for servesAsSubstitute is the only entry, so no other property of this class gets
        // a default.
        s_platformDefaultValues.put(PROPERTY_SERVESASSUBSTITUTE, Boolean.FALSE);
    }

    /**
     * Called by the no-argument, identity-and-type and empty-builder constructors; a non-empty
     * builder makes the same lookup inline only when the key is absent, and the copy constructor
     * takes the source's value instead.
     */
    private final void _setupPropertyDefaults()
    {
        m_servesAsSubstitute = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SERVESASSUBSTITUTE);
    }

    public ProfessionalRelationship() {
        _setupPropertyDefaults();
    }

    /**
     * Defaults are set first; each non-null argument then passes through checkProperty with the
     * still-null field as the old value, and a null argument leaves its field null.
     */
    public ProfessionalRelationship(IDORef< IndividualContact, ProfessionalIdentity > professionalIdentity, ProfessionalRelationshipType type) {
        _setupPropertyDefaults();
        if(null != professionalIdentity)
            m_professionalIdentity = checkProperty(PROPERTY_PROFESSIONALIDENTITY, m_professionalIdentity, professionalIdentity);
        if(null != type)
            m_type = checkProperty(PROPERTY_TYPE, m_type, type);
    }

    protected ProfessionalRelationship(ProfessionalRelationship source, int options)
    {
        super(source, options);
        // Only the established date goes through cloneCopy with the given options; checkProperty
        // gets null as the old value because this new object had no date before.
        m_established = checkProperty(PROPERTY_ESTABLISHED, null, N4Object.cloneCopy(source.m_established, options));
        // The identity and representation references, the flag and the enum are assigned directly
        // and so shared with the source.
        m_professionalIdentity = source.m_professionalIdentity;
        m_representation = source.m_representation;
        m_servesAsSubstitute = source.m_servesAsSubstitute;
        m_type = source.m_type;
    }

    /**
     * Routes cloning through the copy constructor so the copy keeps the ProfessionalRelationship
     * type.
     */
    protected N4Object _createClone(int options)
    {
        return new ProfessionalRelationship(this, options);
    }

    public ProfessionalRelationship(Map< String, Object > builder)
    {
        super(builder);
        // The map is tested after super(builder) has worked on it; an empty map gives the same
        // field values as the no-argument constructor.
        if(builder.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object val = null;

        // Keys are removed as they are read, so leftovers are keys no constructor in this chain
        // consumed; absent or null values leave the field null.
        val = builder.remove(PROPERTY_ESTABLISHED);
        if (null != val)
            m_established = checkProperty(PROPERTY_ESTABLISHED, null, (Date) val);

        val = builder.remove(PROPERTY_PROFESSIONALIDENTITY);
        if (null != val)
            m_professionalIdentity = checkProperty(PROPERTY_PROFESSIONALIDENTITY, null, (IDORef< IndividualContact, ProfessionalIdentity >) val);

        val = builder.remove(PROPERTY_REPRESENTATION);
        if (null != val)
            m_representation = checkProperty(PROPERTY_REPRESENTATION, null, (PDORef< ProfessionalRepresentation >) val);

        // Unlike the other properties, an absent or null servesAsSubstitute falls back to the
        // platform default, so a map holding only "type" -> BOSS ends with servesAsSubstitute
        // false rather than null.
        val = builder.remove(PROPERTY_SERVESASSUBSTITUTE);
        if (null != val)
            m_servesAsSubstitute = checkProperty(PROPERTY_SERVESASSUBSTITUTE, null, (Boolean) val);
        else
            m_servesAsSubstitute = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_SERVESASSUBSTITUTE);

        val = builder.remove(PROPERTY_TYPE);
        if (null != val)
            m_type = checkProperty(PROPERTY_TYPE, null, (ProfessionalRelationshipType) val);
    }

    public boolean strictEquals(Object other)
    {
        // The same instance is equal at once; otherwise the other must pass instanceof, which
        // subclasses also do, and every attribute must match strictly.
        if(this == other) return true;
        return other != null && (other instanceof ProfessionalRelationship) && attributesEquals((ProfessionalRelationship) other, true);
    }

    protected boolean attributesEquals(ProfessionalRelationship other, boolean strict)
    {
        // Returns false at the first differing field, checking this class's five fields in
        // declaration order before the superclass's; strict selects the comparison mode inside
        // CompareHelper.
        if (!CompareHelper.strictOrLooseEquals(m_established, other.m_established, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_professionalIdentity, other.m_professionalIdentity, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_representation, other.m_representation, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_servesAsSubstitute, other.m_servesAsSubstitute, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) return false;
        return super.attributesEquals(other, strict);
    }

    /**
     * There is no setter for established; it changes only through the copy and builder
     * constructors.
     */
    public Date getEstablished() {
        return m_established;
    }

    public void setProfessionalIdentity(IDORef< IndividualContact, ProfessionalIdentity > professionalIdentity) {
        // checkImmutable is called before the value is compared or stored, and the field is
        // written only through the lambda handed to checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PROFESSIONALIDENTITY, m_professionalIdentity, professionalIdentity, v -> m_professionalIdentity = v);
    }

    public IDORef< IndividualContact, ProfessionalIdentity > getProfessionalIdentity() {
        return m_professionalIdentity;
    }

    /**
     * There is no setter for representation; it is assigned only in the copy and builder
     * constructors.
     */
    public PDORef< ProfessionalRepresentation > getRepresentation() {
        return m_representation;
    }

    public void setServesAsSubstitute(Boolean servesAsSubstitute) {
        checkImmutable();
        // Null is passed on like any other value; the FALSE default applies only during
        // construction.
        checkAndSetChangedValue(PROPERTY_SERVESASSUBSTITUTE, m_servesAsSubstitute, servesAsSubstitute, v -> m_servesAsSubstitute = v);
    }

    public Boolean getServesAsSubstitute() {
        return m_servesAsSubstitute;
    }

    public void setType(ProfessionalRelationshipType type) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, v -> m_type = v);
    }

    public ProfessionalRelationshipType getType() {
        return m_type;
    }

    protected void observingChanged(boolean observing)
    {
        // Only m_established is passed to checkForObserving; the other fields are references, a
        // Boolean and an enum. The superclass's handling follows.
        checkForObserving(observing, PROPERTY_ESTABLISHED, m_established);
        super.observingChanged(observing);
    }

    public IDORef< ? extends PersistableDataObject, ProfessionalRelationship > getDOReference(boolean reduced) {
        // Both reference methods pass ProfessionalRelationshipDORef.class; this one returns the
        // result under the general IDORef type.
        return super._getDOReference(ProfessionalRelationshipDORef.class, reduced);
    }

    public ProfessionalRelationshipDORef getProfessionalRelationshipDOReference(boolean reduced) {
        // The cast holds only if _getDOReference returns an instance of the class passed to it.
        return (ProfessionalRelationshipDORef) super._getDOReference(ProfessionalRelationshipDORef.class, reduced);
    }

    /**
     * Writes non-null fields under the PROPERTY_ keys the builder constructor reads, in
     * declaration order, then the superclass entries; servesAsSubstitute false is still written
     * because only null is skipped.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        Date established = m_established;
        if (null != established)
            serializer.serializeValue(PROPERTY_ESTABLISHED, established);

        IDORef< IndividualContact, ProfessionalIdentity > professionalIdentity = m_professionalIdentity;
        if (null != professionalIdentity)
            serializer.serializeValue(PROPERTY_PROFESSIONALIDENTITY, professionalIdentity);

        PDORef< ProfessionalRepresentation > representation = m_representation;
        if (null != representation)
            serializer.serializeValue(PROPERTY_REPRESENTATION, representation);

        Boolean servesAsSubstitute = m_servesAsSubstitute;
        if (null != servesAsSubstitute)
            serializer.serializeValue(PROPERTY_SERVESASSUBSTITUTE, servesAsSubstitute);

        ProfessionalRelationshipType type = m_type;
        if (null != type)
            serializer.serializeValue(PROPERTY_TYPE, type);
        super.serializeToNFON(serializer);
    }

    public void toNFON(NFONSerializerAPI serializer)
            throws IOException
    {

        // The "@type" entry precedes every property written by serializeToNFON.
        serializer.serializeValue("@type", "n4.metacompany.contacts.ProfessionalRelationship");
        serializeToNFON(serializer);
    }

	protected String getTypeShortName() { return "contacts_professionalrelationship"; }
}
