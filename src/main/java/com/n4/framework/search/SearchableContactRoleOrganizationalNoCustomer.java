/*
 * Search object for no-customer organizational contact roles. It adds no match methods, so callers
 * filter only through those inherited from SearchableContactRoleOrganizational. Its constructors
 * only set the type name or copy another instance.
 */
package com.n4.framework.search;

import com.n4.framework.model.search.SearchableObject;

public class SearchableContactRoleOrganizationalNoCustomer extends SearchableContactRoleOrganizational {

  private static final long serialVersionUID = 20181130130146947L;
  
  public SearchableContactRoleOrganizationalNoCustomer() {
    super("n4.search.SearchableContactRoleOrganizationalNoCustomer");
  }
  
  protected SearchableContactRoleOrganizationalNoCustomer(String someType) {
    super(someType);
  }
  
  protected SearchableContactRoleOrganizationalNoCustomer(SearchableContactRoleOrganizationalNoCustomer someOther, int someSubKind) {
    super(someOther, someSubKind);
  }
  
  @Override
  protected SearchableObject _createClone(int someSubKind) {
    // Builds the copy with this class's own copy constructor, so a clone stays a no-customer
    // search object rather than its parent type.
    return new SearchableContactRoleOrganizationalNoCustomer(this, someSubKind);
  }
}
