/*
 * Gathers search conditions on the members of one indexed type so they can be run as a query. Each
 * matchXYZ method builds one condition for a fixed member name, pushes it onto m_conditions, which
 * comes from SearchableObject, and returns this same instance so calls can be chained onto one
 * shared collection. Single values become ValueCondition objects in their default EXACT mode,
 * paired bounds become RangeCondition objects, and a location with a distance becomes a
 * GeoLocationCondition. No instance fields are declared here, so clones made through _createClone
 * copy only what SearchableObject holds.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.ValueCondition;

/**
 * <p>Searchable type "n4.search.globalsearchindex.SearchableAnimalLeg"; the matchXYZ methods add conditions and return this instance for chaining.</p> */
public class SearchableAnimalLeg extends SearchableObject {
   /**
    * Used for serialization/deserialization only.
    * 
    */
   private static final long serialVersionUID = 20181130130146927L;

   public SearchableAnimalLeg() {
      // The fixed type name is handed to SearchableObject; subclasses need the protected
      // constructor, or their instances would carry this name rather than their own.
      super("n4.search.globalsearchindex.SearchableAnimalLeg");
   }

   /**
    * <p>Used by subclasses to pass their own type name.</p> */
   protected SearchableAnimalLeg(final String a_subclassType) {
      super(a_subclassType);
   }

   /**
    * <p>Copy constructor used by _createClone().</p> */
   protected SearchableAnimalLeg(final SearchableAnimalLeg a_object, final int a_cloneDepth) {
      // Nothing beyond the inherited state exists to copy, and a_cloneDepth goes to
      // SearchableObject unchanged.
      super(a_object, a_cloneDepth);
   }

   /**
    * Creates a copy of this object with the given clone depth.
    *
    * @param a_cloneDepth The clone depth passed to the copy constructor.
    * */
   @Override
   protected SearchableObject _createClone(final int a_cloneDepth) {
      // A subclass has to override this, or its clones come back as plain SearchableAnimalLeg
      // objects.
      return new SearchableAnimalLeg(this, a_cloneDepth);
   }

   public SearchableAnimalLeg matchAmount(final com.n4.framework.model.common.Money a_value) {
      // The mode stays EXACT, as the two-argument ValueCondition constructor sets it; with a null
      // a_value the condition has no value and is pushed anyway. Repeated calls each push a
      // further "amount" condition instead of replacing the first.
      m_conditions.push(new ValueCondition("amount", a_value));
      return this;
   }

   public SearchableAnimalLeg matchAmountRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.Money> a_value) {
      // getLower() and getUpper() are called on a_value, so it must not be null; the two bounds
      // fill the from and to of one RangeCondition.
      RangeCondition l_rangeCondition = new RangeCondition("amount");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableAnimalLeg matchDueDate(final com.n4.framework.model.common.DateTime a_value) {
      // The same single-value pattern as matchAmount, aimed at the "dueDate" member.
      m_conditions.push(new ValueCondition("dueDate", a_value));
      return this;
   }

   public SearchableAnimalLeg matchDueDateRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> a_value) {
      RangeCondition l_rangeCondition = new RangeCondition("dueDate");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableAnimalLeg matchExternalContent(final String a_value) {
      m_conditions.push(new ValueCondition("externalContent", a_value));
      return this;
   }

   public SearchableAnimalLeg matchGeolocation(final com.n4.framework.model.common.GeoLocation a_location, final com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> a_distance) {
      // The distance is set on the condition after construction but before it is pushed, so the
      // condition in m_conditions holds both location and distance.
      GeoLocationCondition l_geoLocationCondition = new GeoLocationCondition("geolocation", a_location);

      l_geoLocationCondition.setDistance(a_distance);
      m_conditions.push(l_geoLocationCondition);
      return this;
   }

   public SearchableAnimalLeg matchGeolocationRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> a_value) {
      // Here "geolocation" is limited by two GeoLocation bounds, not by a radius around one point
      // as in matchGeolocation.
      RangeCondition l_rangeCondition = new RangeCondition("geolocation");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableAnimalLeg matchName(final String a_value) {
      m_conditions.push(new ValueCondition("name", a_value));
      return this;
   }

   public SearchableAnimalLeg matchOtherContent(final String a_value) {
      m_conditions.push(new ValueCondition("otherContent", a_value));
      return this;
   }

   public SearchableAnimalLeg matchOtherDate(final com.n4.framework.model.common.DateTime a_value) {
      m_conditions.push(new ValueCondition("otherDate", a_value));
      return this;
   }

   public SearchableAnimalLeg matchOtherDateRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> a_value) {
      RangeCondition l_rangeCondition = new RangeCondition("otherDate");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableAnimalLeg matchOtherStatus(final com.n4.framework.search.SearchableStatus a_value) {
      // This targets "otherStatus" only; matchStatus writes its condition for the separate
      // "status" member.
      m_conditions.push(new ValueCondition("otherStatus", a_value));
      return this;
   }

   public SearchableAnimalLeg matchQuantity(final com.n4.framework.model.common.Quantity<?> a_value) {
      // Any unit is accepted through the wildcard, and the quantity ends up in the condition's
      // Object value without conversion.
      m_conditions.push(new ValueCondition("quantity", a_value));
      return this;
   }

   public SearchableAnimalLeg matchQuantityRange(final com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> a_value) {
      // When a_value is null the exception is thrown before the push, so earlier conditions in
      // m_conditions are left as they were.
      RangeCondition l_rangeCondition = new RangeCondition("quantity");

      l_rangeCondition.setFrom(a_value.getLower());
      l_rangeCondition.setTo(a_value.getUpper());
      m_conditions.push(l_rangeCondition);
      return this;
   }

   public SearchableAnimalLeg matchStatus(final com.n4.framework.search.SearchableStatus a_value) {
      // Returning this lets the chain go on, and every condition pushed earlier in the chain stays
      // in the same m_conditions.
      m_conditions.push(new ValueCondition("status", a_value));
      return this;
   }
}
