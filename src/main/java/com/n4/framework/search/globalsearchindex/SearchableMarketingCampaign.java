/*
 * Collects match conditions for marketing campaigns in the index, building a query by chaining
 * calls on one object. Each match method pushes one condition, keyed by a field name, onto the
 * inherited m_conditions and returns this. Single values become ValueConditions, and Range
 * arguments are split into the from and to of a RangeCondition. A location plus distance becomes a
 * GeoLocationCondition. _createClone keeps copies typed as this class, so the chainable methods
 * remain available on them.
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

/**
 * Searchable.
 * <p>Represents a marketing campaign object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableMarketingCampaign extends SearchableObject
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 202006151810313323L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableMarketingCampaign() {
      // A plain instance hands this fixed identifier to the superclass; a subclass uses the
      // protected constructor below to supply its own.
      super("n4.search.globalsearchindex.SearchableMarketingCampaign");
   }

   
   protected SearchableMarketingCampaign(final String p_class) {
      super(p_class);
   }

   /**
    * Copy constructor used by _createClone; the superclass decides from p_mode what the copy
    * receives.
    */
   protected SearchableMarketingCampaign(final SearchableMarketingCampaign p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Building the clone here rather than in the superclass keeps its runtime type
    * SearchableMarketingCampaign.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableMarketingCampaign(this, p_mode);
   }

   /**
    * Exact and range methods chain in any order, and each pushes its own condition, so matchAmount
    * followed by matchAmountRange leaves two amount conditions.
    */
   public SearchableMarketingCampaign matchAmount(final Money p_value) {
      m_conditions.push(new ValueCondition("amount", p_value));
      return this;
   }
   
   /**
    * getLower runs before anything is pushed, so a null range throws NullPointerException and
    * m_conditions is unchanged; for a range from 100 to 500 the condition holds from 100 and to
    * 500.
    */
   public SearchableMarketingCampaign matchAmountRange(final Range<Money> p_value) {
      RangeCondition c = new RangeCondition("amount");
      c.setFrom(p_value.getLower());
      c.setTo(p_value.getUpper());
      m_conditions.push(c);
      return this;
   }

   public SearchableMarketingCampaign matchDueDate(final DateTime p_value) {
      m_conditions.push(new ValueCondition("dueDate", p_value));
      return this;
   }
   
   public SearchableMarketingCampaign matchDueDateRange(final Range<DateTime> p_value) {
      RangeCondition c = new RangeCondition("dueDate");
      c.setFrom(p_value.getLower());
      c.setTo(p_value.getUpper());
      m_conditions.push(c);
      return this;
   }

   public SearchableMarketingCampaign matchExternalContent(final String p_value) {
      m_conditions.push(new ValueCondition("externalContent", p_value));
      return this;
   }

   /**
    * Setting the distance after construction but before the push means the stored condition
    * already carries both the centre and the radius.
    */
   public SearchableMarketingCampaign matchGeolocation(final GeoLocation p_value, final Quantity<UnitOfLength> p_distance) {
      GeoLocationCondition c = new GeoLocationCondition("geolocation", p_value);
      c.setDistance(p_distance);
      m_conditions.push(c);
      return this;
   }

   public SearchableMarketingCampaign matchGeolocationRange(final Range<GeoLocation> p_value) {
      RangeCondition c = new RangeCondition("geolocation");
      c.setFrom(p_value.getLower());
      c.setTo(p_value.getUpper());
      m_conditions.push(c);
      return this;
   }
   
   public SearchableMarketingCampaign matchName(final String p_value) {
      m_conditions.push(new ValueCondition("name", p_value));
      return this;
   }
   
   public SearchableMarketingCampaign matchOtherContent(final String p_value) {
      m_conditions.push(new ValueCondition("otherContent", p_value));
      return this;
   }
   
   public SearchableMarketingCampaign matchOtherDate(final DateTime p_value) {
      m_conditions.push(new ValueCondition("otherDate", p_value));
      return this;
   }
   
   public SearchableMarketingCampaign matchOtherDateRange(final Range<DateTime> p_value) {
      RangeCondition c = new RangeCondition("otherDate");
      c.setFrom(p_value.getLower());
      c.setTo(p_value.getUpper());
      m_conditions.push(c);
      return this;
   }

   /**
    * The type is the same SearchableStatus as matchStatus, but the value goes under the separate
    * field otherStatus, so the two filters do not overlap.
    */
   public SearchableMarketingCampaign matchOtherStatus(final SearchableStatus p_value) {
      m_conditions.push(new ValueCondition("otherStatus", p_value));
      return this;
   }
   
   public SearchableMarketingCampaign matchQuantity(final Quantity<?> p_value) {
      m_conditions.push(new ValueCondition("quantity", p_value));
      return this;
   }
   
   /**
    * Bounds are typed Quantity<?>, so the compiler does not require the lower and upper values to
    * share a unit type.
    */
   public SearchableMarketingCampaign matchQuantityRange(final Range<Quantity<?>> p_value) {
      RangeCondition c = new RangeCondition("quantity");
      c.setFrom(p_value.getLower());
      c.setTo(p_value.getUpper());
      m_conditions.push(c);
      return this;
   }

   public SearchableMarketingCampaign matchStatus(final SearchableStatus p_value) {
      m_conditions.push(new ValueCondition("status", p_value));
      return this;
   }
}
