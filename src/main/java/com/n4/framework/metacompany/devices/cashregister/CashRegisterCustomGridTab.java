/*
 * Cash register tab whose content is a map of grid items keyed by Long, on top of the inherited
 * tab properties. The items map is final and owned by the tab. Each constructor assigns it once,
 * and callers change items through getItems rather than a setter. Observation changes, comparison
 * and NFON output handle the map first and then defer to the base tab.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataMap;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CashRegisterCustomGridTab extends CashRegisterAbstractTab
        implements SupportsNFON {

    protected static final String PROPERTY_ITEMS = "items";

    /**
     * Default table holding only active as TRUE; this class declares no other defaults.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
    static {
        s_platformDefaultValues.put("active", Boolean.TRUE);
    }


    @NFON_READ
    private final ContentDataMap<Long, CashRegisterGridItem> m_items;

    private static final long serialVersionUID = 201706131443256353L;

    /**
     * Has nothing to set; the constructors create the items map themselves.
     */
    private final void _setupPropertyDefaults() {

    }

    public CashRegisterCustomGridTab() {
        _setupPropertyDefaults();
        m_items = new ContentDataMap<Long, CashRegisterGridItem>(this);
    }

    protected CashRegisterCustomGridTab(final CashRegisterCustomGridTab srcDO, final int op) {
        super(srcDO, op);
        // The source map is copied through N4Object.cloneCopy with the same op and then passed to
        // checkProperty, so the clone holds whatever that copy returns.
        m_items = checkProperty(PROPERTY_ITEMS, null, N4Object.cloneCopy(srcDO.m_items, op));
    }

    @Override
    protected N4Object _createClone(final int op) {
        return new CashRegisterCustomGridTab(this, op);
    }

    @SuppressWarnings("unchecked")
    public CashRegisterCustomGridTab(final Map<String, Object> construct) {
        super(construct);

        // Checked after the base constructor removed its keys, so a map with only base properties
        // such as {name: "Grid"} gets a fresh empty items map here.
        if (construct.isEmpty()) {
            _setupPropertyDefaults();
            m_items = new ContentDataMap<Long, CashRegisterGridItem>(this);
            return;
        }

        /* Retrieve the mutable/immutable constructor parameter for property items */
        {
            Object paramValue = construct.remove(PROPERTY_ITEMS);
            if (paramValue != null) {
                // A supplied map is passed through checkProperty and cast to ContentDataMap; with
                // no value a new empty map is created, so the final field is always assigned.
                m_items = (ContentDataMap<Long, CashRegisterGridItem>) checkProperty(PROPERTY_ITEMS, null, (DataMap<Long, CashRegisterGridItem>) paramValue);
            } else {
                m_items = new ContentDataMap<Long, CashRegisterGridItem>(this);
            }
        }

    }

    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || !(other instanceof CashRegisterCustomGridTab)) {
            return false;
        }
        return attributesEquals((CashRegisterCustomGridTab) other, true);
    }

    protected boolean attributesEquals(CashRegisterCustomGridTab other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_items, other.m_items, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /* Getter for items */

    public DataMap<Long, CashRegisterGridItem> getItems() {
        // Returns the held map itself, so puts and removes through it change this tab directly.
        return m_items;
    }

    @Override
    protected void observingChanged(boolean observing) {
        // Forwards the observing state to the items map before the base tab handles its own.
        checkForObserving(observing, PROPERTY_ITEMS, m_items);
        super.observingChanged(observing);
    }

    /* Navigation references */
    @Override
    public IDORef<? extends PersistableDataObject, CashRegisterCustomGridTab> getDOReference(final boolean reduced) {
        return _getDOReference(CashRegisterCustomGridTabDORef.class, reduced);
    }

    public CashRegisterCustomGridTabDORef getCashRegisterCustomGridTabDOReference(final boolean reduced) {
        return (CashRegisterCustomGridTabDORef) _getDOReference(CashRegisterCustomGridTabDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
        // Items are written every time, even when empty, before the inherited properties.
        out.serializeValue(PROPERTY_ITEMS, m_items);
        super.serializeToNFON(out);

    }

    @Override
     public void toNFON(NFONSerializerAPI out) throws IOException {
        out.serializeValue("@type", "n4.metacompany.devices.cashregister.CashRegisterCustomGridTab");
        serializeToNFON(out);
    }

    @Override
    protected String getTypeShortName() {
        return "devices_cashregistercustomgridtab";
    }
}
