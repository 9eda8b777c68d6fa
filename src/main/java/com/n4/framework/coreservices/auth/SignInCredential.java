/*
 * Holds sign-in credentials (client id, client secret, password and username) as the value object
 * that SignIn places in its command map under credentials. It can be built empty, from three
 * values, or from a raw map. The same property-name constants drive both map reading and
 * serialization. strictEquals and looseEquals both route through attributesEquals, which compares
 * all four fields before the superclass. toNFON writes a type tag and then each non-null field.
 */
package com.n4.framework.coreservices.auth;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class SignInCredential extends ValueObject implements SupportsNFON {
  protected static final String PROPERTY_CLIENTID = "clientId";

  protected static final String PROPERTY_CLIENTSECRET = "clientSecret";

  protected static final String PROPERTY_PASSWORD = "password";

  protected static final String PROPERTY_USERNAME = "username";

  private static final long serialVersionUID = 20181018064618788L;

  @NFON_READ
  private String m_clientId;

  @NFON_READ
  private String m_password;

  @NFON_READ
  private String m_username;

  @NFON_READ
  private String m_clientSecret;

  public SignInCredential() {
    super();
  }

  /**
   * Takes no client secret, which stays null until setClientSecret is called and is left out of
   * serialization while null. The parameter order is clientId, password, username, not the order
   * of the fields.
   */
  public SignInCredential(String clientId, String password, String username) {
    super();
    if (clientId != null) {
      m_clientId = clientId;
    }
    if (password != null) {
      m_password = password;
    }
    if (username != null) {
      m_username = username;
    }
  }

  /**
   * Removes each key it reads from the passed map, including clientSecret, so all four fields can
   * be filled here even though the three-value constructor sets only three. An empty map returns
   * with every field null, and a non-String value under a known key throws ClassCastException.
   */
  public SignInCredential(Map<String, Object> raw) {
    super(raw);
    if (raw.isEmpty()) {
      return;
    }
    Object raw_clientId = raw.remove(PROPERTY_CLIENTID);
    if (raw_clientId != null) {
      m_clientId = (String) raw_clientId;
    }
    Object raw_clientSecret = raw.remove(PROPERTY_CLIENTSECRET);
    if (raw_clientSecret != null) {
      m_clientSecret = (String) raw_clientSecret;
    }
    Object raw_password = raw.remove(PROPERTY_PASSWORD);
    if (raw_password != null) {
      m_password = (String) raw_password;
    }
    Object raw_username = raw.remove(PROPERTY_USERNAME);
    if (raw_username != null) {
      m_username = (String) raw_username;
    }
  }

  @Override
  public boolean strictEquals(Object object) {
    if (this == object) {
      return true;
    }
    // Subclass instances also pass. This path compares in strict mode, while looseEquals below
    // passes false.
    if (object != null && object instanceof SignInCredential) {
      return attributesEquals((SignInCredential) object, true);
    } else {
      return false;
    }
  }

  @Override
  public boolean looseEquals(Object object) {
    if (this == object) {
      return true;
    }
    if (object != null && object instanceof SignInCredential) {
      return attributesEquals((SignInCredential) object, false);
    } else {
      return false;
    }
  }

  /**
   * Compares in the order clientId, clientSecret, password, username and stops at the first
   * difference. The superclass check runs only if all four match.
   */
  protected boolean attributesEquals(SignInCredential reference, boolean strictCheck) {
    if (!CompareHelper.strictOrLooseEquals(m_clientId, reference.m_clientId, strictCheck)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_clientSecret, reference.m_clientSecret, strictCheck)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_password, reference.m_password, strictCheck)) {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_username, reference.m_username, strictCheck)) {
      return false;
    }
    return super.attributesEquals(reference, strictCheck);
  }

  public void setClientId(String clientId) {
    m_clientId = clientId;
  }

  public String getClientId() {
    return m_clientId;
  }

  public void setClientSecret(String clientSecret) {
    m_clientSecret = clientSecret;
  }

  public String getClientSecret() {
    return m_clientSecret;
  }

  public void setPassword(String password) {
    m_password = password;
  }

  public String getPassword() {
    return m_password;
  }

  public void setUsername(String username) {
    m_username = username;
  }

  public String getUsername() {
    return m_username;
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException {
    // Each field is written only when non-null, in the same order the map constructor reads them.
    // For example, a credential with only a username set produces just that entry plus whatever
    // the superclass adds.
    if (m_clientId != null) {
      nfonSerializerAPI.serializeValue(PROPERTY_CLIENTID, m_clientId);
    }
    if (m_clientSecret != null) {
      nfonSerializerAPI.serializeValue(PROPERTY_CLIENTSECRET, m_clientSecret);
    }
    if (m_password != null) {
      nfonSerializerAPI.serializeValue(PROPERTY_PASSWORD, m_password);
    }
    if (m_username != null) {
      nfonSerializerAPI.serializeValue(PROPERTY_USERNAME, m_username);
    }
    super.serializeToNFON(nfonSerializerAPI);
  }

  @Override
  public void toNFON(NFONSerializerAPI nfonSerializerAPI) throws IOException {
    // The type tag precedes the fields written by serializeToNFON.
    nfonSerializerAPI.serializeValue("@type", "n4.coreservices.auth.SignInCredential");
    serializeToNFON(nfonSerializerAPI);
  }
}
