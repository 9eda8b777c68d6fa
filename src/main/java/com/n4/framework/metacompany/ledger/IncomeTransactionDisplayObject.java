/*
 * Holds display values for one income transaction: its type, number, dates, amounts, tax data,
 * dunning level, names, references and processing status. An instance is either created empty and
 * filled through setters, or built from a value map whose known keys are taken out and cast into
 * fields. Writing goes the other way: toNFON emits a type marker and then serializeToNFON writes
 * every non-null field under the same key names, followed by whatever the superclass writes. The
 * key strings in the map constructor and in serializeToNFON match field by field, so a field added
 * to one must be added to the other.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.TaxID;

import java.io.IOException;
import java.util.Map;

/**
 * Basis display object for <code>IncomeTransactions</code>.
 **/
public class IncomeTransactionDisplayObject extends DisplayObject {
   /**
    * Identifies the serialized form for Java serialization; changing it makes previously
    * serialized instances unreadable by this class.
    */
   private static final long serialVersionUID = 20190206132525410L;

   /**
    * Every field is a reference type, and null means "not set": the map constructor leaves a field
    * null when its key is missing or maps to null, and serializeToNFON writes no key at all for a
    * null field.
    */
   @NFON_READ
   private IncomeTransactionType m_type;
   @NFON_READ
   private String m_number;
   @NFON_READ
   private DateTime m_transactionDate;
   @NFON_READ
   private Date m_dueDate;
   /**
    * Each Money value is stored exactly as supplied; no amount here is derived from another, so
    * this class does not check how the amount fields relate to each other.
    */
   @NFON_READ
   private Money m_amount;
   @NFON_READ
   private Money m_unreconciledAmount;
   @NFON_READ
   private TaxID m_taxID;
   @NFON_READ
   private Money m_taxAmount;
   @NFON_READ
   private DueStatus m_dueStatus;
   /**
    * profitTypes and references are kept as single strings and are never split or parsed here; the
    * order and invoice number lists are supplied as separate values, not derived from these
    * strings.
    */
   @NFON_READ
   private String m_profitTypes;
   @NFON_READ
   private String m_references;
   /**
    * A Boolean object rather than a primitive, so "not supplied" (null, skipped on output) can be
    * told apart from an explicit false.
    */
   @NFON_READ
   private Boolean m_reconciled;
   @NFON_READ
   private DunningLevel m_dunningLevel;
   @NFON_READ
   private String m_entityName;
   @NFON_READ
   private String m_representativeName;
   @NFON_READ
   private DataList<String> m_orderNumbersFromReferences;
   @NFON_READ
   private DataList<String> m_invoiceNumbersFromReferences;
   @NFON_READ
   private DataList<EarnedLineItemAmountPreview> m_lineItemReferencePreviews;
   @NFON_READ
   private Money m_totalRefundAmount;
   @NFON_READ
   private Money m_fullDueAmount;
   @NFON_READ
   private Money m_paidAmount;
   @NFON_READ
   private Date m_overdueDate;
   @NFON_READ
   private Date m_originalDueDate;
   @NFON_READ
   private Status<TransactionProcessingStatusType> m_status;

   /**
    * Leaves every field null.
    */
   public IncomeTransactionDisplayObject() {
   }

