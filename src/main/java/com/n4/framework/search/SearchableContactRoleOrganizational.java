package com.n4.framework.search;

import com.n4.framework.coreservices.graph.OrganizationIdentity;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DepartmentArea;
import com.n4.framework.model.search.SearchableObject;

/**
 * Base search object for organizational contact roles. The customer, supplier, alternative payer,
 * no-customer and no-supplier variants extend it and inherit these matches.
 */
public class SearchableContactRoleOrganizational extends SearchableContactRoleBase {

  /**
   * Changing this value stops previously serialized instances from deserializing.
   */
  private static final long serialVersionUID = 201904171810243223L;
  
  public SearchableContactRoleOrganizational() {
    super("n4.search.SearchableContactRoleOrganizational");
  }
  
  /**
   * Lets subclasses set their own type string while keeping the matches defined here.
   */
  protected SearchableContactRoleOrganizational(String someType) {
    super(someType);
  }
  
  protected SearchableContactRoleOrganizational(SearchableContactRoleOrganizational someOther, int someSubKind) {
    super(someOther, someSubKind);
  }
  
  @Override
  protected SearchableObject _createClone(int someSubKind) {
    return new SearchableContactRoleOrganizational(this, someSubKind);
  }
  
  /**
   * @param departmentAreas  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizational matchDepartmentAreas(DepartmentArea departmentAreas) {
    // The field name is plural, but each call matches one DepartmentArea and adds one condition.
    m_conditions.push(new ValueCondition("departmentAreas", departmentAreas));
    return this;
  }
  
  /**
   * @param departmentCodes  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizational matchDepartmentCodes(String departmentCodes) {
    m_conditions.push(new ValueCondition("departmentCodes", departmentCodes));
    return this;
  }
  
  /**
   * @param founded  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizational matchFounded(Date founded) {
    m_conditions.push(new ValueCondition("founded", founded));
    return this;
  }
  
  /**
   * @param graphOrganizationIdentity  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizational matchGraphOrganizationIdentity(PDORef<OrganizationIdentity> graphOrganizationIdentity) {
    m_conditions.push(new ValueCondition("graphOrganizationIdentity", graphOrganizationIdentity));
    return this;
  }
  
  /**
   * @param memberships  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizational matchMemberships(SearchableOrganizationContactMembership memberships) {
    // The value pushed here is a nested search object, not a plain value.
    m_conditions.push(new ValueCondition("memberships", memberships));
    return this;
  }
  
  /**
   * @param representatives  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizational matchRepresentatives(SearchableRepresentative representatives) {
    m_conditions.push(new ValueCondition("representatives", representatives));
    return this;
  }
}
