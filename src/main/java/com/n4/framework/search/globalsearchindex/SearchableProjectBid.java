/*
 * Search query type for project bids. It only fixes its type name and clone class, and inherits
 * everything else from SearchableProject.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableProjectBid extends SearchableProject
{
  private static final long serialVersionUID = 20181130130146938L;

  /**
   * Goes through SearchableProject's protected String constructor, so the name sent upward is this
   * class's own.
   */
  public SearchableProjectBid()
  {
    super("n4.search.globalsearchindex.SearchableProjectBid");
  }

  protected SearchableProjectBid(String typeName)
  {
    super(typeName);
  }

  protected SearchableProjectBid(SearchableProjectBid other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableProjectBid(this, cloneLevel);
  }
}
