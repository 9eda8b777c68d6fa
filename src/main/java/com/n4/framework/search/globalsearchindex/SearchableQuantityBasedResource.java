/*
 * Search query type for quantity-based resources that adds no match methods of its own. It fixes
 * its type name and clone class on top of SearchableResource and is the parent of the resource
 * subtypes.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableQuantityBasedResource extends SearchableResource
{
  private static final long serialVersionUID = 201811301301469393L;

  public SearchableQuantityBasedResource()
  {
    super("n4.search.globalsearchindex.SearchableQuantityBasedResource");
  }

  protected SearchableQuantityBasedResource(String typeName)
  {
    super(typeName);
  }

  protected SearchableQuantityBasedResource(SearchableQuantityBasedResource other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  /**
   * Ensures a clone is a SearchableQuantityBasedResource rather than a SearchableResource.
   */
  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableQuantityBasedResource(this, cloneLevel);
  }
}
