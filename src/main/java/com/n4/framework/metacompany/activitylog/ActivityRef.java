/*
 * Holds up to three optional references for an activity: a contact, a referenceable data object
 * and a participant. Instances come from an empty constructor, a property map whose matching
 * entries are consumed, or a clone constructor. Setters go through checkImmutable and
 * checkAndSetChangedValue. Equality is available in strict and loose forms over the same three
 * fields plus the parent's. toNFON tags the output with a fixed type name before writing whichever
 * references are set.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Participant;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * N4 Type 'ActivityRef'
 */
public class ActivityRef
	extends
		SimpleDataObject
	implements
		SupportsNFON
{
	private static final long serialVersionUID = 20170622175522867L;
	
	/**
	 * These keys are shared by the map constructor, setters, observing and NFON output.
	 */
	protected static final String PROPERTY_CONTACTREF = "contactRef";
	protected static final String PROPERTY_DATAOBJECTREF = "dataObjectRef";
	protected static final String PROPERTY_PARTICIPANT = "participant";

	@NFON_READ
	private ContactRef m_contactRef;
	@NFON_READ
	private DORef<? extends ReferenceableDataObject> m_dataObjectRef;
	@NFON_READ
	private Participant m_participant;
	

	
	/**
	 * default constructor
	 */
	public ActivityRef()
	{
	}
	
	/**
	 * Clone constructor
	 * <p>
	 * Special clone constructor to support cloning completely by N4 framework. The clone constructor is only used for
     * N4 internal purposes.
     * 
     * @param object
     * @param cloneIndex
	 */
	protected ActivityRef(ActivityRef object, int cloneIndex)
	{
		// Contact and participant are deep-copied with cloneCopy.
		super(object, cloneIndex);
        m_contactRef = checkProperty(PROPERTY_CONTACTREF, null, N4Object.cloneCopy(object.m_contactRef, cloneIndex));
        // The data-object reference is shared as the same object between original and clone.
        m_dataObjectRef = object.m_dataObjectRef;
        m_participant = checkProperty(PROPERTY_PARTICIPANT, null, N4Object.cloneCopy(object.m_participant, cloneIndex));
	}
	
    @Override
    protected N4Object _createClone(int cloneIndex)
    {
        // Creates the copy through the clone constructor, passing the clone index on.
        return new ActivityRef(this, cloneIndex);
    }
    
	/**
	 * Map constructor
	 */
	public ActivityRef(Map<String, Object> properties)
	{
		super(properties);
		Object propValue = null;
		
		// An empty map leaves all three fields null. Otherwise each key is removed from the
		// caller's map and cast, and a wrong type throws ClassCastException.
		if (properties.isEmpty())
		{
		    return;
		}
		
		// processing of properties
        propValue = properties.remove(PROPERTY_CONTACTREF);
        if (propValue != null)
            m_contactRef = checkProperty(PROPERTY_CONTACTREF, null, (ContactRef)propValue);
        propValue = properties.remove(PROPERTY_DATAOBJECTREF);
        if (propValue != null)
            m_dataObjectRef = checkProperty(PROPERTY_DATAOBJECTREF, null, (DORef<? extends ReferenceableDataObject>)propValue);
        propValue = properties.remove(PROPERTY_PARTICIPANT);
        if (propValue != null)
            m_participant = checkProperty(PROPERTY_PARTICIPANT, null, (Participant)propValue);
	}

	@Override
	public boolean strictEquals(Object obj)
	{
	    if (this == obj)
            return true;
        if (obj != null && obj instanceof ActivityRef)
        {
            return attributesEquals((ActivityRef)obj, true);
        }
        else
        {
            return false;
        }
	}
	
	/**
	 * Same shape as strictEquals but compares in loose mode, so the two can disagree about the
	 * same pair of objects.
	 */
	@Override
	public boolean looseEquals(Object obj)
	{
	    if (this == obj)
	        return true;
	    if (obj != null && obj instanceof ActivityRef)
	    {
	        return attributesEquals((ActivityRef)obj, false);
	    }
	    else
	    {
	        return false;
	    }
	}
	/**
	 * Returns at the first differing field; the parent's attributes are compared only when all
	 * three match.
	 */
	protected boolean attributesEquals(ActivityRef other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_contactRef, other.m_contactRef, strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_dataObjectRef, other.m_dataObjectRef, strict))
            return false;

		if (!CompareHelper.strictOrLooseEquals(m_participant, other.m_participant, strict))
            return false;
		
		return super.attributesEquals(other, strict);
	}


	/**
	 * Set Property 'contactRef'
	 * @param contactRef
	 */
	public void setContactRef( final ContactRef contactRef )
	{
        // checkImmutable runs first; the lambda writes the field once the change is accepted.
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_CONTACTREF, m_contactRef, contactRef, (value)->m_contactRef = value );
	}
	
	/**
	 * Get Property 'contactRef'
	 * @return contactRef
	 */
	public ContactRef getContactRef()
	{
		return m_contactRef;
	}

	/**
	 * Set Property 'dataObjectRef'
	 * @param dataObjectRef
	 */
	public void setDataObjectRef( final DORef<? extends ReferenceableDataObject> dataObjectRef )
	{
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_DATAOBJECTREF, m_dataObjectRef, dataObjectRef, (value)->m_dataObjectRef = value );
	}
	
	/**
	 * Get Property 'dataObjectRef'
	 * @return dataObjectRef
	 */
	public DORef<? extends ReferenceableDataObject> getDataObjectRef()
	{
		return m_dataObjectRef;
	}

	/**
	 * Set Property 'participant'
	 * @param participant
	 */
	public void setParticipant( final Participant participant )
	{
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_PARTICIPANT, m_participant, participant, (value)->m_participant = value );
	}
	
	/**
	 * Get Property 'participant'
	 * @return participant
	 */
	public Participant getParticipant()
	{
		return m_participant;
	}

	/**
	 * The data-object reference is not passed to checkForObserving; the other two are, before the
	 * parent.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
	    checkForObserving(observing,PROPERTY_CONTACTREF,m_contactRef);
	    checkForObserving(observing,PROPERTY_PARTICIPANT,m_participant);
        super.observingChanged(observing);
	}
	
	/**
	 * NFON serialize the object to the given serializer
	 * 
	 * @param stream
	 * @throws IOException
	 */
	protected void serializeToNFON( NFONSerializerAPI stream )
		throws IOException
	{
        // Each null reference is omitted from the output rather than written as null.
        if ( m_contactRef != null )
        {
            stream.serializeValue( PROPERTY_CONTACTREF, m_contactRef );
        }
        if ( m_dataObjectRef != null )
        {
            stream.serializeValue( PROPERTY_DATAOBJECTREF, m_dataObjectRef );
        }
        if ( m_participant != null )
        {
            stream.serializeValue( PROPERTY_PARTICIPANT, m_participant );
        }
        super.serializeToNFON( stream );
    }

	/* (non-Javadoc)
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(NFONSerializerAPI stream) throws IOException 
	{
		// The type tag is written before any property, then this type's fields, then the parent's.
		stream.serializeValue( "@type", "n4.metacompany.activitylog.ActivityRef");
		this.serializeToNFON(stream);
	}
}
