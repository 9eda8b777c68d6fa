/*
 * Escrow-out item variant. It adds nothing to the parent's conditions and changes only the type
 * name passed up and the class that cloning creates.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * The type Searchable quantity based resource escrow out item.
 */
public class SearchableQuantityBasedResourceEscrowOutItem
  extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 201811301301469633L;

  public SearchableQuantityBasedResourceEscrowOutItem()
  {
    super("n4.search.mainindexwithkeywords.SearchableQuantityBasedResourceEscrowOutItem");
  }

  protected SearchableQuantityBasedResourceEscrowOutItem(String type){
    super(type);
  }

  protected SearchableQuantityBasedResourceEscrowOutItem(SearchableQuantityBasedResourceEscrowOutItem other, int inlineSearchDepth){
    super(other, inlineSearchDepth);
  }

  /**
   * Returns an instance of this class, so copies keep the escrow-out type.
   */
  protected SearchableObject _createClone(int inlineSearchDepth){
    return new SearchableQuantityBasedResourceEscrowOutItem(this, inlineSearchDepth);
  }

}
