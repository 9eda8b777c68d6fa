/*
 * Search query type for raw materials among quantity-based resources. It inherits everything from
 * SearchableQuantityBasedResource and sets only its own type name and clone class.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableQuantityBasedResourceRawMaterial extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 20181130130146939L;

  /**
   * Goes through the parent's protected String constructor so this class's type name replaces
   * SearchableQuantityBasedResource's.
   */
  public SearchableQuantityBasedResourceRawMaterial()
  {
    super("n4.search.globalsearchindex.SearchableQuantityBasedResourceRawMaterial");
  }

  protected SearchableQuantityBasedResourceRawMaterial(String typeName)
  {
    super(typeName);
  }

  protected SearchableQuantityBasedResourceRawMaterial(SearchableQuantityBasedResourceRawMaterial other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableQuantityBasedResourceRawMaterial(this, cloneLevel);
  }
}
