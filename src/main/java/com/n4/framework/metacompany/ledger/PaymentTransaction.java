/*
 * Represents one payment in the ledger: it holds the money account, payee, amounts, status,
 * request data and two owned item lists, and it builds command objects that ask a named
 * server-side command to change it. One of four constructors sets the state: plain,
 * account-and-type, clone, or data map. Getters read it, and after construction this class changes
 * a field only through setters that call checkImmutable and then checkAndSetChangedValue. The same
 * fields drive strictEquals, NFON serialization under the "@type" tag, and observingChanged, which
 * passes the owner status down to the owned values. Display objects, references and the
 * "ledger_payment" URI are all produced by framework helpers keyed by this class's name.
 */
package com.n4.framework.metacompany.ledger;

import java.util.HashMap;
import java.util.Map;

/**
 * The SupportsNFON side is served by toNFON and serializeToNFON below, which write this class's
 * fields before handing the same serializer to the superclass.
 */
public class PaymentTransaction extends com.n4.framework.metacompany.ledger.Transaction implements com.n4.framework.metacompany.documents.HasBusinessDocuments, com.n4.framework.model.SupportsNFON
{
  /**
   * Fixed Java serialization version: instances serialized under a different value fail to
   * deserialize, so change it only when the serialized form is meant to break.
   */
  private static final long serialVersionUID = 20200220162523391L;
  
  // property names
  protected static final String PROPERTY_ADDITIONALITEMS = "additionalItems";
  /**
   * This key and its neighbours name each property wherever it is handled: checkProperty,
   * checkAndSetChangedValue, checkForObserving, the data-map constructor and NFON output. Renaming
   * one changes the map key and wire name of that property in all of those places.
   */
  protected static final String PROPERTY_DISPLAYAMOUNT = "displayAmount";
  protected static final String PROPERTY_EXTERNALID = "externalID";
  protected static final String PROPERTY_MONEYACCOUNT = "moneyAccount";
  protected static final String PROPERTY_PAYEE = "payee";
  protected static final String PROPERTY_PAYMENTINFO = "paymentInfo";
  protected static final String PROPERTY_PAYMENTREQUESTDATA = "paymentRequestData";
  protected static final String PROPERTY_PAYMENTSTATUS = "paymentStatus";
  protected static final String PROPERTY_REFERENCEDTRANSACTIONS = "referencedTransactions";
  protected static final String PROPERTY_REFUNDEDAMOUNT = "refundedAmount";
  protected static final String PROPERTY_STAFFMEMBER = "staffMember";
  protected static final String PROPERTY_TIP = "tip";
  /**
   * The account-and-type constructor uses this key when it stores a non-null type, and the
   * data-map constructor reads the value under the same key.
   */
  protected static final String PROPERTY_TYPE = "type";
  
  /**
   * Command identifiers in the form command class, '#', method name. Both
   * getRecordPaymentRefundCommand overloads pass this array as the last constructor argument of
   * PrimarySecondaryBatchQueueCommand. The receipt entry uses the same class and method name that
   * getIssuePaymentReceiptCommand builds.
   */
  protected final static String[] s_allowedSecondaryCommands_recordPaymentRefund = new String[]
  {
    "n4.metacompany.ledger.commands.IncomeRecordPaymentCommand#recordPayment", 
    "n4.metacompany.ledger.commands.SetDueDateCommand#setDueDate", 
    "n4.metacompany.ledger.commands.SetPaymentOptionsCommand#setPaymentOptions", 
    "n4.metacompany.ledger.commands.IssuePaymentReceiptCommand#issuePaymentReceipt"
  };
  /**
   * Passed as the last constructor argument by both getIssuePaymentRefundCommand overloads. It
   * holds two of the four identifiers above and leaves out the record-payment and receipt entries.
   */
  protected final static String[] s_allowedSecondaryCommands_issuePaymentRefund = new String[]
  {
    "n4.metacompany.ledger.commands.SetDueDateCommand#setDueDate", 
    "n4.metacompany.ledger.commands.SetPaymentOptionsCommand#setPaymentOptions"
  };
  
  /**
   * Final, so each constructor assigns it exactly once. The plain, account-and-type and empty-map
   * paths give it an empty ContentDataList built with this as its argument; the clone and data-map
   * paths store whatever checkProperty returns. The wildcard element type lets subtypes of
   * TransactionItem share the list, but callers cannot add through it without a cast.
   */
  @com.n4.framework.NFON_READ
  private final com.n4.framework.model.content.ContentDataList<? extends com.n4.framework.metacompany.ledger.TransactionItem> m_additionalItems;
  
  /**
   * Also final and assigned once per constructor in the same way as the additional items. Its
   * element type is exactly PaymentItem, which is the type the add, update and update-all item
   * commands also take.
   */
  @com.n4.framework.NFON_READ
  private final com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.ledger.PaymentItem> m_referencedTransactions;
  /**
   * This class has no setter for this field. It is set only by the clone and data-map
   * constructors, and it is copied by reference on clone.
   */
  @com.n4.framework.NFON_READ
  private com.n4.framework.model.common.Money m_displayAmount;
  /**
   * A plain string: setExternalID changes it directly, and getSetExternalIDCommand sends the same
   * value as a command parameter.
   */
  @com.n4.framework.NFON_READ
  private String m_externalID;
  /**
   * Held as a PDORef rather than the account object itself. The clone constructor therefore shares
   * the reference rather than copying the account.
   */
  @com.n4.framework.NFON_READ
  private com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.ledger.MoneyAccount> m_moneyAccount;
  /**
   * A reference to an Account subtype. setPayee changes it locally, and getSetPayeeInfoCommand
   * sends a value of the same type.
   */
  @com.n4.framework.NFON_READ
  private com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.ledger.Account> m_payee;
  /**
   * One of the three value fields that the clone constructor deep-copies through cloneCopy and
   * that observingChanged passes to checkForObserving.
   */
  @com.n4.framework.NFON_READ
  private com.n4.framework.metacompany.ledger.PaymentInfo m_paymentInfo;
  /**
   * This field has a setter, is deep-copied on clone and is observed. The three payment-request
   * commands further below operate on the same transaction without touching this field locally.
   */
  @com.n4.framework.NFON_READ
  private com.n4.framework.metacompany.ledger.PaymentRequestData m_paymentRequestData;
  /**
   * This class has no setter for it. It is filled by the clone or data-map constructor,
   * deep-copied on clone and included in observingChanged.
   */
  @com.n4.framework.NFON_READ
  private com.n4.framework.metacompany.ledger.PaymentStatus m_paymentStatus;
  /**
   * This class has no setter for it; only the clone and data-map constructors assign it, and the
   * clone shares the same Money object.
   */
  @com.n4.framework.NFON_READ
  private com.n4.framework.model.common.Money m_refundedAmount;
  /**
   * A reference to an IndividualContact. The clone constructor shares it, and setStaffMember
   * replaces it.
   */
  @com.n4.framework.NFON_READ
  private com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact> m_staffMember;
  /**
   * This class has no setter for it, and it stays null unless the clone or data-map constructor
   * supplies it. The refund command builders take a tip as a parameter rather than reading this
   * field.
   */
  @com.n4.framework.NFON_READ
  private com.n4.framework.model.common.Money m_tip;
  /**
   * Set by the account-and-type constructor, setType, the clone constructor or the data map. It is
   * compared and serialized like the other fields.
   */
  @com.n4.framework.NFON_READ
  private com.n4.framework.metacompany.ledger.PaymentTransactionType m_type;
  
