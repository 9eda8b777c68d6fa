/*
 * Carries the display fields of a device reference: vendor, product, device type, service location
 * as text, supported service types and a host device reference. It is filled through plain setters
 * or from a property map, and written to NFON under the type name
 * n4.metacompany.devices.Device2DisplayInfo with only its non-null fields.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.organization.devices.DeviceServiceType;

import java.io.IOException;
import java.util.Map;

public class Device2DisplayInfo extends DisplayInfo
{
  private static final long serialVersionUID = 202005261728236573L;

  public Device2DisplayInfo() {}

  public Device2DisplayInfo(Map<String, Object> map)
  {
    super(map);
    // An empty map leaves every field null. Otherwise each known key is removed from the caller's
    // map and cast to the field type; a missing or null key also leaves its field null.
    if(map.isEmpty())
    {
      return;
    }
    else
    {
      Object value;
      if((value = map.remove("vendor")) != null)
      {
        m_vendor = (String)value;
      }
      if((value = map.remove("product")) != null)
      {
        m_product = (String)value;
      }
      if((value = map.remove("deviceType")) != null)
      {
        m_deviceType = (DeviceType)value;
      }
      if((value = map.remove("serviceLocation")) != null)
      {
        m_serviceLocation = (String)value;
      }
      if((value = map.remove("supportedServiceTypes")) != null)
      {
        // Generic casts are unchecked, so the list elements and the referenced type are not
        // verified here, only the outer class.
        m_supportedServiceTypes = (DataList<DeviceServiceType>)value;
      }
      if((value = map.remove("hostDevice")) != null)
      {
        m_hostDevice = (PDORef<Device2>)value;
      }
    }
  }

  @NFON_READ
  private String m_vendor;
  /**
   * Setters in this class assign directly, with no immutability check or change tracking.
   */
  public void setVendor(String vendor)
  {
    m_vendor = vendor;
  }

  public String getVendor()
  {
    return m_vendor;
  }

  @NFON_READ
  private String m_product;
  public void setProduct(String product)
  {
    m_product = product;
  }

  public String getProduct()
  {
    return m_product;
  }

  @NFON_READ
  private DeviceType m_deviceType;
  public void setDeviceType(DeviceType deviceType)
  {
    m_deviceType = deviceType;
  }

  public DeviceType getDeviceType()
  {
    return m_deviceType;
  }

  /**
   * A plain string here, whereas Device2DisplayObject keeps a ServiceLocationAndArea under the
   * same key.
   */
  @NFON_READ
  private String m_serviceLocation;
  public void setServiceLocation(String serviceLocation)
  {
    m_serviceLocation = serviceLocation;
  }

  public String getServiceLocation()
  {
    return m_serviceLocation;
  }

  @NFON_READ
  private DataList<DeviceServiceType> m_supportedServiceTypes;
  public void setSupportedServiceTypes(DataList<DeviceServiceType> supportedServiceTypes)
  {
    m_supportedServiceTypes = supportedServiceTypes;
  }

  public DataList<DeviceServiceType> getSupportedServiceTypes()
  {
    return m_supportedServiceTypes;
  }

  @NFON_READ
  private PDORef<Device2> m_hostDevice;
  public void setHostDevice(PDORef<Device2> hostDevice)
  {
    m_hostDevice = hostDevice;
  }

  public PDORef<Device2> getHostDevice()
  {
    return m_hostDevice;
  }

  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
  {
    // Null fields are omitted, and DisplayInfo writes its own fields after these six.
    if(m_vendor != null) api.serializeValue("vendor", m_vendor);
    if(m_product != null) api.serializeValue("product", m_product);
    if(m_deviceType != null) api.serializeValue("deviceType", m_deviceType);
    if(m_serviceLocation != null) api.serializeValue("serviceLocation", m_serviceLocation);
    if(m_supportedServiceTypes != null) api.serializeValue("supportedServiceTypes", m_supportedServiceTypes);
    if(m_hostDevice != null) api.serializeValue("hostDevice", m_hostDevice);
    
    super.serializeToNFON(api);
  }
  
  public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
  {
    // The type marker precedes every field.
    api.serializeValue("@type", "n4.metacompany.devices.Device2DisplayInfo");
    serializeToNFON(api);
  }
}
