/*
 * Commodity variant of the quantity-based resource search: it adds no conditions of its own and
 * differs from the parent only in its type name and clone class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * The type Searchable quantity based resource commodity.
 */
public class SearchableQuantityBasedResourceCommodity
  extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 20181130130146962L;

  public SearchableQuantityBasedResourceCommodity()
  {
    super("n4.search.mainindexwithkeywords.SearchableQuantityBasedResourceCommodity");
  }

  protected SearchableQuantityBasedResourceCommodity(String type){
    super(type);
  }

  protected SearchableQuantityBasedResourceCommodity(SearchableQuantityBasedResourceCommodity other, int inlineSearchDepth){
    super(other, inlineSearchDepth);
  }

  /**
   * Override needed so a cloned search keeps this class and its type.
   */
  protected SearchableObject _createClone(int inlineSearchDepth){
    return new SearchableQuantityBasedResourceCommodity(this, inlineSearchDepth);
  }

}
