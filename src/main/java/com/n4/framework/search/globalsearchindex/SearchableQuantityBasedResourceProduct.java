/*
 * Search query type for products among quantity-based resources. It inherits everything from
 * SearchableQuantityBasedResource except its type name and clone class.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableQuantityBasedResourceProduct extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 20181130130146939L;

  /**
   * Uses SearchableQuantityBasedResource's protected String constructor so the name sent upward is
   * this class's own.
   */
  public SearchableQuantityBasedResourceProduct()
  {
    super("n4.search.globalsearchindex.SearchableQuantityBasedResourceProduct");
  }

  protected SearchableQuantityBasedResourceProduct(String typeName)
  {
    super(typeName);
  }

  protected SearchableQuantityBasedResourceProduct(SearchableQuantityBasedResourceProduct other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableQuantityBasedResourceProduct(this, cloneLevel);
  }
}
