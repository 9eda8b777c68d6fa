/*
 * Holds two optional amounts, tip and cashback, each with an isSet marker. A setter raises its
 * marker even for null, and clear lowers both. The markers decide which amounts toString shows.
 */
package n4.metacompany.ledger;

import eu.quavaro.thrift.commands.Money;

import java.io.Serializable;

public class n4_metacompany_ledger_PaymentRequestDeviceStateOptions implements Serializable
{
  public n4_metacompany_ledger_PaymentRequestDeviceStateOptions() {
    super();
  }

  public void clear()
  {
    this.tipAmount = null;
    this.isSet_tipAmount = false;
    this.cashbackAmount = null;
    this.isSet_cashbackAmount = false;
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

  public boolean isSetTipAmount() {
    return this.isSet_tipAmount;
  }

  public boolean isSetCashbackAmount() {
    return this.isSet_cashbackAmount;
  }

  public String toString()
  {
    StringBuilder _sb = new StringBuilder( "n4_metacompany_ledger_PaymentRequestDeviceStateOptions(" );
    // first tracks whether a field has been written yet, so a separator goes only between printed
    // fields. Tip alone gives (tipAmount:X), cashback alone gives (cashbackAmount:Y), both give
    // (tipAmount:X, cashbackAmount:Y), and neither gives an empty pair of parentheses after the
    // class name.
    boolean first = true;

    if ( this.isSet_tipAmount ) {
      if ( !first )
        _sb.append( ", " );
      first = false;
      _sb.append( "tipAmount:" );
      if ( this.tipAmount == null )
        _sb.append( "null" );
      else
        _sb.append( this.tipAmount );
    }
    if ( this.isSet_cashbackAmount ) {
      if ( !first )
        _sb.append( ", " );
      first = false;
      _sb.append( "cashbackAmount:" );
      if ( this.cashbackAmount == null )
        _sb.append( "null" );
      else
        _sb.append( this.cashbackAmount );
    }
    _sb.append( ")" );
    return _sb.toString();
  }

  private Money tipAmount;
  private boolean isSet_tipAmount;
  private Money cashbackAmount;
  private boolean isSet_cashbackAmount;
}
