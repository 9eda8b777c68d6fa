/*
 * Adds organization-specific match methods to the internal contact criteria builder; each adds one
 * condition to the inherited m_conditions and returns this subtype. Inherited methods return
 * SearchableInternalContactBase, so call these before the inherited ones to keep the chain typed.
 */
package com.n4.framework.search;

import com.n4.framework.coreservices.graph.OrganizationIdentity;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DepartmentArea;
import com.n4.framework.model.search.SearchableObject;

public class SearchableInternalOrganizationContact extends SearchableInternalContactBase {

  private static final long serialVersionUID = 201904171810243263L;

  /**
   * Its type name is what getType returns, including for the inherited
   * createAutocompleteScopeTargetForName.
   */
  public SearchableInternalOrganizationContact() {
    super("n4.search.SearchableInternalOrganizationContact");
  }

  protected SearchableInternalOrganizationContact(final String type) {
    super(type);
  }

  protected SearchableInternalOrganizationContact(final SearchableInternalOrganizationContact toClone,
      final int augment) {
    super(toClone, augment);
  }

  /**
   * A clone keeps this type, so the organization match methods stay available on the copy.
   */
  @Override
  protected SearchableObject _createClone(final int augment) {
    return new SearchableInternalOrganizationContact(this, augment);
  }

  public SearchableInternalOrganizationContact matchDepartmentAreas(final DepartmentArea departmentAreas) {
    m_conditions.push(new ValueCondition("departmentAreas", departmentAreas));
    return this;
  }

  public SearchableInternalOrganizationContact matchDepartmentCodes(final String departmentCodes) {
    m_conditions.push(new ValueCondition("departmentCodes", departmentCodes));
    return this;
  }

  public SearchableInternalOrganizationContact matchFounded(final Date founded) {
    m_conditions.push(new ValueCondition("founded", founded));
    return this;
  }

  /**
   * Matches a referenced organization identity object, not a name string.
   */
  public SearchableInternalOrganizationContact matchGraphOrganizationIdentity(final PDORef<OrganizationIdentity> graphOrganizationIdentity) {
    m_conditions.push(new ValueCondition("graphOrganizationIdentity", graphOrganizationIdentity));
    return this;
  }
}
