package com.n4.framework.businessfunctions.licenses;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.businessfunctions.LicensedBusinessFunction;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * License bound to a single device through a Device2 reference. The business function and end date
 * are held by License.
 */
public class DeviceLicense extends License implements SupportsNFON
{
  private static final long serialVersionUID = 202003131716237493L;
  
  /**
   * Defaults keyed by property name, filled once by the static block below. It is private and
   * static, so it is shared by all instances of this class only.
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();
  
  protected static final String PROPERTY_DEVICE = "device";

  @NFON_READ
  private PDORef<Device2> m_device;

  static
  {
    s_platformDefaultValues.put("isCanceled", Boolean.FALSE);
    s_platformDefaultValues.put("isSuspended", Boolean.FALSE);
  }


  /**
   * Default constructor
   */
  public DeviceLicense()
  {
    super();
  }

  /**
   * Constructor of instance with initialization of all modeled attributes.
   */
  public DeviceLicense(PDORef<Device2> device, PDORef<LicensedBusinessFunction> businessFunction, DateTime endDate)
  {
    // License's constructor runs first. A null device is skipped and leaves the property null.
    super(businessFunction, endDate);

    if (device != null)
    {
      m_device = checkProperty(PROPERTY_DEVICE, m_device, device);
    }
  }

  /**
   * Copy constructor
   * @param src the source instance
   * @param cloneMode clone mode
   */
  protected DeviceLicense(DeviceLicense src, int cloneMode)
  {
    super(src, cloneMode);
    // The same PDORef instance is shared with the source rather than cloned with cloneMode.
    m_device = src.m_device;
  }

  @Override
  protected N4Object _createClone(final int cloneMode)
  {
    return new DeviceLicense(this, cloneMode);
  }

  /**
   * Constructor of instance initialized from JSON property map.
   * @param jsonObject the property map, in a JSON environment, having String as keys and values
   * as Object or List or Map.
   */
  public DeviceLicense(Map<String, Object> jsonObject)
  {
    super(jsonObject);
    // An empty map after super leaves the device null.
    if (jsonObject.isEmpty())
    {
      return;
    }
    // The key is removed from the caller's map. The cast checks only the raw PDORef type, because
    // the Device2 type argument is erased at runtime. A reference of another type therefore passes
    // here and fails only where it is used as a Device2.
    Object device = jsonObject.remove(PROPERTY_DEVICE);
    if (device != null)
    {
      m_device = checkProperty(PROPERTY_DEVICE, null, (PDORef<Device2>) device);
    }
  }

  @Override
  public boolean strictEquals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (obj == null)
    {
      return false;
    }
    if (! (obj instanceof DeviceLicense))
    {
      return false;
    }
    DeviceLicense other = (DeviceLicense) obj;
    return attributesEquals(other, true);
  }

  /**
   * Compares all modeled attributes.
   * @param strict \c true for a strict comparison, \c false for a loose one.
   * @param other the object to compare.
   */
  protected boolean attributesEquals(DeviceLicense other, boolean strict)
  {
    // The device is compared before the License attributes, and a difference ends the comparison
    // early.
    if (! CompareHelper.strictOrLooseEquals(m_device, other.m_device, strict)) return false;
    return super.attributesEquals(other, strict);
  }

  /**
   * Sets property \c device, calls checkImmutable, only if value has changed
   */
  public void setDevice(PDORef<Device2> device)
  {
    // checkImmutable runs unconditionally, before the change check.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DEVICE, m_device, device, (value) -> m_device = value);
  }

  /**
   * Returns property \c device (the value can be \c null)
   */
  public PDORef<Device2> getDevice()
  {
    return m_device;
  }

  @Override
  protected DisplayInfo _createDisplayInfo()
  {
    Map<String, Object> options = null;
    Object obj = JSONTransformator.transformWithName("com.n4.framework.businessfunctions.licenses.DeviceLicense##DisplayInfo", this, true, options);
    return (DisplayInfo) obj;
  }

  @Override
  public PDORef<DeviceLicense> getDOReference(boolean create)
  {
    return _getDOReference(DeviceLicenseDORef.class, create);
  }

  /**
   * Computes a DeviceLicenseDORef for this DataObject.
   */
  public DeviceLicenseDORef getDeviceLicenseDOReference(boolean create)
  {
    return (DeviceLicenseDORef) _getDOReference(DeviceLicenseDORef.class, create);
  }

  /**
   * Return the N4-URI of this in the actual Org-space
   */
  @Override
  public N4URI getTargetURI()
  {
    // The type segment must stay equal to getTypeShortName and to the path in getN4URI.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "businessfunctions_devicelicense", getID());
  }

  /**
   * Computes the general N4-URI address of the representant class.
   * @return 'n4://organization:&lt;org&gt;/businessfunctions_devicelicense',
   *  where &lt;org&gt; is the current organization context.
   */
  public static String getN4URI()
  {
    return new String("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/businessfunctions_devicelicense");
  }

  @Override
  protected String getTypeShortName()
  {
    return "businessfunctions_devicelicense";
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
  {
    // The device is written before the License properties and omitted when null.
    if (m_device != null)
    {
      serializer.serializeValue("device", m_device);
    }
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException
  {
    serializer.serializeValue("@type", "n4.businessfunctions.licenses.DeviceLicense");
    serializeToNFON(serializer);
  }

}
