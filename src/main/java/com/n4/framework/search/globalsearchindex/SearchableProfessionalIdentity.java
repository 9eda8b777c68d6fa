/*
 * Builds search queries for professional identities using the same chained pattern as the other
 * indexed types. Every match method appends one condition to the inherited m_conditions and
 * returns this. Value matches wrap a single argument in a ValueCondition. Range matches copy a
 * Range's bounds into a RangeCondition. The geolocation match attaches a distance to a
 * GeoLocationCondition. The copy constructor and _createClone keep clones of this exact class.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.lang.Range;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchableStatus;
import com.n4.framework.search.ValueCondition;

public class SearchableProfessionalIdentity extends SearchableObject
{
  private static final long serialVersionUID = 201811301301469383L;

  /**
   * The no-argument form fixes this class's type name; the protected String form lets a subclass
   * pass its own name up to SearchableObject.
   */
  public SearchableProfessionalIdentity()
  {
    super("n4.search.globalsearchindex.SearchableProfessionalIdentity");
  }

  protected SearchableProfessionalIdentity(String typeName)
  {
    super(typeName);
  }

  /**
   * No fields are declared here, so all copying is left to the superclass constructor with the
   * given cloneLevel.
   */
  protected SearchableProfessionalIdentity(SearchableProfessionalIdentity other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  /**
   * Without this override a clone would not be guaranteed to be a SearchableProfessionalIdentity.
   */
  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchableProfessionalIdentity(this, cloneLevel);
  }

  /**
   * Repeated calls stack additional amount conditions instead of overwriting earlier ones.
   */
  public SearchableProfessionalIdentity matchAmount(Money amount)
  {
    this.m_conditions.push(new ValueCondition("amount", amount));
    return this;
  }

  /**
   * getLower and getUpper are called on range directly, so a null range fails with
   * NullPointerException before any condition is pushed. Example: a range of 5 to 20 gives from 5
   * and to 20 on the amount field.
   */
  public SearchableProfessionalIdentity matchAmountRange(Range<Money> range)
  {
    RangeCondition condition = new RangeCondition("amount");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchableProfessionalIdentity matchDueDate(DateTime date)
  {
    this.m_conditions.push(new ValueCondition("dueDate", date));
    return this;
  }

  public SearchableProfessionalIdentity matchDueDateRange(Range<DateTime> range)
  {
    RangeCondition condition = new RangeCondition("dueDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchableProfessionalIdentity matchExternalContent(String content)
  {
    this.m_conditions.push(new ValueCondition("externalContent", content));
    return this;
  }

  /**
   * The condition is constructed with the point first and given its radius through setDistance
   * before it is pushed, so the pushed condition always carries the distance argument, even if
   * that argument is null.
   */
  public SearchableProfessionalIdentity matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance)
  {
    GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
    condition.setDistance(distance);
    this.m_conditions.push(condition);
    return this;
  }

  /**
   * Treats locations like any ordered value, with the lower and upper points becoming the from and
   * to of a RangeCondition.
   */
  public SearchableProfessionalIdentity matchGeolocationRange(Range<GeoLocation> range)
  {
    RangeCondition condition = new RangeCondition("geolocation");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchableProfessionalIdentity matchName(String name)
  {
    this.m_conditions.push(new ValueCondition("name", name));
    return this;
  }

  public SearchableProfessionalIdentity matchOtherContent(String content)
  {
    this.m_conditions.push(new ValueCondition("otherContent", content));
    return this;
  }

  public SearchableProfessionalIdentity matchOtherDate(DateTime date)
  {
    this.m_conditions.push(new ValueCondition("otherDate", date));
    return this;
  }

  public SearchableProfessionalIdentity matchOtherDateRange(Range<DateTime> range)
  {
    RangeCondition condition = new RangeCondition("otherDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  /**
   * Adds a separate condition under the otherStatus field, so it does not affect a condition added
   * by matchStatus.
   */
  public SearchableProfessionalIdentity matchOtherStatus(SearchableStatus status)
  {
    this.m_conditions.push(new ValueCondition("otherStatus", status));
    return this;
  }

  /**
   * The wildcard allows a quantity in any unit, unlike the length-only distance in
   * matchGeolocation.
   */
  public SearchableProfessionalIdentity matchQuantity(Quantity<?> quantity)
  {
    this.m_conditions.push(new ValueCondition("quantity", quantity));
    return this;
  }

  public SearchableProfessionalIdentity matchQuantityRange(Range<Quantity<?>> range)
  {
    RangeCondition condition = new RangeCondition("quantity");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchableProfessionalIdentity matchStatus(SearchableStatus status)
  {
    this.m_conditions.push(new ValueCondition("status", status));
    return this;
  }
}
