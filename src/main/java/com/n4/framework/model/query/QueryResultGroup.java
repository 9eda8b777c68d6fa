/*
 * Carries one group of a grouped query result: the group's value and identifier, its result
 * objects, and count and total figures. It is an observable data object that can be cloned,
 * compared strictly or loosely and serialized to NFON. Count, groupValue and total start from
 * class-level platform defaults and groupID starts null. The results field is final and has no
 * setter, so only its contents can change. Setters run the inherited immutability and change
 * checks before a field is written.
 */
package com.n4.framework.model.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Generic implementation containing the query results as well as some additional
 * information (e.g. the total number of results)
 */
public class QueryResultGroup extends SimpleDataObject implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175524376L;

    // 
    // PROPERTY NAME CONSTANTS
    // 
    protected static final String PROPERTY_COUNT = "count";

    protected static final String PROPERTY_GROUPID = "groupID";

    protected static final String PROPERTY_GROUPVALUE = "groupValue";

    protected static final String PROPERTY_RESULTS = "results";

    protected static final String PROPERTY_TOTAL = "total";

    /**
     * Defaults for properties missing at construction: count and total 0, groupValue a fixed
     * string. groupID and results have none.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    static
    {
        s_platformDefaultValues.put(PROPERTY_COUNT, 0L);
        s_platformDefaultValues.put(PROPERTY_GROUPVALUE, "defaulted until groupID gets removed");
        s_platformDefaultValues.put(PROPERTY_TOTAL, 0L);
    }

    @NFON_READ
    private Long m_count;

    @NFON_READ
    private String m_groupID;

    @NFON_READ
    private Object m_groupValue;

    @NFON_READ
    private final DataList<? extends IdentifiableDataObject> m_results;

    @NFON_READ
    private Long m_total;

    /**
     * Reads each default through _getPlatformDefaultAndUpdateState rather than from the map
     * directly. m_results is left to each constructor because a final field can only be assigned
     * there.
     */
    private final void _setupPropertyDefaults()
    {
        m_count = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_COUNT);
        m_groupValue = _getPlatformDefaultAndUpdateState(PROPERTY_GROUPVALUE);
        m_total = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_TOTAL);
    }

    public QueryResultGroup()
    {
        this._setupPropertyDefaults();
        m_results = new DataList<IdentifiableDataObject>();
    }

    /**
     * creates a new QueryResultGroup instance
     *
     * @param count count value to use
     * @param groupValue groupValue value to use
     * @param results results value to use
     * @param total total value to use
     */
    public QueryResultGroup(Long count, Object groupValue, DataList<? extends IdentifiableDataObject> results, Long total)
    {
        // Defaults are applied first so checkProperty sees the default as the old value of each
        // argument it replaces; a null argument keeps its default.
        this._setupPropertyDefaults();
        m_results = new DataList<IdentifiableDataObject>();
        if (count != null)
        {
            m_count = checkProperty(PROPERTY_COUNT, m_count, count);
        }
        if (groupValue != null)
        {
            m_groupValue = checkProperty(PROPERTY_GROUPVALUE, m_groupValue, groupValue);
        }
        // The cast drops the wildcard from the field's type so pushAll can add the given objects
        // to the new list; the caller's list itself is not stored.
        if (results != null)
        {
            ((DataList<IdentifiableDataObject>) m_results).pushAll(results);
        }
        if (total != null)
        {
            m_total = checkProperty(PROPERTY_TOTAL, m_total, total);
        }
    }

    /**
     * The superclass copies its own state first. Count, groupID and total are immutable Long and
     * String values and are shared. groupValue and results go through N4Object.cloneCopy with the
     * requested clone type, then through checkProperty with no previous value.
     */
    protected QueryResultGroup(QueryResultGroup that, int cloneConstructorType)
    {
        super(that, cloneConstructorType);
        m_count = that.m_count;
        m_groupID = that.m_groupID;
        m_groupValue = checkProperty(PROPERTY_GROUPVALUE, null,
                N4Object.cloneCopy(that.m_groupValue, cloneConstructorType));
        m_results = checkProperty(PROPERTY_RESULTS, null,
                (DataList<? extends IdentifiableDataObject>) N4Object.cloneCopy(that.m_results, cloneConstructorType));
        m_total = that.m_total;
    }

    protected N4Object _createClone(int cloneType)
    {
        return new QueryResultGroup(this, cloneType);
    }

    /**
     * The superclass constructor receives the same map first. Each key this class recognises is
     * then removed, and values are cast without checks. An absent count, groupValue or total falls
     * back to the platform default, while an absent groupID stays null.
     */
    @SuppressWarnings("unchecked")
    public QueryResultGroup(Map<String, Object> propertyValues)
    {
        super(propertyValues);
        // With no entries at all, the defaults and a new empty results list are set and no key is
        // looked up.
        if (propertyValues.isEmpty() == true)
        {
            this._setupPropertyDefaults();
            this.m_results = new DataList<IdentifiableDataObject>();
            return;
        }

        Object tmpValue;

        tmpValue = propertyValues.remove(PROPERTY_COUNT);
        if (tmpValue != null)
        {
            m_count = checkProperty(PROPERTY_COUNT, null, (Long) tmpValue);
        }
        else
        {
            m_count = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_COUNT);
        }

        tmpValue = propertyValues.remove(PROPERTY_GROUPID);
        if (tmpValue != null)
        {
            m_groupID = checkProperty(PROPERTY_GROUPID, null, (String) tmpValue);
        }

        tmpValue = propertyValues.remove(PROPERTY_GROUPVALUE);
        if (tmpValue != null)
        {
            m_groupValue = checkProperty(PROPERTY_GROUPVALUE, null, tmpValue);
        }
        else
        {
            m_groupValue = _getPlatformDefaultAndUpdateState(PROPERTY_GROUPVALUE);
        }

        tmpValue = propertyValues.remove(PROPERTY_RESULTS);
        // A supplied results list is passed through checkProperty and stored; only a missing entry
        // gets a new empty list.
        m_results = tmpValue != null ? checkProperty(PROPERTY_RESULTS, null,
                (DataList<? extends IdentifiableDataObject>) tmpValue) : new DataList<IdentifiableDataObject>();

        tmpValue = propertyValues.remove(PROPERTY_TOTAL);
        if (tmpValue != null)
        {
            m_total = checkProperty(PROPERTY_TOTAL, null, (Long) tmpValue);
        }
        else
        {
            m_total = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_TOTAL);
        }
    }

    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if ((obj != null) && (obj instanceof QueryResultGroup))
        {
            return this.attributesEquals((QueryResultGroup) obj, true);
        }
        return false;
    }

    public boolean looseEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if ((obj != null) && (obj instanceof QueryResultGroup))
        {
            return this.attributesEquals((QueryResultGroup) obj, false);
        }
        return false;
    }

    /**
     * Compares count, groupID, groupValue, results and total in that order through CompareHelper
     * and returns false at the first difference. Only when all of them match is the superclass
     * comparison reached.
     */
    protected boolean attributesEquals(QueryResultGroup that, boolean strict)
    {

        if (!(CompareHelper.strictOrLooseEquals(m_count, that.m_count, strict)))
        {
            return false;
        }

        if (!(CompareHelper.strictOrLooseEquals(m_groupID, that.m_groupID, strict)))
        {
            return false;
        }

        if (!(CompareHelper.strictOrLooseEquals(m_groupValue, that.m_groupValue, strict)))
        {
            return false;
        }

        if (!(CompareHelper.strictOrLooseEquals(m_results, that.m_results, strict)))
        {
            return false;
        }

        if (!(CompareHelper.strictOrLooseEquals(m_total, that.m_total, strict)))
        {
            return false;
        }

        return super.attributesEquals(that, strict);

    }

    /**
     * checkImmutable runs first so the check happens before any field can change. The lambda is
     * how checkAndSetChangedValue writes the new value once it has been given the old one; the
     * other setters follow the same pattern.
     */
    public void setCount(Long count)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COUNT, m_count, count, (tmpValue) -> m_count = tmpValue);
    }

    public Long getCount()
    {
        return m_count;
    }

    public void setGroupID(String groupID)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_GROUPID, m_groupID, groupID, (tmpValue) -> m_groupID = tmpValue);
    }

    public String getGroupID()
    {
        return m_groupID;
    }

    public void setGroupValue(Object groupValue)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_GROUPVALUE, m_groupValue, groupValue, (tmpValue) -> m_groupValue = tmpValue);
    }

    public Object getGroupValue()
    {
        return m_groupValue;
    }

    public DataList<? extends IdentifiableDataObject> getResults()
    {
        return m_results;
    }

    public void setTotal(Long total)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TOTAL, m_total, total, (tmpValue) -> m_total = tmpValue);
    }

    public Long getTotal()
    {
        return m_total;
    }

    /**
     * Only groupValue and results are passed to checkForObserving; the Long and String properties
     * are not. The superclass is told last.
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        checkForObserving(observing, PROPERTY_GROUPVALUE, m_groupValue);
        checkForObserving(observing, PROPERTY_RESULTS, m_results);
        super.observingChanged(observing);
    }

    /**
     * A null count, groupID, groupValue or total is omitted, but results is always written;
     * superclass properties follow this class's own.
     */
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException
    {
        Long tmpCount = m_count;
        if (tmpCount != null)
        {
            api.serializeValue(PROPERTY_COUNT, tmpCount);
        }
        String tmpGroupID = m_groupID;
        if (tmpGroupID != null)
        {
            api.serializeValue(PROPERTY_GROUPID, tmpGroupID);
        }
        Object tmpGroupValue = m_groupValue;
        if (tmpGroupValue != null)
        {
            api.serializeValue(PROPERTY_GROUPVALUE, tmpGroupValue);
        }
        api.serializeValue(PROPERTY_RESULTS, m_results);
        Long tmpTotal = m_total;
        if (tmpTotal != null)
        {
            api.serializeValue(PROPERTY_TOTAL, tmpTotal);
        }
        super.serializeToNFON(api);
    }

    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        api.serializeValue("@type", "n4.model.query.QueryResultGroup");
        serializeToNFON(api);
    }
}
