package com.n4.framework.metacompany.shipping;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.regions.AbstractRegion;
import com.n4.framework.metacompany.shipping.prices.AbstractShippingPriceConfig;
import com.n4.framework.metacompany.shipping.times.AbstractShippingTimeConfig;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * The <code>ManagedShippingService</code> represents a shipping service that can be managed by means of the
 * N4 API. It holds a price configuration, a time configuration, a region, a shipping type and availability hours.
 * </p>
 * <p>
 * The following load commands can be used to load a shipping service:
 * </p>
 * <ul>
 * <li>{@link #loadByID(String)}: Command for loading an existing
 * {@code ManagedShippingService}</li>
 * </ul>
 */
@SuppressWarnings("rawtypes")
public class ManagedShippingService extends AbstractShippingService implements SupportsNFON
{
  /**
   * Key of the availability hours in the marshalling map, in NFON output and in equality checks.
   * The other PROPERTY_ keys below are used the same way.
   */
  protected static final String PROPERTY_AVAILABILITYHOURS = "availabilityHours";

  protected static final String PROPERTY_PRICECONFIG = "priceConfig";

  protected static final String PROPERTY_REGION = "region";

  protected static final String PROPERTY_SHIPPINGTYPE = "shippingType";

  protected static final String PROPERTY_TIMECONFIG = "timeConfig";

  /**
   * Commands that may run as secondary commands of a create. These are the four region creates
   * from the setRegion list plus carrier creation and the shipping services update, so a new
   * service can be created together with its region and carrier.
   */
  protected static final String[] s_allowedSecondaryCommands_create = { "n4.metacompany.regions.commands.CreateZipCodeRegionCommand#create",
    "n4.metacompany.regions.commands.CreateCountryRegionCommand#create", "n4.metacompany.regions.commands.CreateRadiusRegionCommand#create",
    "n4.metacompany.regions.commands.CreateUnionRegionCommand#create",
    "n4.metacompany.shipping.commands.CreateManagedShippingCarrierCommand#create",
    "n4.metacompany.resources.commands.UpdateShippingServicesCommand#updateShippingServices"};

  /**
   * Only region creates are allowed alongside setRegion. The same array is used by
   * getSetRegionCommand and by the region entry in the command mappings, so both accept the same
   * secondaries.
   */
  protected static final String[] s_allowedSecondaryCommands_setRegion = { "n4.metacompany.regions.commands.CreateZipCodeRegionCommand#create",
    "n4.metacompany.regions.commands.CreateCountryRegionCommand#create", "n4.metacompany.regions.commands.CreateRadiusRegionCommand#create",
    "n4.metacompany.regions.commands.CreateUnionRegionCommand#create"};

  private static final long serialVersionUID = 202007071640297793L;

  /* initialize platform default values */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
  /**
   * Filled once when the class loads. It holds a single default: isActive is TRUE.
   */
  static
  {
    s_platformDefaultValues.put("isActive", Boolean.TRUE);
  }

  /**
   * Final and assigned exactly once in every constructor, so it is never null. serializeToNFON
   * depends on this because it writes the field without a null check.
   */
  @NFON_READ
  private final ContentDataSet<TimeConstraints> m_availabilityHours;

  @NFON_READ
  private AbstractShippingPriceConfig m_priceConfig;

  /**
   * Holds only a reference, not the region itself. The clone constructor shares it and
   * observingChanged does not watch it.
   */
  @NFON_READ
  private PDORef<? extends AbstractRegion> m_region;

  @NFON_READ
  private ShippingType m_shippingType;

  @NFON_READ
  private PDORef<? extends AbstractShippingTimeConfig> m_timeConfig;

  /**
   * Creates a new, empty <code>ManagedShippingService</code>.
   */
  public ManagedShippingService()
  {
    this._setupPropertyDefaults();

    // An empty dataset owned by this object. Every constructor path must assign it because the
    // field is final.
    m_availabilityHours = new ContentDataSet<>(this);
  }

  /**
   * Creates a new <code>ManagedShippingService</code> from the given values; <code>null</code> values are not set.
   *
   * @param priceConfig
   *          {@link AbstractShippingPriceConfig} object that describes the pricing configuration for this service.
   * @param shippingType
   *          Defines the level of service.
   * @param timeConfigRef
   *          {@link AbstractShippingTimeConfig} reference that specifies the shipping times of this service.
   * @param carrierDOReference
   *          {@link AbstractShippingCarrier} reference
   * @param name
   *          Name that identifies the shipping service.
   * @param isActive
   *          Whether the shipping service is active.
   * @param description
   *          Short description of the shipping service.
   */
  public ManagedShippingService(final AbstractShippingPriceConfig priceConfig, final ShippingType shippingType,
    final PDORef<? extends AbstractShippingTimeConfig> timeConfigRef, final PDORef<? extends AbstractShippingCarrier> carrierDOReference,
    final String name, final Boolean isActive, final String description)
  {
    // The carrier, name, active flag and description are stored by the superclass. Only the fields
    // of this class are set below.
    super(carrierDOReference, name, isActive, description);

    this._setupPropertyDefaults();

    m_availabilityHours = new ContentDataSet<>(this);

    // A null argument leaves the field null, which has the same effect as omitting that property.
    if (priceConfig != null)
    {
      // m_priceConfig is still null here, so checkProperty sees no previous value.
      m_priceConfig = checkProperty(PROPERTY_PRICECONFIG, m_priceConfig, priceConfig);
    }
    if (shippingType != null)
    {
      m_shippingType = checkProperty(PROPERTY_SHIPPINGTYPE, m_shippingType, shippingType);
    }
    if (timeConfigRef != null)
    {
      m_timeConfig = checkProperty(PROPERTY_TIMECONFIG, m_timeConfig, timeConfigRef);
    }
  }

  /**
   * Creates a new <code>ManagedShippingService</code> from the given values; <code>null</code> values are not set.
   *
   * @param priceConfig
   *          {@link AbstractShippingPriceConfig} object that describes the pricing configuration for this service.
   * @param shippingType
   *          Defines the level of service.
   * @param timeConfigRef
   *          {@link AbstractShippingTimeConfig} reference that specifies the shipping times of this service.
   * @param carrierDOReference
   *          {@link AbstractShippingCarrier} reference
   * @param name
   *          Name that identifies the shipping service.
   * @param description
   *          Short description of the shipping service.
   */
  public ManagedShippingService(final AbstractShippingPriceConfig priceConfig, final ShippingType shippingType,
    final PDORef<? extends AbstractShippingTimeConfig> timeConfigRef, final PDORef<? extends AbstractShippingCarrier> carrierDOReference, final String name,
    final String description)
  {
    // This variant passes no active flag to the superclass.
    super(carrierDOReference, name, description);

    this._setupPropertyDefaults();

    m_availabilityHours = new ContentDataSet<>(this);

    if (priceConfig != null)
    {
      m_priceConfig = checkProperty(PROPERTY_PRICECONFIG, m_priceConfig, priceConfig);
    }
    if (shippingType != null)
    {
      m_shippingType = checkProperty(PROPERTY_SHIPPINGTYPE, m_shippingType, shippingType);
    }
    if (timeConfigRef != null)
    {
      m_timeConfig = checkProperty(PROPERTY_TIMECONFIG, m_timeConfig, timeConfigRef);
    }
  }

  /**
   * Clone constructor.
   * <p>
   * Availability hours and price configuration are copied; references and the shipping type are shared.
   * </p>
   *
   * @param clone
   *          An instance of {@link ManagedShippingService}
   * @param mode
   *          The clone mode
   */
  protected ManagedShippingService(final ManagedShippingService clone, final int mode)
  {
    super(clone, mode);

    // Availability hours and price config are copied using the clone mode, and each copy is
    // registered through checkProperty with no previous value. These are the two fields
    // observingChanged watches, so each clone must own its own instances.
    m_availabilityHours = checkProperty(PROPERTY_AVAILABILITYHOURS, null, cloneCopy(clone.m_availabilityHours, mode));
    m_priceConfig = checkProperty(PROPERTY_PRICECONFIG, null, cloneCopy(clone.m_priceConfig, mode));
    // References and the shipping type are shared with the source rather than copied.
    m_region = clone.m_region;
    m_shippingType = clone.m_shippingType;
    m_timeConfig = clone.m_timeConfig;
  }

  @SuppressWarnings({ "unchecked" })
  @Override
  protected N4Object _createClone(final int mode)
  {
    return new ManagedShippingService(this, mode);
  }

  /**
   * Constructor (Marshalling)
   * 
   * @param data
   *          Map with label/value pairs like {@link ManagedShippingService#PROPERTY_AVAILABILITYHOURS}. The map may be modified by the
   *          constructor (values may be 'consumed') -- hence the client code should use the putAll() method of the underlying payload or it
   *          may pass a map which will not be used after calling the constructor.
   */
  @SuppressWarnings("unchecked")
  public ManagedShippingService(final Map<String, Object> data)
  {
    super(data);

    // An empty map produces the same state as the no-arg constructor. The return is needed so the
    // final field is not assigned twice further down.
    if (data.isEmpty())
    {
      this._setupPropertyDefaults();

      m_availabilityHours = new ContentDataSet<>(this);
      return;
    }

    // Each key is removed as it is read, so the caller's map loses these entries. A missing or
    // null entry leaves the field null, and for the availability hours it yields a fresh empty
    // dataset.
    final Object availabilityHoursData = data.remove(PROPERTY_AVAILABILITYHOURS);

    if (availabilityHoursData != null)
    {
      // The stored value must be a ContentDataSet. A plain DataSet passes the first cast but fails
      // the outer cast with a ClassCastException.
      m_availabilityHours = (ContentDataSet<TimeConstraints>) checkProperty(PROPERTY_AVAILABILITYHOURS, null, (DataSet<TimeConstraints>) availabilityHoursData);
    }
    else
    {
      m_availabilityHours = new ContentDataSet<>(this);
    }

    final Object priceConfigData = data.remove(PROPERTY_PRICECONFIG);

    if (priceConfigData != null)
    {
      // The casts assume the map holds values that are already unmarshalled, with the declared
      // types. A value of another type throws ClassCastException.
      m_priceConfig = checkProperty(PROPERTY_PRICECONFIG, null, (AbstractShippingPriceConfig) priceConfigData);
    }

    final Object regionData = data.remove(PROPERTY_REGION);

    if (regionData != null)
    {
      m_region = checkProperty(PROPERTY_REGION, null, (PDORef<? extends AbstractRegion>) regionData);
    }

    final Object shippingTypeData = data.remove(PROPERTY_SHIPPINGTYPE);

    if (shippingTypeData != null)
    {
      m_shippingType = checkProperty(PROPERTY_SHIPPINGTYPE, null, (ShippingType) shippingTypeData);
    }

    final Object timeConfigData = data.remove(PROPERTY_TIMECONFIG);

    if (timeConfigData != null)
    {
      m_timeConfig = checkProperty(PROPERTY_TIMECONFIG, null, (PDORef<? extends AbstractShippingTimeConfig>) timeConfigData);
    }
  }

  /**
   * Compares the given <code>ManagedShippingService</code> to this instance and returns <code>true</code> if and only if both objects have
   * the same type and all their other properties value match according to the 'strict' mode.
   *
   * @param other
   *          the other object with which this object is to be compared
   * @return <code>true</code> if and only if objects are of the same type and all their other properties match according to the 'strict'
   *         mode; <code>false</code> if objects are of a different type or they do not have the same attribute values.
   */
  @Override
  public boolean strictEquals(final Object other)
  {
    if (this == other)
    {
      return true;
    }
    // instanceof also accepts subclasses, so a subclass instance compares equal when all
    // attributes shown here match.
    if (null == other || !(other instanceof ManagedShippingService))
    {
      return false;
    }
    return attributesEquals((ManagedShippingService) other, true);
  }

  /**
   * Compares the given <code>ManagedShippingService</code> to this instance and returns <code>true</code> if and only if all other
   * attributes value match.
   *
   * @param other
   *          the other object with which this object is to be compared
   * @param strict
   *          if <code>true</code>, the other properties are compared in 'strict' mode; otherwise they are compared in 'loose' mode.
   * @return <code>true</code> if and only if all other attributes match; <code>false</code> if some of them
   *         do not have the same attribute values.
   */
  protected boolean attributesEquals(final ManagedShippingService other, final boolean strict)
  {
    // This class's fields are compared first and the superclass fields last. The first mismatch
    // returns false without checking the rest.
    if (!CompareHelper.strictOrLooseEquals(m_availabilityHours, other.m_availabilityHours, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_priceConfig, other.m_priceConfig, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_region, other.m_region, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_shippingType, other.m_shippingType, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_timeConfig, other.m_timeConfig, strict))
    {
      return false;
    }
    return super.attributesEquals(other, strict);
  }

  /**
   * Get the {@link TimeConstraints} during which this service is available.
   *
   * @return dataset with the {@link TimeConstraints} used for availability of this service.
   */
  public DataSet<TimeConstraints> getAvailabilityHours()
  {
    // Returns the live dataset, not a copy, so callers change this object's availability hours
    // directly.
    return m_availabilityHours;
  }

  /**
   * Set the Price Configuration
   *
   * @param priceConfig
   *          Price configuration object
   */
  public void setPriceConfig(final AbstractShippingPriceConfig priceConfig)
  {
    // checkImmutable runs before any change. The lambda is the only place the field is written,
    // and checkAndSetChangedValue receives the old value for comparison.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRICECONFIG, m_priceConfig, priceConfig, p -> m_priceConfig = p);
  }

  /**
   * Get the Price Configuration
   *
   * @return Price configuration object
   */
  public AbstractShippingPriceConfig getPriceConfig()
  {
    return m_priceConfig;
  }

  /**
   * Sets the region
   *
   * @param region
   *          Reference of the shipping region
   */
  public void setRegion(final PDORef<? extends AbstractRegion> region)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_REGION, m_region, region, p -> m_region = p);
  }

  /**
   * Get the Region of this service
   *
   * @return Region reference
   */
  public PDORef<? extends AbstractRegion> getRegion()
  {
    return m_region;
  }

  /**
   * Defines the level of service, can be one out of {@link ShippingType}
   *
   * @param shippingType
   *          Type of shipping service. Possible values defined by {@link ShippingType}
   */
  public void setShippingType(final ShippingType shippingType)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_SHIPPINGTYPE, m_shippingType, shippingType, p -> m_shippingType = p);
  }

  /**
   * Get the Shipping Type which defines the abstract level of service
   *
   * @return Service level
   */
  public ShippingType getShippingType()
  {
    return m_shippingType;
  }

  /**
   * Set the Time Configuration
   *
   * @param timeConfigRef
   *          {@link AbstractShippingTimeConfig} reference. Shipping time configuration reference
   */
  public void setTimeConfig(final PDORef<? extends AbstractShippingTimeConfig> timeConfigRef)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TIMECONFIG, m_timeConfig, timeConfigRef, p -> m_timeConfig = p);
  }

  /**
   * Get the Time Configuration reference
   *
   * @return {@link AbstractShippingTimeConfig} reference. Shipping time configuration reference
   */
  public PDORef<? extends AbstractShippingTimeConfig> getTimeConfig()
  {
    return m_timeConfig;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void observingChanged(final boolean observing)
  {
    // Only the availability hours and the price config are owned objects whose own changes are
    // tracked. References and the enum are replaced whole through their setters.
    checkForObserving(observing, PROPERTY_AVAILABILITYHOURS, m_availabilityHours);
    checkForObserving(observing, PROPERTY_PRICECONFIG, m_priceConfig);
    // The superclass is notified after this class's own fields.
    super.observingChanged(observing);
  }

  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    // The transformation is looked up by the class name plus "##DisplayInfo". Renaming the class
    // breaks the lookup unless the registration changes too.
    return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.shipping.ManagedShippingService##DisplayInfo",
      this, true, null);
  }

  @Override
  public DisplayObject _createDisplayObject()
  {
    return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.shipping.ManagedShippingService##DisplayObject",
      this, true, null);
  }

  /**
   * Returns a command that can be used to create a new {@link ManagedShippingService}.
   * 
   * <ul>
   * <li><em>N4 command class</em>: <code>n4.metacompany.shipping.commands.CreateManagedShippingServiceCommand</code></li>
   * <li><em>N4 command</em>: create</li>
   * </ul>
   *
   * @return command to create a new {@link ManagedShippingService}.
   */
  public PrimaryQueueCommand<ManagedShippingService, Void> getCreateCommand()
  {
    final HashMap<String, Object> properties = new HashMap<>();
    // The properties map is empty. The service itself and the allowed secondaries are what the
    // create command carries.
    return new PrimaryQueueCommand<>(this, "n4.metacompany.shipping.commands.CreateManagedShippingServiceCommand", PersistenceOperation.CREATE,
      "create", false, properties, s_allowedSecondaryCommands_create);
  }

  /**
   * Returns a command that can be used to set the {@link ShippingType} of a {@link ManagedShippingService}.
   * 
   * <ul>
   * <li><em>N4 command class</em>: <code>n4.metacompany.shipping.commands.SetShippingTypeCommand</code></li>
   * <li><em>N4 command</em>: setShippingType</li>
   * </ul>
   *
   * @param shippingType
   *          object of the {@link ShippingType}.
   * @return command to set the {@link ShippingType}.
   */
  @SuppressWarnings({ "unchecked" })
  public BatchableQueueableCommand<Void, Void> getSetShippingTypeCommand(final ShippingType shippingType)
  {
    final Map<String, Object> arguments = new HashMap<>();
    // The argument key matches PROPERTY_SHIPPINGTYPE, and the same value is passed again as the
    // apply parameter.
    arguments.put("shippingType", shippingType);
    final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.shipping.commands.SetShippingTypeCommand",
      PersistenceOperation.OTHER, "setShippingType", false, arguments);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,
      null, shippingType) });
    return command;
  }

  /**
   * Returns a command that can be used to set the region a {@link ManagedShippingService} is assigned to.
   * 
   * <ul>
   * <li><em>N4 command class</em>: <code>n4.metacompany.shipping.commands.SetRegionCommand</code></li>
   * <li><em>N4 command</em>: setRegion</li>
   * </ul>
   *
   * @param region
   *          the ref of the region.
   * @return command to set the region a {@link ManagedShippingService} is assigned to.
   */
  @SuppressWarnings({ "unchecked" })
  public PrimaryBatchQueueCommand<Void, Void> getSetRegionCommand(final PDORef<? extends AbstractRegion> region)
  {
    final Map<String, Object> arguments = new HashMap<>();
    arguments.put("region", region);
    // Unlike the other setter commands, this one is a PrimaryBatchQueueCommand that carries the
    // allowed region create commands, so a new region can be created in the same batch.
    final PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this, "n4.metacompany.shipping.commands.SetRegionCommand",
      PersistenceOperation.OTHER, "setRegion", false, arguments, s_allowedSecondaryCommands_setRegion);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,
      null, region) });
    return command;
  }

  /**
   * Returns a command that can be used to set the {@link AbstractShippingPriceConfig} of a {@link ManagedShippingService}.
   * 
   * <ul>
   * <li><em>N4 command class</em>: <code>n4.metacompany.shipping.commands.SetPriceConfigCommand</code></li>
   * <li><em>N4 command</em>: setPriceConfig</li>
   * </ul>
   *
   * @param priceConfig
   *          the {@link AbstractShippingPriceConfig}.
   * @return command to set the {@link AbstractShippingPriceConfig}.
   */
  @SuppressWarnings({ "unchecked" })
  public BatchableQueueableCommand<Void, Void> getSetPriceConfigCommand(final AbstractShippingPriceConfig priceConfig)
  {
    final Map<String, Object> arguments = new HashMap<>();
    arguments.put("priceConfig", priceConfig);
    final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.shipping.commands.SetPriceConfigCommand",
      PersistenceOperation.OTHER, "setPriceConfig", false, arguments);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,
      null, priceConfig) });
    return command;
  }

  /**
   * Returns a command that can be used to set the {@link AbstractShippingTimeConfig} of a {@link ManagedShippingService}.
   * 
   * <ul>
   * <li><em>N4 command class</em>: <code>n4.metacompany.shipping.commands.SetTimeConfigCommand</code></li>
   * <li><em>N4 command</em>: setTimeConfig</li>
   * </ul>
   *
   * @param timeConfig
   *          reference of the {@link AbstractShippingTimeConfig}.
   * @return command to set the {@link AbstractShippingTimeConfig}.
   */
  @SuppressWarnings({ "unchecked" })
  public BatchableQueueableCommand<Void, Void> getSetTimeConfigCommand(final PDORef<? extends AbstractShippingTimeConfig> timeConfig)
  {
    final Map<String, Object> arguments = new HashMap<>();
    arguments.put("timeConfig", timeConfig);
    final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.shipping.commands.SetTimeConfigCommand",
      PersistenceOperation.OTHER, "setTimeConfig", false, arguments);
    command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128,
      null, timeConfig) });
    return command;
  }

  @Override
  public PDORef<ManagedShippingService> getDOReference(final boolean copyDisplayInfo)
  {
    // Both reference getters pass ManagedShippingServiceDORef.class. That is why the cast in
    // getManagedShippingServiceDOReference holds.
    return _getDOReference(ManagedShippingServiceDORef.class, copyDisplayInfo);
  }

  /**
   * Get a {@link ManagedShippingServiceDORef} reference.
   *
   * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
   * @return {@link ManagedShippingServiceDORef} reference to this {@link ManagedShippingService}.
   */
  public ManagedShippingServiceDORef getManagedShippingServiceDOReference(final boolean copyDisplayInfo)
  {
    return (ManagedShippingServiceDORef) _getDOReference(ManagedShippingServiceDORef.class, copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI()
  {
    // The type segment must stay equal to the one in getN4URI and getTypeShortName. This URI uses
    // the object's own organization.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "shipping_managedservice", getID());
  }

  /**
   * Get the N4 Management URI for {@link ManagedShippingService}s
   * 
   * @return {@link ManagedShippingService} N4 Management URI
   */
  public static String getN4URI()
  {
    final StringBuilder sb = new StringBuilder();
    sb.append("n4://organization:");
    sb.append(N4Environment.getCurrentOrganizationContext());
    sb.append("/");
    sb.append("shipping_managedservice");
    return sb.toString();
  }

  /**
   * This method loads a {@link ManagedShippingService} by ID
   *
   * @param id
   *          org local ID string specifying an instance.
   * @return A promise returning an instance of the {@link ManagedShippingService} class.
   */
  public static Promise<ManagedShippingService, ?> loadByID(final String id)
  {
    // The id is resolved within the current organization context through getN4URI.
    return PersistableDataObject._loadByID(getN4URI(), id);
  }

  @Override
  protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // Always written, even when empty. The null fields below are left out entirely, and the
    // marshalling constructor reads a missing key back as null.
    serializer.serializeValue(PROPERTY_AVAILABILITYHOURS, m_availabilityHours);
    if (m_priceConfig != null)
    {
      serializer.serializeValue(PROPERTY_PRICECONFIG, m_priceConfig);
    }
    if (m_region != null)
    {
      serializer.serializeValue(PROPERTY_REGION, m_region);
    }
    if (m_shippingType != null)
    {
      serializer.serializeValue(PROPERTY_SHIPPINGTYPE, m_shippingType);
    }
    if (m_timeConfig != null)
    {
      serializer.serializeValue(PROPERTY_TIMECONFIG, m_timeConfig);
    }
    // The superclass fields are written after this class's fields.
    super.serializeToNFON(serializer);
    return;
  }

  @Override
  public void toNFON(final SupportsNFON.NFONSerializerAPI serializer) throws IOException
  {
    // The "@type" entry is written before any field and must match this class's NFON type name.
    serializer.serializeValue("@type", "n4.metacompany.shipping.ManagedShippingService");
    serializeToNFON(serializer);
    return;
  }

  /**
   * Maps each changeable property to the command that applies it. VALUE entries pass the new value
   * at the property's path, while the two tag entries are SET mappings that pass an "operations"
   * path. The carrier and region entries carry their allowed secondary command lists.
   */
  private static Mapping getClassCommandMappings()
  {
    return new Mapping(
      new MappingEntry[] {
      new MappingEntry("carrier",
        new MappingCommandEntry[] {
      new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
      new MappingCommandDefinition("n4.metacompany.shipping.commands.SetCarrierCommand",
        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "carrier") },
        MappingCommandHint.MANAGEDSHIPPINGSERVICE_SETCARRIER, PersistenceOperation.OTHER, false, false, "setCarrier", false, null,
        s_allowedSecondaryCommands_setCarrier) }, null, null) }),
      new MappingEntry("description",
        new MappingCommandEntry[] {
      new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
      new MappingCommandDefinition("n4.metacompany.shipping.commands.SetShippingServiceDescriptionCommand",
        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description") },
        MappingCommandHint.MANAGEDSHIPPINGSERVICE_SETDESCRIPTION, PersistenceOperation.OTHER, false, false, "setDescription", false, null,
        null) }, null, null) }),
      new MappingEntry("isActive",
        new MappingCommandEntry[] {
      new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition(
        "n4.metacompany.shipping.commands.SetShippingServiceEnabledCommand",
        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "isActive") },
        MappingCommandHint.MANAGEDSHIPPINGSERVICE_SETACTIVE, PersistenceOperation.OTHER, false, false, "setActive", false, null, null) }, null,
        null) }),
      new MappingEntry("name",
        new MappingCommandEntry[] {
      new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
      new MappingCommandDefinition("n4.metacompany.shipping.commands.SetShippingServiceNameCommand",
        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name") },
        MappingCommandHint.MANAGEDSHIPPINGSERVICE_SETNAME, PersistenceOperation.OTHER, false, false, "setName", false, null, null) }, null,
        null) }),
      new MappingEntry(PROPERTY_PRICECONFIG,
        new MappingCommandEntry[] {
      new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
      new MappingCommandDefinition("n4.metacompany.shipping.commands.SetPriceConfigCommand",
        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_PRICECONFIG) },
        MappingCommandHint.MANAGEDSHIPPINGSERVICE_SETPRICECONFIG, PersistenceOperation.OTHER, false, false, "setPriceConfig", false, null, null) },
        null, null) }),
      new MappingEntry(PROPERTY_REGION,
        new MappingCommandEntry[] {
      new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
      new MappingCommandDefinition("n4.metacompany.shipping.commands.SetRegionCommand",
        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_REGION) },
        MappingCommandHint.MANAGEDSHIPPINGSERVICE_SETREGION, PersistenceOperation.OTHER, false, false, "setRegion", false, null,
        s_allowedSecondaryCommands_setRegion) }, null, null) }),
      new MappingEntry(PROPERTY_SHIPPINGTYPE,
        new MappingCommandEntry[] {
      new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
      new MappingCommandDefinition("n4.metacompany.shipping.commands.SetShippingTypeCommand",
        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_SHIPPINGTYPE) },
        MappingCommandHint.MANAGEDSHIPPINGSERVICE_SETSHIPPINGTYPE, PersistenceOperation.OTHER, false, false, "setShippingType", false, null, null) },
        null, null) }),
      new MappingEntry("tagsExcludingResource",
        new MappingCommandEntry[] {
      new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
      new MappingCommandDefinition("n4.metacompany.shipping.commands.UpdateTagsExcludingResourceSetCommand",
        new MappingCommandParameterEntry[] {
      new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations") },
        MappingCommandHint.MANAGEDSHIPPINGSERVICE_UPDATETAGSEXCLUDINGRESOURCESET, PersistenceOperation.OTHER, false, false,
        "updateTagsExcludingResourceSet", false, null, null) }, null, null) }),
      new MappingEntry("tagsRequiredByResource",
        new MappingCommandEntry[] {
      new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
      new MappingCommandDefinition("n4.metacompany.shipping.commands.UpdateTagsRequiredByResourceSetCommand",
        new MappingCommandParameterEntry[] {
      new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations") },
        MappingCommandHint.MANAGEDSHIPPINGSERVICE_UPDATETAGSREQUIREDBYRESOURCESET, PersistenceOperation.OTHER, false, false,
        "updateTagsRequiredByResourceSet", false, null, null) }, null, null) }),
      new MappingEntry(PROPERTY_TIMECONFIG,
        new MappingCommandEntry[] {
      new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
      new MappingCommandDefinition("n4.metacompany.shipping.commands.SetTimeConfigCommand",
        new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_TIMECONFIG) },
        MappingCommandHint.MANAGEDSHIPPINGSERVICE_SETTIMECONFIG, PersistenceOperation.OTHER, false, false, "setTimeConfig", false, null, null) },
        null, null) }) });
  }

  /**
   * Initializes default values for constructor parameters that have not been set.
   */
  private final void _setupPropertyDefaults()
  {
    // no property defaults to set
  }

  @Override
  protected String getTypeShortName()
  {
    // Must match the type segment used in getTargetURI and getN4URI.
    return "shipping_managedservice";
  }

}
