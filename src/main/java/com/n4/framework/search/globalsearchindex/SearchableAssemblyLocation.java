/*
 * Collects member conditions for a search over one indexed type. Every matchXYZ method creates a
 * condition aimed at a hard-coded member name, pushes it onto m_conditions, which this class
 * inherits from SearchableObject, and returns this instance, so a chain of calls keeps adding to
 * one shared collection. One value yields a ValueCondition in the default EXACT mode, a Range
 * yields a RangeCondition from its lower and upper bounds, and a location plus distance yields a
 * GeoLocationCondition. The class keeps no instance fields, so the copy constructor and
 * _createClone depend on SearchableObject for all copied state.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.ValueCondition;

/**
 * <p>Searchable type "n4.search.globalsearchindex.SearchableAssemblyLocation"; the matchXYZ methods add conditions and return this instance for chaining.</p> */
public class SearchableAssemblyLocation extends SearchableObject {
   /**
    * Used for serialization/deserialization only.
    * 
    */
   private static final long serialVersionUID = 20181130130146928L;

   public SearchableAssemblyLocation() {
      // This passes the class's own type name upward; a subclass must call the protected
      // constructor so that its own name is passed instead.
      super("n4.search.globalsearchindex.SearchableAssemblyLocation");
   }

   /**
    * <p>Used by subclasses to pass their own type name.</p> */
   protected SearchableAssemblyLocation(final String a_subclassType) {
      super(a_subclassType);
   }

   /**
    * <p>Copy constructor used by _createClone().</p> */
   protected SearchableAssemblyLocation(final SearchableAssemblyLocation a_object, final int a_cloneDepth) {
      // Since no fields are declared here, the whole copy is done by SearchableObject with the
      // same a_cloneDepth.
      super(a_object, a_cloneDepth);
   }

   /**
    * Creates a copy of this object with the given clone depth.
    *
    * @param a_cloneDepth The clone depth passed to the copy constructor.
    * */
   @Override
   protected SearchableObject _createClone(final int a_cloneDepth) {
      // The clone is built with this class's copy constructor, so subclasses must override this
      // method to get clones of their own type.
      return new SearchableAssemblyLocation(this, a_cloneDepth);
   }

   public SearchableAssemblyLocation matchAmount(final com.n4.framework.model.common.Money a_value) {
      // ValueCondition's two-argument constructor keeps the EXACT default mode; a null a_value
      // simply leaves the value unset and the condition is still added. Calling this again pushes
      // a second "amount" condition alongside the first.
      m_conditions.push(new ValueCondition("amount", a_value));
      return this;
   }

   public SearchableAssemblyLocation matchAmountRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.Money> a_value) {
      // a_value must be non-null, as both getLower() and getUpper() are called on it; one
      // RangeCondition on "amount" gets both bounds.
      RangeCondition l_rangeCondition = new RangeCondition("amount");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableAssemblyLocation matchDueDate(final com.n4.framework.model.common.DateTime a_value) {
      // The "dueDate" member is matched the same way as "amount" in matchAmount, with a single
      // EXACT-mode condition.
      m_conditions.push(new ValueCondition("dueDate", a_value));
      return this;
   }

   public SearchableAssemblyLocation matchDueDateRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> a_value) {
      RangeCondition l_rangeCondition = new RangeCondition("dueDate");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableAssemblyLocation matchExternalContent(final String a_value) {
      m_conditions.push(new ValueCondition("externalContent", a_value));
      return this;
   }

   public SearchableAssemblyLocation matchGeolocation(final com.n4.framework.model.common.GeoLocation a_location, final com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> a_distance) {
      // The condition gets the location at construction and the distance just after, and is pushed
      // only once both are set.
      GeoLocationCondition l_geoLocationCondition = new GeoLocationCondition("geolocation", a_location);

      l_geoLocationCondition.setDistance(a_distance);
      m_conditions.push(l_geoLocationCondition);
      return this;
   }

   public SearchableAssemblyLocation matchGeolocationRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> a_value) {
      // This range form bounds "geolocation" between two GeoLocation values instead of measuring a
      // distance from one point.
      RangeCondition l_rangeCondition = new RangeCondition("geolocation");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableAssemblyLocation matchName(final String a_value) {
      m_conditions.push(new ValueCondition("name", a_value));
      return this;
   }

   public SearchableAssemblyLocation matchOtherContent(final String a_value) {
      m_conditions.push(new ValueCondition("otherContent", a_value));
      return this;
   }

   public SearchableAssemblyLocation matchOtherDate(final com.n4.framework.model.common.DateTime a_value) {
      m_conditions.push(new ValueCondition("otherDate", a_value));
      return this;
   }

   public SearchableAssemblyLocation matchOtherDateRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> a_value) {
      RangeCondition l_rangeCondition = new RangeCondition("otherDate");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableAssemblyLocation matchOtherStatus(final com.n4.framework.search.SearchableStatus a_value) {
      // The condition goes to "otherStatus", which is a different member from the "status" that
      // matchStatus uses.
      m_conditions.push(new ValueCondition("otherStatus", a_value));
      return this;
   }

   public SearchableAssemblyLocation matchQuantity(final com.n4.framework.model.common.Quantity<?> a_value) {
      // Because of the wildcard, a Quantity with any unit is accepted and stored as the
      // condition's Object value.
      m_conditions.push(new ValueCondition("quantity", a_value));
      return this;
   }

   public SearchableAssemblyLocation matchQuantityRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> a_value) {
      // A null a_value fails with a NullPointerException before the push, leaving m_conditions as
      // it was.
      RangeCondition l_rangeCondition = new RangeCondition("quantity");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableAssemblyLocation matchStatus(final com.n4.framework.search.SearchableStatus a_value) {
      // The same instance comes back, so further matchXYZ calls go on adding to this object's
      // m_conditions.
      m_conditions.push(new ValueCondition("status", a_value));
      return this;
   }
}
