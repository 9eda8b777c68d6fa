/*
 * Sales item variant that adds no fields or conditions, passing its own type name up and cloning
 * into its own class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * The type Searchable quantity based resource sales item.
 */
public class SearchableQuantityBasedResourceSalesItem
  extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 20181130130146963L;

  public SearchableQuantityBasedResourceSalesItem()
  {
    super("n4.search.mainindexwithkeywords.SearchableQuantityBasedResourceSalesItem");
  }

  protected SearchableQuantityBasedResourceSalesItem(String type){
    super(type);
  }

  protected SearchableQuantityBasedResourceSalesItem(SearchableQuantityBasedResourceSalesItem other, int inlineSearchDepth){
    super(other, inlineSearchDepth);
  }

  /**
   * Returns this class on cloning so a copied search stays a sales item search.
   */
  protected SearchableObject _createClone(int inlineSearchDepth){
    return new SearchableQuantityBasedResourceSalesItem(this, inlineSearchDepth);
  }

}
