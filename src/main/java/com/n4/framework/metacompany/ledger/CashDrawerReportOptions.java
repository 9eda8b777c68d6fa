/*
 * Holds one cash drawer report option, whether to include transaction details, which defaults to
 * false. It can be built from defaults, from a Boolean or from a map. The three clone methods copy
 * it, and it is written as NFON as a type tag followed by the field.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class CashDrawerReportOptions implements N4Cloneable, SupportsNFON, Serializable {

  private static final long serialVersionUID = 20180302121622425L;
  /**
   * Key read by the map constructor; serializeToNFON writes the same name as a literal.
   */
  protected static final String PROPERTY_INCLUDETRANSACTIONDETAILS = "includeTransactionDetails";

  @NFON_READ
  private Boolean m_includeTransactionDetails;
  private final void _setupPropertyDefaults() {
    m_includeTransactionDetails = Boolean.valueOf(false);
  }

  public CashDrawerReportOptions() {
    super();
    _setupPropertyDefaults();
  }

  /**
   * A null argument keeps the false default rather than storing null.
   */
  public CashDrawerReportOptions(Boolean p_includeTransactionDetails) {
    super();
    _setupPropertyDefaults();
    if (p_includeTransactionDetails != null) {
      m_includeTransactionDetails = p_includeTransactionDetails;
    }
  }

  /**
   * cloneMode is ignored, so all three clone methods produce the same copy, and the field is
   * copied as is, null included.
   */
  protected CashDrawerReportOptions(CashDrawerReportOptions original, int cloneMode) {
    super();
    m_includeTransactionDetails = original.m_includeTransactionDetails;
  }

  public CashDrawerReportOptions(Map<String, Object> values) {
    super();
    // An empty map gives defaults. Otherwise the key is removed from the caller's map, a missing
    // or null value gives false, and a non-Boolean throws ClassCastException.
    if (values.isEmpty()) {
      _setupPropertyDefaults();
    }
    else {
      final Object includeTransactionDetails = values.remove(PROPERTY_INCLUDETRANSACTIONDETAILS);
      if (includeTransactionDetails != null) {
        m_includeTransactionDetails = (Boolean)includeTransactionDetails;
      }
      else {
        m_includeTransactionDetails = Boolean.valueOf(false);
      }
    }
  }

  public void setIncludeTransactionDetails(Boolean includeTransactionDetails) {
    m_includeTransactionDetails = includeTransactionDetails;
  }

  public Boolean getIncludeTransactionDetails() {
    return m_includeTransactionDetails;
  }

  /**
   * Unchecked cast: requesting the wrong CLONE_T fails where the result is used.
   */
  @Override
  public <CLONE_T> CLONE_T createMutableClone() {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
  }

  @Override
  public <CLONE_T> CLONE_T copyObject() {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
  }

  @Override
  public <CLONE_T> CLONE_T cloneObject() {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
  }

  protected Object _createClone(int cloneMode) {
    return new CashDrawerReportOptions(this, cloneMode);
  }

  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // A null value, which the setter allows, leaves the property out of the output.
    if (m_includeTransactionDetails != null) {
      serializer.serializeValue("includeTransactionDetails", m_includeTransactionDetails);
    }
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // The type tag is always written before the properties.
    serializer.serializeValue("@type", "n4.metacompany.ledger.CashDrawerReportOptions");
    serializeToNFON(serializer);
  }
}
