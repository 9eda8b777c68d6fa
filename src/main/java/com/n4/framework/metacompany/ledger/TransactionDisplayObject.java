package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;

import java.io.IOException;
import java.util.Map;

/**
 * Read-only transfer shape for listing a transaction. Every field is optional: a null field is
 * left out when serializing, and a missing key leaves the field null when reading.
 */
public class TransactionDisplayObject extends DisplayObject {
  private static final long serialVersionUID = 201811091201256213L;
  @NFON_READ
  private String m_description;

  @NFON_READ
  private Status<TransactionProcessingStatusType> m_status;

  @NFON_READ
  private DateTime m_bookedDate;

  @NFON_READ
  private Money m_amount;

  @NFON_READ
  private Money m_unreconciledAmount;

  @NFON_READ
  private DateTime m_transactionDate;

  @NFON_READ
  private String m_entityName;

  @NFON_READ
  private String m_representativeName;

  /**
   * Default constructor.
   */
  public TransactionDisplayObject() {
    super();
  }

  /**
   * NFON constructor. Consumes the known properties from the given map.
   *
   * @param displayInfo The data to read from
   */
  public TransactionDisplayObject(Map<String, Object> displayInfo) {
    // The emptiness test runs after the superclass constructor has had the map, so an empty map
    // leaves every field here null.
    super(displayInfo);
    if (displayInfo.isEmpty()) {
      return;
    }

    // Keys are removed rather than read, so anything still in the map afterwards is a key no
    // constructor here recognized. A value of the wrong type throws ClassCastException.
    Object description = displayInfo.remove("description");
    if (description != null) {
      m_description = (String) description;
    }
    Object status = displayInfo.remove("status");
    if (status != null) {
      // Raw cast: the status's type parameter is not checked here, so a Status of another enum
      // type is accepted without error.
      m_status = (Status) status;
    }
    Object bookedDate = displayInfo.remove("bookedDate");
    if (bookedDate != null) {
      m_bookedDate = (DateTime) bookedDate;
    }
    Object amount = displayInfo.remove("amount");
    if (amount != null) {
      m_amount = (Money) amount;
    }
    Object unreconciledAmount = displayInfo.remove("unreconciledAmount");
    if (unreconciledAmount != null) {
      m_unreconciledAmount = (Money) unreconciledAmount;
    }
    Object transactionDate = displayInfo.remove("transactionDate");
    if (transactionDate != null) {
      m_transactionDate = (DateTime) transactionDate;
    }
    Object entityName = displayInfo.remove("entityName");
    if (entityName != null) {
      m_entityName = (String) entityName;
    }
    Object representativeName = displayInfo.remove("representativeName");
    if (representativeName != null) {
      m_representativeName = (String) representativeName;
    }
  }

  /**
   * Sets the description of the transaction
   *
   * @param description The description of the transaction
   */
  public void setDescription(String description) {
    m_description = description;
  }

  /**
   * Gets the description of the transaction or null
   *
   * @return The description or null
   */
  public String getDescription() {
    return m_description;
  }

  /**
   * Sets the status of the transaction
   *
   * @param status The status to use
   */
  public void setStatus(Status<TransactionProcessingStatusType> status) {
    m_status = status;
  }

  /**
   * Gets the status of the transaction
   *
   * @return The transaction's status
   */
  public Status<TransactionProcessingStatusType> getStatus() {
    return m_status;
  }

  /**
   * Sets the booked date of the transaction.
   *
   * @param bookedDate The booked date
   */
  public void setBookedDate(DateTime bookedDate) {
    m_bookedDate = bookedDate;
  }

  /**
   * Gets the booked date of the transaction.
   *
   * @return the bookedDate
   */
  public DateTime getBookedDate() {
    return m_bookedDate;
  }

  /**
   * Sets the transaction's amount
   *
   * @param amount the amount to set
   */
  public void setAmount(Money amount) {
    m_amount = amount;
  }

  /**
   * Gets the transaction's amount
   *
   * @return The transaction's amount
   */
  public Money getAmount() {
    return m_amount;
  }

  /**
   * Sets the unreconciled amount of the transaction
   *
   * @param unreconciledAmount The unreconciled amount
   */
  public void setUnreconciledAmount(Money unreconciledAmount) {
    m_unreconciledAmount = unreconciledAmount;
  }

  /**
   * Gets the unreconciled amount of the transaction
   *
   * @return The unreconciledAmount
   */
  public Money getUnreconciledAmount() {
    return m_unreconciledAmount;
  }

  /**
   * Sets the transaction date of this transaction
   *
   * @param transactionDate The transaction date to set
   */
  public void setTransactionDate(DateTime transactionDate) {
    m_transactionDate = transactionDate;
  }

  /**
   * Gets the transaction date of this transaction
   *
   * @return The transaction date
   */
  public DateTime getTransactionDate() {
    return m_transactionDate;
  }

  /**
   * Sets the entity name of the transaction.
   *
   * @param entityName The entity name to use
   */
  public void setEntityName(String entityName) {
    m_entityName = entityName;
  }

  /**
   * Gets the entity name of the transaction, if any.
   *
   * @return The transaction's entity name or null
   */
  public String getEntityName() {
    return m_entityName;
  }

  /**
   * Sets the name of the representative of this transaction.
   *
   * @param representativeName The name of the representative
   */
  public void setRepresentativeName(String representativeName) {
    m_representativeName = representativeName;
  }

  /**
   * Gets the representative name of the transaction, if any.
   *
   * @return The transaction's representative name or null
   */
  public String getRepresentativeName() {
    return m_representativeName;
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // Each field is read once into a local and written only if non-null; the map constructor then
    // leaves the same fields null on reading.
    String description = m_description;
    if (description != null) {
      serializer.serializeValue("description", description);
    }
    Status<TransactionProcessingStatusType> status = m_status;
    if (status != null) {
      serializer.serializeValue("status", status);
    }
    DateTime bookedDate = m_bookedDate;
    if (bookedDate != null) {
      serializer.serializeValue("bookedDate", bookedDate);
    }
    Money amount = m_amount;
    if (amount != null) {
      serializer.serializeValue("amount", amount);
    }
    Money unreconciledAmount = m_unreconciledAmount;
    if (unreconciledAmount != null) {
      serializer.serializeValue("unreconciledAmount", unreconciledAmount);
    }
    DateTime transactionDate = m_transactionDate;
    if (transactionDate != null) {
      serializer.serializeValue("transactionDate", transactionDate);
    }
    String entityName = m_entityName;
    if (entityName != null) {
      serializer.serializeValue("entityName", entityName);
    }
    String representativeName = m_representativeName;
    if (representativeName != null) {
      serializer.serializeValue("representativeName", representativeName);
    }
    // This class's properties are written before the superclass's.
    super.serializeToNFON(serializer);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    // The type tag goes out before any property; toNFON adds only this tag, and the properties
    // come from serializeToNFON.
    serializer.serializeValue("@type", "n4.metacompany.ledger.TransactionDisplayObject");
    serializeToNFON(serializer);
  }

}
