package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * Referenz auf eine Ressource.
 */
public class ResourceRef extends AbstractResourceRef implements SupportsNFON
{
    /**
     * Property: features
     */
    protected static final String PROPERTY_FEATURES = "features";
    
    /**
     * Property: featuresFromSelectedOptions
     */
    protected static final String PROPERTY_FEATURESFROMSELECTEDOPTIONS = "featuresFromSelectedOptions";
    
    /**
     * Property: peopleAndEquipment
     */
    protected static final String PROPERTY_PEOPLEANDEQUIPMENT = "peopleAndEquipment";
    
    /**
     * Property: priceIsGross
     */
    protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";
    
    /**
     * Property: pricePerUnit
     */
    protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";
    
    /**
     * Property: selectedOptions
     */
    protected static final String PROPERTY_SELECTEDOPTIONS = "selectedOptions";
    
    /**
     * Property: sourceMaterials
     */
    protected static final String PROPERTY_SOURCEMATERIALS = "sourceMaterials";
    
    /**
     * Property: unit
     */
    protected static final String PROPERTY_UNIT = "unit";
    
    /**
     * Changing this value makes instances serialized with Java serialization under the current
     * value unreadable.
     */
    private static final long serialVersionUID = 20180113110423628L;
    
    /**
     * Liste der (berechneten) Features der Ressourcenreferenz
     */
    @NFON_READ
    private final ContentDataSet<ResourceFeature> m_features;
    
    /**
     * Liste von Features, die aus der Menge der gesetzten Optionen resultieren
     */
    @NFON_READ
    private final ContentDataSet<ResourceFeature> m_featuresFromSelectedOptions;
    
    /**
     * Personal- und Equipment-Referenzen
     */
    @NFON_READ
    private final ContentDataSet<? extends AbstractResourceRef> m_peopleAndEquipment;
    
    /**
     * Liste der vom Kunden angewendeten Optionen
     */
    @NFON_READ
    private final ContentDataSet<ResourceRef> m_selectedOptions;
    
    /**
     * Source materials
     */
    @NFON_READ
    private final ContentDataSet<? extends AbstractResourceRef> m_sourceMaterials;
    
    /**
     * Indicates, whether the price is gross.
     */
    @NFON_READ
    private Boolean m_priceIsGross;
    
    /**
     * Preis pro Einheit
     */
    @NFON_READ
    private Money m_pricePerUnit;
    
    /**
     * Dimension des Deals (z.B. Stunde, Tag)
     */
    @NFON_READ
    private Quantity<?> m_unit;
    
    /**
     * Default constructor
     */
    public ResourceRef()
    {
        // Every constructor must assign all five final collections, each created with this object
        // as owner, or compilation fails.
        _setupPropertyDefaults();
        m_features = new ContentDataSet<>( this );
        m_featuresFromSelectedOptions = new ContentDataSet<>( this );
        m_peopleAndEquipment = new ContentDataSet<>( this );
        m_selectedOptions = new ContentDataSet<>( this );
        m_sourceMaterials = new ContentDataSet<>( this );
    }
    
    /**
     * Constructor
     */
    public ResourceRef( PDORef<? extends PersistableDataObject> resourceId )
    {
        // The superclass constructor runs first and takes the resource id; the collections below
        // start empty.
        super( resourceId );
        _setupPropertyDefaults();
        m_features = new ContentDataSet<>( this );
        m_featuresFromSelectedOptions = new ContentDataSet<>( this );
        m_peopleAndEquipment = new ContentDataSet<>( this );
        m_selectedOptions = new ContentDataSet<>( this );
        m_sourceMaterials = new ContentDataSet<>( this );
    }
    
    /**
     * Clone constructor
     */
    protected ResourceRef( final ResourceRef other, int copyLevel )
    {
        // Collections are deep-copied through cloneCopy at the given copyLevel. priceIsGross,
        // pricePerUnit and unit are assigned by reference, so the clone shares those instances
        // with the original.
        super( other, copyLevel );
        m_features = checkProperty( PROPERTY_FEATURES, null, cloneCopy( other.m_features, copyLevel ) );
        m_featuresFromSelectedOptions = checkProperty( PROPERTY_FEATURESFROMSELECTEDOPTIONS, null, cloneCopy( other.m_featuresFromSelectedOptions, copyLevel ) );
        m_peopleAndEquipment = checkProperty( PROPERTY_PEOPLEANDEQUIPMENT, null, (ContentDataSet<? extends AbstractResourceRef>)cloneCopy( other.m_peopleAndEquipment, copyLevel ) );
        m_priceIsGross = other.m_priceIsGross;
        m_pricePerUnit = other.m_pricePerUnit;
        m_selectedOptions = checkProperty( PROPERTY_SELECTEDOPTIONS, null, cloneCopy( other.m_selectedOptions, copyLevel ) );
        m_sourceMaterials = checkProperty( PROPERTY_SOURCEMATERIALS, null, (ContentDataSet<? extends AbstractResourceRef>)cloneCopy( other.m_sourceMaterials, copyLevel ) );
        m_unit = other.m_unit;
    }
    
