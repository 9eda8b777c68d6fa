/*
 * Adds reward details (a loyalty program, a reward type and a value) to the document fields kept
 * by CustomerDocumentEDIFormat. An object is built empty, from a reward type and value plus four
 * arguments forwarded unchanged to the superclass, or from a property map whose three keys are
 * removed after the superclass has read the map. Equality runs one comparison over these fields
 * and then the superclass's, in strict or loose mode. toNFON writes a type tag followed by the
 * non-null fields here and then the superclass output.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.promotion.RewardType;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class RewardEDIFormat extends CustomerDocumentEDIFormat implements SupportsNFON {
  protected static final String PROPERTY_LOYALTYPROGRAM = "loyaltyProgram";
  protected static final String PROPERTY_REWARDTYPE = "rewardType";
  protected static final String PROPERTY_VALUE = "value";

  @NFON_READ
  private String m_loyaltyProgram;
  @NFON_READ
  private RewardType m_rewardType;
  @NFON_READ
  private String m_value;

  private static final long serialVersionUID = 20190611184920519L;


  /**
   * All three reward fields stay null.
   */
  public RewardEDIFormat() {
  }

  public RewardEDIFormat(
  final RewardType rewardType,
  final String value,
  final EDIImage categorization,
  final DateTime dateTime,
  final String documentId,
  final String header) {
    // The last four arguments go to the superclass in the same order; the loyalty program has no
    // constructor argument and is set only by the map constructor or its setter.
    super(
    categorization,
    dateTime,
    documentId,
    header);

    // A null reward type or value leaves that field null rather than replacing anything.
    if (rewardType != null) {
      m_rewardType = rewardType;
    }
    if (value != null) {
      m_value = value;
    }
  }

  public RewardEDIFormat(final Map<String, Object> properties) {
    // The superclass constructor reads the same map before this class removes its own keys.
    super(properties);

    // If the map is empty at this point, the three reward fields stay null.
    if(properties.isEmpty()) {
      // Initialization of only the default values of the object
      // skipping all checks done in the property-based constructor
      return;
    }

    Object propertyObject = null;

    // Map.remove reads and deletes each key, so the map must allow removal; a missing key and a
    // null value are treated alike, and a wrong-typed value throws ClassCastException.
    propertyObject = properties.remove(RewardEDIFormat.PROPERTY_LOYALTYPROGRAM);
    if(propertyObject != null) {
      m_loyaltyProgram = (String) propertyObject;
    }
    propertyObject = properties.remove(RewardEDIFormat.PROPERTY_REWARDTYPE);
    if(propertyObject != null) {
      m_rewardType = (RewardType) propertyObject;
    }
    propertyObject = properties.remove(RewardEDIFormat.PROPERTY_VALUE);
    if(propertyObject != null) {
      m_value = (String) propertyObject;
    }
  }

  @Override
  public boolean strictEquals(final Object that) {
    if(this == that) {
      return true;
    }
    if(that == null || !(that instanceof RewardEDIFormat)) {
      return false;
    }
    return attributesEquals((RewardEDIFormat) that, true);
  }

  @Override
  public boolean looseEquals(final Object that) {
    if(this == that) {
      return true;
    }
    if(that == null || !(that instanceof RewardEDIFormat)) {
      return false;
    }
    return attributesEquals((RewardEDIFormat) that, false);
  }

  /**
   * The loyalty program, reward type and value are compared in that order with the strict flag,
   * and the first mismatch returns false before the superclass fields are checked.
   */
  protected boolean attributesEquals(final RewardEDIFormat that, final boolean strictCompare) {
    if(!CompareHelper.strictOrLooseEquals(m_loyaltyProgram, that.m_loyaltyProgram, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_rewardType, that.m_rewardType, strictCompare)) {
      return false;
    }
    if(!CompareHelper.strictOrLooseEquals(m_value, that.m_value, strictCompare)) {
      return false;
    }
    return super.attributesEquals(that, strictCompare);
  }

  public void setLoyaltyProgram(final String loyaltyProgram) {
    m_loyaltyProgram = loyaltyProgram;
  }

  public String getLoyaltyProgram() {
    return m_loyaltyProgram;
  }

  public void setRewardType(final RewardType rewardType) {
    m_rewardType = rewardType;
  }

  public RewardType getRewardType() {
    return m_rewardType;
  }

  public void setValue(final String value) {
    m_value = value;
  }

  public String getValue() {
    return m_value;
  }

  @Override
  protected void serializeToNFON(final NFONSerializerAPI nfon) throws IOException {
    {
      // Null fields are skipped, so for example a reward holding only a type writes just
      // rewardType between the type tag and the superclass output.
      final String value = m_loyaltyProgram;
      if(value != null) {
        nfon.serializeValue(PROPERTY_LOYALTYPROGRAM, value);
      }
    }
    {
      final RewardType value = m_rewardType;
      if(value != null) {
        nfon.serializeValue(PROPERTY_REWARDTYPE, value);
      }
    }
    {
      final String value = m_value;
      if(value != null) {
        nfon.serializeValue(PROPERTY_VALUE, value);
      }
    }
    super.serializeToNFON(nfon);
  }

  @Override
  public void toNFON(final NFONSerializerAPI nfon) throws IOException {
    // The type tag is written before any field.
    nfon.serializeValue("@type", "n4.datainterchangeformat.common.RewardEDIFormat");
    serializeToNFON(nfon);
  }
}
