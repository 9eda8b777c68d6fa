package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Feature value holding a number and an optional display unit. Only the number can be given at
 * construction. The unit is set through setDisplayUnit or read from a map.
 */
public class NumberFeatureValue extends FeatureValue implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175524099L;
    
    /**
     * The display unit. Use this property to get or set the display unit. 
     */
    protected static final String PROPERTY_DISPLAYUNIT = "displayUnit";

    /**
     * The number. Use this property to get or set the number. 
     */
    protected static final String PROPERTY_VALUE = "value";
    
    @NFON_READ
    private String m_displayUnit;
    @NFON_READ
    private Long m_value;
    
    /**
     * Creates a new NumberFeatureValue with default values, i.e. empty collections and properties.
     */
    public NumberFeatureValue()
    {
        super();
    }

    /**
     * Creates a new NumberFeatureValue with the specified property values. 
     * All properties which are not mentioned (i.e. collection properties) are empty.
     * 
     * @param value
     *   (optional) The number. See the property documentation.
     *   <br>For property type requirements, see {@link #setValue(Long)}.
     */
    public NumberFeatureValue( Long value )
    {
        super();
        
        if( value != null )
            {
            // m_value is still null at this point, so checkProperty gets a null old value. A null
            // argument leaves the number null.
            m_value = checkProperty( PROPERTY_VALUE, m_value, value );
            }
    }

    protected NumberFeatureValue( NumberFeatureValue objectToCopy, int copyMode )
    {
        super( objectToCopy, copyMode );
        
        // String and Long are immutable, so the copy shares both references without cloneCopy or
        // checkProperty. copyMode has no effect on these two fields.
        m_displayUnit = objectToCopy.m_displayUnit;
        m_value = objectToCopy.m_value;
    }
    
    @Override
    protected N4Object _createClone( int copyMode )
    {
        return new NumberFeatureValue( this, copyMode );
    }
    
    /**
     * For internal use only - do NOT use this constructor!
     * The primary use case of this method was deserializing object values by reflection.
     * <br>If you invoke the contructor like <code>new NumberFeatureValue(new LinkedHashMap())</code> then <code>new NumberFeatureValue()</code>
     * will be returned.
     */
    public NumberFeatureValue( Map<String, Object> properties )
    {
        super( properties );
        
        // This is checked after super(properties) has run. An empty map yields the same state as
        // the no-arg constructor.
        if( properties.isEmpty() )
            {
            // no properties to read
            return;
            }
        
        Object propertyValue;
        
        // Each key is removed from the caller's map as it is read, so the map must be mutable. The
        // display unit is read before the number.
        propertyValue = properties.remove( PROPERTY_DISPLAYUNIT );
        if( propertyValue != null )
            {
            m_displayUnit = checkProperty( PROPERTY_DISPLAYUNIT, null, (String)propertyValue );
            }
        
        propertyValue = properties.remove( PROPERTY_VALUE );
        if( propertyValue != null )
            {
            // The cast needs a Long exactly. A boxed Integer such as 5 fails with
            // ClassCastException even though the number would fit.
            m_value = checkProperty( PROPERTY_VALUE, null, (Long)propertyValue );
            }
    }
    
    /** 
     * <p>
     * Description copied from class: {@link N4Object}
     * </p>
     */
    @Override
    public boolean strictEquals( Object obj )
    {
        if( this == obj )
            {
            return true;
            }
        
        return obj != null && obj instanceof NumberFeatureValue && attributesEquals( (NumberFeatureValue)obj, true );
    }

    /** 
     * <p>
     * Description copied from class: {@link N4Object}
     * </p>
     */
    @Override
    public boolean looseEquals( Object obj )
    {
        if( this == obj )
            {
            return true;
            }
        
        return obj != null && obj instanceof NumberFeatureValue && attributesEquals( (NumberFeatureValue)obj, false );
    }

    /**
     * Compares the attributes of <code>this</code> instance with the given instance <code>obj</code>.
     * 
     * @param obj is the other instance this instance is compared to.
     * @param strict is a flag indicating if comparison should be strict.
     * @return <code>true</code> if all attribute of both instances are equal; <code>false</code> otherwise.
     *
     * @see {@link #strictEquals(Object)} and {@link #looseEquals(Object)}
     */
    protected boolean attributesEquals( NumberFeatureValue obj, boolean strict )
    {
        // The display unit is compared first, then the number, then the superclass fields. The
        // first mismatch returns false.
        if( !CompareHelper.strictOrLooseEquals( m_displayUnit, obj.m_displayUnit, strict ) )
            {
            return false;
            }
        if( !CompareHelper.strictOrLooseEquals( m_value, obj.m_value, strict ) )
            {
            return false;
            }
        
        if( !super.attributesEquals( obj, strict ) )
            {
            return false;
            }
        
        return true;
    }

    /**
     * <p>
     * Sets the display unit. Use this property to get or set the display unit.
     * </p>
     */
    public void setDisplayUnit( String value )
    {
        // A change on an immutable instance is rejected before the field is touched.
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_DISPLAYUNIT, m_displayUnit, value, newValue -> m_displayUnit = newValue );
    }
    
    /**
     * <p>
     * Returns the display unit. Use this property to get or set the display unit.
     * </p>
     */
    public String getDisplayUnit()
    {
        return m_displayUnit;
    }
    
    /**
     * <p>
     * Sets the number. Use this property to get or set the number.
     * </p>
     */
    public void setValue( Long value )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_VALUE, m_value, value, newValue -> m_value = newValue );
    }
    
    /**
     * <p>
     * Returns the number. Use this property to get or set the number.
     * </p>
     */
    public Long getValue()
    {
        return m_value;
    }
    
    @Override
    protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
    {
        // Null fields are not written. The output order is displayUnit, then value, then the
        // superclass properties.
        if( m_displayUnit != null )
            {
            serializer.serializeValue( PROPERTY_DISPLAYUNIT, m_displayUnit );
            }
        
        if( m_value != null )
            {
            serializer.serializeValue( PROPERTY_VALUE, m_value );
            }
        
        super.serializeToNFON( serializer );
    }

    @Override
    public void toNFON( NFONSerializerAPI serializer ) throws IOException
    {
        // The type tag is written first, then the properties.
        serializer.serializeValue( "@type", "n4.metacompany.resources.features.NumberFeatureValue" );
        serializeToNFON( serializer );
    }
    
}
