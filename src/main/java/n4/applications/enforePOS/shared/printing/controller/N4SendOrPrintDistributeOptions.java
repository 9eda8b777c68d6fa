package n4.applications.enforePOS.shared.printing.controller;

/**
 * The channel that a document should be distributed through
 */
public enum N4SendOrPrintDistributeOptions {
    /**
     * The declaration order is the order in which an EnumSet of these options iterates.
     */
    EMAIL,
    SMS,
    PRINT
}
