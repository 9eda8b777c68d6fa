/*
 * Builds search queries over log entries through a fluent interface. Each match method adds one
 * condition to the inherited m_conditions and returns this same object, so calls chain, for
 * example matchName(n).matchStatus(s). A condition names its field by a plain string key such as
 * "amount" or "dueDate", so that string is the only link to the indexed field and the compiler
 * does not check it. Exact matches use ValueCondition, bounds use RangeCondition, and distance
 * searches use GeoLocationCondition.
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

public class SearchableLogEntry extends SearchableObject
{
   private static final long serialVersionUID = 201811301301469363L;

   /**
    * Fixed entity name handed to SearchableObject; the protected String constructor lets a
    * subclass pass a different one.
    */
   public SearchableLogEntry()
   {
      super("n4.search.globalsearchindex.SearchableLogEntry");
   }

   protected SearchableLogEntry(String entityName)
   {
      super(entityName);
   }

   protected SearchableLogEntry(SearchableLogEntry original, int depth)
   {
      super(original, depth);
   }

   /**
    * Clones through the copy constructor so the copy is still a SearchableLogEntry.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLogEntry(this, depth);
   }

   /**
    * Adds an exact-value condition on "amount"; calling it twice adds two conditions rather than
    * replacing the first.
    */
   public SearchableLogEntry matchAmount(Money value)
   {
      m_conditions.push(new ValueCondition("amount", value));
      return this;
   }

   /**
    * Copies the range's lower and upper bounds into the condition's from and to; a null range
    * throws NullPointerException at getLower before anything is added.
    */
   public SearchableLogEntry matchAmountRange(Range<Money> value)
   {
      RangeCondition r = new RangeCondition("amount");
      r.setFrom(value.getLower());
      r.setTo(value.getUpper());
      m_conditions.push(r);
      return this;
   }

   public SearchableLogEntry matchDueDate(DateTime value)
   {
      m_conditions.push(new ValueCondition("dueDate", value));
      return this;
   }

   public SearchableLogEntry matchDueDateRange(Range<DateTime> value)
   {
      RangeCondition r = new RangeCondition("dueDate");
      r.setFrom(value.getLower());
      r.setTo(value.getUpper());
      m_conditions.push(r);
      return this;
   }

   public SearchableLogEntry matchExternalContent(String value)
   {
      m_conditions.push(new ValueCondition("externalContent", value));
      return this;
   }

   /**
    * Pairs the centre point with a distance set after construction, so one condition holds both
    * the location and the search radius.
    */
   public SearchableLogEntry matchGeolocation(GeoLocation value, Quantity<UnitOfLength> distance)
   {
      GeoLocationCondition g = new GeoLocationCondition("geolocation", value);
      g.setDistance(distance);
      m_conditions.push(g);
      return this;
   }

   /**
    * Same field key as matchGeolocation but bounds the location between two points instead of by
    * distance.
    */
   public SearchableLogEntry matchGeolocationRange(Range<GeoLocation> value)
   {
      RangeCondition r = new RangeCondition("geolocation");
      r.setFrom(value.getLower());
      r.setTo(value.getUpper());
      m_conditions.push(r);
      return this;
   }

   public SearchableLogEntry matchName(String value)
   {
      m_conditions.push(new ValueCondition("name", value));
      return this;
   }

   public SearchableLogEntry matchOtherContent(String value)
   {
      m_conditions.push(new ValueCondition("otherContent", value));
      return this;
   }

   public SearchableLogEntry matchOtherDate(DateTime value)
   {
      m_conditions.push(new ValueCondition("otherDate", value));
      return this;
   }

   public SearchableLogEntry matchOtherDateRange(Range<DateTime> value)
   {
      RangeCondition r = new RangeCondition("otherDate");
      r.setFrom(value.getLower());
      r.setTo(value.getUpper());
      m_conditions.push(r);
      return this;
   }

   public SearchableLogEntry matchOtherStatus(SearchableStatus value)
   {
      m_conditions.push(new ValueCondition("otherStatus", value));
      return this;
   }

   public SearchableLogEntry matchQuantity(Quantity<?> value)
   {
      m_conditions.push(new ValueCondition("quantity", value));
      return this;
   }

   /**
    * Bounds are Quantity values of any unit type; the code places no rule here that both bounds
    * share a unit.
    */
   public SearchableLogEntry matchQuantityRange(Range<Quantity<?>> value)
   {
      RangeCondition r = new RangeCondition("quantity");
      r.setFrom(value.getLower());
      r.setTo(value.getUpper());
      m_conditions.push(r);
      return this;
   }

   /**
    * Shares the SearchableStatus type with matchOtherStatus but targets the separate "status" key.
    */
   public SearchableLogEntry matchStatus(SearchableStatus value)
   {
      m_conditions.push(new ValueCondition("status", value));
      return this;
   }
}
