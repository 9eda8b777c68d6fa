package com.n4.smf;

/**
 * Source of a notification from the local SMF daemon.
 */
public enum NotificationType {
    SYSTEM(0),
    PRINTER(1),
    PAYMENT(2),
    CASHGUARD(3);

    private final int value;

    private NotificationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for a number that no constant carries.
     */
    public static NotificationType findByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
