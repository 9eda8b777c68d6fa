package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.lang.N4EnumObject;

/**
 * Confirmation state of a reservation. The constants are listed from unconfirmed to confirmed.
 */
public enum ReservationConfirmationState implements N4EnumObject {
    /** Reservation is unconfirmed. */
    UNCONFIRMED,
    /** Reservation is on the waitlist. */
    WAITLISTED,
    /** Reservation is confirmed. */
    CONFIRMED
}
