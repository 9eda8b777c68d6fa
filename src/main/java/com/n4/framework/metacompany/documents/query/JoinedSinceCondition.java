package com.n4.framework.metacompany.documents.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Condition for querying documents by the time the given contact joined.
 */
public class JoinedSinceCondition
 implements N4Cloneable, SupportsNFON, Serializable
{
    /**
     * These keys are the property names used both when writing NFON and when reading the map
     * constructor's input, so renaming one breaks round-tripping of stored conditions.
     */
    protected static final String PROPERTY_CONTACT = "contact";
    protected static final String PROPERTY_JOINEDSINCE = "joinedSince";


    /**
     * SerialVersionUID
     */
    private static final long serialVersionUID = 20181025110848702L;
    /**
     * Contact, whose joined since time has to be checked.
     */
    @NFON_READ
    private DORef<? extends ReferenceableDataObject> m_contact;
    /**
     * joined since time.
     */
    @NFON_READ
    private DateTime m_joinedSince;


    /**
     * Default constructor (mainly for serialization purposes)
     */
    public JoinedSinceCondition()
    {
    }


    /**
     * Constructor with all the properties.
     * @param contact Contact, whose joined since time has to be checked. Can be null.
     * @param joinedSince joined since time. Can be null.
     */
    public JoinedSinceCondition(DORef<? extends ReferenceableDataObject> contact, DateTime joinedSince)
    {
        // either contact or joinedSince can be null
        if(contact != null)
        {
            m_contact = contact;
        }
        if(joinedSince != null)
        {
            m_joinedSince = joinedSince;
        }
    }


    /**
     * Clone constructor.
     * @param source source object to copy values from
     * @param cloneType clone type
     */
    protected JoinedSinceCondition(JoinedSinceCondition source, int cloneType)
    {
        // The contact reference is assigned directly, so the clone and the source share the same
        // DORef instance; only joinedSince goes through cloneCopy with the requested clone type.
        m_contact = source.m_contact;
        m_joinedSince = N4Object.cloneCopy(source.m_joinedSince, cloneType);
    }


    /**
     * Constructor for member values as map.
     * @param values properties as map
     */
    public JoinedSinceCondition(Map<String, Object> values)
    {
        // An empty map leaves both fields null, like the default constructor.
        if(values.isEmpty())
        {
            return;
        }
        // remove() takes the consumed keys out of the caller's map, so afterwards the map holds
        // only entries this class did not read.
        Object contactValue = values.remove(PROPERTY_CONTACT);
        if(contactValue != null)
        {
            // Raw cast: a value of any other type fails here with a ClassCastException rather than
            // later.
            m_contact = (DORef) contactValue;
        }
        Object joinedSinceValue = values.remove(PROPERTY_JOINEDSINCE);
        if(joinedSinceValue != null)
        {
            m_joinedSince = (DateTime) joinedSinceValue;
        }
    }


    /**
     * Setter for property contact
     * @param contact the contact to set
     */
    public void setContact(DORef<? extends ReferenceableDataObject> contact)
    {
        m_contact = contact;
    }


    /**
     * Getter for property contact
     * @return the contact
     */
    public DORef<? extends ReferenceableDataObject> getContact()
    {
        return m_contact;
    }


    /**
     * Setter for property joinedSince
     * @param joinedSince the joinedSince to set
     */
    public void setJoinedSince(DateTime joinedSince)
    {
        m_joinedSince = joinedSince;
    }


    /**
     * Getter for property joinedSince
     * @return the joinedSince
     */
    public DateTime getJoinedSince()
    {
        return m_joinedSince;
    }


    /**
     * The three clone methods differ only in the clone type passed to the clone constructor. The
     * cast to CLONE_T is unchecked, so a caller asking for an unrelated type fails at its own
     * assignment.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T> CLONE_T createMutableClone()
    {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }


    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T> CLONE_T copyObject()
    {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
    }


    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T> CLONE_T cloneObject()
    {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
    }


    /**
     * Creates a clone for the given {@link JoinedSinceCondition}.
     *
     * @param cloneType the clone type
     *
     * @return a clone for this {@link JoinedSinceCondition}
     */
    protected Object _createClone(int cloneType)
    {
        return new JoinedSinceCondition(this, cloneType);
    }


    /**
     * Serialize the content of this class to NFON.
     * @param serializer The serializer to use
     * @throws IOException Whenever there is a problem serializing the data
     */
    protected void serializeToNFON(NFONSerializerAPI serializer)
     throws IOException
    {
        // Each field is read into a local once, so the null check and the written value use the
        // same reference. Null fields are left out of the output, and the map constructor reads a
        // missing key as null, so both states round-trip.
        DORef<? extends ReferenceableDataObject> contact = m_contact;
        if(contact != null)
        {
            serializer.serializeValue(PROPERTY_CONTACT, contact);
        }
        DateTime joinedSince = m_joinedSince;
        if(joinedSince != null)
        {
            serializer.serializeValue(PROPERTY_JOINEDSINCE, joinedSince);
        }
    }


    /**
     * Main NFON serialization method
     * @param serializer The serializer to use
     * @throws IOException Whenever there is a problem serializing the data
     */
    @Override
    public void toNFON(NFONSerializerAPI serializer)
     throws IOException
    {
        // The type tag is written ahead of the properties. The map constructor never reads or
        // removes it.
        serializer.serializeValue("@type", "n4.metacompany.documents.query.JoinedSinceCondition");
        serializeToNFON(serializer);
    }
}
