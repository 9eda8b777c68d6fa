/*
 * Holds the mass part of a nutrition declaration for one nutrient: amounts per portion and per
 * reference quantity, plus two fixed-point reference-intake percentages. All four values are
 * optional and null until set. They enter through the constructors, the setters or a property map,
 * and leave through serializeToNFON, keyed by the same PROPERTY_ names throughout. Setters go
 * through the base class's immutability check and change tracking, and equality compares these
 * fields before the base class's attributes.
 */
package com.n4.framework.graph.features.food;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class NutritionDeclarationMassValues extends SimpleDataObject implements SupportsNFON {

  /**
   * Java serialization version stamp; changing it breaks deserialization of instances written
   * under the old value.
   */
  private static final long serialVersionUID = 20181129162018295L;

  /**
   * Used as the map key when reading, the name given to checkProperty and change tracking, and the
   * NFON field name when writing.
   */
  protected static final String PROPERTY_AMOUNTPERPORTION = "amountPerPortion";

  protected static final String PROPERTY_AMOUNTPERREFERENCEQUANTITY = "amountPerReferenceQuantity";

  protected static final String PROPERTY_PERCENTAGEOFREFERENCEINTAKEPERPORTION = "percentageOfReferenceIntakePerPortion";

  protected static final String PROPERTY_PERCENTAGEOFREFERENCEINTAKEPERREFERENCEQUANTITY = "percentageOfReferenceIntakePerReferenceQuantity";

  @NFON_READ
  private Quantity<UnitOfMass> m_amountPerPortion;

  @NFON_READ
  private Quantity<UnitOfMass> m_amountPerReferenceQuantity;

  /**
   * Percentages are FixedPoint6 values with no unit, unlike the two mass quantities.
   */
  @NFON_READ
  private FixedPoint6 m_percentageOfReferenceIntakePerPortion;

  @NFON_READ
  private FixedPoint6 m_percentageOfReferenceIntakePerReferenceQuantity;

  public NutritionDeclarationMassValues() {}

  /**
   * Sets only the reference-quantity amount; a null argument leaves the field null without calling
   * checkProperty.
   */
  public NutritionDeclarationMassValues(final Quantity<UnitOfMass> amountPerReferenceQuantity) {

    super();
    if (amountPerReferenceQuantity != null) {
      m_amountPerReferenceQuantity =
          checkProperty(PROPERTY_AMOUNTPERREFERENCEQUANTITY, m_amountPerReferenceQuantity, amountPerReferenceQuantity);
    }
  }

  /**
   * Clone constructor for _createClone; the four field references are shared with the source,
   * whatever cloneMode is.
   */
  protected NutritionDeclarationMassValues(final NutritionDeclarationMassValues source, final int cloneMode) {

    super(source, cloneMode);
    m_amountPerPortion = source.m_amountPerPortion;
    m_amountPerReferenceQuantity = source.m_amountPerReferenceQuantity;
    m_percentageOfReferenceIntakePerPortion = source.m_percentageOfReferenceIntakePerPortion;
    m_percentageOfReferenceIntakePerReferenceQuantity = source.m_percentageOfReferenceIntakePerReferenceQuantity;
  }

  @Override
  protected N4Object _createClone(final int cloneMode) {

    return new NutritionDeclarationMassValues(this, cloneMode);
  }

  @SuppressWarnings({
      "java:S3776", "java:CyclomaticComplexity", "SimplifyBooleanReturn"
  })
  public NutritionDeclarationMassValues(final Map<String, Object> valuesMap) {

    super(valuesMap);
    if (valuesMap.isEmpty()) {
      return;
    }

    Object value = valuesMap.remove(PROPERTY_AMOUNTPERPORTION);
    if (value != null) {
      // The raw Quantity cast does not check the mass unit parameter at runtime, but a value of an
      // unrelated class throws ClassCastException.
      m_amountPerPortion = checkProperty(PROPERTY_AMOUNTPERPORTION, null, (Quantity) value);
    }

    value = valuesMap.remove(PROPERTY_AMOUNTPERREFERENCEQUANTITY);
    if (value != null) {
      m_amountPerReferenceQuantity = checkProperty(PROPERTY_AMOUNTPERREFERENCEQUANTITY, null, (Quantity) value);
    }

    value = valuesMap.remove(PROPERTY_PERCENTAGEOFREFERENCEINTAKEPERPORTION);
    if (value != null) {
      m_percentageOfReferenceIntakePerPortion =
          checkProperty(PROPERTY_PERCENTAGEOFREFERENCEINTAKEPERPORTION, null, (FixedPoint6) value);
    }

    value = valuesMap.remove(PROPERTY_PERCENTAGEOFREFERENCEINTAKEPERREFERENCEQUANTITY);
    if (value != null) {
      m_percentageOfReferenceIntakePerReferenceQuantity =
          checkProperty(PROPERTY_PERCENTAGEOFREFERENCEINTAKEPERREFERENCEQUANTITY, null, (FixedPoint6) value);
    }
  }

  @Override
  public boolean strictEquals(final Object obj) {

    if (this == obj) {
      return true;
    } else if (obj != null && obj instanceof NutritionDeclarationMassValues) {
      return attributesEquals((NutritionDeclarationMassValues) obj, true);
    }
    return false;
  }

  @Override
  public boolean looseEquals(final Object obj) {

    if (this == obj) {
      return true;
    } else if (obj != null && obj instanceof NutritionDeclarationMassValues) {
      return attributesEquals((NutritionDeclarationMassValues) obj, false);
    }
    return false;
  }

  @SuppressWarnings("SimplifyBooleanReturn")
  protected boolean attributesEquals(final NutritionDeclarationMassValues obj, final boolean strict) {

    if (!CompareHelper.strictOrLooseEquals(m_amountPerPortion, obj.m_amountPerPortion, strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_amountPerReferenceQuantity, obj.m_amountPerReferenceQuantity, strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(
        m_percentageOfReferenceIntakePerPortion,
        obj.m_percentageOfReferenceIntakePerPortion,
        strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(
        m_percentageOfReferenceIntakePerReferenceQuantity,
        obj.m_percentageOfReferenceIntakePerReferenceQuantity,
        strict)) {
      return false;
    }

    return super.attributesEquals(obj, strict);
  }

  /**
   * checkImmutable runs before anything changes; the lambda is the only place the field is
   * written.
   */
  public void setAmountPerPortion(final Quantity<UnitOfMass> val) {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_AMOUNTPERPORTION, m_amountPerPortion, val, (v) -> m_amountPerPortion = v);
  }

  public Quantity<UnitOfMass> getAmountPerPortion() {

    return m_amountPerPortion;
  }

  public void setAmountPerReferenceQuantity(final Quantity<UnitOfMass> val) {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_AMOUNTPERREFERENCEQUANTITY, m_amountPerReferenceQuantity, val,
        (v) -> m_amountPerReferenceQuantity = v);
  }

  public Quantity<UnitOfMass> getAmountPerReferenceQuantity() {

    return m_amountPerReferenceQuantity;
  }

  public void setPercentageOfReferenceIntakePerPortion(final FixedPoint6 val) {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PERCENTAGEOFREFERENCEINTAKEPERPORTION, m_percentageOfReferenceIntakePerPortion,
        val, (v) -> m_percentageOfReferenceIntakePerPortion = v);
  }

  public FixedPoint6 getPercentageOfReferenceIntakePerPortion() {

    return m_percentageOfReferenceIntakePerPortion;
  }

  public void setPercentageOfReferenceIntakePerReferenceQuantity(final FixedPoint6 val) {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PERCENTAGEOFREFERENCEINTAKEPERREFERENCEQUANTITY,
        m_percentageOfReferenceIntakePerReferenceQuantity, val, (v) -> m_percentageOfReferenceIntakePerReferenceQuantity = v);
  }

  public FixedPoint6 getPercentageOfReferenceIntakePerReferenceQuantity() {

    return m_percentageOfReferenceIntakePerReferenceQuantity;
  }

  @Override
  protected void serializeToNFON(final NFONSerializerAPI s) throws IOException {

    Quantity<UnitOfMass> tempAmountPerPortion = m_amountPerPortion;
    if (tempAmountPerPortion != null) {
      s.serializeValue(PROPERTY_AMOUNTPERPORTION, tempAmountPerPortion);
    }
    Quantity<UnitOfMass> tempAmountPerReferenceQuantity = m_amountPerReferenceQuantity;
    if (tempAmountPerReferenceQuantity != null) {
      s.serializeValue(PROPERTY_AMOUNTPERREFERENCEQUANTITY, tempAmountPerReferenceQuantity);
    }
    FixedPoint6 tempPercentageOfReferenceIntakePerPortion = m_percentageOfReferenceIntakePerPortion;
    if (tempPercentageOfReferenceIntakePerPortion != null) {
      s.serializeValue(PROPERTY_PERCENTAGEOFREFERENCEINTAKEPERPORTION, tempPercentageOfReferenceIntakePerPortion);
    }
    FixedPoint6 tempPercentageOfReferenceIntakePerReferenceQuantity = m_percentageOfReferenceIntakePerReferenceQuantity;
    if (tempPercentageOfReferenceIntakePerReferenceQuantity != null) {
      s.serializeValue(PROPERTY_PERCENTAGEOFREFERENCEINTAKEPERREFERENCEQUANTITY,
          tempPercentageOfReferenceIntakePerReferenceQuantity);
    }
    super.serializeToNFON(s);
  }

  @Override
  public void toNFON(final NFONSerializerAPI s) throws IOException {

    s.serializeValue("@type", "n4.graph.features.food.NutritionDeclarationMassValues");
    serializeToNFON(s);
  }
}
