/*
 * Holds the result of a line-item refund: a cancelation reason and an optional string of updated
 * external data. It can be built empty, from a reason, as a copy of another instance, or from a
 * name-keyed map. Cloning goes through _createClone into the copy constructor, which shares both
 * field references with the source. NFON output writes the type tag, then each non-null field,
 * then the base-class data.
 */
package com.n4.framework.cuwo;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class RefundLineItemWorkflowResult extends WorkflowResult implements SupportsNFON, Serializable
{
  //  Non-changeable property names

  protected static final String PROPERTY_REASON = "reason";
  protected static final String PROPERTY_UPDATEDEXTERNALDATA = "updatedExternalData";

  private static final long serialVersionUID = 20180905144626574L;

  //  Properties

  @NFON_READ
  private LineItemCancelationReason m_reason;

  @NFON_READ
  private String m_updatedExternalData;

  //  Constructors

  public RefundLineItemWorkflowResult()
  {
  }

  /**
   * Only the reason can be given here; m_updatedExternalData stays null until the setter or the
   * map constructor fills it.
   */
  public RefundLineItemWorkflowResult(LineItemCancelationReason reason)
  {
    if (reason != null)  // Ignore null values
      m_reason = reason;

  }

  protected RefundLineItemWorkflowResult(RefundLineItemWorkflowResult src, int cloneOp)
  {
    super(src, cloneOp);  // Apply copy constructor for the base class

    m_reason = src.m_reason;
    m_updatedExternalData = src.m_updatedExternalData;
  }

  //  Coercion constructor

  public RefundLineItemWorkflowResult(Map<String, Object> pars)
  {
    super(pars);

    // The base constructor runs first, and an empty map returns with both fields null. Each key
    // read is removed from pars, so afterwards the caller's map holds only entries this
    // constructor did not read. A value of the wrong type throws ClassCastException.
    if (pars.isEmpty())
      return;

    Object po;

    po = pars.remove(PROPERTY_REASON);
    if (po != null)
      m_reason = (LineItemCancelationReason)po;

    po = pars.remove(PROPERTY_UPDATEDEXTERNALDATA);
    if (po != null)
      m_updatedExternalData = (String)po;

  }

  //  Getter and setter methods

  public void setReason(LineItemCancelationReason reason)
  {
    m_reason = reason;
  }

  public LineItemCancelationReason getReason()
  {
    return m_reason;
  }

  public void setUpdatedExternalData(String updatedExternalData)
  {
    m_updatedExternalData = updatedExternalData;
  }

  public String getUpdatedExternalData()
  {
    return m_updatedExternalData;
  }

  //  Mutable clone support

  @Override
  protected Object _createClone(int cloneOp)  // Cloning engine
  {
    return new RefundLineItemWorkflowResult(this, cloneOp);
  }

  //  NFON Serialization

  @Override
  protected void serializeToNFON(NFONSerializerAPI s) throws IOException
  {
    // A null field is left out entirely rather than written as null, so a reader finds no key for
    // an absent value.
    if (m_reason != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_REASON, m_reason);

    if (m_updatedExternalData != null)  // "Do not serialize null values" rule
      s.serializeValue(PROPERTY_UPDATEDEXTERNALDATA, m_updatedExternalData);

    super.serializeToNFON(s);  // Serialize the base type data

  }

  @Override
  public void toNFON(NFONSerializerAPI s) throws IOException
  {
    s.serializeValue("@type", "n4.cuwo.RefundLineItemWorkflowResult");
    serializeToNFON(s);
  }

}
