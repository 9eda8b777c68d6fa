/*
 * Carries a payment term's rule status on top of the base display object and moves it in and out
 * of NFON form. The map constructor consumes the "status" entry, and serializeToNFON writes it
 * back before the base fields, with toNFON adding the type tag first.
 */
package com.n4.framework.metacompany.terms;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;
import java.util.Map;

public class PaymentTermDisplayObject extends DisplayObject
{
  private static final long serialVersionUID = 201702231549542703L;

  /**
   * Status of the associated PaymentTerm.
   */
  @NFON_READ
  private Status<RuleStatusType> m_status;

  public PaymentTermDisplayObject()
  {
    super();
  }

  public PaymentTermDisplayObject(Map<String, Object> nfonData)
  {
    super(nfonData);
    // An empty map leaves the status null.
    if (nfonData.isEmpty())
    {
      return;
    }
    // Removing the entry changes the caller's map, and an absent key leaves m_status null.
    Object nfonStatus = nfonData.remove("status");
    if (nfonStatus != null)
    {
      m_status = (Status<RuleStatusType>) nfonStatus;
    }
  }

  /**
   * Sets status for this PaymentTerm.<br>
   * 
   * @param status
   */
  public void setStatus(Status<RuleStatusType> status)
  {
    m_status = status;
  }

  /**
   * Gets status for this PaymentTerm.<br>
   * 
   * @return Status<RuleStatusType>
   */
  public Status<RuleStatusType> getStatus()
  {
    return m_status;
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
  {
    // A null status is left out of the output.
    if (m_status != null)
    {
      nfon.serializeValue("status", m_status);
    }
    super.serializeToNFON(nfon);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException
  {
    nfon.serializeValue("@type", "n4.metacompany.terms.PaymentTermDisplayObject");
    serializeToNFON(nfon);
  }

}