  /**
   * Builds a transaction with every scalar field null and both lists empty. _setupPropertyDefaults
   * runs before the lists exist, and its body is empty.
   */
  public PaymentTransaction()
  {
    super();
    _setupPropertyDefaults();
    // Passing this when the list is built ties the list to this transaction; the clone and
    // data-map constructors instead take the list returned by checkProperty.
    m_additionalItems = new com.n4.framework.model.content.ContentDataList<>(this);
    m_referencedTransactions = new com.n4.framework.model.content.ContentDataList<>(this);
  }
  
  /**
   * Either argument may be null. A null argument leaves its field null and is never passed to
   * checkProperty, so new PaymentTransaction(null, null) ends in the same state as the plain
   * constructor.
   */
  public PaymentTransaction(com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.ledger.MoneyAccount> moneyAccountRef,
    com.n4.framework.metacompany.ledger.PaymentTransactionType type)
  {
    super();
    _setupPropertyDefaults();
    
    m_additionalItems = new com.n4.framework.model.content.ContentDataList<>(this);
    
    m_referencedTransactions = new com.n4.framework.model.content.ContentDataList<>(this);
    
    // checkProperty receives the property name, the current field value (still null at this point)
    // and the new reference, and the field takes whatever checkProperty returns.
    if (moneyAccountRef != null) m_moneyAccount = checkProperty(PROPERTY_MONEYACCOUNT, m_moneyAccount, moneyAccountRef);
    
    if (type != null) m_type = checkProperty(PROPERTY_TYPE, m_type, type);
  }
  
  /**
   * Copy constructor used by _createClone. The two lists and the paymentInfo, paymentRequestData
   * and paymentStatus values go through N4Object.cloneCopy with the caller's cloneFlags and then
   * through checkProperty. Money values, the external ID, the references and the type are assigned
   * directly, so the copy shares those objects with the source.
   */
  @SuppressWarnings("unchecked")
  protected PaymentTransaction(PaymentTransaction instance, int cloneFlags)
  {
    super(instance, cloneFlags);
    // The null old value is passed because the new object holds nothing yet. The cast null only
    // picks the checkProperty overload for this field type.
    m_additionalItems = checkProperty(PROPERTY_ADDITIONALITEMS,
      (com.n4.framework.model.content.ContentDataList<? extends com.n4.framework.metacompany.ledger.TransactionItem>)null,
      com.n4.framework.model.N4Object.cloneCopy(instance.m_additionalItems,
      cloneFlags));
    // From here through the type, assignments share objects with the source instead of copying
    // them. Only the fields routed through cloneCopy above get their own copies.
    m_displayAmount = instance.m_displayAmount;
    m_externalID = instance.m_externalID;
    m_moneyAccount = instance.m_moneyAccount;
    m_payee = instance.m_payee;
    m_paymentInfo = checkProperty(PROPERTY_PAYMENTINFO,
      (com.n4.framework.metacompany.ledger.PaymentInfo)null,
      com.n4.framework.model.N4Object.cloneCopy(instance.m_paymentInfo,
      cloneFlags));
    m_paymentRequestData = checkProperty(PROPERTY_PAYMENTREQUESTDATA,
      (com.n4.framework.metacompany.ledger.PaymentRequestData)null,
      com.n4.framework.model.N4Object.cloneCopy(instance.m_paymentRequestData,
      cloneFlags));
    m_paymentStatus = checkProperty(PROPERTY_PAYMENTSTATUS,
      (com.n4.framework.metacompany.ledger.PaymentStatus)null,
      com.n4.framework.model.N4Object.cloneCopy(instance.m_paymentStatus,
      cloneFlags));
    m_referencedTransactions = checkProperty(PROPERTY_REFERENCEDTRANSACTIONS,
      (com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.ledger.PaymentItem>)null,
      com.n4.framework.model.N4Object.cloneCopy(instance.m_referencedTransactions,
      cloneFlags));
    m_refundedAmount = instance.m_refundedAmount;
    m_staffMember = instance.m_staffMember;
    m_tip = instance.m_tip;
    m_type = instance.m_type;
  }
  
  /**
   * Returning the copy constructor's result makes a clone carry this class's fields as well as the
   * superclass's, with the same cloneFlags applied to the deep-copied values.
   */
  @Override
  protected com.n4.framework.model.N4Object _createClone(int cloneFlags)
  {
    return new PaymentTransaction(this, cloneFlags);
  }
  
