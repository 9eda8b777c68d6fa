/*
 * Raw material variant. It inherits every match method and the autocomplete target, and it differs
 * only in its type name and the class cloning produces.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * The type Searchable quantity based resource raw material.
 */
public class SearchableQuantityBasedResourceRawMaterial
  extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 201811301301469633L;

  public SearchableQuantityBasedResourceRawMaterial()
  {
    super("n4.search.mainindexwithkeywords.SearchableQuantityBasedResourceRawMaterial");
  }

  protected SearchableQuantityBasedResourceRawMaterial(String type){
    super(type);
  }

  protected SearchableQuantityBasedResourceRawMaterial(SearchableQuantityBasedResourceRawMaterial other, int inlineSearchDepth){
    super(other, inlineSearchDepth);
  }

  /**
   * Needed so cloning preserves this subclass rather than producing the parent type.
   */
  protected SearchableObject _createClone(int inlineSearchDepth){
    return new SearchableQuantityBasedResourceRawMaterial(this, inlineSearchDepth);
  }

}
