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
 * Search object for the supplier role of an individual contact. It adds supplier fields to those
 * inherited from SearchableContactRoleIndividual, and offers only value matches, with no ranges or
 * presence checks.
 */
public class SearchableContactRoleIndividualSupplier extends SearchableContactRoleIndividual {

  /**
   * Changing this value stops previously serialized instances of this class from deserializing.
   */
  private static final long serialVersionUID = 20181130130146947L;
  
  public SearchableContactRoleIndividualSupplier() {
    // The fixed type string names this search type. Subclasses pass their own through the
    // protected constructor instead.
    super("n4.search.SearchableContactRoleIndividualSupplier");
  }
  
  protected SearchableContactRoleIndividualSupplier(String someType) {
    super(someType);
  }
  
  /**
   * Called by the clone method below, so a copy carries both this class and the given sub kind.
   */
  protected SearchableContactRoleIndividualSupplier(SearchableContactRoleIndividualSupplier someOther, int someSubKind) {
    super(someOther, someSubKind);
  }
  
  /**
   * Must return this exact class so that a clone still offers the supplier match methods.
   */
  @Override
  protected SearchableObject _createClone(int someSubKind) {
    return new SearchableContactRoleIndividualSupplier(this, someSubKind);
  }
  
  /**
   * @param isActiveSupplier  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleIndividualSupplier matchIsActiveSupplier(Boolean isActiveSupplier) {
    // Every match call pushes one more condition. Calling the same method twice leaves two
    // conditions on the field, and the value goes in as given, null included.
    m_conditions.push(new ValueCondition("isActiveSupplier", isActiveSupplier));
    return this;
  }
  
  /**
   * @param lastDueAmount  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleIndividualSupplier matchLastDueAmount(Money lastDueAmount) {
    m_conditions.push(new ValueCondition("lastDueAmount", lastDueAmount));
    return this;
  }
  
  /**
   * @param lastDueDate  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleIndividualSupplier matchLastDueDate(Date lastDueDate) {
    m_conditions.push(new ValueCondition("lastDueDate", lastDueDate));
    return this;
  }
  
  /**
   * @param managedBy  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleIndividualSupplier matchManagedBy(IDORef<IndividualContact, ProfessionalIdentity> managedBy) {
    m_conditions.push(new ValueCondition("managedBy", managedBy));
    return this;
  }
  
  /**
   * @param myCreditLimit  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleIndividualSupplier matchMyCreditLimit(Money myCreditLimit) {
    m_conditions.push(new ValueCondition("myCreditLimit", myCreditLimit));
    return this;
  }
  
  /**
   * @param myCustomerID  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleIndividualSupplier matchMyCustomerID(String myCustomerID) {
    // The string is the field name being matched, so renaming this method does not change the
    // field it matches.
    m_conditions.push(new ValueCondition("myCustomerID", myCustomerID));
    return this;
  }
  
  /**
   * @param myDiscountInformation  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleIndividualSupplier matchMyDiscountInformation(String myDiscountInformation) {
    m_conditions.push(new ValueCondition("myDiscountInformation", myDiscountInformation));
    return this;
  }
  
  /**
   * @param supplierAccount  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleIndividualSupplier matchSupplierAccount(PDORef<? extends PersistableDataObject> supplierAccount) {
    m_conditions.push(new ValueCondition("supplierAccount", supplierAccount));
    return this;
  }
  
  /**
   * @param supplierAccountCurrency  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleIndividualSupplier matchSupplierAccountCurrency(Currency supplierAccountCurrency) {
    m_conditions.push(new ValueCondition("supplierAccountCurrency", supplierAccountCurrency));
    return this;
  }
  
  /**
   * @param totalDueAmount  (Optional)
   *
   * @return The search object itself for having a fluent API.
   */
  public SearchableContactRoleIndividualSupplier matchTotalDueAmount(Money totalDueAmount) {
    m_conditions.push(new ValueCondition("totalDueAmount", totalDueAmount));
    return this;
  }
}
