/*
 * Escrow item variant that reuses every inherited match method and the productIdentifiers target,
 * supplying only its own type name and cloning into its own class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

/**
 * The type Searchable quantity based resource escrow item.
 */
public class SearchableQuantityBasedResourceEscrowItem
  extends SearchableQuantityBasedResource
{
  private static final long serialVersionUID = 20181130130146963L;

  public SearchableQuantityBasedResourceEscrowItem()
  {
    super("n4.search.mainindexwithkeywords.SearchableQuantityBasedResourceEscrowItem");
  }

  protected SearchableQuantityBasedResourceEscrowItem(String type){
    super(type);
  }

  protected SearchableQuantityBasedResourceEscrowItem(SearchableQuantityBasedResourceEscrowItem other, int inlineSearchDepth){
    super(other, inlineSearchDepth);
  }

  /**
   * Without this override, clones would become plain SearchableQuantityBasedResource objects.
   */
  protected SearchableObject _createClone(int inlineSearchDepth){
    return new SearchableQuantityBasedResourceEscrowItem(this, inlineSearchDepth);
  }

}