    /**
     * Method used for Object.clone().
     */
    @Override
    protected N4Object _createClone( int copyLevel )
    {
        // Subclasses must override this method, or their clones come out as plain ResourceRef
        // instances.
        return new ResourceRef( this, copyLevel );
    }
    
    /**
     * Constructor
     */
    public ResourceRef( Map<String,Object> values )
    {
        // The superclass sees the full map first. This constructor then removes each of its own
        // keys, so the caller's map no longer holds them afterwards. An empty map gives the same
        // state as the default constructor.
        super( values );
        if ( values.isEmpty() )
        {
            _setupPropertyDefaults();
            m_features = new ContentDataSet<>( this );
            m_featuresFromSelectedOptions = new ContentDataSet<>( this );
            m_peopleAndEquipment = new ContentDataSet<>( this );
            m_selectedOptions = new ContentDataSet<>( this );
            m_sourceMaterials = new ContentDataSet<>( this );
            return;
        }
        Object value;
        // A missing or null entry yields an empty owned collection instead of null. A value of the
        // wrong type throws ClassCastException, and so does a result from checkProperty that is
        // not a ContentDataSet.
        value = values.remove( PROPERTY_FEATURES );
        if ( value != null ) {
            m_features = (ContentDataSet<ResourceFeature>)checkProperty( PROPERTY_FEATURES, null, (DataSet<ResourceFeature>)value );
        } else {
            m_features = new ContentDataSet<>( this );
        }
        value = values.remove( PROPERTY_FEATURESFROMSELECTEDOPTIONS );
        if ( value != null ) {
            m_featuresFromSelectedOptions = (ContentDataSet<ResourceFeature>)checkProperty( PROPERTY_FEATURESFROMSELECTEDOPTIONS, null, (DataSet<ResourceFeature>)value );
        } else {
            m_featuresFromSelectedOptions = new ContentDataSet<>( this );
        }
        value = values.remove( PROPERTY_PEOPLEANDEQUIPMENT );
        if ( value != null ) {
            m_peopleAndEquipment = (ContentDataSet<? extends AbstractResourceRef>)checkProperty( PROPERTY_PEOPLEANDEQUIPMENT, null, (DataSet<? extends AbstractResourceRef>)value );
        } else {
            m_peopleAndEquipment = new ContentDataSet<>( this );
        }
        // Scalar properties that are missing or null stay null, which matches the null-skipping in
        // serializeToNFON.
        value = values.remove( PROPERTY_PRICEISGROSS );
        if ( value != null ) {
            m_priceIsGross = checkProperty( PROPERTY_PRICEISGROSS, null, (Boolean)value );
        }
        value = values.remove( PROPERTY_PRICEPERUNIT );
        if ( value != null ) {
            m_pricePerUnit = checkProperty( PROPERTY_PRICEPERUNIT, null, (Money)value );
        }
        value = values.remove( PROPERTY_SELECTEDOPTIONS );
        if ( value != null ) {
            m_selectedOptions = (ContentDataSet<ResourceRef>)checkProperty( PROPERTY_SELECTEDOPTIONS, null, (DataSet<ResourceRef>)value );
        } else {
            m_selectedOptions = new ContentDataSet<>( this );
        }
        value = values.remove( PROPERTY_SOURCEMATERIALS );
        if ( value != null ) {
            m_sourceMaterials = (ContentDataSet<? extends AbstractResourceRef>)checkProperty( PROPERTY_SOURCEMATERIALS, null, (DataSet<? extends AbstractResourceRef>)value );
        } else {
            m_sourceMaterials = new ContentDataSet<>( this );
        }
        value = values.remove( PROPERTY_UNIT );
        if ( value != null ) {
            m_unit = (Quantity<?>)checkProperty( PROPERTY_UNIT, null, (Quantity<?>)value );
        }
    }
    
