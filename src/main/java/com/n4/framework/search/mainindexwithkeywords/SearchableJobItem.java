/*
 * Collects search criteria for job items. Each match method turns its argument into a condition on
 * a named index field, pushes it onto the inherited m_conditions and returns this for chaining.
 * Beyond the job-level fields, it adds string matchers for belongsToName, description and
 * responsibleContactName beside the reference matchers for belongsTo and responsibleContact. Range
 * methods copy both bounds of a Range into one RangeCondition.
 * createAutocompleteScopeTargetForName takes the conditions pushed before it into a name-scoped
 * SearchTarget. SearchableLineItem builds on this class through the protected constructors.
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

public class SearchableJobItem extends SearchableObject {

   /**
    * Serialization stamp; any change breaks reading instances serialized with the old value.
    */
   private static final long serialVersionUID = 201901231111496673L;

   public SearchableJobItem() {
      super("n4.search.mainindexwithkeywords.SearchableJobItem");
   }

   /**
    * SearchableLineItem calls this to register its own type name, so it inherits every matcher
    * here under that name.
    */
   protected SearchableJobItem(String typeName) {
      super(typeName);
   }

   /**
    * Copy constructor reached from _createClone; clonedProperties goes to the superclass
    * unchanged, and this class adds no fields of its own to copy.
    */
   protected SearchableJobItem(SearchableJobItem clone, int clonedProperties) {
      super(clone, clonedProperties);
   }

   @Override
   protected SearchableObject _createClone(int clonedProperties) {
      return new SearchableJobItem(this, clonedProperties);
   }

   /**********************************************************************************************
    * Matcher methods
    */

   public SearchableJobItem matchAmountValue(Money amount) {
      // Pushes without checks, so repeated calls add repeated conditions and the list grows in
      // call order.
      m_conditions.push(new ValueCondition("amountValue", amount));
      return this;
   }

   public SearchableJobItem matchBelongsTo(PDORef<? extends PersistableDataObject> reference) {
      m_conditions.push(new ValueCondition("belongsTo", reference));
      return this;
   }

   public SearchableJobItem matchBelongsToName(String belongsToName) {
      // Matches by name text, whereas matchBelongsTo matches by PDORef; both can be pushed in one
      // search.
      m_conditions.push(new ValueCondition("belongsToName", belongsToName));
      return this;
   }

   public SearchableJobItem matchDescription(String description) {
      m_conditions.push(new ValueCondition("description", description));
      return this;
   }

   public SearchableJobItem matchDueDate(Date date) {
      m_conditions.push(new ValueCondition("dueDate", date));
      return this;
   }

   public SearchableJobItem matchDueDateRange(Range<Date> range) {
      // Bounded counterpart of matchDueDate on the same dueDate field: getLower() becomes from and
      // getUpper() becomes to. A null range fails at getLower() with NullPointerException before
      // anything is pushed.
      RangeCondition rangeCondition = new RangeCondition("dueDate");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableJobItem matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> radius) {
      // The radius goes onto the condition through setDistance after construction;
      // matchGeolocationRange instead bounds the geolocation field with two locations.
      GeoLocationCondition gpsCondition = new GeoLocationCondition("geolocation", geolocation);
      gpsCondition.setDistance(radius);
      m_conditions.push(gpsCondition);
      return this;
   }

   public SearchableJobItem matchGeolocationRange(Range<GeoLocation> range) {
      RangeCondition rangeCondition = new RangeCondition("geolocation");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableJobItem matchMcLocations(PDORef<? extends PersistableDataObject> reference) {
      m_conditions.push(new ValueCondition("mcLocations", reference));
      return this;
   }

   public SearchableJobItem matchName(String name) {
      m_conditions.push(new ValueCondition("name", name));
      return this;
   }

   /**
    * Pushes the names string as a single value on objectOfOrTagNames, unlike matchObjectOfs and
    * matchTags, which take references.
    */
   public SearchableJobItem matchObjectOfOrTagNames(String names) {
      m_conditions.push(new ValueCondition("objectOfOrTagNames", names));
      return this;
   }

   public SearchableJobItem matchObjectOfs(PDORef<? extends PersistableDataObject> reference) {
      m_conditions.push(new ValueCondition("objectOfs", reference));
      return this;
   }

   public SearchableJobItem matchOtherDate(Date date) {
      m_conditions.push(new ValueCondition("otherDate", date));
      return this;
   }

   public SearchableJobItem matchOtherDateRange(Range<Date> range) {
      // otherDate and otherDateTime are separate fields, each with an exact and a range matcher,
      // so a Date range never constrains otherDateTime.
      RangeCondition rangeCondition = new RangeCondition("otherDate");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableJobItem matchOtherDateTime(DateTime dateTime) {
      m_conditions.push(new ValueCondition("otherDateTime", dateTime));
      return this;
   }

   public SearchableJobItem matchOtherDateTimeRange(Range<DateTime> range) {
      RangeCondition rangeCondition = new RangeCondition("otherDateTime");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableJobItem matchParticipants(Participant participant) {
      m_conditions.push(new ValueCondition("participants", participant));
      return this;
   }

   public SearchableJobItem matchRecordedAt(PDORef<? extends PersistableDataObject> reference) {
      m_conditions.push(new ValueCondition("recordedAt", reference));
      return this;
   }

   public SearchableJobItem matchRecordedFor(PDORef<? extends PersistableDataObject> reference) {
      m_conditions.push(new ValueCondition("recordedFor", reference));
      return this;
   }

   /**
    * The only matcher in this class that takes a SearchableReference instead of a DORef or PDORef.
    */
   public SearchableJobItem matchReferences(SearchableReference reference) {
      m_conditions.push(new ValueCondition("references", reference));
      return this;
   }

   public SearchableJobItem matchRelatedReference(DORef<? extends ReferenceableDataObject> reference) {
      m_conditions.push(new ValueCondition("relatedReference", reference));
      return this;
   }

   public SearchableJobItem matchResponsibleContact(DORef<? extends ReferenceableDataObject> reference) {
      m_conditions.push(new ValueCondition("responsibleContact", reference));
      return this;
   }

   public SearchableJobItem matchResponsibleContactName(String responsibleContactName) {
      // Name-text counterpart to matchResponsibleContact, which takes a DORef.
      m_conditions.push(new ValueCondition("responsibleContactName", responsibleContactName));
      return this;
   }

   public SearchableJobItem matchSortName(String sortName) {
      m_conditions.push(new ValueCondition("sortName", sortName));
      return this;
   }

   public SearchableJobItem matchStatus(Status<Object> status) {
      m_conditions.push(new ValueCondition("status", status));
      return this;
   }

   public SearchableJobItem matchTags(PDORef<? extends PersistableDataObject> reference) {
      m_conditions.push(new ValueCondition("tags", reference));
      return this;
   }

   /**********************************************************************************************
    * Utility methods
    */

   public SearchTarget createAutocompleteScopeTargetForName() {
      // Build this after all matchers. The new target takes getType(), the name member and a
      // single pushAll of the current conditions, so later pushes are left out of it.
      SearchTarget target = new SearchTarget(getType());
      target.setMember("name");
      target.getConditions().pushAll(m_conditions);
      return target;
   }
}
