/*
 * Holds the outcome of a token refresh: an optional access-token info, an expiresIn value and a
 * scope-reduced flag. It is a value object that can be built empty, from two values, or from a raw
 * property map. strictEquals and looseEquals both route through attributesEquals, which compares
 * the three fields before deferring to ValueObject. toNFON writes a type tag and then calls
 * serializeToNFON, which emits only the non-null fields followed by whatever the superclass
 * writes.
 */
package com.n4.framework.coreservices.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class RefreshTokenResult extends ValueObject implements SupportsNFON {
  /**
   * These keys are shared by the map constructor and serializeToNFON, so a field written under one
   * name is read back under the same name.
   */
  protected static final String PROPERTY_ACCESSTOKENINFO = "accessTokenInfo";

  protected static final String PROPERTY_EXPIRESIN = "expiresIn";

  protected static final String PROPERTY_REQUESTEDSCOPEREDUCED = "requestedScopeReduced";

  private static final long serialVersionUID = 20181018064618778L;

  @NFON_READ
  private Long m_expiresIn;

  @NFON_READ
  private Boolean m_requestedScopeReduced;

  @NFON_READ
  private AccessTokenInfo m_accessTokenInfo;

  public RefreshTokenResult() {
    super();
  }

  /**
   * accessTokenInfo is not a parameter and stays null until setAccessTokenInfo is called. A null
   * argument likewise leaves its field null, and null fields are skipped when serializing.
   */
  public RefreshTokenResult(Long expiresIn, Boolean requestedScopeReduced) {
    super();
    if (expiresIn != null) {
      m_expiresIn = expiresIn;
    }
    if (requestedScopeReduced != null) {
      m_requestedScopeReduced = requestedScopeReduced;
    }
  }

  /**
   * Consumes the passed map: each recognised key is removed as it is read, so the caller's map is
   * changed. An empty map returns at once with all three fields null. Values are cast rather than
   * converted, so an Integer stored under expiresIn raises ClassCastException.
   */
  public RefreshTokenResult(Map<String, Object> raw) {
    super(raw);
    if (raw.isEmpty()) {
      return;
    }
    Object raw_accessTokenInfo = raw.remove(PROPERTY_ACCESSTOKENINFO);
    if (raw_accessTokenInfo != null) {
      m_accessTokenInfo = (AccessTokenInfo) raw_accessTokenInfo;
    }
    Object raw_expiresIn = raw.remove(PROPERTY_EXPIRESIN);
    if (raw_expiresIn != null) {
      m_expiresIn = (Long) raw_expiresIn;
    }
    Object raw_requestedScopeReduced = raw.remove(PROPERTY_REQUESTEDSCOPEREDUCED);
    if (raw_requestedScopeReduced != null) {
      m_requestedScopeReduced = (Boolean) raw_requestedScopeReduced;
    }
  }

  @Override
  public boolean strictEquals(Object object) {
    if (this == object) {
      return true;
    }
    // Any subclass instance also passes this check, and the comparison runs in strict mode.
    // looseEquals below differs only in passing false.
    if (object != null && object instanceof RefreshTokenResult) {
      return attributesEquals((RefreshTokenResult) object, true);
    } else {
      return false;
    }
  }

  @Override
  public boolean looseEquals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && object instanceof RefreshTokenResult) {
      return attributesEquals((RefreshTokenResult) object, false);
    } else {
      return false;
    }
  }

  /**
   * Fields are compared in a fixed order, returning false at the first mismatch, so the superclass
   * attributes are compared only when all three local fields match.
   */
  protected boolean attributesEquals(RefreshTokenResult reference, boolean strictCheck) {
    if (!CompareHelper.strictOrLooseEquals(m_accessTokenInfo, reference.m_accessTokenInfo, strictCheck)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_expiresIn, reference.m_expiresIn, strictCheck)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_requestedScopeReduced, reference.m_requestedScopeReduced, strictCheck)) {
      return false;
    }
    return super.attributesEquals(reference, strictCheck);
  }

  public void setAccessTokenInfo(AccessTokenInfo accessTokenInfo) {
    m_accessTokenInfo = accessTokenInfo;
  }

  public AccessTokenInfo getAccessTokenInfo() {
    return m_accessTokenInfo;
  }

  public void setExpiresIn(Long expiresIn) {
    m_expiresIn = expiresIn;
  }

  public Long getExpiresIn() {
    return m_expiresIn;
  }

  public void setRequestedScopeReduced(Boolean requestedScopeReduced) {
    m_requestedScopeReduced = requestedScopeReduced;
  }

  public Boolean getRequestedScopeReduced() {
    return m_requestedScopeReduced;
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException {
    // Null fields are left out of the output rather than written as null. The map constructor
    // treats an absent key the same way, leaving the field null.
    if (m_accessTokenInfo != null) {
      nfonSerializerAPI.serializeValue(PROPERTY_ACCESSTOKENINFO, m_accessTokenInfo);
    }
    if (m_expiresIn != null) {
      nfonSerializerAPI.serializeValue(PROPERTY_EXPIRESIN, m_expiresIn);
    }
    if (m_requestedScopeReduced != null) {
      nfonSerializerAPI.serializeValue(PROPERTY_REQUESTEDSCOPEREDUCED, m_requestedScopeReduced);
    }
    super.serializeToNFON(nfonSerializerAPI);
  }

  @Override
  public void toNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException {
    // The type tag is written before any field, then serializeToNFON adds the fields of this class
    // and its superclass.
    nfonSerializerAPI.serializeValue("@type", "n4.coreservices.auth.RefreshTokenResult");
    serializeToNFON(nfonSerializerAPI);
  }
}