    final private void _setupPropertyDefaults()
    {
    }
    
    /**
     * Compares this ResourceRef object for strict equality with the object given in <code>other</code>.
     *
     * @param other
     *            the object with which this ResourceRef object is compared.
     * @return The result of the comparison.
     */
    @Override
    public boolean strictEquals( Object other )
    {
        if ( this == other )
            return true;
        if ( other == null || !(other instanceof ResourceRef) )
            return false;
        // Because this uses instanceof, a subclass instance can compare equal to a ResourceRef
        // when the shared attributes match.
        return attributesEquals( (ResourceRef)other, true );
    }
    
    /**
     * Checks all attributes of the objects for equal.
     *
     * @param other
     *            the object with which this ResourceRef object is compared.
     * @param strict
     *            performs a strict comparison, if set
     * @return <code>true</code> if the attributes of both objects are equal, otherwise <code>false</code>
     */
    protected boolean attributesEquals( ResourceRef other, boolean strict )
    {
        // Own properties are compared first and the method stops at the first difference. The
        // superclass attributes are checked only when all of these match.
        if ( !CompareHelper.strictOrLooseEquals( m_features, other.m_features, strict ) )
            return false;
        if ( !CompareHelper.strictOrLooseEquals( m_featuresFromSelectedOptions, other.m_featuresFromSelectedOptions, strict ) )
            return false;
        if ( !CompareHelper.strictOrLooseEquals( m_peopleAndEquipment, other.m_peopleAndEquipment, strict ) )
            return false;
        if ( !CompareHelper.strictOrLooseEquals( m_priceIsGross, other.m_priceIsGross, strict ) )
            return false;
        if ( !CompareHelper.strictOrLooseEquals( m_pricePerUnit, other.m_pricePerUnit, strict ) )
            return false;
        if ( !CompareHelper.strictOrLooseEquals( m_selectedOptions, other.m_selectedOptions, strict ) )
            return false;
        if ( !CompareHelper.strictOrLooseEquals( m_sourceMaterials, other.m_sourceMaterials, strict ) )
            return false;
        if ( !CompareHelper.strictOrLooseEquals( m_unit, other.m_unit, strict ) )
            return false;
        return super.attributesEquals( other, strict );
    }
    
    /**
     * List of (calculated) features of the resource reference
     */
    public DataSet<ResourceFeature> getFeatures()
    {
        // This returns the live owned collection, not a copy. There is no setter, so callers
        // change features by modifying this set.
        return m_features;
    }
    
    /**
     * Liste von Features, die aus der Menge der gesetzten Optionen resultieren
     */
    public DataSet<ResourceFeature> getFeaturesFromSelectedOptions()
    {
        return m_featuresFromSelectedOptions;
    }
    
    /**
     * Getter for peopleAndEquipment<br/>
     * Personal- und Equipment-Referenzen
     */
    public DataSet<? extends AbstractResourceRef> getPeopleAndEquipment()
    {
        return m_peopleAndEquipment;
    }
    
