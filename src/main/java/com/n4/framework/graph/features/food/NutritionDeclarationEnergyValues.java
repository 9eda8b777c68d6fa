/*
 * Holds the energy part of a nutrition declaration: kilojoule and kilocalorie quantities per
 * portion and per reference quantity, plus two fixed-point reference-intake percentages. All six
 * values are optional and stay null until set. Values come in through the constructors, the
 * setters or a property map keyed by the PROPERTY_ names, and go out through serializeToNFON under
 * those same names, so one set of names ties reading and writing together. Setters pass through
 * the base class's immutability check and change tracking. Equality is decided field by field, in
 * strict or loose mode, before the base class compares its own attributes.
 */
package com.n4.framework.graph.features.food;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfEnergy;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class NutritionDeclarationEnergyValues extends SimpleDataObject implements SupportsNFON {

  /**
   * Java serialization version stamp; changing it makes instances serialized under the old value
   * fail to deserialize.
   */
  private static final long serialVersionUID = 20190205144924446L;

  /**
   * Property names serve as map keys when reading, as the names passed to checkProperty and change
   * tracking, and as field names when writing NFON, so renaming one changes the stored format.
   */
  protected static final String PROPERTY_KJPERPORTION = "kJPerPortion";

  protected static final String PROPERTY_KJPERREFERENCEQUANTITY = "kJPerReferenceQuantity";

  protected static final String PROPERTY_KCALPERPORTION = "kcalPerPortion";

  protected static final String PROPERTY_KCALPERREFERENCEQUANTITY = "kcalPerReferenceQuantity";

  protected static final String PROPERTY_PERCENTAGEOFREFERENCEINTAKEPERPORTION = "percentageOfReferenceIntakePerPortion";

  protected static final String PROPERTY_PERCENTAGEOFREFERENCEINTAKEPERREFERENCEQUANTITY = "percentageOfReferenceIntakePerReferenceQuantity";

  /**
   * Energy per portion; null means not declared, and a null value is left out when serializing.
   */
  @NFON_READ
  private Quantity<UnitOfEnergy> m_kJPerPortion;

  @NFON_READ
  private Quantity<UnitOfEnergy> m_kJPerReferenceQuantity;

  @NFON_READ
  private Quantity<UnitOfEnergy> m_kcalPerPortion;

  @NFON_READ
  private Quantity<UnitOfEnergy> m_kcalPerReferenceQuantity;

  /**
   * Reference-intake percentages are held as FixedPoint6 values rather than as quantities, so no
   * unit is stored with them.
   */
  @NFON_READ
  private FixedPoint6 m_percentageOfReferenceIntakePerPortion;

  @NFON_READ
  private FixedPoint6 m_percentageOfReferenceIntakePerReferenceQuantity;

  /**
   * Leaves all six values null.
   */
  public NutritionDeclarationEnergyValues() {}

  /**
   * Sets only the two reference-quantity energies. A null argument leaves its field null and is
   * never passed to checkProperty. The current field, still null at this point, is passed as the
   * old value.
   */
  public NutritionDeclarationEnergyValues(
      final Quantity<UnitOfEnergy> kJPerReferenceQuantity,
      final Quantity<UnitOfEnergy> kcalPerReferenceQuantity) {

    super();
    if (kJPerReferenceQuantity != null) {
      m_kJPerReferenceQuantity =
          checkProperty(PROPERTY_KJPERREFERENCEQUANTITY, m_kJPerReferenceQuantity, kJPerReferenceQuantity);
    }
    if (kcalPerReferenceQuantity != null) {
      m_kcalPerReferenceQuantity =
          checkProperty(PROPERTY_KCALPERREFERENCEQUANTITY, m_kcalPerReferenceQuantity, kcalPerReferenceQuantity);
    }
  }

  /**
   * Clone constructor used by _createClone. The base class handles its own state according to
   * cloneMode, then the six field references are shared with the source rather than duplicated,
   * whatever the mode.
   */
  protected NutritionDeclarationEnergyValues(final NutritionDeclarationEnergyValues source, final int cloneMode) {

    super(source, cloneMode);
    m_kJPerPortion = source.m_kJPerPortion;
    m_kJPerReferenceQuantity = source.m_kJPerReferenceQuantity;
    m_kcalPerPortion = source.m_kcalPerPortion;
    m_kcalPerReferenceQuantity = source.m_kcalPerReferenceQuantity;
    m_percentageOfReferenceIntakePerPortion = source.m_percentageOfReferenceIntakePerPortion;
    m_percentageOfReferenceIntakePerReferenceQuantity = source.m_percentageOfReferenceIntakePerReferenceQuantity;
  }

  @Override
  protected N4Object _createClone(final int cloneMode) {

    return new NutritionDeclarationEnergyValues(this, cloneMode);
  }

  @SuppressWarnings({
      "java:S3776", "java:CyclomaticComplexity", "SimplifyBooleanReturn"
  })
  public NutritionDeclarationEnergyValues(final Map<String, Object> valuesMap) {

    super(valuesMap);
    // An empty map returns early with every field null.
    if (valuesMap.isEmpty()) {
      return;
    }

    // The cast is to the raw Quantity type, so the unit type parameter is not checked at runtime,
    // while a value of an unrelated class throws ClassCastException here. Null is passed as the
    // old value because no field has been set yet.
    Object value = valuesMap.remove(PROPERTY_KJPERPORTION);
    if (value != null) {
      m_kJPerPortion = checkProperty(PROPERTY_KJPERPORTION, null, (Quantity) value);
    }

    value = valuesMap.remove(PROPERTY_KJPERREFERENCEQUANTITY);
    if (value != null) {
      m_kJPerReferenceQuantity = checkProperty(PROPERTY_KJPERREFERENCEQUANTITY, null, (Quantity) value);
    }

    value = valuesMap.remove(PROPERTY_KCALPERPORTION);
    if (value != null) {
      m_kcalPerPortion = checkProperty(PROPERTY_KCALPERPORTION, null, (Quantity) value);
    }

    value = valuesMap.remove(PROPERTY_KCALPERREFERENCEQUANTITY);
    if (value != null) {
      m_kcalPerReferenceQuantity = checkProperty(PROPERTY_KCALPERREFERENCEQUANTITY, null, (Quantity) value);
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
    } else if (obj != null && obj instanceof NutritionDeclarationEnergyValues) {
      return attributesEquals((NutritionDeclarationEnergyValues) obj, true);
    }
    return false;
  }

  @Override
  public boolean looseEquals(final Object obj) {

    if (this == obj) {
      return true;
    } else if (obj != null && obj instanceof NutritionDeclarationEnergyValues) {
      return attributesEquals((NutritionDeclarationEnergyValues) obj, false);
    }
    return false;
  }

  @SuppressWarnings("SimplifyBooleanReturn")
  protected boolean attributesEquals(final NutritionDeclarationEnergyValues obj, final boolean strict) {

    if (!CompareHelper.strictOrLooseEquals(m_kJPerPortion, obj.m_kJPerPortion, strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_kJPerReferenceQuantity, obj.m_kJPerReferenceQuantity, strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(m_kcalPerPortion, obj.m_kcalPerPortion, strict)) {
      return false;
    } else if (!CompareHelper.strictOrLooseEquals(
        m_kcalPerReferenceQuantity,
        obj.m_kcalPerReferenceQuantity,
        strict)) {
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
   * Each setter first calls checkImmutable, then hands the property name, old value and new value
   * to checkAndSetChangedValue. Only the lambda writes the field, so the field changes only if the
   * base class invokes it.
   */
  public void setKJPerPortion(final Quantity<UnitOfEnergy> val) {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_KJPERPORTION, m_kJPerPortion, val, (v) -> m_kJPerPortion = v);
  }

  public Quantity<UnitOfEnergy> getKJPerPortion() {

    return m_kJPerPortion;
  }

  public void setKJPerReferenceQuantity(final Quantity<UnitOfEnergy> val) {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_KJPERREFERENCEQUANTITY, m_kJPerReferenceQuantity, val,
        (v) -> m_kJPerReferenceQuantity = v);
  }

  public Quantity<UnitOfEnergy> getKJPerReferenceQuantity() {

    return m_kJPerReferenceQuantity;
  }

  public void setKcalPerPortion(final Quantity<UnitOfEnergy> val) {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_KCALPERPORTION, m_kcalPerPortion, val, (v) -> m_kcalPerPortion = v);
  }

  public Quantity<UnitOfEnergy> getKcalPerPortion() {

    return m_kcalPerPortion;
  }

  public void setKcalPerReferenceQuantity(final Quantity<UnitOfEnergy> val) {

    checkImmutable();
    checkAndSetChangedValue(PROPERTY_KCALPERREFERENCEQUANTITY, m_kcalPerReferenceQuantity, val,
        (v) -> m_kcalPerReferenceQuantity = v);
  }

  public Quantity<UnitOfEnergy> getKcalPerReferenceQuantity() {

    return m_kcalPerReferenceQuantity;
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

    // Each field is read once into a local, so the null check and the write see the same value.
    Quantity<UnitOfEnergy> tempKJPerPortion = m_kJPerPortion;
    if (tempKJPerPortion != null) {
      s.serializeValue(PROPERTY_KJPERPORTION, tempKJPerPortion);
    }
    Quantity<UnitOfEnergy> tempKJPerReferenceQuantity = m_kJPerReferenceQuantity;
    if (tempKJPerReferenceQuantity != null) {
      s.serializeValue(PROPERTY_KJPERREFERENCEQUANTITY, tempKJPerReferenceQuantity);
    }
    Quantity<UnitOfEnergy> tempKcalPerPortion = m_kcalPerPortion;
    if (tempKcalPerPortion != null) {
      s.serializeValue(PROPERTY_KCALPERPORTION, tempKcalPerPortion);
    }
    Quantity<UnitOfEnergy> tempKcalPerReferenceQuantity = m_kcalPerReferenceQuantity;
    if (tempKcalPerReferenceQuantity != null) {
      s.serializeValue(PROPERTY_KCALPERREFERENCEQUANTITY, tempKcalPerReferenceQuantity);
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

    s.serializeValue("@type", "n4.graph.features.food.NutritionDeclarationEnergyValues");
    serializeToNFON(s);
  }
}
