/*
 * Builds search criteria for individual contacts through chained calls. Each match or check method
 * adds one condition on a named member to the inherited m_conditions collection and returns this,
 * so calls can be strung together and every call adds to the same criteria. The resulting criteria
 * combine all conditions added so far, including duplicates, because nothing here replaces or
 * removes one. createAutocompleteScopeTargetForAdditionalNames turns the gathered conditions into
 * a SearchTarget aimed at the additionalNames member, so it should be called after the match
 * methods whose conditions it needs.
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

/**
 * Member-name strings passed to the condition constructors are not checked in this class, so a
 * misspelt name still compiles and simply names a different member.
 */
public class SearchableIndividualContact extends SearchableContactBase {

  /**
   * Fixes the serialization stream version; changing it makes previously serialized instances of
   * this class fail to deserialize.
   */
  private static final long serialVersionUID = 20190417181024326L;

  /**
   * Supplies the fixed type name that getType later returns, which is the type the autocomplete
   * target is built for.
   */
  public SearchableIndividualContact() {
    super("n4.search.SearchableIndividualContact");
  }

  /**
   * Lets a subclass pass its own type name up the chain instead of the fixed one used by the
   * public constructor.
   */
  protected SearchableIndividualContact(final String type) {
    super(type);
  }

  /**
   * Copy constructor used by the clone hook; the toClone and augment values are passed through to
   * the parent unchanged.
   */
  protected SearchableIndividualContact(final SearchableIndividualContact toClone, final int augment) {
    super(toClone, augment);
  }

  /**
   * Returning this class rather than the parent's type means a clone made through this hook still
   * offers the individual-contact match methods.
   */
  @Override
  protected SearchableObject _createClone(final int augment) {
    return new SearchableIndividualContact(this, augment);
  }

  /**
   * Same pattern as every value matcher here: one ValueCondition on the named member with the
   * given value, then this for chaining.
   */
  public SearchableIndividualContact matchHACK_data_core_emailid(final String hack_data_core_emailid) {
    m_conditions.push(new ValueCondition("HACK_data_core_emailid", hack_data_core_emailid));
    return this;
  }

  public SearchableIndividualContact matchAdditionalNames(final String additionalNames) {
    m_conditions.push(new ValueCondition("additionalNames", additionalNames));
    return this;
  }

  public SearchableIndividualContact matchAnniversary(final Date anniversary) {
    m_conditions.push(new ValueCondition("anniversary", anniversary));
    return this;
  }

  /**
   * Reads both bounds before anything is added, so a null range throws NullPointerException and
   * leaves the conditions unchanged; with lower L and upper U it adds a single RangeCondition on
   * anniversary from L to U.
   */
  public SearchableIndividualContact matchAnniversaryRange(final Range<Date> anniversary) {
    final RangeCondition range = new RangeCondition("anniversary");
    range.setFrom(anniversary.getLower());
    range.setTo(anniversary.getUpper());
    m_conditions.push(range);
    return this;
  }

  public SearchableIndividualContact matchBirthday(final Date birthday) {
    m_conditions.push(new ValueCondition("birthday", birthday));
    return this;
  }

  public SearchableIndividualContact matchBirthdayRange(final Range<Date> birthday) {
    final RangeCondition range = new RangeCondition("birthday");
    range.setFrom(birthday.getLower());
    range.setTo(birthday.getUpper());
    m_conditions.push(range);
    return this;
  }

  public SearchableIndividualContact matchDepartmentAreas(final DepartmentArea departmentAreas) {
    m_conditions.push(new ValueCondition("departmentAreas", departmentAreas));
    return this;
  }

  public SearchableIndividualContact matchDepartmentCodes(final String departmentCodes) {
    m_conditions.push(new ValueCondition("departmentCodes", departmentCodes));
    return this;
  }

  public SearchableIndividualContact matchDifferentRepresentingOrganizationRegisteredBusinessNames(final String differentRepresentingOrganizationRegisteredBusinessNames) {
    m_conditions.push(new ValueCondition("differentRepresentingOrganizationRegisteredBusinessNames", differentRepresentingOrganizationRegisteredBusinessNames));
    return this;
  }

  public SearchableIndividualContact matchDifferentRepresentingOrganizationsCommonNames(final String differentRepresentingOrganizationsCommonNames) {
    m_conditions.push(new ValueCondition("differentRepresentingOrganizationsCommonNames", differentRepresentingOrganizationsCommonNames));
    return this;
  }

  /**
   * Matches against a specific referenced organization contact, whereas the two methods below only
   * test whether the member has a value at all.
   */
  public SearchableIndividualContact matchDifferentRepresentingOrganizationsOrganizationContact(final PDORef<OrganizationContact> differentRepresentingOrganizationsOrganizationContact) {
    m_conditions.push(new ValueCondition("differentRepresentingOrganizationsOrganizationContact", differentRepresentingOrganizationsOrganizationContact));
    return this;
  }

