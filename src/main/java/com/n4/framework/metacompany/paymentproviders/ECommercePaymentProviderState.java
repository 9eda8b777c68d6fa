/*
 * Holds one payment provider's operation status together with references to the sites that use it,
 * as a value that can be built from arguments or a property map, cloned, or written out in NFON
 * form. Every constructor except the clone constructor leaves the site list non-null, and empty
 * when no sites are given. The clone constructor passes the source list through N4Object.cloneCopy
 * with the requested mode, while the status and provider are shared by reference. Serialization
 * writes a type tag, then each non-null property under the same keys the map constructor reads.
 */
package com.n4.framework.metacompany.paymentproviders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.devices.PaymentProvider;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ECommercePaymentProviderState implements N4Cloneable, SupportsNFON, Serializable {

  /**
   * These key values are read by the map constructor and written by serializeToNFON, so changing
   * one changes the property name on both paths.
   */
  protected static final String PROPERTY_OPERATIONSTATUS = "operationStatus";
  protected static final String PROPERTY_PAYMENTPROVIDER = "paymentProvider";
  protected static final String PROPERTY_USEDBYSITES = "usedBySites";
  private static final long serialVersionUID = 20200505095525679L;

  public ECommercePaymentProviderState() {
    _setupPropertyDefaults();
  }

  /**
   * A null argument leaves the matching default in place: null for status and provider, an empty
   * list for sites.
   */
  public ECommercePaymentProviderState(ECommerceProviderOperationStatus operationStatus, PaymentProvider paymentProvider, DataList<PDORef<Site>> usedBySites) {
    _setupPropertyDefaults();
    if (operationStatus != null) {
      m_operationStatus = operationStatus;
    }
    if (paymentProvider != null) {
      m_paymentProvider = paymentProvider;
    }
    // The entries are pushed into the list created by _setupPropertyDefaults, so this state does
    // not hold the caller's list object itself.
    if (usedBySites != null) {
      m_usedBySites.pushAll(usedBySites);
    }
  }

  public ECommercePaymentProviderState(ECommerceProviderOperationStatus operationStatus, PaymentProvider paymentProvider) {
    _setupPropertyDefaults();
    if (operationStatus != null) {
      m_operationStatus = operationStatus;
    }
    if (paymentProvider != null) {
      m_paymentProvider = paymentProvider;
    }
  }

  /**
   * Used by _createClone. It skips _setupPropertyDefaults because every field is assigned from the
   * source.
   */
  protected ECommercePaymentProviderState(ECommercePaymentProviderState original, int cloneMode) {
    m_operationStatus = original.m_operationStatus;
    m_paymentProvider = original.m_paymentProvider;
    m_usedBySites = N4Object.cloneCopy(original.m_usedBySites, cloneMode);
  }

  /**
   * Each recognised key is removed from the passed map, so afterwards the caller sees only the
   * leftover entries. A value of the wrong type throws ClassCastException, though for the site
   * list only the raw DataList type is checked at runtime.
   */
  public ECommercePaymentProviderState(Map<String, Object> map) {
    if (map.isEmpty()) {
      _setupPropertyDefaults();
      return;
    }
    Object pvOperationStatus = map.remove(PROPERTY_OPERATIONSTATUS);
    if (pvOperationStatus != null) {
      m_operationStatus = (ECommerceProviderOperationStatus)pvOperationStatus;
    }
    Object pvPaymentProvider = map.remove(PROPERTY_PAYMENTPROVIDER);
    if (pvPaymentProvider != null) {
      m_paymentProvider = (PaymentProvider)pvPaymentProvider;
    }
    Object pvUsedBySites = map.remove(PROPERTY_USEDBYSITES);
    if (pvUsedBySites != null) {
      m_usedBySites = (DataList<PDORef<Site>>)pvUsedBySites;
    }
    else {
      m_usedBySites = new DataList<PDORef<Site>>();
    }
  }

  @NFON_READ
  private ECommerceProviderOperationStatus m_operationStatus;
  public void setOperationStatus(ECommerceProviderOperationStatus operationStatus) {
    m_operationStatus = operationStatus;
  }
  public ECommerceProviderOperationStatus getOperationStatus() {
    return m_operationStatus;
  }
  @NFON_READ
  private PaymentProvider m_paymentProvider;
  public void setPaymentProvider(PaymentProvider paymentProvider) {
    m_paymentProvider = paymentProvider;
  }
  public PaymentProvider getPaymentProvider() {
    return m_paymentProvider;
  }
  @NFON_READ
  private DataList<PDORef<Site>> m_usedBySites;
  /**
   * Accepts null, in which case serializeToNFON omits the property.
   */
  public void setUsedBySites(DataList<PDORef<Site>> usedBySites) {
    m_usedBySites = usedBySites;
  }
  /**
   * Returns the stored list itself, so changes made through it alter this state.
   */
  public DataList<PDORef<Site>> getUsedBySites() {
    return m_usedBySites;
  }

  /**
   * The three clone entry points differ only in the mode flag handed to _createClone.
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
    return new ECommercePaymentProviderState(this, cloneMode);
  }

  /**
   * Null properties are left out entirely. An empty site list is still written, because only null
   * is checked.
   */
  protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
    ECommerceProviderOperationStatus pvOperationStatus = m_operationStatus;
    if (pvOperationStatus != null) {
      serializerAPI.serializeValue(PROPERTY_OPERATIONSTATUS, pvOperationStatus);
    }
    PaymentProvider pvPaymentProvider = m_paymentProvider;
    if (pvPaymentProvider != null) {
      serializerAPI.serializeValue(PROPERTY_PAYMENTPROVIDER, pvPaymentProvider);
    }
    DataList<PDORef<Site>> pvUsedBySites = m_usedBySites;
    if (pvUsedBySites != null) {
      serializerAPI.serializeValue(PROPERTY_USEDBYSITES, pvUsedBySites);
    }
  }

  @Override
  public void toNFON(NFONSerializerAPI serializerAPI) throws IOException {
    // The type tag is written before any property.
    serializerAPI.serializeValue("@type", "n4.metacompany.paymentproviders.ECommercePaymentProviderState");
    serializeToNFON(serializerAPI);
  }

  /**
   * Only the site list has a default; status and provider stay null.
   */
  private final void _setupPropertyDefaults() {
    m_usedBySites = new DataList<PDORef<Site>>();
  }

}
