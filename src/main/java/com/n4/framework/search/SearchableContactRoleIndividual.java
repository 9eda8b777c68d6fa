/*
 * Builds a search over individual contact roles by collecting conditions. Each match method pushes
 * a ValueCondition naming one field and holding the given value onto the inherited m_conditions
 * list. Each Range variant pushes a RangeCondition, and each check method pushes an
 * ExistsCondition or MissingCondition that carries only the field name. Every method returns this,
 * so calls chain and each call adds exactly one condition; calling the same method twice adds two.
 * Subclasses pass their own search type name and override _createClone, and they inherit every
 * matcher here.
 */
package com.n4.framework.search;

import com.n4.framework.graph.PersonalRepresentation;
import com.n4.framework.graph.ProfessionalRepresentation;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.PersonalRelationshipStatus;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DepartmentArea;
import com.n4.framework.model.common.Gender;
import com.n4.framework.model.common.JobFunction;
import com.n4.framework.model.common.JobLevel;
import com.n4.framework.model.search.SearchableObject;

public class SearchableContactRoleIndividual extends SearchableContactRoleBase {

	/**
	 * Serialization version; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 20190417181024321L;

	/**
	 * Fixes the search type name to this class's own. Subclasses use the protected constructor
	 * instead, so their name replaces this one.
	 */
	public SearchableContactRoleIndividual() {
		super("n4.search.SearchableContactRoleIndividual");
	}

	/**
	 * Lets a subclass supply its own search type name while inheriting all of the match methods
	 * below.
	 */
	protected SearchableContactRoleIndividual(String searchType) {
		super(searchType);
	}

	/**
	 * Called by _createClone and by subclass copy constructors. The base constructor decides what
	 * is copied and how targetGroup is applied.
	 */
	protected SearchableContactRoleIndividual(SearchableContactRoleIndividual toClone, int targetGroup) {
		super(toClone, targetGroup);
	}

	/**
	 * Returns a new instance of this exact class, so a clone keeps these match methods. Each
	 * subclass overrides this again; without that, a subclass clone would come back typed as this
	 * class and lose the subclass matchers.
	 */
	@Override
	protected SearchableObject _createClone(int targetGroup) {
		return new SearchableContactRoleIndividual(this, targetGroup);
	}

	/**
	 * Matches one exact anniversary value; for a span use matchAnniversaryRange.
	 */
	public SearchableContactRoleIndividual matchAnniversary(Date anniversary) {
		m_conditions.push(new ValueCondition("anniversary", anniversary));
		return this;
	}

	/**
	 * The range's lower bound becomes the condition's from and its upper bound its to: a Range
	 * with lower A and upper B yields from A, to B on anniversary. If anniversary is null,
	 * getLower throws a NullPointerException before anything is pushed, so the condition list is
	 * left unchanged.
	 */
	public SearchableContactRoleIndividual matchAnniversaryRange(Range<Date> anniversary) {
		RangeCondition condition = new RangeCondition("anniversary");
		condition.setFrom(anniversary.getLower());
		condition.setTo(anniversary.getUpper());
		m_conditions.push(condition);
		return this;
	}

	public SearchableContactRoleIndividual matchBirthday(Date birthday) {
		m_conditions.push(new ValueCondition("birthday", birthday));
		return this;
	}

	/**
	 * Same pattern as matchAnniversaryRange, applied to the birthday field.
	 */
	public SearchableContactRoleIndividual matchBirthdayRange(Range<Date> birthday) {
		RangeCondition condition = new RangeCondition("birthday");
		condition.setFrom(birthday.getLower());
		condition.setTo(birthday.getUpper());
		m_conditions.push(condition);
		return this;
	}

	public SearchableContactRoleIndividual matchDepartmentAreas(DepartmentArea departmentArea) {
		m_conditions.push(new ValueCondition("departmentAreas", departmentArea));
		return this;
	}

	public SearchableContactRoleIndividual matchDepartmentCodes(String departmentCodes) {
		m_conditions.push(new ValueCondition("departmentCodes", departmentCodes));
		return this;
	}

	public SearchableContactRoleIndividual matchDifferentRepresentingOrganizationRegisteredBusinessNames(String differentRepresentingOrganizationRegisteredBusinessNames) {
		m_conditions.push(new ValueCondition("differentRepresentingOrganizationRegisteredBusinessNames", differentRepresentingOrganizationRegisteredBusinessNames));
		return this;
	}

	public SearchableContactRoleIndividual matchDifferentRepresentingOrganizationsCommonNames(String differentRepresentingOrganizationsCommonNames) {
		m_conditions.push(new ValueCondition("differentRepresentingOrganizationsCommonNames", differentRepresentingOrganizationsCommonNames));
		return this;
	}

