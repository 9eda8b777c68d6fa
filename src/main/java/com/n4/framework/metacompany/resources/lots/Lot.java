/*
 * Models a lot of a quantity-based resource as a persistable object with a number, description,
 * manufacturer, supplier, production and expiration dates, status, feature values, product
 * identifiers and storage locations. Instances come from four constructor paths: empty, by value,
 * clone with depth, and from a property map. Each constructor assigns all three final collection
 * fields, and the non-copy ones set status to the given value or the ACTIVE default. Scalar
 * setters pass the old value, the new value and a field-writing lambda to checkAndSetChangedValue,
 * while collections are edited in place through their getters. serializeToNFON, observingChanged,
 * attributesEquals and the clone constructor each walk the fields, so a new field has to be added
 * to all of them.
 */
package com.n4.framework.metacompany.resources.lots;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class Lot extends PersistableDataObject implements SupportsNFON
{
  private static final long serialVersionUID = 20200304115545679L;
  
  // property names
  protected static final String PROPERTY_DESCRIPTION = "description";
  /**
   * These keys feed checkProperty, checkAndSetChangedValue, checkForObserving and the map
   * constructor, while serializeToNFON, getUpdateCommand and the command mappings spell the same
   * names as string literals, so a renamed key must be changed in those places too.
   */
  protected static final String PROPERTY_EXPIRATIONDATE = "expirationDate";
  protected static final String PROPERTY_FEATUREVALUES = "featureValues";
  protected static final String PROPERTY_MANUFACTURER = "manufacturer";
  protected static final String PROPERTY_NUMBER = "number";
  protected static final String PROPERTY_PRODUCTIDENTIFIERS = "productIdentifiers";
  protected static final String PROPERTY_PRODUCTIONDATE = "productionDate";
  protected static final String PROPERTY_RESOURCE = "resource";
  protected static final String PROPERTY_STATUS = "status";
  protected static final String PROPERTY_STORAGELOCATIONS = "storageLocations";
  protected static final String PROPERTY_SUPPLIER = "supplier";

  /**
   * Maps a property name to a Supplier of its default; only status is registered, and since the
   * supplier builds a new ACTIVE Status on each get(), no two lots get the same default instance
   * from it.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
  
  static
  {
    s_platformDefaultValues.put(PROPERTY_STATUS, new Supplier<Status<LotStatusType>>()
    {
      @Override
      public Status<LotStatusType> get()
      {
        return new Status<LotStatusType>(LotStatusType.ACTIVE);
      }
    });
  }
  
  /**
   * Overwrites m_status, so the value constructors call it before applying their arguments; that
   * way a passed status replaces the ACTIVE default rather than being replaced by it.
   */
  private final void _setupPropertyDefaults()
  {
    m_status = (Status<LotStatusType>) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
  }

  
  /**
   * Fields tagged NFON_READ are the persisted attributes; the scalar ones may stay null, and
   * serializeToNFON then leaves them out.
   */
  @NFON_READ
  private String m_description;
  @NFON_READ
  private Date m_expirationDate;
  /**
   * The three collection fields are final and created with this lot as owner; callers change their
   * content through the getters, since the container itself can never be replaced.
   */
  @NFON_READ
  private final ContentDataList<InstantiatedFeatureValue> m_featureValues;
  @NFON_READ
  private String m_manufacturer;
  @NFON_READ
  private String m_number;
  @NFON_READ
  private final ContentDataList<ProductIdentifier> m_productIdentifiers;
  @NFON_READ
  private Date m_productionDate;
  /**
   * Held as a reference, not a loaded object; like m_supplier, the clone constructor shares it
   * with the source instead of copying it.
   */
  @NFON_READ
  private PDORef<QuantityBasedResource> m_resource;
  @NFON_READ
  private Status<LotStatusType> m_status;
  @NFON_READ
  private final ContentDataSetWithDefaults<ResourceStorageLocation> m_storageLocations;
  @NFON_READ
  private PDORef<? extends ContactBase> m_supplier;


  /**
   * Leaves every scalar except status null and all three collections empty; status gets the ACTIVE
   * default.
   */
  public Lot()
  {
    _setupPropertyDefaults();
    m_featureValues = new ContentDataList<>( this );
    m_productIdentifiers = new ContentDataList<>( this );
    m_storageLocations = new ContentDataSetWithDefaults<>( this );
  }

  /**
   * A null argument keeps that property's default: a null number or resource stays null, a null
   * status keeps ACTIVE, and a null storageLocations leaves the set empty.
   */
  public Lot( final String number, final PDORef<QuantityBasedResource> resource, final Status<LotStatusType> status, final DataSetWithDefaults<ResourceStorageLocation> storageLocations )
  {
    _setupPropertyDefaults();
    m_featureValues = new ContentDataList<>( this );
    m_productIdentifiers = new ContentDataList<>( this );
    m_storageLocations = new ContentDataSetWithDefaults<>( this );
 
    if ( number != null )
    {
      // The current field is passed as the old value; at this point it is null for number and
      // resource but already ACTIVE for status.
      m_number = checkProperty( PROPERTY_NUMBER, m_number, number );
    }
    if ( resource != null )
    {
      m_resource = checkProperty( PROPERTY_RESOURCE, m_resource, resource );
    }
    if ( status != null )
    {
      m_status = checkProperty( PROPERTY_STATUS, m_status, status );
    }
    
    if ( storageLocations != null )
    {
      // Entries are added into this lot's own set, so the caller's storageLocations container is
      // not adopted as the field.
      m_storageLocations.addAll( storageLocations );
    }

  }

  /**
   * Same as the wider constructor with status and storage locations left out, so status stays
   * ACTIVE and the storage set starts empty.
   */
  public Lot( String number, PDORef<QuantityBasedResource> resource )
  {
    _setupPropertyDefaults();
    m_featureValues = new ContentDataList<>( this );
    m_productIdentifiers = new ContentDataList<>( this );
    m_storageLocations = new ContentDataSetWithDefaults<>( this );

    if ( number != null )
      m_number = checkProperty( PROPERTY_NUMBER, m_number, number );
    if ( resource != null )
      m_resource = checkProperty( PROPERTY_RESOURCE, m_resource, resource );
  }

  /**
   * Copies with the given depth: strings and the resource and supplier references are shared with
   * pdo, while dates, status and the three collections go through cloneCopy with iDepth and then
   * checkProperty with a null old value. It does not call _setupPropertyDefaults, so status comes
   * only from pdo.
   */
  protected Lot( Lot pdo, final int iDepth )
  {
    super( pdo, iDepth );

    m_description = pdo.m_description;
    m_expirationDate = this.<Date> checkProperty( PROPERTY_EXPIRATIONDATE, null, N4Object.<Date> cloneCopy( pdo.m_expirationDate, iDepth ) );
    m_featureValues = this.<ContentDataList<InstantiatedFeatureValue>>checkProperty( PROPERTY_FEATUREVALUES, null, N4Object.<ContentDataList<InstantiatedFeatureValue>> cloneCopy( pdo.m_featureValues, iDepth ) );
    m_manufacturer = pdo.m_manufacturer;
    m_number = pdo.m_number;
    m_productIdentifiers = this.<ContentDataList<ProductIdentifier>>checkProperty( PROPERTY_PRODUCTIDENTIFIERS, null, N4Object.<ContentDataList<ProductIdentifier>> cloneCopy( pdo.m_productIdentifiers, iDepth ) );
    m_productionDate = this.<Date> checkProperty( PROPERTY_PRODUCTIONDATE, null, N4Object.<Date> cloneCopy( pdo.m_productionDate, iDepth ) );
    m_resource = pdo.m_resource;
    m_status = this.<Status<LotStatusType>> checkProperty( PROPERTY_STATUS, null, N4Object.<Status<LotStatusType>> cloneCopy( pdo.m_status, iDepth ) );
    m_storageLocations = this.<ContentDataSetWithDefaults<ResourceStorageLocation>>checkProperty( PROPERTY_STORAGELOCATIONS, null, N4Object.<ContentDataSetWithDefaults<ResourceStorageLocation>> cloneCopy( pdo.m_storageLocations, iDepth ) );
    m_supplier = pdo.m_supplier;
  }

  /**
   * Returns a Lot built by the depth-aware copy constructor, so a clone keeps the Lot type and its
   * own copies of dates, status and collections.
   */
  @Override
  protected N4Object _createClone( int iDepth )
  {
    return new Lot( this, iDepth );
  }

  /**
   * Builds a lot from a property map after super(properties) has run, removing each key it reads,
   * so the caller's map no longer holds any of these keys afterwards. Values are cast without
   * checks, so a wrong type under a known key throws ClassCastException.
   */
  @SuppressWarnings( "unchecked" )
  public Lot( Map<String, Object> properties )
  {
    super( properties );

    // An empty map yields the same state as the no-argument constructor; the early return is
    // needed because each final collection may be assigned only once.
    if ( properties.isEmpty() )
    {
      _setupPropertyDefaults();
      m_featureValues = new ContentDataList<>( this );
      m_productIdentifiers = new ContentDataList<>( this );
      m_storageLocations = new ContentDataSetWithDefaults<>( this );
      return;
    }

    // An absent or null value leaves the scalar field null; checkProperty gets null as the old
    // value since nothing is set yet.
    Object oDescription = properties.remove( PROPERTY_DESCRIPTION );
    if ( oDescription != null )
      m_description = checkProperty( PROPERTY_DESCRIPTION, null, (String) oDescription );
    Object oExpirationDate = properties.remove( PROPERTY_EXPIRATIONDATE );
    if ( oExpirationDate != null )
      m_expirationDate = checkProperty( PROPERTY_EXPIRATIONDATE, null, (Date) oExpirationDate );
    Object oFeatureValues = properties.remove( PROPERTY_FEATUREVALUES );
    // When present, what checkProperty returns must be a ContentDataList at runtime or the cast
    // fails; when absent, a fresh empty list owned by this lot is used.
    m_featureValues = (oFeatureValues != null) ? (ContentDataList<InstantiatedFeatureValue>) checkProperty( PROPERTY_FEATUREVALUES, null, (DataList<InstantiatedFeatureValue>) oFeatureValues ) : new ContentDataList<>( this );
    Object oManufacturer = properties.remove( PROPERTY_MANUFACTURER );
    if ( oManufacturer != null )
      m_manufacturer = checkProperty( PROPERTY_MANUFACTURER, null, (String) oManufacturer );
    Object oNumber = properties.remove( PROPERTY_NUMBER );
    if ( oNumber != null )
      m_number = checkProperty( PROPERTY_NUMBER, null, (String) oNumber );
    Object oProductIdentifiers = properties.remove( PROPERTY_PRODUCTIDENTIFIERS );
    m_productIdentifiers = (oProductIdentifiers != null) ? (ContentDataList<ProductIdentifier>) checkProperty( PROPERTY_PRODUCTIDENTIFIERS, null, (DataList<ProductIdentifier>) oProductIdentifiers ) : new ContentDataList<>( this );
    Object oProductionDate = properties.remove( PROPERTY_PRODUCTIONDATE );
    if ( oProductionDate != null )
      m_productionDate = checkProperty( PROPERTY_PRODUCTIONDATE, null, (Date) oProductionDate );
    Object oResource = properties.remove( PROPERTY_RESOURCE );
    if ( oResource != null )
      m_resource = checkProperty( PROPERTY_RESOURCE, null, (PDORef<QuantityBasedResource>) oResource );
    Object oStatus = properties.remove( PROPERTY_STATUS );
    if ( oStatus != null )
    {
      // A given status is taken as it is and does not go through the default supplier.
      m_status = checkProperty( PROPERTY_STATUS, null, (Status<LotStatusType>) oStatus );
    }
    else
    {
      // Unlike the other scalars, a missing status falls back to the platform default, so a lot
      // rebuilt from a map without status is still ACTIVE.
      m_status = (Status<LotStatusType>) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
    }
    Object oStorageLocations = properties.remove( PROPERTY_STORAGELOCATIONS );
    // Same pattern as the lists: a given set must come back from checkProperty as a
    // ContentDataSetWithDefaults, otherwise an empty one is created.
    m_storageLocations = ( oStorageLocations != null ) ? 
            (ContentDataSetWithDefaults<ResourceStorageLocation>) checkProperty( PROPERTY_STORAGELOCATIONS , null, (DataSetWithDefaults<ResourceStorageLocation>) oStorageLocations ) : new ContentDataSetWithDefaults<>( this );
    Object oSupplier = properties.remove( PROPERTY_SUPPLIER );
    if ( oSupplier != null )
      m_supplier = checkProperty( PROPERTY_SUPPLIER, null, (PDORef<? extends ContactBase>) oSupplier );
  }

  /**
   * Identity returns true at once; the instanceof test lets subclasses of Lot pass, after which
   * all fields are compared in strict mode.
   */
  @Override
  public boolean strictEquals( Object o )
  {
    if ( this == o )
      return true;
    if ( o == null || ( o instanceof Lot == false ) )
      return false;
    return attributesEquals( (Lot) o, true );
  }


  /**
   * Compares field by field in declaration order and returns false at the first difference; only
   * when all eleven fields match does it defer to the superclass for inherited attributes.
   * blnStrict is passed unchanged to CompareHelper for every field.
   */
  protected boolean attributesEquals( Lot pdo, boolean blnStrict )
  {
    if ( !CompareHelper.strictOrLooseEquals( m_description, pdo.m_description, blnStrict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_expirationDate, pdo.m_expirationDate, blnStrict ) )
      	return false;
    if ( !CompareHelper.strictOrLooseEquals( m_featureValues, pdo.m_featureValues, blnStrict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_manufacturer, pdo.m_manufacturer, blnStrict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_number, pdo.m_number, blnStrict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_productIdentifiers, pdo.m_productIdentifiers, blnStrict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_productionDate, pdo.m_productionDate, blnStrict ) )
      	return false;
    if ( !CompareHelper.strictOrLooseEquals( m_resource, pdo.m_resource, blnStrict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_status, pdo.m_status, blnStrict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_storageLocations, pdo.m_storageLocations, blnStrict ) )
      return false;
    if ( !CompareHelper.strictOrLooseEquals( m_supplier, pdo.m_supplier, blnStrict ) )
      return false;

    return super.attributesEquals( pdo, blnStrict );
  }

  /**
   * checkImmutable runs before the value is touched; checkAndSetChangedValue then receives the
   * property key, old value, new value and a lambda that writes the field, and every setter below
   * follows the same pattern.
   */
  public void setDescription( String description )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_DESCRIPTION, m_description, description, value -> m_description = value );
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setExpirationDate( Date expirationDate )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_EXPIRATIONDATE, m_expirationDate, expirationDate, value -> m_expirationDate = value );
  }

  public Date getExpirationDate()
  {
    return m_expirationDate;
  }

  /**
   * Returns the field itself, not a copy, so edits to the list change this lot directly.
   */
  public DataList<InstantiatedFeatureValue> getFeatureValues()
  {
    return m_featureValues;
  }

  public void setManufacturer( String manufacturer )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_MANUFACTURER, m_manufacturer, manufacturer, value -> m_manufacturer = value );
  }

  public String getManufacturer()
  {
    return m_manufacturer;
  }

  public void setNumber( String number )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_NUMBER, m_number, number, value -> m_number = value );
  }

  public String getNumber()
  {
    return m_number;
  }

  /**
   * A live list, as with getFeatureValues.
   */
  public DataList<ProductIdentifier> getProductIdentifiers()
  {
    return m_productIdentifiers;
  }

  public void setProductionDate( Date productionDate )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_PRODUCTIONDATE, m_productionDate, productionDate, value -> m_productionDate = value );
  }

  public Date getProductionDate()
  {
    return m_productionDate;
  }

  public void setResource( PDORef<QuantityBasedResource> resource )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_RESOURCE, m_resource, resource, value -> m_resource = value );
  }

  public PDORef<QuantityBasedResource> getResource()
  {
    return m_resource;
  }

  /**
   * Only the whole Status object can be replaced here; status is not part of getUpdateCommand, and
   * getDiscontinueLotCommand does not change m_status locally.
   */
  public void setStatus( Status<LotStatusType> status )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_STATUS, m_status, status, value -> m_status = value );
  }

  public Status<LotStatusType> getStatus()
  {
    return m_status;
  }

  /**
   * Returns the live set, typed as the DataSetWithDefaults interface.
   */
  public DataSetWithDefaults<ResourceStorageLocation> getStorageLocations()
  {
    return m_storageLocations;
  }

  public void setSupplier( PDORef<? extends ContactBase> supplier )
  {
    checkImmutable();
    checkAndSetChangedValue( PROPERTY_SUPPLIER, m_supplier, supplier, value -> m_supplier = value );
  }

  public PDORef<? extends ContactBase> getSupplier()
  {
    return m_supplier;
  }

  /**
   * Only fields holding mutable objects are registered for observing: both dates, the three
   * collections and status, while strings and the resource and supplier references are left out.
   * The superclass call comes last, so inherited fields are handled after these.
   */
  @Override
  protected void observingChanged( boolean observing )
  {
    checkForObserving( observing, PROPERTY_EXPIRATIONDATE, m_expirationDate );
    checkForObserving( observing, PROPERTY_FEATUREVALUES, m_featureValues );
    checkForObserving( observing, PROPERTY_PRODUCTIDENTIFIERS, m_productIdentifiers );
    checkForObserving( observing, PROPERTY_PRODUCTIONDATE, m_productionDate );
    checkForObserving( observing, PROPERTY_STATUS, m_status );
    checkForObserving( observing, PROPERTY_STORAGELOCATIONS, m_storageLocations );

    // call super method
    super.observingChanged( observing );
  }

  @SuppressWarnings( "unchecked" )
  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // Built by a named JSON transformation of this lot rather than by copying fields by hand;
    // _createDisplayObject below uses the same mechanism under a different name.
    return (DisplayInfo) JSONTransformator.transformWithName( "com.n4.framework.metacompany.resources.lots.Lot##DisplayInfo", this, true, null );
  }

  @SuppressWarnings( "unchecked" )
  @Override
  public DisplayObject _createDisplayObject()
  {
    return (DisplayObject) JSONTransformator.transformWithName( "com.n4.framework.metacompany.resources.lots.Lot##DisplayObject", this, true, null );
  }

  /**
   * The lot itself is passed as the command's subject with an empty parameter map and a CREATE
   * persistence operation; the result type is Void.
   */
  public QueueableCommand<Lot, Void> getCreateCommand()
  {
    return new QueueableCommand<Lot, Void>( this, "n4.metacompany.resources.lots.commands.CreateLotCommand", PersistenceOperation.CREATE, "create", false, new HashMap<String, Object>() );
  }
  
  /**
   * Every argument is put into the map even when null, since HashMap accepts null values; number,
   * resource, status and storage locations are not among the parameters, so this command cannot
   * change them. The keys match the PROPERTY_ constants as literals.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateCommand( final String description, final DataList<ProductIdentifier> productIdentifiers, final Date productionDate, final Date expirationDate, final DataList<InstantiatedFeatureValue> featureValues, final String manufacturer, final PDORef<? extends ContactBase> supplier )
  {
    Map<String, Object> properties = new HashMap<>();
    properties.put( "description", description );
    properties.put( "productIdentifiers", productIdentifiers );
    properties.put( "productionDate", productionDate );
    properties.put( "expirationDate", expirationDate );
    properties.put( "featureValues", featureValues );
    properties.put( "manufacturer", manufacturer );
    properties.put( "supplier", supplier );

    return new BatchableQueueableCommand<Void, Void>( this, "n4.metacompany.resources.lots.commands.UpdateLotCommand", PersistenceOperation.OTHER, "update", false, properties );
  }
  
  /**
   * Carries no parameters and leaves m_status unchanged on this object.
   */
  public BatchableQueueableCommand<Void, Void> getDiscontinueLotCommand()
  {
    return new BatchableQueueableCommand<Void, Void>( this, "n4.metacompany.resources.lots.commands.DiscontinueLotCommand", PersistenceOperation.OTHER, "discontinueLot", false, new HashMap<String, Object>() );
  }
  
  /**
   * Unlike the other commands, the fifth constructor argument is true here, matching the true flag
   * in the storageLocations entry of the command mappings.
   */
  public BatchableQueueableCommand<Void, Void> getUpdateStorageLocationsCommand(final DataList<SetOperation<ResourceStorageLocation>> operations)
  {
    Map<String, Object> properties = new HashMap<>();
    properties.put( "operations", operations );
    
    BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>( this,
        "n4.metacompany.resources.lots.commands.UpdateStorageLocationsCommand", PersistenceOperation.OTHER, "updateStorageLocations", true, properties );
    // apply the operations locally as well (flag 128)
    command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, operations ) } );
    return command;
  }

  /**
   * Declared to return PDORef<Lot> but asks _getDOReference for a LotDORef; getLotDOReference
   * below returns the same kind of reference with the narrower type through a cast.
   */
  @Override
  public PDORef<Lot> getDOReference( final boolean copyDisplayInfo )
  {
    return _getDOReference( LotDORef.class, copyDisplayInfo );
  }

  public LotDORef getLotDOReference( final boolean copyDisplayInfo )
  {
    return (LotDORef) _getDOReference( LotDORef.class, copyDisplayInfo );
  }
  
  /**
   * Addresses this lot inside its owning organization's space under the resources_lots collection,
   * keyed by its ID.
   */
  @Override
  public N4URI getTargetURI()
  {
    return new N4URI( SpaceType.ORGANIZATION, getSpaceOrg(), "resources_lots", getID() );
  }

  public static String getN4URI()
  {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_lots";
  }
  
  /**
   * The lookup URI uses whatever organization context is current when this is called, and the
   * result arrives through a Promise.
   */
  public static Promise<Lot,?> loadByID(final String id)
  {
    return PersistableDataObject._loadByID(getN4URI(), id);
  }
  

  /**
   * Scalar fields are written only when non-null, while the three collections are written every
   * time, even when empty, so a reader finds those keys in every output. Inherited fields follow
   * last through super.
   */
  @Override
  protected void serializeToNFON( NFONSerializerAPI serializer ) throws IOException
  {

    if ( m_description != null )
    {
      serializer.serializeValue( "description", m_description );
    }
    if ( m_expirationDate != null )
    {
      serializer.serializeValue( "expirationDate", m_expirationDate );
    }
    serializer.serializeValue( "featureValues", m_featureValues );
    if ( m_manufacturer != null )
    {
      serializer.serializeValue( "manufacturer", m_manufacturer );
    }
    if ( m_number != null )
    {
      serializer.serializeValue( "number", m_number );
    }
    serializer.serializeValue( "productIdentifiers", m_productIdentifiers );
    if ( m_productionDate != null )
    {
      serializer.serializeValue( "productionDate", m_productionDate );
    }
    if ( m_resource != null )
    {
      serializer.serializeValue( "resource", m_resource );
    }
    if ( m_status != null )
    {
      serializer.serializeValue( "status", m_status );
    }
    serializer.serializeValue( "storageLocations", m_storageLocations );
    if ( m_supplier != null )
    {
      serializer.serializeValue( "supplier", m_supplier );
    }

    super.serializeToNFON( serializer );
  }

  @Override
  public void toNFON( NFONSerializerAPI serializer ) throws IOException
  {
    /*
     * This attribute is added to Objects that are part of a class hierarchy.
     * When strings containing NFON marshaled Objects are sent back the class of
     * the Object can be detected and the Object can be deserialized.
     */
    serializer.serializeValue( "@type", "n4.metacompany.resources.lots.Lot" );
    // The type tag is written first, then every field from serializeToNFON.
    this.serializeToNFON( serializer );
  }
 

  /** Returns the default command mappings for n4.metacompany.resources.lots.Lot */
  private static Mapping getClassCommandMappings()
  {
    // Eight properties are mapped. Seven use VALUE entries that pass the property name as a PATH
    // parameter to UpdateLotCommand with hint LOT_UPDATE; storageLocations uses a SET entry that
    // passes operations to UpdateStorageLocationsCommand, the only definition whose first boolean
    // is true. number, resource and status have no mapping.
    final Mapping mapping = new Mapping(  
new MappingEntry[] { 
    new MappingEntry( "description", 
        new MappingCommandEntry[] {
  new MappingCommandEntry(
    MappingCommandType.VALUE,
    new MappingCommandDefinition[] {
  new MappingCommandDefinition(
    "n4.metacompany.resources.lots.commands.UpdateLotCommand",
    new MappingCommandParameterEntry[] { 
	new MappingCommandParameterEntry( 
		MappingCommandParameterType.PATH, "description") },
    MappingCommandHint.LOT_UPDATE,
    PersistenceOperation.OTHER,
    false,
    false,
    "update",
    false,
    null,
    null) }, null, null) }),
    new MappingEntry( "expirationDate", 
        new MappingCommandEntry[] {
  new MappingCommandEntry(
    MappingCommandType.VALUE,
    new MappingCommandDefinition[] {
  new MappingCommandDefinition(
    "n4.metacompany.resources.lots.commands.UpdateLotCommand",
    new MappingCommandParameterEntry[] { 
	new MappingCommandParameterEntry( 
		MappingCommandParameterType.PATH, "expirationDate") },
    MappingCommandHint.LOT_UPDATE,
    PersistenceOperation.OTHER,
    false,
    false,
    "update",
    false,
    null,
    null) }, null, null) }),
    new MappingEntry( "featureValues", 
        new MappingCommandEntry[] {
  new MappingCommandEntry(
    MappingCommandType.VALUE,
    new MappingCommandDefinition[] {
  new MappingCommandDefinition(
    "n4.metacompany.resources.lots.commands.UpdateLotCommand",
    new MappingCommandParameterEntry[] { 
	new MappingCommandParameterEntry( 
		MappingCommandParameterType.PATH, "featureValues") },
    MappingCommandHint.LOT_UPDATE,
    PersistenceOperation.OTHER,
    false,
    false,
    "update",
    false,
    null,
    null) }, null, null) }),
    new MappingEntry( "manufacturer", 
        new MappingCommandEntry[] {
  new MappingCommandEntry(
    MappingCommandType.VALUE,
    new MappingCommandDefinition[] {
  new MappingCommandDefinition(
    "n4.metacompany.resources.lots.commands.UpdateLotCommand",
    new MappingCommandParameterEntry[] { 
	new MappingCommandParameterEntry( 
		MappingCommandParameterType.PATH, "manufacturer") },
    MappingCommandHint.LOT_UPDATE,
    PersistenceOperation.OTHER,
    false,
    false,
    "update",
    false,
    null,
    null) }, null, null) }),
    new MappingEntry( "productIdentifiers", 
        new MappingCommandEntry[] {
  new MappingCommandEntry(
    MappingCommandType.VALUE,
    new MappingCommandDefinition[] {
  new MappingCommandDefinition(
    "n4.metacompany.resources.lots.commands.UpdateLotCommand",
    new MappingCommandParameterEntry[] { 
	new MappingCommandParameterEntry( 
		MappingCommandParameterType.PATH, "productIdentifiers") },
    MappingCommandHint.LOT_UPDATE,
    PersistenceOperation.OTHER,
    false,
    false,
    "update",
    false,
    null,
    null) }, null, null) }),
    new MappingEntry( "productionDate", 
        new MappingCommandEntry[] {
  new MappingCommandEntry(
    MappingCommandType.VALUE,
    new MappingCommandDefinition[] {
  new MappingCommandDefinition(
    "n4.metacompany.resources.lots.commands.UpdateLotCommand",
    new MappingCommandParameterEntry[] { 
	new MappingCommandParameterEntry( 
		MappingCommandParameterType.PATH, "productionDate") },
    MappingCommandHint.LOT_UPDATE,
    PersistenceOperation.OTHER,
    false,
    false,
    "update",
    false,
    null,
    null) }, null, null) }),
    new MappingEntry( "storageLocations", 
        new MappingCommandEntry[] {
  new MappingCommandEntry(
    MappingCommandType.SET,
    new MappingCommandDefinition[] {
  new MappingCommandDefinition(
    "n4.metacompany.resources.lots.commands.UpdateStorageLocationsCommand",
    new MappingCommandParameterEntry[] { 
	new MappingCommandParameterEntry( 
		MappingCommandParameterType.PATH, "operations") },
    MappingCommandHint.LOT_UPDATESTORAGELOCATIONS,
    PersistenceOperation.OTHER,
    true,
    false,
    "updateStorageLocations",
    false,
    null,
    null) }, null, null) }),
    new MappingEntry( "supplier", 
        new MappingCommandEntry[] {
  new MappingCommandEntry(
    MappingCommandType.VALUE,
    new MappingCommandDefinition[] {
  new MappingCommandDefinition(
    "n4.metacompany.resources.lots.commands.UpdateLotCommand",
    new MappingCommandParameterEntry[] { 
	new MappingCommandParameterEntry( 
		MappingCommandParameterType.PATH, "supplier") },
    MappingCommandHint.LOT_UPDATE,
    PersistenceOperation.OTHER,
    false,
    false,
    "update",
    false,
    null,
    null) }, null, null) })
     });
    
    return mapping;
  }
  


  /**
   * Same string as the collection segment used in getTargetURI and getN4URI.
   */
  @Override
  protected String getTypeShortName()
  {
    return "resources_lots";
  }
}