  /**
   * Adds an ExistsCondition on the same member the value matcher above uses; calling it together
   * with the missing check adds both conditions.
   */
  public SearchableIndividualContact checkIfDifferentRepresentingOrganizationsOrganizationContactExists() {
    m_conditions.push(new ExistsCondition("differentRepresentingOrganizationsOrganizationContact"));
    return this;
  }

  public SearchableIndividualContact checkDifferentRepresentingOrganizationsOrganizationContactIsMissing() {
    m_conditions.push(new MissingCondition("differentRepresentingOrganizationsOrganizationContact"));
    return this;
  }

  public SearchableIndividualContact matchGender(final Gender gender) {
    m_conditions.push(new ValueCondition("gender", gender));
    return this;
  }

  public SearchableIndividualContact matchJobTitleDescriptions(final String jobTitleDescriptions) {
    m_conditions.push(new ValueCondition("jobTitleDescriptions", jobTitleDescriptions));
    return this;
  }

  public SearchableIndividualContact matchJobTitleFunctions(final JobFunction jobTitleFunctions) {
    m_conditions.push(new ValueCondition("jobTitleFunctions", jobTitleFunctions));
    return this;
  }

  public SearchableIndividualContact matchJobTitleLevel(final JobLevel jobTitleLevel) {
    m_conditions.push(new ValueCondition("jobTitleLevel", jobTitleLevel));
    return this;
  }

  public SearchableIndividualContact matchOrganizationCommonNames(final String organizationCommonNames) {
    m_conditions.push(new ValueCondition("organizationCommonNames", organizationCommonNames));
    return this;
  }

  public SearchableIndividualContact matchOrganizationContacts(final PDORef<OrganizationContact> organizationContacts) {
    m_conditions.push(new ValueCondition("organizationContacts", organizationContacts));
    return this;
  }

  public SearchableIndividualContact matchOrganizationRegisteredBusinessNames(final String organizationRegisteredBusinessNames) {
    m_conditions.push(new ValueCondition("organizationRegisteredBusinessNames", organizationRegisteredBusinessNames));
    return this;
  }

  public SearchableIndividualContact matchOwnerRole(final Boolean ownerRole) {
    m_conditions.push(new ValueCondition("ownerRole", ownerRole));
    return this;
  }

  public SearchableIndividualContact matchPersonalRelationshipStatus(final PersonalRelationshipStatus personalRelationshipStatus) {
    m_conditions.push(new ValueCondition("personalRelationshipStatus", personalRelationshipStatus));
    return this;
  }

  public SearchableIndividualContact matchPersonalRepresentation(final PDORef<PersonalRepresentation> personalRepresentation) {
    m_conditions.push(new ValueCondition("personalRepresentation", personalRepresentation));
    return this;
  }

  /**
   * The value here is itself a searchable object, so a nested SearchableAddress describing the
   * address is what gets matched.
   */
  public SearchableIndividualContact matchProfessionalAddresses(final SearchableAddress professionalAddresses) {
    m_conditions.push(new ValueCondition("professionalAddresses", professionalAddresses));
    return this;
  }

  public SearchableIndividualContact matchProfessionalEmails(final String professionalEmails) {
    m_conditions.push(new ValueCondition("professionalEmails", professionalEmails));
    return this;
  }

  public SearchableIndividualContact matchProfessionalPhones(final String professionalPhones) {
    m_conditions.push(new ValueCondition("professionalPhones", professionalPhones));
    return this;
  }

  public SearchableIndividualContact matchProfessionalRepresentations(final PDORef<ProfessionalRepresentation> professionalRepresentations) {
    m_conditions.push(new ValueCondition("professionalRepresentations", professionalRepresentations));
    return this;
  }

  public SearchableIndividualContact matchProfessionalWebAddresses(final String professionalWebAddresses) {
    m_conditions.push(new ValueCondition("professionalWebAddresses", professionalWebAddresses));
    return this;
  }

  public SearchableIndividualContact matchRelatedOnly(final Boolean relatedOnly) {
    m_conditions.push(new ValueCondition("relatedOnly", relatedOnly));
    return this;
  }

  /**
   * creates an autocomplete scope target for &quot;additionalNames&quot;.
   */
  public SearchTarget createAutocompleteScopeTargetForAdditionalNames() {
    // The target takes its type from getType, so a subclass instance built with its own type name
    // produces a target for that type.
    final SearchTarget search = new SearchTarget(getType());
    search.setMember("additionalNames");
    // Copies in the conditions gathered up to this call; matches added to this object afterwards
    // are not part of this target.
    search.getConditions().pushAll(m_conditions);
    return search;
  }
}
