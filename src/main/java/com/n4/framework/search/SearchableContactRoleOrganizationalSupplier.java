package com.n4.framework.search;

import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.search.SearchableObject;

/**
 * Organizational counterpart of SearchableContactRoleIndividualSupplier, with the same supplier
 * fields. It offers only value matches, with no ranges or presence checks.
 */
public class SearchableContactRoleOrganizationalSupplier extends SearchableContactRoleOrganizational {

  /**
   * Changing this value stops previously serialized instances from deserializing.
   */
  private static final long serialVersionUID = 201811301301469473L;
  
  public SearchableContactRoleOrganizationalSupplier() {
    // The fixed type string names this search type. Subclasses use the protected constructor to
    // set their own.
    super("n4.search.SearchableContactRoleOrganizationalSupplier");
  }
  
  protected SearchableContactRoleOrganizationalSupplier(String someType) {
    super(someType);
  }
  
  protected SearchableContactRoleOrganizationalSupplier(SearchableContactRoleOrganizationalSupplier someOther, int someSubKind) {
    super(someOther, someSubKind);
  }
  
  /**
   * Must return this exact class so that a clone keeps the supplier match methods.
   */
  @Override
  protected SearchableObject _createClone(int someSubKind) {
    return new SearchableContactRoleOrganizationalSupplier(this, someSubKind);
  }
  
  /**
   * @param isActiveSupplier  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalSupplier matchIsActiveSupplier(Boolean isActiveSupplier) {
    // Each call pushes a new condition rather than replacing an earlier one, so two calls give two
    // conditions on isActiveSupplier.
    m_conditions.push(new ValueCondition("isActiveSupplier", isActiveSupplier));
    return this;
  }
  
  /**
   * @param lastDueAmount  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalSupplier matchLastDueAmount(Money lastDueAmount) {
    m_conditions.push(new ValueCondition("lastDueAmount", lastDueAmount));
    return this;
  }
  
  /**
   * @param lastDueDate  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalSupplier matchLastDueDate(Date lastDueDate) {
    m_conditions.push(new ValueCondition("lastDueDate", lastDueDate));
    return this;
  }
  
  /**
   * @param managedBy  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalSupplier matchManagedBy(IDORef<IndividualContact, ProfessionalIdentity> managedBy) {
    // Takes an IDORef typed on IndividualContact and ProfessionalIdentity, unlike the PDORef-typed
    // supplierAccount.
    m_conditions.push(new ValueCondition("managedBy", managedBy));
    return this;
  }
  
  /**
   * @param myCreditLimit  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalSupplier matchMyCreditLimit(Money myCreditLimit) {
    m_conditions.push(new ValueCondition("myCreditLimit", myCreditLimit));
    return this;
  }
  
  /**
   * @param myCustomerID  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalSupplier matchMyCustomerID(String myCustomerID) {
    m_conditions.push(new ValueCondition("myCustomerID", myCustomerID));
    return this;
  }
  
  /**
   * @param myDiscountInformation  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalSupplier matchMyDiscountInformation(String myDiscountInformation) {
    m_conditions.push(new ValueCondition("myDiscountInformation", myDiscountInformation));
    return this;
  }
  
  /**
   * @param supplierAccount  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalSupplier matchSupplierAccount(PDORef<? extends PersistableDataObject> supplierAccount) {
    // Accepts any persistable object reference. The type is not narrowed to Account, as
    // customerAccount is in the customer search.
    m_conditions.push(new ValueCondition("supplierAccount", supplierAccount));
    return this;
  }
  
  /**
   * @param supplierAccountCurrency  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalSupplier matchSupplierAccountCurrency(Currency supplierAccountCurrency) {
    m_conditions.push(new ValueCondition("supplierAccountCurrency", supplierAccountCurrency));
    return this;
  }
  
  /**
   * @param totalDueAmount  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleOrganizationalSupplier matchTotalDueAmount(Money totalDueAmount) {
    // There is no range variant for due amounts here, so only a single amount can be matched.
    m_conditions.push(new ValueCondition("totalDueAmount", totalDueAmount));
    return this;
  }
}
