/*
 * Search query type for project cases. It adds nothing beyond its own type name and clone class,
 * and takes everything else from SearchableProject.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableProjectCase extends SearchableProject
{
  private static final long serialVersionUID = 20181130130146938L;

  /**
   * Uses SearchableProject's protected String constructor so this class's name, not the parent's,
   * reaches the superclass.
   */
  public SearchableProjectCase()
  {
    super("n4.search.globalsearchindex.SearchableProjectCase");
  }

  protected SearchableProjectCase(String typeName)
  {
    super(typeName);
  }

  protected SearchableProjectCase(SearchableProjectCase other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableProjectCase(this, cloneLevel);
  }
}
