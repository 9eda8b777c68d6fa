/*
 * Builds search criteria for jobs as a fluent chain. Each match method wraps its argument in a
 * condition keyed by an index field name, pushes it onto the inherited m_conditions collection and
 * returns this, so calls chain and conditions pile up in call order. Exact-value, range and radius
 * matchers can share one field, such as dueDate or geolocation. The autocomplete helper copies the
 * conditions present at that moment into a new SearchTarget, so it must come after the matchers.
 * _createClone makes copies keep the concrete class.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.lang.Range;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.SearchableReference;
import com.n4.framework.search.ValueCondition;

public class SearchableJob extends SearchableObject {

   /**
    * Java serialization stamp; changing it makes instances serialized under the old value fail to
    * deserialize.
    */
   private static final long serialVersionUID = 20190123111149667L;

   public SearchableJob() {
      super("n4.search.mainindexwithkeywords.SearchableJob");
   }

   /**
    * Protected so that a subclass can register its own type name in place of the default one.
    */
   protected SearchableJob(String typeName) {
      super(typeName);
   }

   protected SearchableJob(SearchableJob clone, int clonedProperties) {
      super(clone, clonedProperties);
   }

   /**
    * Sends cloning back to the copy constructor so that a copy of this class stays a
    * SearchableJob; clonedProperties passes through unchanged.
    */
   @Override
   protected SearchableObject _createClone(int clonedProperties) {
      return new SearchableJob(this, clonedProperties);
   }

   /**********************************************************************************************
    * Matcher methods
    */
   public SearchableJob matchAmountValue(Money amount) {
      // Nothing is checked or deduplicated: calling a matcher twice pushes two conditions on the
      // same field.
      m_conditions.push(new ValueCondition("amountValue", amount));
      return this;
   }

   public SearchableJob matchBelongsTo(PDORef<? extends PersistableDataObject> reference) {
      m_conditions.push(new ValueCondition("belongsTo", reference));
      return this;
   }

   public SearchableJob matchDueDate(Date date) {
      m_conditions.push(new ValueCondition("dueDate", date));
      return this;
   }

   public SearchableJob matchDueDateRange(Range<Date> range) {
      // Targets the same dueDate field as matchDueDate, but with a lower and an upper bound. A
      // null range throws NullPointerException at getLower() before the push, so the condition
      // list is left unchanged.
      RangeCondition rangeCondition = new RangeCondition("dueDate");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableJob matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> radius) {
      // Pairs one location with a radius through setDistance, whereas matchGeolocationRange bounds
      // the same geolocation field by a lower and an upper location.
      GeoLocationCondition gpsCondition = new GeoLocationCondition("geolocation", geolocation);
      gpsCondition.setDistance(radius);
      m_conditions.push(gpsCondition);
      return this;
   }

   public SearchableJob matchGeolocationRange(Range<GeoLocation> range) {
      RangeCondition rangeCondition = new RangeCondition("geolocation");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableJob matchHasCancelledItems(Boolean hasCancelledItems) {
      m_conditions.push(new ValueCondition("hasCancelledItems", hasCancelledItems));
      return this;
   }

   public SearchableJob matchMcLocations(PDORef<? extends PersistableDataObject> reference) {
      m_conditions.push(new ValueCondition("mcLocations", reference));
      return this;
   }

   public SearchableJob matchName(String name) {
      m_conditions.push(new ValueCondition("name", name));
      return this;
   }

   /**
    * Takes a plain name string, while matchObjectOfs and matchTags take references to the objects
    * themselves.
    */
   public SearchableJob matchObjectOfOrTagNames(String name) {
      m_conditions.push(new ValueCondition("objectOfOrTagNames", name));
      return this;
   }

   public SearchableJob matchObjectOfs(PDORef<? extends PersistableDataObject> reference) {
      m_conditions.push(new ValueCondition("objectOfs", reference));
      return this;
   }

   public SearchableJob matchOtherDate(Date date) {
      m_conditions.push(new ValueCondition("otherDate", date));
      return this;
   }

   public SearchableJob matchOtherDateRange(Range<Date> range) {
      // Same pattern as matchDueDateRange, applied to otherDate; matchOtherDateTimeRange does the
      // same for the separate otherDateTime field.
      RangeCondition rangeCondition = new RangeCondition("otherDate");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableJob matchOtherDateTime(DateTime dateTime) {
      m_conditions.push(new ValueCondition("otherDateTime", dateTime));
      return this;
   }

   public SearchableJob matchOtherDateTimeRange(Range<DateTime> range) {
      RangeCondition rangeCondition = new RangeCondition("otherDateTime");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableJob matchParticipants(Participant participant) {
      m_conditions.push(new ValueCondition("participants", participant));
      return this;
   }

   public SearchableJob matchRecordedAt(PDORef<? extends PersistableDataObject> reference) {
      m_conditions.push(new ValueCondition("recordedAt", reference));
      return this;
   }

   public SearchableJob matchRecordedFor(PDORef<? extends PersistableDataObject> reference) {
      m_conditions.push(new ValueCondition("recordedFor", reference));
      return this;
   }

   /**
    * The only matcher here that takes a SearchableReference rather than a PDORef or DORef.
    */
   public SearchableJob matchReferences(SearchableReference reference) {
      m_conditions.push(new ValueCondition("references", reference));
      return this;
   }

   /**
    * Takes a DORef bound to ReferenceableDataObject, as matchResponsibleContact does, rather than
    * the PDORef used by belongsTo, recordedAt and similar matchers.
    */
   public SearchableJob matchRelatedReference(DORef<? extends ReferenceableDataObject> reference) {
      m_conditions.push(new ValueCondition("relatedReference", reference));
      return this;
   }

   public SearchableJob matchResponsibleContact(DORef<? extends ReferenceableDataObject> reference) {
      m_conditions.push(new ValueCondition("responsibleContact", reference));
      return this;
   }

   public SearchableJob matchSortName(String sortName) {
      m_conditions.push(new ValueCondition("sortName", sortName));
      return this;
   }

   public SearchableJob matchStatus(Status<Object> status) {
      m_conditions.push(new ValueCondition("status", status));
      return this;
   }

   public SearchableJob matchTags(PDORef<? extends PersistableDataObject> reference) {
      m_conditions.push(new ValueCondition("tags", reference));
      return this;
   }

   /**********************************************************************************************
    * Utility methods
    */
   public SearchTarget createAutocompleteScopeTargetForName() {
      // The target takes this instance's getType() and the name member, then every condition
      // pushed so far. pushAll runs only here, so matchers called afterwards do not reach the
      // returned target.
      SearchTarget target = new SearchTarget(getType());
      target.setMember("name");
      target.getConditions().pushAll(m_conditions);
      return target;
   }
}
