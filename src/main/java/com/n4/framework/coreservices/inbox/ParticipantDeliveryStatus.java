/*
 * Pairs a participant with a delivery status whose platform default is an OUTBOX Status. The
 * no-arg, participant and participant-plus-status constructors start from that default, and the
 * map constructor falls back to it when the status key is missing. Setters check immutability and
 * route writes through checkAndSetChangedValue. Strict and loose equality share attributesEquals,
 * observingChanged forwards the observing state to both fields, and toNFON writes a type tag, the
 * non-null fields, then the parent's fields.
 */
package com.n4.framework.coreservices.inbox;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ParticipantDeliveryStatus 
    extends SimpleDataObject
    implements SupportsNFON
{
    //   constants
    protected static final String PROPERTY_PARTICIPANT = "participant"; 
    /**
     * These names are used both as map keys in the map constructor and as keys in serializeToNFON,
     * so one name serves reading and writing.
     */
    protected static final String PROPERTY_STATUS = "status"; 

    private static final long serialVersionUID = 20170622175522543L;

    /**
     * Default table keyed by property name; its only entry, for status, is a Supplier whose get()
     * builds a new OUTBOX Status on each call rather than returning one shared instance.
     */
    private static final Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();

    static 
    {
        s_platformDefaultValues.put( PROPERTY_STATUS, new Supplier<Status<DeliveryStatusType>>()
        {
            public Status<DeliveryStatusType> get()
            {
                return new Status<DeliveryStatusType>( DeliveryStatusType.OUTBOX );
            }
        } );
    }

    /**
     * Set up fields with their platform defined defaults.
     */
    @SuppressWarnings("unchecked")
    private final void _setupPropertyDefaults()
    {
        // Only status has a platform default; participant stays null until a constructor argument
        // or setter supplies one.
        m_status = (Status<DeliveryStatusType>) _getPlatformDefaultAndUpdateState( PROPERTY_STATUS );
    }

    /**
     * Creates an instance holding only the platform defaults.
     */
    public ParticipantDeliveryStatus()
    {
        _setupPropertyDefaults();
    }

    public ParticipantDeliveryStatus(Participant participant, Status<DeliveryStatusType> status)
    {
        // Defaults are set first, so a null status argument keeps OUTBOX: new
        // ParticipantDeliveryStatus(p, null) ends with participant p and status OUTBOX.
        _setupPropertyDefaults();
        if (participant != null)
        {
            m_participant = checkProperty( PROPERTY_PARTICIPANT, m_participant, participant );
        }
        if (status != null)
        {
            m_status = checkProperty( PROPERTY_STATUS, m_status, status );
        }
    }

    public ParticipantDeliveryStatus(Participant participant)
    {
        _setupPropertyDefaults();
        if (participant != null)
        {
            m_participant = checkProperty( PROPERTY_PARTICIPANT, m_participant, participant );
        }
    }

    //   cloning
    protected ParticipantDeliveryStatus(ParticipantDeliveryStatus original, int cloneType)
    {
        // Copies both fields through N4Object.cloneCopy with the same cloneType and null as the
        // prior value; defaults are not applied here, so the clone's status comes only from the
        // original.
        super( original, cloneType );
        // clone the normal fields for the object
        m_participant                             = checkProperty( PROPERTY_PARTICIPANT, null, N4Object.cloneCopy( original.m_participant, cloneType ) );
        m_status                                  = checkProperty( PROPERTY_STATUS, null, N4Object.cloneCopy( original.m_status, cloneType ) );
    }

    @Override
    protected N4Object _createClone(int cloneType)
    {
        return new ParticipantDeliveryStatus( this, cloneType );
    }

    /**
     * Builds the object from a map of deserialized values.
     */
    @SuppressWarnings("unchecked")
    public ParticipantDeliveryStatus(Map<String,Object> m)
    {
        super( m );
        // an empty map only gets the defaults
        if (m.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }

        // A missing or null participant entry leaves the field null.
        Object x = m.remove( PROPERTY_PARTICIPANT);
        if (x != null)
        {
            m_participant = checkProperty( PROPERTY_PARTICIPANT, null, (Participant) x );
        }

        x = m.remove( PROPERTY_STATUS);
        if (x != null)
        {
            m_status = checkProperty( PROPERTY_STATUS, null, (Status<DeliveryStatusType>) x );
        }
        else
        {
            // Any non-empty map without a status entry still gets the default, so a map holding
            // only participant p yields participant p with status OUTBOX, the same as the
            // one-argument constructor.
            m_status = (Status<DeliveryStatusType>) _getPlatformDefaultAndUpdateState( PROPERTY_STATUS );
        }
    }

    /**
     * strictEquals and looseEquals differ only in the flag they pass on, which attributesEquals
     * uses for both fields and for the parent comparison.
     */
    @Override
    public boolean strictEquals(Object otherObj)
    {
        if (this == otherObj)
            return true;
        if (otherObj == null || !(otherObj instanceof ParticipantDeliveryStatus))
            return false;
        ParticipantDeliveryStatus other = (ParticipantDeliveryStatus) otherObj;
        boolean strict = true;
        return attributesEquals( other, strict );
    }

    @Override
    public boolean looseEquals(Object otherObj)
    {
        if (this == otherObj)
            return true;
        if (otherObj == null || !(otherObj instanceof ParticipantDeliveryStatus))
            return false;
        ParticipantDeliveryStatus other = (ParticipantDeliveryStatus) otherObj;
        boolean strict = false;
        return attributesEquals( other, strict );
    }

    protected boolean attributesEquals(ParticipantDeliveryStatus other, boolean strict)
    {
        // Participant is compared before status, and the first mismatch returns false without
        // reaching the parent's attributes.
        if (!CompareHelper.strictOrLooseEquals( m_participant, other.m_participant, strict ))
            return false;
        if (!CompareHelper.strictOrLooseEquals( m_status, other.m_status, strict ))
            return false;
        return super.attributesEquals( other, strict );
    }

    /**
     * Update the participant field.
     */
    public void setParticipant(Participant participant)
    {
        // Runs before the update, so the immutability check comes ahead of any field write.
        checkImmutable();

        // The lambda parameter shadows the field name, so this.m_participant is what stores the
        // value; the current value is passed alongside the new one.
        checkAndSetChangedValue( PROPERTY_PARTICIPANT, m_participant, participant, m_participant -> this.m_participant = m_participant );
    }

    /**
     * Answer the participant property
     */
    public Participant getParticipant()
    {
        return this.m_participant;
    }

    /**
     * Update the status field.
     */
    public void setStatus(Status<DeliveryStatusType> status)
    {
        checkImmutable();

        // Same pattern as setParticipant, with the lambda storing into this.m_status.
        checkAndSetChangedValue( PROPERTY_STATUS, m_status, status, m_status -> this.m_status = m_status );
    }

    /**
     * Answer the status property
     */
    public Status<DeliveryStatusType> getStatus()
    {
        return this.m_status;
    }

    @Override
    protected void observingChanged(boolean observing)
    {
        // Both fields are reported under their property names before the parent handles its own
        // state.
        checkForObserving( observing, PROPERTY_PARTICIPANT, m_participant );
        checkForObserving( observing, PROPERTY_STATUS, m_status );
        super.observingChanged( observing );
    }

    /**
     * Serialize this object to a stream.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
    {
        // Null fields are omitted, and the map constructor turns a missing status into the
        // default, so a null status is not written and reads back as OUTBOX.
        if (m_participant != null)
        {
            s.serializeValue( PROPERTY_PARTICIPANT, m_participant );
        }
        if (m_status != null)
        {
            s.serializeValue( PROPERTY_STATUS, m_status );
        }
        super.serializeToNFON( s );
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
    {
        // The type tag precedes the fields written by serializeToNFON.
        s.serializeValue( "@type", "n4.coreservices.inbox.ParticipantDeliveryStatus" );

        // self
        serializeToNFON( s );
    }

    /**
     * m_participant has no platform default and can stay null when no participant is given.
     */
    @NFON_READ 
    private Participant m_participant; 

    @NFON_READ 
    private Status<DeliveryStatusType> m_status; 

}
