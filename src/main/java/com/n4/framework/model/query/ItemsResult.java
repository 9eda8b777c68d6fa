/*
 * Holds one page of query output: a list of items with optional skipped and total counts,
 * cloneable through N4Cloneable and written out through SupportsNFON. The map constructor reads
 * the property names that serializeToNFON writes, and toNFON puts a type tag in front of them.
 * Null counts are never defaulted; they stay null and are left out of the output. The item list
 * starts empty when no list is supplied.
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
 * Returned by a query holding values for total (the total number of available
 * items), skipped (the number of items skipped) and items (a list of the items).
 */
public class ItemsResult<T> implements N4Cloneable, SupportsNFON, Serializable
{
    private static final long serialVersionUID = 20191128090426722L;

    // 
    // PROPERTY NAME CONSTANTS
    // 
    protected static final String PROPERTY_ITEMS = "items";

    protected static final String PROPERTY_SKIPPED = "skipped";

    protected static final String PROPERTY_TOTAL = "total";

    @NFON_READ
    private DataList<T> m_items;

    @NFON_READ
    private Long m_skipped;

    @NFON_READ
    private Long m_total;

    /**
     * Gives m_items its empty starting list; the counts have no defaults and stay null.
     */
    private final void _setupPropertyDefaults()
    {
        m_items = new DataList<T>();
    }

    public ItemsResult()
    {
        this._setupPropertyDefaults();
    }

    /**
     * creates a new ItemsResult instance
     *
     * @param items items collection to use
     * @param skipped number of skipped items to use
     * @param total total number of items to use
     */
    public ItemsResult(DataList<T> items, Long skipped, Long total)
    {
        this._setupPropertyDefaults();
        // A null items argument keeps the empty default list; otherwise the elements are pushed
        // into that fresh list, so m_items is never the caller's list object.
        if (items != null)
        {
            m_items.pushAll(items);
        }
        if (skipped != null)
        {
            m_skipped = skipped;
        }
        if (total != null)
        {
            m_total = total;
        }
    }

    /**
     * creates a new ItemsResult instance
     *
     * @param skipped number of skipped items to use
     * @param total total number of items to use
     */
    public ItemsResult(Long skipped, Long total)
    {
        this._setupPropertyDefaults();
        if (skipped != null)
        {
            m_skipped = skipped;
        }
        if (total != null)
        {
            m_total = total;
        }
    }

    /**
     * Used by _createClone. The list goes through N4Object.cloneCopy with the requested clone
     * type, while the immutable Long counts are shared as they are. _setupPropertyDefaults is not
     * called, so m_items is exactly what cloneCopy returns.
     */
    protected ItemsResult(ItemsResult<T> that, int cloneConstructorType)
    {
        m_items = N4Object.cloneCopy(that.m_items, cloneConstructorType);
        m_skipped = that.m_skipped;
        m_total = that.m_total;
    }

    /**
     * Consumes the map: each recognised key is removed, so the caller afterwards sees only the
     * entries this class did not use. Values are cast without checks, so a value of the wrong type
     * fails with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public ItemsResult(Map<String, Object> propertyValues)
    {
        // An empty map gives the same state as the no-argument constructor.
        if (propertyValues.isEmpty() == true)
        {
            this._setupPropertyDefaults();
            return;
        }

        Object tmpValue;

        tmpValue = propertyValues.remove(PROPERTY_ITEMS);
        // A missing or null items entry falls back to a new empty list; a supplied list is stored
        // as that same object, not copied.
        m_items = tmpValue != null ? (DataList<T>) tmpValue : new DataList<T>();

        tmpValue = propertyValues.remove(PROPERTY_SKIPPED);
        if (tmpValue != null)
        {
            m_skipped = (Long) tmpValue;
        }

        tmpValue = propertyValues.remove(PROPERTY_TOTAL);
        if (tmpValue != null)
        {
            m_total = (Long) tmpValue;
        }
    }

    /**
     * Stores the reference as given, null included; serializeToNFON then leaves the items property
     * out.
     */
    public void setItems(DataList<T> items)
    {
        m_items = items;
    }

    /**
     * Returns the live list, so changes made through it alter this result.
     */
    public DataList<T> getItems()
    {
        return m_items;
    }

    public void setSkipped(Long skipped)
    {
        m_skipped = skipped;
    }

    public Long getSkipped()
    {
        return m_skipped;
    }

    public void setTotal(Long total)
    {
        m_total = total;
    }

    public Long getTotal()
    {
        return m_total;
    }

    /**
     * The caller picks the result type and the cast is unchecked, so assigning the clone to a type
     * it does not have fails with ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T createMutableClone()
    {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T copyObject()
    {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T cloneObject()
    {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
    }

    /**
     * The three clone methods differ only in the flag they pass here; a subclass can override this
     * to build its own type.
     */
    protected Object _createClone(int cloneType)
    {
        return new ItemsResult<T>(this, cloneType);
    }

    /**
     * Writes each property only when it is non-null, in the order items, skipped, total.
     */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        DataList<T> items = m_items;
        if (items != null)
        {
            api.serializeValue(PROPERTY_ITEMS, items);
        }
        Long skipped = m_skipped;
        if (skipped != null)
        {
            api.serializeValue(PROPERTY_SKIPPED, skipped);
        }
        Long total = m_total;
        if (total != null)
        {
            api.serializeValue(PROPERTY_TOTAL, total);
        }
    }

    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        api.serializeValue("@type", "n4.model.query.ItemsResult");
        serializeToNFON(api);
    }

}
