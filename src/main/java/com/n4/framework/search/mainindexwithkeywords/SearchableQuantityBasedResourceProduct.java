/*
 * Product variant of the quantity-based resource search. It keeps all inherited match methods and
 * sets only its own type name and clone class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * The type Searchable quantity based resource product.
 */
public class SearchableQuantityBasedResourceProduct
  extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 201811301301469623L;

  public SearchableQuantityBasedResourceProduct()
  {
    super("n4.search.mainindexwithkeywords.SearchableQuantityBasedResourceProduct");
  }

  protected SearchableQuantityBasedResourceProduct(String type){
    super(type);
  }

  protected SearchableQuantityBasedResourceProduct(SearchableQuantityBasedResourceProduct other, int inlineSearchDepth){
    super(other, inlineSearchDepth);
  }

  /**
   * Override keeps clones as product searches instead of the parent class.
   */
  protected SearchableObject _createClone(int inlineSearchDepth){
    return new SearchableQuantityBasedResourceProduct(this, inlineSearchDepth);
  }

}
