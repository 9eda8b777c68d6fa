/*
 * Carries the settings for creating a payment request: a cash account reference, tip and cashback
 * amounts, receipt and NFC flags, a receipt URL and a transaction type. There is no superclass
 * state and no immutability or change tracking, so setters assign directly and accept null. Five
 * fields start with defaults from _setupPropertyDefaults, and the map constructor reapplies the
 * same defaults for keys that are missing. All three clone methods go through _createClone into
 * the copy constructor, and toNFON writes a type tag plus every non-null field.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class PaymentRequestCreationOptions implements N4Cloneable, SupportsNFON, Serializable {

  private static final long serialVersionUID = 20200430183423157L;
  protected static final String PROPERTY_ENABLENFC = "enableNFC";
  protected static final String PROPERTY_ENTERTAINMENTEXPENSERECEIPTAVAILABLE = "entertainmentExpenseReceiptAvailable";
  protected static final String PROPERTY_RECEIPTPRINTERAVAILABLE = "receiptPrinterAvailable";
  protected static final String PROPERTY_RECEIPTREQUIRED = "receiptRequired";
  protected static final String PROPERTY_CASHACCOUNTREF = "cashAccountRef";
  protected static final String PROPERTY_TIPAMOUNT = "tipAmount";
  protected static final String PROPERTY_CASHBACKAMOUNT = "cashbackAmount";
  protected static final String PROPERTY_TRANSACTIONTYPE = "transactionType";
  protected static final String PROPERTY_RECEIPTURL = "receiptURL";

  /**
   * Fields without a default (the account reference, both amounts and the receipt URL) stay null
   * until they are set or read from a property map.
   */
  @NFON_READ private PDORef<CashAccount> m_cashAccountRef;
  @NFON_READ private Money m_cashbackAmount;
  @NFON_READ private Boolean m_enableNFC;
  @NFON_READ private Boolean m_entertainmentExpenseReceiptAvailable;
  @NFON_READ private Boolean m_receiptPrinterAvailable;
  @NFON_READ private Boolean m_receiptRequired;
  @NFON_READ private String m_receiptURL;
  @NFON_READ private Money m_tipAmount;
  @NFON_READ private PaymentRequestTransactionType m_transactionType;

  /**
   * The defaults are: NFC off, entertainment expense receipt unavailable, receipt printer
   * available, receipt required, and transaction type SALE. Every constructor except the copy
   * constructor ends up with these values, either through this method or inline in the map
   * constructor.
   */
  private final void _setupPropertyDefaults() {
    m_enableNFC = false;
    m_entertainmentExpenseReceiptAvailable = false;
    m_receiptPrinterAvailable = true;
    m_receiptRequired = true;
    m_transactionType = PaymentRequestTransactionType.SALE;
  }

  public PaymentRequestCreationOptions() {
    _setupPropertyDefaults();
  }

  /**
   * A null transaction type keeps the SALE default instead of clearing the field.
   */
  public PaymentRequestCreationOptions(PaymentRequestTransactionType transactionType) {
    _setupPropertyDefaults();
    if (transactionType != null) m_transactionType = transactionType;
  }

  /**
   * Every field is copied by reference and flags is never read, so a mutable clone, a copy and a
   * clone all come out the same, sharing the Money and reference objects with the source.
   */
  protected PaymentRequestCreationOptions(final PaymentRequestCreationOptions source, final int flags) {
    m_cashAccountRef = source.m_cashAccountRef;
    m_cashbackAmount = source.m_cashbackAmount;
    m_enableNFC = source.m_enableNFC;
    m_entertainmentExpenseReceiptAvailable = source.m_entertainmentExpenseReceiptAvailable;
    m_receiptPrinterAvailable = source.m_receiptPrinterAvailable;
    m_receiptRequired = source.m_receiptRequired;
    m_receiptURL = source.m_receiptURL;
    m_tipAmount = source.m_tipAmount;
    m_transactionType = source.m_transactionType;
  }

  /**
   * Keys are removed from the caller's map as they are read. Values are cast unchecked, so a value
   * of the wrong type throws ClassCastException.
   */
  public PaymentRequestCreationOptions(Map<String, Object> properties) {
    // An empty map goes straight to _setupPropertyDefaults; a non-empty map with none of these
    // keys reaches the same values through the else branches below.
    if (properties.isEmpty())  {
      _setupPropertyDefaults();
      return;
    }
    Object cashAccountRefValue = properties.remove(PROPERTY_CASHACCOUNTREF);
    if (cashAccountRefValue != null) {
      m_cashAccountRef = (PDORef<CashAccount>) cashAccountRefValue;
    }
    Object cashbackAmountValue = properties.remove(PROPERTY_CASHBACKAMOUNT);
    if (cashbackAmountValue != null) {
      m_cashbackAmount = (Money) cashbackAmountValue;
    }
    Object enableNFCValue = properties.remove(PROPERTY_ENABLENFC);
    if (enableNFCValue != null) {
      m_enableNFC = (Boolean) enableNFCValue;
    } else {
      m_enableNFC = false;
    }
    Object entertainmentExpenseReceiptAvailableValue = properties.remove(PROPERTY_ENTERTAINMENTEXPENSERECEIPTAVAILABLE);
    if (entertainmentExpenseReceiptAvailableValue != null) {
      m_entertainmentExpenseReceiptAvailable = (Boolean) entertainmentExpenseReceiptAvailableValue;
    } else {
      m_entertainmentExpenseReceiptAvailable = false;
    }
    Object receiptPrinterAvailableValue = properties.remove(PROPERTY_RECEIPTPRINTERAVAILABLE);
    if (receiptPrinterAvailableValue != null) {
      m_receiptPrinterAvailable = (Boolean) receiptPrinterAvailableValue;
    } else {
      m_receiptPrinterAvailable = true;
    }
    Object receiptRequiredValue = properties.remove(PROPERTY_RECEIPTREQUIRED);
    if (receiptRequiredValue != null) {
      m_receiptRequired = (Boolean) receiptRequiredValue;
    } else {
      // For example, a map holding only tipAmount yields receiptRequired true,
      // receiptPrinterAvailable true, enableNFC false, entertainmentExpenseReceiptAvailable false
      // and transaction type SALE. The tip is set and every other field is null.
      m_receiptRequired = true;
    }
    Object receiptURLValue = properties.remove(PROPERTY_RECEIPTURL);
    if (receiptURLValue != null) {
      m_receiptURL = (String) receiptURLValue;
    }
    Object tipAmountValue = properties.remove(PROPERTY_TIPAMOUNT);
    if (tipAmountValue != null) {
      m_tipAmount = (Money) tipAmountValue;
    }
    Object transactionTypeValue = properties.remove(PROPERTY_TRANSACTIONTYPE);
    if (transactionTypeValue != null) {
      m_transactionType = (PaymentRequestTransactionType) transactionTypeValue;
    } else {
      m_transactionType = PaymentRequestTransactionType.SALE;
    }
  }

  /**
   * Setters write straight to the field without validation and accept null, so the defaults hold
   * only until a setter replaces them.
   */
  public void setCashAccountRef(PDORef<CashAccount> value) {
    m_cashAccountRef = value;
  }

  public PDORef<CashAccount> getCashAccountRef() {
    return m_cashAccountRef;
  }

  public void setCashbackAmount(Money value) {
    m_cashbackAmount = value;
  }

  public Money getCashbackAmount() {
    return m_cashbackAmount;
  }

  /**
   * Setting a flag to null drops it from serialized output; rebuilding from a property map without
   * that key then gives the default, here false, rather than null.
   */
  public void setEnableNFC(Boolean value) {
    m_enableNFC = value;
  }

  public Boolean getEnableNFC() {
    return m_enableNFC;
  }

  public void setEntertainmentExpenseReceiptAvailable(Boolean value) {
    m_entertainmentExpenseReceiptAvailable = value;
  }

  public Boolean getEntertainmentExpenseReceiptAvailable() {
    return m_entertainmentExpenseReceiptAvailable;
  }

  public void setReceiptPrinterAvailable(Boolean value) {
    m_receiptPrinterAvailable = value;
  }

  public Boolean getReceiptPrinterAvailable() {
    return m_receiptPrinterAvailable;
  }

  public void setReceiptRequired(Boolean value) {
    m_receiptRequired = value;
  }

  public Boolean getReceiptRequired() {
    return m_receiptRequired;
  }

  public void setReceiptURL(String value) {
    m_receiptURL = value;
  }

  public String getReceiptURL() {
    return m_receiptURL;
  }

  public void setTipAmount(Money value) {
    m_tipAmount = value;
  }

  public Money getTipAmount() {
    return m_tipAmount;
  }

  public void setTransactionType(PaymentRequestTransactionType value) {
    m_transactionType = value;
  }

  public PaymentRequestTransactionType getTransactionType() {
    return m_transactionType;
  }

  /**
   * The three clone methods differ only in the flag passed to _createClone, and the copy
   * constructor ignores that flag.
   */
  @Override
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T createMutableClone() {
    return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T copyObject() {
    return  (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T cloneObject() {
    return  (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
  }

  /**
   * All three public clone methods funnel through this method, so a subclass that overrides it
   * changes what every one of them returns.
   */
  protected Object _createClone(final int flags) {
    return new PaymentRequestCreationOptions(this, flags);
  }

  /**
   * With no superclass to serialize, only these nine fields are written, each only when non-null,
   * in alphabetical order of field name.
   */
  protected void serializeToNFON(NFONSerializerAPI $_serializer$) throws IOException {
    PDORef<CashAccount> cashAccountRef = m_cashAccountRef;
    if(cashAccountRef != null) {
      $_serializer$.serializeValue(PROPERTY_CASHACCOUNTREF, cashAccountRef);
    }
    Money cashbackAmount = m_cashbackAmount;
    if(cashbackAmount != null) {
      $_serializer$.serializeValue(PROPERTY_CASHBACKAMOUNT, cashbackAmount);
    }
    Boolean enableNFC = m_enableNFC;
    if(enableNFC != null) {
      $_serializer$.serializeValue(PROPERTY_ENABLENFC, enableNFC);
    }
    Boolean entertainmentExpenseReceiptAvailable = m_entertainmentExpenseReceiptAvailable;
    if(entertainmentExpenseReceiptAvailable != null) {
      $_serializer$.serializeValue(PROPERTY_ENTERTAINMENTEXPENSERECEIPTAVAILABLE, entertainmentExpenseReceiptAvailable);
    }
    Boolean receiptPrinterAvailable = m_receiptPrinterAvailable;
    if(receiptPrinterAvailable != null) {
      $_serializer$.serializeValue(PROPERTY_RECEIPTPRINTERAVAILABLE, receiptPrinterAvailable);
    }
    Boolean receiptRequired = m_receiptRequired;
    if(receiptRequired != null) {
      $_serializer$.serializeValue(PROPERTY_RECEIPTREQUIRED, receiptRequired);
    }
    String receiptURL = m_receiptURL;
    if(receiptURL != null) {
      $_serializer$.serializeValue(PROPERTY_RECEIPTURL, receiptURL);
    }
    Money tipAmount = m_tipAmount;
    if(tipAmount != null) {
      $_serializer$.serializeValue(PROPERTY_TIPAMOUNT, tipAmount);
    }
    PaymentRequestTransactionType transactionType = m_transactionType;
    if(transactionType != null) {
      $_serializer$.serializeValue(PROPERTY_TRANSACTIONTYPE, transactionType);
    }
  }


  @Override
  public void toNFON(NFONSerializerAPI $_serializer$) throws IOException {
    // The type tag goes first so that it comes before all field values.
    $_serializer$.serializeValue("@type", "n4.metacompany.ledger.PaymentRequestCreationOptions");
    serializeToNFON($_serializer$);
  }


}
