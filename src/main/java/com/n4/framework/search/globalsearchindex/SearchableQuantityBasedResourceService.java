/*
 * Search query type for services among quantity-based resources. It inherits everything from
 * SearchableQuantityBasedResource except its own type name and clone class.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableQuantityBasedResourceService extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 201811301301469393L;

  /**
   * Routes through SearchableQuantityBasedResource's protected String constructor so this class's
   * type name is the one used.
   */
  public SearchableQuantityBasedResourceService()
  {
    super("n4.search.globalsearchindex.SearchableQuantityBasedResourceService");
  }

  protected SearchableQuantityBasedResourceService(String typeName)
  {
    super(typeName);
  }

  protected SearchableQuantityBasedResourceService(SearchableQuantityBasedResourceService other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableQuantityBasedResourceService(this, cloneLevel);
  }
}
