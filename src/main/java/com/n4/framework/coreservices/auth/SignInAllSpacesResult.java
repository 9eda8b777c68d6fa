/*
 * Carries the result of signing in to all spaces: a list of access-token infos, an expiresIn
 * value, a refresh token, a scope-reduced flag and a user space id. Every constructor path leaves
 * the token list non-null. getAccessTokenInfos therefore needs no null check, and serializeToNFON
 * writes the list unconditionally while the other fields are written only when set. Strict and
 * loose equality share attributesEquals, and toNFON prefixes a type tag before the fields.
 */
package com.n4.framework.coreservices.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SignInAllSpacesResult extends ValueObject implements SupportsNFON {
  protected static final String PROPERTY_ACCESSTOKENINFOS = "accessTokenInfos";

  protected static final String PROPERTY_EXPIRESIN = "expiresIn";

  protected static final String PROPERTY_REFRESHTOKEN = "refreshToken";

  protected static final String PROPERTY_REQUESTEDSCOPEREDUCED = "requestedScopeReduced";

  protected static final String PROPERTY_USERSPACEID = "userSpaceId";

  private static final long serialVersionUID = 20181018064618783L;

  /**
   * Final and assigned exactly once per constructor path. There is no setter, so callers change
   * the list through the instance returned by getAccessTokenInfos.
   */
  @NFON_READ
  private final DataList<AccessTokenInfo> m_accessTokenInfos;

  @NFON_READ
  private Long m_expiresIn;

  @NFON_READ
  private String m_refreshToken;

  @NFON_READ
  private Boolean m_requestedScopeReduced;

  @NFON_READ
  private String m_userSpaceId;

  public SignInAllSpacesResult() {
    super();
    _setupPropertyDefaults();
    m_accessTokenInfos = new DataList<AccessTokenInfo>();
  }

  /**
   * Copies the given infos into a fresh list instead of keeping the caller's list object. A null
   * list gives an empty one.
   */
  public SignInAllSpacesResult(DataList<AccessTokenInfo> accessTokenInfos, Long expiresIn,
      String refreshToken, Boolean requestedScopeReduced, String userSpaceId) {
    super();
    _setupPropertyDefaults();
    m_accessTokenInfos = new DataList<AccessTokenInfo>();
    if (accessTokenInfos != null) {
      m_accessTokenInfos.pushAll(accessTokenInfos);
    }
    if (expiresIn != null) {
      m_expiresIn = expiresIn;
    }
    if (refreshToken != null) {
      m_refreshToken = refreshToken;
    }
    if (requestedScopeReduced != null) {
      m_requestedScopeReduced = requestedScopeReduced;
    }
    if (userSpaceId != null) {
      m_userSpaceId = userSpaceId;
    }
  }

  /**
   * Same as the five-argument form without a token list, which starts empty.
   */
  public SignInAllSpacesResult(Long expiresIn, String refreshToken, Boolean requestedScopeReduced,
      String userSpaceId) {
    super();
    _setupPropertyDefaults();
    m_accessTokenInfos = new DataList<AccessTokenInfo>();
    if (expiresIn != null) {
      m_expiresIn = expiresIn;
    }
    if (refreshToken != null) {
      m_refreshToken = refreshToken;
    }
    if (requestedScopeReduced != null) {
      m_requestedScopeReduced = requestedScopeReduced;
    }
    if (userSpaceId != null) {
      m_userSpaceId = userSpaceId;
    }
  }

  /**
   * Removes each recognised key from the passed map as it reads it. A list found under
   * accessTokenInfos is kept as the same object rather than copied. The cast checks only that it
   * is a DataList; its element type is not checked here.
   */
  @SuppressWarnings("unchecked")
  public SignInAllSpacesResult(Map<String, Object> raw) {
    super(raw);
    // An empty map must still assign the final list before returning, which is why this branch
    // creates one.
    if (raw.isEmpty()) {
      _setupPropertyDefaults();
      m_accessTokenInfos = new DataList<AccessTokenInfo>();
      return;
    }
    Object raw_accessTokenInfos = raw.remove(PROPERTY_ACCESSTOKENINFOS);
    if (raw_accessTokenInfos != null) {
      m_accessTokenInfos = (DataList<AccessTokenInfo>) raw_accessTokenInfos;
    } else {
      m_accessTokenInfos = new DataList<AccessTokenInfo>();
    }
    Object raw_expiresIn = raw.remove(PROPERTY_EXPIRESIN);
    if (raw_expiresIn != null) {
      m_expiresIn = (Long) raw_expiresIn;
    }
    Object raw_refreshToken = raw.remove(PROPERTY_REFRESHTOKEN);
    if (raw_refreshToken != null) {
      m_refreshToken = (String) raw_refreshToken;
    }
    Object raw_requestedScopeReduced = raw.remove(PROPERTY_REQUESTEDSCOPEREDUCED);
    if (raw_requestedScopeReduced != null) {
      m_requestedScopeReduced = (Boolean) raw_requestedScopeReduced;
    }
    Object raw_userSpaceId = raw.remove(PROPERTY_USERSPACEID);
    if (raw_userSpaceId != null) {
      m_userSpaceId = (String) raw_userSpaceId;
    }
  }

  @Override
  public boolean strictEquals(Object object) {
    if (this == object) {
      return true;
    }
    // Subclass instances also pass. Strict mode is handed to attributesEquals, while looseEquals
    // hands over false.
    if (object != null && object instanceof SignInAllSpacesResult) {
      return attributesEquals((SignInAllSpacesResult) object, true);
    } else {
      return false;
    }
  }

  @Override
  public boolean looseEquals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && object instanceof SignInAllSpacesResult) {
      return attributesEquals((SignInAllSpacesResult) object, false);
    } else {
      return false;
    }
  }

  /**
   * Checks the list first, then the four scalar fields, returning false at the first mismatch. The
   * superclass comparison runs only when all five match, and CompareHelper decides how strict and
   * loose modes differ.
   */
  protected boolean attributesEquals(SignInAllSpacesResult reference, boolean strictCheck) {
    if (!CompareHelper.strictOrLooseEquals(m_accessTokenInfos, reference.m_accessTokenInfos, strictCheck)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_expiresIn, reference.m_expiresIn, strictCheck)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_refreshToken, reference.m_refreshToken, strictCheck)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_requestedScopeReduced, reference.m_requestedScopeReduced, strictCheck)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_userSpaceId, reference.m_userSpaceId, strictCheck)) {
      return false;
    }
    return super.attributesEquals(reference, strictCheck);
  }

  /**
   * Returns the live list, not a copy, so adding to it changes this object's state and what
   * serializeToNFON writes.
   */
  public DataList<AccessTokenInfo> getAccessTokenInfos() {
    return m_accessTokenInfos;
  }

  public void setExpiresIn(Long expiresIn) {
    m_expiresIn = expiresIn;
  }

  public Long getExpiresIn() {
    return m_expiresIn;
  }

  public void setRefreshToken(String refreshToken) {
    m_refreshToken = refreshToken;
  }

  public String getRefreshToken() {
    return m_refreshToken;
  }

  public void setRequestedScopeReduced(Boolean requestedScopeReduced) {
    m_requestedScopeReduced = requestedScopeReduced;
  }

  public Boolean getRequestedScopeReduced() {
    return m_requestedScopeReduced;
  }

  public void setUserSpaceId(String userSpaceId) {
    m_userSpaceId = userSpaceId;
  }

  public String getUserSpaceId() {
    return m_userSpaceId;
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException {
    // Written without a null check because every constructor sets the list. An empty list is still
    // emitted, unlike the null scalar fields below.
    nfonSerializerAPI.serializeValue(PROPERTY_ACCESSTOKENINFOS, m_accessTokenInfos);
    if (m_expiresIn != null) {
      nfonSerializerAPI.serializeValue(PROPERTY_EXPIRESIN, m_expiresIn);
    }
    if (m_refreshToken != null) {
      nfonSerializerAPI.serializeValue(PROPERTY_REFRESHTOKEN, m_refreshToken);
    }
    if (m_requestedScopeReduced != null) {
      nfonSerializerAPI.serializeValue(PROPERTY_REQUESTEDSCOPEREDUCED, m_requestedScopeReduced);
    }
    if (m_userSpaceId != null) {
      nfonSerializerAPI.serializeValue(PROPERTY_USERSPACEID, m_userSpaceId);
    }
    super.serializeToNFON(nfonSerializerAPI);
  }

  @Override
  public void toNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException {
    // The type tag precedes every field written by serializeToNFON.
    nfonSerializerAPI.serializeValue("@type", "n4.coreservices.auth.SignInAllSpacesResult");
    serializeToNFON(nfonSerializerAPI);
  }

  private final void _setupPropertyDefaults() {
  }
}
