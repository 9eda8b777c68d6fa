/*
 * Carries three optional text values for a card transaction: businessContextIdentifier,
 * description and refNr. Objects come from arguments, a property map or the clone methods, which
 * go through _createClone into the copy constructor. They are written out through toNFON as an
 * @type tag followed by the non-null fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class CreditCardTransactionParameters
implements
  N4Cloneable,
  SupportsNFON,
  Serializable
{

  /**
   * These are the same names the map constructor reads and serializeToNFON writes, so a renamed
   * property must change in each place.
   */
  protected static final String PROPERTY_BUSINESSCONTEXTIDENTIFIER = "businessContextIdentifier";
  protected static final String PROPERTY_DESCRIPTION = "description";
  protected static final String PROPERTY_REFNR = "refNr";

  private static final long serialVersionUID = 20181119091919770L;

  @NFON_READ
  private String m_businessContextIdentifier;
  @NFON_READ
  private String m_description;
  @NFON_READ
  private String m_refNr;

  public CreditCardTransactionParameters()
  {
    super();
  }

  /**
   * A null argument leaves the matching field null, as the no-argument constructor would.
   */
  public CreditCardTransactionParameters(String businessContextIdentifier, String description, String refNr)
  {
    super();
    if (businessContextIdentifier != null) {
      m_businessContextIdentifier = businessContextIdentifier;
    }
    if (description != null) {
      m_description = description;
    }
    if (refNr != null) {
      m_refNr = refNr;
    }
  }

  /**
   * All three fields are immutable Strings, so every copy flag shares them with source.
   */
  protected CreditCardTransactionParameters(
    CreditCardTransactionParameters source,
    int copyType)
  {
    m_businessContextIdentifier = source.m_businessContextIdentifier;
    m_description = source.m_description;
    m_refNr = source.m_refNr;
  }

  /**
   * Removes the three keys from the caller's map. An empty map returns at once with all fields
   * null, and a null map throws NullPointerException. A non-String value under any key throws
   * ClassCastException.
   */
  public CreditCardTransactionParameters(Map<String, Object> props)
  {
    if (props.isEmpty()) return;
    Object businessContextIdentifier = props.remove("businessContextIdentifier");
    if (businessContextIdentifier != null) {
      this.m_businessContextIdentifier = (String)businessContextIdentifier;
    }
    Object description = props.remove("description");
    if (description != null) {
      this.m_description = (String)description;
    }
    Object refNr = props.remove("refNr");
    if (refNr != null) {
      this.m_refNr = (String)refNr;
    }
  }

  public void setBusinessContextIdentifier(String businessContextIdentifier)
  {
    m_businessContextIdentifier = businessContextIdentifier;
  }

  public String getBusinessContextIdentifier()
  {
    return m_businessContextIdentifier;
  }

  public void setDescription(String description)
  {
    m_description = description;
  }

  public String getDescription()
  {
    return m_description;
  }

  public void setRefNr(String refNr)
  {
    m_refNr = refNr;
  }

  public String getRefNr()
  {
    return m_refNr;
  }

  /**
   * The result type is unchecked, so assigning it to anything but this class fails at the caller
   * with ClassCastException.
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
   * Every clone method passes through here, so a subclass overrides this to clone as its own type.
   */
  protected Object _createClone(int copyType)
  {
    return new CreditCardTransactionParameters(this, copyType);
  }

  /**
   * Writes businessContextIdentifier, description and refNr in that order, skipping nulls, so an
   * object with no values set produces no field entries.
   */
  protected void serializeToNFON(NFONSerializerAPI serializer)
  throws IOException
  {
    if (m_businessContextIdentifier != null) {
      serializer.serializeValue("businessContextIdentifier", m_businessContextIdentifier);
    }
    if (m_description != null) {
      serializer.serializeValue("description", m_description);
    }
    if (m_refNr != null) {
      serializer.serializeValue("refNr", m_refNr);
    }
  }

  /**
   * Tags the output with this class's type name before any field, so a reader can tell the type
   * before it reads the values.
   */
  public void toNFON(NFONSerializerAPI serializer)
  throws IOException
  {
    serializer.serializeValue("@type", "n4.metacompany.ledger.CreditCardTransactionParameters");
    serializeToNFON(serializer);
  }
}