	/**
	 * Matches one specific referenced organization contact. The two methods that follow test only
	 * whether this reference is set or absent, with no value.
	 */
	public SearchableContactRoleIndividual matchDifferentRepresentingOrganizationsOrganizationContact(PDORef<OrganizationContact> differentRepresentingOrganizationsOrganizationContact) {
		m_conditions.push(new ValueCondition("differentRepresentingOrganizationsOrganizationContact", differentRepresentingOrganizationsOrganizationContact));
		return this;
	}

	/**
	 * The ExistsCondition carries just the field name; no value is compared.
	 */
	public SearchableContactRoleIndividual checkIfDifferentRepresentingOrganizationsOrganizationContactExists() {
		m_conditions.push(new ExistsCondition("differentRepresentingOrganizationsOrganizationContact"));
		return this;
	}

	/**
	 * Counterpart of the exists check: it pushes a MissingCondition for the same field name.
	 */
	public SearchableContactRoleIndividual checkDifferentRepresentingOrganizationsOrganizationContactIsMissing() {
		m_conditions.push(new MissingCondition("differentRepresentingOrganizationsOrganizationContact"));
		return this;
	}

	public SearchableContactRoleIndividual matchGender(Gender gender) {
		m_conditions.push(new ValueCondition("gender", gender));
		return this;
	}

	public SearchableContactRoleIndividual matchJobTitleDescriptions(String jobTitleDescriptions) {
		m_conditions.push(new ValueCondition("jobTitleDescriptions", jobTitleDescriptions));
		return this;
	}

	public SearchableContactRoleIndividual matchJobTitleFunctions(JobFunction jobTitleFunctions) {
		m_conditions.push(new ValueCondition("jobTitleFunctions", jobTitleFunctions));
		return this;
	}

	public SearchableContactRoleIndividual matchJobTitleLevel(JobLevel jobTitleLevel) {
		m_conditions.push(new ValueCondition("jobTitleLevel", jobTitleLevel));
		return this;
	}

	public SearchableContactRoleIndividual matchOrganizationCommonNames(String organizationCommonNames) {
		m_conditions.push(new ValueCondition("organizationCommonNames", organizationCommonNames));
		return this;
	}

	public SearchableContactRoleIndividual matchOrganizationContacts(PDORef<OrganizationContact> organizationContacts) {
		m_conditions.push(new ValueCondition("organizationContacts", organizationContacts));
		return this;
	}

	public SearchableContactRoleIndividual matchOrganizationRegisteredBusinessNames(String organizationRegisteredBusinessNames) {
		m_conditions.push(new ValueCondition("organizationRegisteredBusinessNames", organizationRegisteredBusinessNames));
		return this;
	}

	public SearchableContactRoleIndividual matchOwnerRole(Boolean ownerRole) {
		m_conditions.push(new ValueCondition("ownerRole", ownerRole));
		return this;
	}

	public SearchableContactRoleIndividual matchPersonalRelationshipStatus(PersonalRelationshipStatus personalRelationshipStatus) {
		m_conditions.push(new ValueCondition("personalRelationshipStatus", personalRelationshipStatus));
		return this;
	}

	public SearchableContactRoleIndividual matchPersonalRepresentation(PDORef<PersonalRepresentation> personalRepresentation) {
		m_conditions.push(new ValueCondition("personalRepresentation", personalRepresentation));
		return this;
	}

	/**
	 * Unlike most matchers here, the value is a SearchableAddress object rather than a scalar or a
	 * reference.
	 */
	public SearchableContactRoleIndividual matchProfessionalAddresses(SearchableAddress professionalAddresses) {
		m_conditions.push(new ValueCondition("professionalAddresses", professionalAddresses));
		return this;
	}

	public SearchableContactRoleIndividual matchProfessionalEmails(String professionalEmails) {
		m_conditions.push(new ValueCondition("professionalEmails", professionalEmails));
		return this;
	}

	public SearchableContactRoleIndividual matchProfessionalPhones(String professionalPhones) {
		m_conditions.push(new ValueCondition("professionalPhones", professionalPhones));
		return this;
	}

	public SearchableContactRoleIndividual matchProfessionalRepresentations(PDORef<ProfessionalRepresentation> professionalRepresentations) {
		m_conditions.push(new ValueCondition("professionalRepresentations", professionalRepresentations));
		return this;
	}

	public SearchableContactRoleIndividual matchProfessionalWebAddresses(String professionalWebAddresses) {
		m_conditions.push(new ValueCondition("professionalWebAddresses", professionalWebAddresses));
		return this;
	}

	/**
	 * Last inherited matcher; like every other one, it returns this, so subclass or further
	 * conditions can be chained after it.
	 */
	public SearchableContactRoleIndividual matchRelatedOnly(Boolean relatedOnly) {
		m_conditions.push(new ValueCondition("relatedOnly", relatedOnly));
		return this;
	}

}
