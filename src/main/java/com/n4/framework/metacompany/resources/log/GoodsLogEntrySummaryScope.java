/*
 * Describes a query over GoodsLogEntrySummary objects: one named filter, a refinement list of
 * entry types, three target lists, a query-mode parameter and five condition fields. Callers fill
 * the public list and range fields directly and switch the filter through the set and clear
 * methods. The filter, target-name and condition-flag tables are each built on first request and
 * cached in a field, so later calls return the same container. Cloning goes through the copy
 * constructor, and the request URI is rebuilt from the current organization context on every call.
 */
package com.n4.framework.metacompany.resources.log;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StockChangeReason;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsLogEntrySummaryScope
    extends Scope<GoodsLogEntrySummary>
    implements Serializable
{

    // *******************************   Implementation   *******************************

    private static final long serialVersionUID = 20200108110851277L;
    
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
    public final Class<?> _staticAppliesTo = GoodsLogEntrySummary.class;
    public final String _jtlModuleName = "global";
    public final String _endpoint = "resources/log/commodities";

    // *******************************   Filters   *******************************

    private Map<String, Filter> _filters;

    @Override
    protected Map<String, Filter> _getFilters()
    {
        // A null field means "not built yet"; the map is filled once and then reused, so every
        // lookup by name below gets the same Filter instance.
        if (_filters == null){
            _filters = new HashMap<String, Filter>();
            // The key and the Filter's own name are the same literal that the three filter methods
            // look up, so a rename must change all of them together.
            _filters.put( 
                "resourceLookup",
                new Filter( "resourceLookup",
                            ScopeAndFilterFlags.USES_CONDITION_TYPE, 
                            ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS) );
        }
        return _filters;
    }

    // *******************************   Refinement lists   *******************************

    public List<GoodsLogEntryType> type;

    // *******************************   Target lists   *******************************

    private Set<String> targetAttributes;
    
    @Override
    protected Set<String> _getTargetAttributes()
    {
        // Each entry is the exact name of one public target list field declared below; renaming
        // one of those fields without updating this set leaves the two out of step.
        if (targetAttributes == null){
            targetAttributes = new HashSet<String>();
            targetAttributes.add("targetsBelongsTo");
            targetAttributes.add("targetsRecordedFor");
            targetAttributes.add("targetsRecordedAt");
        }
        return targetAttributes;
    }
    

    public List<PDORef<QuantityBasedResource>> targetsBelongsTo;
    public List<PDORef<? extends PersistableDataObject>> targetsRecordedFor;
    public List<PDORef<? extends PersistableDataObject>> targetsRecordedAt;

    // *******************************   Parameters   *******************************
    
    public GoodsLogEntryQueryMode mode;

    // *******************************   Conditions   *******************************

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        // Every key equals a public condition field name below, and all five accept zero
        // conditions; the list-typed fields add SUPPORTS_MULTIPLE_CONDITIONS, while the two
        // ObjectScopeRange fields add SUPPORTS_OPEN_RANGES instead.
        if (conditionAttributes == null){
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            conditionAttributes.put("conditionsStorageLocation", 
                new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                                     ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsEffectiveOn", 
                new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                                     ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES));
            conditionAttributes.put("conditionsMonetaryValue",
                new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                                     ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES));
            conditionAttributes.put("conditionsStatus", 
                new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                                     ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            conditionAttributes.put("conditionsReason", 
                new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                                     ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
        }
        return conditionAttributes;
    }
    
    public List<PDORef<StorageLocation>> conditionsStorageLocation;
    public ObjectScopeRange<DateTime> conditionsEffectiveOn;
    public ObjectScopeRange<Money> conditionsMonetaryValue;
    public List<LogEntryStatus> conditionsStatus;
    public List<StockChangeReason> conditionsReason;

    public GoodsLogEntrySummaryScope()
    {
        // The second and third arguments are the same qualified name; the last one matches the
        // PROPERTY_EFFECTIVEON name used by GoodsLogEntrySummary.
        super("GoodsLogEntrySummaryScope",
              "n4.metacompany.resources.log.GoodsLogEntrySummaryScope",
              "n4.metacompany.resources.log.GoodsLogEntrySummaryScope",
              "effectiveOn");
    }

    protected GoodsLogEntrySummaryScope(GoodsLogEntrySummaryScope other, int copyMode){
        super(other, copyMode);
        // The cached tables are copied into new containers, so adding entries to the clone's table
        // leaves the source's unchanged, although both still hold the same Filter and flag-set
        // objects. A table the source never built stays null here and is built lazily on the
        // clone's first request.
        if (other._filters != null){
            _filters = new HashMap<String, Filter>(other._filters);
        }
        // List, range and mode fields are copied by reference, so the clone and the source share
        // the same list objects, and editing one list through either scope is visible in both.
        type = other.type;
        if (other.targetAttributes != null){
            targetAttributes = new HashSet<String>(other.targetAttributes);
        }
        targetsBelongsTo = other.targetsBelongsTo;
        targetsRecordedFor = other.targetsRecordedFor;
        targetsRecordedAt = other.targetsRecordedAt;
        mode = other.mode;
        if (other.conditionAttributes != null){
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(other.conditionAttributes);
        }
        conditionsStorageLocation = other.conditionsStorageLocation;
        conditionsEffectiveOn = other.conditionsEffectiveOn;
        conditionsMonetaryValue = other.conditionsMonetaryValue;
        conditionsStatus = other.conditionsStatus;
        conditionsReason = other.conditionsReason;
    }

    @Override
    protected Scope<GoodsLogEntrySummary> _createClone(int mode){
        return new GoodsLogEntrySummaryScope(this, mode);
    }

    /**
     * Fetching through _getFilters rather than the field builds the table first when needed, so
     * these methods work even before any other metadata call.
     */
    public void setResourceLookupFilter(String value)
    {
        _setFilter(_getFilters().get("resourceLookup"), value);
    }
    
    public void setResourceLookupFilter()
    {
        _setFilter(_getFilters().get("resourceLookup"));
    }
    
    public void clearResourceLookupFilter()
    {
        _clearFilter(_getFilters().get("resourceLookup"));
    }
    
    @Override
    protected N4URI getN4URI()
    {
        // The organization context is read on every call, so a scope object built under one
        // context yields the URI of whichever context is current when this runs.
        return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/summarizableGoodsLogEntries");
    }

}
