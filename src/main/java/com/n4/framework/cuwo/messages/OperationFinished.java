package com.n4.framework.cuwo.messages;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Final report of an operation: the id, the status, an optional error message and a result of any
 * type.
 */
public class OperationFinished extends AbstractMessage implements SupportsNFON, Serializable
{
  //  Non-changeable property names

  protected static final String PROPERTY_ERRORMESSAGE = "errorMessage";
  protected static final String PROPERTY_ID = "id";
  protected static final String PROPERTY_RESULT = "result";
  protected static final String PROPERTY_STATUS = "status";

  private static final long serialVersionUID = 20180905144626583L;

  //  Properties

  @NFON_READ
  private String m_errorMessage;  // Single value property

  @NFON_READ
  private String m_id;  // Single value property

  @NFON_READ
  private Object m_result;  // Single value property

  @NFON_READ
  private OperationStatus m_status;  // Single value property

  //  Constructors

  public OperationFinished()
  {
  }

  /**
   * errorMessage and result stay null until their setters are called.
   */
  public OperationFinished(String id, OperationStatus status)
  {
    if (id != null)  // Ignore null values
      m_id = id;

    if (status != null)  // Ignore null values
      m_status = status;

  }

  protected OperationFinished(OperationFinished src, int cloneOp)
  {
    super(src, cloneOp);  // Apply copy constructor for the base class

    m_errorMessage = src.m_errorMessage;
    m_id = src.m_id;
    // Only result goes through N4Object.cloneCopy with cloneOp, since it may be any object. The
    // other fields are Strings or an enum value and are assigned directly.
    m_result = N4Object.cloneCopy(src.m_result, cloneOp);
    m_status = src.m_status;
  }

  //  Coercion constructor

  public OperationFinished(Map<String, Object> pars)
  {
    super(pars);

    if (pars.isEmpty())
      return;

    Object po;

    po = pars.remove(PROPERTY_ERRORMESSAGE);
    if (po != null)
      m_errorMessage = (String)po;

    po = pars.remove(PROPERTY_ID);
    if (po != null)
      m_id = (String)po;

    po = pars.remove(PROPERTY_RESULT);
    // The result is stored as given, with no cast, so any value type passes through.
    if (po != null)
      m_result = po;

    po = pars.remove(PROPERTY_STATUS);
    // The value must already be an OperationStatus. A String such as "FAILED" throws
    // ClassCastException.
    if (po != null)
      m_status = (OperationStatus)po;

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

  public void setResult(Object result)
  {
    m_result = result;
  }

  public Object getResult()
  {
    return m_result;
  }

  public void setStatus(OperationStatus status)
  {
    m_status = status;
  }

  public OperationStatus getStatus()
  {
    return m_status;
  }

  //  Mutable clone support

  @Override
  protected Object _createClone(int cloneOp)  // Cloning engine
  {
    return new OperationFinished(this, cloneOp);
  }

  //  NFON Serialization

  @Override
  protected void serializeToNFON(NFONSerializerAPI s) throws IOException
  {
    if (m_errorMessage != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_ERRORMESSAGE, m_errorMessage);

    if (m_id != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_ID, m_id);

    // The result is handed to the serializer as a plain Object, so its type decides how it is
    // written.
    if (m_result != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_RESULT, m_result);

    if (m_status != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_STATUS, m_status);

    super.serializeToNFON(s);  // Serialize the base type data

  }

  @Override
  public void toNFON(NFONSerializerAPI s) throws IOException
  {
    s.serializeValue("@type", "n4.cuwo.messages.OperationFinished");
    serializeToNFON(s);
  }

}