   public IncomeTransactionDisplayObject(Map<String, Object> valueMap) {
      // The superclass gets the map before this constructor reads any of the keys below.
      super(valueMap);
      // With an empty map there is nothing to read, so all fields stay null, the same result as
      // the no-argument constructor.
      if (valueMap.isEmpty()) {
         return;
      }

      // Keys are removed, not just read, so the caller's map is changed, and any key this class
      // does not handle stays in it. A value of the wrong runtime type throws ClassCastException
      // at the cast.
      Object tmp_type = valueMap.remove("type");
      if (tmp_type != null) {
         m_type = (IncomeTransactionType)tmp_type;
      }

      Object tmp_number = valueMap.remove("number");
      if (tmp_number != null) {
         m_number = (String)tmp_number;
      }

      Object tmp_transactionDate = valueMap.remove("transactionDate");
      if (tmp_transactionDate != null) {
         m_transactionDate = (DateTime)tmp_transactionDate;
      }

      Object tmp_dueDate = valueMap.remove("dueDate");
      if (tmp_dueDate != null) {
         m_dueDate = (Date)tmp_dueDate;
      }

      Object tmp_amount = valueMap.remove("amount");
      if (tmp_amount != null) {
         m_amount = (Money)tmp_amount;
      }

      Object tmp_unreconciledAmount = valueMap.remove("unreconciledAmount");
      if (tmp_unreconciledAmount != null) {
         m_unreconciledAmount = (Money)tmp_unreconciledAmount;
      }

      Object tmp_taxID = valueMap.remove("taxID");
      if (tmp_taxID != null) {
         m_taxID = (TaxID)tmp_taxID;
      }

      Object tmp_taxAmount = valueMap.remove("taxAmount");
      if (tmp_taxAmount != null) {
         m_taxAmount = (Money)tmp_taxAmount;
      }

      Object tmp_dueStatus = valueMap.remove("dueStatus");
      if (tmp_dueStatus != null) {
         m_dueStatus = (DueStatus)tmp_dueStatus;
      }

      Object tmp_profitTypes = valueMap.remove("profitTypes");
      if (tmp_profitTypes != null) {
         m_profitTypes = (String)tmp_profitTypes;
      }

      Object tmp_references = valueMap.remove("references");
      if (tmp_references != null) {
         m_references = (String)tmp_references;
      }

      Object tmp_reconciled = valueMap.remove("reconciled");
      if (tmp_reconciled != null) {
         m_reconciled = (Boolean)tmp_reconciled;
      }

      Object tmp_dunningLevel = valueMap.remove("dunningLevel");
      if (tmp_dunningLevel != null) {
         m_dunningLevel = (DunningLevel)tmp_dunningLevel;
      }

      Object tmp_entityName = valueMap.remove("entityName");
      if (tmp_entityName != null) {
         m_entityName = (String)tmp_entityName;
      }

      Object tmp_representativeName = valueMap.remove("representativeName");
      if (tmp_representativeName != null) {
         m_representativeName = (String)tmp_representativeName;
      }

      Object tmp_orderNumbersFromReferences = valueMap.remove("orderNumbersFromReferences");
      if (tmp_orderNumbersFromReferences != null) {
         // Because of erasure, this cast checks only that the value is a DataList. A list holding
         // non-String elements gets through here and fails later, when an element is used as a
         // String.
         m_orderNumbersFromReferences = (DataList<String>)tmp_orderNumbersFromReferences;
      }

      Object tmp_invoiceNumbersFromReferences = valueMap.remove("invoiceNumbersFromReferences");
      if (tmp_invoiceNumbersFromReferences != null) {
         m_invoiceNumbersFromReferences = (DataList<String>)tmp_invoiceNumbersFromReferences;
      }

      Object tmp_lineItemReferencePreviews = valueMap.remove("lineItemReferencePreviews");
      if (tmp_lineItemReferencePreviews != null) {
         // Unchecked for the same reason as the order numbers above: element types are not
         // verified until the previews are read.
         m_lineItemReferencePreviews = (DataList<EarnedLineItemAmountPreview>)tmp_lineItemReferencePreviews;
      }

      Object tmp_totalRefundAmount = valueMap.remove("totalRefundAmount");
      if (tmp_totalRefundAmount != null) {
         m_totalRefundAmount = (Money)tmp_totalRefundAmount;
      }

      Object tmp_fullDueAmount = valueMap.remove("fullDueAmount");
      if (tmp_fullDueAmount != null) {
         m_fullDueAmount = (Money)tmp_fullDueAmount;
      }

      Object tmp_paidAmount = valueMap.remove("paidAmount");
      if (tmp_paidAmount != null) {
         m_paidAmount = (Money)tmp_paidAmount;
      }

      Object tmp_overdueDate = valueMap.remove("overdueDate");
      if (tmp_overdueDate != null) {
         m_overdueDate = (Date)tmp_overdueDate;
      }

      Object tmp_originalDueDate = valueMap.remove("originalDueDate");
      if (tmp_originalDueDate != null) {
         m_originalDueDate = (Date)tmp_originalDueDate;
      }

      Object tmp_status = valueMap.remove("status");
      if (tmp_status != null) {
         // Only the raw Status type is checked at runtime; the TransactionProcessingStatusType
         // argument is not verified.
         m_status = (Status<TransactionProcessingStatusType>)tmp_status;
      }
   }

