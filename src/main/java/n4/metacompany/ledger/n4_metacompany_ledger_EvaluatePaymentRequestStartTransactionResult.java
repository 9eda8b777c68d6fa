/*
 * Carries the data for starting a payment transaction. Three fields are always present: status and
 * transaction type as strings, and the amount. Six optional fields each pair with an isSet marker,
 * and two string lists hold customer contact details. Setters of optional fields raise their
 * marker, and the marker, not nullness, decides whether toString shows the field. The lists have
 * no markers; they start null and are created by the addTo methods on first use.
 */
package n4.metacompany.ledger;

import eu.quavaro.thrift.commands.Money;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class n4_metacompany_ledger_EvaluatePaymentRequestStartTransactionResult implements Serializable
{
  public n4_metacompany_ledger_EvaluatePaymentRequestStartTransactionResult() {
    super();
  }

  /**
   * Takes every value and every marker as given; markers are not derived from nulls. A value
   * passed with its marker false is left out of toString and isSet checks, while a null passed
   * with its marker true reads as set. Both lists are stored by reference.
   */
  public n4_metacompany_ledger_EvaluatePaymentRequestStartTransactionResult(String _transactionProcessingStatusType, String _transactionType, Money _amount, String _orderRef, boolean _isSet_orderRef, Money _tipAmount, boolean _isSet_tipAmount, Money _cashbackAmount, boolean _isSet_cashbackAmount, String _cashAccountRef, boolean _isSet_cashAccountRef, boolean _enableNFC, boolean _isSet_enableNFC, String _customerName, boolean _isSet_customerName, List<String> _customerEmails, List<String> _customerPhones) {
    this();
    this.transactionProcessingStatusType = _transactionProcessingStatusType;
    this.transactionType = _transactionType;
    this.amount = _amount;
    this.orderRef = _orderRef;
    this.isSet_orderRef = _isSet_orderRef;
    this.tipAmount = _tipAmount;
    this.isSet_tipAmount = _isSet_tipAmount;
    this.cashbackAmount = _cashbackAmount;
    this.isSet_cashbackAmount = _isSet_cashbackAmount;
    this.cashAccountRef = _cashAccountRef;
    this.isSet_cashAccountRef = _isSet_cashAccountRef;
    this.enableNFC = _enableNFC;
    this.isSet_enableNFC = _isSet_enableNFC;
    this.customerName = _customerName;
    this.isSet_customerName = _isSet_customerName;
    this.customerEmails = _customerEmails;
    this.customerPhones = _customerPhones;
  }

  /**
   * Returns to the state the no-argument constructor gives: null references, false values and
   * every marker down. Afterwards toString shows only the three required fields and both lists as
   * null.
   */
  public void clear()
  {
    this.transactionProcessingStatusType = null;
    this.transactionType = null;
    this.amount = null;
    this.orderRef = null;
    this.isSet_orderRef = false;
    this.tipAmount = null;
    this.isSet_tipAmount = false;
    this.cashbackAmount = null;
    this.isSet_cashbackAmount = false;
    this.cashAccountRef = null;
    this.isSet_cashAccountRef = false;
    this.enableNFC = false;
    this.isSet_enableNFC = false;
    this.customerName = null;
    this.isSet_customerName = false;
    this.customerEmails = null;
    this.customerPhones = null;
  }

  public String getTransactionProcessingStatusType() {
    return this.transactionProcessingStatusType;
  }

  public void setTransactionProcessingStatusType(String _transactionProcessingStatusType) {
    this.transactionProcessingStatusType = _transactionProcessingStatusType;
  }

  public String getTransactionType() {
    return this.transactionType;
  }

  public void setTransactionType(String _transactionType) {
    this.transactionType = _transactionType;
  }

  public Money getAmount() {
    return this.amount;
  }

  public void setAmount(Money _amount) {
    this.amount = _amount;
  }

  public String getOrderRef() {
    return this.orderRef;
  }

  /**
   * Raises the marker even for null, so setOrderRef(null) makes isSetOrderRef true and toString
   * prints orderRef:null. The other optional setters behave the same, and only clear lowers a
   * marker again.
   */
  public void setOrderRef(String _orderRef) {
    this.orderRef = _orderRef;
    this.isSet_orderRef = true;
  }

  public Money getTipAmount() {
    return this.tipAmount;
  }

  public void setTipAmount(Money _tipAmount) {
    this.tipAmount = _tipAmount;
    this.isSet_tipAmount = true;
  }

  public Money getCashbackAmount() {
    return this.cashbackAmount;
  }

  public void setCashbackAmount(Money _cashbackAmount) {
    this.cashbackAmount = _cashbackAmount;
    this.isSet_cashbackAmount = true;
  }

  public String getCashAccountRef() {
    return this.cashAccountRef;
  }

  public void setCashAccountRef(String _cashAccountRef) {
    this.cashAccountRef = _cashAccountRef;
    this.isSet_cashAccountRef = true;
  }

  public boolean isEnableNFC() {
    return this.enableNFC;
  }

  /**
   * The marker lets a deliberate false differ from never set; isEnableNFC alone returns false in
   * both cases.
   */
  public void setEnableNFC(boolean _enableNFC) {
    this.enableNFC = _enableNFC;
    this.isSet_enableNFC = true;
  }

  public String getCustomerName() {
    return this.customerName;
  }

  public void setCustomerName(String _customerName) {
    this.customerName = _customerName;
    this.isSet_customerName = true;
  }

  /**
   * A null list counts as empty, so this returns 0 before the first addToCustomerEmails.
   */
  public int getCustomerEmailsSize() {
    if ( this.customerEmails == null )
      return 0;
    else
      return this.customerEmails.size();
  }

  /**
   * Unlike the size helper, this returns null rather than an empty iterator when no list exists,
   * so callers must check before iterating.
   */
  public Iterator<String> getCustomerEmailsIterator() {
    if ( this.customerEmails == null )
      return null;
    else
      return this.customerEmails.iterator();
  }

  /**
   * Creates an ArrayList on first use. After setCustomerEmails, adds go into the caller's own
   * list, and they fail if that list does not support add.
   */
  public void addToCustomerEmails(String elm)
  {
    if ( this.customerEmails == null )
      this.customerEmails = new ArrayList<String>();
    this.customerEmails.add( elm );
  }

  /**
   * Returns the stored list itself, possibly null; changes made through it show in this object.
   */
  public List<String> getCustomerEmails() {
    return this.customerEmails;
  }

  /**
   * Replaces the list reference; null restores the state where addToCustomerEmails creates a new
   * list.
   */
  public void setCustomerEmails(List<String> _customerEmails) {
    this.customerEmails = _customerEmails;
  }

  public int getCustomerPhonesSize() {
    if ( this.customerPhones == null )
      return 0;
    else
      return this.customerPhones.size();
  }

  /**
   * Same null handling as the email helpers: this returns null when the size helper reports 0 for
   * a missing list.
   */
  public Iterator<String> getCustomerPhonesIterator() {
    if ( this.customerPhones == null )
      return null;
    else
      return this.customerPhones.iterator();
  }

  public void addToCustomerPhones(String elm)
  {
    if ( this.customerPhones == null )
      this.customerPhones = new ArrayList<String>();
    this.customerPhones.add( elm );
  }

  public List<String> getCustomerPhones() {
    return this.customerPhones;
  }

  public void setCustomerPhones(List<String> _customerPhones) {
    this.customerPhones = _customerPhones;
  }

  public boolean isSetOrderRef() {
    return this.isSet_orderRef;
  }

  public boolean isSetTipAmount() {
    return this.isSet_tipAmount;
  }

  public boolean isSetCashbackAmount() {
    return this.isSet_cashbackAmount;
  }

  public boolean isSetCashAccountRef() {
    return this.isSet_cashAccountRef;
  }

  public boolean isSetEnableNFC() {
    return this.isSet_enableNFC;
  }

  public boolean isSetCustomerName() {
    return this.isSet_customerName;
  }

  /**
   * Builds a one-line description. The required fields and both lists always appear, with null
   * written as the word null, while optional fields appear only when their marker is set. For
   * example, with only amount and tip set, the output lists transactionProcessingStatusType:null,
   * transactionType:null, amount, tipAmount, customerEmails:null and customerPhones:null, in that
   * order.
   */
  public String toString()
  {
    StringBuilder _sb = new StringBuilder( "n4_metacompany_ledger_EvaluatePaymentRequestStartTransactionResult(" );
    _sb.append( "transactionProcessingStatusType:" );
    if ( this.transactionProcessingStatusType == null )
      _sb.append( "null" );
    else
      _sb.append( this.transactionProcessingStatusType );
    _sb.append( ", " );
    _sb.append( "transactionType:" );
    if ( this.transactionType == null )
      _sb.append( "null" );
    else
      _sb.append( this.transactionType );
    _sb.append( ", " );
    _sb.append( "amount:" );
    if ( this.amount == null )
      _sb.append( "null" );
    else
      _sb.append( this.amount );
    if ( this.isSet_orderRef ) {
      _sb.append( ", " );
      _sb.append( "orderRef:" );
      if ( this.orderRef == null )
        _sb.append( "null" );
      else
        _sb.append( this.orderRef );
    }
    if ( this.isSet_tipAmount ) {
      _sb.append( ", " );
      _sb.append( "tipAmount:" );
      if ( this.tipAmount == null )
        _sb.append( "null" );
      else
        _sb.append( this.tipAmount );
    }
    if ( this.isSet_cashbackAmount ) {
      _sb.append( ", " );
      _sb.append( "cashbackAmount:" );
      if ( this.cashbackAmount == null )
        _sb.append( "null" );
      else
        _sb.append( this.cashbackAmount );
    }
    if ( this.isSet_cashAccountRef ) {
      _sb.append( ", " );
      _sb.append( "cashAccountRef:" );
      if ( this.cashAccountRef == null )
        _sb.append( "null" );
      else
        _sb.append( this.cashAccountRef );
    }
    // enableNFC is a primitive, so it needs no null check and prints as true or false.
    if ( this.isSet_enableNFC ) {
      _sb.append( ", " );
      _sb.append( "enableNFC:" );
      _sb.append( this.enableNFC );
    }
    if ( this.isSet_customerName ) {
      _sb.append( ", " );
      _sb.append( "customerName:" );
      if ( this.customerName == null )
        _sb.append( "null" );
      else
        _sb.append( this.customerName );
    }
    // The lists print through List.toString, e.g. [a, b]. A separator always precedes them because
    // amount is always written first.
    _sb.append( ", " );
    _sb.append( "customerEmails:" );
    if ( this.customerEmails == null )
      _sb.append( "null" );
    else
      _sb.append( this.customerEmails );
    _sb.append( ", " );
    _sb.append( "customerPhones:" );
    if ( this.customerPhones == null )
      _sb.append( "null" );
    else
      _sb.append( this.customerPhones );
    _sb.append( ")" );
    return _sb.toString();
  }

  private String transactionProcessingStatusType;
  private String transactionType;
  private Money amount;
  private String orderRef;
  /**
   * Each isSet_ field is set by its setter or the full constructor and lowered by clear.
   */
  private boolean isSet_orderRef;
  private Money tipAmount;
  private boolean isSet_tipAmount;
  private Money cashbackAmount;
  private boolean isSet_cashbackAmount;
  private String cashAccountRef;
  private boolean isSet_cashAccountRef;
  private boolean enableNFC;
  private boolean isSet_enableNFC;
  private String customerName;
  private boolean isSet_customerName;
  private List<String> customerEmails;
  private List<String> customerPhones;
}
