/*
 * Adds person-specific match methods to the internal contact criteria builder, each adding one
 * condition to the inherited m_conditions and returning this subtype for chaining. Methods
 * inherited from SearchableInternalContactBase return the base type, so once one of them is called
 * in a chain only base methods remain visible without a cast; calling the methods declared here
 * first keeps the whole chain typed.
 */
package com.n4.framework.search;

import com.n4.framework.graph.PersonalRepresentation;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.PersonalRelationshipStatus;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Gender;
import com.n4.framework.model.search.SearchableObject;

public class SearchableInternalIndividualContact extends SearchableInternalContactBase {

  private static final long serialVersionUID = 201811301301469513L;

  /**
   * Gives this builder its own type name, which getType returns and the inherited autocomplete
   * target uses.
   */
  public SearchableInternalIndividualContact() {
    super("n4.search.SearchableInternalIndividualContact");
  }

  protected SearchableInternalIndividualContact(final String type) {
    super(type);
  }

  /**
   * Copy constructor used by the clone hook; it passes the source and augment value up to
   * SearchableInternalContactBase.
   */
  protected SearchableInternalIndividualContact(final SearchableInternalIndividualContact toClone,
      final int augment) {
    super(toClone, augment);
  }

  /**
   * Keeps clones of this type, so the person-specific match methods stay available on the copy.
   */
  @Override
  protected SearchableObject _createClone(final int augment) {
    return new SearchableInternalIndividualContact(this, augment);
  }

  public SearchableInternalIndividualContact matchAnniversary(final Date anniversary) {
    m_conditions.push(new ValueCondition("anniversary", anniversary));
    return this;
  }

  /**
   * With lower L and upper U this adds one RangeCondition on anniversary from L to U; a null range
   * throws NullPointerException before any condition is added.
   */
  public SearchableInternalIndividualContact matchAnniversaryRange(final Range<Date> anniversary) {
    final RangeCondition range = new RangeCondition("anniversary");
    range.setFrom(anniversary.getLower());
    range.setTo(anniversary.getUpper());
    m_conditions.push(range);
    return this;
  }

  public SearchableInternalIndividualContact matchBirthday(final Date birthday) {
    m_conditions.push(new ValueCondition("birthday", birthday));
    return this;
  }

  public SearchableInternalIndividualContact matchBirthdayRange(final Range<Date> birthday) {
    final RangeCondition range = new RangeCondition("birthday");
    range.setFrom(birthday.getLower());
    range.setTo(birthday.getUpper());
    m_conditions.push(range);
    return this;
  }

  public SearchableInternalIndividualContact matchGender(final Gender gender) {
    m_conditions.push(new ValueCondition("gender", gender));
    return this;
  }

  /**
   * Takes a boxed Boolean, so null can be passed and is stored in the condition as given.
   */
  public SearchableInternalIndividualContact matchOwnerRole(final Boolean ownerRole) {
    m_conditions.push(new ValueCondition("ownerRole", ownerRole));
    return this;
  }

  public SearchableInternalIndividualContact matchPersonalRelationshipStatus(final PersonalRelationshipStatus personalRelationshipStatus) {
    m_conditions.push(new ValueCondition("personalRelationshipStatus", personalRelationshipStatus));
    return this;
  }

  public SearchableInternalIndividualContact matchPersonalRepresentation(final PDORef<PersonalRepresentation> personalRepresentation) {
    m_conditions.push(new ValueCondition("personalRepresentation", personalRepresentation));
    return this;
  }

  public SearchableInternalIndividualContact matchRelatedOnly(final Boolean relatedOnly) {
    m_conditions.push(new ValueCondition("relatedOnly", relatedOnly));
    return this;
  }
}
