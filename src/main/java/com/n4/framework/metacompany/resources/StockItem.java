/*
 * Holds a stock item's condition and storage-location reference, both optional and null when
 * unset. Objects are built empty, from the two values, from a value map, or as clones. Setters
 * pass through immutability and change checks before writing a field. Strict and loose equality
 * compare the two fields and then defer to the parent's attributes. NFON output writes the type
 * tag, then this class's non-null fields, then the parent's.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class StockItem extends SimpleDataObject implements SupportsNFON {
    private static final long serialVersionUID = 20170622175524023L;

    /**
     * Keys shared by the map constructor, the change checks and NFON output, so a value written
     * under one name is read back under the same name.
     */
    protected static final String PROPERTY_CONDITION = "condition";
    protected static final String PROPERTY_LOCATION = "location";

    public StockItem() {}

    public StockItem(final ItemCondition condition, PDORef<StorageLocation> location)
    {
        // A null argument skips the check and leaves the field null; otherwise the result of
        // checkProperty against the current, still null, field is stored.
        if(condition != null)
            m_condition = checkProperty(PROPERTY_CONDITION, m_condition, condition);

        if(location != null)
            m_location = checkProperty(PROPERTY_LOCATION, m_location, location);
    }

    @Override
    protected N4Object _createClone(final int depth)
    {
        return new StockItem(this, depth);
    }

    protected StockItem(final StockItem itemCloneSource, final int depth)
    {
        super(itemCloneSource, depth);
        // Shares the source's condition and location references rather than copying them; depth is
        // handed only to the parent constructor.
        m_condition = itemCloneSource.m_condition;
        m_location  = itemCloneSource.m_location;
    }

    public StockItem(final Map<String,Object> values)
    {
        super(values);
        // An empty map skips both lookups, leaving both fields null.
        if(values.isEmpty())
            return; // no values to read

        // remove takes the key out of the caller's map, so that map loses each key read here; a
        // value of another type fails at the cast.
        Object condition = values.remove(PROPERTY_CONDITION);
        if(condition != null)
            this.m_condition = checkProperty(PROPERTY_CONDITION, null, (ItemCondition)condition);

        Object location = values.remove(PROPERTY_LOCATION);
        if(location != null)
            this.m_location = checkProperty(PROPERTY_LOCATION, null, (PDORef<StorageLocation>)location);

    }

    /**
     * Performs a strict equal on this instance and the given object.
     *
     * @see com.n4.framework.model.N4Object#strictEquals(java.lang.Object)
     */
    public boolean strictEquals(final Object other)
    {
        if(this == other)
            return true;

        if ((other == null) || !(other instanceof StockItem))
            return false;

        StockItem cc = (StockItem)other;
        return attributesEquals(cc, true);
    }

    /**
     * Performs a loose equal on this instance and the given object.
     *
     * @see com.n4.framework.model.N4Object#looseEquals(java.lang.Object)
     * 
     */
    public boolean looseEquals(final Object other)
    {
        if(this == other)
            return true;

        if ((other == null) || !(other instanceof StockItem))
            return false;

        StockItem cc = (StockItem)other;
        return attributesEquals(cc, false);
    }

    /**
     * override this method if you add new properties
     * (must call super.attributesEquals() at the end)
     *
     * @return true if all attributes (including those of super-classes) are equal
     */
    protected boolean attributesEquals(final StockItem other, final boolean strictly)
    {
        // Condition is compared before location and any mismatch returns false at once, so the
        // parent's attributes are checked only when both fields match under the same strictness.
        if (!CompareHelper.strictOrLooseEquals(this.m_condition, other.m_condition, strictly))
            return false;

        if (!CompareHelper.strictOrLooseEquals(this.m_location, other.m_location, strictly))
            return false;

        return super.attributesEquals(other, strictly);
    }

    private @NFON_READ ItemCondition m_condition;
    public void setCondition(final ItemCondition condition)
    {
        checkImmutable();
        // The field is written only by the lambda handed to the helper, so whether a given value
        // is stored follows that helper's change check.
        checkAndSetChangedValue(PROPERTY_CONDITION, m_condition, condition, v -> m_condition = v);
    }

    public ItemCondition getCondition()
    {
        return m_condition;
    }

    private @NFON_READ PDORef<StorageLocation> m_location;
    public void setLocation(final PDORef<StorageLocation> location)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LOCATION, m_location, location, v -> m_location = v);
    }

    public PDORef<StorageLocation> getLocation()
    {
        return m_location;
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {
        /* serialize properties of this class */
        ItemCondition condition = this.m_condition;
        // Null fields are left out rather than written, so a reader sees a missing key, which the
        // map constructor treats as null.
        if(condition != null)
            serializer.serializeValue(StockItem.PROPERTY_CONDITION, condition);

        PDORef<StorageLocation> location = this.m_location;
        if(location != null)
            serializer.serializeValue(StockItem.PROPERTY_LOCATION, location);

        /* write properties of parent classes */
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        /* write the type first */
        serializer.serializeValue("@type", "n4.metacompany.resources.StockItem");
        serializeToNFON(serializer);
    }
}
