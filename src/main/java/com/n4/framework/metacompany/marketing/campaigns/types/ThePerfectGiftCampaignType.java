/*
 * Models a marketing campaign type that adds one product reference to what MarketingCampaignType
 * already holds, and marks itself as THE_PERFECT_GIFT. The default, primary and empty-map NFON
 * constructors write the "type" default without a change event. The primary constructor then sets
 * the given type over that default. Serialization writes the product before the parent's fields,
 * and toNFON puts the "@type" tag ahead of both. Strict and loose equality compare the product
 * first and then defer to the parent with the same strictness flag.
 */
package com.n4.framework.metacompany.marketing.campaigns.types;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ThePerfectGiftCampaignType extends MarketingCampaignType implements SupportsNFON {
  private static final long serialVersionUID = 20200615181027301L;
  
  /**
   * Keyed by property name and filled once when the class loads; it records THE_PERFECT_GIFT as
   * the value for "type".
   */
  private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
  static {
    s_platformDefaultValues.put("type", MarketingCampaignTypeEnum.THE_PERFECT_GIFT);
  }
  /**
   * Writes whatever _getPlatformDefaultAndUpdateState returns for "type" without firing a change
   * event. The default constructor, the primary constructor and the NFON constructor (only when
   * its map is empty) call it.
   */
  private final void _setupPropertyDefaults() {
    setPropertyValueWithoutChangeEvent(
        "type", _getPlatformDefaultAndUpdateState("type"));
  }
  public ThePerfectGiftCampaignType() {
    super();
    _setupPropertyDefaults();
  }
  
  /** Primary element constructor */
  public ThePerfectGiftCampaignType(PDORef<?> product, MarketingCampaignTypeEnum type) {
    super(type);
    // Runs after super(type); a given type is then set again over the default.
    _setupPropertyDefaults();
    // A null type leaves the default from _setupPropertyDefaults in place.
    if (type != null) {
      setPropertyValueWithoutChangeEvent("type", type);
    }
    if (product != null) {
      // A null product skips checkProperty and leaves m_product null.
      m_product = checkProperty(PROPERTY_PRODUCT, m_product, product);
    }
  }
  
  /** Copy constructor */
  protected ThePerfectGiftCampaignType(ThePerfectGiftCampaignType original, int cloneMode) {
    super(original, cloneMode);
    // The reference is assigned as is, not passed through cloneCopy, so the clone and the original
    // hold the same PDORef instance whatever cloneMode is.
    m_product = original.m_product;
  }
  
  /** Clone instantiator method */
  @Override
  protected N4Object _createClone(int cloneMode) {
    return new ThePerfectGiftCampaignType(this, cloneMode);
  }
  
  /** NFON deserialization constructor */
  public ThePerfectGiftCampaignType(Map<String, Object> properties) {
    super(properties);
    // An empty map applies the type default and leaves the product null. Otherwise the product
    // entry is taken out of the caller's map, and the default is not applied here.
    if (properties.isEmpty()) {
      // properties have not been deserialized
      _setupPropertyDefaults();
      return;
    }
    Object o = properties.remove(PROPERTY_PRODUCT);
    if (o != null) {
      // A value that is not a PDORef fails this cast with a ClassCastException.
      m_product = checkProperty(PROPERTY_PRODUCT, null, (PDORef)o);
    }
  }
  
  @Override
  public boolean strictEquals(Object o) {
    if (this == o) {
      return true;
    }
    // Instances of subclasses pass this check, so the comparison then runs only over the fields
    // defined up to this class.
    if (o == null || !(o instanceof ThePerfectGiftCampaignType)) {
      return false;
    }
    return attributesEquals((ThePerfectGiftCampaignType)o, true);
  }
  
  @Override
  public boolean looseEquals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || !(o instanceof ThePerfectGiftCampaignType)) {
      return false;
    }
    return attributesEquals((ThePerfectGiftCampaignType)o, false);
  }
  
  protected boolean attributesEquals(ThePerfectGiftCampaignType other, boolean strict) {
    // A differing product returns false before the parent's fields are compared.
    if (!CompareHelper.strictOrLooseEquals(m_product, other.m_product, strict)) {
      return false;
    }
    return super.attributesEquals(other, strict);
  }
  
  /**
    * Product Reference for the campaign
    */
  public void setProduct(PDORef<?> product) {
    // checkImmutable runs before anything changes. The old value, the new value and a lambda that
    // stores into the field go to checkAndSetChangedValue together.
    checkImmutable();
    checkAndSetChangedValue(
        PROPERTY_PRODUCT, m_product, product, m_product -> this.m_product = m_product);
  }
 
  /**
    * Product Reference for the campaign
    */
  public PDORef<?> getProduct() {
    return m_product;
  }
  
  @Override
  protected void serializeToNFON(NFONSerializerAPI encoder) throws IOException {
    PDORef<?> product = m_product;
    // A null product is left out of the output, so reading it back through the NFON constructor
    // leaves m_product null.
    if (product != null) {
      encoder.serializeValue(PROPERTY_PRODUCT, product);
    }
    super.serializeToNFON(encoder);
  }
  
  @Override
  public void toNFON(NFONSerializerAPI encoder) throws IOException {
    // The type tag is written before any property, ahead of everything serializeToNFON emits.
    encoder.serializeValue("@type", "n4.metacompany.marketing.campaigns.types.ThePerfectGiftCampaignType");
    serializeToNFON(encoder);
  }
  
  /**
   * One key is shared by the constructors, the setter and the serializer, so the name written out
   * matches the name read back.
   */
  protected static final String PROPERTY_PRODUCT = "product";
  
  /**
    * Product Reference for the campaign
    */
  @NFON_READ
  private PDORef<?> m_product;
}
