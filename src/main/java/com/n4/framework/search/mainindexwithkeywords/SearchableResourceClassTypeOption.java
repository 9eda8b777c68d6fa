/*
 * Gives every SearchableResource match method a distinct type identifier by passing it to the
 * superclass constructor; it adds no conditions of its own.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableResourceClassTypeOption extends SearchableResource {
  
  private static final long serialVersionUID = 201811301301469643L;

  public SearchableResourceClassTypeOption() {
    super("n4.search.mainindexwithkeywords.SearchableResourceClassTypeOption");
  }
  
  protected SearchableResourceClassTypeOption(String type) {
    super(type);
  }
  
  protected SearchableResourceClassTypeOption(SearchableResourceClassTypeOption source, int copyMode) {
    super(source, copyMode);
  }
  
  /**
   * Returns this subclass so clones keep its type identifier and class instead of falling back to
   * SearchableResource.
   */
  @Override
  protected SearchableObject _createClone(int copyMode)
  {
    return new SearchableResourceClassTypeOption(this, copyMode);
  }
}
