/*
 * Holds the settings of one configurable tab as a persistable data object. These are seven lists
 * (six of references, one of sort strings), an optional set of status levels, a display mode, and
 * an optional flag for hiding the search and filter bar. Instances come from the no-arg
 * constructor, from a property map keyed by the PROPERTY_ names, or from the protected copy
 * constructor that _createClone uses. Equality, observer registration and NFON output each walk
 * the same fields in the same order, then hand over to CashRegisterAbstractTab. A new field
 * therefore needs an entry in every one of these paths as well as in the constructors.
 */
package com.n4.framework.metacompany.devices.cashregister;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeature;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("serial")
public class CashRegisterQuantityBasedResourcesTab
    extends CashRegisterAbstractTab
    implements SupportsNFON
{
    /**
     * The version UID for this class
     */
    private final static long serialVersionUID = 201901211114408843L;

    /**
     * The seven DataList fields are final, so each constructor assigns them exactly once and they
     * are never replaced. Their contents change only through the lists handed out by the getters.
     */
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_brand;
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_browseCategory;
    @NFON_READ
    private final DataList<PDORef<? extends AbstractCategory>> m_category;
    /**
     * Unlike the lists, this set can stay null: the no-arg constructor never assigns it, and the
     * other constructors set it only when the source or map carries a value.
     */
    @NFON_READ
    private DataEnumSet<StatusLevel> m_customStatusLevel;
    /**
     * Non-final so that _setupPropertyDefaults and setDisplayMode can assign it; it is the only
     * field filled from the platform default at construction.
     */
    @NFON_READ
    private CashRegisterTabDisplayMode m_displayMode;
    @NFON_READ
    private final DataList<PDORef<? extends AbstractFeature>> m_feature;
    /**
     * Boxed Boolean, so null means unset and is distinct from FALSE; serializeToNFON skips it
     * while null.
     */
    @NFON_READ
    private Boolean m_hideSearchAndFilterBar;
    @NFON_READ
    private final DataList<String> m_sorts;
    @NFON_READ
    private final DataList<PDORef<StorageLocation>> m_storageLocation;
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_tag;

    /**
     * Per-class table filled once by the static block below; its "displayMode" key is the same
     * string as PROPERTY_DISPLAYMODE.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    /**
     * Used by the no-arg constructor and by the map constructor for an empty map. It runs after
     * super() because the default lookup is an inherited method, and it sets only m_displayMode,
     * leaving the final lists to the caller.
     */
    private final void _setupPropertyDefaults()
    {
        m_displayMode = (CashRegisterTabDisplayMode)this._getPlatformDefaultAndUpdateState(PROPERTY_DISPLAYMODE);
    }

    /**
     * Static initializers run in textual order, so the map above already exists when these puts
     * execute; moving this block above the field would hit a null map.
     */
    static
    {
        s_platformDefaultValues.put("displayMode", CashRegisterTabDisplayMode.LIST);
        s_platformDefaultValues.put("active", Boolean.TRUE);
    }

    /**
     * Builds an empty tab: display mode from the platform default, every list empty, status-level
     * set and hide flag left null.
     */
    public CashRegisterQuantityBasedResourcesTab()
    {
        super();
        this._setupPropertyDefaults();
        this.m_brand = new DataList<>();
        this.m_browseCategory = new DataList<>();
        this.m_category = new DataList<>();
        this.m_feature = new DataList<>();
        this.m_sorts = new DataList<>();
        this.m_storageLocation = new DataList<>();
        this.m_tag = new DataList<>();
    }

    /**
     * Copy constructor at the given clone level. The lists and the status-level set each go
     * through N4Object.cloneCopy and then checkProperty. The enum and the Boolean are shared by
     * reference because both types are immutable.
     */
    protected CashRegisterQuantityBasedResourcesTab(CashRegisterQuantityBasedResourcesTab source, int level)
    {
        super(source, level);
        this.m_brand = checkProperty(PROPERTY_BRAND, null, N4Object.cloneCopy(source.m_brand, level));
        this.m_browseCategory = checkProperty(PROPERTY_BROWSECATEGORY, null, N4Object.cloneCopy(source.m_browseCategory, level));
        this.m_category = checkProperty(PROPERTY_CATEGORY, null, N4Object.cloneCopy(source.m_category, level));
        this.m_customStatusLevel = checkProperty(PROPERTY_CUSTOMSTATUSLEVEL, null, N4Object.cloneCopy(source.m_customStatusLevel, level));
        this.m_displayMode = source.m_displayMode;
        this.m_feature = checkProperty(PROPERTY_FEATURE, null, N4Object.cloneCopy(source.m_feature, level));
        this.m_hideSearchAndFilterBar = source.m_hideSearchAndFilterBar;
        this.m_sorts = checkProperty(PROPERTY_SORTS, null, N4Object.cloneCopy(source.m_sorts, level));
        this.m_storageLocation = checkProperty(PROPERTY_STORAGELOCATION, null, N4Object.cloneCopy(source.m_storageLocation, level));
        this.m_tag = checkProperty(PROPERTY_TAG, null, N4Object.cloneCopy(source.m_tag, level));
    }

    /**
     * Builds the copy through the copy constructor above, so the clone is of this class; a
     * subclass that does not override this again gets clones of this class.
     */
    @Override
    protected N4Object _createClone(int level)
    {
        return (new CashRegisterQuantityBasedResourcesTab(this, level));
    }

    /**
     * Rebuilds a tab from a property map. An empty map gives the same state as the no-arg
     * constructor. Otherwise a missing or null list becomes an empty list, a missing display mode
     * falls back to the platform default, and a missing status-level set or hide flag stays null.
     * A value whose class does not match its cast throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public CashRegisterQuantityBasedResourcesTab(Map<String, Object> values)
    {
        // The superclass receives the map before any of this class's keys are taken out of it.
        super(values);
        if (values.isEmpty())
        {
            this._setupPropertyDefaults();
            this.m_brand = new DataList<>();
            this.m_browseCategory = new DataList<>();
            this.m_category = new DataList<>();
            this.m_feature = new DataList<>();
            this.m_sorts = new DataList<>();
            this.m_storageLocation = new DataList<>();
            this.m_tag = new DataList<>();
        }
        else
        {
            // remove rather than get, so each consumed key leaves the caller's map. A map holding
            // only brand and sorts entries, for example, no longer holds either once both are
            // read.
            Object value = values.remove(PROPERTY_BRAND);
            if (value != null)
            {
                this.m_brand = this.checkProperty(
                    PROPERTY_BRAND, null,
                    (DataList<PDORef<? extends AbstractCategory>>)value);
            }
            else
            {
                this.m_brand = new DataList<>();
            }
            value = values.remove(PROPERTY_BROWSECATEGORY);
            if (value != null)
            {
                this.m_browseCategory = this.checkProperty(
                    PROPERTY_BROWSECATEGORY, null,
                    (DataList<PDORef<? extends AbstractCategory>>)value);
            }
            else
            {
                this.m_browseCategory = new DataList<>();
            }
            value = values.remove(PROPERTY_CATEGORY);
            if (value != null)
            {
                this.m_category = this.checkProperty(
                    PROPERTY_CATEGORY, null,
                    (DataList<PDORef<? extends AbstractCategory>>)value);
            }
            else
            {
                this.m_category = new DataList<>();
            }
            // No else branch: without this key the set stays null, unlike the lists.
            value = values.remove(PROPERTY_CUSTOMSTATUSLEVEL);
            if (value != null)
            {
                this.m_customStatusLevel = this.checkProperty(
                    PROPERTY_CUSTOMSTATUSLEVEL, null,
                    (DataEnumSet<StatusLevel>)value);
            }
            value = values.remove(PROPERTY_DISPLAYMODE);
            if (value != null)
            {
                this.m_displayMode = this.checkProperty(
                    PROPERTY_DISPLAYMODE, null,
                    (CashRegisterTabDisplayMode)value);
            }
            else
            {
                // Same default lookup as _setupPropertyDefaults, used when the map has no display
                // mode.
                this.m_displayMode = (CashRegisterTabDisplayMode)this._getPlatformDefaultAndUpdateState(PROPERTY_DISPLAYMODE);
            }
            value = values.remove(PROPERTY_FEATURE);
            if (value != null)
            {
                this.m_feature = this.checkProperty(
                    PROPERTY_FEATURE, null,
                    (DataList<PDORef<? extends AbstractFeature>>)value);
            }
            else
            {
                this.m_feature = new DataList<>();
            }
            // No else branch, so the flag stays null when the key is absent.
            value = values.remove(PROPERTY_HIDESEARCHANDFILTERBAR);
            if (value != null)
            {
                this.m_hideSearchAndFilterBar = this.checkProperty(
                    PROPERTY_HIDESEARCHANDFILTERBAR, null,
                    (Boolean)value);
            }
            value = values.remove(PROPERTY_SORTS);
            if (value != null)
            {
                this.m_sorts = this.checkProperty(
                    PROPERTY_SORTS, null,
                    (DataList<String>)value);
            }
            else
            {
                this.m_sorts = new DataList<>();
            }
            value = values.remove(PROPERTY_STORAGELOCATION);
            if (value != null)
            {
                this.m_storageLocation = this.checkProperty(
                    PROPERTY_STORAGELOCATION, null,
                    (DataList<PDORef<StorageLocation>>)value);
            }
            else
            {
                this.m_storageLocation = new DataList<>();
            }
            value = values.remove(PROPERTY_TAG);
            if (value != null)
            {
                this.m_tag = this.checkProperty(
                    PROPERTY_TAG, null,
                    (DataList<PDORef<? extends PersistableDataObject>>)value);
            }
            else
            {
                this.m_tag = new DataList<>();
            }
        }
    }

    /**
     * Identity returns true at once, and anything that is not an instance of this class gives
     * false. Otherwise every field here and in the superclass is compared with strict set.
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
        {
            return (true);
        }
        if ((other == null) || !(other instanceof CashRegisterQuantityBasedResourcesTab))
        {
            return (false);
        }
        CashRegisterQuantityBasedResourcesTab typedOther = (CashRegisterQuantityBasedResourcesTab)other;
        return (this.attributesEquals(typedOther, true));
    }

    /**
     * Compares field by field in declaration order, returns false at the first mismatch, then
     * defers to the superclass fields. strict is passed unchanged to CompareHelper for each field.
     * A field left out here lets two tabs that differ only in it compare equal.
     */
    protected boolean attributesEquals(CashRegisterQuantityBasedResourcesTab otherObj, boolean strict)
    {
        if ((!CompareHelper.strictOrLooseEquals(this.m_brand, otherObj.m_brand, strict)))
        {
            return false;
        }
        if ((!CompareHelper.strictOrLooseEquals(this.m_browseCategory, otherObj.m_browseCategory, strict)))
        {
            return false;
        }
        if ((!CompareHelper.strictOrLooseEquals(this.m_category, otherObj.m_category, strict)))
        {
            return false;
        }
        if ((!CompareHelper.strictOrLooseEquals(this.m_customStatusLevel, otherObj.m_customStatusLevel, strict)))
        {
            return false;
        }
        if ((!CompareHelper.strictOrLooseEquals(this.m_displayMode, otherObj.m_displayMode, strict)))
        {
            return false;
        }
        if ((!CompareHelper.strictOrLooseEquals(this.m_feature, otherObj.m_feature, strict)))
        {
            return false;
        }
        if ((!CompareHelper.strictOrLooseEquals(this.m_hideSearchAndFilterBar, otherObj.m_hideSearchAndFilterBar, strict)))
        {
            return false;
        }
        if ((!CompareHelper.strictOrLooseEquals(this.m_sorts, otherObj.m_sorts, strict)))
        {
            return false;
        }
        if ((!CompareHelper.strictOrLooseEquals(this.m_storageLocation, otherObj.m_storageLocation, strict)))
        {
            return false;
        }
        if ((!CompareHelper.strictOrLooseEquals(this.m_tag, otherObj.m_tag, strict)))
        {
            return false;
        }
        return (super.attributesEquals(otherObj, strict));
    }

    /**
     * Like the other list getters, returns the field itself rather than a copy; with no setter,
     * changes go into this list's contents.
     */
    public DataList<PDORef<? extends AbstractCategory>> getBrand()
    {
        return (this.m_brand);
    }

    public DataList<PDORef<? extends AbstractCategory>> getBrowseCategory()
    {
        return (this.m_browseCategory);
    }

    public DataList<PDORef<? extends AbstractCategory>> getCategory()
    {
        return (this.m_category);
    }

    /**
     * The guard call comes before any write. The field is reassigned only through the lambda,
     * after checkAndSetChangedValue has received the property key, the old value and the new
     * value.
     */
    public void setCustomStatusLevel(DataEnumSet<StatusLevel> customStatusLevel)
    {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_CUSTOMSTATUSLEVEL, this.m_customStatusLevel, customStatusLevel,
            (newValue) -> this.m_customStatusLevel = newValue);
    }

    public DataEnumSet<StatusLevel> getCustomStatusLevel()
    {
        return (this.m_customStatusLevel);
    }

    /**
     * Same guard-then-set pattern as setCustomStatusLevel. If null ends up stored, serializeToNFON
     * omits the display mode.
     */
    public void setDisplayMode(CashRegisterTabDisplayMode displayMode)
    {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_DISPLAYMODE, this.m_displayMode, displayMode,
            (newValue) -> this.m_displayMode = newValue);
    }

    public CashRegisterTabDisplayMode getDisplayMode()
    {
        return (this.m_displayMode);
    }

    public DataList<PDORef<? extends AbstractFeature>> getFeature()
    {
        return (this.m_feature);
    }

    /**
     * Same pattern again; storing null here makes the flag "unset" rather than false.
     */
    public void setHideSearchAndFilterBar(Boolean hideSearchAndFilterBar)
    {
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_HIDESEARCHANDFILTERBAR, this.m_hideSearchAndFilterBar, hideSearchAndFilterBar,
            (newValue) -> this.m_hideSearchAndFilterBar = newValue);
    }

    public Boolean getHideSearchAndFilterBar()
    {
        return (this.m_hideSearchAndFilterBar);
    }

    public DataList<String> getSorts()
    {
        return (this.m_sorts);
    }

    public DataList<PDORef<StorageLocation>> getStorageLocation()
    {
        return (this.m_storageLocation);
    }

    public DataList<PDORef<? extends PersistableDataObject>> getTag()
    {
        return (this.m_tag);
    }

    /**
     * Keys used by the map constructor, checkProperty, the setters, observation and serialization.
     * They are compile-time constants, so their use above this declaration compiles.
     */
    protected static final String PROPERTY_BRAND = "brand";
    protected static final String PROPERTY_BROWSECATEGORY = "browseCategory";
    protected static final String PROPERTY_CATEGORY = "category";
    protected static final String PROPERTY_CUSTOMSTATUSLEVEL = "customStatusLevel";
    protected static final String PROPERTY_DISPLAYMODE = "displayMode";
    protected static final String PROPERTY_FEATURE = "feature";
    protected static final String PROPERTY_HIDESEARCHANDFILTERBAR = "hideSearchAndFilterBar";
    protected static final String PROPERTY_SORTS = "sorts";
    protected static final String PROPERTY_STORAGELOCATION = "storageLocation";
    protected static final String PROPERTY_TAG = "tag";

    /**
     * Re-checks observation for each collection-valued field after the listener state changes. The
     * enum and Boolean fields are not passed. The superclass call comes after this class's fields.
     */
    @Override
    protected void observingChanged(boolean previousListenerState)
    {
        this.checkForObserving(previousListenerState,PROPERTY_BRAND, this.m_brand);
        this.checkForObserving(previousListenerState,PROPERTY_BROWSECATEGORY, this.m_browseCategory);
        this.checkForObserving(previousListenerState,PROPERTY_CATEGORY, this.m_category);
        this.checkForObserving(previousListenerState,PROPERTY_CUSTOMSTATUSLEVEL, this.m_customStatusLevel);
        this.checkForObserving(previousListenerState,PROPERTY_FEATURE, this.m_feature);
        this.checkForObserving(previousListenerState,PROPERTY_SORTS, this.m_sorts);
        this.checkForObserving(previousListenerState,PROPERTY_STORAGELOCATION, this.m_storageLocation);
        this.checkForObserving(previousListenerState,PROPERTY_TAG, this.m_tag);
        super.observingChanged(previousListenerState);
    }

    /**
     * Both reference getters request the same CashRegisterQuantityBasedResourcesTabDORef class.
     * This one returns it under the generic IDORef type the override requires.
     */
    @Override
    public IDORef<? extends PersistableDataObject, CashRegisterQuantityBasedResourcesTab> getDOReference(boolean reduced)
    {
        return (this._getDOReference(CashRegisterQuantityBasedResourcesTabDORef.class, reduced));
    }

    /**
     * Typed variant that casts the same lookup to the concrete reference class.
     */
    public CashRegisterQuantityBasedResourcesTabDORef getCashRegisterQuantityBasedResourcesTabDOReference(boolean reduced)
    {
        return ((CashRegisterQuantityBasedResourcesTabDORef)this._getDOReference(CashRegisterQuantityBasedResourcesTabDORef.class, reduced));
    }

    /**
     * Writes the lists unconditionally and the three nullable fields only when set. Each nullable
     * field is first read into a local, so the null check and the write see the same value.
     * Superclass fields are written last.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        serializer.serializeValue(PROPERTY_BRAND, this.m_brand);
        serializer.serializeValue(PROPERTY_BROWSECATEGORY, this.m_browseCategory);
        serializer.serializeValue(PROPERTY_CATEGORY, this.m_category);
        DataEnumSet<StatusLevel> customStatusLevel = this.m_customStatusLevel;
        if (customStatusLevel != null)
        {
            serializer.serializeValue(PROPERTY_CUSTOMSTATUSLEVEL, customStatusLevel);
        }
        CashRegisterTabDisplayMode displayMode = this.m_displayMode;
        if (displayMode != null)
        {
            serializer.serializeValue(PROPERTY_DISPLAYMODE, displayMode);
        }
        serializer.serializeValue(PROPERTY_FEATURE, this.m_feature);
        Boolean hideSearchAndFilterBar = this.m_hideSearchAndFilterBar;
        if (hideSearchAndFilterBar != null)
        {
            serializer.serializeValue(PROPERTY_HIDESEARCHANDFILTERBAR, hideSearchAndFilterBar);
        }
        serializer.serializeValue(PROPERTY_SORTS, this.m_sorts);
        serializer.serializeValue(PROPERTY_STORAGELOCATION, this.m_storageLocation);
        serializer.serializeValue(PROPERTY_TAG, this.m_tag);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // The @type entry is written before any property, so the output names its concrete class
        // ahead of the field values.
        serializer.serializeValue("@type", "n4.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab");
        this.serializeToNFON(serializer);
    }

    @Override
    protected String getTypeShortName()
    {
        // Fixed lower-case identifier for this type, returned through the protected override.
        return ("devices_cashregisterquantitybasedresourcestab");
    }
}
