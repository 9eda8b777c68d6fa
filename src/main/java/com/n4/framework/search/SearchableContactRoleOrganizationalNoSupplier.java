/*
 * Search object for no-supplier organizational contact roles. It adds no match methods, so callers
 * filter only through those inherited from SearchableContactRoleOrganizational. Its constructors
 * only set the type name or copy another instance.
 */
package com.n4.framework.search;

import com.n4.framework.model.search.SearchableObject;

public class SearchableContactRoleOrganizationalNoSupplier extends SearchableContactRoleOrganizational {

  private static final long serialVersionUID = 201811301301469473L;
  
  public SearchableContactRoleOrganizationalNoSupplier() {
    super("n4.search.SearchableContactRoleOrganizationalNoSupplier");
  }
  
  protected SearchableContactRoleOrganizationalNoSupplier(String someType) {
    super(someType);
  }
  
  protected SearchableContactRoleOrganizationalNoSupplier(SearchableContactRoleOrganizationalNoSupplier someOther, int someSubKind) {
    super(someOther, someSubKind);
  }
  
  @Override
  protected SearchableObject _createClone(int someSubKind) {
    // Builds the copy with this class's own copy constructor, so a clone stays a no-supplier
    // search object rather than its parent type.
    return new SearchableContactRoleOrganizationalNoSupplier(this, someSubKind);
  }
}
