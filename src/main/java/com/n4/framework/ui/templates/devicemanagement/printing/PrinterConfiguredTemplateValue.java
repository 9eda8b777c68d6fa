/*
 * Holds the display data for one configured printer: a TextWithIcon connectivity value and the
 * String fields identityIcon, posLocationName, printerClassification, printerName and
 * serviceAreaName. Unlike GenericPrintJobTemplateValue, no field has a default, so anything not
 * supplied stays null. Values come from an argument constructor, a property map or _createClone's
 * copy constructor. They leave through toNFON, which writes a type tag and then each non-null
 * field under the same PROPERTY_ keys the map constructor reads.
 */
package com.n4.framework.ui.templates.devicemanagement.printing;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class PrinterConfiguredTemplateValue
    extends
    TemplateValue
    implements
    SupportsNFON,
    Serializable
{
  /**
   * These keys are shared by the map constructor, serializeToNFON and the checkProperty calls, so
   * a rename affects reading and writing alike.
   */
  protected final static String PROPERTY_CONNECTIVITYTYPEINFO = "connectivityTypeInfo";

  protected final static String PROPERTY_IDENTITYICON = "identityIcon";

  protected final static String PROPERTY_POSLOCATIONNAME = "posLocationName";

  protected final static String PROPERTY_PRINTERCLASSIFICATION = "printerClassification";

  protected final static String PROPERTY_PRINTERNAME = "printerName";

  protected final static String PROPERTY_SERVICEAREANAME = "serviceAreaName";

  private static final long serialVersionUID = 20180726111625232L;

  @NFON_READ
  private TextWithIcon m_connectivityTypeInfo;

  @NFON_READ
  private String m_identityIcon;

  @NFON_READ
  private String m_posLocationName;

  @NFON_READ
  private String m_printerClassification;

  @NFON_READ
  private String m_printerName;

  @NFON_READ
  private String m_serviceAreaName;

  /**
   * Create an empty (mutable) {@link PrinterConfiguredTemplateValue}
   */
  public PrinterConfiguredTemplateValue()
  {
    // No defaults are set, so every field starts null.
    super();
  }

  /**
   * Create a pre-initialized (mutable) {@link PrinterConfiguredTemplateValue}
   */
  public PrinterConfiguredTemplateValue(TextWithIcon connectivityTypeInfo, String identityIcon, String printerName)
  {
    super();
    // Only three of the six fields can be given here; posLocationName, printerClassification and
    // serviceAreaName stay null until a setter or the map constructor fills them. A null argument
    // is skipped and leaves its field null, while a non-null one is stored as checkProperty
    // returns it.
    if (connectivityTypeInfo != null) {
      this.m_connectivityTypeInfo = this.checkProperty(PROPERTY_CONNECTIVITYTYPEINFO, this.m_connectivityTypeInfo, connectivityTypeInfo);
    }
    if (identityIcon != null) {
      this.m_identityIcon = this.checkProperty(PROPERTY_IDENTITYICON, this.m_identityIcon, identityIcon);
    }
    if (printerName != null) {
      this.m_printerName = this.checkProperty(PROPERTY_PRINTERNAME, this.m_printerName, printerName);
    }
  }

  /**
   * Copy constructor
   */
  protected PrinterConfiguredTemplateValue(PrinterConfiguredTemplateValue value, int depth)
  {
    super(value, depth);
    // Only connectivityTypeInfo, the one non-String field, goes through N4Object.cloneCopy with
    // the same depth; the String fields are shared by reference, since Java Strings cannot change.
    this.m_connectivityTypeInfo = N4Object.cloneCopy(value.m_connectivityTypeInfo, depth);
    this.m_identityIcon = value.m_identityIcon;
    this.m_posLocationName = value.m_posLocationName;
    this.m_printerClassification = value.m_printerClassification;
    this.m_printerName = value.m_printerName;
    this.m_serviceAreaName = value.m_serviceAreaName;
  }

  /**
   * Initialize {@link PrinterConfiguredTemplateValue} from {@link Map} containing properties.
   */
  public PrinterConfiguredTemplateValue(Map<String, Object> map)
  {
    super(map);
    // An empty map leaves every field null, with no fallbacks. Each key is removed from the
    // caller's map as it is read, and a value of the wrong type throws ClassCastException at its
    // cast. Example: {printerName="P1"} yields printerName "P1" and all other fields null.
    if (!map.isEmpty()) {
      Object connectivityTypeInfoValue = map.remove(PROPERTY_CONNECTIVITYTYPEINFO);
      if (connectivityTypeInfoValue != null) {
        // The map's object is stored as is, without cloneCopy, so this value and the map's former
        // entry share one instance.
        this.m_connectivityTypeInfo = (TextWithIcon) connectivityTypeInfoValue;
      }
      Object identityIconValue = map.remove(PROPERTY_IDENTITYICON);
      if (identityIconValue != null) {
        this.m_identityIcon = (String) identityIconValue;
      }
      Object posLocationNameValue = map.remove(PROPERTY_POSLOCATIONNAME);
      if (posLocationNameValue != null) {
        this.m_posLocationName = (String) posLocationNameValue;
      }
      Object printerClassificationValue = map.remove(PROPERTY_PRINTERCLASSIFICATION);
      if (printerClassificationValue != null) {
        this.m_printerClassification = (String) printerClassificationValue;
      }
      Object printerNameValue = map.remove(PROPERTY_PRINTERNAME);
      if (printerNameValue != null) {
        this.m_printerName = (String) printerNameValue;
      }
      Object serviceAreaNameValue = map.remove(PROPERTY_SERVICEAREANAME);
      if (serviceAreaNameValue != null) {
        this.m_serviceAreaName = (String) serviceAreaNameValue;
      }
    }
  }

  public void setConnectivityTypeInfo(TextWithIcon m_connectivityTypeInfo)
  {
    // Replaced only when strictOrLooseEquals reports a difference; the TextWithIcon passed in is
    // kept as the same instance, not copied.
    if (!CompareHelper.strictOrLooseEquals(this.m_connectivityTypeInfo, m_connectivityTypeInfo, true)) {
      this.m_connectivityTypeInfo = m_connectivityTypeInfo;
    }
  }

  public TextWithIcon getConnectivityTypeInfo()
  {
    return this.m_connectivityTypeInfo;
  }

  public void setIdentityIcon(String m_identityIcon)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_identityIcon, m_identityIcon, true)) {
      this.m_identityIcon = m_identityIcon;
    }
  }

  public String getIdentityIcon()
  {
    return this.m_identityIcon;
  }

  public void setPosLocationName(String m_posLocationName)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_posLocationName, m_posLocationName, true)) {
      this.m_posLocationName = m_posLocationName;
    }
  }

  public String getPosLocationName()
  {
    return this.m_posLocationName;
  }

  public void setPrinterClassification(String m_printerClassification)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_printerClassification, m_printerClassification, true)) {
      this.m_printerClassification = m_printerClassification;
    }
  }

  public String getPrinterClassification()
  {
    return this.m_printerClassification;
  }

  public void setPrinterName(String m_printerName)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_printerName, m_printerName, true)) {
      this.m_printerName = m_printerName;
    }
  }

  public String getPrinterName()
  {
    return this.m_printerName;
  }

  public void setServiceAreaName(String m_serviceAreaName)
  {
    if (!CompareHelper.strictOrLooseEquals(this.m_serviceAreaName, m_serviceAreaName, true)) {
      this.m_serviceAreaName = m_serviceAreaName;
    }
  }

  public String getServiceAreaName()
  {
    return this.m_serviceAreaName;
  }

  @Override
  protected N4Object _createClone(int depth)
  {
    return new PrinterConfiguredTemplateValue(this, depth);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException
  {
    // Non-null fields are written in this fixed order under their keys, followed by the superclass
    // properties; null fields are left out entirely.
    TextWithIcon m_connectivityTypeInfo = this.m_connectivityTypeInfo;
    if (m_connectivityTypeInfo != null) {
      api.serializeValue(PROPERTY_CONNECTIVITYTYPEINFO, m_connectivityTypeInfo);
    }
    String m_identityIcon = this.m_identityIcon;
    if (m_identityIcon != null) {
      api.serializeValue(PROPERTY_IDENTITYICON, m_identityIcon);
    }
    String m_posLocationName = this.m_posLocationName;
    if (m_posLocationName != null) {
      api.serializeValue(PROPERTY_POSLOCATIONNAME, m_posLocationName);
    }
    String m_printerClassification = this.m_printerClassification;
    if (m_printerClassification != null) {
      api.serializeValue(PROPERTY_PRINTERCLASSIFICATION, m_printerClassification);
    }
    String m_printerName = this.m_printerName;
    if (m_printerName != null) {
      api.serializeValue(PROPERTY_PRINTERNAME, m_printerName);
    }
    String m_serviceAreaName = this.m_serviceAreaName;
    if (m_serviceAreaName != null) {
      api.serializeValue(PROPERTY_SERVICEAREANAME, m_serviceAreaName);
    }
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    // The type tag is written ahead of all property entries; it is a literal, independent of the
    // Java class name.
    api.serializeValue("@type", "n4.ui.templates.devicemanagement.printing.PrinterConfiguredTemplateValue");
    this.serializeToNFON(api);
  }
}
