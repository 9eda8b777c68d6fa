/*
 * Defines the "allBookingPeriods" scope over BookingPeriod objects, the only scope here with
 * grouping. It has two target lists (recording accounts and parent periods) and two conditions (a
 * status-type list and a start-date range). It also holds a GroupByConfiguration, a per-group item
 * limit and a group value. Scope reaches the class through four hooks: _createClone,
 * _getTargetAttributes, _getConditionAttributes and _getGroupByOptions. Each of the three lookup
 * hooks fills its private set or map on the first call and returns that cached instance
 * afterwards. Copies share the target and condition values but get their own lookup collections.
 */
package com.n4.framework.metacompany.ledger.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.BookingPeriodStatusType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BookingPeriodAllBookingPeriodsScope extends Scope<BookingPeriod> implements Serializable
{
    private static final long serialVersionUID = 20200309131025726L;
    public final Class<?> appliesTo = BookingPeriod.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
    public final String _jtlModuleName = "com.n4.framework.metacompany.ledger.BookingPeriod";
    private Set<String> targetAttributes;
    /**
     * The wildcard accepts references to any Account subtype, and the recordedAt group option is
     * declared with the same PDORef<? extends Account> type.
     */
    public List<PDORef<? extends Account>> targetsRecordedAt;
    public List<PDORef<BookingPeriod>> targetsParentPeriod;
    
    // Condition attributes
    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    public List<BookingPeriodStatusType> conditionsStatusType;
    public ObjectScopeRange<DateTime> conditionsStartDate;
    
    // Group By attributes
    public GroupByConfiguration groupBy;
    /**
     * This is a plain int, so an unset scope holds 0 and the cloning constructor copies the number
     * by value.
     */
    public int itemLimitPerGroup;
    public Object groupValue;
    private Map<String, GroupByOption<?>> groupByOptions;
    
    // Default constructor
    public BookingPeriodAllBookingPeriodsScope()
    {
        // The one-element array names the startDate attribute.
        super("allBookingPeriods", "allBookingPeriods", "n4.metacompany.ledger.query.BookingPeriodAllBookingPeriodsScope", new String[] { "startDate" });
    }
    
    // Cloning constructor (for copies)
    protected BookingPeriodAllBookingPeriodsScope(BookingPeriodAllBookingPeriodsScope other, final int cloneMode)
    {
        super(other, cloneMode);
        if (other.targetAttributes != null) this.targetAttributes = new HashSet<String>(other.targetAttributes);
        this.targetsRecordedAt = other.targetsRecordedAt;
        this.targetsParentPeriod = other.targetsParentPeriod;
        if (other.conditionAttributes != null) this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(other.conditionAttributes);
        this.conditionsStatusType = other.conditionsStatusType;
        this.conditionsStartDate = other.conditionsStartDate;
        // groupBy and groupValue go through N4Object.cloneCopy with the same cloneMode. The
        // target and condition values above are shared with the source instead.
        this.groupBy = N4Object.cloneCopy(other.groupBy, cloneMode);
        this.itemLimitPerGroup = other.itemLimitPerGroup;
        this.groupValue = N4Object.cloneCopy(other.groupValue, cloneMode);
        // groupByOptions gets a new HashMap but shares its GroupByOption values. A clone made
        // before the first _getGroupByOptions call leaves this field null and builds its own map
        // later.
        if (other.groupByOptions != null) this.groupByOptions = new HashMap<String, GroupByOption<?>>(other.groupByOptions);
    }
    
    // Creates a copy via the cloning constructor
    @Override
    protected Scope<BookingPeriod> _createClone(final int cloneMode)
    {
        return new BookingPeriodAllBookingPeriodsScope(this, cloneMode);
    }
    
    // Attribute setup for targets
    @Override
    protected Set<String> _getTargetAttributes()
    {
        if (targetAttributes == null)
        {
            this.targetAttributes = new HashSet<String>();
            
            this.targetAttributes.add("targetsRecordedAt");
            this.targetAttributes.add("targetsParentPeriod");
        }
        return targetAttributes;
    }
    
    // Attribute setup for conditions
    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        // conditionsStatusType is a list and allows zero and multiple conditions.
        // conditionsStartDate is an ObjectScopeRange of DateTime and allows zero conditions and
        // open ranges instead of multiple ones.
        if (conditionAttributes == null)
        {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            
            this.conditionAttributes.put("conditionsStatusType", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
            this.conditionAttributes.put("conditionsStartDate", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES));
        }
        return conditionAttributes;
    }
    
    // Attribute setup for group by options
    @Override
    protected Map<String, GroupByOption<?>> _getGroupByOptions()
    {
        // Both options list the strings DISCRETE_AUTO and DISCRETE_EXPLICIT, and each option's
        // type parameter matches the related field's element type. The sixth argument differs
        // between them: recordedAt repeats its own key, while statusType uses the dotted string
        // status.type.
        if (groupByOptions == null)
        {
            this.groupByOptions = new HashMap<String, GroupByOption<?>>();
            
            this.groupByOptions.put("recordedAt", new GroupByOption<PDORef<? extends Account>> ("recordedAt", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "recordedAt", null, null));
            this.groupByOptions.put("statusType", new GroupByOption<BookingPeriodStatusType> ("statusType", new String[] { "DISCRETE_AUTO", "DISCRETE_EXPLICIT" }, null, null, null, "status.type", null, null));
        }
        return groupByOptions;
    }
}
