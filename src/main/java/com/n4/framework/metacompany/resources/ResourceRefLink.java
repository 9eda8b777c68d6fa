package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Path elemens for ResourceRefChange objects.
 */
public class ResourceRefLink extends SimpleDataObject implements SupportsNFON
{
    /**
     * Property: elementId
     */
    protected static final String PROPERTY_ELEMENTID = "elementId";
    
    /**
     * Property: resourceRefType
     */
    protected static final String PROPERTY_RESOURCEREFTYPE = "resourceRefType";
    
    /**
     * Changing this value makes instances serialized with Java serialization under the current
     * value unreadable.
     */
    private static final long serialVersionUID = 20170622175523987L;
    
    /**
     * Element ID that occurs within the datasets of the resource referecnes
     */
    @NFON_READ
    private String m_elementId;
    
    /**
     * Type of the resource reference datasets
     */
    @NFON_READ
    private ResourceRefType m_resourceRefType;
    
    /**
     * Default constructor
     */
    public ResourceRefLink() { }
    
    /**
     * Constructor
     */
    public ResourceRefLink( String elementId, ResourceRefType resourceRefType )
    {
        // Null arguments leave the fields null. At this point checkProperty receives the
        // still-null current value.
        if ( elementId != null ) {
            m_elementId = checkProperty( PROPERTY_ELEMENTID, m_elementId, elementId );
        }
        if ( resourceRefType != null ) {
            m_resourceRefType = checkProperty( PROPERTY_RESOURCEREFTYPE, m_resourceRefType, resourceRefType );
        }
    }
    
    /**
     * Clone constructor
     */
    protected ResourceRefLink( final ResourceRefLink other, int copyLevel )
    {
        super( other, copyLevel );
        // Both fields are assigned by reference. This shares nothing mutable, because a String is
        // immutable and an enum constant is a single instance.
        m_elementId = other.m_elementId;
        m_resourceRefType = other.m_resourceRefType;
    }
    
    /**
     * Method used for Object.clone().
     */
    @Override
    protected N4Object _createClone( int copyLevel )
    {
        return new ResourceRefLink( this, copyLevel );
    }
    
    /**
     * Constructor
     */
    public ResourceRefLink( Map<String,Object> values )
    {
        // This class has no collections, so an empty map just leaves both fields null.
        super( values );
        if ( values.isEmpty() )
        {
            return;
        }
        Object value;
        // The own keys are removed from the caller's map. A value of the wrong type throws
        // ClassCastException.
        value = values.remove( PROPERTY_ELEMENTID );
        if ( value != null ) {
            m_elementId = checkProperty( PROPERTY_ELEMENTID, null, (String)value );
        }
        value = values.remove( PROPERTY_RESOURCEREFTYPE );
        if ( value != null ) {
            m_resourceRefType = checkProperty( PROPERTY_RESOURCEREFTYPE, null, (ResourceRefType)value );
        }
    }
    
    /**
     * Compares this ResourceRefLink object for strict equality with the object given in <code>other</code>.
     * 
     * @param other the object with which this ResourceRefLink object is compared.
     * @return The result of the comparison.
     */
    @Override
    public boolean strictEquals( Object other )
    {
        if ( this == other )
            return true;
        if ( other == null || !(other instanceof ResourceRefLink) )
            return false;
        return attributesEquals( (ResourceRefLink)other, true );
    }
    
    /**
     * Compares this ResourceRefLink object for loose equality with the object given in <code>other</code>.
     * 
     * @param other the object with which this ResourceRefLink object is compared.
     * @return The result of the comparison.
     * @see #strictEquals
     */
    @Override
    public boolean looseEquals( Object other )
    {
        if ( this == other )
            return true;
        if ( other == null || !(other instanceof ResourceRefLink) )
            return false;
        return attributesEquals( (ResourceRefLink)other, false );
    }
    
    /**
     * Checks all attributes of the objects for equal.
     * 
     * @param other the object with which this ResourceRefLink object is compared.
     * @param strict performs a strict comparison, if set
     * @return <code>true</code> if the attributes of both objects are equal, otherwise <code>false</code>
     */
    protected boolean attributesEquals( ResourceRefLink other, boolean strict )
    {
        // elementId is compared first, then resourceRefType, then the superclass attributes. The
        // method stops at the first difference.
        if ( !CompareHelper.strictOrLooseEquals( m_elementId, other.m_elementId, strict ) )
            return false;
        if ( !CompareHelper.strictOrLooseEquals( m_resourceRefType, other.m_resourceRefType, strict ) )
            return false;
        return super.attributesEquals( other, strict );
    }
    
    /**
     * Setter for elementId<br/>
     * Element ID that occurs within the datasets of the resource referecnes
     */
    public void setElementId( String elementId )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_ELEMENTID, m_elementId, elementId, ( final String newValue ) -> {
            m_elementId = newValue;
        } );
    }
    
    /**
     * Getter for elementId<br/>
     * Element ID that occurs within the datasets of the resource referecnes
     */
    public String getElementId()
    {
        return m_elementId;
    }
    
    /**
     * Setter for resourceRefType<br/>
     * Type of the resource reference datasets
     */
    public void setResourceRefType( ResourceRefType resourceRefType )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_RESOURCEREFTYPE, m_resourceRefType, resourceRefType, ( final ResourceRefType newValue ) -> {
            m_resourceRefType = newValue;
        } );
    }
    
    /**
     * Getter for resourceRefType<br/>
     * Type of the resource reference datasets
     */
    public ResourceRefType getResourceRefType()
    {
        return m_resourceRefType;
    }
    
    /**
     * Serializes to NFON
     */
    @Override
    protected void serializeToNFON( NFONSerializerAPI serializerAPI )
        throws IOException
    {
        // Null fields are omitted, and the Map constructor reads them back as null.
        if ( m_elementId != null )
        {
            serializerAPI.serializeValue( PROPERTY_ELEMENTID, m_elementId );
        }
        if ( m_resourceRefType != null )
        {
            serializerAPI.serializeValue( PROPERTY_RESOURCEREFTYPE, m_resourceRefType );
        }
        super.serializeToNFON( serializerAPI );
    }
    
    /**
     * Serializes to NFON
     */
    @Override
    public void toNFON( NFONSerializerAPI serializerAPI )
        throws IOException
    {
        // This "@type" string identifies ResourceRefLink to the reader and must stay in step with
        // it.
        serializerAPI.serializeValue( "@type", "n4.metacompany.resources.ResourceRefLink" );
        serializeToNFON( serializerAPI );
    }
    
}
