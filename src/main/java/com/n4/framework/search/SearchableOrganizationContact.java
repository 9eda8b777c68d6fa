/*
 * Builds search criteria for organization contacts through chained calls: each match method adds
 * one condition on a named member to the inherited m_conditions and returns this. Memberships and
 * representatives are matched with nested searchable objects rather than plain values.
 * createAutocompleteScopeTargetForAdditionalNames copies the conditions gathered so far into a
 * SearchTarget for the additionalNames member, so the matches should be added before it is called.
 */
package com.n4.framework.search;

import com.n4.framework.coreservices.graph.OrganizationIdentity;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DepartmentArea;
import com.n4.framework.model.search.SearchableObject;

public class SearchableOrganizationContact extends SearchableContactBase {

  private static final long serialVersionUID = 20190417181024326L;

  /**
   * This fixed type name is what getType returns and what the autocomplete target is built for.
   */
  public SearchableOrganizationContact() {
    super("n4.search.SearchableOrganizationContact");
  }

  protected SearchableOrganizationContact(final String type) {
    super(type);
  }

  protected SearchableOrganizationContact(final SearchableOrganizationContact toClone, final int augment) {
    super(toClone, augment);
  }

  /**
   * A clone keeps this type, so the organization match methods stay available on the copy.
   */
  @Override
  protected SearchableObject _createClone(final int augment) {
    return new SearchableOrganizationContact(this, augment);
  }

  public SearchableOrganizationContact matchAdditionalNames(final String additionalNames) {
    m_conditions.push(new ValueCondition("additionalNames", additionalNames));
    return this;
  }

  public SearchableOrganizationContact matchDepartmentAreas(final DepartmentArea departmentAreas) {
    m_conditions.push(new ValueCondition("departmentAreas", departmentAreas));
    return this;
  }

  public SearchableOrganizationContact matchDepartmentCodes(final String departmentCodes) {
    m_conditions.push(new ValueCondition("departmentCodes", departmentCodes));
    return this;
  }

  public SearchableOrganizationContact matchFounded(final Date founded) {
    m_conditions.push(new ValueCondition("founded", founded));
    return this;
  }

  public SearchableOrganizationContact matchGraphOrganizationIdentity(final PDORef<OrganizationIdentity> graphOrganizationIdentity) {
    m_conditions.push(new ValueCondition("graphOrganizationIdentity", graphOrganizationIdentity));
    return this;
  }

  /**
   * The value is a nested SearchableOrganizationContactMembership that describes the memberships
   * to match, and it is added as a single ValueCondition.
   */
  public SearchableOrganizationContact matchMemberships(final SearchableOrganizationContactMembership memberships) {
    m_conditions.push(new ValueCondition("memberships", memberships));
    return this;
  }

  public SearchableOrganizationContact matchRepresentatives(final SearchableRepresentative representatives) {
    m_conditions.push(new ValueCondition("representatives", representatives));
    return this;
  }

  /**
   * creates an autocomplete scope target for &quot;additionalNames&quot;.
   */
  public SearchTarget createAutocompleteScopeTargetForAdditionalNames() {
    final SearchTarget search = new SearchTarget(getType());
    search.setMember("additionalNames");
    // Conditions added to this builder after this call are not part of the returned target.
    search.getConditions().pushAll(m_conditions);
    return search;
  }
}
