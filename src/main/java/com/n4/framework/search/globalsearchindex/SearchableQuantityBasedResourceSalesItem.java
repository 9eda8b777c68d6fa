/*
 * Search query type for sales items among quantity-based resources. It inherits everything from
 * SearchableQuantityBasedResource except its type name and clone class.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableQuantityBasedResourceSalesItem extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 201811301301469393L;

  /**
   * Passes this class's type name through the parent's protected String constructor instead of
   * taking the parent's name.
   */
  public SearchableQuantityBasedResourceSalesItem()
  {
    super("n4.search.globalsearchindex.SearchableQuantityBasedResourceSalesItem");
  }

  protected SearchableQuantityBasedResourceSalesItem(String typeName)
  {
    super(typeName);
  }

  protected SearchableQuantityBasedResourceSalesItem(SearchableQuantityBasedResourceSalesItem other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableQuantityBasedResourceSalesItem(this, cloneLevel);
  }
}
