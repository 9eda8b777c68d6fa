package com.n4.framework.metacompany.resources.features;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Feature value holding one SizeType, built the same way as the other single-value feature values.
 */
public class SizeTypeFeatureValue extends FeatureValue implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175524106L;

    /**
     * The size type. Use this property to get or set the size type.
     */
    protected static final String PROPERTY_VALUE = "value";

    @NFON_READ
    private SizeType m_value;

    /**
     * Creates a new SizeTypeFeatureValue with default values, i.e. empty collections and properties.
     */
    public SizeTypeFeatureValue()
    {
        super();
    }

    /**
     * Creates a new SizeTypeFeatureValue with the specified property values. All properties which are not mentioned (i.e. collection properties) are
     * empty.
     * 
     * @param value (optional) The size type. See the property documentation. <br>
     *            For property type requirements, see {@link #setValue(SizeType)}.
     */
    public SizeTypeFeatureValue( SizeType value )
    {
        super();

        if ( value != null )
        {
            // m_value is still null, so checkProperty gets a null old value. A null argument
            // leaves the field unset.
            m_value = checkProperty( PROPERTY_VALUE, m_value, value );
        }
    }

    protected SizeTypeFeatureValue( SizeTypeFeatureValue objectToCopy, int copyMode )
    {
        super( objectToCopy, copyMode );

        // The size type goes through cloneCopy with the same copyMode as the superclass part, then
        // is checked against a null old value.
        m_value = checkProperty( PROPERTY_VALUE, null, N4Object.cloneCopy( objectToCopy.m_value, copyMode ) );
    }

    @Override
    protected N4Object _createClone( int copyMode )
    {
        return new SizeTypeFeatureValue( this, copyMode );
    }

    /**
     * For internal use only - do NOT use this constructor! The primary use case of this method was deserializing object values by reflection. <br>
     * If you invoke the contructor like <code>new SizeTypeFeatureValue(new LinkedHashMap())</code> then <code>new SizeTypeFeatureValue()</code> will
     * be returned.
     */
    public SizeTypeFeatureValue( Map<String, Object> properties )
    {
        super( properties );

        // This is tested after super(properties). An empty map gives the state of the no-arg
        // constructor.
        if ( properties.isEmpty() )
        {
            // no properties to read
            return;
        }

        Object propertyValue;

        // The entry is removed from the caller's map, so the map must be mutable.
        propertyValue = properties.remove( PROPERTY_VALUE );
        if ( propertyValue != null )
        {
            // A value of another type fails the cast with ClassCastException. A key mapped to null
            // counts as missing.
            m_value = checkProperty( PROPERTY_VALUE, null, (SizeType)propertyValue );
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
        if ( this == obj )
        {
            return true;
        }

        return obj != null && obj instanceof SizeTypeFeatureValue && attributesEquals( (SizeTypeFeatureValue)obj, true );
    }

    /**
     * <p>
     * Description copied from class: {@link N4Object}
     * </p>
     */
    @Override
    public boolean looseEquals( Object obj )
    {
        if ( this == obj )
        {
            return true;
        }

        return obj != null && obj instanceof SizeTypeFeatureValue && attributesEquals( (SizeTypeFeatureValue)obj, false );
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
    protected boolean attributesEquals( SizeTypeFeatureValue obj, boolean strict )
    {
        // The own field is compared first. The superclass is only consulted when it matches.
        if ( !CompareHelper.strictOrLooseEquals( m_value, obj.m_value, strict ) )
        {
            return false;
        }

        if ( !super.attributesEquals( obj, strict ) )
        {
            return false;
        }

        return true;
    }

    /**
     * <p>
     * Sets the size type. Use this property to get or set the size type.
     * </p>
     */
    public void setValue( SizeType value )
    {
        // An immutable instance is rejected before the field changes.
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_VALUE, m_value, value, newValue -> m_value = newValue );
    }

    /**
     * <p>
     * Returns the size type. Use this property to get or set the size type.
     * </p>
     */
    public SizeType getValue()
    {
        return m_value;
    }

    @Override
    protected void observingChanged( boolean observing )
    {
        // The size type is handed to checkForObserving before the superclass handles its own
        // properties.
        checkForObserving( observing, PROPERTY_VALUE, m_value );
        super.observingChanged( observing );
    }

    @Override
    protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
    {
        // A null size type is not written, and reading the output back leaves it null.
        if ( m_value != null )
        {
            serializer.serializeValue( PROPERTY_VALUE, m_value );
        }

        super.serializeToNFON( serializer );
    }

    @Override
    public void toNFON( NFONSerializerAPI serializer ) throws IOException
    {
        // The type tag is written first, then the properties.
        serializer.serializeValue( "@type", "n4.metacompany.resources.features.SizeTypeFeatureValue" );
        serializeToNFON( serializer );
    }

}
