package com.n4.framework.cuwo.messages;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Message that carries nothing but an id. The id may be null.
 */
public class OperationAcknowledged extends AbstractMessage implements SupportsNFON, Serializable
{
  //  Non-changeable property names

  protected static final String PROPERTY_ID = "id";

  private static final long serialVersionUID = 20180905144626582L;

  //  Properties

  @NFON_READ
  private String m_id;  // Single value property

  //  Constructors

  public OperationAcknowledged()
  {
  }

  public OperationAcknowledged(String id)
  {
    if (id != null)  // Ignore null values
      m_id = id;

  }

  protected OperationAcknowledged(OperationAcknowledged src, int cloneOp)
  {
    super(src, cloneOp);  // Apply copy constructor for the base class

    // The id is copied by reference for every cloneOp.
    m_id = src.m_id;
  }

  //  Coercion constructor

  public OperationAcknowledged(Map<String, Object> pars)
  {
    super(pars);

    if (pars.isEmpty())
      return;

    Object po;

    // The value must already be a String, or the cast throws ClassCastException. The key is
    // removed from pars.
    po = pars.remove(PROPERTY_ID);
    if (po != null)
      m_id = (String)po;

  }

  //  Getter and setter methods

  public void setId(String id)
  {
    m_id = id;
  }

  public String getId()
  {
    return m_id;
  }

  //  Mutable clone support

  @Override
  protected Object _createClone(int cloneOp)  // Cloning engine
  {
    return new OperationAcknowledged(this, cloneOp);
  }

  //  NFON Serialization

  @Override
  protected void serializeToNFON(NFONSerializerAPI s) throws IOException
  {
    // With a null id only the "@type" tag is written.
    if (m_id != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_ID, m_id);

    super.serializeToNFON(s);  // Serialize the base type data

  }

  @Override
  public void toNFON(NFONSerializerAPI s) throws IOException
  {
    s.serializeValue("@type", "n4.cuwo.messages.OperationAcknowledged");
    serializeToNFON(s);
  }

}
