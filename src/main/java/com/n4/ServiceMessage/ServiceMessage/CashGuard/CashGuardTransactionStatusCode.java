package com.n4.ServiceMessage.ServiceMessage.CashGuard;

/**
 * State of a cash transaction on the cash recycler.
 */
public enum CashGuardTransactionStatusCode {
    NotStarted(0),
    Running(1),
    Pending(2),
    Success(3),
    Cancelled(4);

    private final int value;

    private CashGuardTransactionStatusCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number that no constant carries.
     */
    public static CashGuardTransactionStatusCode findByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
