/*
 * Reuses every SearchableResource match method under its own type identifier, passed up through
 * the superclass constructor; nothing else is added or changed.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.model.search.SearchableObject;

public class SearchableResourceClassTypeOptionTemplate extends SearchableResource {
  
  private static final long serialVersionUID = 20181130130146964L;

  public SearchableResourceClassTypeOptionTemplate() {
    super("n4.search.mainindexwithkeywords.SearchableResourceClassTypeOptionTemplate");
  }
  
  protected SearchableResourceClassTypeOptionTemplate(String type) {
    super(type);
  }
  
  protected SearchableResourceClassTypeOptionTemplate(SearchableResourceClassTypeOptionTemplate source, int copyMode) {
    super(source, copyMode);
  }
  
  /**
   * The override is needed so that cloning yields this subclass rather than SearchableResource,
   * keeping the type identifier given at construction.
   */
  @Override
  protected SearchableObject _createClone(int copyMode)
  {
    return new SearchableResourceClassTypeOptionTemplate(this, copyMode);
  }
}
