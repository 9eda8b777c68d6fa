/*
 * Defines the gift card searchable as a SearchableSalesVoucher that changes only its type string
 * and the class its clones are created as. Every query-building member is inherited unchanged from
 * the parent.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableGiftCard
  extends SearchableSalesVoucher
{
  private static final long serialVersionUID = 201811301301469653L;
  
  public SearchableGiftCard()
  {
    super("n4.search.mainindexwithkeywords.SearchableGiftCard");
  }
  
  protected SearchableGiftCard(String type)
  {
    super(type);
  }
  
  protected SearchableGiftCard(SearchableGiftCard source, int flags)
  {
    super(source, flags);
  }
  
  @Override
  protected SearchableObject _createClone(int flags)
  {
    return new SearchableGiftCard(this, flags);
  }
}
