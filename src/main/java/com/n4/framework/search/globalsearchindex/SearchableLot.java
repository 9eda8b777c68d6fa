/*
 * Builds search queries over lots with the same fluent pattern and field keys used for log
 * entries. Each match method adds one condition to the inherited m_conditions and returns this
 * object, so calls can be chained. String keys such as "quantity" or "geolocation" name the
 * fields, and nothing checks them at compile time. Exact values go into ValueCondition, lower and
 * upper bounds into RangeCondition, and a point plus a distance into GeoLocationCondition.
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

public class SearchableLot extends SearchableObject
{
   private static final long serialVersionUID = 202003041155556463L;
   /**
    * Supplies the fixed entity name to SearchableObject; subclasses can use the protected String
    * constructor instead.
    */
   public SearchableLot()
   {
      super("n4.search.globalsearchindex.SearchableLot");
   }

   protected SearchableLot(String entityName)
   {
      super(entityName);
   }

   protected SearchableLot(SearchableLot original, int depth)
   {
      super(original, depth);
   }

   /**
    * Builds the copy through this class's copy constructor so it keeps the SearchableLot type and
    * the given depth.
    */
   @Override
   protected SearchableObject _createClone(int depth)
   {
      return new SearchableLot(this, depth);
   }

   /**
    * Adds one exact-value condition; repeated calls add more conditions rather than replacing
    * earlier ones.
    */
   public SearchableLot matchAmount(Money value)
   {
      m_conditions.push(new ValueCondition("amount", value));
      return this;
   }

   /**
    * Lower bound goes to from and upper bound to to; a null range fails at getLower before any
    * condition is added.
    */
   public SearchableLot matchAmountRange(Range<Money> value)
   {
      RangeCondition r = new RangeCondition("amount");
      r.setFrom(value.getLower());
      r.setTo(value.getUpper());
      m_conditions.push(r);
      return this;
   }

   public SearchableLot matchDueDate(DateTime value)
   {
      m_conditions.push(new ValueCondition("dueDate", value));
      return this;
   }

   public SearchableLot matchDueDateRange(Range<DateTime> value)
   {
      RangeCondition r = new RangeCondition("dueDate");
      r.setFrom(value.getLower());
      r.setTo(value.getUpper());
      m_conditions.push(r);
      return this;
   }

   public SearchableLot matchExternalContent(String value)
   {
      m_conditions.push(new ValueCondition("externalContent", value));
      return this;
   }

   /**
    * The distance is set on the condition after construction, so the point and the radius travel
    * together in one condition.
    */
   public SearchableLot matchGeolocation(GeoLocation value, Quantity<UnitOfLength> distance)
   {
      GeoLocationCondition g = new GeoLocationCondition("geolocation", value);
      g.setDistance(distance);
      m_conditions.push(g);
      return this;
   }

   /**
    * Uses the same "geolocation" key as the distance form but bounds it between two locations.
    */
   public SearchableLot matchGeolocationRange(Range<GeoLocation> value)
   {
      RangeCondition r = new RangeCondition("geolocation");
      r.setFrom(value.getLower());
      r.setTo(value.getUpper());
      m_conditions.push(r);
      return this;
   }

   public SearchableLot matchName(String value)
   {
      m_conditions.push(new ValueCondition("name", value));
      return this;
   }

   public SearchableLot matchOtherContent(String value)
   {
      m_conditions.push(new ValueCondition("otherContent", value));
      return this;
   }

   public SearchableLot matchOtherDate(DateTime value)
   {
      m_conditions.push(new ValueCondition("otherDate", value));
      return this;
   }

   public SearchableLot matchOtherDateRange(Range<DateTime> value)
   {
      RangeCondition r = new RangeCondition("otherDate");
      r.setFrom(value.getLower());
      r.setTo(value.getUpper());
      m_conditions.push(r);
      return this;
   }

   public SearchableLot matchOtherStatus(SearchableStatus value)
   {
      m_conditions.push(new ValueCondition("otherStatus", value));
      return this;
   }

   public SearchableLot matchQuantity(Quantity<?> value)
   {
      m_conditions.push(new ValueCondition("quantity", value));
      return this;
   }

   /**
    * Accepts Quantity bounds of any unit type; no unit check is made here.
    */
   public SearchableLot matchQuantityRange(Range<Quantity<?>> value)
   {
      RangeCondition r = new RangeCondition("quantity");
      r.setFrom(value.getLower());
      r.setTo(value.getUpper());
      m_conditions.push(r);
      return this;
   }

   /**
    * Targets the "status" key, separate from "otherStatus" though both take a SearchableStatus.
    */
   public SearchableLot matchStatus(SearchableStatus value)
   {
      m_conditions.push(new ValueCondition("status", value));
      return this;
   }
}
