/*
 * Limits income-transaction search criteria to credit memos. No criteria are added here, so every
 * match method is inherited from SearchableIncomeTransaction and its base. The class only supplies
 * its own type string and keeps that type when cloned.
 */
package com.n4.framework.search;

import com.n4.framework.model.search.SearchableObject;

/**
 * Search criteria object for credit memos, extending {@link SearchableIncomeTransaction SearchableIncomeTransaction}.
 */
public class SearchableIncomeTransactionCreditMemo extends SearchableIncomeTransaction {
  private static final long serialVersionUID = 201812131225255633L;

  /********************************************************************************************************
   * constructors and initialization
   *******************************************************************************************************/

  /**
   * Creates an empty search criteria object
   */
  public SearchableIncomeTransactionCreditMemo() {
    super("n4.search.SearchableIncomeTransactionCreditMemo");
  }

  protected SearchableIncomeTransactionCreditMemo(final String type_) {
    super(type_);
  }

  protected SearchableIncomeTransactionCreditMemo(final SearchableIncomeTransactionCreditMemo other_, final int traversalDepth_) {
    super(other_, traversalDepth_);
  }

  protected SearchableObject _createClone(final int traversalDepth_) {
    // Without this override, a clone would be built by the parent's hook as a plain
    // SearchableIncomeTransaction.
    return new SearchableIncomeTransactionCreditMemo(this, traversalDepth_);
  }

}
