/*
 * Holds receipt options: a print flag plus an email and a phone, each paired with its own "is set"
 * flag, so a value never given can be told apart from one set to null. The setters and the full
 * constructor write those flags, clear() resets everything, and toString() prints email and phone
 * only when flagged.
 */
package n4.metacompany.ledger;

import java.io.Serializable;

/**
 *
 * Attributes:
 *  - printReceipt
 *  - email
 *  - phone
 */
public class n4_metacompany_ledger_PaymentRequestReceiptOptions implements Serializable {

  private boolean printReceipt;

  private String email;

  private String phone;

  public n4_metacompany_ledger_PaymentRequestReceiptOptions() {
  }

  public n4_metacompany_ledger_PaymentRequestReceiptOptions(
    boolean printReceipt,
    String email,
    boolean emailIsSet,
    String phone,
    boolean phoneIsSet)
  {
    this();
    this.printReceipt = printReceipt;
    this.email = email;
    // The flag comes from the argument, not from whether email is null, so a null email can still
    // count as set.
    this.__email_is_set = emailIsSet;
    this.phone = phone;
    this.__phone_is_set = phoneIsSet;
  }

  public void clear() {
    this.printReceipt = false;
    this.email = null;
    this.__email_is_set = false;
    this.phone = null;
    this.__phone_is_set = false;
  }

  public boolean isPrintReceipt() {
    return this.printReceipt;
  }

  public void setPrintReceipt(boolean printReceipt) {
    this.printReceipt = printReceipt;
  }

  public String getEmail() {
    return this.email;
  }

  public void setEmail(String email) {
    this.email = email;
    // Any call marks email as set, even with null; only clear() or the full constructor turns the
    // flag off.
    this.__email_is_set = true;
  }

  public String getPhone() {
    return this.phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
    this.__phone_is_set = true;
  }

  private boolean __email_is_set = false;
  public boolean isSetEmail() {
    return this.__email_is_set;
  }

  private boolean __phone_is_set = false;
  public boolean isSetPhone() {
    return this.__phone_is_set;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("n4_metacompany_ledger_PaymentRequestReceiptOptions(");

    sb.append("printReceipt:");
    sb.append(this.printReceipt);

    // With the flag set but email null, the output reads
    // "n4_metacompany_ledger_PaymentRequestReceiptOptions(printReceipt:false, email:null)".
    if (this.__email_is_set) {
      sb.append(", ");
      sb.append("email:");
      if (this.email == null) {
        sb.append("null");
      } else {
        sb.append(this.email);
      }
    }

    if (this.__phone_is_set) {
      sb.append(", ");
      sb.append("phone:");
      if (this.phone == null) {
        sb.append("null");
      } else {
        sb.append(this.phone);
      }
    }

    sb.append(")");
    return sb.toString();
  }

}
