/*
 * Holds one optional string, occurrencePdoType, on top of SimpleDataObject and carries it through
 * the object's lifecycle: it is built from a field map or cloned, compared strictly or loosely,
 * changed through a checked setter and written out as NFON. A null value means absent on every
 * path, because the map constructor skips it and serialization omits it. toNFON writes the "@type"
 * marker and then calls serializeToNFON, which writes this field before the superclass fields.
 */
package com.n4.framework.metacompany.recurrences.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class RecurringObjectScopeConditions extends SimpleDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20170622175523875L;

    /**
     * Key shared by the map constructor, change tracking and NFON output, so all three use the
     * same property name.
     */
    protected static final String PROPERTY_OCCURRENCEPDOTYPE = "occurrencePdoType";

    @NFON_READ
    private String m_occurrencePdoType;

    public RecurringObjectScopeConditions() {
        super();
    }

    /**
     * Copy constructor behind _createClone; the mode goes to the superclass unchanged and the
     * string reference is copied as is.
     */
    protected RecurringObjectScopeConditions(RecurringObjectScopeConditions originalRecurringObjectScopeConditions, int mode) {
        super(originalRecurringObjectScopeConditions, mode);
        m_occurrencePdoType = originalRecurringObjectScopeConditions.m_occurrencePdoType;
    }

    @Override
    protected N4Object _createClone(int mode) {
        return new RecurringObjectScopeConditions(this, mode);
    }

    /**
     * The superclass reads its keys first, then this constructor removes its own key, so the
     * caller's map is modified and ends up holding only keys that no level claimed. An empty map
     * returns early and leaves the field null, and a non-String value under the key fails the cast
     * with ClassCastException.
     */
    public RecurringObjectScopeConditions(Map<String, Object> _fields) {
        super(_fields);
        if (_fields.isEmpty()) {
            return;
        }
        Object value = null;
        value = _fields.remove(PROPERTY_OCCURRENCEPDOTYPE);
        if (value != null) {
            m_occurrencePdoType = checkProperty(PROPERTY_OCCURRENCEPDOTYPE, null, (String) value);
        }
    }

    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof RecurringObjectScopeConditions)) {
            return false;
        }
        return attributesEquals((RecurringObjectScopeConditions) o, true);
    }

    @Override
    public boolean looseEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof RecurringObjectScopeConditions)) {
            return false;
        }
        return attributesEquals((RecurringObjectScopeConditions) o, false);
    }

    /**
     * Compares this class's field first and returns false at the first difference, then defers to
     * the superclass; the strict flag selects CompareHelper's strict or loose mode for every
     * comparison.
     */
    protected boolean attributesEquals(RecurringObjectScopeConditions o, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_occurrencePdoType, o.m_occurrencePdoType, strict)) {
            return false;
        }
        if (!super.attributesEquals(o, strict)) {
            return false;
        }
        return true;
    }

    /**
     * checkImmutable runs before checkAndSetChangedValue records anything, and the lambda is how
     * the shared change-tracking code writes the new value into the field.
     */
    public void setOccurrencePdoType(String p) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_OCCURRENCEPDOTYPE, m_occurrencePdoType, p, (x) -> m_occurrencePdoType = x);
    }

    public String getOccurrencePdoType() {
        return m_occurrencePdoType;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException {
        if (m_occurrencePdoType != null) { s.serializeValue(PROPERTY_OCCURRENCEPDOTYPE, m_occurrencePdoType); }
        super.serializeToNFON(s);
    }

    @Override
    public void toNFON(NFONSerializerAPI s) throws IOException {
        s.serializeValue("@type", "n4.metacompany.recurrences.query.RecurringObjectScopeConditions");
        serializeToNFON(s);
    }

}
