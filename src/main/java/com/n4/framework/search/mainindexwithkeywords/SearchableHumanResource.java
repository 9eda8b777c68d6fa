package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.ledger.CostCenter;
import com.n4.framework.metacompany.ledger.ProfitCenter;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DepartmentArea;
import com.n4.framework.model.common.JobFunction;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.ValueCondition;

/**
 * Chainable builder of human resource search conditions. Each match call pushes one more condition
 * onto m_conditions and returns this. Calling the same matcher twice adds a second condition
 * rather than replacing the first.
 */
public class SearchableHumanResource extends SearchableAbstractTimeBasedResource {

   /**
    * Changing this value stops previously serialized instances from deserializing.
    */
   private static final long serialVersionUID = 20200504190139416L;

   public SearchableHumanResource() {
      super("n4.search.mainindexwithkeywords.SearchableHumanResource");
   }

   /**
    * Lets a subclass pass its own type name while inheriting these matchers.
    */
   protected SearchableHumanResource(String typeName) {
      super(typeName);
   }

   protected SearchableHumanResource(SearchableHumanResource searchableHumanResource, int depth) {
      super(searchableHumanResource, depth);
   }

   /**
    * Each subclass overrides this as well, or a clone would come back as the parent type.
    */
   @Override
   protected SearchableObject _createClone(int depth) {
      return new SearchableHumanResource(this, depth);
   }

   /**
    * Match criteria for human resources classification.
    *
    * @param classification
    *            - Criteria to look for, for human resources classification.
    */
   public SearchableHumanResource matchClassification(String classification) {
      // The string key is the indexed member name and must match it exactly, since renaming the
      // method leaves the key unchanged. The argument is not checked, so null is put into the
      // condition as given.
      m_conditions.push(new ValueCondition("classification", classification));
      return this;
   }

   /**
    * Match criteria for human resources contact name.
    *
    * @param contactName
    *            - Criteria to look for, for a contact's name.
    */
   public SearchableHumanResource matchContactName(String contactName) {
      // Matches the contact's name as a string. matchStaffContact matches the contact by reference
      // instead.
      m_conditions.push(new ValueCondition("contactName", contactName));
      return this;
   }

   /**
    * Match criteria for human resources cost center.
    *
    * @param costCenter
    *            - Criteria to look for, for human resources cost center.
    */
   public SearchableHumanResource matchCostCenter(PDORef<CostCenter> costCenter) {
      // Matches the cost center by reference. matchCostCenterName matches its name string.
      m_conditions.push(new ValueCondition("costCenter", costCenter));
      return this;
   }

   /**
    * Match criteria for human resources cost center name.
    *
    * @param costCenterName
    *            - Criteria to look for, for human resources cost center name.
    */
   public SearchableHumanResource matchCostCenterName(String costCenterName) {
      m_conditions.push(new ValueCondition("costCenterName", costCenterName));
      return this;
   }

   /**
    * Match criteria for human resources department area.
    *
    * @param departmentArea
    *            - Criteria to look for, for human resources department area.
    */
   public SearchableHumanResource matchDepartmentArea(DepartmentArea departmentArea) {
      // Takes the DepartmentArea value itself. matchDepartmentCode and matchDepartmentDescription
      // match strings.
      m_conditions.push(new ValueCondition("departmentArea", departmentArea));
      return this;
   }

   /**
    * Match criteria for human resources department code.
    *
    * @param departmentCode
    *            - Criteria to look for, for human resources department code.
    */
   public SearchableHumanResource matchDepartmentCode(String departmentCode) {
      m_conditions.push(new ValueCondition("departmentCode", departmentCode));
      return this;
   }

   /**
    * Match criteria for human resources department description.
    *
    * @param departmentDescription
    *            - Criteria to look for, for human resources department description.
    */
   public SearchableHumanResource matchDepartmentDescription(String departmentDescription) {
      m_conditions.push(new ValueCondition("departmentDescription", departmentDescription));
      return this;
   }

   /**
    * Match criteria for human resources job title description.
    *
    * @param jobTitleDescription
    *            - Criteria to look for, for human resources job title description.
    */
   public SearchableHumanResource matchJobTitleDescription(String jobTitleDescription) {
      m_conditions.push(new ValueCondition("jobTitleDescription", jobTitleDescription));
      return this;
   }

   /**
    * Match criteria for human resources job title function.
    *
    * @param jobTitleFunction
    *            - Criteria to look for, for human resources job title function.
    */
   public SearchableHumanResource matchJobTitleFunction(JobFunction jobTitleFunction) {
      // Takes a JobFunction value. matchJobTitleDescription matches the title text.
      m_conditions.push(new ValueCondition("jobTitleFunction", jobTitleFunction));
      return this;
   }

   /**
    * Match criteria for human resources organization's common name.
    *
    * @param organizationCommonName
    *            - Criteria to look for, for a human resources organization's common name.
    */
   public SearchableHumanResource matchOrganizationCommonName(String organizationCommonName) {
      m_conditions.push(new ValueCondition("organizationCommonName", organizationCommonName));
      return this;
   }

   /**
    * Match criteria for human resources organization's registered business name.
    *
    * @param organizationRegisteredBusinessName
    *            - Criteria to look for, for a human resources organization's registered business name.
    */
   public SearchableHumanResource matchOrganizationRegisteredBusinessName(String organizationRegisteredBusinessName) {
      m_conditions.push(new ValueCondition("organizationRegisteredBusinessName", organizationRegisteredBusinessName));
      return this;
   }

   /**
    * Match criteria for human resources profit center.
    *
    * @param profitCenter
    *            - Criteria to look for, for human resources profit center.
    */
   public SearchableHumanResource matchProfitCenter(PDORef<ProfitCenter> profitCenter) {
      // Matches the profit center by reference. matchProfitCenterName matches its name string.
      m_conditions.push(new ValueCondition("profitCenter", profitCenter));
      return this;
   }

   /**
    * Match criteria for human resources profit center name.
    *
    * @param profitCenterName
    *            - Criteria to look for, for human resources profit center name.
    */
   public SearchableHumanResource matchProfitCenterName(String profitCenterName) {
      m_conditions.push(new ValueCondition("profitCenterName", profitCenterName));
      return this;
   }

   /**
    * Match criteria for human resources staff contact.
    *
    * @param staffContact
    *            - Criteria to look for, for human resources staff contact.
    */
   public SearchableHumanResource matchStaffContact(PDORef<IndividualContact> staffContact) {
      m_conditions.push(new ValueCondition("staffContact", staffContact));
      return this;
   }

}
