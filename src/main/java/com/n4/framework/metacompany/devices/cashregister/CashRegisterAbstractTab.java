/*
 * Abstract base for cash register tabs with four properties: active, icon or image, item size and
 * name. Only active receives a platform default; the others start null unless supplied.
 * Construction from a map, cloning, comparison and NFON writing follow a pattern that subclasses
 * repeat for their own fields before deferring here. Two command builders create batchable
 * commands that target this tab. One updates name, icon and item size together, and the other
 * changes the active flag; each ties its parameters to this object's properties. Reference getters
 * hand out CashRegisterAbstractTabDORef instances through the base lookup.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableCommand;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class CashRegisterAbstractTab extends IdentifiableDataObject
        implements SupportsNFON {

    protected static final String PROPERTY_ACTIVE = "active";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_ITEMSIZE = "itemSize";
    protected static final String PROPERTY_ICONORIMAGE = "iconOrImage";

    @NFON_READ
    private Boolean m_active;
    @NFON_READ
    private String m_iconOrImage;
    @NFON_READ
    private CashRegisterTabItemSize m_itemSize;
    @NFON_READ
    private String m_name;

    private static final long serialVersionUID = 202002071153213323L;

    /**
     * Fills active from _getPlatformDefaultAndUpdateState rather than a literal. Because it is
     * private, the subclasses' methods of the same name do not replace it, so each constructor
     * level runs its own defaults in turn.
     */
    private final void _setupPropertyDefaults() {
        m_active = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ACTIVE);
    }

    public CashRegisterAbstractTab() {
        _setupPropertyDefaults();
    }

    /**
     * Clone constructor: all four fields hold immutable values (Boolean, String, enum) and are
     * shared with the source rather than cloned.
     */
    protected CashRegisterAbstractTab(final CashRegisterAbstractTab srcDO, final int op) {
        super(srcDO, op);
        m_active = srcDO.m_active;
        m_iconOrImage = srcDO.m_iconOrImage;
        m_itemSize = srcDO.m_itemSize;
        m_name = srcDO.m_name;
    }

    @SuppressWarnings("unchecked")
    public CashRegisterAbstractTab(final Map<String, Object> construct) {
        super(construct);

        // The emptiness check sees the full map here, because this constructor runs before any
        // subclass constructor removes its own keys.
        if (construct.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        /* Retrieve the mutable/immutable constructor parameter for property active */
        {
            // remove consumes each key, so subclass constructors, which run afterwards on the same
            // map, only see what is left.
            Object paramValue = construct.remove(PROPERTY_ACTIVE);
            if (paramValue != null) {
                m_active = checkProperty(PROPERTY_ACTIVE, null, (Boolean) paramValue);
            } else {
                // Unlike the other three properties, active falls back to the platform default
                // when its key is missing or null, so a map such as {name: "Drinks"} still yields
                // a tab whose active comes from that default.
                m_active = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ACTIVE);
            }
        }

        /* Retrieve the mutable/immutable constructor parameter for property iconOrImage */
        {
            Object paramValue = construct.remove(PROPERTY_ICONORIMAGE);
            if (paramValue != null) {
                m_iconOrImage = checkProperty(PROPERTY_ICONORIMAGE, null, (String) paramValue);
            }
        }

        /* Retrieve the mutable/immutable constructor parameter for property itemSize */
        {
            Object paramValue = construct.remove(PROPERTY_ITEMSIZE);
            if (paramValue != null) {
                m_itemSize = checkProperty(PROPERTY_ITEMSIZE, null, (CashRegisterTabItemSize) paramValue);
            }
        }

        /* Retrieve the mutable/immutable constructor parameter for property name */
        {
            Object paramValue = construct.remove(PROPERTY_NAME);
            if (paramValue != null) {
                m_name = checkProperty(PROPERTY_NAME, null, (String) paramValue);
            }
        }

    }

    /**
     * Returns true at once for the same instance, false for null or a non-tab, and otherwise
     * compares attributes strictly.
     */
    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other == null) || !(other instanceof CashRegisterAbstractTab)) {
            return false;
        }
        return attributesEquals((CashRegisterAbstractTab) other, true);
    }

    /**
     * Checks active, iconOrImage, itemSize and name in order and returns false at the first
     * difference before deferring to the superclass.
     */
    protected boolean attributesEquals(CashRegisterAbstractTab other, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_active, other.m_active, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_iconOrImage, other.m_iconOrImage, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_itemSize, other.m_itemSize, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /* Getter/setter for active */

    public void setActive(final Boolean value) {

        // checkImmutable is called first, so a rejected change never reaches the field; the change
        // helper receives the property name, old value and new value, and assigns through the
        // lambda.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_ACTIVE, m_active, value, (subst) -> {
            m_active = subst;
        });
    }

    public Boolean getActive() {
        return m_active;
    }

    /* Getter/setter for iconOrImage */

    public void setIconOrImage(final String value) {

        checkImmutable();

        checkAndSetChangedValue(PROPERTY_ICONORIMAGE, m_iconOrImage, value, (subst) -> {
            m_iconOrImage = subst;
        });
    }

    public String getIconOrImage() {
        return m_iconOrImage;
    }

    /* Getter/setter for itemSize */

    public void setItemSize(final CashRegisterTabItemSize value) {

        checkImmutable();

        checkAndSetChangedValue(PROPERTY_ITEMSIZE, m_itemSize, value, (subst) -> {
            m_itemSize = subst;
        });
    }

    public CashRegisterTabItemSize getItemSize() {
        return m_itemSize;
    }

    /* Getter/setter for name */

    public void setName(final String value) {

        checkImmutable();

        checkAndSetChangedValue(PROPERTY_NAME, m_name, value, (subst) -> {
            m_name = subst;
        });
    }

    public String getName() {
        return m_name;
    }

    /* Commands */

    public BatchableCommand<Void, Void> getUpdateCommand(
            String name,
            String iconOrImage,
            CashRegisterTabItemSize itemSize
    ) {
        // HashMap accepts null values, so each argument is stored under its property name even
        // when it is null.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("name", name);
        params.put("iconOrImage", iconOrImage);
        params.put("itemSize", itemSize);
        // The command targets this tab, names its command type string and the action "update", and
        // is restricted to the N4_TOKEN_SCOPE permission group.
        BatchableCommand<Void, Void> cmd = new BatchableCommand<Void, Void>(
                this,
                "n4.metacompany.devices.UpdateCashRegisterDefinitionTabCommand",
                PersistenceOperation.OTHER,
                "update",
                true,
                params,
                new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE}
        );
        // Each apply parameter links a "THIS." property path to the command parameter of the same
        // name, and all three use the same flag value.
        cmd.setApplyCommandParameters(
                new ApplyCommandParameter[]{
                        ApplyCommandParameter.
                                withDynamicValue(
                                        256,
                                        "THIS.name",
                                        "name"
                                ),
                        ApplyCommandParameter.
                                withDynamicValue(
                                        256,
                                        "THIS.iconOrImage",
                                        "iconOrImage"
                                ),
                        ApplyCommandParameter.
                                withDynamicValue(
                                        256,
                                        "THIS.itemSize",
                                        "itemSize"
                                )
                }
        );
        return cmd;
    }

    public BatchableCommand<Void, Void> getSetActiveCommand(
            Boolean active
    ) {
        // Same pattern as getUpdateCommand with a single parameter; a null active is stored as
        // null.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("active", active);
        BatchableCommand<Void, Void> cmd = new BatchableCommand<Void, Void>(
                this,
                "n4.metacompany.devices.SetActiveCashRegisterDefinitionTabCommand",
                PersistenceOperation.OTHER,
                "setActive",
                true,
                params,
                new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE}
        );
        // The first apply parameter carries the active argument itself, with a different flag
        // value and no path. The second links THIS.active to the active parameter.
        cmd.setApplyCommandParameters(
                new ApplyCommandParameter[]{
                        new ApplyCommandParameter(
                                128,
                                null,
                                active
                        ),
                        ApplyCommandParameter.
                                withDynamicValue(
                                        256,
                                        "THIS.active",
                                        "active"
                                )
                }
        );
        return cmd;
    }

    /* Navigation references */
    @Override
    public IDORef<? extends PersistableDataObject, ? extends CashRegisterAbstractTab> getDOReference(final boolean reduced) {
        // Looks up the reference through _getDOReference with CashRegisterAbstractTabDORef as the
        // class; reduced is passed through unchanged.
        return _getDOReference(CashRegisterAbstractTabDORef.class, reduced);
    }

    public CashRegisterAbstractTabDORef getCashRegisterAbstractTabDOReference(final boolean reduced) {
        // Same lookup as getDOReference, but the result is cast to the concrete reference type for
        // callers that need it.
        return (CashRegisterAbstractTabDORef) _getDOReference(CashRegisterAbstractTabDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
        // Each null property is omitted from the output; non-null ones are written before the
        // inherited properties.
        if (m_active != null) {
            out.serializeValue(PROPERTY_ACTIVE, m_active);
        }
        if (m_iconOrImage != null) {
            out.serializeValue(PROPERTY_ICONORIMAGE, m_iconOrImage);
        }
        if (m_itemSize != null) {
            out.serializeValue(PROPERTY_ITEMSIZE, m_itemSize);
        }
        if (m_name != null) {
            out.serializeValue(PROPERTY_NAME, m_name);
        }
        super.serializeToNFON(out);

    }

    /**
     * Fixed short type name for this abstract tab; the collection and custom grid tabs override it
     * with their own names.
     */
    @Override
    protected String getTypeShortName() {
        return "devices_cashregisterabstracttab";
    }
}