   /**
    * Setters assign directly, with no validation or change notification. Passing null clears the
    * value, and the field is then left out of serialized output.
    */
   public void setType(IncomeTransactionType type) {
      m_type = type;
   }

   public IncomeTransactionType getType() {
      return m_type;
   }

   public void setNumber(String number) {
      m_number = number;
   }

   public String getNumber() {
      return m_number;
   }

   public void setTransactionDate(DateTime transactionDate) {
      m_transactionDate = transactionDate;
   }

   public DateTime getTransactionDate() {
      return m_transactionDate;
   }

   public void setDueDate(Date dueDate) {
      m_dueDate = dueDate;
   }

   public Date getDueDate() {
      return m_dueDate;
   }

   public void setAmount(Money amount) {
      m_amount = amount;
   }

   public Money getAmount() {
      return m_amount;
   }

   public void setUnreconciledAmount(Money unreconciledAmount) {
      m_unreconciledAmount = unreconciledAmount;
   }

   public Money getUnreconciledAmount() {
      return m_unreconciledAmount;
   }

   public void setTaxID(TaxID taxID) {
      m_taxID = taxID;
   }

   public TaxID getTaxID() {
      return m_taxID;
   }

   public void setTaxAmount(Money taxAmount) {
      m_taxAmount = taxAmount;
   }

   public Money getTaxAmount() {
      return m_taxAmount;
   }

   public void setDueStatus(DueStatus dueStatus) {
      m_dueStatus = dueStatus;
   }

   public DueStatus getDueStatus() {
      return m_dueStatus;
   }

   public void setProfitTypes(String profitTypes) {
      m_profitTypes = profitTypes;
   }

   public String getProfitTypes() {
      return m_profitTypes;
   }

   public void setReferences(String references) {
      m_references = references;
   }

   public String getReferences() {
      return m_references;
   }

   public void setReconciled(Boolean reconciled) {
      m_reconciled = reconciled;
   }

   public Boolean getReconciled() {
      return m_reconciled;
   }

   public void setDunningLevel(DunningLevel dunningLevel) {
      m_dunningLevel = dunningLevel;
   }

   public DunningLevel getDunningLevel() {
      return m_dunningLevel;
   }

   public void setEntityName(String entityName) {
      m_entityName = entityName;
   }

   public String getEntityName() {
      return m_entityName;
   }

   public void setRepresentativeName(String representativeName) {
      m_representativeName = representativeName;
   }

   public String getRepresentativeName() {
      return m_representativeName;
   }

   /**
    * The list reference is stored as given, not copied, so later changes to the caller's list are
    * visible through this object and in its serialized form.
    */
   public void setOrderNumbersFromReferences(DataList<String> orderNumbersFromReferences) {
      m_orderNumbersFromReferences = orderNumbersFromReferences;
   }

   public DataList<String> getOrderNumbersFromReferences() {
      return m_orderNumbersFromReferences;
   }

   public void setInvoiceNumbersFromReferences(DataList<String> invoiceNumbersFromReferences) {
      m_invoiceNumbersFromReferences = invoiceNumbersFromReferences;
   }

   public DataList<String> getInvoiceNumbersFromReferences() {
      return m_invoiceNumbersFromReferences;
   }

   public void setLineItemReferencePreviews(DataList<EarnedLineItemAmountPreview> lineItemReferencePreviews) {
      m_lineItemReferencePreviews = lineItemReferencePreviews;
   }

   public DataList<EarnedLineItemAmountPreview> getLineItemReferencePreviews() {
      return m_lineItemReferencePreviews;
   }

   public void setTotalRefundAmount(Money totalRefundAmount) {
      m_totalRefundAmount = totalRefundAmount;
   }

   public Money getTotalRefundAmount() {
      return m_totalRefundAmount;
   }

   public void setFullDueAmount(Money fullDueAmount) {
      m_fullDueAmount = fullDueAmount;
   }

