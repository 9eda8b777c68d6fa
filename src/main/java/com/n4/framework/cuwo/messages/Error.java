package com.n4.framework.cuwo.messages;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Error message. Inside this package the simple name Error refers to this class and not
 * java.lang.Error.
 */
public class Error extends AbstractMessage implements SupportsNFON, Serializable
{
  //  Non-changeable property names

  protected static final String PROPERTY_ERRORMESSAGE = "errorMessage";
  protected static final String PROPERTY_ID = "id";
  protected static final String PROPERTY_ORIGINALMESSAGE = "originalMessage";

  private static final long serialVersionUID = 20180905144626579L;

  //  Properties

  @NFON_READ
  private String m_errorMessage;  // Single value property

  @NFON_READ
  private String m_id;  // Single value property

  @NFON_READ
  private String m_originalMessage;  // Single value property

  //  Constructors

  public Error()
  {
  }

  /**
   * Sets only originalMessage, so errorMessage and id stay null until their setters are called.
   */
  public Error(String originalMessage)
  {
    if (originalMessage != null)  // Ignore null values
      m_originalMessage = originalMessage;

  }

  protected Error(Error src, int cloneOp)
  {
    super(src, cloneOp);  // Apply copy constructor for the base class

    // Fields are assigned by reference for every cloneOp.
    m_errorMessage = src.m_errorMessage;
    m_id = src.m_id;
    m_originalMessage = src.m_originalMessage;
  }

  //  Coercion constructor

  public Error(Map<String, Object> pars)
  {
    super(pars);

    if (pars.isEmpty())
      return;

    Object po;

    // Values must already be Strings, or the casts throw ClassCastException. Consumed keys are
    // removed from pars, and missing keys leave the field null.
    po = pars.remove(PROPERTY_ERRORMESSAGE);
    if (po != null)
      m_errorMessage = (String)po;

    po = pars.remove(PROPERTY_ID);
    if (po != null)
      m_id = (String)po;

    po = pars.remove(PROPERTY_ORIGINALMESSAGE);
    if (po != null)
      m_originalMessage = (String)po;

  }

  //  Getter and setter methods

  public void setErrorMessage(String errorMessage)
  {
    m_errorMessage = errorMessage;
  }

  public String getErrorMessage()
  {
    return m_errorMessage;
  }

  public void setId(String id)
  {
    m_id = id;
  }

  public String getId()
  {
    return m_id;
  }

  public void setOriginalMessage(String originalMessage)
  {
    m_originalMessage = originalMessage;
  }

  public String getOriginalMessage()
  {
    return m_originalMessage;
  }

  //  Mutable clone support

  @Override
  protected Object _createClone(int cloneOp)  // Cloning engine
  {
    return new Error(this, cloneOp);
  }

  //  NFON Serialization

  @Override
  protected void serializeToNFON(NFONSerializerAPI s) throws IOException
  {
    // Null fields are omitted, so an Error with no fields set writes only its "@type" tag.
    if (m_errorMessage != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_ERRORMESSAGE, m_errorMessage);

    if (m_id != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_ID, m_id);

    if (m_originalMessage != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_ORIGINALMESSAGE, m_originalMessage);

    super.serializeToNFON(s);  // Serialize the base type data

  }

  @Override
  public void toNFON(NFONSerializerAPI s) throws IOException
  {
    s.serializeValue("@type", "n4.cuwo.messages.Error");
    serializeToNFON(s);
  }

}
