/*
 * Carries the sort keys and grouping configuration of a query as a cloneable, NFON-serialisable
 * pair. It is built empty, from a list of sorts, from a property map or by copying another
 * instance. Default, sorts and map construction leave sorts as a list rather than null, while
 * groupBy may stay null. The setters store whatever they are given, null included. All three clone
 * methods funnel into _createClone with a different flag, which copies both fields through
 * cloneCopy.
 */
package com.n4.framework.model.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * ScopeTransportBase is used for storing the sorts and grouping of a query.
 */
public class ScopeTransportBase implements N4Cloneable, SupportsNFON, Serializable {

    protected static final String PROPERTY_GROUPBY = "groupBy";

    protected static final String PROPERTY_SORTS = "sorts";

    private static final long serialVersionUID = 20181025110850469L;

    @NFON_READ
    private GroupByConfiguration m_groupBy;

    @NFON_READ
    private DataList<String> m_sorts;

    public ScopeTransportBase() {
        _setupPropertyDefaults();
    }

    /**
     * The given elements are pushed into the new list made by the defaults, not kept as the same
     * list, so adding to the argument later does not reach this object. A null argument leaves the
     * list empty.
     */
    public ScopeTransportBase(DataList<String> sorts) {
        _setupPropertyDefaults();
        if (sorts != null)
            m_sorts.pushAll(sorts);
    }

    private final void _setupPropertyDefaults() {
        m_sorts = new DataList();
    }

    protected Object _createClone(int cloneMode) {
       return new ScopeTransportBase(this, cloneMode);
    }

    protected ScopeTransportBase(ScopeTransportBase base, int cloneMode) {
         m_groupBy = N4Object.cloneCopy(base.m_groupBy, cloneMode);
         m_sorts = N4Object.cloneCopy(base.m_sorts, cloneMode);
    }

    /**
     * Recognised keys are removed from the caller's map and cast without checks. A missing sorts
     * entry gets a new empty list, while a missing groupBy stays null.
     */
    public ScopeTransportBase(Map<String, Object> map) {
        if (map.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object value = map.remove(PROPERTY_GROUPBY);
        if (value != null)
            m_groupBy = (GroupByConfiguration) value;
        value = map.remove(PROPERTY_SORTS);
        m_sorts = value != null ? (DataList<String>) value : new DataList();
    }


    public void setGroupBy(GroupByConfiguration v) {
        m_groupBy = v;
    }

    public GroupByConfiguration getGroupBy() {
        return m_groupBy;
    }

    /**
     * Stores the given list itself; null is accepted and makes serializeToNFON skip the sorts key.
     */
    public void setSorts(DataList<String> v) {
        m_sorts = v;
    }

    public DataList<String> getSorts() {
        return m_sorts;
    }

    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T createMutableClone() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T copyObject() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T cloneObject() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
    }

    /**
     * Null fields are skipped, so an empty sorts list is still written but a null one is not.
     */
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
        GroupByConfiguration groupBy = m_groupBy;
        if (groupBy != null) {
            s.serializeValue(PROPERTY_GROUPBY, groupBy);
        }
        DataList<String> sorts = m_sorts;
        if (sorts != null) {
            s.serializeValue(PROPERTY_SORTS, sorts);
        }
    }

    public void toNFON(NFONSerializerAPI s) throws IOException {
        s.serializeValue("@type", "n4.model.query.ScopeTransportBase");
        serializeToNFON(s);
    }

}
