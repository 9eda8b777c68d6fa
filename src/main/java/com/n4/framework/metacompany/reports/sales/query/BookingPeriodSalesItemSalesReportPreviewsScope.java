/*
 * Defines the query scope for booking-period sales item report previews, which filters by a single
 * booking period reference and offers grouping by sales category. The condition attributes and
 * group-by options are built on first request and then reused. _createClone calls the copy
 * constructor, which carries every setting into the copy.
 */
package com.n4.framework.metacompany.reports.sales.query;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BookingPeriodSalesItemSalesReportPreviewsScope extends Scope<BookingPeriodSalesItemSalesReportPreview> implements Serializable
{

   private static final long serialVersionUID = 20180214000124480L;

   public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

   /**
    * The same property name, without the leading "-", is passed to the base constructor as its
    * single-entry array.
    */
   public String defaultSort = "-salesRevenue";

   public final Class<?> _staticAppliesTo = BookingPeriodSalesItemSalesReportPreview.class;

   public final String _jtlModuleName = "global";

   public final String _endpoint = "salesreports/bookingperiodsalesitempreviews";

   private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

   public PDORef<BookingPeriod> conditionsBookingPeriod;

   public GroupByConfiguration groupBy;

   /**
    * Stays 0 unless a caller sets it.
    */
   public int itemLimitPerGroup;

   public Object groupValue;

   private Map<String, GroupByOption<?>> groupByOptions;

   public BookingPeriodSalesItemSalesReportPreviewsScope()
   {
      super("BookingPeriodSalesItemSalesReportPreviewsScope", "n4.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreviewsScope", "n4.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreviewsScope", new String[]{"salesRevenue"});
   }

   protected BookingPeriodSalesItemSalesReportPreviewsScope(BookingPeriodSalesItemSalesReportPreviewsScope s, int depth)
   {
      super(s, depth);
      defaultSort = s.defaultSort;
      // A source whose map was never built leaves the clone's map null too, so
      // _getConditionAttributes builds it later on demand.
      if (s.conditionAttributes != null)
      {
         // The clone gets its own map, so adding keys there leaves the source untouched, but both
         // maps hold the same DataEnumSet values.
         conditionAttributes = new HashMap<>(s.conditionAttributes);
      }
      // The booking period reference is shared, not copied.
      conditionsBookingPeriod = s.conditionsBookingPeriod;
      // Unlike the reference fields, groupBy and groupValue go through cloneCopy with the caller's
      // depth.
      groupBy = N4Object.cloneCopy(s.groupBy, depth);
      itemLimitPerGroup = s.itemLimitPerGroup;
      groupValue = N4Object.cloneCopy(s.groupValue, depth);
      if (s.groupByOptions != null)
      {
         groupByOptions = new HashMap<>(s.groupByOptions);
      }
   }

   protected Scope<BookingPeriodSalesItemSalesReportPreview> _createClone(int depth)
   {
      return new BookingPeriodSalesItemSalesReportPreviewsScope(this, depth);
   }

   protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
   {
      // Built once and returned directly, so any changes a caller makes to the map persist for
      // later calls on this scope.
      if (conditionAttributes == null)
      {
         conditionAttributes = new HashMap<>();
         // The booking period condition gets an empty flag set.
         conditionAttributes.put("conditionsBookingPeriod", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
      }
      return conditionAttributes;
   }

   protected Map<String, GroupByOption<?>> _getGroupByOptions()
   {
      if (groupByOptions == null)
      {
         groupByOptions = new HashMap<>();
         // The key matches the option name; the two strings are its accepted values, and the
         // remaining six arguments are left null.
         groupByOptions.put("salesCategory", new GroupByOption<>("salesCategory", new String[]
         {"DISCRETE_AUTO", "DISCRETE_EXPLICIT"}, null, null, null, null, null, null));
      }
      return groupByOptions;
   }

   protected N4URI getN4URI()
   {
      return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/bookingPeriodSalesItemSalesReportPreviewsScope");
   }
}
