/*
 * Models the record the test scopes return: a data object with optional count, date and name
 * values. It can be created empty, from an attribute map, or as a clone. Setters route writes
 * through change tracking. Equality compares the three values before delegating to the superclass.
 * NFON output writes a type tag followed by only the non-null values, and references to it are
 * produced as ResultItemDORef.
 */
package com.n4.framework.test.scopes;

import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.util.Map;

public class ResultItem extends IdentifiableDataObject implements SupportsNFON
{
    @SuppressWarnings("unused")
    private static final long serialVersionUID = 201811271349262023L;
    
    /**
     * Keys shared by the map constructor, the setters and the NFON output; TestScope and
     * WithGrouping use the same names as plain strings.
     */
    protected static final String PROPERTY_COUNT = "count";
    protected static final String PROPERTY_DATE = "date";
    protected static final String PROPERTY_NAME = "name";

    @com.n4.framework.NFON_READ private java.lang.Long m_count;
    @com.n4.framework.NFON_READ private com.n4.framework.model.common.DateTime m_date;
    @com.n4.framework.NFON_READ private java.lang.String m_name;

    public ResultItem() {
    }
    @Override
    protected com.n4.framework.model.N4Object _createClone(int cloneDepth) {
        return new ResultItem(this, cloneDepth);
    }

    protected ResultItem(ResultItem source, int cloneDepth) {
        super(source, cloneDepth);
        this.m_count = source.m_count;
        // Unlike count and name, the date is passed through cloneCopy at the given depth and then
        // through checkProperty before it is stored.
        this.m_date = checkProperty(PROPERTY_DATE, null, com.n4.framework.model.N4Object.cloneCopy(source.m_date, cloneDepth));
        this.m_name = source.m_name;
    }
    public ResultItem(Map<String, Object> attributes) {
        super(attributes);
        // An empty map leaves all three fields null.
        if (attributes.isEmpty()) {
            return;
        }

        // remove takes the entry out of the caller's map, so afterwards the map holds only keys
        // this class did not consume; super(attributes) ran earlier and saw the full map.
        Object m_countValue = attributes.remove(PROPERTY_COUNT);

        if (null != m_countValue) {
            // A value of the wrong type fails at this cast with ClassCastException; a missing or
            // null value leaves the field null.
            this.m_count = checkProperty(PROPERTY_COUNT, null, ((java.lang.Long) m_countValue));
        }

        Object m_dateValue = attributes.remove(PROPERTY_DATE);

        if (null != m_dateValue) {
            this.m_date = checkProperty(PROPERTY_DATE, null, ((com.n4.framework.model.common.DateTime) m_dateValue));
        }

        Object m_nameValue = attributes.remove(PROPERTY_NAME);

        if (null != m_nameValue) {
            this.m_name = checkProperty(PROPERTY_NAME, null, ((java.lang.String) m_nameValue));
        }
    }

    @Override
    public boolean strictEquals(Object theObject)
    {
        if (this == theObject) {
            return true;
        }

        // instanceof is already false for null, so the null test only short-circuits.
        if (theObject == null || !(theObject instanceof ResultItem)) {
            return false;
        }

        return attributesEquals((ResultItem) theObject, true);
    }

    protected boolean attributesEquals(ResultItem compareTo, boolean isStrict)
    {
        // Fields are compared in the order count, date, name, and the first mismatch returns false
        // before the superclass comparison runs.
        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_count, compareTo.m_count, isStrict)) {
            return false;
        }

        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_date, compareTo.m_date, isStrict)) {
            return false;
        }

        if (!com.n4.framework.util.CompareHelper.strictOrLooseEquals(m_name, compareTo.m_name, isStrict)) {
            return false;
        }

        return super.attributesEquals(compareTo, isStrict);
    }

    // Attributes
    /**
     * @property count
     * @type Long
     */
    public void setCount(java.lang.Long count) {
        // checkImmutable runs before any write, and the new value reaches m_count only through the
        // lambda passed to checkAndSetChangedValue along with the old value.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COUNT, m_count, count, (v) -> m_count = v);
    }

    public java.lang.Long getCount() {
        return m_count;
    }

    /**
     * @property date
     * @type DateTime
     */
    public void setDate(com.n4.framework.model.common.DateTime date) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DATE, m_date, date, (v) -> m_date = v);
    }

    public com.n4.framework.model.common.DateTime getDate() {
        return m_date;
    }

    /**
     * @property name
     * @type String
     */
    public void setName(java.lang.String name) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (v) -> m_name = v);
    }

    public java.lang.String getName() {
        return m_name;
    }

    // Bookkeeping
    @Override protected
    void observingChanged(boolean definitive) {
        // Only the date is passed to checkForObserving; count and name are not.
        checkForObserving(definitive, PROPERTY_DATE, m_date);
        super.observingChanged(definitive);
    }

    @Override
    public com.n4.framework.model.IDORef< ? extends com.n4.framework.model.PersistableDataObject, ResultItem> getDOReference(
        boolean reduced) {
        // Both reference methods ask the base for a ResultItemDORef; getResultItemDOReference
        // casts the result to that type.
        return _getDOReference(ResultItemDORef.class, reduced);
    }

    public ResultItemDORef getResultItemDOReference(boolean reduced) {
        return (ResultItemDORef) _getDOReference(ResultItemDORef.class, reduced);
    }


    // NFON

    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException {
        // Null values are skipped rather than written as nulls, so the output holds count, date
        // and name in that order, followed by the superclass's values.
        if (null != m_count) {
            api.serializeValue(PROPERTY_COUNT, m_count);
        }

        if (null != m_date) {
            api.serializeValue(PROPERTY_DATE, m_date);
        }

        if (null != m_name) {
            api.serializeValue(PROPERTY_NAME, m_name);
        }

        super.serializeToNFON(api);
    }
    @Override
    public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException {
        // The @type tag is written before any property, so it always comes first in the output.
        api.serializeValue("@type", "n4.test.scopes.ResultItem");
        serializeToNFON(api);
    }

    @Override protected
    java.lang.String getTypeShortName() {
        return "result_item";
    }
}