  /**
   * <p>constructor filling the properties from a data map</p>
   *
   * @param dataMap data map
   */
  public PaymentTransaction(Map<String, Object> dataMap)
  {
    // The superclass reads the same map first. Each key of this class is then taken out with
    // remove, so after construction the map no longer holds any of them.
    super(dataMap);
    // Checked after super(dataMap) has used the map. An empty map leads to the same state as the
    // plain constructor: defaults applied, both lists empty and all scalar fields null.
    if (dataMap.isEmpty())
    {
      _setupPropertyDefaults();
      m_additionalItems = new com.n4.framework.model.content.ContentDataList<>(this);
      m_referencedTransactions = new com.n4.framework.model.content.ContentDataList<>(this);
      return;
    }
    // Every value below is cast unchecked to the field type (the two lists after checkProperty has
    // wrapped the parsed list), so an entry of the wrong class fails here with ClassCastException. For the generic lists and references only the raw class is
    // checked; a wrong element type surfaces later, when an element is used.
    Object object = null;
    // remove returns null both for a missing key and for a key mapped to null, so the two cases
    // are treated alike.
    object = dataMap.remove(PROPERTY_ADDITIONALITEMS);
    if (object != null)
    {
      // The parsed value is cast to DataList, passed through checkProperty and the result cast to
      // ContentDataList. A value of another class fails at one of these casts; the else branch
      // gives an empty list when the key is absent.
      m_additionalItems = (com.n4.framework.model.content.ContentDataList<? extends com.n4.framework.metacompany.ledger.TransactionItem>)checkProperty(PROPERTY_ADDITIONALITEMS,
        (com.n4.framework.lang.DataList<? extends com.n4.framework.metacompany.ledger.TransactionItem>)null,
        (com.n4.framework.lang.DataList<? extends com.n4.framework.metacompany.ledger.TransactionItem>)object);
    }
    else
    {
      m_additionalItems = new com.n4.framework.model.content.ContentDataList<>(this);
    }
    // Unlike the two lists, scalar fields get no fallback. For example, a map holding only
    // "externalID" set to "X-1" leaves displayAmount, tip, type and the other scalars null, sets
    // m_externalID to "X-1" and gives both lists empty instances.
    object = dataMap.remove(PROPERTY_DISPLAYAMOUNT);
    if (object != null)
    {
      m_displayAmount = checkProperty(PROPERTY_DISPLAYAMOUNT, (com.n4.framework.model.common.Money)null,
        (com.n4.framework.model.common.Money)object);
    }
    object = dataMap.remove(PROPERTY_EXTERNALID);
    if (object != null)
    {
      m_externalID = checkProperty(PROPERTY_EXTERNALID, (String)null, (String)object);
    }
    // The references are cast only to the raw PDORef class here, so a reference to the wrong
    // target type is not detected at this point.
    object = dataMap.remove(PROPERTY_MONEYACCOUNT);
    if (object != null)
    {
      m_moneyAccount = checkProperty(PROPERTY_MONEYACCOUNT,
        (com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.ledger.MoneyAccount>)null,
        (com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.ledger.MoneyAccount>)object);
    }
    object = dataMap.remove(PROPERTY_PAYEE);
    if (object != null)
    {
      m_payee = checkProperty(PROPERTY_PAYEE,
        (com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.ledger.Account>)null,
        (com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.ledger.Account>)object);
    }
    object = dataMap.remove(PROPERTY_PAYMENTINFO);
    if (object != null)
    {
      m_paymentInfo = checkProperty(PROPERTY_PAYMENTINFO,
        (com.n4.framework.metacompany.ledger.PaymentInfo)null, (com.n4.framework.metacompany.ledger.PaymentInfo)object);
    }
    object = dataMap.remove(PROPERTY_PAYMENTREQUESTDATA);
    if (object != null)
    {
      m_paymentRequestData = checkProperty(PROPERTY_PAYMENTREQUESTDATA,
        (com.n4.framework.metacompany.ledger.PaymentRequestData)null,
        (com.n4.framework.metacompany.ledger.PaymentRequestData)object);
    }
    object = dataMap.remove(PROPERTY_PAYMENTSTATUS);
    if (object != null)
    {
      m_paymentStatus = checkProperty(PROPERTY_PAYMENTSTATUS,
        (com.n4.framework.metacompany.ledger.PaymentStatus)null, (com.n4.framework.metacompany.ledger.PaymentStatus)object);
    }
    // Handled like the additional items: cast through checkProperty when present, otherwise a
    // fresh empty list.
    object = dataMap.remove(PROPERTY_REFERENCEDTRANSACTIONS);
    if (object != null)
    {
      m_referencedTransactions = (com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.ledger.PaymentItem>)checkProperty(PROPERTY_REFERENCEDTRANSACTIONS,
        (com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.PaymentItem>)null,
        (com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.PaymentItem>)object);
    }
    else
    {
      m_referencedTransactions = new com.n4.framework.model.content.ContentDataList<>(this);
    }
    object = dataMap.remove(PROPERTY_REFUNDEDAMOUNT);
    if (object != null)
    {
      m_refundedAmount = checkProperty(PROPERTY_REFUNDEDAMOUNT, (com.n4.framework.model.common.Money)null,
        (com.n4.framework.model.common.Money)object);
    }
    object = dataMap.remove(PROPERTY_STAFFMEMBER);
    if (object != null)
    {
      m_staffMember = checkProperty(PROPERTY_STAFFMEMBER,
        (com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact>)null,
        (com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact>)object);
    }
    object = dataMap.remove(PROPERTY_TIP);
    if (object != null)
    {
      m_tip = checkProperty(PROPERTY_TIP, (com.n4.framework.model.common.Money)null,
        (com.n4.framework.model.common.Money)object);
    }
    // Last key read. Any keys that neither this class nor its superclass removes stay in the
    // caller's map.
    object = dataMap.remove(PROPERTY_TYPE);
    if (object != null)
    {
      m_type = checkProperty(PROPERTY_TYPE, (com.n4.framework.metacompany.ledger.PaymentTransactionType)null,
        (com.n4.framework.metacompany.ledger.PaymentTransactionType)object);
    }
  }
  
  /**
   * The identity check short-cuts self-comparison. Any PaymentTransaction, including a subclass
   * instance, is then compared only on the fields known here and in the superclass.
   */
  @Override
  public boolean strictEquals(Object object)
  {
    if (this == object) return true;
    if ((object != null) && (object instanceof PaymentTransaction))
    return attributesEquals((PaymentTransaction)object, true);
    return false;
  }
  
