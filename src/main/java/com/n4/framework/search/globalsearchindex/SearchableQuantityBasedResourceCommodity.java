/*
 * Search query type for commodities among quantity-based resources. It inherits everything from
 * SearchableQuantityBasedResource and sets only its type name and clone class.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableQuantityBasedResourceCommodity extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 20181130130146939L;

  /**
   * Reaches the parent through its protected String constructor, so this class's own type name is
   * used.
   */
  public SearchableQuantityBasedResourceCommodity()
  {
    super("n4.search.globalsearchindex.SearchableQuantityBasedResourceCommodity");
  }

  protected SearchableQuantityBasedResourceCommodity(String typeName)
  {
    super(typeName);
  }

  protected SearchableQuantityBasedResourceCommodity(SearchableQuantityBasedResourceCommodity other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableQuantityBasedResourceCommodity(this, cloneLevel);
  }
}
