package com.n4.framework.ui.businesscomponents.delegates;

/**
 * contact can be added either as a simple participant or as a contact ref
 */
public enum ResultType {
    /**
     * Selects what the individual contact editor returns on confirm, from the bare contact to a
     * reference, contact ref or participant.
     */
    DEFAULT, REFERENCE, PARTICIPANT, CONTACTREF
}
