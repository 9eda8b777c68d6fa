/*
 * Holds a snapshot of a resource option: a nested default option configuration, a pricing mode and
 * an option ID. Each property has a PROPERTY_ key constant that the map constructor, the
 * change-tracking setters and serialization all use. Setters call checkImmutable before routing
 * the new value through checkAndSetChangedValue, which stores it by way of a lambda. Cloning goes
 * through _createClone into the copy constructor, equality compares the three fields before the
 * superclass's, and toNFON writes the type tag, then the non-null fields, then the superclass's
 * values.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfigurationSnapshot;
import com.n4.framework.metacompany.resources.options.PricingMode;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ResourceOptionSnapshot extends SimpleDataObject implements SupportsNFON {

  /**
   * Keys shared by map reading, setters, change checks and NFON output; renaming one changes the
   * serialized key.
   */
  protected static final String PROPERTY_DEFAULTOPTIONCONFIGURATION = "defaultOptionConfiguration";
  protected static final String PROPERTY_PRICINGMODE = "pricingMode";
  protected static final String PROPERTY_RESOURCEOPTIONID = "resourceOptionID";

  private static final long serialVersionUID = 20190918194021121L;

  @NFON_READ
  private DefaultOptionConfigurationSnapshot m_defaultOptionConfiguration;

  @NFON_READ
  private PricingMode m_pricingMode;

  @NFON_READ
  private String m_resourceOptionID;

  public ResourceOptionSnapshot() {
    super();
  }

  public ResourceOptionSnapshot(PricingMode pricingMode, String resourceOptionID) {
    super();
    // Null arguments are skipped and leave the field null; the still-null current field is passed
    // to checkProperty as the old value.
    if (pricingMode != null) {
      m_pricingMode = checkProperty(PROPERTY_PRICINGMODE, m_pricingMode, pricingMode);
    }
    if (resourceOptionID != null) {
      m_resourceOptionID = checkProperty(PROPERTY_RESOURCEOPTIONID, m_resourceOptionID, resourceOptionID);
    }
  }

  /**
   * @param original
   * @param cloneMode
   */
  protected ResourceOptionSnapshot(ResourceOptionSnapshot original, int cloneMode) {
    super(original, cloneMode);
    // The nested configuration goes through N4Object.cloneCopy with the same cloneMode, while
    // pricing mode and ID are assigned straight from the original.
    m_defaultOptionConfiguration = checkProperty(PROPERTY_DEFAULTOPTIONCONFIGURATION,
        null,
        N4Object.cloneCopy(original.m_defaultOptionConfiguration, cloneMode));
    m_pricingMode = original.m_pricingMode;
    m_resourceOptionID = original.m_resourceOptionID;
  }

  @Override
  protected N4Object _createClone(int cloneMode) {
    // Hands the copy constructor to the cloning path; a subclass that does not override this would
    // be cloned as a plain ResourceOptionSnapshot.
    return new ResourceOptionSnapshot(this, cloneMode);
  }

  /**
   * @param serialized
   */
  public ResourceOptionSnapshot(Map<String, Object> serialized) {
    super(serialized);
    if (serialized.isEmpty()) {
      return;
    }
    Object value;
    // Each key is removed from the map as it is read; a value of the wrong type throws
    // ClassCastException before checkProperty runs.
    value = serialized.remove(PROPERTY_DEFAULTOPTIONCONFIGURATION);
    if (value != null) {
      m_defaultOptionConfiguration = checkProperty(PROPERTY_DEFAULTOPTIONCONFIGURATION,
          null,
          (DefaultOptionConfigurationSnapshot) value);
    }
    value = serialized.remove(PROPERTY_PRICINGMODE);
    if (value != null) {
      m_pricingMode = checkProperty(PROPERTY_PRICINGMODE, null, (PricingMode) value);
    }
    value = serialized.remove(PROPERTY_RESOURCEOPTIONID);
    if (value != null) {
      m_resourceOptionID = checkProperty(PROPERTY_RESOURCEOPTIONID, null, (String) value);
    }
  }

  @Override
  public boolean strictEquals(Object obj) {
    if (this == obj) {
      return true;
    }
    // instanceof admits subclasses, so a subclass instance is compared on these fields and the
    // superclass's like any other.
    if (obj == null || !(obj instanceof ResourceOptionSnapshot)) {
      return false;
    }
    return attributesEquals((ResourceOptionSnapshot) obj, true);
  }

  @Override
  public boolean looseEquals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || !(obj instanceof ResourceOptionSnapshot)) {
      return false;
    }
    return attributesEquals((ResourceOptionSnapshot) obj, false);
  }

  protected boolean attributesEquals(ResourceOptionSnapshot obj, boolean strict) {
    // Compares configuration, pricing mode and ID in that order and stops at the first mismatch;
    // strict picks CompareHelper's strict or loose comparison for each. Only when all three match
    // are the superclass's attributes compared.
    if (!CompareHelper.strictOrLooseEquals(this.m_defaultOptionConfiguration, obj.m_defaultOptionConfiguration, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_pricingMode, obj.m_pricingMode, strict)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_resourceOptionID, obj.m_resourceOptionID, strict)) {
      return false;
    }
    return super.attributesEquals(obj, strict);
  }

  public void setDefaultOptionConfiguration(DefaultOptionConfigurationSnapshot defaultOptionConfiguration) {
    // checkImmutable runs before any change; the lambda that stores the value goes to
    // checkAndSetChangedValue along with the key, old value and new value.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_DEFAULTOPTIONCONFIGURATION,
        m_defaultOptionConfiguration, defaultOptionConfiguration,
        value -> m_defaultOptionConfiguration = value);
  }

  public DefaultOptionConfigurationSnapshot getDefaultOptionConfiguration() {
    return m_defaultOptionConfiguration;
  }

  public void setPricingMode(PricingMode pricingMode) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PRICINGMODE,
        m_pricingMode, pricingMode,
        value -> m_pricingMode = value);
  }

  public PricingMode getPricingMode() {
    return m_pricingMode;
  }

  public void setResourceOptionID(String resourceOptionID) {
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_RESOURCEOPTIONID,
        m_resourceOptionID, resourceOptionID,
        value -> m_resourceOptionID = value);
  }

  public String getResourceOptionID() {
    return m_resourceOptionID;
  }

  @Override
  protected void observingChanged(boolean toObserving) {
    // Only the nested configuration is passed to checkForObserving; pricing mode and ID are not,
    // and the superclass is told afterwards.
    checkForObserving(toObserving, PROPERTY_DEFAULTOPTIONCONFIGURATION, m_defaultOptionConfiguration);
    super.observingChanged(toObserving);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
    // Null fields are omitted, and the superclass's values follow this class's keys.
    if (m_defaultOptionConfiguration != null) {
      out.serializeValue(PROPERTY_DEFAULTOPTIONCONFIGURATION, m_defaultOptionConfiguration);
    }
    if (m_pricingMode != null) {
      out.serializeValue(PROPERTY_PRICINGMODE, m_pricingMode);
    }
    if (m_resourceOptionID != null) {
      out.serializeValue(PROPERTY_RESOURCEOPTIONID, m_resourceOptionID);
    }
    super.serializeToNFON(out);
  }

  @Override
  public void toNFON(NFONSerializerAPI out) throws IOException {
    // The tag goes first, then this class's and the superclass's values through serializeToNFON.
    out.serializeValue("@type", "n4.metacompany.resources.ResourceOptionSnapshot");
    serializeToNFON(out);
  }
}
