/*
 * Holds one referral code string with no separate set marker, so null is the only sign that no
 * code is present.
 */
package n4.metacompany.ledger;

import java.io.Serializable;

public class n4_metacompany_ledger_EvaluatePaymentRequestReferralCodeEnteredResult implements Serializable
{
  public n4_metacompany_ledger_EvaluatePaymentRequestReferralCodeEnteredResult() {
    super();
  }

  public n4_metacompany_ledger_EvaluatePaymentRequestReferralCodeEnteredResult(String _referralCode) {
    this();
    // Stores the given reference as is; passing null gives the same state as a cleared instance.
    this.referralCode = _referralCode;
  }

  public void clear()
  {
    this.referralCode = null;
  }

  public String getReferralCode() {
    return this.referralCode;
  }

  public void setReferralCode(String _referralCode) {
    this.referralCode = _referralCode;
  }

  public String toString()
  {
    // Always names the field, printing referralCode:null when unset, unlike the marker-guarded
    // output of the sibling result classes.
    StringBuilder _sb = new StringBuilder( "n4_metacompany_ledger_EvaluatePaymentRequestReferralCodeEnteredResult(" );
    _sb.append( "referralCode:" );
    if ( this.referralCode == null )
      _sb.append( "null" );
    else
      _sb.append( this.referralCode );
    _sb.append( ")" );
    return _sb.toString();
  }

  private String referralCode;
}
