/*
 * Builds search queries for payment items. Each match method wraps its argument in a condition
 * keyed by a fixed field name, pushes it onto the inherited m_conditions, and returns this so
 * calls can be chained. Exact-value matches use ValueCondition. Bounded matches copy a Range's
 * lower and upper into a RangeCondition. The location match pairs a point with a distance. Cloning
 * goes through the copy constructor, so a copy keeps this exact type.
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

public class SearchablePaymentItem extends SearchableObject
{
  private static final long serialVersionUID = 20181130130146937L;

  /**
   * Passes this class's own type name up; subclasses supply a different name through the protected
   * String constructor instead.
   */
  public SearchablePaymentItem()
  {
    super("n4.search.globalsearchindex.SearchablePaymentItem");
  }

  protected SearchablePaymentItem(String typeName)
  {
    super(typeName);
  }

  /**
   * The class adds no fields of its own, so handing cloneLevel unchanged to the superclass copy
   * constructor is all the copying it needs.
   */
  protected SearchablePaymentItem(SearchablePaymentItem other, int cloneLevel)
  {
    super(other, cloneLevel);
  }

  /**
   * Overridden so a clone is a SearchablePaymentItem rather than an instance of the parent type.
   */
  @Override
  protected SearchableObject _createClone(int cloneLevel)
  {
    return new SearchablePaymentItem(this, cloneLevel);
  }

  /**
   * Each call pushes one more condition, so calling it twice leaves two amount conditions rather
   * than replacing the first.
   */
  public SearchablePaymentItem matchAmount(Money amount)
  {
    this.m_conditions.push(new ValueCondition("amount", amount));
    return this;
  }

  /**
   * Both bounds are read before anything is pushed, so a null range throws NullPointerException
   * and adds no condition. Example: a range of 10 to 50 yields a RangeCondition on amount with
   * from 10 and to 50.
   */
  public SearchablePaymentItem matchAmountRange(Range<Money> range)
  {
    RangeCondition condition = new RangeCondition("amount");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchablePaymentItem matchDueDate(DateTime date)
  {
    this.m_conditions.push(new ValueCondition("dueDate", date));
    return this;
  }

  public SearchablePaymentItem matchDueDateRange(Range<DateTime> range)
  {
    RangeCondition condition = new RangeCondition("dueDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchablePaymentItem matchExternalContent(String content)
  {
    this.m_conditions.push(new ValueCondition("externalContent", content));
    return this;
  }

  /**
   * Unlike the range variants, this builds a GeoLocationCondition around a single point and sets
   * the distance after construction; the distance is not checked here.
   */
  public SearchablePaymentItem matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance)
  {
    GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
    condition.setDistance(distance);
    this.m_conditions.push(condition);
    return this;
  }

  /**
   * Reuses the generic RangeCondition for locations, using the range's lower and upper points as
   * from and to.
   */
  public SearchablePaymentItem matchGeolocationRange(Range<GeoLocation> range)
  {
    RangeCondition condition = new RangeCondition("geolocation");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchablePaymentItem matchName(String name)
  {
    this.m_conditions.push(new ValueCondition("name", name));
    return this;
  }

  public SearchablePaymentItem matchOtherContent(String content)
  {
    this.m_conditions.push(new ValueCondition("otherContent", content));
    return this;
  }

  public SearchablePaymentItem matchOtherDate(DateTime date)
  {
    this.m_conditions.push(new ValueCondition("otherDate", date));
    return this;
  }

  public SearchablePaymentItem matchOtherDateRange(Range<DateTime> range)
  {
    RangeCondition condition = new RangeCondition("otherDate");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchablePaymentItem matchOtherStatus(SearchableStatus status)
  {
    this.m_conditions.push(new ValueCondition("otherStatus", status));
    return this;
  }

  /**
   * Takes a quantity of any unit, while matchGeolocation restricts its distance to a length.
   */
  public SearchablePaymentItem matchQuantity(Quantity<?> quantity)
  {
    this.m_conditions.push(new ValueCondition("quantity", quantity));
    return this;
  }

  public SearchablePaymentItem matchQuantityRange(Range<Quantity<?>> range)
  {
    RangeCondition condition = new RangeCondition("quantity");
    condition.setFrom(range.getLower());
    condition.setTo(range.getUpper());
    this.m_conditions.push(condition);
    return this;
  }

  public SearchablePaymentItem matchStatus(SearchableStatus status)
  {
    this.m_conditions.push(new ValueCondition("status", status));
    return this;
  }
}
