package com.n4.framework.organization.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a device service that usually runs on a pos/scale/printer/... device.
 * 
 */
public class DeviceService extends IdentifiableDataObject implements SupportsNFON
{
  private static final long serialVersionUID = 201904031149242463L;
  protected static final String PROPERTY_DEVICESERVICETYPE = "deviceServiceType";
  protected static final String PROPERTY_USEDBY = "usedBy";
  /**
   * Platform defaults for this class. Subclasses keep their own private tables with the same type
   * entry.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
  
  /** Device service usage. */
  @NFON_READ
  private DeviceServiceType m_deviceServiceType;
  
  /**
   * References to the data objects that use this DeviceService.
   */
  @NFON_READ
  private final DataSet<DORef<? extends ReferenceableDataObject>> m_usedBy;
  
  /* define platform defaults */
  static
  {
    s_platformDefaultValues.put(PROPERTY_DEVICESERVICETYPE, DeviceServiceType.UNDEFINED);
  }
  
  /**
   * Shared by the no-argument, typed and empty-map constructors, so all three start from the same
   * type default.
   */
  private void _setupPropertyDefaults()
  {
    m_deviceServiceType = (DeviceServiceType)_getPlatformDefaultAndUpdateState(PROPERTY_DEVICESERVICETYPE);
  }
  
  /**
   * Default constructor for deserialization
   */
  public DeviceService()
  {
    super();
    _setupPropertyDefaults();
    m_usedBy = new DataSet<>();
  }
  
  /**
   * Constructs a new DeviceService with the given values
   * 
   * @param deviceServiceType The type of service represented by the DeviceService
   */
  public DeviceService(DeviceServiceType deviceServiceType)
  {
    super();
    _setupPropertyDefaults();
    m_usedBy = new DataSet<>();
    
    // A null argument keeps the default set just above instead of clearing the type.
    if (deviceServiceType != null)
      m_deviceServiceType = checkProperty(PROPERTY_DEVICESERVICETYPE, m_deviceServiceType, deviceServiceType);
  }
  
  /**
   * Constructor for clone operation
   * 
   * @param dataObject The instance to be cloned
   * @param cloningFlags defines what values will be copied
   */
  protected DeviceService(DeviceService dataObject, int cloningFlags)
  {
    super(dataObject, cloningFlags);
    // The enum constant can be shared as is. m_usedBy goes through cloneCopy with the flags
    // instead.
    m_deviceServiceType = dataObject.m_deviceServiceType;
    m_usedBy = checkProperty(PROPERTY_USEDBY, null, N4Object.cloneCopy(dataObject.m_usedBy, cloningFlags));
  }
  
  @Override
  protected N4Object _createClone(int cloningFlags)
  {
    return new DeviceService(this, cloningFlags);
  }
  
  /**
   * Constructor for NFON deserialization
   * 
   * @param attributes A map of attributes passed to the constructor from the NFON parser
   */
  public DeviceService(Map<String, Object> attributes)
  {
    super(attributes);
    if (attributes.isEmpty())
    {
      _setupPropertyDefaults();
      // m_usedBy is final, so this early-return branch must assign it as well.
      m_usedBy = new DataSet<>();
      
      return;
    }
    // Process the attributes from the input map
    Object propertyValue;
    // remove consumes each key, so subclass constructors see only the keys left after this one.
    // Their isEmpty checks rely on that.
    propertyValue = attributes.remove(PROPERTY_DEVICESERVICETYPE);
    if (propertyValue != null)
      m_deviceServiceType = checkProperty(PROPERTY_DEVICESERVICETYPE, null, (DeviceServiceType)propertyValue);
    else
      m_deviceServiceType = (DeviceServiceType)_getPlatformDefaultAndUpdateState(PROPERTY_DEVICESERVICETYPE);
    
    // A missing usedBy key yields an empty set rather than null.
    propertyValue = attributes.remove(PROPERTY_USEDBY);
    m_usedBy = (propertyValue != null ? checkProperty(PROPERTY_USEDBY, null, (DataSet<DORef<? extends ReferenceableDataObject>>)propertyValue)
        : new DataSet<DORef<? extends ReferenceableDataObject>>());
  }
  
