/*
 * Describes the parameters produced when onboarding starts: an always-prompt flag, a client id, a
 * scope and a state string. Instances can be built from arguments or a property map, cloned, or
 * written out in NFON form, where a type tag precedes each non-null property. The map constructor
 * reads and removes the same four keys that serializeToNFON writes.
 */
package com.n4.framework.metacompany.paymentproviders.stripe;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class StartOnboardingResult implements N4Cloneable, SupportsNFON, Serializable {

  /**
   * These keys are shared by the map constructor and serializeToNFON.
   */
  protected static final String PROPERTY_ALWAYSPROMPT = "alwaysPrompt";
  protected static final String PROPERTY_CLIENTID = "clientId";
  protected static final String PROPERTY_SCOPE = "scope";
  protected static final String PROPERTY_STATE = "state";
  private static final long serialVersionUID = 20200505095525683L;

  public StartOnboardingResult() {
  }

  /**
   * Any null argument leaves its field null. The flag is a boxed Boolean, so null means no value
   * rather than false.
   */
  public StartOnboardingResult(Boolean alwaysPrompt, String clientId, String scope, String state) {
    if (alwaysPrompt != null) {
      m_alwaysPrompt = alwaysPrompt;
    }
    if (clientId != null) {
      m_clientId = clientId;
    }
    if (scope != null) {
      m_scope = scope;
    }
    if (state != null) {
      m_state = state;
    }
  }

  /**
   * All four fields are copied by reference regardless of cloneMode. String and Boolean are
   * immutable, so nothing mutable is shared.
   */
  protected StartOnboardingResult(StartOnboardingResult original, int cloneMode) {
    m_alwaysPrompt = original.m_alwaysPrompt;
    m_clientId = original.m_clientId;
    m_scope = original.m_scope;
    m_state = original.m_state;
  }

  /**
   * Removes each key it reads from the caller's map. A non-empty map that lacks all four keys also
   * leaves every field null. A wrong value type throws ClassCastException: a string "true" under
   * alwaysPrompt fails because it is cast to Boolean, not parsed.
   */
  public StartOnboardingResult(Map<String, Object> map) {
    if (map.isEmpty()) {
      return;
    }
    Object pvAlwaysPrompt = map.remove(PROPERTY_ALWAYSPROMPT);
    if (pvAlwaysPrompt != null) {
      m_alwaysPrompt = (Boolean)pvAlwaysPrompt;
    }
    Object pvClientId = map.remove(PROPERTY_CLIENTID);
    if (pvClientId != null) {
      m_clientId = (String)pvClientId;
    }
    Object pvScope = map.remove(PROPERTY_SCOPE);
    if (pvScope != null) {
      m_scope = (String)pvScope;
    }
    Object pvState = map.remove(PROPERTY_STATE);
    if (pvState != null) {
      m_state = (String)pvState;
    }
  }

  /**
   * Null when unset, and then not serialized. Callers that unbox getAlwaysPrompt must allow for
   * null, since unboxing null throws NullPointerException.
   */
  @NFON_READ
  private Boolean m_alwaysPrompt;
  public void setAlwaysPrompt(Boolean alwaysPrompt) {
    m_alwaysPrompt = alwaysPrompt;
  }
  public Boolean getAlwaysPrompt() {
    return m_alwaysPrompt;
  }
  @NFON_READ
  private String m_clientId;
  public void setClientId(String clientId) {
    m_clientId = clientId;
  }
  public String getClientId() {
    return m_clientId;
  }
  @NFON_READ
  private String m_scope;
  public void setScope(String scope) {
    m_scope = scope;
  }
  public String getScope() {
    return m_scope;
  }
  @NFON_READ
  private String m_state;
  public void setState(String state) {
    m_state = state;
  }
  public String getState() {
    return m_state;
  }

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
    return new StartOnboardingResult(this, cloneMode);
  }

  /**
   * Properties are written in a fixed order: alwaysPrompt, clientId, scope, state. A null one is
   * skipped without a placeholder.
   */
  protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
    Boolean pvAlwaysPrompt = m_alwaysPrompt;
    if (pvAlwaysPrompt != null) {
      serializerAPI.serializeValue(PROPERTY_ALWAYSPROMPT, pvAlwaysPrompt);
    }
    String pvClientId = m_clientId;
    if (pvClientId != null) {
      serializerAPI.serializeValue(PROPERTY_CLIENTID, pvClientId);
    }
    String pvScope = m_scope;
    if (pvScope != null) {
      serializerAPI.serializeValue(PROPERTY_SCOPE, pvScope);
    }
    String pvState = m_state;
    if (pvState != null) {
      serializerAPI.serializeValue(PROPERTY_STATE, pvState);
    }
  }

  @Override
  public void toNFON(NFONSerializerAPI serializerAPI) throws IOException {
    // The type tag goes first, ahead of the properties.
    serializerAPI.serializeValue("@type", "n4.metacompany.paymentproviders.stripe.StartOnboardingResult");
    serializeToNFON(serializerAPI);
  }

}
