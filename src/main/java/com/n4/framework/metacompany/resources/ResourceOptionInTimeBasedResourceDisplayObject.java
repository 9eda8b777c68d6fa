/*
 * Carries display values for a resource option attached to a time-based resource: the resource's
 * name, image, class type, category, quantity unit and unit price, plus the option reference, its
 * unit and unit price, and three Boolean flags. Its fields, keys, map constructor and
 * serialization match ResourceOptionInServiceDisplayObject key for key; only the type tag and the
 * serial version differ. The map constructor pulls each key out of the serialized map, and
 * serializeToNFON writes the same keys back for non-null fields, so the two must stay in step.
 * toNFON writes the type tag, then this class's fields, then the superclass's.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

public class ResourceOptionInTimeBasedResourceDisplayObject extends DisplayObject {

  /**
   * Java serialization version; a new value would make instances already serialized under this one
   * unreadable.
   */
  private static final long serialVersionUID = 20190117144733901L;

  @NFON_READ
  private String m_resourceName;

  @NFON_READ
  private PDORef<Document> m_resourceIdentityImage;

  @NFON_READ
  private ResourceClassType m_resourceClassType;

  @NFON_READ
  private String m_resourceCategoryName;

  @NFON_READ
  private Quantity<?> m_resourceQuantityUnit;

  @NFON_READ
  private Money m_resourcePricePerUnit;

  @NFON_READ
  private PDORef<? extends Resource> m_option;

  @NFON_READ
  private Quantity<?> m_optionQuantityUnit;

  @NFON_READ
  private Money m_optionPricePerUnit;

  /**
   * Boolean wrappers keep three states: null means not set and not written, distinct from an
   * explicit false.
   */
  @NFON_READ
  private Boolean m_optionPriceIsGross;

  @NFON_READ
  private Boolean m_keepPriceSeparate;

  @NFON_READ
  private Boolean m_canBeAddedMultipleTimes;

  /**
   * Every field starts null, so only the superclass's values are serialized until setters run.
   */
  public ResourceOptionInTimeBasedResourceDisplayObject() {
    super();
  }

  /**
   * @param serialized
   */
  public ResourceOptionInTimeBasedResourceDisplayObject(Map<String, Object> serialized) {
    super(serialized);
    // With nothing in the map there is nothing to read, so all fields stay null.
    if (serialized.isEmpty()) {
      return;
    }
    Object value;
    // Each key is removed from the map as it is read, so the caller's map no longer holds it
    // afterwards. A missing key or null value leaves the field null; a value of another type
    // throws ClassCastException. Example: a map with "optionPriceIsGross" set to false sets only
    // that flag, which serializeToNFON will then write as false.
    value = serialized.remove("resourceName");
    if (value != null) {
      m_resourceName = (String) value;
    }
    value = serialized.remove("resourceIdentityImage");
    if (value != null) {
      // Generic casts are unchecked: only the raw PDORef type is tested at runtime, not what it
      // refers to.
      @SuppressWarnings("unchecked")
      PDORef<Document> pDORef = (PDORef<Document>) value;
      m_resourceIdentityImage = pDORef;
    }
    value = serialized.remove("resourceClassType");
    if (value != null) {
      m_resourceClassType = (ResourceClassType) value;
    }
    value = serialized.remove("resourceCategoryName");
    if (value != null) {
      m_resourceCategoryName = (String) value;
    }
    value = serialized.remove("resourceQuantityUnit");
    if (value != null) {
      @SuppressWarnings("unchecked")
      Quantity<?> quantity = (Quantity<?>) value;
      m_resourceQuantityUnit = quantity;
    }
    value = serialized.remove("resourcePricePerUnit");
    if (value != null) {
      m_resourcePricePerUnit = (Money) value;
    }
    value = serialized.remove("option");
    if (value != null) {
      // The option reference is accepted for any Resource subtype; the cast does not check which
      // one.
      @SuppressWarnings("unchecked")
      PDORef<? extends Resource> pDORef = (PDORef<? extends Resource>) value;
      m_option = pDORef;
    }
    value = serialized.remove("optionQuantityUnit");
    if (value != null) {
      @SuppressWarnings("unchecked")
      Quantity<?> quantity = (Quantity<?>) value;
      m_optionQuantityUnit = quantity;
    }
    value = serialized.remove("optionPricePerUnit");
    if (value != null) {
      m_optionPricePerUnit = (Money) value;
    }
    value = serialized.remove("optionPriceIsGross");
    if (value != null) {
      m_optionPriceIsGross = (Boolean) value;
    }
    value = serialized.remove("keepPriceSeparate");
    if (value != null) {
      m_keepPriceSeparate = (Boolean) value;
    }
    value = serialized.remove("canBeAddedMultipleTimes");
    if (value != null) {
      m_canBeAddedMultipleTimes = (Boolean) value;
    }
  }

  /**
   * @param resourceName
   */
  public void setResourceName(String resourceName) {
    // Setters assign the argument directly, accepting null; a null field is skipped during
    // serialization.
    m_resourceName = resourceName;
  }

  /**
   * @return the resourceName
   */
  public String getResourceName() {
    return m_resourceName;
  }

  /**
   * @param resourceIdentityImage
   */
  public void setResourceIdentityImage(PDORef<Document> resourceIdentityImage) {
    m_resourceIdentityImage = resourceIdentityImage;
  }

  /**
   * @return the resourceIdentityImage
   */
  public PDORef<Document> getResourceIdentityImage() {
    return m_resourceIdentityImage;
  }

  /**
   * @param resourceClassType
   */
  public void setResourceClassType(ResourceClassType resourceClassType) {
    m_resourceClassType = resourceClassType;
  }

  /**
   * @return the resourceClassType
   */
  public ResourceClassType getResourceClassType() {
    return m_resourceClassType;
  }

  /**
   * @param resourceCategoryName
   */
  public void setResourceCategoryName(String resourceCategoryName) {
    m_resourceCategoryName = resourceCategoryName;
  }

  /**
   * @return the resourceCategoryName
   */
  public String getResourceCategoryName() {
    return m_resourceCategoryName;
  }

  /**
   * @param resourceQuantityUnit
   */
  public void setResourceQuantityUnit(Quantity<?> resourceQuantityUnit) {
    m_resourceQuantityUnit = resourceQuantityUnit;
  }

  /**
   * @return the resourceQuantityUnit
   */
  public Quantity<?> getResourceQuantityUnit() {
    return m_resourceQuantityUnit;
  }

  /**
   * @param resourcePricePerUnit
   */
  public void setResourcePricePerUnit(Money resourcePricePerUnit) {
    m_resourcePricePerUnit = resourcePricePerUnit;
  }

  /**
   * @return the resourcePricePerUnit
   */
  public Money getResourcePricePerUnit() {
    return m_resourcePricePerUnit;
  }

  /**
   * @param option
   */
  public void setOption(PDORef<? extends Resource> option) {
    m_option = option;
  }

  /**
   * @return the option
   */
  public PDORef<? extends Resource> getOption() {
    return m_option;
  }

  /**
   * @param optionQuantityUnit
   */
  public void setOptionQuantityUnit(Quantity<?> optionQuantityUnit) {
    m_optionQuantityUnit = optionQuantityUnit;
  }

  /**
   * @return the optionQuantityUnit
   */
  public Quantity<?> getOptionQuantityUnit() {
    return m_optionQuantityUnit;
  }

  /**
   * @param optionPricePerUnit
   */
  public void setOptionPricePerUnit(Money optionPricePerUnit) {
    m_optionPricePerUnit = optionPricePerUnit;
  }

  /**
   * @return the optionPricePerUnit
   */
  public Money getOptionPricePerUnit() {
    return m_optionPricePerUnit;
  }

  /**
   * @param optionPriceIsGross
   */
  public void setOptionPriceIsGross(Boolean optionPriceIsGross) {
    m_optionPriceIsGross = optionPriceIsGross;
  }

  /**
   * @return the optionPriceIsGross
   */
  public Boolean getOptionPriceIsGross() {
    return m_optionPriceIsGross;
  }

  /**
   * @param keepPriceSeparate
   */
  public void setKeepPriceSeparate(Boolean keepPriceSeparate) {
    m_keepPriceSeparate = keepPriceSeparate;
  }

  /**
   * @return the keepPriceSeparate
   */
  public Boolean getKeepPriceSeparate() {
    return m_keepPriceSeparate;
  }

  /**
   * @param canBeAddedMultipleTimes
   */
  public void setCanBeAddedMultipleTimes(Boolean canBeAddedMultipleTimes) {
    m_canBeAddedMultipleTimes = canBeAddedMultipleTimes;
  }

  /**
   * @return the canBeAddedMultipleTimes
   */
  public Boolean getCanBeAddedMultipleTimes() {
    return m_canBeAddedMultipleTimes;
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
    // Fields are written in declaration order and only when non-null, each under the key the map
    // constructor expects.
    if (m_resourceName != null) {
      out.serializeValue("resourceName", m_resourceName);
    }
    if (m_resourceIdentityImage != null) {
      out.serializeValue("resourceIdentityImage", m_resourceIdentityImage);
    }
    if (m_resourceClassType != null) {
      out.serializeValue("resourceClassType", m_resourceClassType);
    }
    if (m_resourceCategoryName != null) {
      out.serializeValue("resourceCategoryName", m_resourceCategoryName);
    }
    if (m_resourceQuantityUnit != null) {
      out.serializeValue("resourceQuantityUnit", m_resourceQuantityUnit);
    }
    if (m_resourcePricePerUnit != null) {
      out.serializeValue("resourcePricePerUnit", m_resourcePricePerUnit);
    }
    if (m_option != null) {
      out.serializeValue("option", m_option);
    }
    if (m_optionQuantityUnit != null) {
      out.serializeValue("optionQuantityUnit", m_optionQuantityUnit);
    }
    if (m_optionPricePerUnit != null) {
      out.serializeValue("optionPricePerUnit", m_optionPricePerUnit);
    }
    if (m_optionPriceIsGross != null) {
      out.serializeValue("optionPriceIsGross", m_optionPriceIsGross);
    }
    if (m_keepPriceSeparate != null) {
      out.serializeValue("keepPriceSeparate", m_keepPriceSeparate);
    }
    if (m_canBeAddedMultipleTimes != null) {
      out.serializeValue("canBeAddedMultipleTimes", m_canBeAddedMultipleTimes);
    }
    // This class's keys are written first and the superclass's after them; without this call the
    // superclass's values would be lost.
    super.serializeToNFON(out);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
    // The type tag is written ahead of all field values; serializeToNFON then supplies this
    // class's keys and the superclass's.
    out.serializeValue("@type", "n4.metacompany.resources.ResourceOptionInTimeBasedResourceDisplayObject");
    serializeToNFON(out);
  }
}
