/*
 * Declares a query scope over SalesReport with four condition fields: context type, context
 * object, time period type and a date range on the period start. The condition attribute map is
 * built lazily by _getConditionAttributes, with one entry per condition field naming which
 * ScopeAndFilterFlags that field accepts. Cloning goes through _createClone, which calls the
 * protected copy constructor with the requested rendition.
 */
package com.n4.framework.metacompany.reports.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.reports.SalesReport;
import com.n4.framework.metacompany.reports.SalesReportContextType;
import com.n4.framework.metacompany.reports.SalesReportTimePeriodType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SalesReportAllSalesReportsScope extends Scope<SalesReport> implements Serializable
{
    private static final long serialVersionUID = 20171017174922572L;

    public final Class<?> appliesTo = SalesReport.class;

    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    public String defaultSort = "-timePeriodStart";
    public final String _jtlModuleName = "com.n4.framework.metacompany.reports.SalesReport";

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public SalesReportContextType conditionsContextType;
    public PDORef<?> conditionsContextObject;

    public SalesReportTimePeriodType conditionsTimePeriodType;
    public ObjectScopeRange<Date> conditionsTimePeriodStart;


    /**
     * Constructor for the scope attribute declaration
     */
    public SalesReportAllSalesReportsScope()
    {
        super("allSalesReports", "allSalesReports", "n4.metacompany.reports.query.SalesReportAllSalesReportsScope", new String[] { "timePeriodStart" });
    }

    /**
     * Copy constructor scope attribute cloning behavior
     *
     * @param scopeObj the scope object on which the clone is performed
     * @param rendition  an int indicating the rendition of the clone
     */
    protected SalesReportAllSalesReportsScope(SalesReportAllSalesReportsScope scopeObj, int rendition)
    {
        super(scopeObj, rendition);

        this.defaultSort = scopeObj.defaultSort;

        // The map is only built on first request, so the source may still have none; in that case
        // the clone keeps null and builds its own map when first asked.
        Map<String, DataEnumSet<ScopeAndFilterFlags>> scopeObj_conditionAttributes = scopeObj.conditionAttributes;
        if (scopeObj_conditionAttributes != null)
        {
            // The new HashMap copies the entries, but the DataEnumSet values are shared between
            // the original and the clone.
            this.conditionAttributes = new HashMap<>(scopeObj_conditionAttributes);
        }

        // These are reference copies, so the clone and the original share the same PDORef and
        // ObjectScopeRange instances.
        this.conditionsContextType = scopeObj.conditionsContextType;
        this.conditionsContextObject = scopeObj.conditionsContextObject;

        this.conditionsTimePeriodType = scopeObj.conditionsTimePeriodType;
        this.conditionsTimePeriodStart = scopeObj.conditionsTimePeriodStart;
    }


    @Override
    protected Scope<SalesReport> _createClone(int rendition)
    {
        return new SalesReportAllSalesReportsScope(this, rendition);
    }

    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        if (this.conditionAttributes == null)
        {
            // The keys must match the condition field names declared above.
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();

            // An empty flag array gives this condition no ScopeAndFilterFlags.
            this.conditionAttributes.put("conditionsContextType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
            this.conditionAttributes.put("conditionsContextObject", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));

            this.conditionAttributes.put("conditionsTimePeriodType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[0]));
            // The period start range accepts both zero conditions and open ranges, for example a
            // range with only a lower date bound.
            this.conditionAttributes.put("conditionsTimePeriodStart", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES));
        }
        return this.conditionAttributes;
    }
}
