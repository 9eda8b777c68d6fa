/*
 * Search query type for projects that adds no match methods of its own. It fixes its own type name
 * and clone type on top of SearchableJob and serves as the parent of the project subtypes.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableProject extends SearchableJob
{
  private static final long serialVersionUID = 20181130130146938L;

  public SearchableProject()
  {
    super("n4.search.globalsearchindex.SearchableProject");
  }

  protected SearchableProject(String typeName)
  {
    super(typeName);
  }

  protected SearchableProject(SearchableProject other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  /**
   * Returns a SearchableProject built by the copy constructor, so clones keep this class.
   */
  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableProject(this, cloneLevel);
  }
}
