/*
 * Describes the "allProfitTypes" query over ProfitType. It has a name filter, a list of type
 * names, a usage mode and a condition on numbers. The constructor registers "name" as the filter
 * name, which is the key _getFilters stores, and setNameFilter and clearNameFilter look up that
 * Filter and pass it to the Scope base class. _createClone runs the protected copy constructor,
 * which gives the clone new copies of the two lazily built maps and shares every other field.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.ProfitType;
import com.n4.framework.metacompany.ledger.ProfitTypeTypename;
import com.n4.framework.metacompany.ledger.UsageCondition;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitTypeAllProfitTypesScope
        extends Scope<ProfitType>
        implements Serializable {
    private static final long serialVersionUID = 20170321201557649L;
    public final Class<?> appliesTo = ProfitType.class;
    /**
     * SUPPORTS_MULTIPLE_TYPES is the only scope-wide flag here, and it goes together with the
     * public type list of ProfitTypeTypename values.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags
            = new DataEnumSet<ScopeAndFilterFlags>(
            new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});
    public final String _jtlModuleName
            = "com.n4.framework.metacompany.ledger.ProfitType";

    private Map<String, Filter> _filters; // initialized lazy by _getFilters()

    public List<ProfitTypeTypename> type;

    public UsageCondition mode;
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes; // initialized lazy by _getConditionAttributes()

    public List<Long> conditionsNr;

    public ProfitTypeAllProfitTypesScope() {
        super("allProfitTypes", "allProfitTypes", "n4.metacompany.ledger.query.ProfitTypeAllProfitTypesScope", new String[]{"name"});
    }

    /**
     * If a map is present it becomes a new HashMap with the same entries. A null map is left for
     * the lazy getter to build. type, mode and conditionsNr are assigned by reference, so a list
     * is shared between source and clone.
     */
    protected ProfitTypeAllProfitTypesScope(ProfitTypeAllProfitTypesScope src, int fFlags) {
        super(src, fFlags);

        Map<String, Filter> smap = src._filters;
        if (smap != null) {
            _filters = new HashMap<String, Filter>(smap);
        }
        this.type = src.type;

        this.mode = src.mode;

        Map<String, DataEnumSet<ScopeAndFilterFlags>> smap2 = src.conditionAttributes;
        if (smap2 != null) {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(smap2);
        }

        this.conditionsNr = src.conditionsNr;
    }

    @Override
    protected Scope<ProfitType> _createClone(int flags) {
        return new ProfitTypeAllProfitTypesScope(this, flags);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<String, Filter> _getFilters() {
        // The name filter is flagged for both zero and multiple conditions, which matches
        // setNameFilter taking a List of strings.
        if (this._filters == null) {
            _filters = new HashMap<String, Filter>();
            _filters.put("name", new Filter("name", ScopeAndFilterFlags.USES_CONDITION_TYPE,
                                            ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
        }
        return this._filters;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if (this.conditionAttributes == null) {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // This is the only condition key, spelled exactly like the public conditionsNr field.
            conditionAttributes.put("conditionsNr",
                                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
        }
        return this.conditionAttributes;
    }

    /**
     * Sets this filter using the given conditions.
     *
     * @param conditions query-conditions
     */
    public void setNameFilter(List<String> conditions) {
        // Passes the list unchanged, together with the Filter stored under "name", to the
        // two-argument _setFilter overload.
        _setFilter(_getFilters().get("name"), conditions);
    }

    /**
     * Sets this filter without conditions.
     */
    public void setNameFilter(
    ) {
        // The no-argument overload sets the name filter with no conditions.
        _setFilter(_getFilters().get("name"));
    }

    /**
     * Clears this filter.
     */
    public void clearNameFilter() {
        _clearFilter(_getFilters().get("name"));
    }

}
