/*
 * Defines the query scope for sales report previews, filtered by context type, context object,
 * time period type and a range on the period start date. Condition attributes are built lazily on
 * first request and reused afterwards. _createClone goes through the copy constructor, which
 * shares every condition value with the source by reference.
 */
package com.n4.framework.metacompany.reports.sales.query;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.reports.sales.SalesReportTimePeriodType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SalesReportPreviewsScope extends Scope<SalesReportPreview> implements Serializable
{

   private static final long serialVersionUID = 20171213135224620L;

   public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();

   /**
    * The base constructor gets the same property name without the "-" prefix.
    */
   public String defaultSort = "-timePeriodStart";

   public final Class<?> _staticAppliesTo = SalesReportPreview.class;

   public final String _jtlModuleName = "global";

   public final String _endpoint = "salesreports/previews";

   private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

   public SalesReportContextType conditionsContextType;

   /**
    * The wildcard lets the context object reference a data object of any type.
    */
   public PDORef<?> conditionsContextObject;

   public SalesReportTimePeriodType conditionsTimePeriodType;

   /**
    * A range over period start dates rather than a single date.
    */
   public ObjectScopeRange<Date> conditionsTimePeriodStart;

   public SalesReportPreviewsScope()
   {
      super("SalesReportPreviewsScope", "n4.metacompany.reports.sales.query.SalesReportPreviewsScope", "n4.metacompany.reports.sales.query.SalesReportPreviewsScope", new String[]{"timePeriodStart"});
   }

   protected SalesReportPreviewsScope(SalesReportPreviewsScope s, int depth)
   {
      super(s, depth);
      defaultSort = s.defaultSort;
      // Skipped when the source map was never built, so the clone builds its own later.
      if (s.conditionAttributes != null)
      {
         conditionAttributes = new HashMap<>(s.conditionAttributes);
      }
      conditionsContextType = s.conditionsContextType;
      conditionsContextObject = s.conditionsContextObject;
      conditionsTimePeriodType = s.conditionsTimePeriodType;
      // None of the four condition values is cloned, so the source and the clone share them.
      conditionsTimePeriodStart = s.conditionsTimePeriodStart;
   }

   protected Scope<SalesReportPreview> _createClone(int depth)
   {
      return new SalesReportPreviewsScope(this, depth);
   }

   protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
   {
      // Each condition attribute name is a key here, and its value is the set of flags that
      // condition accepts.
      if (conditionAttributes == null)
      {
         conditionAttributes = new HashMap<>();
         conditionAttributes.put("conditionsContextType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
         // Only the context object and period start conditions carry SUPPORTS_ZERO_CONDITIONS; the
         // two type conditions get empty flag sets.
         conditionAttributes.put("conditionsContextObject", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
         conditionAttributes.put("conditionsTimePeriodType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
         // The period start range is the only condition here that also accepts
         // SUPPORTS_OPEN_RANGES.
         conditionAttributes.put("conditionsTimePeriodStart", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES));
      }
      return conditionAttributes;
   }

   protected N4URI getN4URI()
   {
      // Built on each call from the current organization context, so the URI can change between
      // calls.
      return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/salesReportPreviewsScope");
   }
}
