/*
 * Search query type for payment transactions that adds no match methods of its own. It only fixes
 * its type name and its clone type, and gets every other behaviour from SearchableTransaction.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchablePaymentTransaction extends SearchableTransaction
{
  private static final long serialVersionUID = 20181130130146938L;

  public SearchablePaymentTransaction()
  {
    super("n4.search.globalsearchindex.SearchablePaymentTransaction");
  }

  protected SearchablePaymentTransaction(String typeName)
  {
    super(typeName);
  }

  protected SearchablePaymentTransaction(SearchablePaymentTransaction other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  /**
   * Keeps the clone's class as SearchablePaymentTransaction instead of the parent's.
   */
  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchablePaymentTransaction(this, cloneLevel);
  }
}
