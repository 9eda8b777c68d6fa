/*
 * Search query type for project deals. It only sets its type name and makes clones of its own
 * class, and inherits everything else from SearchableProject.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableProjectDeal extends SearchableProject
{
  private static final long serialVersionUID = 201811301301469383L;

  /**
   * The protected String constructor of SearchableProject carries this class's own type name up
   * the chain.
   */
  public SearchableProjectDeal()
  {
    super("n4.search.globalsearchindex.SearchableProjectDeal");
  }

  protected SearchableProjectDeal(String typeName)
  {
    super(typeName);
  }

  protected SearchableProjectDeal(SearchableProjectDeal other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableProjectDeal(this, cloneLevel);
  }
}
