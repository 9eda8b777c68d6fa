/*
 * Holds a device's assembly-slip printing settings: a printer reference plus the Boolean switches
 * enableAssemblyPrinting and forBTOItemsOnly. Both switches start from platform defaults of TRUE
 * kept in a static map, while the printer has no default and stays null until set. Instances are
 * built empty, from a printer, from a property map, or by cloning. Setters go through the
 * inherited immutability and change-tracking checks, and NFON output writes only non-null
 * properties before handing off to SimpleDataObject.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AssemblySlipConfiguration extends SimpleDataObject implements SupportsNFON
{
  protected static final String PROPERTY_ASSEMBLYPRINTER = "assemblyPrinter";
  protected static final String PROPERTY_ENABLEASSEMBLYPRINTING = "enableAssemblyPrinting";
  protected static final String PROPERTY_FORBTOITEMSONLY = "forBTOItemsOnly";
  private static final long serialVersionUID = 20190207103123015L;

  /**
   * Shared by all instances and read through _getPlatformDefaultAndUpdateState.
   */
  private static final Map<String, Object> s_platformDefaultValues;
  static
  {
    s_platformDefaultValues = new HashMap<String, Object>();
    {
      s_platformDefaultValues.put(PROPERTY_ENABLEASSEMBLYPRINTING, Boolean.TRUE);
      s_platformDefaultValues.put(PROPERTY_FORBTOITEMSONLY, Boolean.TRUE);
    }
  }

  /**
   * Runs for the no-argument and printer constructors, and for the map constructor when the map is
   * empty, so both switches are TRUE afterwards.
   */
  private final void _setupPropertyDefaults()
  {
    m_enableAssemblyPrinting = (Boolean)_getPlatformDefaultAndUpdateState("enableAssemblyPrinting");
    m_forBTOItemsOnly = (Boolean)_getPlatformDefaultAndUpdateState("forBTOItemsOnly");
  }

  public AssemblySlipConfiguration()
  {
    _setupPropertyDefaults();
  }

  public AssemblySlipConfiguration(
                final IDORef<Device2, PrintingService> assemblyPrinter
             )
  {
    _setupPropertyDefaults();
    // A null printer is skipped and the field stays null; otherwise checkProperty receives the
    // current value, which is still null here.
    if(assemblyPrinter != null)
    {
      m_assemblyPrinter = checkProperty("assemblyPrinter", m_assemblyPrinter, assemblyPrinter);
    }
  }

  /**
   * Used by _createClone; the printer reference and the Boolean objects are shared with the
   * source, not deep-copied.
   */
  protected AssemblySlipConfiguration(AssemblySlipConfiguration configuration, int i)
  {
    super(configuration, i);
    m_assemblyPrinter = configuration.m_assemblyPrinter;
    m_enableAssemblyPrinting = configuration.m_enableAssemblyPrinting;
    m_forBTOItemsOnly = configuration.m_forBTOItemsOnly;
  }

  protected N4Object _createClone(int i)
  {
    return new AssemblySlipConfiguration(this, i);
  }

  public AssemblySlipConfiguration(Map<String, Object> map)
  {
    super(map);
    // Keys are consumed with remove, so the caller's map loses the entries handled here. For
    // example, {enableAssemblyPrinting: FALSE} gives enabled FALSE, forBTOItemsOnly TRUE from the
    // default, and a null printer.
    if(map.isEmpty())
    {
      _setupPropertyDefaults();
    }
    else
    {
      Object value;
      if((value = map.remove("assemblyPrinter")) != null)
      {
        // The generic parameters are unchecked by this cast; a value of another class fails with
        // ClassCastException.
        m_assemblyPrinter = checkProperty("assemblyPrinter", null, (IDORef<Device2, PrintingService>)value);
      }
      if((value = map.remove("enableAssemblyPrinting")) != null)
      {
        m_enableAssemblyPrinting = checkProperty("enableAssemblyPrinting", null, (Boolean)value);
      }
      else
      {
        m_enableAssemblyPrinting = (Boolean)_getPlatformDefaultAndUpdateState("enableAssemblyPrinting");
      }
      if((value = map.remove("forBTOItemsOnly")) != null)
      {
        m_forBTOItemsOnly = checkProperty("forBTOItemsOnly", null, (Boolean)value);
      }
      else
      {
        m_forBTOItemsOnly = (Boolean)_getPlatformDefaultAndUpdateState("forBTOItemsOnly");
      }
    }
  }

  public boolean strictEquals(Object other)
  {
    if(this == other)
    {
      return true;
    }
    if(other == null || !(other instanceof AssemblySlipConfiguration))
    {
      return false;
    }
    return attributesEquals((AssemblySlipConfiguration)other, true);
  }

  public boolean looseEquals(Object other)
  {
    if(this == other)
    {
      return true;
    }
    if(other == null || !(other instanceof AssemblySlipConfiguration))
    {
      return false;
    }
    return attributesEquals((AssemblySlipConfiguration)other, false);
  }

  /**
   * Shared by strictEquals and looseEquals. Each of the three fields is compared through
   * CompareHelper with the strict flag, stopping at the first mismatch; only if all match does the
   * superclass comparison decide.
   */
  protected boolean attributesEquals(AssemblySlipConfiguration configuration, boolean strict)
  {
    if(!CompareHelper.strictOrLooseEquals(m_assemblyPrinter, configuration.m_assemblyPrinter, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_enableAssemblyPrinting, configuration.m_enableAssemblyPrinting, strict)) return false;
    if(!CompareHelper.strictOrLooseEquals(m_forBTOItemsOnly, configuration.m_forBTOItemsOnly, strict)) return false;
    
    return super.attributesEquals(configuration, strict);
  }

  @NFON_READ
  private IDORef<Device2, PrintingService> m_assemblyPrinter;
  /**
   * checkImmutable runs before any change. checkAndSetChangedValue receives the old value, the new
   * value and a lambda that performs the actual field write; the other two setters follow the same
   * pattern.
   */
  public void setAssemblyPrinter(final IDORef<Device2, PrintingService> assemblyPrinter)
  {
    checkImmutable();
    checkAndSetChangedValue(
          "assemblyPrinter",
          m_assemblyPrinter,
          assemblyPrinter,
          newValue -> m_assemblyPrinter = newValue
      );
  }

  public IDORef<Device2, PrintingService> getAssemblyPrinter()
  {
    return m_assemblyPrinter;
  }

  @NFON_READ
  private Boolean m_enableAssemblyPrinting;
  public void setEnableAssemblyPrinting(final Boolean enableAssemblyPrinting)
  {
    checkImmutable();
    checkAndSetChangedValue(
          "enableAssemblyPrinting",
          m_enableAssemblyPrinting,
          enableAssemblyPrinting,
          newValue -> m_enableAssemblyPrinting = newValue
      );
  }

  public Boolean getEnableAssemblyPrinting()
  {
    return m_enableAssemblyPrinting;
  }

  @NFON_READ
  private Boolean m_forBTOItemsOnly;
  public void setForBTOItemsOnly(final Boolean forBTOItemsOnly)
  {
    checkImmutable();
    checkAndSetChangedValue(
          "forBTOItemsOnly",
          m_forBTOItemsOnly,
          forBTOItemsOnly,
          newValue -> m_forBTOItemsOnly = newValue
      );
  }

  public Boolean getForBTOItemsOnly()
  {
    return m_forBTOItemsOnly;
  }

  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
  {
    // A null property is left out of the output rather than written as null.
    if(m_assemblyPrinter != null) api.serializeValue(PROPERTY_ASSEMBLYPRINTER, m_assemblyPrinter);
    if(m_enableAssemblyPrinting != null) api.serializeValue(PROPERTY_ENABLEASSEMBLYPRINTING, m_enableAssemblyPrinting);
    if(m_forBTOItemsOnly != null) api.serializeValue(PROPERTY_FORBTOITEMSONLY, m_forBTOItemsOnly);
    
    super.serializeToNFON(api);
  }
  
  public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
  {
    // The type marker is written ahead of this class's properties and the superclass's.
    api.serializeValue("@type", "n4.metacompany.devices.AssemblySlipConfiguration");
    serializeToNFON(api);
  }
}
