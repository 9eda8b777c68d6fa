/*
 * Cash register tab that points at a smart list through a persistable reference and shows it in a
 * chosen display mode, on top of the four inherited tab properties. Construction, cloning,
 * comparison, setters and NFON writing follow the base tab's pattern, with each level handling
 * only its own fields and then deferring to the superclass. Its default table sets displayMode to
 * LIST and active to TRUE.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CashRegisterCollectionTab extends CashRegisterAbstractTab
        implements SupportsNFON {

    protected static final String PROPERTY_COLLECTION = "collection";
    protected static final String PROPERTY_DISPLAYMODE = "displayMode";

    /**
     * Keys are the property names as written in the PROPERTY_ constants of this class and its
     * base.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
    static {
        s_platformDefaultValues.put("displayMode", CashRegisterTabDisplayMode.LIST);
        s_platformDefaultValues.put("active", Boolean.TRUE);
    }


    @NFON_READ
    private PDORef<SmartList> m_collection;
    @NFON_READ
    private CashRegisterTabDisplayMode m_displayMode;

    private static final long serialVersionUID = 201706221755231363L;

    /**
     * Runs after the base class's own private default setup, which already filled active, and adds
     * only displayMode.
     */
    private final void _setupPropertyDefaults() {
        m_displayMode = (CashRegisterTabDisplayMode) _getPlatformDefaultAndUpdateState(PROPERTY_DISPLAYMODE);
    }

    public CashRegisterCollectionTab() {
        _setupPropertyDefaults();
    }

    /**
     * Both fields are copied by reference; the collection reference is shared with the source, not
     * passed through cloneCopy.
     */
    protected CashRegisterCollectionTab(final CashRegisterCollectionTab srcDO, final int op) {
        super(srcDO, op);
        m_collection = srcDO.m_collection;
        m_displayMode = srcDO.m_displayMode;
    }

    @Override
    protected N4Object _createClone(final int op) {
        return new CashRegisterCollectionTab(this, op);
    }

    @SuppressWarnings("unchecked")
    public CashRegisterCollectionTab(final Map<String, Object> construct) {
        super(construct);

        // By now the base constructor has removed its keys. A map holding only base properties,
        // for example {name: "Drinks"}, therefore counts as empty here, and displayMode gets its
        // default.
        if (construct.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        /* Retrieve the mutable/immutable constructor parameter for property collection */
        {
            Object paramValue = construct.remove(PROPERTY_COLLECTION);
            if (paramValue != null) {
                m_collection = checkProperty(PROPERTY_COLLECTION, null, (PDORef<SmartList>) paramValue);
            }
        }

        /* Retrieve the mutable/immutable constructor parameter for property displayMode */
        {
            Object paramValue = construct.remove(PROPERTY_DISPLAYMODE);
            // A missing displayMode falls back to the platform default, while a missing collection
            // stays null.
            if (paramValue != null) {
                m_displayMode = checkProperty(PROPERTY_DISPLAYMODE, null, (CashRegisterTabDisplayMode) paramValue);
            } else {
                m_displayMode = (CashRegisterTabDisplayMode) _getPlatformDefaultAndUpdateState(PROPERTY_DISPLAYMODE);
            }
        }

    }

    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || !(other instanceof CashRegisterCollectionTab)) {
            return false;
        }
        return attributesEquals((CashRegisterCollectionTab) other, true);
    }

    /**
     * Compares collection and displayMode first, then calls the base tab's comparison with the
     * same strictness.
     */
    protected boolean attributesEquals(CashRegisterCollectionTab other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_collection, other.m_collection, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_displayMode, other.m_displayMode, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /* Getter/setter for collection */

    public void setCollection(final PDORef<SmartList> value) {

        // Same check order as the base setters: immutability first, then the change helper that
        // writes through the lambda.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_COLLECTION, m_collection, value, (subst) -> {
            m_collection = subst;
        });
    }

    public PDORef<SmartList> getCollection() {
        return m_collection;
    }

    /* Getter/setter for displayMode */

    public void setDisplayMode(final CashRegisterTabDisplayMode value) {

        checkImmutable();

        checkAndSetChangedValue(PROPERTY_DISPLAYMODE, m_displayMode, value, (subst) -> {
            m_displayMode = subst;
        });
    }

    public CashRegisterTabDisplayMode getDisplayMode() {
        return m_displayMode;
    }

    /* Navigation references */
    @Override
    public IDORef<? extends PersistableDataObject, CashRegisterCollectionTab> getDOReference(final boolean reduced) {
        // Same lookup as in the base tab but with CashRegisterCollectionTabDORef, so the returned
        // reference is typed to this subclass.
        return _getDOReference(CashRegisterCollectionTabDORef.class, reduced);
    }

    public CashRegisterCollectionTabDORef getCashRegisterCollectionTabDOReference(final boolean reduced) {
        return (CashRegisterCollectionTabDORef) _getDOReference(CashRegisterCollectionTabDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
        // A null collection or displayMode is omitted; the base tab's properties are written
        // afterwards.
        if (m_collection != null) {
            out.serializeValue(PROPERTY_COLLECTION, m_collection);
        }
        if (m_displayMode != null) {
            out.serializeValue(PROPERTY_DISPLAYMODE, m_displayMode);
        }
        super.serializeToNFON(out);

    }

    @Override
     public void toNFON(NFONSerializerAPI out) throws IOException {
        // Writes this subclass's type tag before all properties, so the output names the concrete
        // tab type.
        out.serializeValue("@type", "n4.metacompany.devices.cashregister.CashRegisterCollectionTab");
        serializeToNFON(out);
    }

    @Override
    protected String getTypeShortName() {
        return "devices_cashregistercollectiontab";
    }
}
