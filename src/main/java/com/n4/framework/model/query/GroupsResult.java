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
 * Grouped scopes return the group values as one page of a paged result object.
 * It contains all necessary status data.
 */
public class GroupsResult<T> implements N4Cloneable, SupportsNFON, Serializable {

    /**
     * All four properties are nullable wrappers; serializeToNFON leaves a null value out of the
     * NFON output.
     */
    @NFON_READ
    private Boolean m_hasMoreGroups;

    /**
     * @return `hasMoreGroups` => If there are more items than are currently
     *         loaded.
     */
    public Boolean getHasMoreGroups() {
        return m_hasMoreGroups;
    }

    /**
     * Set value accessor method
     */
    public void setHasMoreGroups(final Boolean v) {
        m_hasMoreGroups = v;
    }

    @NFON_READ
    private DataList<Group<T>> m_items;

    /**
     * @return `items` => Array for the grouped items.
     */
    public DataList<Group<T>> getItems() {
        return m_items;
    }

    /**
     * Set value accessor method
     */
    public void setItems(final DataList<Group<T>> v) {
        m_items = v;
    }

    @NFON_READ
    private Long m_skipped;

    /**
     * @return `skipped` => Number of values that should be skipped.
     */
    public Long getSkipped() {
        return m_skipped;
    }

    /**
     * Set value accessor method
     */
    public void setSkipped(final Long v) {
        m_skipped = v;
    }

    @NFON_READ
    private Long m_total;

    /**
     * @return `total` => Total amount of groups.
     */
    public Long getTotal() {
        return m_total;
    }

    /**
     * Set value accessor method
     */
    public void setTotal(final Long v) {
        m_total = v;
    }

    /**
     * Property names for reflection, clone, serialization 
     */
    protected final static String PROPERTY_HASMOREGROUPS = "hasMoreGroups";
    protected final static String PROPERTY_ITEMS = "items";
    protected final static String PROPERTY_SKIPPED = "skipped";
    protected final static String PROPERTY_TOTAL = "total";

    private final void _setupPropertyDefaults() {
        // The default constructors start with an empty, non-null items list. Only hasMoreGroups,
        // skipped and total stay null.
        m_items = new DataList<Group<T>>();
    }

    public GroupsResult() {
        super();
        this._setupPropertyDefaults();
    }

    /**
     * Property constructor. Arguments that are null are ignored
     * 
     * @param v_hasMoreGroups `hasMoreGroups` =&gt; If there are more items than are
     *             currently loaded.
     * @param v_items Groups to add to the items
     */
    public GroupsResult(final Boolean v_hasMoreGroups, final DataList<Group<T>> v_items) {
        super();
        this._setupPropertyDefaults();
        if (v_hasMoreGroups != null) {
            m_hasMoreGroups = v_hasMoreGroups;
        }

        if (v_items != null) {
            // The given groups are appended to the fresh list. The caller's list is not adopted,
            // so later changes to it are not seen here.
            m_items.pushAll(v_items);
        }

    }

    /**
     * Property constructor. Arguments that are null are ignored
     * 
     * @param v_hasMoreGroups `hasMoreGroups` =&gt; If there are more items than are
     *             currently loaded.
     */
    public GroupsResult(final Boolean v_hasMoreGroups) {
        super();
        this._setupPropertyDefaults();
        if (v_hasMoreGroups != null) {
            m_hasMoreGroups = v_hasMoreGroups;
        }

    }

    /**
    * Copy constructor, used by the clone methods
    *
    * @param v_orig Instance to copy data from
    * @param v_cloneAction The intended clone action. See cloneObject, copyObject, createMutableClone.
    */
    protected GroupsResult(final GroupsResult<T> v_orig, final int v_cloneAction) {
        super();
        m_hasMoreGroups = v_orig.m_hasMoreGroups;
        // Only the items list goes through cloneCopy with the requested clone action. The Boolean
        // and Long values are immutable and are shared as they are.
        m_items = N4Object.cloneCopy(v_orig.m_items, v_cloneAction);
        m_skipped = v_orig.m_skipped;
        m_total = v_orig.m_total;

    }

