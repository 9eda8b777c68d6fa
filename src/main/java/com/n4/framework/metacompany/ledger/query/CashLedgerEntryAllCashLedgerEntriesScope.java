/*
 * Defines the "allCashLedgerEntries" scope over CashLedgerEntry objects. It is narrowed by two
 * target lists, service locations and cash ledger periods, and by one date-range condition. Scope
 * reads these names through _getTargetAttributes and _getConditionAttributes, each of which fills
 * a private collection on the first call and returns that cached instance afterwards. Scope copies
 * the scope through _createClone. _conditionFlags is empty, and there is no type list.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.CashLedgerEntry;
import com.n4.framework.metacompany.ledger.CashLedgerPeriod;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CashLedgerEntryAllCashLedgerEntriesScope extends Scope<CashLedgerEntry> implements Serializable
{
    private static final long serialVersionUID = 20180420180723276L;
    public final Class<?> appliesTo = CashLedgerEntry.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.CashLedgerEntry";
    private Set<String> targetAttributes;
    public List<PDORef<ServiceLocation>> targetsServiceLocation;
    public List<PDORef<CashLedgerPeriod>> targetsPeriod;
    
    // Condition attributes
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    /**
     * This is the only condition field here, and it ranges over Date rather than the DateTime used
     * by the booking-period start date.
     */
    public ObjectScopeRange<Date> conditionsDate;
    
    // Default constructor
    public CashLedgerEntryAllCashLedgerEntriesScope()
    {
        // The one-element array names the sortKey attribute.
        super("allCashLedgerEntries", "allCashLedgerEntries", "n4.metacompany.ledger.query.CashLedgerEntryAllCashLedgerEntriesScope", new String[] { "sortKey" });
    }
    
    // Cloning constructor (for copies)
    protected CashLedgerEntryAllCashLedgerEntriesScope(CashLedgerEntryAllCashLedgerEntriesScope other, final int cloneMode)
    {
        super(other, cloneMode);
        // The target-name set and the condition map are copied into new collections, while the two
        // target lists and the date-range object are shared with the source.
        if (other.targetAttributes != null) this.targetAttributes = new HashSet<String>(other.targetAttributes);
        this.targetsServiceLocation = other.targetsServiceLocation;
        this.targetsPeriod = other.targetsPeriod;
        if (other.conditionAttributes != null) this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(other.conditionAttributes);
        this.conditionsDate = other.conditionsDate;
    }
    
    // Creates a copy via the cloning constructor
    @Override
    protected Scope<CashLedgerEntry> _createClone(final int cloneMode)
    {
        return new CashLedgerEntryAllCashLedgerEntriesScope(this, cloneMode);
    }
    
    // Attribute setup for targets
    @Override
    protected Set<String> _getTargetAttributes()
    {
        // Both names must spell the public target fields declared above; a HashSet keeps no
        // insertion order.
        if (targetAttributes == null)
        {
            this.targetAttributes = new HashSet<String>();
            
            this.targetAttributes.add("targetsServiceLocation");
            this.targetAttributes.add("targetsPeriod");
        }
        return targetAttributes;
    }
    
    // Attribute setup for conditions
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        // The date range allows zero conditions and open ranges, the same flag pair as the
        // booking-period start-date condition.
        if (conditionAttributes == null)
        {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            
            this.conditionAttributes.put("conditionsDate", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES));
        }
        return conditionAttributes;
    }
}
