/*
 * Search query type for managed assets among quantity-based resources. It inherits everything from
 * SearchableQuantityBasedResource and sets only its own type name and clone class.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableQuantityBasedResourceManagedAsset extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 201811301301469393L;

  /**
   * Uses the parent's protected String constructor so this class's type name, not the parent's, is
   * passed upward.
   */
  public SearchableQuantityBasedResourceManagedAsset()
  {
    super("n4.search.globalsearchindex.SearchableQuantityBasedResourceManagedAsset");
  }

  protected SearchableQuantityBasedResourceManagedAsset(String typeName)
  {
    super(typeName);
  }

  protected SearchableQuantityBasedResourceManagedAsset(SearchableQuantityBasedResourceManagedAsset other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableQuantityBasedResourceManagedAsset(this, cloneLevel);
  }
}
