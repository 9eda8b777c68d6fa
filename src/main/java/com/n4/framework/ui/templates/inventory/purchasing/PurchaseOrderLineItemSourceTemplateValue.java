package com.n4.framework.ui.templates.inventory.purchasing;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template that can be used to display information about a purchase order line item.
 */
public class PurchaseOrderLineItemSourceTemplateValue extends ComplexPurchaseOrderLineItemTemplateValueBase implements SupportsNFON, Serializable {

  
  /**
   * The map constructor reads these keys and serializeToNFON writes them, so changing one value
   * changes the name on both sides.
   */
  protected static final String PROPERTY_AVAILABLEINFO = "availableInfo";
  protected static final String PROPERTY_CURRENTLYHANDLEDINFO = "currentlyHandledInfo";
  protected static final String PROPERTY_PREVIOUSLYHANDLEDINFO = "previouslyHandledInfo";
  /**
   * Changing this value makes Java-serialized instances written with the old value unreadable.
   */
  private static final long serialVersionUID = 20180502133424507L;

  
  @NFON_READ
  private String m_availableInfo;
  @NFON_READ
  private String m_currentlyHandledInfo;
  @NFON_READ
  private String m_previouslyHandledInfo;

  /**
   * Creates a new instance of the 'PurchaseOrderLineItemSourceTemplateValue' class
   */
  public PurchaseOrderLineItemSourceTemplateValue() {
    // The three info strings start null here and in the three-argument constructor.
    super();
  }

  /**
   * Creates a new instance of the 'PurchaseOrderLineItemSourceTemplateValue' class
   * 
   * @param fallbackIcon A fallback icon to use if the template's identity icon can't be found.
   * @param quantityAndPricePerUnit A formatted string describing both the purchase order lines quantity and price per unit.
   * @param salesItemName The sales items name being ordered.
   */
  public PurchaseOrderLineItemSourceTemplateValue(String fallbackIcon, String quantityAndPricePerUnit, String salesItemName) {
    super(fallbackIcon, quantityAndPricePerUnit, salesItemName);
  }

  /**
   * Helper constructor to create a clone of this instance.
   * 
   * @param copyFrom The source instance to clone.
   * @param cloneIndex Clone index counter.
   */
  protected PurchaseOrderLineItemSourceTemplateValue(PurchaseOrderLineItemSourceTemplateValue copyFrom, int cloneIndex) {
    super(copyFrom, cloneIndex);
    // These are reference copies. Strings are immutable, so neither the clone nor the source can
    // change the other through these fields.
    m_availableInfo = copyFrom.m_availableInfo;
    m_currentlyHandledInfo = copyFrom.m_currentlyHandledInfo;
    m_previouslyHandledInfo = copyFrom.m_previouslyHandledInfo;
  }

  /**
   * Creates a new instance of the 'PurchaseOrderLineItemSourceTemplateValue' class
   * 
   * @param properties Property to value map.
   */
  public PurchaseOrderLineItemSourceTemplateValue(Map<String, Object> properties) {
    super(properties);

    // The base constructor has already removed its own keys, so an empty map here means no keys
    // for this class were given.
    if (properties.isEmpty()) {
      return;
    }

    // The base rules apply here too: the key is consumed, a null value counts as absent, and a
    // non-String value throws ClassCastException.
    Object availableInfoRawValue = properties.remove(PROPERTY_AVAILABLEINFO);
    if (availableInfoRawValue != null)
      m_availableInfo = (String)availableInfoRawValue;

    Object currentlyHandledInfoRawValue = properties.remove(PROPERTY_CURRENTLYHANDLEDINFO);
    if (currentlyHandledInfoRawValue != null)
      m_currentlyHandledInfo = (String)currentlyHandledInfoRawValue;

    Object previouslyHandledInfoRawValue = properties.remove(PROPERTY_PREVIOUSLYHANDLEDINFO);
    if (previouslyHandledInfoRawValue != null)
      m_previouslyHandledInfo = (String)previouslyHandledInfoRawValue;
  }

  /**
   * Setter for the 'availableInfo' property.
   * @param availableInfo The new 'availableInfo' value.
   */
  public void setAvailableInfo(String availableInfo) {
    // The field is replaced only when CompareHelper reports a difference, and the two setters
    // below follow the same rule.
    if (!CompareHelper.strictOrLooseEquals(m_availableInfo, availableInfo, true)) {
      m_availableInfo = availableInfo;
    }
  }

  /**
   * Getter for the 'availableInfo' property.
   * @returns The 'availableInfo' value.
   */
  public String getAvailableInfo() {
    return m_availableInfo;
  }

  /**
   * Setter for the 'currentlyHandledInfo' property.
   * @param currentlyHandledInfo The new 'currentlyHandledInfo' value.
   */
  public void setCurrentlyHandledInfo(String currentlyHandledInfo) {
    if (!CompareHelper.strictOrLooseEquals(m_currentlyHandledInfo, currentlyHandledInfo, true)) {
      m_currentlyHandledInfo = currentlyHandledInfo;
    }
  }

  /**
   * Getter for the 'currentlyHandledInfo' property.
   * @returns The 'currentlyHandledInfo' value.
   */
  public String getCurrentlyHandledInfo() {
    return m_currentlyHandledInfo;
  }

  /**
   * Setter for the 'previouslyHandledInfo' property.
   * @param previouslyHandledInfo The new 'previouslyHandledInfo' value.
   */
  public void setPreviouslyHandledInfo(String previouslyHandledInfo) {
    if (!CompareHelper.strictOrLooseEquals(m_previouslyHandledInfo, previouslyHandledInfo, true)) {
      m_previouslyHandledInfo = previouslyHandledInfo;
    }
  }

  /**
   * Getter for the 'previouslyHandledInfo' property.
   * @returns The 'previouslyHandledInfo' value.
   */
  public String getPreviouslyHandledInfo() {
    return m_previouslyHandledInfo;
  }

  /* (non-Javadoc)
   * @see com.n4.framework.model.N4Object#_createClone(int)
   */
  @Override
  protected N4Object _createClone(int cloneIndex) {
    return new PurchaseOrderLineItemSourceTemplateValue(this, cloneIndex);
  }

  /**
   * These three are written before the base properties, so in the output they come ahead of
   * fallbackIcon and the rest.
   */
  @Override
  protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // available info
    String availableInfoVal = m_availableInfo;
    if (availableInfoVal != null) {
      serializer.serializeValue(PROPERTY_AVAILABLEINFO, availableInfoVal);
    }

    // currently handled info
    String currentlyHandledInfoVal = m_currentlyHandledInfo;
    if (currentlyHandledInfoVal != null) {
      serializer.serializeValue(PROPERTY_CURRENTLYHANDLEDINFO, currentlyHandledInfoVal);
    }

    // previously handled info
    String previouslyHandledInfoVal = m_previouslyHandledInfo;
    if (previouslyHandledInfoVal != null) {
      serializer.serializeValue(PROPERTY_PREVIOUSLYHANDLEDINFO, previouslyHandledInfoVal);
    }

    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // The type tag is written before every property, and this fixed string is what identifies the
    // class in the output.
    serializer.serializeValue("@type", "n4.ui.templates.inventory.purchasing.PurchaseOrderLineItemSourceTemplateValue");
    serializeToNFON(serializer);
  }

}
