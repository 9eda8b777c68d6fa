/*
 * Bundles the values this code keeps for authorizing a card charge: the encryptedPanAndCvv string,
 * expiry date, iv, key identifiers and key timestamp. An instance can be built from arguments,
 * from a property map, or as a copy through the three clone methods. Those clone methods all go
 * through _createClone and the protected copy constructor. serializeToNFON writes the non-null
 * fields under the PROPERTY_ names, and toNFON puts an @type tag in front.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class CreditCardAuthorizationParameters
implements
  N4Cloneable,
  SupportsNFON,
  Serializable
{

  /**
   * These match the keys the map constructor reads and the names serializeToNFON writes, so a
   * renamed property must change in all three places.
   */
  protected static final String PROPERTY_ENCRYPTEDPANANDCVV = "encryptedPanAndCvv";
  protected static final String PROPERTY_EXPIRYDATE = "expiryDate";
  protected static final String PROPERTY_IV = "iv";
  protected static final String PROPERTY_KEYID = "keyID";
  protected static final String PROPERTY_KEYSETID = "keySetID";
  protected static final String PROPERTY_KEYTIMESTAMP = "keyTimestamp";

  /**
   * Changing this value makes Java serialization reject streams written with the other value.
   */
  private static final long serialVersionUID = 20181102183122313L;

  @NFON_READ
  private String m_encryptedPanAndCvv;
  @NFON_READ
  private DateTime m_expiryDate;
  @NFON_READ
  private String m_iv;
  @NFON_READ
  private String m_keyID;
  @NFON_READ
  private String m_keySetID;
  @NFON_READ
  private Long m_keyTimestamp;

  public CreditCardAuthorizationParameters()
  {
    super();
  }

  /**
   * A null argument leaves its field null, the same state the no-argument constructor gives.
   */
  public CreditCardAuthorizationParameters(String encryptedPanAndCvv, DateTime expiryDate, String iv, String keyID, String keySetID, Long keyTimestamp)
  {
    super();
    if (encryptedPanAndCvv != null) {
      m_encryptedPanAndCvv = encryptedPanAndCvv;
    }
    if (expiryDate != null) {
      m_expiryDate = expiryDate;
    }
    if (iv != null) {
      m_iv = iv;
    }
    if (keyID != null) {
      m_keyID = keyID;
    }
    if (keySetID != null) {
      m_keySetID = keySetID;
    }
    if (keyTimestamp != null) {
      m_keyTimestamp = keyTimestamp;
    }
  }

  /**
   * Shares the String and Long fields with source, since those types are immutable. The expiry
   * date instead goes through N4Object.cloneCopy with copyType, so its copy follows the flag
   * chosen by the calling clone method.
   */
  protected CreditCardAuthorizationParameters(
    CreditCardAuthorizationParameters source,
    int copyType)
  {
    m_encryptedPanAndCvv = source.m_encryptedPanAndCvv;
    m_expiryDate = N4Object.cloneCopy(source.m_expiryDate, copyType);
    m_iv = source.m_iv;
    m_keyID = source.m_keyID;
    m_keySetID = source.m_keySetID;
    m_keyTimestamp = source.m_keyTimestamp;
  }

  /**
   * Removes each known key from props, so the caller's map is changed. An empty map returns at
   * once with every field null, and a null map throws NullPointerException. A value of the wrong
   * type throws ClassCastException, such as an Integer under keyTimestamp.
   */
  public CreditCardAuthorizationParameters(Map<String, Object> props)
  {
    if (props.isEmpty()) return;
    Object encryptedPanAndCvv = props.remove("encryptedPanAndCvv");
    if (encryptedPanAndCvv != null) {
      this.m_encryptedPanAndCvv = (String)encryptedPanAndCvv;
    }
    Object expiryDate = props.remove("expiryDate");
    if (expiryDate != null) {
      this.m_expiryDate = (DateTime)expiryDate;
    }
    Object iv = props.remove("iv");
    if (iv != null) {
      this.m_iv = (String)iv;
    }
    Object keyID = props.remove("keyID");
    if (keyID != null) {
      this.m_keyID = (String)keyID;
    }
    Object keySetID = props.remove("keySetID");
    if (keySetID != null) {
      this.m_keySetID = (String)keySetID;
    }
    Object keyTimestamp = props.remove("keyTimestamp");
    if (keyTimestamp != null) {
      this.m_keyTimestamp = (Long)keyTimestamp;
    }
  }

  public void setEncryptedPanAndCvv(String encryptedPanAndCvv)
  {
    m_encryptedPanAndCvv = encryptedPanAndCvv;
  }

  public String getEncryptedPanAndCvv()
  {
    return m_encryptedPanAndCvv;
  }

  public void setExpiryDate(DateTime expiryDate)
  {
    m_expiryDate = expiryDate;
  }

  public DateTime getExpiryDate()
  {
    return m_expiryDate;
  }

  public void setIv(String iv)
  {
    m_iv = iv;
  }

  public String getIv()
  {
    return m_iv;
  }

  public void setKeyID(String keyID)
  {
    m_keyID = keyID;
  }

  public String getKeyID()
  {
    return m_keyID;
  }

  public void setKeySetID(String keySetID)
  {
    m_keySetID = keySetID;
  }

  public String getKeySetID()
  {
    return m_keySetID;
  }

  public void setKeyTimestamp(Long keyTimestamp)
  {
    m_keyTimestamp = keyTimestamp;
  }

  public Long getKeyTimestamp()
  {
    return m_keyTimestamp;
  }

  /**
   * The unchecked cast is only checked where the caller assigns the result, so asking for any type
   * but this class fails there with ClassCastException.
   */
  public <CLONE_T> CLONE_T createMutableClone()
  {
    @SuppressWarnings("unchecked")
    CLONE_T result = (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    return result;
  }

  public <CLONE_T> CLONE_T copyObject()
  {
    @SuppressWarnings("unchecked")
    CLONE_T result = (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
    return result;
  }

  public <CLONE_T> CLONE_T cloneObject()
  {
    @SuppressWarnings("unchecked")
    CLONE_T result = (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
    return result;
  }

  /**
   * All three clone methods land here with their flag. A subclass must override this to return its
   * own type, otherwise its clones come back as this class.
   */
  protected Object _createClone(int copyType)
  {
    return new CreditCardAuthorizationParameters(this, copyType);
  }

  /**
   * Writes each field only when it is non-null, in declaration order, so a reader sees no key for
   * an unset value.
   */
  protected void serializeToNFON(NFONSerializerAPI serializer)
  throws IOException
  {
    if (m_encryptedPanAndCvv != null) {
      serializer.serializeValue("encryptedPanAndCvv", m_encryptedPanAndCvv);
    }
    if (m_expiryDate != null) {
      serializer.serializeValue("expiryDate", m_expiryDate);
    }
    if (m_iv != null) {
      serializer.serializeValue("iv", m_iv);
    }
    if (m_keyID != null) {
      serializer.serializeValue("keyID", m_keyID);
    }
    if (m_keySetID != null) {
      serializer.serializeValue("keySetID", m_keySetID);
    }
    if (m_keyTimestamp != null) {
      serializer.serializeValue("keyTimestamp", m_keyTimestamp);
    }
  }

  public void toNFON(NFONSerializerAPI serializer)
  throws IOException
  {
    serializer.serializeValue("@type", "n4.metacompany.ledger.CreditCardAuthorizationParameters");
    serializeToNFON(serializer);
  }
}
