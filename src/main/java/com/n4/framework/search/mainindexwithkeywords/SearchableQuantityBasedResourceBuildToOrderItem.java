/*
 * Subclass that adds no fields or match methods: it inherits every match method and the
 * productIdentifiers target, and it changes only the type name sent to the parent and the class
 * produced by cloning.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * The type Searchable quantity based resource build to order item.
 */
public class SearchableQuantityBasedResourceBuildToOrderItem
  extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 20181130130146963L;

  public SearchableQuantityBasedResourceBuildToOrderItem()
  {
    super("n4.search.mainindexwithkeywords.SearchableQuantityBasedResourceBuildToOrderItem");
  }

  protected SearchableQuantityBasedResourceBuildToOrderItem(String type){
    super(type);
  }

  protected SearchableQuantityBasedResourceBuildToOrderItem(SearchableQuantityBasedResourceBuildToOrderItem other, int inlineSearchDepth){
    super(other, inlineSearchDepth);
  }

  /**
   * Keeps clones as build-to-order items rather than falling back to the parent class.
   */
  protected SearchableObject _createClone(int inlineSearchDepth){
    return new SearchableQuantityBasedResourceBuildToOrderItem(this, inlineSearchDepth);
  }

}
