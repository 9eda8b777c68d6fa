/*
 * Holds an expiry number and an identifier string, the result type promised by change
 * registration, with NFON reading and writing and three clone modes. toNFON writes the type tag
 * and then each non-null field; the map constructor consumes the same "expiry" and "identifier"
 * keys, so a result written and read back keeps its null fields null.
 */
package com.n4.framework.metacompany.alerts;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class RegistrationResult
  implements N4Cloneable, SupportsNFON, Serializable
{
  private static final long serialVersionUID = 20170405132223097L;
  
  protected static final String PROPERTY_EXPIRY = "expiry";
  protected static final String PROPERTY_IDENTIFIER = "identifier";
  @NFON_READ
  private Long m_expiry;
  @NFON_READ
  private String m_identifier;
  
  public RegistrationResult() {}
  
  public RegistrationResult(Long expiry, String identifier)
  {
    if (expiry != null)
    {
      this.m_expiry = expiry;
    }
    if (identifier != null)
    {
      this.m_identifier = identifier;
    }
  }
  
  /**
   * cloneType is not consulted: every clone mode copies both field references, and Long and String
   * values cannot be changed through the copy.
   */
  protected RegistrationResult(RegistrationResult source, int cloneType)
  {
    this.m_expiry = source.m_expiry;
    this.m_identifier = source.m_identifier;
  }
  
  public RegistrationResult(Map<String, Object> nfonMap)
  {
    if (nfonMap.isEmpty())
    {
      return;
    }
    // Keys are removed as they are read, and a value of another type throws ClassCastException,
    // for example an Integer stored under "expiry".
    Object o = nfonMap.remove("expiry");
    if (o != null)
    {
      this.m_expiry = ((Long)o);
    }
    o = nfonMap.remove("identifier");
    if (o != null)
    {
      this.m_identifier = ((String)o);
    }
  }
  
  public void setExpiry(Long expiry)
  {
    this.m_expiry = expiry;
  }
  
  public Long getExpiry()
  {
    return this.m_expiry;
  }
  
  public void setIdentifier(String identifier)
  {
    this.m_identifier = identifier;
  }
  
  public String getIdentifier()
  {
    return this.m_identifier;
  }
  
  /**
   * All three clone methods return the same kind of copy through _createClone; the unchecked cast
   * means a wrong CLONE_T only fails where the result is used.
   */
  public <CLONE_T> CLONE_T createMutableClone()
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
  }
  
  public <CLONE_T> CLONE_T copyObject()
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
  }
  
  public <CLONE_T> CLONE_T cloneObject()
  {
    return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
  }
  
  protected Object _createClone(int cloneType)
  {
    return new RegistrationResult(this, cloneType);
  }
  
  protected void serializeToNFON(NFONSerializerAPI encoder)
    throws IOException
  {
    if (this.m_expiry != null)
    {
      encoder.serializeValue("expiry", this.m_expiry);
    }
    if (this.m_identifier != null)
    {
      encoder.serializeValue("identifier", this.m_identifier);
    }
  }
  
  public void toNFON(NFONSerializerAPI encoder)
    throws IOException
  {
    encoder.serializeValue("@type", "n4.metacompany.alerts.RegistrationResult");
    serializeToNFON(encoder);
  }
}