    /**
     * Deserialization from NFON dictionary 
     *
     * @param v_pdMap The map to read values from
     */
    @SuppressWarnings({"unchecked"})
    public GroupsResult(final Map<String, Object> v_pdMap) {
        // Each known key is removed from the caller's map as it is read. The map is therefore
        // changed by this constructor, and only unknown keys remain in it afterwards.
        super();
        // set properties to default values if v_pdMap is empty
        if (v_pdMap.isEmpty()) {
            this._setupPropertyDefaults();
            return;
        }
        {
            final Object v_value = v_pdMap.remove(PROPERTY_HASMOREGROUPS);

            if (v_value != null) {
            // These casts throw ClassCastException if the map holds another type under the key,
            // for example an Integer under "skipped".
            m_hasMoreGroups = (Boolean)v_value;

            }

        }
        {
            final Object v_value = v_pdMap.remove(PROPERTY_ITEMS);

            if (v_value != null) {
            m_items = (DataList<Group<T>>)v_value;
            } else {
            // A missing or null "items" entry still yields an empty list, which matches the
            // default constructors.
            m_items = new DataList<Group<T>>();

            }

        }
        {
            final Object v_value = v_pdMap.remove(PROPERTY_SKIPPED);

            if (v_value != null) {
            m_skipped = (Long)v_value;

            }

        }
        {
            final Object v_value = v_pdMap.remove(PROPERTY_TOTAL);

            if (v_value != null) {
            m_total = (Long)v_value;

            }

        }
        // any remaining values are ignored
    }

    /**
     * Create and return a new instance that is a mutable copy of this object.
     */
    @Override
    public <CLONE_T> CLONE_T createMutableClone() {
        // The clone action number is passed unchanged to the copy constructor, and from there to
        // cloneCopy for the items list.
        return (CLONE_T)this._createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    /**
     * Create and return a new instance that is a copy of this object.
     */
    @Override
    public <CLONE_T> CLONE_T copyObject() {
        return (CLONE_T)this._createClone(CLONECOPYFLAGS_ISCOPY);
    }

    /**
     * Create and return a new instance that is a clone of this object.
     */
    @Override
    public <CLONE_T> CLONE_T cloneObject() {
        return (CLONE_T)this._createClone(CLONECOPYFLAGS_ISCLONE);
    }

    /**
     * Creates and returns an instance of this object as a clone.
     * @param v_cloneAction The intended clone action. See cloneObject, copyObject, createMutableClone.
     * @return The cloned object.
     */
    protected Object _createClone(final int v_cloneAction) {
        return new GroupsResult<T>(this, v_cloneAction);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void serializeToNFON(final NFONSerializerAPI s) throws IOException {
        Boolean v_hasMoreGroups = this.m_hasMoreGroups;
        if (v_hasMoreGroups != null) {
        s.serializeValue(PROPERTY_HASMOREGROUPS, v_hasMoreGroups);
        }
        DataList<Group<T>> v_items = this.m_items;
        if (v_items != null) {
        s.serializeValue(PROPERTY_ITEMS, v_items);
        }
        Long v_skipped = this.m_skipped;
        if (v_skipped != null) {
        s.serializeValue(PROPERTY_SKIPPED, v_skipped);
        }
        Long v_total = this.m_total;
        if (v_total != null) {
        s.serializeValue(PROPERTY_TOTAL, v_total);
        }

    }

    @Override
    public void toNFON(final NFONSerializerAPI s) throws IOException {
        // The type tag is written before any property. serializeToNFON then appends only the
        // non-null values.
        s.serializeValue("@type", "n4.model.query.GroupsResult");
        this.serializeToNFON(s);
    }

    /**
     * For support of java serialization
     */
    private static final long serialVersionUID = 20191128090426720L;

}