  /**
   * Walks the fields one at a time and returns false at the first mismatch, so later fields are
   * not compared. The strict flag goes unchanged to CompareHelper and to the superclass;
   * strictEquals always passes true.
   */
  protected boolean attributesEquals(PaymentTransaction copy, boolean strict)
  {
    
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_additionalItems, copy.m_additionalItems, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_displayAmount, copy.m_displayAmount, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_externalID, copy.m_externalID, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_moneyAccount, copy.m_moneyAccount, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_payee, copy.m_payee, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_paymentInfo, copy.m_paymentInfo, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_paymentRequestData, copy.m_paymentRequestData, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_paymentStatus, copy.m_paymentStatus, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_referencedTransactions, copy.m_referencedTransactions, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_refundedAmount, copy.m_refundedAmount, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_staffMember, copy.m_staffMember, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_tip, copy.m_tip, strict))
    {
      return false;
    }
    if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_type, copy.m_type, strict))
    {
      return false;
    }
    // The superclass fields are compared only when every field of this class has matched.
    return super.attributesEquals(copy, strict);
  }
  
  /**
   * <p>getter method for property additionalItems</p>
   *
   * @return the value for property additionalItems
   */
  public com.n4.framework.lang.DataList<? extends com.n4.framework.metacompany.ledger.TransactionItem> getAdditionalItems()
  {
    // Returns the field itself rather than a copy, so a caller sees later changes to the list.
    return m_additionalItems;
  }
  
  /**
   * <p>getter method for property displayAmount</p>
   *
   * @return the value for property displayAmount
   */
  public com.n4.framework.model.common.Money getDisplayAmount()
  {
    // This value has no setter here, so what this returns changes only through construction or
    // cloning.
    return m_displayAmount;
  }
  
  /**
   * <p>setter method for property externalID</p>
   *
   * @param externalID new value for property externalID
   */
  public void setExternalID(String externalID)
  {
    // checkImmutable runs before anything is passed on, so any check it makes happens before the
    // value is considered. The write itself is done by the lambda inside checkAndSetChangedValue,
    // which receives the property name together with the old and new values.
    checkImmutable();
    // The lambda parameter shadows the field name, which is why the assignment needs the this.
    // prefix. Without it the lambda would assign only its own parameter.
    checkAndSetChangedValue(PROPERTY_EXTERNALID, m_externalID, externalID, (m_externalID) -> this.m_externalID = m_externalID);
  }
  
  /**
   * <p>getter method for property externalID</p>
   *
   * @return the value for property externalID
   */
  public String getExternalID()
  {
    return m_externalID;
  }
  
  /**
   * <p>setter method for property moneyAccount</p>
   *
   * @param moneyAccount new value for property moneyAccount
   */
  public void setMoneyAccount(com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.ledger.MoneyAccount> moneyAccount)
  {
    // Same order as the other setters: the immutability check first, then a change-aware write
    // through a lambda. Nothing here registers the reference with checkForObserving, unlike
    // paymentInfo.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_MONEYACCOUNT, m_moneyAccount, moneyAccount, (m_moneyAccount) -> this.m_moneyAccount = m_moneyAccount);
  }
  
  /**
   * <p>getter method for property moneyAccount</p>
   *
   * @return the value for property moneyAccount
   */
  public com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.ledger.MoneyAccount> getMoneyAccount()
  {
    return m_moneyAccount;
  }
  
  /**
   * <p>setter method for property payee</p>
   *
   * @param payee new value for property payee
   */
  public void setPayee(com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.ledger.Account> payee)
  {
    // Replaces only the local reference; getSetPayeeInfoCommand is the command-based path for the
    // same value.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PAYEE, m_payee, payee, (m_payee) -> this.m_payee = m_payee);
  }
  
  /**
   * <p>getter method for property payee</p>
   *
   * @return the value for property payee
   */
  public com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.ledger.Account> getPayee()
  {
    return m_payee;
  }
  
  /**
   * <p>setter method for property paymentInfo</p>
   *
   * @param paymentInfo new value for property paymentInfo
   */
  public void setPaymentInfo(com.n4.framework.metacompany.ledger.PaymentInfo paymentInfo)
  {
    // The new value replaces the old through checkAndSetChangedValue. paymentInfo is one of the
    // properties observingChanged passes to checkForObserving.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PAYMENTINFO, m_paymentInfo, paymentInfo, (m_paymentInfo) -> this.m_paymentInfo = m_paymentInfo);
  }
  
  /**
   * <p>getter method for property paymentInfo</p>
   *
   * @return the value for property paymentInfo
   */
  public com.n4.framework.metacompany.ledger.PaymentInfo getPaymentInfo()
  {
    return m_paymentInfo;
  }
  
  /**
   * <p>setter method for property paymentRequestData</p>
   *
   * @param paymentRequestData new value for property paymentRequestData
   */
  public void setPaymentRequestData(com.n4.framework.metacompany.ledger.PaymentRequestData paymentRequestData)
  {
    // Same write path as the other setters for an observed value field.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_PAYMENTREQUESTDATA, m_paymentRequestData, paymentRequestData, (m_paymentRequestData) -> this.m_paymentRequestData = m_paymentRequestData);
  }
  
  /**
   * <p>getter method for property paymentRequestData</p>
   *
   * @return the value for property paymentRequestData
   */
  public com.n4.framework.metacompany.ledger.PaymentRequestData getPaymentRequestData()
  {
    return m_paymentRequestData;
  }
  
  /**
   * <p>getter method for property paymentStatus</p>
   *
   * @return the value for property paymentStatus
   */
  public com.n4.framework.metacompany.ledger.PaymentStatus getPaymentStatus()
  {
    // This class has no setter for the status, so it reflects only what construction or cloning
    // put there.
    return m_paymentStatus;
  }
  
  /**
   * <p>getter method for property referencedTransactions</p>
   *
   * @return the value for property referencedTransactions
   */
  public com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.PaymentItem> getReferencedTransactions()
  {
    // Returns the live list field itself, not a copy.
    return m_referencedTransactions;
  }
  
  /**
   * <p>getter method for property refundedAmount</p>
   *
   * @return the value for property refundedAmount
   */
  public com.n4.framework.model.common.Money getRefundedAmount()
  {
    return m_refundedAmount;
  }
  
  /**
   * <p>setter method for property staffMember</p>
   *
   * @param staffMember new value for property staffMember
   */
  public void setStaffMember(com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact> staffMember)
  {
    // A null argument is passed to checkAndSetChangedValue like any other value; nothing here
    // rejects it.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_STAFFMEMBER, m_staffMember, staffMember, (m_staffMember) -> this.m_staffMember = m_staffMember);
  }
  
  /**
   * <p>getter method for property staffMember</p>
   *
   * @return the value for property staffMember
   */
  public com.n4.framework.model.PDORef<com.n4.framework.metacompany.contacts.IndividualContact> getStaffMember()
  {
    return m_staffMember;
  }
  
  /**
   * <p>getter method for property tip</p>
   *
   * @return the value for property tip
   */
  public com.n4.framework.model.common.Money getTip()
  {
    return m_tip;
  }
  
  /**
   * <p>setter method for property type</p>
   *
   * @param type new value for property type
   */
  public void setType(com.n4.framework.metacompany.ledger.PaymentTransactionType type)
  {
    // The same property key as the account-and-type constructor, which sets the type through
    // checkProperty instead.
    checkImmutable();
    checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, (m_type) -> this.m_type = m_type);
  }
  
  /**
   * <p>getter method for property type</p>
   *
   * @return the value for property type
   */
  public com.n4.framework.metacompany.ledger.PaymentTransactionType getType()
  {
    return m_type;
  }
  
  /**
   * <p>Notifies the object about its owner status change</p>
   *
   * @param nowOwned flag if the object is now owned by another object
   */
  @Override
  protected void observingChanged(boolean nowOwned)
  {
    // Only the two lists and the paymentInfo, paymentRequestData and paymentStatus values are
    // passed on with their property names. Money amounts, the external ID, the references and the
    // type are not. The superclass is notified last, after this class's values.
    checkForObserving(nowOwned, PROPERTY_ADDITIONALITEMS, m_additionalItems);
    checkForObserving(nowOwned, PROPERTY_PAYMENTINFO, m_paymentInfo);
    checkForObserving(nowOwned, PROPERTY_PAYMENTREQUESTDATA, m_paymentRequestData);
    checkForObserving(nowOwned, PROPERTY_PAYMENTSTATUS, m_paymentStatus);
    checkForObserving(nowOwned, PROPERTY_REFERENCEDTRANSACTIONS, m_referencedTransactions);
    super.observingChanged(nowOwned);
  }
  
  @Override
  protected com.n4.framework.model.DisplayInfo _createDisplayInfo()
  {
    // The transformation is chosen by the class name followed by "##DisplayInfo". The result is
    // cast, so a transformation that returns another type throws ClassCastException here.
    return (com.n4.framework.model.DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.PaymentTransaction##DisplayInfo", this, true, null);
  }
  
  /**
   * <p> Used by the displaying system to transform the content into a displaying object.
   *
   * @return the corresponding displaying object
   */
  @Override
  public com.n4.framework.model.DisplayObject _createDisplayObject()
  {
    // Same mechanism as _createDisplayInfo, but the transformation name ends in "##DisplayObject".
    return (com.n4.framework.model.DisplayObject)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.PaymentTransaction##DisplayObject", this, true, null);
  }
  
  /**
   * Builds a command but does not run it. The map key "paymentInfo" carries the value under the
   * parameter name, and the apply-command array carries the same value again. The command is
   * addressed by class name and method name, with PersistenceOperation.OTHER.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSetPaymentInfoCommand(com.n4.framework.metacompany.ledger.PaymentInfo paymentInfo)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("paymentInfo", paymentInfo);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.SetPaymentInfoCommand",  com.n4.framework.model.persistence.PersistenceOperation.OTHER, "setPaymentInfo", true, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, paymentInfo)});
    return commandObject;
  }
  
  /**
   * Unlike the neighbouring builders, this one attaches no apply-command parameters; the external
   * ID travels only in the parameter map.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSetExternalIDCommand(String externalID)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("externalID", externalID);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.SetExternalIDCommand",  com.n4.framework.model.persistence.PersistenceOperation.OTHER, "setExternalID", true, parameterMap);
    return commandObject;
  }
  
  /**
   * The map key is "method", and the same PaymentMethod object is also attached as the single
   * apply-command parameter.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSetPaymentMethodCommand(com.n4.framework.model.common.PaymentMethod method)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("method", method);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.SetPaymentMethodCommand",  com.n4.framework.model.persistence.PersistenceOperation.OTHER, "setPaymentMethod", true, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, method)});
    return commandObject;
  }
  
  /**
   * The method name here is "setPayeeInfo", the same one the "payee" mapping entry in
   * getClassCommandMappings names.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSetPayeeInfoCommand(com.n4.framework.model.PDORef<? extends com.n4.framework.metacompany.ledger.Account> payee)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("payee", payee);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.SetPayeeInfoCommand",  com.n4.framework.model.persistence.PersistenceOperation.OTHER, "setPayeeInfo", true, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, payee)});
    return commandObject;
  }
  
  /**
   * Targets UpdatePaymentAmountCommand with method "updateAmount", the same command and hint the
   * "amount" entry in getClassCommandMappings uses.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdateAmountCommand(com.n4.framework.model.common.Money amount)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("amount", amount);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.UpdatePaymentAmountCommand",  com.n4.framework.model.persistence.PersistenceOperation.OTHER, "updateAmount", true, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, amount)});
    return commandObject;
  }
  
  /**
   * The items go under key "items" and also as the single apply-command parameter. The list is
   * stored as given, not copied in this method.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getAddPaymentItemsCommand(com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.PaymentItem> items)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("items", items);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.AddPaymentItemsCommand",  com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addPaymentItems", true, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, items)});
    return commandObject;
  }
  
  /**
   * Same shape as the add builder but names UpdatePaymentItemsCommand and "updatePaymentItems".
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdatePaymentItemsCommand(com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.PaymentItem> items)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("items", items);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.UpdatePaymentItemsCommand",  com.n4.framework.model.persistence.PersistenceOperation.OTHER, "updatePaymentItems", true, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, items)});
    return commandObject;
  }
  
  /**
   * Takes item IDs as strings rather than PaymentItem objects, and passes the ID list both in the
   * map and as the apply-command parameter.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getRemovePaymentItemsCommand(com.n4.framework.lang.DataList<String> itemIDs)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("itemIDs", itemIDs);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.RemovePaymentItemsCommand",  com.n4.framework.model.persistence.PersistenceOperation.OTHER, "removePaymentItems", true, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, itemIDs)});
    return commandObject;
  }
  
  /**
   * Builds the same command as the one-argument overload and adds the tip to the map as a second
   * entry. Only the items become an apply-command parameter.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdateAllPaymentItemsCommand(com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.PaymentItem> items, com.n4.framework.model.common.Money tip)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("items", items);
    parameterMap.put("amount", tip);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.UpdateAllPaymentItemsCommand",  com.n4.framework.model.persistence.PersistenceOperation.OTHER, "updateAllPaymentItems", true, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, items)});
    return commandObject;
  }
  
  /**
   * Overload without a tip: the map holds only "items".
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdateAllPaymentItemsCommand(com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.PaymentItem> items)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("items", items);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.UpdateAllPaymentItemsCommand",  com.n4.framework.model.persistence.PersistenceOperation.OTHER, "updateAllPaymentItems", true, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, items)});
    return commandObject;
  }
  
  /**
   * Returns a SecondaryBatchQueueCommand rather than a batchable one. The three arguments go into
   * the map under "transaction", "amount" and "item", and they become apply-command parameters in
   * that same order.
   */
  public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getPayCommand(com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.Transaction> refTransaction, com.n4.framework.model.common.Money amount, com.n4.framework.model.IDORef<com.n4.framework.metacompany.ledger.PaymentTransaction, com.n4.framework.metacompany.ledger.PaymentItem> incomePayment)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("transaction", refTransaction);
    parameterMap.put("amount", amount);
    parameterMap.put("item", incomePayment);
    com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> commandObject = new com.n4.framework.model.command.SecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.PayCommand",  com.n4.framework.model.persistence.PersistenceOperation.OTHER, "pay", true, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, refTransaction), new com.n4.framework.model.internal.ApplyCommandParameter(128, null, amount), new com.n4.framework.model.internal.ApplyCommandParameter(128, null, incomePayment)});
    return commandObject;
  }
  
  /**
   * Carries an empty parameter map and no apply-command parameters; the command needs nothing
   * besides this transaction.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getHoldPaymentTransactionCommand()
  {
    Map<String, Object> parameterMap = new HashMap<>();
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject =
      new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.HoldPaymentTransactionCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "holdPaymentTransaction", true, parameterMap);
    return commandObject;
  }
  
  /**
   * Same shape as the hold command: only the command name and method name differ.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getReleaseHeldPaymentTransactionCommand()
  {
    Map<String, Object> parameterMap = new HashMap<>();
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject =
      new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.ReleaseHeldPaymentTransactionCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "releaseHeldPaymentTransaction", true, parameterMap);
    return commandObject;
  }
  
  /**
   * Another parameterless command aimed at this transaction.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getBookPaymentTransactionCommand()
  {
    Map<String, Object> parameterMap = new HashMap<>();
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject =
      new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.BookPaymentTransactionCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "bookPaymentTransaction", true, parameterMap);
    return commandObject;
  }
  
  /**
   * Parameterless, and distinct from getCancelPaymentCommand, which takes a printer and declares a
   * DataList result type.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getCancelPaymentTransactionCommand()
  {
    Map<String, Object> parameterMap = new HashMap<>();
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject =
      new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.CancelPaymentTransactionCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "cancelPaymentTransaction", true, parameterMap);
    return commandObject;
  }
  
  /**
   * Both dates travel only in the parameter map; no apply-command parameters are attached.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getRecordPaymentTransactionCommand(com.n4.framework.model.common.Date valueDate, com.n4.framework.model.common.DateTime transactionDate)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("valueDate", valueDate);
    parameterMap.put("transactionDate", transactionDate);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject =
      new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.RecordPaymentTransactionCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordPaymentTransaction", true, parameterMap);
    return commandObject;
  }
  
  /**
   * A null merchantReceipt is replaced by false before use, so the map entry and the only
   * apply-command parameter both hold a non-null Boolean. The other four arguments may stay null
   * in the map. The second type argument declares a DataList of persistable objects as the
   * command's result type.
   */
  public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, com.n4.framework.lang.DataList<? extends com.n4.framework.model.PersistableDataObject>> getIssuePaymentReceiptCommand(com.n4.framework.model.IDORef<com.n4.framework.metacompany.devices.Device2, com.n4.framework.organization.devices.PrintingService> printer, String receiptEmail, String receiptPhone, Boolean merchantReceipt, com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat paymentEDI)
  {
    if (merchantReceipt == null) {merchantReceipt = false;}
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("printer", printer);
    parameterMap.put("receiptEmail", receiptEmail);
    parameterMap.put("receiptPhone", receiptPhone);
    parameterMap.put("merchantReceipt", merchantReceipt);
    parameterMap.put("paymentEDI", paymentEDI);
    com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, com.n4.framework.lang.DataList<? extends com.n4.framework.model.PersistableDataObject>> commandObject =
      new com.n4.framework.model.command.SecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.IssuePaymentReceiptCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "issuePaymentReceipt", true, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, merchantReceipt)});
    return commandObject;
  }
  
  /**
   * The printer goes only into the map, and no apply-command parameters are set.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, com.n4.framework.lang.DataList<? extends com.n4.framework.model.PersistableDataObject>> getCancelPaymentCommand(com.n4.framework.model.IDORef<com.n4.framework.metacompany.devices.Device2, com.n4.framework.organization.devices.PrintingService> printer)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("printer", printer);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, com.n4.framework.lang.DataList<? extends com.n4.framework.model.PersistableDataObject>> commandObject =
      new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.CancelPaymentCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "cancelPayment", true, parameterMap);
    return commandObject;
  }
  
  /**
   * Full overload: all seven arguments go into the map, but only amount and paymentInfo become
   * apply-command parameters. The first type argument declares a PaymentTransaction reference as
   * the primary result, and the array of allowed secondary commands is passed as the last
   * argument.
   */
  public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.PaymentTransaction>, Void> getRecordPaymentRefundCommand
    (com.n4.framework.model.common.Money amount, com.n4.framework.metacompany.ledger.PaymentInfo paymentInfo, com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.IncomeTransaction>> incomeTransaction, 
    com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.DeviceAccount> deviceAccount, com.n4.framework.model.common.Money tip, Long paymentNr, 
    com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat paymentEDI)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("amount", amount);
    parameterMap.put("paymentInfo", paymentInfo);
    parameterMap.put("incomeTransaction", incomeTransaction);
    parameterMap.put("deviceAccount", deviceAccount);
    parameterMap.put("tip", tip);
    parameterMap.put("paymentNr", paymentNr);
    parameterMap.put("paymentEDI", paymentEDI);
    com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.PaymentTransaction>, Void> commandObject =
      new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.RecordPaymentRefundCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordPaymentRefund", true, parameterMap, s_allowedSecondaryCommands_recordPaymentRefund);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, amount), new com.n4.framework.model.internal.ApplyCommandParameter(128, null, paymentInfo)});
    return commandObject;
  }
  
  /**
   * Short overload: the same command, method and secondary list, but the map holds only amount and
   * paymentInfo.
   */
  public com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.PaymentTransaction>, Void> getRecordPaymentRefundCommand
    (com.n4.framework.model.common.Money amount, com.n4.framework.metacompany.ledger.PaymentInfo paymentInfo)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("amount", amount);
    parameterMap.put("paymentInfo", paymentInfo);
    com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.PaymentTransaction>, Void> commandObject =
      new com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.RecordPaymentRefundCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "recordPaymentRefund", true, parameterMap, s_allowedSecondaryCommands_recordPaymentRefund);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, amount), new com.n4.framework.model.internal.ApplyCommandParameter(128, null, paymentInfo)});
    return commandObject;
  }
  
  /**
   * Uses PrimaryBatchQueueCommand with the shorter allowed list. Six arguments go into the map,
   * and only amount becomes an apply-command parameter.
   */
  public com.n4.framework.model.command.PrimaryBatchQueueCommand<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.PaymentTransaction>, Void> getIssuePaymentRefundCommand
    (com.n4.framework.model.common.Money amount, com.n4.framework.model.common.Money tip, com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.IncomeTransaction> incomeDebit, 
    com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.IncomeTransaction>> incomeCredits, Long paymentNr, 
    com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat paymentEDI)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("amount", amount);
    parameterMap.put("tip", tip);
    parameterMap.put("incomeDebit", incomeDebit);
    parameterMap.put("incomeCredits", incomeCredits);
    parameterMap.put("paymentNr", paymentNr);
    parameterMap.put("paymentEDI", paymentEDI);
    com.n4.framework.model.command.PrimaryBatchQueueCommand<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.PaymentTransaction>, Void> commandObject =
      new com.n4.framework.model.command.PrimaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.IssuePaymentRefundCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "issuePaymentRefund", true, parameterMap, s_allowedSecondaryCommands_issuePaymentRefund);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, amount)});
    return commandObject;
  }
  
  /**
   * Short overload: the map and the apply-command parameters both hold just the amount.
   */
  public com.n4.framework.model.command.PrimaryBatchQueueCommand<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.PaymentTransaction>, Void> getIssuePaymentRefundCommand(com.n4.framework.model.common.Money amount)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("amount", amount);
    com.n4.framework.model.command.PrimaryBatchQueueCommand<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.PaymentTransaction>, Void> commandObject =
      new com.n4.framework.model.command.PrimaryBatchQueueCommand<>(this, "n4.metacompany.ledger.commands.IssuePaymentRefundCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "issuePaymentRefund", true, parameterMap, s_allowedSecondaryCommands_issuePaymentRefund);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, amount)});
    return commandObject;
  }
  
  /**
   * This builder and the two that follow pass false as the fifth constructor argument, where every
   * other builder in this class passes true.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdatePaymentRequestOptionsCommand(com.n4.framework.metacompany.ledger.PaymentRequestOptions options)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("options", options);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject = new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.UpdatePaymentRequestOptionsCommand",  com.n4.framework.model.persistence.PersistenceOperation.OTHER, "updatePaymentRequestOptions", false, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, options)});
    return commandObject;
  }
  
  /**
   * The Boolean is stored as given, so a null confirmed value reaches both the map and the
   * apply-command parameter.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getVerifyPaymentRequestSignatureCommand(Boolean confirmed)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("confirmed", confirmed);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject =
      new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.VerifyPaymentRequestSignatureCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "verifyPaymentRequestSignature", false, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, confirmed)});
    return commandObject;
  }
  
  /**
   * The referral code goes under "referralCode" and also as the only apply-command parameter.
   */
  public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdatePaymentRequestReferralCodeCommand(String referralCode)
  {
    Map<String, Object> parameterMap = new HashMap<>();
    parameterMap.put("referralCode", referralCode);
    com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> commandObject =
      new com.n4.framework.model.command.BatchableQueueableCommand<>(this, "n4.metacompany.ledger.commands.UpdatePaymentRequestReferralCodeCommand",
      com.n4.framework.model.persistence.PersistenceOperation.OTHER, "updatePaymentRequestReferralCode", false, parameterMap);
    commandObject.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128, null, referralCode)});
    return commandObject;
  }
  
  /**
   * Asks the framework for a PaymentTransactionDORef and casts the result to the generic reference
   * type. The cast is unchecked, so a mismatch would surface only where the reference is used.
   */
  @Override
  public com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.PaymentTransaction> getDOReference(boolean copyDisplayInfo)
  {
    return (com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.PaymentTransaction>)_getDOReference(PaymentTransactionDORef.class, copyDisplayInfo);
  }
  
  /**
   * Same lookup as getDOReference but returns the concrete reference class, so callers avoid the
   * generic cast.
   */
  public PaymentTransactionDORef getPaymentTransactionDOReference(boolean copyDisplayInfo)
  {
    return (PaymentTransactionDORef)_getDOReference(PaymentTransactionDORef.class, copyDisplayInfo);
  }
  
  @Override
  public com.n4.framework.model.common.uri.N4URI getTargetURI()
  {
    // Addresses this instance in organization space by its own space organization and ID.
    // "ledger_payment" must stay the same as getTypeShortName and getN4URI.
    return new com.n4.framework.model.common.uri.N4URI(com.n4.framework.model.common.SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_payment", getID());
  }
  
  public static String getN4URI()
  {
    return "n4://organization:" + com.n4.framework.N4Environment.getCurrentOrganizationContext() + "/" + "ledger_payment";
  }
  
  public static com.n4.framework.async.Promise<PaymentTransaction, ?> loadByID(String id)
  {
    // Loading is asynchronous, and the type URI comes from getN4URI, so the current organization
    // context decides where the ID is looked up.
    return _loadByID(PaymentTransaction.getN4URI(), id);
  }
  
  @Override
  protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
  {
    // Both lists are always written, even when empty, while every other field is written only when
    // non-null. For example, a transaction with only a tip set writes additionalItems,
    // referencedTransactions and tip, then the superclass fields.
    serializer.serializeValue(PROPERTY_ADDITIONALITEMS, m_additionalItems);
    if (m_displayAmount != null) {serializer.serializeValue(PROPERTY_DISPLAYAMOUNT, m_displayAmount);}
    if (m_externalID != null) {serializer.serializeValue(PROPERTY_EXTERNALID, m_externalID);}
    if (m_moneyAccount != null) {serializer.serializeValue(PROPERTY_MONEYACCOUNT, m_moneyAccount);}
    if (m_payee != null) {serializer.serializeValue(PROPERTY_PAYEE, m_payee);}
    if (m_paymentInfo != null) {serializer.serializeValue(PROPERTY_PAYMENTINFO, m_paymentInfo);}
    if (m_paymentRequestData != null) {serializer.serializeValue(PROPERTY_PAYMENTREQUESTDATA, m_paymentRequestData);}
    if (m_paymentStatus != null) {serializer.serializeValue(PROPERTY_PAYMENTSTATUS, m_paymentStatus);}
    serializer.serializeValue(PROPERTY_REFERENCEDTRANSACTIONS, m_referencedTransactions);
    if (m_refundedAmount != null) {serializer.serializeValue(PROPERTY_REFUNDEDAMOUNT, m_refundedAmount);}
    if (m_staffMember != null) {serializer.serializeValue(PROPERTY_STAFFMEMBER, m_staffMember);}
    if (m_tip != null) {serializer.serializeValue(PROPERTY_TIP, m_tip);}
    if (m_type != null) {serializer.serializeValue(PROPERTY_TYPE, m_type);}
    // Called last, so this class's properties come before the superclass's in the output.
    super.serializeToNFON(serializer);
  }
  
  @Override
  public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI serializer) throws java.io.IOException
  {
    // The type tag is written before any property. A reader can therefore tell which class the
    // following fields belong to.
    serializer.serializeValue("@type", "n4.metacompany.ledger.PaymentTransaction");
    serializeToNFON(serializer);
  }
  
  /**
   * Holds three hints, for setPaymentInfo, updateAmount and setExternalID, a subset of the hints
   * named in getClassCommandMappings.
   */
  private static final com.n4.framework.model.commands.mapping.MappingCommandHint[] classDirectPathForMappings = new com.n4.framework.model.commands.mapping.MappingCommandHint[] {com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_SETPAYMENTINFO,
    com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_UPDATEAMOUNT,
    com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_SETEXTERNALID};
  
  /**
   * Builds a table from property path names to the commands that change them. A VALUE entry holds
   * one array of commands that set the value, followed by two nulls. A COLLECTION entry holds
   * three arrays in the order update, add, remove, and a null where no command exists, as for
   * update on attachments and tags.
   */
  private static com.n4.framework.model.commands.mapping.Mapping getClassCommandMappings()
  {
    // Entries are in alphabetical order. Several names, such as amount, attachments, batchID and
    // tags, are not fields declared in this class. batchID and description both map to
    // UpdateTransactionCommand "update"; data sends a CHANGESET parameter named "changes";
    // sourceDocumentDate sends its path as "date". Removing references uses REFPATH, while every
    // other parameter here uses PATH.
    return new com.n4.framework.model.commands.mapping.Mapping(
      new com.n4.framework.model.commands.mapping.MappingEntry [] {
        new com.n4.framework.model.commands.mapping.MappingEntry("amount", 
          new com.n4.framework.model.commands.mapping.MappingCommandEntry[] 
          {
            new com.n4.framework.model.commands.mapping.MappingCommandEntry(
              com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.ledger.commands.UpdatePaymentAmountCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "amount")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_UPDATEAMOUNT, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateAmount", false, null, null)
              },
              null,
              null)
          }),
        new com.n4.framework.model.commands.mapping.MappingEntry("attachments", 
          new com.n4.framework.model.commands.mapping.MappingCommandEntry[] 
          {
            new com.n4.framework.model.commands.mapping.MappingCommandEntry(
              com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION, 
              null,
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.common.commands.AddAttachmentsCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "attachments")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_ADDATTACHMENTS, 
                  com.n4.framework.model.persistence.PersistenceOperation.OTHER, 
                  true, false, "addAttachments", true, 
                  null,
                  new String[] {
                  "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                  "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
                  }
                )
              },
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.common.commands.RemoveAttachmentsCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "attachments")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_REMOVEATTACHMENTS, 
                  com.n4.framework.model.persistence.PersistenceOperation.OTHER, 
                  true, false, "removeAttachments", true, null, null)
              })
          }),
        new com.n4.framework.model.commands.mapping.MappingEntry("batchID", 
          new com.n4.framework.model.commands.mapping.MappingCommandEntry[] 
          {
            new com.n4.framework.model.commands.mapping.MappingCommandEntry(
              com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.ledger.commands.UpdateTransactionCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "batchID")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_UPDATE, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "update", false, null, null)
              },
              null,
              null)
          }),
        new com.n4.framework.model.commands.mapping.MappingEntry("data", 
          new com.n4.framework.model.commands.mapping.MappingCommandEntry[] 
          {
            new com.n4.framework.model.commands.mapping.MappingCommandEntry(
              com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.common.commands.DataBagModificationCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.CHANGESET,
                      "changes")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_UPDATEDATABAG, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)
              },
              null,
              null)
          }),
        new com.n4.framework.model.commands.mapping.MappingEntry("description", 
          new com.n4.framework.model.commands.mapping.MappingCommandEntry[] 
          {
            new com.n4.framework.model.commands.mapping.MappingCommandEntry(
              com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.ledger.commands.UpdateTransactionCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "description")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_UPDATE, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "update", false, null, null)
              },
              null,
              null)
          }),
        new com.n4.framework.model.commands.mapping.MappingEntry("externalID", 
          new com.n4.framework.model.commands.mapping.MappingCommandEntry[] 
          {
            new com.n4.framework.model.commands.mapping.MappingCommandEntry(
              com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.ledger.commands.SetExternalIDCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "externalID")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_SETEXTERNALID, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setExternalID", false, null, null)
              },
              null,
              null)
          }),
        new com.n4.framework.model.commands.mapping.MappingEntry("payee", 
          new com.n4.framework.model.commands.mapping.MappingCommandEntry[] 
          {
            new com.n4.framework.model.commands.mapping.MappingCommandEntry(
              com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.ledger.commands.SetPayeeInfoCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "payee")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_SETPAYEEINFO, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setPayeeInfo", false, null, null)
              },
              null,
              null)
          }),
        new com.n4.framework.model.commands.mapping.MappingEntry("paymentInfo", 
          new com.n4.framework.model.commands.mapping.MappingCommandEntry[] 
          {
            new com.n4.framework.model.commands.mapping.MappingCommandEntry(
              com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.ledger.commands.SetPaymentInfoCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "paymentInfo")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_SETPAYMENTINFO, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setPaymentInfo", false, null, null)
              },
              null,
              null)
          }),
        new com.n4.framework.model.commands.mapping.MappingEntry("recordedFor", 
          new com.n4.framework.model.commands.mapping.MappingCommandEntry[] 
          {
            new com.n4.framework.model.commands.mapping.MappingCommandEntry(
              com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, 
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.ledger.commands.SetRecordedForCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "recordedFor")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_SETRECORDEDFOR, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setRecordedFor", false, null, null)
              },
              null,
              null)
          }),
        new com.n4.framework.model.commands.mapping.MappingEntry("references", 
          new com.n4.framework.model.commands.mapping.MappingCommandEntry[] 
          {
            new com.n4.framework.model.commands.mapping.MappingCommandEntry(
              com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION, 
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.common.commands.UpdateReferenceCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "reference")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_UPDATEREFERENCE, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)
              },
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.common.commands.AddReferencesCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "references")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_ADDREFERENCES, 
                  com.n4.framework.model.persistence.PersistenceOperation.OTHER, 
                  true, false, "addReferences", true, null, null)
              },
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.common.commands.RemoveReferencesCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.REFPATH,
                      "references")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_REMOVEREFERENCES, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)
              })
          }),
        new com.n4.framework.model.commands.mapping.MappingEntry("sourceDocumentDate",
          new com.n4.framework.model.commands.mapping.MappingCommandEntry[]
          {
            new com.n4.framework.model.commands.mapping.MappingCommandEntry(
              com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.ledger.commands.SetSourceDocumentDateCommand",
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "date")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_SETSOURCEDOCUMENTDATE, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "setSourceDocumentDate", false, null, null)
              },
              null,
              null)
          }),
        new com.n4.framework.model.commands.mapping.MappingEntry("tags", 
          new com.n4.framework.model.commands.mapping.MappingCommandEntry[] 
          {
            new com.n4.framework.model.commands.mapping.MappingCommandEntry(
              com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION, 
              null,
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.common.commands.AddTagsCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "tags")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_ADDTAGS, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "addTags", true, null, null)
              },
              new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] 
              {
                new com.n4.framework.model.commands.mapping.MappingCommandDefinition(
                  "n4.metacompany.common.commands.RemoveTagsCommand", 
                  new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]
                  {
                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                      com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                      "tags")
                  },
                  com.n4.framework.model.commands.mapping.MappingCommandHint.PAYMENTTRANSACTION_REMOVETAGS, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)
              })
          })
      }
    );
  }
  
  /**
   * <p>Set missing properties to default values</p>
   */
  private final void _setupPropertyDefaults()
  {
  }
  
  /**
   * Returns the same "ledger_payment" short name used in getTargetURI and getN4URI; the three must
   * match for the URIs to point at this type.
   */
  @Override
  protected String getTypeShortName()
  {
    return "ledger_payment";
  }
}
