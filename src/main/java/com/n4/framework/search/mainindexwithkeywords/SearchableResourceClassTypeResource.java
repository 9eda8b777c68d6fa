/*
 * Inherits every SearchableResource match and autocomplete method and differs only in the type
 * identifier it passes to the superclass.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableResourceClassTypeResource extends SearchableResource {
  
  private static final long serialVersionUID = 20181130130146964L;

  public SearchableResourceClassTypeResource() {
    super("n4.search.mainindexwithkeywords.SearchableResourceClassTypeResource");
  }
  
  protected SearchableResourceClassTypeResource(String type) {
    super(type);
  }
  
  protected SearchableResourceClassTypeResource(SearchableResourceClassTypeResource source, int copyMode) {
    super(source, copyMode);
  }
  
  /**
   * Keeps clones as this subclass, so the copy still reports the same type identifier.
   */
  @Override
  protected SearchableObject _createClone(int copyMode)
  {
    return new SearchableResourceClassTypeResource(this, copyMode);
  }
}
