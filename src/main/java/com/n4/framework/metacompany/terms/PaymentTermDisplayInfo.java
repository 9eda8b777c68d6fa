package com.n4.framework.metacompany.terms;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Status;
import com.n4.framework.rules.RuleStatusType;

import java.io.IOException;
import java.util.Map;

/**
 * Display info for a payment term that adds a rule status to the inherited fields.
 */
public class PaymentTermDisplayInfo extends DisplayInfo {
  private static final long serialVersionUID = 20170223154954270L;

  @NFON_READ
  private Status<RuleStatusType> m_status;

  /**
   * Default value constructor.
   */
  public PaymentTermDisplayInfo() {
    super();

  }

  /**
   * Creates a new object with values from the data map.
   *
   * @param data not <code>null</code>
   */
  @SuppressWarnings("unchecked")
  public PaymentTermDisplayInfo(Map<String, Object> data) {
    super(data);
    // An empty map leaves the status null.
    if (data.isEmpty()) {
      return;
    }
    // The key is removed from the caller's map. A missing or null status leaves the field null.
    Object valueOfStatus = data.remove("status");
    if (valueOfStatus != null) {
      // The generic type is not checked at run time. A Status of another type parameter passes
      // this cast and fails only where its value is used.
      m_status = (Status<RuleStatusType>) valueOfStatus;
    }
  }

  // ////////////////////////////////////////////////////////////////////////////////
  // Property accessors
  // ////////////////////////////////////////////////////////////////////////////////

  /***
   * Sets the status.
   *
   * @param status a new status object
   */
  public void setStatus(Status<RuleStatusType> status) {
    // no basic type nothing to check
    m_status = status;
  }

  /**
   * Gets the status.
   */
  public Status<RuleStatusType> getStatus() {
    return m_status;
  }

  // --------- NFON serialization ------------------------

  /**
   * NFON serialize all properties.
   *
   * @param serializer
   */
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // status
    if (m_status != null)
      serializer.serializeValue("status", m_status);
    // The status is written before the inherited properties and is left out entirely when null.
    super.serializeToNFON(serializer);
  }

  /**
   * Creates a valid NFON serialized format of this instance.
   *
   * @param serializer
   */
  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // "@type" is written first, then the properties.
    serializer.serializeValue("@type", "n4.metacompany.terms.PaymentTermDisplayInfo");
    serializeToNFON(serializer);
  }

}
