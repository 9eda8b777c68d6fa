/*
 * Builds search criteria for managed assets by chaining match methods on one instance. Each call
 * pushes one condition, keyed by an indexed field name such as "amount" or "dueDate", onto the
 * inherited m_conditions, then returns this so further calls can follow. Exact-value methods wrap
 * the argument in a ValueCondition. Range methods copy a Range's lower and upper bounds into the
 * from and to of a RangeCondition. matchGeolocation pairs a centre point with a distance in a
 * GeoLocationCondition.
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
 * <p>Represents a managed asset object that can be searched.</p>
 * <p><b>Note:</b> This class is not thread-safe.</p>
 *
 */
public class SearchableManagedAsset extends SearchableObject
{

   /**
    * Serial version ID.
    */
   private static final long serialVersionUID = 201811301301469363L;

   /**
    * Constructor.
    * <p>Creates a new instance of this class.</p>
    */
   public SearchableManagedAsset() {
      // The fixed identifier string is what the superclass receives for a plain instance; the
      // protected constructor below lets a subclass pass its own identifier instead.
      super("n4.search.globalsearchindex.SearchableManagedAsset");
   }

   
   protected SearchableManagedAsset(final String p_class) {
      super(p_class);
   }

   /**
    * Copy constructor reached from _createClone; how p_mode affects the copy is decided by the
    * superclass.
    */
   protected SearchableManagedAsset(final SearchableManagedAsset p_source, final int p_mode)
   {
      super(p_source, p_mode);
   }

   /**
    * Overridden so a clone is built through this class's copy constructor and stays a
    * SearchableManagedAsset, keeping the typed match methods usable on the copy.
    */
   @Override
   protected SearchableObject _createClone(final int p_mode)
   {
      return new SearchableManagedAsset(this, p_mode);
   }

   /**
    * No check is made for an earlier condition on the same field, so calling matchAmount twice
    * pushes two amount conditions.
    */
   public SearchableManagedAsset matchAmount(final Money p_value) {
      m_conditions.push(new ValueCondition("amount", p_value));
      return this;
   }
   
   /**
    * Both bounds are read from p_value before the push, so a null range throws
    * NullPointerException at getLower and adds nothing; a range from 10 to 50 yields from 10 and
    * to 50.
    */
   public SearchableManagedAsset matchAmountRange(final Range<Money> p_value) {
      RangeCondition c = new RangeCondition("amount");
      c.setFrom(p_value.getLower());
      c.setTo(p_value.getUpper());
      m_conditions.push(c);
      return this;
   }

   public SearchableManagedAsset matchDueDate(final DateTime p_value) {
      m_conditions.push(new ValueCondition("dueDate", p_value));
      return this;
   }
   
   public SearchableManagedAsset matchDueDateRange(final Range<DateTime> p_value) {
      RangeCondition c = new RangeCondition("dueDate");
      c.setFrom(p_value.getLower());
      c.setTo(p_value.getUpper());
      m_conditions.push(c);
      return this;
   }

   public SearchableManagedAsset matchExternalContent(final String p_value) {
      m_conditions.push(new ValueCondition("externalContent", p_value));
      return this;
   }

   /**
    * The location goes in through the constructor and the distance is set afterwards, so the
    * condition is complete before it is pushed.
    */
   public SearchableManagedAsset matchGeolocation(final GeoLocation p_value, final Quantity<UnitOfLength> p_distance) {
      GeoLocationCondition c = new GeoLocationCondition("geolocation", p_value);
      c.setDistance(p_distance);
      m_conditions.push(c);
      return this;
   }

   /**
    * Here the bounds are two GeoLocation values rather than a centre and a distance, stored the
    * same way as the other range conditions.
    */
   public SearchableManagedAsset matchGeolocationRange(final Range<GeoLocation> p_value) {
      RangeCondition c = new RangeCondition("geolocation");
      c.setFrom(p_value.getLower());
      c.setTo(p_value.getUpper());
      m_conditions.push(c);
      return this;
   }
   
   public SearchableManagedAsset matchName(final String p_value) {
      m_conditions.push(new ValueCondition("name", p_value));
      return this;
   }
   
   public SearchableManagedAsset matchOtherContent(final String p_value) {
      m_conditions.push(new ValueCondition("otherContent", p_value));
      return this;
   }
   
   public SearchableManagedAsset matchOtherDate(final DateTime p_value) {
      m_conditions.push(new ValueCondition("otherDate", p_value));
      return this;
   }
   
   public SearchableManagedAsset matchOtherDateRange(final Range<DateTime> p_value) {
      RangeCondition c = new RangeCondition("otherDate");
      c.setFrom(p_value.getLower());
      c.setTo(p_value.getUpper());
      m_conditions.push(c);
      return this;
   }

   public SearchableManagedAsset matchOtherStatus(final SearchableStatus p_value) {
      m_conditions.push(new ValueCondition("otherStatus", p_value));
      return this;
   }
   
   public SearchableManagedAsset matchQuantity(final Quantity<?> p_value) {
      m_conditions.push(new ValueCondition("quantity", p_value));
      return this;
   }
   
   public SearchableManagedAsset matchQuantityRange(final Range<Quantity<?>> p_value) {
      RangeCondition c = new RangeCondition("quantity");
      c.setFrom(p_value.getLower());
      c.setTo(p_value.getUpper());
      m_conditions.push(c);
      return this;
   }

   /**
    * Uses the field "status", separate from the "otherStatus" field that matchOtherStatus fills
    * with the same SearchableStatus type.
    */
   public SearchableManagedAsset matchStatus(final SearchableStatus p_value) {
      m_conditions.push(new ValueCondition("status", p_value));
      return this;
   }
}
