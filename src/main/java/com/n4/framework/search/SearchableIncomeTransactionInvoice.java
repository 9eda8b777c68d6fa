/*
 * Limits income-transaction search criteria to invoices. No criteria are added here, so every
 * match method is inherited from SearchableIncomeTransaction and its base. The class only changes
 * the type string passed up and the type of its clones.
 */
package com.n4.framework.search;

import com.n4.framework.model.search.SearchableObject;

/**
 * Search criteria object for invoices, extending {@link SearchableIncomeTransaction SearchableIncomeTransaction}.
 */
public class SearchableIncomeTransactionInvoice extends SearchableIncomeTransaction {
  private static final long serialVersionUID = 20181213122525563L;

  /********************************************************************************************************
   * constructors and initialization
   *******************************************************************************************************/

  /**
   * Creates an empty search criteria object
   */
  public SearchableIncomeTransactionInvoice() {
    // Passes this class's own type string in place of the one SearchableIncomeTransaction would
    // pass.
    super("n4.search.SearchableIncomeTransactionInvoice");
  }

  protected SearchableIncomeTransactionInvoice(final String type_) {
    super(type_);
  }

  protected SearchableIncomeTransactionInvoice(final SearchableIncomeTransactionInvoice other_, final int traversalDepth_) {
    super(other_, traversalDepth_);
  }

  protected SearchableObject _createClone(final int traversalDepth_) {
    // Keeps clones as invoices, where the parent's hook would return a
    // SearchableIncomeTransaction.
    return new SearchableIncomeTransactionInvoice(this, traversalDepth_);
  }

}
