/*
 * Search query type for project jobs. It adds only its type name and clone class, and inherits
 * everything else from SearchableProject.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableProjectJob extends SearchableProject
{
  private static final long serialVersionUID = 201811301301469383L;

  /**
   * Passes this class's type name up through SearchableProject's protected String constructor.
   */
  public SearchableProjectJob()
  {
    super("n4.search.globalsearchindex.SearchableProjectJob");
  }

  protected SearchableProjectJob(String typeName)
  {
    super(typeName);
  }

  protected SearchableProjectJob(SearchableProjectJob other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableProjectJob(this, cloneLevel);
  }
}
