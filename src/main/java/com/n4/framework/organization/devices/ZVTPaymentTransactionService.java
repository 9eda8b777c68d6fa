/*
 * Holds the settings of a ZVT terminal payment transaction service on top of
 * AbstractPaymentTransactionService: device model, switches for cashback, refunds and tip UI, IP
 * address, port number and payment provider. Constructors fill these fields from explicit
 * arguments, from a property map keyed by the PROPERTY_ constants, or from platform defaults.
 * Setters pass each change through checkImmutable and checkAndSetChangedValue. The same seven
 * fields drive cloning, attribute comparison and NFON output, where this class writes its non-null
 * fields before the superclass writes its own.
 */
package com.n4.framework.organization.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.devices.PaymentProvider;
import com.n4.framework.metacompany.devices.ZVTTerminalModel;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ZVTPaymentTransactionService extends AbstractPaymentTransactionService implements SupportsNFON
{
  /**
   * Sets only the five properties that have platform defaults; ipAddress and portNumber are left
   * untouched, so they stay null unless set later.
   */
  private void _setupPropertyDefaults()
  {
    m_deviceModel = (ZVTTerminalModel) _getPlatformDefaultAndUpdateState(PROPERTY_DEVICEMODEL);
    m_disableCashback = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_DISABLECASHBACK);
    m_disableRefunds = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_DISABLEREFUNDS);
    m_disableTipUI = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_DISABLETIPUI);
    m_paymentProvider = (PaymentProvider) _getPlatformDefaultAndUpdateState(PROPERTY_PAYMENTPROVIDER);
  }

  public ZVTPaymentTransactionService()
  {
    super();
    _setupPropertyDefaults();
  }

  /**
   * Starts from the platform defaults and replaces only the arguments that are non-null, passing
   * the default to checkProperty as the previous value. There is no refunds argument, so
   * disableRefunds keeps its default here. For example, a null disableCashback leaves the field at
   * Boolean.TRUE.
   */
  public ZVTPaymentTransactionService(ZVTTerminalModel deviceModel, Boolean disableCashback, Boolean disableTipUI, PaymentProvider paymentProvider, DeviceServiceType deviceServiceType)
  {
    super(deviceServiceType);
    _setupPropertyDefaults();
    if (deviceModel != null)
    {
      m_deviceModel = checkProperty(PROPERTY_DEVICEMODEL, m_deviceModel, deviceModel);
    }

    if (disableCashback != null)
    {
      m_disableCashback = checkProperty(PROPERTY_DISABLECASHBACK, m_disableCashback, disableCashback);
    }

    if (disableTipUI != null)
    {
      m_disableTipUI = checkProperty(PROPERTY_DISABLETIPUI, m_disableTipUI, disableTipUI);
    }

    if (paymentProvider != null)
    {
      m_paymentProvider = checkProperty(PROPERTY_PAYMENTPROVIDER, m_paymentProvider, paymentProvider);
    }
  }

  /**
   * An empty map gives the same state as the no-argument constructor. Otherwise each known key is
   * removed from the caller's map, so the map is changed. A missing or null value falls back to
   * the platform default, except for ipAddress and portNumber, which stay null. Each value is cast
   * directly to the field's type, so a value of another type throws ClassCastException.
   */
  public ZVTPaymentTransactionService(Map<String, Object> propertyValueMap)
  {
    // The superclass receives the map before the keys below are removed from it.
    super(propertyValueMap);
    if (propertyValueMap.isEmpty())
    {
      _setupPropertyDefaults();
      return;
    }

    Object deviceModel = propertyValueMap.remove(PROPERTY_DEVICEMODEL);
    if (deviceModel != null)
    {
      // Null is passed as the previous value because defaults are not loaded first on this path.
      m_deviceModel = checkProperty(PROPERTY_DEVICEMODEL, null, (ZVTTerminalModel) deviceModel);
    }
    else
    {
      m_deviceModel = (ZVTTerminalModel) _getPlatformDefaultAndUpdateState(PROPERTY_DEVICEMODEL);
    }

    Object disableCashback = propertyValueMap.remove(PROPERTY_DISABLECASHBACK);
    if (disableCashback != null)
    {
      m_disableCashback = checkProperty(PROPERTY_DISABLECASHBACK, null, (Boolean) disableCashback);
    }
    else
    {
      m_disableCashback = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_DISABLECASHBACK);
    }

    Object disableRefunds = propertyValueMap.remove(PROPERTY_DISABLEREFUNDS);
    if (disableRefunds != null)
    {
      m_disableRefunds = checkProperty(PROPERTY_DISABLEREFUNDS, null, (Boolean) disableRefunds);
    }
    else
    {
      m_disableRefunds = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_DISABLEREFUNDS);
    }

    Object disableTipUI = propertyValueMap.remove(PROPERTY_DISABLETIPUI);
    if (disableTipUI != null)
    {
      m_disableTipUI = checkProperty(PROPERTY_DISABLETIPUI, null, (Boolean) disableTipUI);
    }
    else
    {
      m_disableTipUI = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_DISABLETIPUI);
    }

    // There is no else branch because ipAddress has no platform default.
    Object ipAddress = propertyValueMap.remove(PROPERTY_IPADDRESS);
    if (ipAddress != null)
    {
      m_ipAddress = checkProperty(PROPERTY_IPADDRESS, null, (String) ipAddress);
    }

    Object paymentProvider = propertyValueMap.remove(PROPERTY_PAYMENTPROVIDER);
    if (paymentProvider != null)
    {
      m_paymentProvider = checkProperty(PROPERTY_PAYMENTPROVIDER, null, (PaymentProvider) paymentProvider);
    }
    else
    {
      m_paymentProvider = (PaymentProvider) _getPlatformDefaultAndUpdateState(PROPERTY_PAYMENTPROVIDER);
    }

    Object portNumber = propertyValueMap.remove(PROPERTY_PORTNUMBER);
    if (portNumber != null)
    {
      m_portNumber = checkProperty(PROPERTY_PORTNUMBER, null, (Long) portNumber);
    }
  }

  /**
   * Copies each field reference after the superclass copy; cloneMode goes only to the superclass,
   * so these seven fields are copied the same way in every mode.
   */
  protected ZVTPaymentTransactionService(ZVTPaymentTransactionService source, int cloneMode)
  {
    super(source, cloneMode);
    m_deviceModel = source.m_deviceModel;
    m_disableCashback = source.m_disableCashback;
    m_disableRefunds = source.m_disableRefunds;
    m_disableTipUI = source.m_disableTipUI;
    m_ipAddress = source.m_ipAddress;
    m_paymentProvider = source.m_paymentProvider;
    m_portNumber = source.m_portNumber;
  }

  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new ZVTPaymentTransactionService(this, cloneMode);
  }

  /**
   * Compares the seven fields in a fixed order and returns false at the first mismatch, consulting
   * the superclass only when all of them match; deepEquals is passed to every field comparison and
   * to the superclass.
   */
  protected boolean attributesEquals(ZVTPaymentTransactionService other, boolean deepEquals)
  {
    if (!CompareHelper.strictOrLooseEquals(m_deviceModel, other.m_deviceModel, deepEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_disableCashback, other.m_disableCashback, deepEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_disableRefunds, other.m_disableRefunds, deepEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_disableTipUI, other.m_disableTipUI, deepEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_ipAddress, other.m_ipAddress, deepEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_paymentProvider, other.m_paymentProvider, deepEquals))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_portNumber, other.m_portNumber, deepEquals))
    {
      return false;
    }
    return super.attributesEquals(other, deepEquals);
  }

  @Override
  public boolean strictEquals(Object other)
  {
    if (this == other)
    {
      return true;
    }
    // Subclass instances also pass this check, and only the attributes known to this class and its
    // superclasses are compared.
    if (other == null || !(other instanceof ZVTPaymentTransactionService))
    {
      return false;
    }
    return attributesEquals((ZVTPaymentTransactionService) other, true);
  }

  /**
   * Every setter follows the same pattern: checkImmutable runs first, then checkAndSetChangedValue
   * receives the property name, the current value, the new value and a lambda that is the setter's
   * only write to the field.
   */
  public void setDeviceModel(ZVTTerminalModel deviceModel)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DEVICEMODEL, m_deviceModel, deviceModel, v -> {m_deviceModel = v;});
  }

  public ZVTTerminalModel getDeviceModel()
  {
    return m_deviceModel;
  }

  public void setDisableCashback(Boolean disableCashback)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DISABLECASHBACK, m_disableCashback, disableCashback, v -> {m_disableCashback = v;});
  }

  public Boolean getDisableCashback()
  {
    return m_disableCashback;
  }

  public void setDisableRefunds(Boolean disableRefunds)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DISABLEREFUNDS, m_disableRefunds, disableRefunds, v -> {m_disableRefunds = v;});
  }

  public Boolean getDisableRefunds()
  {
    return m_disableRefunds;
  }

  public void setDisableTipUI(Boolean disableTipUI)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DISABLETIPUI, m_disableTipUI, disableTipUI, v -> {m_disableTipUI = v;});
  }

  public Boolean getDisableTipUI()
  {
    return m_disableTipUI;
  }

  public void setIpAddress(String ipAddress)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_IPADDRESS, m_ipAddress, ipAddress, v -> {m_ipAddress = v;});
  }

  public String getIpAddress()
  {
    return m_ipAddress;
  }

  public void setPaymentProvider(PaymentProvider paymentProvider)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PAYMENTPROVIDER, m_paymentProvider, paymentProvider, v -> {m_paymentProvider = v;});
  }

  public PaymentProvider getPaymentProvider()
  {
    return m_paymentProvider;
  }

  public void setPortNumber(Long portNumber)
  {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PORTNUMBER, m_portNumber, portNumber, v -> {m_portNumber = v;});
  }

  public Long getPortNumber()
  {
    return m_portNumber;
  }

  @Override
  public IDORef<Device2, ZVTPaymentTransactionService> getDOReference(boolean reduced)
  {
    // Both reference getters build the reference through _getDOReference with
    // ZVTPaymentTransactionServiceDORef.class; this one returns it under the generic IDORef type
    // the override declares.
    return _getDOReference(ZVTPaymentTransactionServiceDORef.class, reduced);
  }

  public ZVTPaymentTransactionServiceDORef getZVTPaymentTransactionServiceDOReference(boolean reduced)
  {
    return (ZVTPaymentTransactionServiceDORef) _getDOReference(ZVTPaymentTransactionServiceDORef.class, reduced);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // Null fields are skipped rather than written, so an unset property does not appear in the
    // output.
    if (m_deviceModel != null)
    {
      serializer.serializeValue(PROPERTY_DEVICEMODEL, m_deviceModel);
    }
    if (m_disableCashback != null)
    {
      serializer.serializeValue(PROPERTY_DISABLECASHBACK, m_disableCashback);
    }
    if (m_disableRefunds != null)
    {
      serializer.serializeValue(PROPERTY_DISABLEREFUNDS, m_disableRefunds);
    }
    if (m_disableTipUI != null)
    {
      serializer.serializeValue(PROPERTY_DISABLETIPUI, m_disableTipUI);
    }
    if (m_ipAddress != null)
    {
      serializer.serializeValue(PROPERTY_IPADDRESS, m_ipAddress);
    }
    if (m_paymentProvider != null)
    {
      serializer.serializeValue(PROPERTY_PAYMENTPROVIDER, m_paymentProvider);
    }
    if (m_portNumber != null)
    {
      serializer.serializeValue(PROPERTY_PORTNUMBER, m_portNumber);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The type tag comes before every property, followed by this class's fields and then the
    // superclass's.
    serializer.serializeValue("@type", "n4.organization.devices.ZVTPaymentTransactionService");
    serializeToNFON(serializer);
  }

  @Override
  protected String getTypeShortName()
  {
    return "devices_zvtpaymenttransactionservice";
  }

  /**
   * Boxed types allow null, which serializeToNFON treats as absent and which ipAddress and
   * portNumber keep when no value is given.
   */
  @NFON_READ
  private ZVTTerminalModel m_deviceModel;
  @NFON_READ
  private Boolean m_disableCashback;
  @NFON_READ
  private Boolean m_disableRefunds;
  @NFON_READ
  private Boolean m_disableTipUI;
  @NFON_READ
  private String m_ipAddress;
  @NFON_READ
  private PaymentProvider m_paymentProvider;
  @NFON_READ
  private Long m_portNumber;

  /**
   * These names serve as keys in the property-value map and the platform-default map, and as the
   * names that serializeToNFON writes.
   */
  protected static final String PROPERTY_DEVICEMODEL = "deviceModel";

  protected static final String PROPERTY_DISABLECASHBACK = "disableCashback";

  protected static final String PROPERTY_DISABLEREFUNDS = "disableRefunds";

  protected static final String PROPERTY_DISABLETIPUI = "disableTipUI";

  protected static final String PROPERTY_IPADDRESS = "ipAddress";

  protected static final String PROPERTY_PAYMENTPROVIDER = "paymentProvider";

  protected static final String PROPERTY_PORTNUMBER = "portNumber";

  private static final long serialVersionUID = 20190322103125795L;

  /**
   * Filled once during class initialization; ipAddress and portNumber have no entry, and
   * "deviceServiceType" is keyed by a literal rather than by a constant of this class.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

  // Defaults used for properties that are not given explicitly
  static
  {
    s_platformDefaultValues.put(PROPERTY_DEVICEMODEL, ZVTTerminalModel.UNKNOWN);
    s_platformDefaultValues.put(PROPERTY_DISABLECASHBACK, Boolean.TRUE);
    s_platformDefaultValues.put(PROPERTY_DISABLEREFUNDS, Boolean.TRUE);
    s_platformDefaultValues.put(PROPERTY_DISABLETIPUI, Boolean.TRUE);
    s_platformDefaultValues.put(PROPERTY_PAYMENTPROVIDER, PaymentProvider.UNKNOWN);
    s_platformDefaultValues.put("deviceServiceType", DeviceServiceType.UNDEFINED);
  }
}