   public Money getFullDueAmount() {
      return m_fullDueAmount;
   }

   public void setPaidAmount(Money paidAmount) {
      m_paidAmount = paidAmount;
   }

   public Money getPaidAmount() {
      return m_paidAmount;
   }

   public void setOverdueDate(Date overdueDate) {
      m_overdueDate = overdueDate;
   }

   public Date getOverdueDate() {
      return m_overdueDate;
   }

   public void setOriginalDueDate(Date originalDueDate) {
      m_originalDueDate = originalDueDate;
   }

   public Date getOriginalDueDate() {
      return m_originalDueDate;
   }

   public void setStatus(Status<TransactionProcessingStatusType> status) {
      m_status = status;
   }

   public Status<TransactionProcessingStatusType> getStatus() {
      return m_status;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
      // The null guard means an unset field produces no entry, rather than an entry with a null
      // value. Keys are written in field-declaration order.
      if (m_type != null) {
         serializer.serializeValue("type", m_type);
      }

      if (m_number != null) {
         serializer.serializeValue("number", m_number);
      }

      if (m_transactionDate != null) {
         serializer.serializeValue("transactionDate", m_transactionDate);
      }

      if (m_dueDate != null) {
         serializer.serializeValue("dueDate", m_dueDate);
      }

      if (m_amount != null) {
         serializer.serializeValue("amount", m_amount);
      }

      if (m_unreconciledAmount != null) {
         serializer.serializeValue("unreconciledAmount", m_unreconciledAmount);
      }

      if (m_taxID != null) {
         serializer.serializeValue("taxID", m_taxID);
      }

      if (m_taxAmount != null) {
         serializer.serializeValue("taxAmount", m_taxAmount);
      }

      if (m_dueStatus != null) {
         serializer.serializeValue("dueStatus", m_dueStatus);
      }

      if (m_profitTypes != null) {
         serializer.serializeValue("profitTypes", m_profitTypes);
      }

      if (m_references != null) {
         serializer.serializeValue("references", m_references);
      }

      // For reconciled, only null is skipped; an explicit false is written.
      if (m_reconciled != null) {
         serializer.serializeValue("reconciled", m_reconciled);
      }

      if (m_dunningLevel != null) {
         serializer.serializeValue("dunningLevel", m_dunningLevel);
      }

      if (m_entityName != null) {
         serializer.serializeValue("entityName", m_entityName);
      }

      if (m_representativeName != null) {
         serializer.serializeValue("representativeName", m_representativeName);
      }

      // Lists are passed to the serializer whole; how their elements are encoded depends on the
      // serializer.
      if (m_orderNumbersFromReferences != null) {
         serializer.serializeValue("orderNumbersFromReferences", m_orderNumbersFromReferences);
      }

      if (m_invoiceNumbersFromReferences != null) {
         serializer.serializeValue("invoiceNumbersFromReferences", m_invoiceNumbersFromReferences);
      }

      if (m_lineItemReferencePreviews != null) {
         serializer.serializeValue("lineItemReferencePreviews", m_lineItemReferencePreviews);
      }

      if (m_totalRefundAmount != null) {
         serializer.serializeValue("totalRefundAmount", m_totalRefundAmount);
      }

      if (m_fullDueAmount != null) {
         serializer.serializeValue("fullDueAmount", m_fullDueAmount);
      }

      if (m_paidAmount != null) {
         serializer.serializeValue("paidAmount", m_paidAmount);
      }

      if (m_overdueDate != null) {
         serializer.serializeValue("overdueDate", m_overdueDate);
      }

      if (m_originalDueDate != null) {
         serializer.serializeValue("originalDueDate", m_originalDueDate);
      }

      if (m_status != null) {
         serializer.serializeValue("status", m_status);
      }

      // The superclass writes its properties only after all of this class's fields, so the
      // inherited entries come last in the output.
      super.serializeToNFON(serializer);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
      // The type marker is written before any field, then the fields follow through
      // serializeToNFON. Code that calls serializeToNFON directly gets the fields without this
      // marker.
      serializer.serializeValue("@type", "n4.metacompany.ledger.IncomeTransactionDisplayObject");
      serializeToNFON(serializer);
   }
}