  /**
   * Compares this instance with another object.
   * 
   * @param other The object that should be compared to this object
   * @return Returns true if all attributes of both objects has the same state, false otherwise.
   */
  @Override
  public boolean strictEquals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    if (other == null || !(other instanceof DeviceService))
    {
      return false;
    }
    return attributesEquals((DeviceService)other, true);
  }
  
  /**
   * Returns true if all attributes of both objects has the same state, false otherwise.
   * 
   * @param strict If true a strict check will be performed
   * @param other The object that should be compared to this object
   */
  protected boolean attributesEquals(DeviceService other, boolean strict)
  {
    if (!CompareHelper.strictOrLooseEquals(m_deviceServiceType, other.m_deviceServiceType, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_usedBy, other.m_usedBy, strict))
    {
      return false;
    }
    return super.attributesEquals(other, strict);
  }
  
  /**
   * Set the Device service usage.
   * <br>
   * Default is {@link DeviceService#s_platformDefaultValues}
   * 
   * @param deviceServiceType The deviceServiceType to set
   */
  public void setDeviceServiceType(final DeviceServiceType deviceServiceType)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DEVICESERVICETYPE, this.m_deviceServiceType, deviceServiceType,
        deviceSvcType -> m_deviceServiceType = deviceSvcType);
  }
  
  /**
   * Returns the Device service usage.
   * 
   * @return The Device service usage
   * @see DeviceService#PROPERTY_DEVICESERVICETYPE
   */
  public DeviceServiceType getDeviceServiceType()
  {
    return m_deviceServiceType;
  }

  /**
   * @see DeviceService#PROPERTY_USEDBY
   */
  public DataSet<DORef<? extends ReferenceableDataObject>> getUsedBy()
  {
    // Returns the live set, not a copy. There is no setter, so all changes go through this
    // instance.
    return m_usedBy;
  }

  @Override
  protected void observingChanged(boolean observing)
  {
    // Only m_usedBy is registered for observation; the enum field holds nothing to observe.
    checkForObserving(observing, PROPERTY_USEDBY, m_usedBy);
    super.observingChanged(observing);
  }
  
  @Override
  public IDORef<Device2, ? extends DeviceService> getDOReference(boolean reduced)
  {
    // The cast to the generic reference type is unchecked.
    return (IDORef<Device2, ? extends DeviceService>)_getDOReference(DeviceServiceDORef.class, reduced);
  }
  
  /**
   * @return Returns the reference to this objects <b>root</b> business object if there is one (or null if none, but !noThrow) - behaves exactly as
   *         {@link #getDOReference(boolean)} besides that the specific type is returned incl. its specific type specific additional methods
   */
  public DeviceServiceDORef getDeviceServiceDOReference(boolean reduced)
  {
    return (DeviceServiceDORef)_getDOReference(DeviceServiceDORef.class, reduced);
  }
  
  /**
   * Serializes this object to its NFON presentation.
   * 
   * @param serializer The NFON serializer to use
   * 
   * @throws IOException
   */
  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // A null type is left out and read back by the map constructor as the platform default. So a
    // null type does not survive a round trip.
    if (m_deviceServiceType != null)
      serializer.serializeValue(PROPERTY_DEVICESERVICETYPE, m_deviceServiceType);
    // usedBy is written even when empty.
    serializer.serializeValue(PROPERTY_USEDBY, m_usedBy);
    super.serializeToNFON(serializer);
  }
  
  /**
   * This method needs to be implemented in order to get a write API
   * 
   * @param api The serializer API
   * @throws IOException if something goes wrong
   * 
   */
  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    // Names this concrete class. Subclasses write their own @type and never call this method.
    api.serializeValue("@type", "n4.organization.devices.DeviceService");
    serializeToNFON(api);
  }
  
  /*
   * @see com.n4.framework.model.N4Object#getTypeShortName()
   */
  @Override
  protected String getTypeShortName()
  {
    return "devices_deviceservice";
  }
}
