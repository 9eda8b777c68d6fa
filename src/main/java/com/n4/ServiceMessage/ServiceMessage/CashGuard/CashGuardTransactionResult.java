/*
 * Carries the outcome of a CashGuard transaction or refund: a status code, a current amount, and
 * an optional change amount whose presence is tracked by a separate flag. The flag is set by
 * setChangeAmount or the full constructor, cleared by clear, and read by isSetChangeAmount and
 * toString.
 */
package com.n4.ServiceMessage.ServiceMessage.CashGuard;

import java.io.Serializable;

public class CashGuardTransactionResult implements Serializable {

    public CashGuardTransactionResult() {
    }

    /**
     * Copies the flag from its argument instead of deriving it, so passing changeAmount 500 with
     * isSet_changeAmount false stores the amount but reports it as unset.
     */
    public CashGuardTransactionResult(
            CashGuardTransactionStatusCode statusCode,
            int currentAmount,
            int changeAmount,
            boolean isSet_changeAmount) {
        this();
        this.statusCode = statusCode;
        this.currentAmount = currentAmount;
        this.changeAmount = changeAmount;
        this.isSet_changeAmount = isSet_changeAmount;
    }

    /**
     * Restores the same state as the no-argument constructor: null status, both amounts zero, flag
     * false.
     */
    public void clear() {
        this.statusCode = null;
        this.currentAmount = 0;
        this.isSet_changeAmount = false;
        this.changeAmount = 0;
    }

    public CashGuardTransactionStatusCode getStatusCode() {
        return this.statusCode;
    }

    public void setStatusCode(CashGuardTransactionStatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public int getCurrentAmount() {
        return this.currentAmount;
    }

    public void setCurrentAmount(int currentAmount) {
        this.currentAmount = currentAmount;
    }

    public int getChangeAmount() {
        return this.changeAmount;
    }

    /**
     * Setting any value, even 0, marks the change amount as present; only clear unsets it again.
     */
    public void setChangeAmount(int changeAmount) {
        this.changeAmount = changeAmount;
        this.isSet_changeAmount = true;
    }

    public boolean isSetChangeAmount() {
        return this.isSet_changeAmount;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CashGuardTransactionResult(");
        sb.append("statusCode:");
        if (this.statusCode == null) {
            sb.append("null");
        } else {
            sb.append(this.statusCode);
        }
        sb.append(", ");
        sb.append("currentAmount:");
        sb.append(this.currentAmount);
        // The change amount is printed only when flagged. With currentAmount 1200, changeAmount
        // 300 and the flag true, the text ends "currentAmount:1200, changeAmount:300)"; with the
        // flag false it ends "currentAmount:1200)".
        if (this.isSet_changeAmount)   {
            sb.append(", ");
            sb.append("changeAmount:");
            sb.append(this.changeAmount);
        }
        sb.append(")");
        return sb.toString();
    }

    private CashGuardTransactionStatusCode statusCode;
    private int currentAmount;
    private int changeAmount;

    // flag for optional internal stored changeAmount value
    private boolean isSet_changeAmount;
}
