/*
 * Describes an "allTaxes" query over Tax objects. Callers fill the public condition lists to
 * narrow the query. A separate map records which condition features each list allows, and it is
 * built lazily the first time it is asked for. A mode-driven copy constructor backs cloning, so a
 * clone carries the same conditions as its source.
 */
package com.n4.framework.graph.taxes.query;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaxAllTaxesScope
        extends Scope<Tax>
        implements Serializable {
    private final static long serialVersionUID = 20170321201553654L;

    public TaxAllTaxesScope() {
        super ("allTaxes", "allTaxes", "n4.graph.taxes.query.TaxAllTaxesScope");
    }

    /**
     * Copies the source's conditions for a clone. objectState and conditionAttributes get new
     * collections, so adding or removing entries in the clone's copies leaves the source
     * untouched. A null source collection stays null here rather than becoming empty.
     */
    protected TaxAllTaxesScope(TaxAllTaxesScope src,
                               int mode) {
        super (src, mode);
        if(src.objectState != null) {
            objectState = new ArrayList<> (src.objectState);
        }
        type = src.type;
        if(src.conditionAttributes != null) {
            conditionAttributes = new HashMap<> (src.conditionAttributes);
        }
        // Unlike objectState, type and the six condition lists are assigned by reference. A clone
        // and its source therefore share these list objects, and editing one list is visible
        // through both scopes.
        conditionsTaxIDs = src.conditionsTaxIDs;
        conditionsCountry = src.conditionsCountry;
        conditionsRateType = src.conditionsRateType;
        conditionsCode = src.conditionsCode;
        conditionsRate = src.conditionsRate;
        conditionsLookup = src.conditionsLookup;
    }

    /**
     * Builds the clone through the copy constructor above, passing the mode through unchanged.
     */
    protected Scope<Tax> _createClone(int mode) {
        return new TaxAllTaxesScope (this,
                mode);
    }

    public final String _jtlModuleName = "com.n4.framework.graph.taxes.Tax";
    public final Class<?> appliesTo = Tax.class;

    /**
     * A flag for the scope as a whole (SUPPORTS_MULTIPLE_TYPES), kept apart from the per-condition
     * flags returned by _getConditionAttributes.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<> (new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});
    public List<com.n4.framework.model.persistence.ObjectState> objectState;
    public List<com.n4.framework.model.common.TaxType> type;
    /**
     * Holds the per-condition flags, keyed by the names of the condition fields below. It is null
     * until _getConditionAttributes first fills it, or until a copy carries it over from a source
     * that had already built it.
     */
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    public List<com.n4.framework.model.common.TaxID> conditionsTaxIDs;
    public List<com.n4.framework.model.common.Country> conditionsCountry;
    public List<com.n4.framework.graph.taxes.TaxRateType> conditionsRateType;
    public List<String> conditionsCode;
    public List<com.n4.framework.lang.FixedPoint6> conditionsRate;
    public List<com.n4.framework.graph.taxes.TaxLookup> conditionsLookup;

    /**
     * Builds the map on the first call and returns the same instance on every later call. The six
     * keys are spelled exactly like the condition fields, and each key gets both
     * SUPPORTS_ZERO_CONDITIONS and SUPPORTS_MULTIPLE_CONDITIONS. A condition field added to this
     * class needs a matching entry here under the same name.
     */
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if(conditionAttributes == null) {
            conditionAttributes = new HashMap<> ();
            conditionAttributes.put ("conditionsTaxIDs",
                    new DataEnumSet<> (new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                            ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put ("conditionsCountry",
                    new DataEnumSet<> (new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                            ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put ("conditionsRateType",
                    new DataEnumSet<> (new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                            ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put ("conditionsCode",
                    new DataEnumSet<> (new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                            ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put ("conditionsRate",
                    new DataEnumSet<> (new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                            ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
            conditionAttributes.put ("conditionsLookup",
                    new DataEnumSet<> (new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                            ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
        }
        return conditionAttributes;
    }
}
