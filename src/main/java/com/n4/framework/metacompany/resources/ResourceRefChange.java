package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This data object represents a change on an element of an ResourceRef object.
 */
public class ResourceRefChange extends SimpleDataObject implements SupportsNFON
{
    /**
     * Property: path
     */
    protected static final String PROPERTY_PATH = "path";
    
    /**
     * Property: value
     */
    protected static final String PROPERTY_VALUE = "value";
    
    /**
     * Changing this value makes instances serialized with Java serialization under the current
     * value unreadable.
     */
    private static final long serialVersionUID = 20170622175523986L;
    
    /**
     * Path
     */
    @NFON_READ
    private final ContentDataList<ResourceRefLink> m_path;
    
    /**
     * Value
     */
    @NFON_READ
    private AbstractResourceRef m_value;
    
    /**
     * Default constructor
     */
    public ResourceRefChange()
    {
        _setupPropertyDefaults();
        m_path = new ContentDataList<>( this );
    }
    
    /**
     * Constructor
     */
    public ResourceRefChange( DataList<ResourceRefLink> path )
    {
        // Passing null gives an empty path. The elements are pushed into a new owned list, so the
        // list passed in is not kept.
        _setupPropertyDefaults();
        m_path = new ContentDataList<>( this );
        if ( path != null ) {
            m_path.pushAll( path );
        }
    }
    
    /**
     * Clone constructor
     */
    protected ResourceRefChange( final ResourceRefChange other, int copyLevel )
    {
        super( other, copyLevel );
        m_path = checkProperty( PROPERTY_PATH, null, cloneCopy( other.m_path, copyLevel ) );
        // Unlike the scalars in ResourceRef, value is itself cloned at copyLevel rather than
        // shared.
        m_value = checkProperty( PROPERTY_VALUE, null, cloneCopy( other.m_value, copyLevel ) );
    }
    
    /**
     * Method used for Object.clone().
     */
    @Override
    protected N4Object _createClone( int copyLevel )
    {
        return new ResourceRefChange( this, copyLevel );
    }
    
    /**
     * Constructor
     */
    public ResourceRefChange( Map<String,Object> values )
    {
        // The own keys are removed from the caller's map. A missing path gives an empty list, and
        // a missing value stays null.
        super( values );
        if ( values.isEmpty() )
        {
            _setupPropertyDefaults();
            m_path = new ContentDataList<>( this );
            return;
        }
        Object value;
        value = values.remove( PROPERTY_PATH );
        if ( value != null ) {
            m_path = (ContentDataList<ResourceRefLink>)checkProperty( PROPERTY_PATH, null, (DataList<ResourceRefLink>)value );
        } else {
            m_path = new ContentDataList<>( this );
        }
        value = values.remove( PROPERTY_VALUE );
        if ( value != null ) {
            m_value = checkProperty( PROPERTY_VALUE, null, (AbstractResourceRef)value );
        }
    }
    
    final private void _setupPropertyDefaults()
    {
    }
    
    /**
     * Compares this ResourceRefChange object for strict equality with the object given in <code>other</code>.
     * 
     * @param other the object with which this ResourceRefChange object is compared.
     * @return The result of the comparison.
     */
    @Override
    public boolean strictEquals( Object other )
    {
        if ( this == other )
            return true;
        if ( other == null || !(other instanceof ResourceRefChange) )
            return false;
        return attributesEquals( (ResourceRefChange)other, true );
    }
    
    /**
     * Compares this ResourceRefChange object for loose equality with the object given in <code>other</code>.
     * 
     * @param other the object with which this ResourceRefChange object is compared.
     * @return The result of the comparison.
     * @see #strictEquals
     */
    @Override
    public boolean looseEquals( Object other )
    {
        if ( this == other )
            return true;
        if ( other == null || !(other instanceof ResourceRefChange) )
            return false;
        return attributesEquals( (ResourceRefChange)other, false );
    }
    
    /**
     * Checks all attributes of the objects for equal.
     * 
     * @param other the object with which this ResourceRefChange object is compared.
     * @param strict performs a strict comparison, if set
     * @return <code>true</code> if the attributes of both objects are equal, otherwise <code>false</code>
     */
    protected boolean attributesEquals( ResourceRefChange other, boolean strict )
    {
        // The path is compared before the value, and the superclass attributes only if both match.
        if ( !CompareHelper.strictOrLooseEquals( m_path, other.m_path, strict ) )
            return false;
        if ( !CompareHelper.strictOrLooseEquals( m_value, other.m_value, strict ) )
            return false;
        return super.attributesEquals( other, strict );
    }
    
    /**
     * Getter for path<br/>
     * Path
     */
    public DataList<ResourceRefLink> getPath()
    {
        // This returns the live owned list. There is no setter, so the path is changed by
        // modifying this list.
        return m_path;
    }
    
    /**
     * Setter for value<br/>
     * Value
     */
    public void setValue( AbstractResourceRef value )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_VALUE, m_value, value, ( final AbstractResourceRef newValue ) -> {
            m_value = newValue;
        } );
    }
    
    /**
     * Getter for value<br/>
     * Value
     */
    public AbstractResourceRef getValue()
    {
        return m_value;
    }
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("boxing")
    @Override
    protected void observingChanged( boolean observing )
    {
        checkForObserving( observing, PROPERTY_PATH, m_path );
        // value is a data object, so it is registered for observing along with the path list.
        checkForObserving( observing, PROPERTY_VALUE, m_value );
        super.observingChanged( observing );
    }
    
    /**
     * Serializes to NFON
     */
    @Override
    protected void serializeToNFON( NFONSerializerAPI serializerAPI )
        throws IOException
    {
        // The path is always written, even when empty. value is written only when non-null.
        serializerAPI.serializeValue( PROPERTY_PATH, m_path );
        if ( m_value != null )
        {
            serializerAPI.serializeValue( PROPERTY_VALUE, m_value );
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
        // This "@type" string identifies ResourceRefChange to the reader and must stay in step
        // with it.
        serializerAPI.serializeValue( "@type", "n4.metacompany.resources.ResourceRefChange" );
        serializeToNFON( serializerAPI );
    }
    
}
