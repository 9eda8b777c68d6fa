/*
 * Builds search queries for promotions. Each match method turns its argument into one condition
 * for a named field, pushes it onto the inherited m_conditions, and returns this for chaining.
 * ValueCondition holds an exact value. RangeCondition holds a range's lower and upper bounds.
 * GeoLocationCondition holds a point plus a distance. Clones are created through the copy
 * constructor so they stay SearchablePromotion instances.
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

public class SearchablePromotion extends SearchableObject
{
  private static final long serialVersionUID = 20181130130146939L;

  /**
   * Fixes this class's type name; the protected String constructor exists so subclasses can send
   * their own name instead.
   */
  public SearchablePromotion()
  {
    super("n4.search.globalsearchindex.SearchablePromotion");
  }

  protected SearchablePromotion(String typeName)
  {
    super(typeName);
  }

  /**
   * Nothing here needs copying beyond the superclass state, so cloneLevel is passed straight
   * through.
   */
  protected SearchablePromotion(SearchablePromotion other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  /**
   * Overridden so cloning yields a SearchablePromotion rather than the parent type.
   */
  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchablePromotion(this, cloneLevel);
  }

  /**
   * Each call adds a new amount condition; earlier ones stay in m_conditions.
   */
  public SearchablePromotion matchAmount(Money amount)
  {
    this.m_conditions.push(new ValueCondition("amount", amount));
    return this;
  }

  /**
   * A null range throws NullPointerException at getLower before anything is pushed. Example: a
   * range of 100 to 200 gives a RangeCondition on amount from 100 to 200.
   */
  public SearchablePromotion matchAmountRange(Range<Money> range)
  {
    RangeCondition condition = new RangeCondition("amount");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchablePromotion matchDueDate(DateTime date)
  {
    this.m_conditions.push(new ValueCondition("dueDate", date));
    return this;
  }

  public SearchablePromotion matchDueDateRange(Range<DateTime> range)
  {
    RangeCondition condition = new RangeCondition("dueDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchablePromotion matchExternalContent(String content)
  {
    this.m_conditions.push(new ValueCondition("externalContent", content));
    return this;
  }

  /**
   * The distance is set on the condition after construction and is not validated before the
   * condition is pushed.
   */
  public SearchablePromotion matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance)
  {
    GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
    condition.setDistance(distance);
    this.m_conditions.push(condition);
    return this;
  }

  /**
   * Locations are bounded like any other value, with the lower and upper points as from and to.
   */
  public SearchablePromotion matchGeolocationRange(Range<GeoLocation> range)
  {
    RangeCondition condition = new RangeCondition("geolocation");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchablePromotion matchName(String name)
  {
    this.m_conditions.push(new ValueCondition("name", name));
    return this;
  }

  public SearchablePromotion matchOtherContent(String content)
  {
    this.m_conditions.push(new ValueCondition("otherContent", content));
    return this;
  }

  public SearchablePromotion matchOtherDate(DateTime date)
  {
    this.m_conditions.push(new ValueCondition("otherDate", date));
    return this;
  }

  public SearchablePromotion matchOtherDateRange(Range<DateTime> range)
  {
    RangeCondition condition = new RangeCondition("otherDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchablePromotion matchOtherStatus(SearchableStatus status)
  {
    this.m_conditions.push(new ValueCondition("otherStatus", status));
    return this;
  }

  public SearchablePromotion matchQuantity(Quantity<?> quantity)
  {
    this.m_conditions.push(new ValueCondition("quantity", quantity));
    return this;
  }

  /**
   * Both bounds may be quantities of any unit, matching the wildcard accepted by matchQuantity.
   */
  public SearchablePromotion matchQuantityRange(Range<Quantity<?>> range)
  {
    RangeCondition condition = new RangeCondition("quantity");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchablePromotion matchStatus(SearchableStatus status)
  {
    this.m_conditions.push(new ValueCondition("status", status));
    return this;
  }
}
