/*
 * Search query type for the project subtype of SearchableProject. It fixes only its own type name
 * and clone class, and inherits everything else.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableProjectProject extends SearchableProject
{
  private static final long serialVersionUID = 201811301301469383L;

  /**
   * SearchableProject's protected String constructor is used, so this class's own type name
   * replaces the parent's.
   */
  public SearchableProjectProject()
  {
    super("n4.search.globalsearchindex.SearchableProjectProject");
  }

  protected SearchableProjectProject(String typeName)
  {
    super(typeName);
  }

  protected SearchableProjectProject(SearchableProjectProject other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableProjectProject(this, cloneLevel);
  }
}