    /**
     * Setter for priceIsGross<br/>
     * Indicates, whether the price is gross.
     */
    public void setPriceIsGross( Boolean priceIsGross )
    {
        // checkImmutable runs before any change. The field is assigned only inside the callback
        // passed to checkAndSetChangedValue, never directly.
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_PRICEISGROSS, m_priceIsGross, priceIsGross, ( final Boolean newValue ) -> {
            m_priceIsGross = newValue;
        } );
    }
    
    /**
     * Getter for priceIsGross<br/>
     * Indicates, whether the price is gross.
     */
    public Boolean getPriceIsGross()
    {
        return m_priceIsGross;
    }
    
    /**
     * Setter for pricePerUnit<br/>
     * Preis pro Einheit
     */
    public void setPricePerUnit( Money pricePerUnit )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_PRICEPERUNIT, m_pricePerUnit, pricePerUnit, ( final Money newValue ) -> {
            m_pricePerUnit = newValue;
        } );
    }
    
    /**
     * Getter for pricePerUnit<br/>
     * Preis pro Einheit
     */
    public Money getPricePerUnit()
    {
        return m_pricePerUnit;
    }
    
    /**
     * Liste der vom Kunden angewendeten Optionen
     */
    public DataSet<ResourceRef> getSelectedOptions()
    {
        return m_selectedOptions;
    }
    
    /**
     * Getter for sourceMaterials<br/>
     * Source materials
     */
    public DataSet<? extends AbstractResourceRef> getSourceMaterials()
    {
        return m_sourceMaterials;
    }
    
    /**
     * Setter for unit<br/>
     * Dimension des Deals (z.B. Stunde, Tag)
     */
    public void setUnit( Quantity<?> unit )
    {
        checkImmutable();
        checkAndSetChangedValue( PROPERTY_UNIT, m_unit, unit, ( final Quantity<?> newValue ) -> {
            m_unit = newValue;
        } );
    }
    
    /**
     * Getter for unit<br/>
     * Dimension des Deals (z.B. Stunde, Tag)
     */
    public Quantity<?> getUnit()
    {
        return m_unit;
    }
    
    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("boxing")
    @Override
    protected void observingChanged( boolean observing )
    {
        // Only the five collections are registered for observing. The scalar properties go through
        // checkAndSetChangedValue in their setters instead.
        checkForObserving( observing, PROPERTY_FEATURES, m_features );
        checkForObserving( observing, PROPERTY_FEATURESFROMSELECTEDOPTIONS, m_featuresFromSelectedOptions );
        checkForObserving( observing, PROPERTY_PEOPLEANDEQUIPMENT, m_peopleAndEquipment );
        checkForObserving( observing, PROPERTY_SELECTEDOPTIONS, m_selectedOptions );
        checkForObserving( observing, PROPERTY_SOURCEMATERIALS, m_sourceMaterials );
        super.observingChanged( observing );
    }
    
    /**
     * Returns the short name of the type.
     *
     * @return the short name of the type
     */
    @Override
    protected String getTypeShortName()
    {
        return "resources_ref";
    }
    
    /**
     * Creates a {@link DisplayInfo} object according to the type.
     *
     * @return a DisplayInfo object
     */
    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // The transformer is looked up by the fully qualified class name plus "##DisplayInfo", so
        // renaming or moving this class also requires changing this key.
        return (DisplayInfo)JSONTransformator.transformWithName( "com.n4.framework.metacompany.resources.ResourceRef##DisplayInfo", this, true, null );
    }
    
    /**
     * Returns it's DORef object
     *
     * @param reduced true to create the reference without display infos
     * @return the DORef object
     */
    public @Override IDORef<? extends PersistableDataObject,ResourceRef> getDOReference( boolean reduced )
    {
        return _getDOReference( ResourceRefDORef.class, reduced );
    }
    
    /**
     * Same as {@link #getDOReference(boolean)}
     *
     * @param reduced true to create the reference without display infos
     * @return the DORef object
     */
    public ResourceRefDORef getResourceRefDOReference( boolean reduced )
    {
        // This makes the same call as getDOReference and only narrows the result to
        // ResourceRefDORef.
        return (ResourceRefDORef)_getDOReference( ResourceRefDORef.class, reduced );
    }
    
    /**
     * Serializes to NFON
     */
    @Override
    protected void serializeToNFON( NFONSerializerAPI serializerAPI )
        throws IOException
    {
        // Collections are always written, even when empty. Null scalars are omitted, and the Map
        // constructor reads a missing scalar back as null.
        serializerAPI.serializeValue( PROPERTY_FEATURES, m_features );
        serializerAPI.serializeValue( PROPERTY_FEATURESFROMSELECTEDOPTIONS, m_featuresFromSelectedOptions );
        serializerAPI.serializeValue( PROPERTY_PEOPLEANDEQUIPMENT, m_peopleAndEquipment );
        if ( m_priceIsGross != null )
        {
            serializerAPI.serializeValue( PROPERTY_PRICEISGROSS, m_priceIsGross );
        }
        if ( m_pricePerUnit != null )
        {
            serializerAPI.serializeValue( PROPERTY_PRICEPERUNIT, m_pricePerUnit );
        }
        serializerAPI.serializeValue( PROPERTY_SELECTEDOPTIONS, m_selectedOptions );
        serializerAPI.serializeValue( PROPERTY_SOURCEMATERIALS, m_sourceMaterials );
        if ( m_unit != null )
        {
            serializerAPI.serializeValue( PROPERTY_UNIT, m_unit );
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
        // "@type" is written before all properties. The reader has to know this exact string to
        // rebuild a ResourceRef.
        serializerAPI.serializeValue( "@type", "n4.metacompany.resources.ResourceRef" );
        serializeToNFON( serializerAPI );
    }
    
}
