/*
 * Holds one message recipient as an alias, a recipient string and an optional reference to a data
 * object, and converts to and from NFON. The map constructor reads the three property keys, and
 * serializeToNFON writes them back under the same keys, skipping null fields. toNFON writes a type
 * tag ahead of them. All three clone modes produce a field copy through the copy constructor that
 * shares the entity reference.
 */
package com.n4.framework.dataexchange.notifications;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class MessageRecipientInfo 
  implements N4Cloneable, SupportsNFON, Serializable
{
    /**
     * Property keys shared by the map constructor and serializeToNFON, so reading and writing use
     * the same names.
     */
    protected static final String PROPERTY_ALIAS = "alias";

    protected static final String PROPERTY_ENTITY = "entity";

    protected static final String PROPERTY_RECIPIENT = "recipient";


    private static final long serialVersionUID = 20170405132222839L;

    @NFON_READ
    private String m_alias;

    @NFON_READ
    private DORef<? extends ReferenceableDataObject> m_entity;

    @NFON_READ
    private String m_recipient;


    /**
     * Leaves all three fields null, so serializing gives only the type tag from toNFON.
     */
    public MessageRecipientInfo()
    {
    }

    public MessageRecipientInfo(
        final String alias,
        final String recipient
    )
    {
        super();

        // The null checks only skip an assignment to fields that are already null, so the outcome
        // equals assigning directly; entity is left null.
        if( alias != null )
        {
            m_alias = alias;
        }
        if( recipient != null )
        {
            m_recipient = recipient;
        }
    }

    /**
     * Creates a mutable copy of another object of this class. 
     */
    protected MessageRecipientInfo( MessageRecipientInfo other, int cloneMode )
    {
        // cloneMode is not read: every mode gives the same shallow copy, and m_entity points at
        // the same DORef as the source.
        super() ;

        // copy all attributes
        m_alias                       = other.m_alias;
        m_entity                      = other.m_entity;
        m_recipient                   = other.m_recipient;
    }

    public MessageRecipientInfo(
        Map<String, Object> properties
    )
    {
        super();

        // An empty map returns early and leaves all fields null.
        if( properties.isEmpty() ) return;

        // remove rather than get consumes each known key, so the caller's map is changed and
        // afterwards holds only unrecognised entries; an unmodifiable map makes this throw.
        final Object attr_alias = properties.remove( PROPERTY_ALIAS );
        if( attr_alias != null )
        {
            m_alias  = (String)attr_alias;
        }
        final Object attr_entity = properties.remove( PROPERTY_ENTITY );
        if( attr_entity != null )
        {
            // A value that is not a DORef fails here with ClassCastException, just as non-String
            // alias or recipient values fail at their casts.
            m_entity  = (DORef<? extends ReferenceableDataObject>)attr_entity;
        }
        final Object attr_recipient = properties.remove( PROPERTY_RECIPIENT );
        if( attr_recipient != null )
        {
            m_recipient  = (String)attr_recipient;
        }
    }


    public void setAlias( final String alias )
    {
        m_alias = alias;
    }

    public String getAlias()
    {
        return m_alias;
    }


    public void setEntity( final DORef<? extends ReferenceableDataObject> entity )
    {
        m_entity = entity;
    }

    public DORef<? extends ReferenceableDataObject> getEntity()
    {
        return m_entity;
    }


    public void setRecipient( final String recipient )
    {
        m_recipient = recipient;
    }

    public String getRecipient()
    {
        return m_recipient;
    }


    @Override
    public <CLONE_T> CLONE_T createMutableClone()
    {
        // Modes 4, 2 and 1 all reach _createClone, and the copy constructor treats them alike.
        return (CLONE_T)_createClone( 4 );
    }
    
    @Override
    public <CLONE_T> CLONE_T copyObject()
    {
        return (CLONE_T)_createClone( 2 );
    }
    
    @Override
    public <CLONE_T> CLONE_T cloneObject()
    {
        return (CLONE_T)_createClone( 1 );
    }
    
    protected Object _createClone( int copyMode )
    {
        // Protected so a subclass can return its own type from all three clone methods.
        return new MessageRecipientInfo( this, copyMode );
    }


    protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
    {
        // Reading each field into a local once means the value checked for null is the same value
        // written, even if a setter runs meanwhile.
        final String alias = m_alias;

        if( alias != null )
        {
            serializer.serializeValue( PROPERTY_ALIAS , alias );
        }

        final DORef<? extends ReferenceableDataObject> entity = m_entity;

        if( entity != null )
        {
            serializer.serializeValue( PROPERTY_ENTITY , entity );
        }

        final String recipient = m_recipient;

        if( recipient != null )
        {
            serializer.serializeValue( PROPERTY_RECIPIENT , recipient );
        }
    }

    
    @Override
    public void toNFON( NFONSerializerAPI serializer ) throws IOException
    {
        // The type tag is written before the fields, so it comes first in the output.
        serializer.serializeValue( "@type" , "n4.dataexchange.notifications.MessageRecipientInfo" );
        serializeToNFON( serializer );
    }


}
