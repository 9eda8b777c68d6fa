/*
 * Extends the job item search with order line criteria: amounts and prices in exact and range
 * forms, quantity, Boolean flags, resources, service location and area, billing and fulfillment
 * status, and cancelation reason. Every matcher pushes one condition onto the inherited
 * m_conditions and returns this. Inherited job item matchers return SearchableJobItem, so a chain
 * must call this class's matchers before them or cast back.
 * createAutocompleteScopeTargetForAdditionalNames mirrors the inherited name helper for the
 * additionalNames member.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.orders.BillingStatusType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.ValueCondition;

public class SearchableLineItem extends SearchableJobItem {

   /**
    * Serialization stamp for this class; changing it breaks reading previously serialized
    * instances.
    */
   private static final long serialVersionUID = 20190903141330150L;

   public SearchableLineItem() {
      super("n4.search.mainindexwithkeywords.SearchableLineItem");
   }

   /**
    * SearchableLineItemCancel and SearchableLineItemCreditRequest use this to register their own
    * type names.
    */
   protected SearchableLineItem(String typeName) {
      super(typeName);
   }

   protected SearchableLineItem(SearchableLineItem clone, int clonedProperties) {
      super(clone, clonedProperties);
   }

   /**
    * Without this override, cloning would fall to SearchableJobItem's _createClone and produce a
    * SearchableJobItem, dropping the line item type.
    */
   @Override
   protected SearchableObject _createClone(int clonedProperties) {
      return new SearchableLineItem(this, clonedProperties);
   }

   /**********************************************************************************************
    * Matcher methods
    */
   public SearchableLineItem matchAdditionalNames(String additionalNames) {
      // Pushes a string onto additionalNames; createAutocompleteScopeTargetForAdditionalNames
      // scopes autocomplete to the same field.
      m_conditions.push(new ValueCondition("additionalNames", additionalNames));
      return this;
   }

   public SearchableLineItem matchBillingStatus(BillingStatusType billingStatus) {
      m_conditions.push(new ValueCondition("billingStatus", billingStatus));
      return this;
   }

   public SearchableLineItem matchCancelationReason(LineItemCancelationReason cancelationReason) {
      m_conditions.push(new ValueCondition("cancelationReason", cancelationReason));
      return this;
   }

   public SearchableLineItem matchContactReferences(DORef<? extends ReferenceableDataObject> contactReference) {
      m_conditions.push(new ValueCondition("contactReferences", contactReference));
      return this;
   }

   public SearchableLineItem matchDependingResources(PDORef<? extends Resource> dependingResources) {
      // dependingResources and dependsOnResource are distinct fields, both keyed by a PDORef to a
      // Resource subtype.
      m_conditions.push(new ValueCondition("dependingResources", dependingResources));
      return this;
   }

   public SearchableLineItem matchDependsOnResource(PDORef<? extends Resource> dependsOnResource) {
      m_conditions.push(new ValueCondition("dependsOnResource", dependsOnResource));
      return this;
   }

   public SearchableLineItem matchFulfillmentStatus(Status<FulfillmentStatusType> fullfillmentStatus) {
      // Takes a Status typed to FulfillmentStatusType, while matchBillingStatus takes a
      // BillingStatusType directly.
      m_conditions.push(new ValueCondition("fulfillmentStatus", fullfillmentStatus));
      return this;
   }

   public SearchableLineItem matchGrossAmount(Money grossAmount) {
      m_conditions.push(new ValueCondition("grossAmount", grossAmount));
      return this;
   }

   public SearchableLineItem matchGrossAmountRange(Range<Money> range) {
      // For a range with lower 10 and upper 50, the condition on grossAmount gets from 10 and to
      // 50. The bounds are copied as given, with no ordering or currency checks here. A null range
      // throws NullPointerException before the push.
      RangeCondition rangeCondition = new RangeCondition("grossAmount");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableLineItem matchGrossPricePerUnit(Money pricePerUnit) {
      // Per-unit price and total amount are separate fields, each with a gross and a net form,
      // giving four Money fields that each have exact and range matchers.
      m_conditions.push(new ValueCondition("grossPricePerUnit", pricePerUnit));
      return this;
   }

   public SearchableLineItem matchGrossPricePerUnitRange(Range<Money> range) {
      RangeCondition rangeCondition = new RangeCondition("grossPricePerUnit");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableLineItem matchIsLinkedToSalesOrder(Boolean isLinkedToSalesOrder) {
      // Boolean is boxed, so callers can pass null; what a null value matches is not decided in
      // this class.
      m_conditions.push(new ValueCondition("isLinkedToSalesOrder", isLinkedToSalesOrder));
      return this;
   }

   public SearchableLineItem matchIsRootItem(Boolean isRootItem) {
      m_conditions.push(new ValueCondition("isRootItem", isRootItem));
      return this;
   }

   public SearchableLineItem matchIsServiceAsSalesItem(Boolean isServiceAsSalesItem) {
      m_conditions.push(new ValueCondition("isServiceAsSalesItem", isServiceAsSalesItem));
      return this;
   }

   public SearchableLineItem matchNetAmount(Money netAmount) {
      m_conditions.push(new ValueCondition("netAmount", netAmount));
      return this;
   }

   public SearchableLineItem matchNetAmountRange(Range<Money> range) {
      RangeCondition rangeCondition = new RangeCondition("netAmount");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableLineItem matchNetPricePerUnit(Money pricePerUnit) {
      m_conditions.push(new ValueCondition("netPricePerUnit", pricePerUnit));
      return this;
   }

   public SearchableLineItem matchNetPricePerUnitRange(Range<Money> range) {
      RangeCondition rangeCondition = new RangeCondition("netPricePerUnit");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableLineItem matchQuantity(Quantity<?> quantity) {
      // Quantity<?> accepts a quantity in any unit; nothing here converts units.
      m_conditions.push(new ValueCondition("quantity", quantity));
      return this;
   }

   public SearchableLineItem matchQuantityRange(Range<Quantity<?>> range) {
      // The range bounds are Quantity<?> too, so the type system does not force lower and upper to
      // share a unit.
      RangeCondition rangeCondition = new RangeCondition("quantity");
      rangeCondition.setFrom(range.getLower());
      rangeCondition.setTo(range.getUpper());
      m_conditions.push(rangeCondition);
      return this;
   }

   public SearchableLineItem matchResource(PDORef<? extends Resource> resource) {
      m_conditions.push(new ValueCondition("resource", resource));
      return this;
   }

   public SearchableLineItem matchServiceArea(IDORef<ServiceLocation, ServiceArea> serviceArea) {
      // Takes an IDORef parameterised by ServiceLocation and ServiceArea, unlike
      // matchServiceLocation, which takes a PDORef to the location.
      m_conditions.push(new ValueCondition("serviceArea", serviceArea));
      return this;
   }

   public SearchableLineItem matchServiceLocation(PDORef<ServiceLocation> serviceLocation) {
      m_conditions.push(new ValueCondition("serviceLocation", serviceLocation));
      return this;
   }

   /**********************************************************************************************
    * Utility methods
    */

   public SearchTarget createAutocompleteScopeTargetForAdditionalNames() {
      // Same shape as the inherited name helper but scoped to additionalNames; pushAll copies in
      // only the conditions pushed before this call.
      SearchTarget target = new SearchTarget(getType());
      target.setMember("additionalNames");
      target.getConditions().pushAll(m_conditions);
      return target;
   }
}
