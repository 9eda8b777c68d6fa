/*
 * Carries one optional flag, enableNFC, plus a marker recording whether it was ever set, so an
 * explicit false differs from absence. setEnableNFC raises the marker and clear lowers it.
 * toString prints the value only while the marker is up; otherwise it prints the class name
 * followed by ().
 */
package n4.metacompany.ledger;

import java.io.Serializable;

public class n4_metacompany_ledger_EvaluatePaymentRequestOptionsChangedResult implements Serializable
{
  public n4_metacompany_ledger_EvaluatePaymentRequestOptionsChangedResult() {
    super();
  }

  public void clear()
  {
    this.isSet_enableNFC = false;
    this.enableNFC = false;
  }

  public boolean isEnableNFC() {
    return this.enableNFC;
  }

  public void setEnableNFC(boolean _enableNFC) {
    this.enableNFC = _enableNFC;
    this.isSet_enableNFC = true;
  }

  public boolean isSetEnableNFC() {
    return this.isSet_enableNFC;
  }

  public String toString()
  {
    StringBuilder _sb = new StringBuilder( "n4_metacompany_ledger_EvaluatePaymentRequestOptionsChangedResult(" );
    if ( this.isSet_enableNFC ) {
      _sb.append( "enableNFC:" );
      _sb.append( this.enableNFC );
    }
    _sb.append( ")" );
    return _sb.toString();
  }

  private boolean enableNFC;
  private boolean isSet_enableNFC;
}
