/*
 * Carries two string properties, mode and publishable key, as a value that can be built from
 * arguments or a property map, cloned, or written out in NFON form. The NFON form is a type tag
 * followed by each non-null property. The map constructor reads and removes the same keys that
 * serializeToNFON writes.
 */
package com.n4.framework.metacompany.paymentproviders.stripe;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ConfirmOnboardingResult implements N4Cloneable, SupportsNFON, Serializable {

  protected static final String PROPERTY_MODE = "mode";
  protected static final String PROPERTY_PUBLISHABLEKEY = "publishableKey";
  private static final long serialVersionUID = 20200429154923464L;

  public ConfirmOnboardingResult() {
  }

  /**
   * A null argument leaves its field null, so passing null and omitting a value give the same
   * result.
   */
  public ConfirmOnboardingResult(String mode, String publishableKey) {
    if (mode != null) {
      m_mode = mode;
    }
    if (publishableKey != null) {
      m_publishableKey = publishableKey;
    }
  }

  /**
   * Both fields are copied by reference whatever the cloneMode. String is immutable, so the clone
   * and its source share no mutable state.
   */
  protected ConfirmOnboardingResult(ConfirmOnboardingResult original, int cloneMode) {
    m_mode = original.m_mode;
    m_publishableKey = original.m_publishableKey;
  }

  /**
   * Consumes its keys from the caller's map. An empty map returns at once with both fields null,
   * and a non-String value throws ClassCastException.
   */
  public ConfirmOnboardingResult(Map<String, Object> map) {
    if (map.isEmpty()) {
      return;
    }
    Object pvMode = map.remove(PROPERTY_MODE);
    if (pvMode != null) {
      m_mode = (String)pvMode;
    }
    Object pvPublishableKey = map.remove(PROPERTY_PUBLISHABLEKEY);
    if (pvPublishableKey != null) {
      m_publishableKey = (String)pvPublishableKey;
    }
  }

  @NFON_READ
  private String m_mode;
  public void setMode(String mode) {
    m_mode = mode;
  }
  public String getMode() {
    return m_mode;
  }
  @NFON_READ
  private String m_publishableKey;
  public void setPublishableKey(String publishableKey) {
    m_publishableKey = publishableKey;
  }
  public String getPublishableKey() {
    return m_publishableKey;
  }

  /**
   * Every clone flavour yields a new instance holding the same two values.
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
    return new ConfirmOnboardingResult(this, cloneMode);
  }

  /**
   * Null fields are omitted rather than written as null.
   */
  protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
    String pvMode = m_mode;
    if (pvMode != null) {
      serializerAPI.serializeValue(PROPERTY_MODE, pvMode);
    }
    String pvPublishableKey = m_publishableKey;
    if (pvPublishableKey != null) {
      serializerAPI.serializeValue(PROPERTY_PUBLISHABLEKEY, pvPublishableKey);
    }
  }

  @Override
  public void toNFON(NFONSerializerAPI serializerAPI) throws IOException {
    serializerAPI.serializeValue("@type", "n4.metacompany.paymentproviders.stripe.ConfirmOnboardingResult");
    serializeToNFON(serializerAPI);
  }

}
