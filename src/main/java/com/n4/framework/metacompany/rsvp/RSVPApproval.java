package com.n4.framework.metacompany.rsvp;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Struct that provides approval information.
 *
 */
public class RSVPApproval extends IdentifiableDataObject implements SupportsNFON
{

    /**
     * These names are the keys read by the map constructor and written by serializeToNFON;
     * renaming one stops it matching data stored under the old key.
     */
    protected final static String PROPERTY_PARTICIPANT = "participant";

    protected final static String PROPERTY_STATUS = "status";

    private static final long serialVersionUID = 201706221755241443L;

    /**
     * Held as a reference; the copy constructor shares it rather than cloning it.
     */
    @NFON_READ
    private IDORef<RSVP, Participant> m_participant;

    @NFON_READ
    private Status<ApprovalStatusType> m_status;

    /**
     * Constructor
     */
    public RSVPApproval()
    {
    }

    /**
     * Constructor that accepts its properties as arguments.
     * 
     * @param participant
     *            the <code>IDORef</code> to a rsvp participant object
     * @param status
     *            <code>Status</code> of an approval
     */
    public RSVPApproval(IDORef<RSVP, Participant> participant, Status<ApprovalStatusType> status)
    {
        // A null argument leaves its field null, which serializeToNFON then omits.
        if (participant != null)
        {
            m_participant = checkProperty(PROPERTY_PARTICIPANT, m_participant, participant);
        }
        if (status != null)
        {
            m_status = checkProperty(PROPERTY_STATUS, m_status, status);
        }
    }

    /**
     * Protected copy constructor
     * 
     * @param original
     *            the object to copy for cloneing
     * @param mode
     *            {@link #newModifiableInstance()}, {@link #newUnmodifiableInstance()} or {@link #newDeepCopyInstance()}
     */
    protected RSVPApproval(RSVPApproval original, int mode)
    {
        super(original, mode);
        m_participant = original.m_participant;
        // Only the status is cloned according to the mode; the participant is the same object in
        // both copies.
        m_status = checkProperty(PROPERTY_STATUS, null, cloneCopy(original.m_status, mode));
    }

    /**
     * @see N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int mode)
    {
        return new RSVPApproval(this, mode);
    }

    /**
     * Constructor
     * 
     * @param serializedMap
     *            serialized <code>Map</code> to instantiate a <code>RSVPApproval</code> from
     */
    public RSVPApproval(Map<String, Object> serializedMap)
    {
        super(serializedMap);
        // An empty map leaves both fields null.
        if (serializedMap.isEmpty())
        {
            return;
        }
        Object oparticipant = serializedMap.remove(PROPERTY_PARTICIPANT);
        if (oparticipant != null)
        {
            // Because of erasure, the cast checks only that the value is an IDORef; the type
            // arguments are not verified.
            m_participant = checkProperty(PROPERTY_PARTICIPANT, null,
                    IDORef.class.<RSVP, Participant> cast(oparticipant));
        }
        Object ostatus = serializedMap.remove(PROPERTY_STATUS);
        if (ostatus != null)
        {
            // Likewise, any Status passes, whatever its type argument.
            m_status = checkProperty(PROPERTY_STATUS, null, Status.class.<ApprovalStatusType> cast(ostatus));
        }
    }

    /**
     * @see N4Object#strictEquals(Object)
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        // The same instance short-circuits; otherwise any RSVPApproval, including a subclass, is
        // compared in strict mode.
        if (this == obj)
        {
            return true;
        }
        if (obj != null && obj instanceof RSVPApproval)
        {
            return attributesEquals(RSVPApproval.class.cast(obj), true);
        }
        return false;
    }

    /**
     * @see N4Object#attributesEquals(N4Object, boolean)
     */
    protected boolean attributesEquals(RSVPApproval object, boolean strict)
    {
        // Own fields first, superclass attributes last; the first mismatch returns false.
        if (!CompareHelper.strictOrLooseEquals(m_participant, object.m_participant, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_status, object.m_status, strict))
        {
            return false;
        }
        return super.attributesEquals(object, strict);
    }

    /**
     * @param participant
     *            the m_participant to set
     */
    public void setParticipant(IDORef<RSVP, Participant> participant)
    {
        // checkImmutable runs before the field is touched, and the shadowing lambda parameter
        // needs the explicit this to reach the field.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_PARTICIPANT, m_participant, participant,
                m_participant -> {this.m_participant = m_participant;});
    }

    /**
     * @return the m_participant
     */
    public IDORef<RSVP, Participant> getParticipant()
    {
        return m_participant;
    }

    /**
     * @param status
     *            the m_status to set
     */
    public void setStatus(Status<ApprovalStatusType> status)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STATUS, m_status, status, m_status -> {this.m_status = m_status;});
    }

    /**
     * @return the m_status
     */
    public Status<ApprovalStatusType> getStatus()
    {
        return m_status;
    }

    /**
     * @see N4Object#observingChanged(boolean)
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        // Only the status is registered; the participant reference is not.
        checkForObserving(observing, PROPERTY_STATUS, m_status);
        super.observingChanged(observing);
    }

    /**
     * @see DataObject#getDOReference(boolean)
     */
    @Override
    public IDORef<? extends PersistableDataObject, RSVPApproval> getDOReference(boolean reduced)
    {
        return _getDOReference(RSVPApprovalDORef.class, reduced);
    }

    /**
     * @param reduced true to create the reference without display infos
     * @return a reference
     */
    public RSVPApprovalDORef getRSVPApprovalDOReference(boolean reduced)
    {
        return (RSVPApprovalDORef) _getDOReference(RSVPApprovalDORef.class, reduced);
    }

    /**
     * Do actual writing of attributes of this instance to the <code>NFONSerializerAPI</code>. Subclasses should invoke
     * this method and then write their specific attributes to the serializer.
     * 
     * @see N4Object#serializeToNFON(NFONSerializerAPI)
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException
    {
        // Null fields are omitted, and the map constructor reads a missing key back as null.
        if (m_participant != null)
        {
            nfonSerializerAPI.serializeValue(PROPERTY_PARTICIPANT, m_participant);
        }
        if (m_status != null)
        {
            nfonSerializerAPI.serializeValue(PROPERTY_STATUS, m_status);
        }
        super.serializeToNFON(nfonSerializerAPI);
    }

    /**
     * @see NFONSerializable#toNFON(NFONSerializerAPI)
     */
    @Override
    public void toNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException
    {
        // The type tag is written before every property.
        nfonSerializerAPI.serializeValue("@type", "n4.metacompany.rsvp.RSVPApproval");
        serializeToNFON(nfonSerializerAPI);
    }

    @Override
    protected String getTypeShortName()
    {
        return "rsvp_approval";
    }
}
