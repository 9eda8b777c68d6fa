/*
 * Search query type for project to-do lists. It only fixes its type name and clone class, and
 * inherits everything else from SearchableProject.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableProjectTodoList extends SearchableProject
{
  private static final long serialVersionUID = 20181130130146938L;

  /**
   * Routing through SearchableProject's protected String constructor sends this class's name
   * rather than SearchableProject's.
   */
  public SearchableProjectTodoList()
  {
    super("n4.search.globalsearchindex.SearchableProjectTodoList");
  }

  protected SearchableProjectTodoList(String typeName)
  {
    super(typeName);
  }

  protected SearchableProjectTodoList(SearchableProjectTodoList other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableProjectTodoList(this, cloneLevel);
  }
}
