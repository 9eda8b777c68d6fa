/*
 * Assembles a query against one indexed type out of conditions on its members. Each matchXYZ
 * method builds a condition for a fixed member name, pushes it onto m_conditions, which is
 * inherited from SearchableObject, and returns this instance so calls chain onto one shared
 * collection. Plain values become ValueCondition objects with the default EXACT mode, Range
 * arguments become RangeCondition objects holding their lower and upper bounds, and a location
 * with a distance becomes a GeoLocationCondition. With no instance fields declared here, cloning
 * through _createClone and the copy constructor relies wholly on the state SearchableObject keeps.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.ValueCondition;

/**
 * <p>Searchable type "n4.search.globalsearchindex.SearchableBookingPeriod"; the matchXYZ methods add conditions and return this instance for chaining.</p> */
public class SearchableBookingPeriod extends SearchableObject {
   /**
    * Used for serialization/deserialization only.
    * 
    */
   private static final long serialVersionUID = 201811301301469283L;

   public SearchableBookingPeriod() {
      // This class's own type name is passed to SearchableObject; subclasses call the protected
      // constructor instead, or they would pass this name.
      super("n4.search.globalsearchindex.SearchableBookingPeriod");
   }

   /**
    * <p>Used by subclasses to pass their own type name.</p> */
   protected SearchableBookingPeriod(final String a_subclassType) {
      super(a_subclassType);
   }

   /**
    * <p>Copy constructor used by _createClone().</p> */
   protected SearchableBookingPeriod(final SearchableBookingPeriod a_object, final int a_cloneDepth) {
      // The class adds no fields, so copying is left entirely to SearchableObject, with
      // a_cloneDepth passed on as given.
      super(a_object, a_cloneDepth);
   }

   /**
    * Creates a copy of this object with the given clone depth.
    *
    * @param a_cloneDepth The clone depth passed to the copy constructor.
    * */
   @Override
   protected SearchableObject _createClone(final int a_cloneDepth) {
      // Because this names SearchableBookingPeriod directly, a subclass without its own override
      // would be cloned as this class.
      return new SearchableBookingPeriod(this, a_cloneDepth);
   }

   public SearchableBookingPeriod matchAmount(final com.n4.framework.model.common.Money a_value) {
      // The condition uses the EXACT mode that the two-argument ValueCondition constructor keeps;
      // a null a_value is left unset, not rejected, and the condition is pushed anyway. A second
      // call adds another "amount" condition and leaves the first in place.
      m_conditions.push(new ValueCondition("amount", a_value));
      return this;
   }

   public SearchableBookingPeriod matchAmountRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.Money> a_value) {
      // Both getLower() and getUpper() are read from a_value, so it must not be null; they become
      // the from and to of a single RangeCondition.
      RangeCondition l_rangeCondition = new RangeCondition("amount");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableBookingPeriod matchDueDate(final com.n4.framework.model.common.DateTime a_value) {
      // The "dueDate" member gets one EXACT-mode ValueCondition, just as matchAmount does for
      // "amount".
      m_conditions.push(new ValueCondition("dueDate", a_value));
      return this;
   }

   public SearchableBookingPeriod matchDueDateRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> a_value) {
      RangeCondition l_rangeCondition = new RangeCondition("dueDate");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableBookingPeriod matchExternalContent(final String a_value) {
      m_conditions.push(new ValueCondition("externalContent", a_value));
      return this;
   }

   public SearchableBookingPeriod matchGeolocation(final com.n4.framework.model.common.GeoLocation a_location, final com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> a_distance) {
      // The location is given at construction and the distance is set afterwards, both before the
      // condition is pushed.
      GeoLocationCondition l_geoLocationCondition = new GeoLocationCondition("geolocation", a_location);

      l_geoLocationCondition.setDistance(a_distance);
      m_conditions.push(l_geoLocationCondition);
      return this;
   }

   public SearchableBookingPeriod matchGeolocationRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> a_value) {
      // Two GeoLocation bounds limit "geolocation" here, in contrast to the point-and-distance
      // condition of matchGeolocation.
      RangeCondition l_rangeCondition = new RangeCondition("geolocation");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableBookingPeriod matchName(final String a_value) {
      m_conditions.push(new ValueCondition("name", a_value));
      return this;
   }

   public SearchableBookingPeriod matchOtherContent(final String a_value) {
      m_conditions.push(new ValueCondition("otherContent", a_value));
      return this;
   }

   public SearchableBookingPeriod matchOtherDate(final com.n4.framework.model.common.DateTime a_value) {
      m_conditions.push(new ValueCondition("otherDate", a_value));
      return this;
   }

   public SearchableBookingPeriod matchOtherDateRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> a_value) {
      RangeCondition l_rangeCondition = new RangeCondition("otherDate");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableBookingPeriod matchOtherStatus(final com.n4.framework.search.SearchableStatus a_value) {
      // Only the "otherStatus" member is targeted; "status" gets its condition from matchStatus.
      m_conditions.push(new ValueCondition("otherStatus", a_value));
      return this;
   }

   public SearchableBookingPeriod matchQuantity(final com.n4.framework.model.common.Quantity<?> a_value) {
      // The wildcard lets a Quantity of any unit through, and it is stored as the condition's
      // Object value.
      m_conditions.push(new ValueCondition("quantity", a_value));
      return this;
   }

   public SearchableBookingPeriod matchQuantityRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> a_value) {
      // A null range throws before anything is pushed, so the conditions already added are kept
      // unchanged.
      RangeCondition l_rangeCondition = new RangeCondition("quantity");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableBookingPeriod matchStatus(final com.n4.framework.search.SearchableStatus a_value) {
      // Returning this instance keeps the chain going, and each condition pushed along it stays in
      // this object's m_conditions.
      m_conditions.push(new ValueCondition("status", a_value));
      return this;
   }
}
