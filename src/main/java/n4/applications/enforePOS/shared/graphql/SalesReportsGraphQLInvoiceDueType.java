package n4.applications.enforePOS.shared.graphql;

/**
 * <p>
 * Types of due invoices
 */
public enum SalesReportsGraphQLInvoiceDueType
{
   /**
    * Invoice that is just due for payment.
    */
   DUE,
   /**
    * Invoice that is overdue for payment.
    */
   OVERDUE,
   /**
    * Invoice for that dunning was initiated.
    */
   IN_DUNNING
}
