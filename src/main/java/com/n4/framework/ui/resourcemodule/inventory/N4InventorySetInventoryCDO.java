/*
 * Backs a screen that edits stock, prices and variants for one or more resources, holding the
 * state as observable lists and maps. setup() loads storage locations and, when present, the
 * counting companion's resource, then fills a location-by-condition grid, a variant list or a
 * reconciliation grid, depending on the management mode. applyValue() folds each stock change into
 * the grid or the KPI cache, merges it with similar pending changes and records it in the stock
 * change list. persist() turns the edited state into commands: a reconcile-count command, price
 * and channel updates, or create and persist commands for transient and existing variants. setup()
 * must finish before applyValue() or the grid readers are called.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.resources.InventoryKPI;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.StockChange;
import com.n4.framework.metacompany.resources.StockChangeIntent;
import com.n4.framework.metacompany.resources.StockCountingCompanion;
import com.n4.framework.metacompany.resources.StockItem;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.IBatchableCommand;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.businesscomponents.delegates.N4InventoryModificationMode;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public final class N4InventorySetInventoryCDO extends CustomDataObject {

    /**
     * A row label for the condition list that wraps either a real ItemCondition or one of the
     * extra ExtendedType states; the title is the text shown for it.
     */
    static final class ExtendedItemCondition {
        static enum ExtendedType {
            PLANNED,
            RESERVED,
            PREPARING,
        }
        /**
         * The title is taken from the condition's own localized string, so the wrapper shows
         * exactly what the condition would show elsewhere.
         */
        public ExtendedItemCondition(ItemCondition itemCondition) {
            this.itemCondition = itemCondition;
            this.title = itemCondition.getLocalizedString();
        }

        /**
         * The title comes from a fixed translation key for each extended type; itemCondition stays
         * null for entries built here.
         */
        public ExtendedItemCondition(ExtendedType extendedType) {
            this.extendedType = extendedType;
            switch ( extendedType ) {
                case PLANNED:
                    this.title = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.condition.planned");
                    break;
                case RESERVED:
                    this.title = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.condition.reserved");
                    break;
                case PREPARING:
                    this.title = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.condition.preparing");
                    break;
                default:
                    break;

            }
        }


        /**
         * Null for extended-type entries, so readers such as setup(), which selects the first
         * entry's itemCondition, can end up selecting no condition.
         */
        public ItemCondition itemCondition;

        public ExtendedType extendedType;
        public String title;
    }

    /**
     * Per-cell extra figures kept in parallel to the stock grid; in
     * createAdditionalInfoColumnForKPI only the NEW condition row and the total row get non-zero
     * values.
     */
    static final class N4ExtendedInventoryItemInfo {
        public long disposed;
        public long availbility;
    }

    /**
     * Cell wrapper returned by the three-argument getDisplayCellInfo; showAsAvailability is set
     * only for the availability column.
     */
    static final class N4ExtendedInventoryGridItem {
        public N4InventoryItemInfo value;
        public boolean showAsAvailability;
    }

    /**
     * Augmentation types left out when collecting augmentation commands for quantity-based
     * resources during persist(); service resources pass null instead, so nothing is left out for
     * them.
     */
    private static final Set<Class<?>> s_ignoreAugmentations = new HashSet<>(2);

    static {
        s_ignoreAugmentations.add(HasIdentityImages.class);
        s_ignoreAugmentations.add(HasTags.class);
    }

    /**
     * The management mode is fixed for the life of the object and selects between the
     * reconciliation, price and inventory paths; the model information is read by persist() to
     * link a brand to a transient root resource.
     */
    public N4InventorySetInventoryCDO(N4InventoryManagmentMode qbrMode, ModelInformation modelInformation) {
        m_qbrmode = qbrMode;
        m_modelInformation = modelInformation;
    }

    /**
     * Preferred initial location; setup() selects it instead of the first location when no
     * counting companion is set.
     */
    public void setInventoryLocation(StorageLocation value)
    {
        m_inventoryLocation = value;
    }

    public N4InventoryManagmentMode getQbrMode() {
        return m_qbrmode;
    }

    private N4InventoryManagmentMode m_qbrmode;
    private ModelInformation m_modelInformation;
    private Category m_transientBrand;
    /**
     * Resources being edited, in the same order as getVariants() when more than one is present;
     * applyValueInternal relies on that order to find a resource's variant by index.
     */
    DataList<ResourceCDO> m_resourceCDOs = new DataList<>();

    public DataList<ResourceCDO> getResourceCDOs()
    {
        return m_resourceCDOs;
    }

    /**
     * Subset of resources that applyValue, getCurrentValue and the price-mode part of persist()
     * act on; those paths cast each entry to a concrete CDO type.
     */
    private DataList<ResourceCDO> m_selectedResourceCDOs = new DataList<>();

    public DataList<ResourceCDO> getSelectedResourceCDOs()
    {
        return m_selectedResourceCDOs;
    }


    /**
     * One entry per resource, filled by setup() only when more than one resource is present; its
     * inventory list is indexed by position in m_storageLocations.
     */
    private DataList<N4InventoryVariantsTV> m_variants = new DataList<>();
    public DataList<N4InventoryVariantsTV> getVariants()
    {
        return m_variants;
    }

    public void setMode(N4InventoryModificationMode value)
    {
        checkAndSetChangedValue("mode", m_mode, value, (v) -> m_mode = v);
    }

    private N4InventoryModificationMode m_mode;

    public N4InventoryModificationMode getMode()
    {
        return m_mode;
    }

    public void setLocation(StorageLocation value)
    {
        checkAndSetChangedValue("location", m_location, value, (v) -> m_location = v);
    }

    private StorageLocation m_location;
    private StorageLocation m_inventoryLocation;

    public StorageLocation getLocation()
    {
        return m_location;
    }

    public void setCondition(ItemCondition value)
    {
        checkAndSetChangedValue("condition", m_condition, value, (v) -> m_condition = v);
    }

    private ItemCondition m_condition;

    public ItemCondition getCondition()
    {
        return m_condition;
    }

    /**
     * Stock changes recorded by applyValue, newest first; in reconciliation mode it is also the
     * list persist() sends and then clears.
     */
    private DataList<StockChange> m_stockChanges = new DataList<>();

    public DataList<StockChange> getStockChanges()
    {
        return m_stockChanges;
    }

    /**
     * In inventory-style modes: one column per location in getAllLocations() plus a final totals
     * column, each holding one row per selectable condition plus a total row. In reconciliation
     * mode: one entry per selectable condition holding current, adjusted, counted and difference
     * values at indexes 0 to 3.
     */
    private DataList<DataList<N4InventoryItemInfo>> m_grid = new DataList<>();
    /**
     * Same shape as the stock grid in inventory-style modes, holding disposed and availability
     * figures per cell.
     */
    private DataList<DataList<N4ExtendedInventoryItemInfo>> m_additionalGridInformation = new DataList<>();

    public DataList<DataList<N4InventoryItemInfo>> getGrid()
    {
        return m_grid;
    }

    public DataList<DataList<N4ExtendedInventoryItemInfo>> getAdditionalGridInformation() {
        return m_additionalGridInformation;
    }

    /**
     * Locations the grid and variants are built on; stays null until set by
     * setInitialStorageLocations or by setupDefaultStorageLocations.
     */
    private List<StorageLocation> m_storageLocations;

    /**
     * Only the first call has an effect; later calls are ignored once a list is held, and the
     * given list is copied into a new ArrayList.
     */
    public void setInitialStorageLocations(List<StorageLocation> storageLocations) {
        if (m_storageLocations == null) {
            m_storageLocations = new ArrayList<>(storageLocations);
        }
    }

    /**
     * Filled from m_storageLocations once setup() completes; column indexes of the grid follow
     * this order.
     */
    private DataList<StorageLocation> m_allLocations = new DataList<>();

    public DataList<StorageLocation> getAllLocations()
    {
        return m_allLocations;
    }

    // condition related
    private DataList<ItemCondition> m_selectableConditions = new DataList<>();

    /**
     * The conditions that get grid rows; indexOf on this list maps a condition to its row or, in
     * reconciliation mode, to its grid entry.
     */
    public DataList<ItemCondition> getSelectableConditions()
    {
        return m_selectableConditions;
    }

    private DataList<ExtendedItemCondition> m_conditions = new DataList<>();

    /**
     * Display entries for conditions, including extended types; setup() picks the initial
     * condition from the first entry here.
     */
    public DataList<ExtendedItemCondition> getConditions() {
        return m_conditions;
    }

    // kpi related
    private DataMap<String, InventoryKPI> m_kpis = new DataMap<>();
    /**
     * Cached KPIs keyed by getResourceLocationKPIKey, cloned from the resource in setup() and
     * updated in place by anticipateKPIValueChange.
     */
    public DataMap<String, InventoryKPI> getKpis() {
        return m_kpis;
    }

    // reconciliation related
    private Boolean m_reconciled;

    public void setReconciled(Boolean value)
    {
        checkAndSetChangedValue("reconciled", m_reconciled, value, (v) -> m_reconciled = v);
    }

    public Boolean getReconciled()
    {
        return m_reconciled;
    }

    /**
     * A null flag counts as not reconciled.
     */
    public boolean isReconciled() {
        return Boolean.TRUE.equals(m_reconciled);
    }

    // price related
    private Quantity<?> m_unit;

    public void setUnit(Quantity<?> value)
    {
        checkAndSetChangedValue("unit", m_unit, value, (v) -> m_unit = v);
    }

    public Quantity<?> getUnit()
    {
        return m_unit;
    }

    private Money m_pricePerUnit;

    public void setPricePerUnit(Money value)
    {
        checkAndSetChangedValue("pricePerUnit", m_pricePerUnit, value, (v) -> m_pricePerUnit = v);
    }

    public Money getPricePerUnit()
    {
        return m_pricePerUnit;
    }

    /**
     * Sales channels currently chosen on screen; persist() in price mode compares them against
     * lastSoldOn by ID.
     */
    private DataSet<PDORef<SalesChannel>> m_soldOn = new DataSet<>();

    public DataSet<PDORef<SalesChannel>> getSoldOn()
    {
        return m_soldOn;
    }

    /**
     * Baseline of sales channels the price-mode diff in persist() is taken against; it is iterated
     * there without a null check, so it must be set before persisting in that mode.
     */
    public DataSet<PDORef<SalesChannel>> lastSoldOn;

    private Boolean m_canBeOrdered;

    public void setCanBeOrdered(Boolean value)
    {
        checkAndSetChangedValue("canBeOrdered", m_canBeOrdered, value, (v) -> m_canBeOrdered = v);
    }

    public Boolean getCanBeOrdered()
    {
        return m_canBeOrdered;
    }

    private DataSet<Supplier> m_suppliers = new DataSet<>();
    /**
     * Baseline of suppliers for the price-mode diff in persist(); like lastSoldOn it must be set
     * before persisting in that mode.
     */
    public DataSet<Supplier> lastSuppliers;

    public DataSet<Supplier> getSuppliers()
    {
        return m_suppliers;
    }

    /**
     * Property names the user changed; in price mode persist() copies only the unit, pricePerUnit,
     * canBeOrdered, soldOn and suppliers entries found here onto each selected resource.
     */
    public List<String> changeSelectors = new ArrayList<>();

    private Resource m_pdo;

    public void setPdo(Resource pdo)
    {
        checkAndSetChangedValue("pdo", m_pdo, pdo, (v) -> m_pdo = v);
    }

    public Resource getPdo()
    {
        return m_pdo;
    }

    /**
     * When set, drives reconciliation: setup() loads its resource and builds the grid from its
     * current and counted stock, and its location limits which stock items reach the grid.
     */
    private StockCountingCompanion m_stockCountingCompanion;

    public void setStockCountingCompanion(StockCountingCompanion value)
    {
        checkAndSetChangedValue("stockCountingCompanion", m_stockCountingCompanion, value, (v) -> m_stockCountingCompanion = v);
    }

    public StockCountingCompanion getStockCountingCompanion()
    {
        return m_stockCountingCompanion;
    }

    /**
     * Returns null for a row or column outside the grid instead of throwing.
     */
    public N4InventoryItemInfo getDisplayCellInfo(int row, int column) {
        DataList<DataList<N4InventoryItemInfo>> grid = getGrid();
        if ( row < grid.size() ) {
            DataList<N4InventoryItemInfo> list = grid.get(row);
            if ( column < list.size() ) {
                return list.get(column);
            }
        }
        return null;
    }

    /**
     * STOCK reads the stock grid directly; DISPOSED and AVAILABILITY read the extra grid and wrap
     * the long into an N4InventoryItemInfo; any other column type returns an item whose value
     * stays null. Out-of-range cells give null.
     */
    public N4ExtendedInventoryGridItem getDisplayCellInfo(int row, int column, N4StockColumn.N4StockColumnType columnKey) {
        if ( columnKey == N4StockColumn.N4StockColumnType.STOCK ) {
            DataList<DataList<N4InventoryItemInfo>> grid = getGrid();
            if ( row < grid.size() ) {
                DataList<N4InventoryItemInfo> list = grid.get(row);
                if ( column < list.size() ) {
                    N4InventoryItemInfo gridItem = list.get(column);
                    N4ExtendedInventoryGridItem newItem = new N4ExtendedInventoryGridItem();
                    newItem.value = gridItem;

                    return newItem;

                }
            }
        } else {
            DataList<DataList<N4ExtendedInventoryItemInfo>> additionalGridInformation = getAdditionalGridInformation();
            if (row < additionalGridInformation.size()) {
                DataList<N4ExtendedInventoryItemInfo> list = additionalGridInformation.get(row);
                if ( column < list.size() ) {
                    N4ExtendedInventoryItemInfo gridItem = list.get(column);
                    N4ExtendedInventoryGridItem newItem = new N4ExtendedInventoryGridItem();
                    if ( columnKey == N4StockColumn.N4StockColumnType.DISPOSED) {
                        newItem.value = new N4InventoryItemInfo(BigDecimal.valueOf(gridItem.disposed));
                    } else if ( columnKey == N4StockColumn.N4StockColumnType.AVAILABILITY ) {
                        newItem.value = new N4InventoryItemInfo(BigDecimal.valueOf(gridItem.availbility));
                        newItem.showAsAvailability = true;
                    }

                    return newItem;

                }
            }
        }
        return null;
    }

    /**
     * Registers each observable collection under its property name so observation is switched on
     * or off together with this object, then defers to the parent for the rest.
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        checkForObserving(observing, "resourceCDOs", m_resourceCDOs);
        checkForObserving(observing, "selectedResourceCDOs", m_selectedResourceCDOs);
        checkForObserving(observing, "variants", m_variants);
        checkForObserving(observing, "stockChanges", m_stockChanges);
        checkForObserving(observing, "grid", m_grid);
        checkForObserving(observing, "m_additionalGridInformation", m_additionalGridInformation);
        checkForObserving(observing, "allLocations", m_allLocations);
        checkForObserving(observing, "selectableConditions", m_selectableConditions);
        checkForObserving(observing, "conditions", m_conditions);
        checkForObserving(observing, "kpis", m_kpis);
        checkForObserving(observing, "soldOn", m_soldOn);
        checkForObserving(observing, "suppliers", m_suppliers);

        super.observingChanged(observing);
    }

    /**
     * Same-class objects are compared field by field in strict mode; any other type gives false.
     */
    @Override
    public boolean strictEquals(Object o)
    {
        if ( this == o ) {
            return true;
        }
        if ( (o != null) && (o instanceof N4InventorySetInventoryCDO) ) {
            return attributesEquals((N4InventorySetInventoryCDO)o, true);
        }
        else {
            return false;
        }
    }

    /**
     * Same as strictEquals but with loose comparison passed down to each field.
     */
    @Override
    public boolean looseEquals(Object o)
    {
        if ( this == o ) {
            return true;
        }
        if ( (o != null) && (o instanceof N4InventorySetInventoryCDO) ) {
            return attributesEquals((N4InventorySetInventoryCDO)o, false);
        }
        else {
            return false;
        }
    }

    /**
     * Stops at the first field that differs; the mode, model information, preferred location,
     * storage location list, last channels, last suppliers, change selectors and transient brand
     * are not compared and do not affect equality.
     */
    protected boolean attributesEquals(N4InventorySetInventoryCDO other, boolean strict)
    {
        if ( !CompareHelper.strictOrLooseEquals(m_resourceCDOs, other.m_resourceCDOs, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_selectedResourceCDOs, other.m_selectedResourceCDOs, strict) ) {
            return false;
        }

        if ( !CompareHelper.strictOrLooseEquals(m_mode, other.m_mode, strict) ) {
            return false;
        }

        if ( !CompareHelper.strictOrLooseEquals(m_variants, other.m_variants, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_location, other.m_location, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_condition, other.m_condition, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_stockChanges, other.m_stockChanges, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_grid, other.m_grid, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_additionalGridInformation, other.m_additionalGridInformation, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_allLocations, other.m_allLocations, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_selectableConditions, other.m_selectableConditions, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_conditions, other.m_conditions, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_kpis, other.m_kpis, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_reconciled, other.m_reconciled, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_unit, other.m_unit, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_pricePerUnit, other.m_pricePerUnit, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_soldOn, other.m_soldOn, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_canBeOrdered, other.m_canBeOrdered, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_suppliers, other.m_suppliers, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_pdo, other.m_pdo, strict) ) {
            return false;
        }
        if ( !CompareHelper.strictOrLooseEquals(m_stockCountingCompanion, other.m_stockCountingCompanion, strict) ) {
            return false;
        }


        return super.attributesEquals(other, strict);
    }

    /**
     * Cloning is refused for this object: any clone request throws with the class and reset mode.
     */
    @Override
    protected N4Object _createClone(int resetMode)
    {
        throw new IllegalCloneCopyCallException(getClass(), resetMode);
    }

    /**
     * Builds the header template for the chosen modification mode; the location part is shown only
     * in INVENTORY mode and only when there is more than one location, the condition part only
     * when there is more than one selectable condition. Example: INVENTORY, two locations, one
     * condition gives a double line with the mode label over the location name.
     */
    static final <T> TemplateConfig<T> getTemplateConfig(
            N4InventorySetInventoryCDO data,
            N4InventoryManagmentMode qbrMode,
            N4InventoryModificationMode mode,
            StorageLocation location,
            ItemCondition condition) {

        TemplateConfig<T> templateConfig = new TemplateConfig<>();
        TemplateValue templateValue;

        String icon = N4InventoryModificationMode.getIconForInventoryModificationMode(mode);

        // Outside INVENTORY mode allLocations stays null, so only the condition branch or the
        // single-line branch can be taken.
        boolean showLocation = qbrMode == N4InventoryManagmentMode.INVENTORY;
        DataList<StorageLocation> allLocations = showLocation ? data.getAllLocations() : null;

        DataList<ItemCondition> selectableConditions = data.getSelectableConditions();
        // With both choices available, the location name replaces the mode label as the first line
        // and the condition name is the second.
        if ( allLocations != null && allLocations.size() > 1 && selectableConditions.size() > 1 ) {
            DoubleLineTemplateValueWithIcon value = new DoubleLineTemplateValueWithIcon();
            value.setIconIdentifier(icon);
            if ( location != null ) {
                String name = location.getPlace().getName();
                value.setPrimaryInfo(name);
            }
            if ( selectableConditions.size() > 1 && condition != null ) {
                value.setSecondaryInfo(condition.getLocalizedString());
            }

            templateValue = value;
        } else if ( allLocations != null && allLocations.size() > 1 ) {
            // Many locations but one condition: the mode label on top, the location name below
            // when one is given.
            DoubleLineTemplateValueWithIcon value = new DoubleLineTemplateValueWithIcon();
            value.setIconIdentifier(icon);

            String label = N4InventoryModificationMode.getLabelForInventoryModificationMode(mode);
            value.setPrimaryInfo(label);

            if ( location != null ) {
                String name = location.getPlace().getName();
                value.setSecondaryInfo(name);
            }

            templateValue = value;
        } else if ( selectableConditions.size() > 1 ) {
            // Many conditions but at most one location shown: the mode label on top, the condition
            // name below when one is given.
            DoubleLineTemplateValueWithIcon value = new DoubleLineTemplateValueWithIcon();
            value.setIconIdentifier(icon);

            String label = N4InventoryModificationMode.getLabelForInventoryModificationMode(mode);
            value.setPrimaryInfo(label);

            if ( condition != null ) {
                String conditionName = condition.getLocalizedString();
                value.setSecondaryInfo(conditionName);
            }

            templateValue = value;
        } else {
            // Nothing to choose: a single line with the mode label.
            SingleLineTemplateValueWithIcon value = new SingleLineTemplateValueWithIcon();
            value.setIconIdentifier(icon);

            String label = N4InventoryModificationMode.getLabelForInventoryModificationMode(mode);
            value.setPrimaryInfo(label);

            templateValue = value;
        }

        templateConfig.templateValue = templateValue;
        return templateConfig;
    }

    /**
     * Applies the given values on the given StockChange object and on
     * all calculations and temporary StockChange objects on manager level
     */
    public void applyValue(long count, StockChange stockChange) {
        for ( ResourceCDO cdo : getSelectedResourceCDOs() ) {
            applyValue(count, stockChange, (QuantityBasedResourceCDO)cdo);
        }
    }

    /**
     * A move that changes both location and condition is split into two changes applied in turn.
     * Example: Storage/NEW to Shop/USED becomes a LOCATION_CHANGE Storage/NEW to Shop/NEW, then a
     * CONDITION_CHANGE Shop/NEW to Shop/USED. Only the differing part is applied, and nothing is
     * applied when neither differs.
     */
    public void applyValue(long count, StockChange stockChange, QuantityBasedResourceCDO pdo) {
        StockChangeIntent intent = stockChange.getIntent();
        if ( intent == StockChangeIntent.CONDITION_CHANGE || intent == StockChangeIntent.LOCATION_CHANGE ) {
            StockItem source = stockChange.getSource();
            StockItem target = stockChange.getTarget();
            // The first copy keeps the source condition at the target so the move only crosses
            // locations.
            if ( !CompareHelper.looseEqualsDOOrRef(source.getLocation(), target.getLocation()) ) {
                StockChange copy = (StockChange)stockChange.copyObject();
                copy.setIntent(StockChangeIntent.LOCATION_CHANGE);
                copy.getTarget().setCondition(source.getCondition());

                applyValueInternal(count, copy, pdo);
            }

            // The second copy starts at the target location so it only changes condition there;
            // conditions are compared by identity.
            if ( source.getCondition() != target.getCondition() ) {
                StockChange copy = (StockChange)stockChange.copyObject();
                copy.setIntent(StockChangeIntent.CONDITION_CHANGE);
                copy.getSource().setLocation(target.getLocation());

                applyValueInternal(count, copy, pdo);
            }
        } else {
            applyValueInternal(count, stockChange, pdo);
        }
    }

    /**
     * Applies one change to the grid, or to the KPI cache when several resources are edited,
     * merges it into a matching pending change, records it at the front of the stock change list
     * and updates the resource's variant row. count may be clamped on the way, and the clamped
     * value is what gets recorded.
     */
    private void applyValueInternal(long count, StockChange stockChange, QuantityBasedResourceCDO pdo) {
        StockChange gridChange = stockChange;
        long deltaDifference;
        // In reconciliation mode each grid entry holds current (0), adjusted (1), counted (2) and
        // difference (3); changes only move the adjusted or counted values and difference is
        // recomputed as counted minus current plus adjusted.
        if ( m_qbrmode == N4InventoryManagmentMode.RECONCILIATION ) {
            DataList<N4InventoryItemInfo> targetColumn = getColumnForStockItem(stockChange.getTarget());
            DataList<N4InventoryItemInfo> sourceColumn = getColumnForStockItem(stockChange.getSource());

            switch ( stockChange.getIntent()) {
                case STOCK_RECONCILIATION: {
                    // The count is the intended total, so adjusted becomes count minus current.
                    // Example: current 10, adjusted 0, count 12 gives adjusted 2; a count of 10
                    // changes nothing.
                    if ( count == targetColumn.get(0).getValue().add(targetColumn.get(1).getValue()).longValue() ) {
                        return; // no change
                    }

                    // adjust counted
                    targetColumn.get(1).setValue(BigDecimal.valueOf(count).subtract(targetColumn.get(0).getValue()));
                    break;
                }

                // Additions and removals shift the adjusted value by count; a zero count returns
                // before anything is recorded.
                case STOCK_ADDED: {
                    if ( count == 0 ) {
                        return; // no change
                    }

                    // adjust counted
                    targetColumn.get(1).addValue(count);
                    break;
                }

                case STOCK_REMOVED: {
                    if ( count == 0 ) {
                        return; // no change
                    }

                    // adjust counted
                    targetColumn.get(1).subtractValue(count);
                    break;
                }

                // Moves take count off the source entry's adjusted value and add it to the
                // target's; both entries must be in the grid.
                case CONDITION_CHANGE:
                case LOCATION_CHANGE: {
                    if ( count == 0 ) {
                        return; // no change
                    }

                    // adjust counted
                    sourceColumn.get(1).subtractValue(count);
                    targetColumn.get(1).addValue(count);
                    break;
                }

                // Sets the counted value directly; an unchanged value returns early.
                case COUNTED_STOCK_CORRECTION: {
                    if ( count == targetColumn.get(2).getValue().longValue() ) {
                        return; // no change
                    }

                    // adjust corrected
                    targetColumn.get(2).setValue(BigDecimal.valueOf(count));
                    break;
                }
            }

            // Example: current 10, adjusted 3, counted 12 gives difference 12 minus 13, that is
            // minus 1.
            if ( targetColumn != null ) {
                N4InventoryItemInfo current = targetColumn.get(0);
                N4InventoryItemInfo counted = targetColumn.get(1);
                N4InventoryItemInfo correction = targetColumn.get(2);

                // adjust difference
                N4InventoryItemInfo difference = targetColumn.get(3);
                difference.setValue(correction.getValue().subtract(current.getValue().add(counted.getValue())));
            }

            if ( sourceColumn != null ) {
                N4InventoryItemInfo current = sourceColumn.get(0);
                N4InventoryItemInfo counted = sourceColumn.get(1);
                N4InventoryItemInfo correction = sourceColumn.get(2);

                // adjust difference
                N4InventoryItemInfo difference = sourceColumn.get(3);
                difference.setValue(correction.getValue().subtract(current.getValue().add(counted.getValue())));

            }

            // The whole grid counts as reconciled only when every entry's difference is zero.
            boolean reconciled = true;
            for ( DataList<N4InventoryItemInfo> dataList : getGrid() ) {
                if ( dataList.get(3).getValue().longValue() != 0L ) {
                    reconciled = false;
                    break;
                }
            }
            setReconciled(reconciled);
            // Reconciliation leaves the delta at zero, so the variant update further down adds
            // nothing.
            deltaDifference = 0;
        } else {
            // The grid cell for the target and, for moves, the source are read, and the change is
            // turned into a signed delta.
            if (getResourceCDOs().size() == 1) {
                // single resource: update the grid directly
                N4InventoryItemInfo targetGridItem = getGridItemForLocation(stockChange.getTarget().getLocation(), stockChange.getTarget().getCondition());
                N4InventoryItemInfo sourceGridItem = null;
                if ( stockChange.getSource() != null ) {
                    sourceGridItem = getGridItemForLocation(stockChange.getSource().getLocation(), stockChange.getSource().getCondition());
                }
                // The old values are kept before the grid changes because the KPI cache is updated
                // from them afterwards.
                long oldTargetValue = targetGridItem.getValue().longValue();
                long oldSourceValue = sourceGridItem != null ? sourceGridItem.getValue().longValue() : 0;
                switch (stockChange.getIntent()) {
                    case STOCK_RECONCILIATION:
                        // The count is a target total: count 12 against a cell of 7 gives a delta
                        // of 5.
                        deltaDifference = count - targetGridItem.getValue().longValue();
                        break;

                    case STOCK_ADDED:
                    case CONDITION_CHANGE:
                    case LOCATION_CHANGE:
                        if (stockChange.getIntent() == StockChangeIntent.CONDITION_CHANGE || stockChange.getIntent() == StockChangeIntent.LOCATION_CHANGE) {
                            // A move can shift at most what the source holds: moving 10 from a
                            // cell of 8 moves 8.
                            count = Math.min(sourceGridItem.getValue().longValue(), count);
                        }
                        deltaDifference = count;
                        break;

                    case STOCK_REMOVED:
                        // Removal is capped at the cell's stock: removing 10 from 4 removes 4, a
                        // delta of minus 4.
                        count = Math.min(targetGridItem.getValue().longValue(), count);
                        deltaDifference = -count;
                        break;

                    default:
                        deltaDifference = 0;
                        break;
                }

                // A zero delta records nothing, so repeating a reconciliation to the same total
                // leaves no stock change behind.
                if ( deltaDifference == 0 ) {
                    // no change
                    return;
                }

                // update grid
                targetGridItem.addValue(deltaDifference);
                if (sourceGridItem != null) {
                    sourceGridItem.subtractValue(deltaDifference);
                }

                // update totals
                getGridItemForLocation(null, stockChange.getTarget().getCondition()).addValue(deltaDifference);
                // Passing null selects the totals column or the total row. Example: adding 5 at
                // Shop/NEW raises Shop/NEW, the totals column's NEW row, Shop's total row and,
                // with no source, the grand total by 5 each.
                getGridItemForLocation(stockChange.getTarget().getLocation(), null).addValue(deltaDifference);
                // For a move the source's totals are lowered by the same delta, so the grand total
                // stays as it was and needs no update.
                if ( stockChange.getSource() != null ) {
                    getGridItemForLocation(null, stockChange.getSource().getCondition()).subtractValue(deltaDifference);
                    getGridItemForLocation(stockChange.getSource().getLocation(), null).subtractValue(deltaDifference);
                } else {
                    getGridItemForLocation(null, null).addValue(deltaDifference);
                }

                // The KPI entries for the target and, for moves, the source are updated from their
                // new values.
                long newTargetValue = oldTargetValue + deltaDifference;
                anticipateKPIValueChange(newTargetValue, stockChange.getTarget().getLocation(), stockChange.getTarget().getCondition(), pdo.getPdo());
                if ( stockChange.getSource() != null ) {
                    anticipateKPIValueChange(oldSourceValue - deltaDifference, stockChange.getSource().getLocation(), stockChange.getSource().getCondition(), pdo.getPdo());
                }
            } else {
                // several resources: read the current value from the kpi map
                String strKey = getResourceLocationKPIKey(pdo.getPdo(), stockChange.getTarget().getLocation());
                // With several resources there is no grid, so the old value comes from the
                // per-condition stock in the resource's KPI for the target location; a missing KPI
                // or condition counts as 0.
                InventoryKPI kpi = getKpis().get(strKey);
                long oldTargetValue = 0;
                if ( kpi != null ) {
                    Long oldValue = kpi.getCurrentStockByItemCondition().get(stockChange.getTarget().getCondition().name());
                    if ( oldValue != null ) {
                        oldTargetValue = oldValue.longValue();
                    }
                }

                switch ( stockChange.getIntent() ) {
                    case STOCK_RECONCILIATION:
                        deltaDifference = count - oldTargetValue;
                        break;

                    case STOCK_ADDED:
                        deltaDifference = count;
                        break;

                    case STOCK_REMOVED:
                        // Removal is capped at the cached stock, as in the single-resource branch;
                        // other intents give a zero delta and return.
                        count = Math.min(oldTargetValue, count);
                        deltaDifference = -count;
                        break;

                    default:
                        deltaDifference = 0;
                        break;
                }

                if ( deltaDifference == 0 ) {
                    // no change
                    return;
                }

                long newTargetValue = oldTargetValue + deltaDifference;
                anticipateKPIValueChange(deltaDifference, stockChange.getTarget().getLocation(), stockChange.getTarget().getCondition(), pdo.getPdo());

            }
        }

        // The possibly clamped count is written back before the change is merged or recorded.
        stockChange.setCount(count);

        // merge stock change if we have a similar temporary one
        int i = 0;
        DataList<StockChange> changesList = null;
        // Outside reconciliation pending changes live on the resource's transient list; in
        // reconciliation the screen's own list is searched.
        if ( m_qbrmode != N4InventoryManagmentMode.RECONCILIATION ) {
            changesList = pdo.getTransientStockChanges();
        } else {
            changesList = getStockChanges();
        }

        i = changesList.size();
        boolean merged = false;
        // Walks pending changes from newest to oldest looking for one with the same intent,
        // reason, source and target.
        while (i > 0) {
            stockChange = changesList.get(--i);
            if (matchStockChange(stockChange, gridChange) ) {
                merged = true;

                // Reconciliation and counted corrections carry totals, so the newer count replaces
                // the old; additions, removals and moves are cumulative, so counts add. Example:
                // pending STOCK_ADDED 2 plus new STOCK_ADDED 3 at the same place gives 5.
                switch ( gridChange.getIntent() ) {
                    case STOCK_RECONCILIATION:
                    case COUNTED_STOCK_CORRECTION:
                        stockChange.setCount(gridChange.getCount());
                        break;

                    case STOCK_ADDED:
                    case STOCK_REMOVED:
                    case CONDITION_CHANGE:
                    case LOCATION_CHANGE:
                        stockChange.setCount(stockChange.getCount()+gridChange.getCount());
                        break;
                }
                // The merged entry is taken out of the visible list so it can be reinserted at the
                // front below and not appear twice.
                getStockChanges().deleteByValue(stockChange);
                break;
            }

            // only plain additions and removals are merged across other changes
            if ( gridChange.getIntent() == StockChangeIntent.LOCATION_CHANGE ||
                 gridChange.getIntent() == StockChangeIntent.CONDITION_CHANGE ||
                 gridChange.getIntent() == StockChangeIntent.STOCK_RECONCILIATION ||
                 gridChange.getIntent() == StockChangeIntent.COUNTED_STOCK_CORRECTION ||
                 stockChange.getIntent() == StockChangeIntent.LOCATION_CHANGE ||
                 stockChange.getIntent() == StockChangeIntent.CONDITION_CHANGE ||
                 stockChange.getIntent() == StockChangeIntent.STOCK_RECONCILIATION ||
                 stockChange.getIntent() == StockChangeIntent.COUNTED_STOCK_CORRECTION) {
                break;
            }
        }

        // The search stops at the first non-matching entry unless both it and the new change are
        // plain additions or removals, so a merge never reorders changes across a move,
        // reconciliation or correction. From here on stockChange is whichever change gets shown:
        // the merged pending one, or the new one.
        if (!merged) {
            stockChange = gridChange;
        }

        // temporary stock change (that could be changed later again)
        if (!merged && m_qbrmode != N4InventoryManagmentMode.RECONCILIATION) {
            // Unmerged changes outside reconciliation join the resource's transient list so later
            // changes can merge into them.
            changesList.push(gridChange);
        }

        changesList = getStockChanges();
        // The shown change always goes to the front, keeping the list newest first.
        changesList.insertAt(0, stockChange);

        // update variant inventory
        if ( getVariants().size() > 0) {
            // Only changes without a source update the variant row, so moves between locations
            // leave variant totals unchanged.
            if ( gridChange.getSource() == null ) {
                // The variant is found by the resource's index among the resources, which setup()
                // keeps aligned with the variant list.
                N4InventoryVariantsTV variant = getVariants().get(getResourceCDOs().indexOf(pdo));

                String strLocationURI = gridChange.getTarget().getLocation().getTargetURI().toString();
                i = 0;
                // The column is located by location URI within m_storageLocations; a location not
                // found there leaves the variant untouched.
                for (StorageLocation location : m_storageLocations) {
                    if (strLocationURI.equals(location.getTargetURI().toString())) {
                        break;
                    }
                    i++;
                }
                if (i < m_storageLocations.size()) {
                    Long currentValue = variant.getInventory().get(i);
                    currentValue = currentValue + deltaDifference;
                    variant.getInventory().set(i, currentValue);
                }
            }
        }
    }

    /**
     * Maps a location and condition to one grid cell. In reconciliation mode only the companion's
     * location is accepted and the adjusted value of the condition's entry is returned; otherwise
     * null picks the totals column or the total row.
     */
    N4InventoryItemInfo getGridItemForLocation(PDORef<StorageLocation> location, ItemCondition condition) {
        if ( m_qbrmode == N4InventoryManagmentMode.RECONCILIATION )
        {
            // Returns null for any location other than the companion's; the location must not be
            // null on this path.
            if ( !StringHelper.equals(getStockCountingCompanion().getLocation().getTargetURI().toString(), location.getTargetURI().toString()) ) {
                return null;
            }

            int columnIdx = getSelectableConditions().indexOf(condition);
            if ( columnIdx == -1 ) {
                return null;
            }

            return getGrid().get(columnIdx).get(1);
        } else {
            // The column index is the location's position in getAllLocations(), matched by URI
            // string.
            int columnIdx = 0;

            String strLocationURI;
            if ( location != null ) {
                strLocationURI = location.getTargetURI().toString();
                for (StorageLocation loc : getAllLocations()) {
                    if (StringHelper.equals(strLocationURI, loc.getTargetURI().toString())) {
                        break;
                    }
                    columnIdx++;
                }
            } else {
                // A null location selects the totals column appended after the location columns.
                columnIdx = getAllLocations().size();
            }

            int rowIdx = -1;
            if ( condition != null ) {
                rowIdx = getSelectableConditions().indexOf(condition);
            }

            DataList<N4InventoryItemInfo> column = getGrid().get(columnIdx);

            // A null condition, or one not among the selectable conditions, falls back to the last
            // row, the total.
            N4InventoryItemInfo item = column.get(rowIdx < 0 ? column.size()-1 : rowIdx);
            return item;
        }
    }

    /**
     * Decides whether two changes can be merged: intent and reason must be identical, custom
     * reasons equal as strings, and source and target either the same object or equal in condition
     * and location URI.
     */
    static boolean matchStockChange(StockChange one, StockChange two) {
        if ( one.getIntent() != two.getIntent() ) {
            return false;
        }

        if ( one.getReason() != two.getReason() ) {
            return false;
        }

        // An identity check first lets two nulls or the same string pass before the string
        // comparison.
        if ( one.getCustomReason() != two.getCustomReason() ) {
            if ( !StringHelper.equals(one.getCustomReason(), two.getCustomReason()) ) {
                return false;
            }
        }

        // Sources of both changes are dereferenced when they differ by identity, so both need a
        // source or both need none.
        if ( one.getSource() != two.getSource() ) {
            if ( one.getSource().getCondition() != two.getSource().getCondition() ) {
                return false;
            }
            if ( !StringHelper.equals(one.getSource().getLocation().getTargetURI().toString(), two.getSource().getLocation().getTargetURI().toString()) ) {
                return false;
            }
        }

        if ( one.getTarget() != two.getTarget() ) {
            if ( one.getTarget().getCondition() != two.getTarget().getCondition() ) {
                return false;
            }
            if ( !StringHelper.equals(one.getTarget().getLocation().getTargetURI().toString(), two.getTarget().getLocation().getTargetURI().toString()) ) {
                return false;
            }
        }

        return true;
    }

    /**
     * Keeps the KPI cache in step with the grid. In reconciliation mode it writes value into the
     * condition's adjusted slot and lowers the difference by the counted value; otherwise it adds
     * value to both the per-condition stock and the overall current stock of the resource-location
     * KPI.
     */
    private void anticipateKPIValueChange(long value, PDORef<StorageLocation> location, ItemCondition condition, QuantityBasedResource pdo) {

        // Changes at locations other than the companion's leave the grid alone.
        if ( m_qbrmode == N4InventoryManagmentMode.RECONCILIATION ) {
            if ( !StringHelper.equals(getStockCountingCompanion().getLocation().getTargetURI().toString(), location.getTargetURI().toString()) ) {
                return;
            }

            int rowIdx = getSelectableConditions().indexOf(condition);

            DataList<N4InventoryItemInfo> column = getGrid().get(rowIdx);
            column.get(1).setValue(BigDecimal.valueOf(value));
            column.get(3).subtractValue(column.get(2).getValue());
        } else {
            InventoryKPI kpi;

            String strKey = getResourceLocationKPIKey(pdo, location);
            kpi = getKpis().get(strKey);
            // A KPI missing for this resource and location is created empty and stored, so the
            // first change at a new location starts from zero.
            if (kpi == null) {
                kpi = new InventoryKPI();
                getKpis().set(strKey, kpi);
            }

            String strCondition = condition.name();
            Long currentStockCount = kpi.getCurrentStockByItemCondition().get(strCondition);

            long cachedValue = 0;
            if ( currentStockCount != null ) {
                cachedValue = currentStockCount.longValue();
            }

            kpi.getCurrentStockByItemCondition().set(strCondition, cachedValue + value);

            currentStockCount = kpi.getCurrentStock();
            cachedValue = 0;
            if ( currentStockCount != null ) {
                cachedValue = currentStockCount.longValue();
            }
            // The overall stock is written through the generic property setter, starting from 0
            // when it has not been set.
            kpi.setPropertyValue("currentStock", cachedValue + value);
        }
    }

    /**
     * Builds one stock column for a location: one row per selectable condition read from the KPI
     * by condition name, missing entries as 0, then a total row. Example: conditions NEW and USED
     * with a KPI holding only NEW 4 give 4, 0, 4; a null KPI gives all zeros.
     */
    DataList<N4InventoryItemInfo> createColumnForKPI(InventoryKPI kpi) {
        DataList<N4InventoryItemInfo> column = new DataList<>();
        DataMap<String, Long> value = null;
        if ( kpi != null ) {
            value = kpi.getCurrentStockByItemCondition();
        }
        long cachedValueSum = 0;
        for (ItemCondition condition : getSelectableConditions()) {
            long cachedValue = 0;
            if ( value != null ) {
                String strCondition = condition.name();
                Long currentStockCount = value.get(strCondition);
                if (currentStockCount != null) {
                    cachedValue = currentStockCount.longValue();
                }
            }

            column.push(new N4InventoryItemInfo(cachedValue));
            cachedValueSum += cachedValue;
        }

        // one row for total
        column.push(new N4InventoryItemInfo(cachedValueSum));
        return column;
    }

    /**
     * The location overloads all reduce to the resource ID and the location ID joined by an
     * underscore, for example resource A and location B give A_B; the same key is used when
     * filling and when reading the KPI map.
     */
    public static String getResourceLocationKPIKey(Resource pdo, StorageLocation location) {
        return getResourceLocationKPIKey(pdo, location.getID());
    }

    public static String getResourceLocationKPIKey(Resource pdo, PDORef<StorageLocation> location) {
        return getResourceLocationKPIKey(pdo, location.getID());
    }

    public static String getResourceLocationKPIKey(Resource pdo, String location) {
        return pdo.getID() + "_" + location;
    }

    /**
     * Runs the needed loads in parallel, then builds the view state once all are done; the
     * returned promise resolves after the grid or variants, the location and the condition are
     * set.
     */
    public Promise<Void, ?> setup() {
        List<Promise<?,?>> promises = new ArrayList<>();

        // Default locations are loaded only when no initial list was supplied.
        if ( m_storageLocations == null ) {
            promises.add(setupDefaultStorageLocations());
        }

        // With a counting companion its resource is fetched and becomes the only resource and
        // selection.
        if ( getStockCountingCompanion() != null ) {
            promises.add(setupStockCounting());
        }

        // Locations are copied into getAllLocations() here because the grid columns follow that
        // list's order.
        return Promise.all(promises).then(results -> {

            // locations are available now
            getAllLocations().pushAll(m_storageLocations);

            if ( m_qbrmode == N4InventoryManagmentMode.RECONCILIATION ) {

                // one entry per item condition holding current stock, adjustment, counted stock
                // and difference (counted - current - adjustment)

                StockCountingCompanion stockCountingCompanion = getStockCountingCompanion();
                DataList<DataList<N4InventoryItemInfo>> grid = getGrid();
                boolean reconciled = true;
                // Builds one entry per selectable condition, so grid entries and
                // getSelectableConditions() share indexes.
                for (ItemCondition condition : getSelectableConditions()) {
                    DataList<N4InventoryItemInfo> newColumn = new DataList<>();

                    String strCondition = condition.name();
                    Long currentStockCount = stockCountingCompanion.getCurrentStock().get(strCondition);
                    // Conditions the companion has no figure for count as 0 current and 0 counted.
                    long cachedValue = currentStockCount != null ? currentStockCount : 0;

                    Long countedStockCount = stockCountingCompanion.getCountedStock().get(strCondition);
                    long counted = countedStockCount != null ? countedStockCount : 0;

                    // The adjusted value starts at 0, so the initial difference is counted minus
                    // current. Example: current 10, counted 12 gives 2 and leaves the grid not
                    // reconciled.
                    long difference = counted - cachedValue;

                    newColumn.push(new N4InventoryItemInfo(cachedValue));
                    newColumn.push(new N4InventoryItemInfo(0L)); // adjusted
                    newColumn.push(new N4InventoryItemInfo(counted)); // counted
                    newColumn.push(new N4InventoryItemInfo(difference));

                    if ( difference != 0L ) {
                        reconciled = false;
                    }

                    grid.push(newColumn);
                }
                setReconciled(reconciled);
            } else {
                // convert kpis to columns of n4 inventory item info
                // add columns for each location
                if ( getResourceCDOs().size() == 1 ) {
                    // The grid is built only for a single quantity-based resource; any other
                    // resource type gets no grid.
                    Resource pdo = getResourceCDOs().get(0).getResourcePDO();
                    if (pdo instanceof QuantityBasedResource) {
                        DataList<DataList<N4InventoryItemInfo>> grid = getGrid();
                        DataList<DataList<N4ExtendedInventoryItemInfo>> additionalGridInformation = getAdditionalGridInformation();
                        QuantityBasedResource quantityBasedResource = (QuantityBasedResource) pdo;
                        for (StorageLocation location : getAllLocations()) {
                            InventoryKPI kpi = null;
                            // Each location's KPI is found by URI among the resource's storage
                            // locations; it is cloned into the cache so edits do not touch the
                            // resource's own KPI, and locations without one get a zero column.
                            for (ResourceStorageLocation rsl : quantityBasedResource.getStorageLocations()) {
                                if (location.getTargetURI().toString().equals(rsl.getLocation().getTargetURI().toString())) {
                                    String strKey = getResourceLocationKPIKey(quantityBasedResource, rsl.getLocation());
                                    kpi = (InventoryKPI) rsl.getKpi().cloneObject();
                                    getKpis().set(strKey, kpi);
                                    break;
                                }
                            }

                            DataList<N4InventoryItemInfo> column = createColumnForKPI(kpi);
                            grid.push(column);

                            DataList<N4ExtendedInventoryItemInfo> extendedInfoColumn = createAdditionalInfoColumnForKPI(kpi);
                            additionalGridInformation.push(extendedInfoColumn);
                        }
                        // add totals column
                        if (grid.size() > 0) {
                            // The totals column sums each row across all location columns,
                            // including their total rows, so its last row is the grand total.
                            DataList<N4InventoryItemInfo> summary = new DataList<>();
                            DataList<N4ExtendedInventoryItemInfo> extendedSummary = new DataList<>();

                            // All columns have the same row count because each is built from the
                            // same selectable conditions.
                            int rowCount = grid.get(0).size();

                            for (int i = 0; i < rowCount; i++) {
                                long cachedValue = 0;
                                for (DataList<N4InventoryItemInfo> column : grid) {
                                    cachedValue += column.get(i).getValue().longValue();
                                }
                                summary.push(new N4InventoryItemInfo(cachedValue));

                                N4ExtendedInventoryItemInfo extendedInfoColumn = new N4ExtendedInventoryItemInfo();
                                for (DataList<N4ExtendedInventoryItemInfo> column : additionalGridInformation) {
                                    extendedInfoColumn.availbility += column.get(i).availbility;
                                    extendedInfoColumn.disposed += column.get(i).disposed;
                                }
                                extendedSummary.push(extendedInfoColumn);
                            }

                            grid.push(summary);
                            additionalGridInformation.push(extendedSummary);
                        }
                    }
                } else {
                    // more than one resource: one variant entry per resource

                    List<N4InventoryVariantsTV> variants = new ArrayList<>();
                    // With several resources a variant row is made per resource in the same order,
                    // so index lookups in applyValueInternal line up.
                    for (ResourceCDO pdo : getResourceCDOs()) {
                        N4InventoryVariantsTV variant = new N4InventoryVariantsTV(pdo.getResourcePDO(), m_storageLocations, m_qbrmode != N4InventoryManagmentMode.INVENTORY);
                        variants.add(variant);
                    }
                    getVariants().pushAll(variants);
                }
            }

            // find location
            if ( getStockCountingCompanion() != null ) {
                // With a counting companion its location is selected by ID among the loaded
                // locations.
                setLocation(getAllLocations().getByID(getStockCountingCompanion().getLocation().getID()));
            } else {
                if ( getAllLocations().size() > 0 ) {
                    // Otherwise the preferred location wins and the first loaded location is the
                    // fallback; with no locations nothing is selected.
                    if ( m_inventoryLocation != null )
                        setLocation(m_inventoryLocation);
                    else
                        setLocation(getAllLocations().get(0));
                }
            }

            // Selects the first display condition; its itemCondition is null when that entry is an
            // extended type.
            if ( getConditions().size() > 0 ) {
                setCondition(getConditions().get(0).itemCondition);
            }

            return null;
        }, Promise.<Void>emptyFailureHandler());
    }

    /**
     * Replaces both the resource and selection lists with a single CDO for the companion's
     * resource, so later steps treat it as the single-resource case.
     */
    private Promise<Void, ?> setupStockCounting() {
        return getStockCountingCompanion().getResource().getOrFetchObject().then(pdo -> {
            QuantityBasedResourceCDO cdo = new QuantityBasedResourceCDO(pdo);
            DataList<ResourceCDO> list = getResourceCDOs();
            list.clear();
            list.push(cdo);

            list = getSelectedResourceCDOs();
            list.clear();
            list.push(cdo);

            return null;
        }, Promise.<Void>emptyFailureHandler());
    }

    /**
     * Fetches all storage locations; when there are none, two default locations named from
     * translated labels are created, kept as m_storageLocations straight away and persisted, and
     * the promise resolves after both create commands finish.
     */
    private Promise<Void, ?> setupDefaultStorageLocations() {
        // locations
        return DataSourceHelper.fetchAll(new StorageLocationAllStorageLocationsScope()).then(locations -> {
            if ( locations.size() == 0 ) {
                // create default entities
                StorageLocation storageLocation = new StorageLocation();
                Place place = new Place();
                place.setName(I18N.translate("n4.applications.enforePOS.location.default.storage"));
                storageLocation.setPlace(place);

                StorageLocation shopLocation = new StorageLocation();
                place = new Place();
                place.setName(I18N.translate("n4.applications.enforePOS.location.default.shop"));
                shopLocation.setPlace(place);

                // The list is set before the create commands complete, so setup() can build
                // columns from these objects without waiting for their persisted state.
                m_storageLocations = Arrays.asList(storageLocation, shopLocation);

                List<Promise> createCommands = new ArrayList<>();
                createCommands.add(CommandExecutor.executeCommand(storageLocation.getCreateCommand()));
                createCommands.add(CommandExecutor.executeCommand(shopLocation.getCreateCommand()));
                return Promise.all(createCommands).then(results -> {
                    return null;
                }, Promise.<Void>emptyAllAnyFailureHandler());
            } else {
                m_storageLocations = locations;
                return null;
            }
        }, Promise.<Void>emptyFailureHandler());
    }

    /**
     * Finds a stock item's reconciliation grid entry; null for a null item, a location other than
     * the companion's or a condition that is not selectable.
     */
    private DataList<N4InventoryItemInfo> getColumnForStockItem(StockItem stockItem) {
        if (stockItem == null) {
            return null;
        }

        if ( !StringHelper.equals(stockItem.getLocation().getTargetURI().toString(), getStockCountingCompanion().getLocation().getTargetURI().toString()) ) {
            return null;
        }

        int rowIdx = getSelectableConditions().indexOf(stockItem.getCondition());
        if ( rowIdx < 0 ) {
            return null;
        }
        return getGrid().get(rowIdx);
    }

    /**
     * Gives the stock shared by every selected resource, or -1 when they differ or nothing is
     * selected. Example: 5 and 5 give 5; 5 and 3 give -1.
     */
    long getCurrentValue(StockItem stockItem) {
        long result = -1L;
        for ( ResourceCDO cdo : getSelectedResourceCDOs() ) {
            long currentValue = getCurrentValue(stockItem, (QuantityBasedResourceCDO) cdo);
            if ( result >= 0L ) {
                // compare
                if ( result != currentValue ) {
                    return -1L; // different values in the current list
                }
            } else {
                result = currentValue;
            }
        }

        return result;
    }

    /**
     * In reconciliation mode the value is current plus adjusted, and 0 outside the grid; otherwise
     * the single-resource grid cell or, with several resources, the cached KPI count for the
     * condition, 0 when missing.
     */
    private long getCurrentValue(StockItem stockItem, QuantityBasedResourceCDO pdo) {
        if ( m_qbrmode == N4InventoryManagmentMode.RECONCILIATION ) {
            DataList<N4InventoryItemInfo> column = getColumnForStockItem(stockItem);
            if (column != null) {
                N4InventoryItemInfo item = column.get(0);
                if (item != null) {
                    long cachedValue = item.getLongValue();
                    N4InventoryItemInfo deltaItem = column.get(1);
                    if (deltaItem != null) {
                        cachedValue += deltaItem.getLongValue();
                    }

                    return cachedValue;
                }
            }

            return 0L;
        } else {
            long cachedValue;
            if (getResourceCDOs().size() == 1) {
                N4InventoryItemInfo currentValuesInfo = getGridItemForLocation(stockItem.getLocation(), stockItem.getCondition());
                if (currentValuesInfo != null) {
                    cachedValue = currentValuesInfo.getLongValue();
                } else {
                    cachedValue = 0L;
                }
            } else {
                // read the kpi from the kpi map
                String strKey = getResourceLocationKPIKey(pdo.getPdo(), stockItem.getLocation());
                InventoryKPI kpi = getKpis().get(strKey);
                cachedValue = 0;
                if ( kpi != null ) {
                    Long stockCount = kpi.getCurrentStockByItemCondition().get(stockItem.getCondition().name());
                    if ( stockCount != null ) {
                        cachedValue = stockCount.longValue();
                    }
                }
            }

            return cachedValue;
        }
    }

    /**
     * Extra figures for one location column: only the NEW row gets disposed and availability
     * values from the KPI, other rows stay zero, and the last row holds the sums; a null KPI gives
     * all zeros.
     */
    private DataList<N4ExtendedInventoryItemInfo> createAdditionalInfoColumnForKPI(InventoryKPI kpi) {
        DataList<N4ExtendedInventoryItemInfo> column = new DataList<>();

        long availabilitySum = 0;
        long disposedSum = 0;
        for (ItemCondition condition : getSelectableConditions()) {
            N4ExtendedInventoryItemInfo gridItem = new N4ExtendedInventoryItemInfo();
            if ( condition == ItemCondition.NEW ) {
                long disposed = 0;
                long availability = 0;

                if ( kpi != null ) {
                    disposed = N4ResourceUIHelper.getDisposedOutgoingStockCountForConditionNew(kpi);
                    availability = N4ResourceUIHelper.getAvailableOrShortageStockCountForConditionNew(kpi);
                }
                gridItem.disposed = disposed;
                gridItem.availbility = availability;
                disposedSum += disposed;
                availabilitySum += availability;
            }
            column.push(gridItem);
        }

        // one row for total
        N4ExtendedInventoryItemInfo gridItem = new N4ExtendedInventoryItemInfo();
        gridItem.disposed = disposedSum;
        gridItem.availbility = availabilitySum;
        column.push(gridItem);

        return column;
    }

    /**
     * Saves in a way set by the mode: reconciliation sends one reconcile-count command; price mode
     * first copies the selected fields onto the selected resources, then shares the general path
     * that creates transient variants and persists existing ones.
     */
    public Promise<Void, ?> persist() {
        if (getQbrMode() == N4InventoryManagmentMode.RECONCILIATION) {
            // With no recorded changes there is nothing to reconcile and the promise resolves
            // immediately.
            if ( getStockChanges().size() == 0 ) {
                return Promise.when(null);
            }

            // Only the first resource is used, and only a quantity-based one; the list is cleared
            // once the command succeeds.
            ResourceCDO cdo = getResourceCDOs().get(0);
            if ( cdo instanceof QuantityBasedResourceCDO ) {
                QuantityBasedResourceCDO quantityBasedResourceCDO = (QuantityBasedResourceCDO) cdo;
                return CommandExecutor.executeCommand(quantityBasedResourceCDO.getImmutablePdo().getReconcileCountCommand(getStockChanges())).then(result -> {
                    getStockChanges().clear();
                    return null;
                }, Promise.<Void>emptyFailureHandler());
            }
            return Promise.when(null);
        }

        if ( getQbrMode() == N4InventoryManagmentMode.PRICE ) {
            // Computes the channel changes against lastSoldOn by ID: updated keeps the current
            // channels not in the baseline, removed keeps the baseline channels no longer current.
            // Example: baseline A, B and current B, C give updated C and removed A.
            List<PDORef<SalesChannel>> updatedSoldOn = new ArrayList<>();
            List<PDORef<SalesChannel>> removedSoldOn = new ArrayList<>();

            for (PDORef<SalesChannel> salesChannelPDORef : getSoldOn()) {
                updatedSoldOn.add(salesChannelPDORef);
            }
            for (PDORef<SalesChannel> salesChannelPDORef : lastSoldOn) {
                boolean found = false;
                for (int i = 0; i < updatedSoldOn.size(); i++) {
                    PDORef<SalesChannel> salesChannelPDORef2 = updatedSoldOn.get(i);
                    if ( StringHelper.equals(salesChannelPDORef2.getID(), salesChannelPDORef.getID()) ) {
                        updatedSoldOn.remove(i);
                        found = true;
                        break;
                    }
                }
                if ( !found ) {
                    removedSoldOn.add(salesChannelPDORef);
                }
            }
            // Same diff for suppliers against lastSuppliers.
            List<Supplier> updatedSuppliers = new ArrayList<>();
            List<Supplier> removedSuppliers = new ArrayList<>();

            for (Supplier supplierPDORef : getSuppliers()) {
                updatedSuppliers.add(supplierPDORef);
            }
            for (Supplier supplierPDORef : lastSuppliers) {
                boolean found = false;
                for (int i = 0; i < updatedSuppliers.size(); i++) {
                    Supplier supplierPDORef2 = updatedSuppliers.get(i);
                    if ( StringHelper.equals(supplierPDORef2.getID(), supplierPDORef.getID()) ) {
                        updatedSuppliers.remove(i);
                        found = true;
                        break;
                    }
                }
                if ( !found ) {
                    removedSuppliers.add(supplierPDORef);
                }
            }


            // Only fields named in changeSelectors are written, so untouched values on each
            // selected resource keep their own settings; suppliers apply only to quantity-based
            // resources.
            for (ResourceCDO resourceCDO : getSelectedResourceCDOs()) {
                Resource pdo = resourceCDO.getResourcePDO();

                // set general info values
                if ( changeSelectors.contains("unit") ) {
                    pdo.setUnit(getUnit());
                }
                if ( changeSelectors.contains("pricePerUnit") ) {
                    pdo.setPricePerUnit(getPricePerUnit());
                }
                if ( changeSelectors.contains("canBeOrdered") ) {
                    pdo.setCanBeOrdered(getCanBeOrdered());
                }
                if ( changeSelectors.contains("soldOn") ) {
                    for (PDORef<SalesChannel> channelPDORef : updatedSoldOn) {
                        pdo.getSoldOn().add(channelPDORef);
                    }
                    for (PDORef<SalesChannel> channelPDORef : removedSoldOn) {
                        pdo.getSoldOn().delete(channelPDORef);
                    }
                }
                if ( changeSelectors.contains("suppliers") ) {
                    if ( pdo instanceof QuantityBasedResource ) {
                        QuantityBasedResource quantityBasedResource = (QuantityBasedResource) pdo;
                        for (Supplier supplierPDORef : updatedSuppliers) {
                            quantityBasedResource.getSuppliers().add(supplierPDORef);
                        }
                        for (Supplier supplierPDORef : removedSuppliers) {
                            quantityBasedResource.getSuppliers().delete(supplierPDORef);
                        }
                    }
                }
            }
        }

        // reuse brand
        Resource pdo = getRoot(getResourceCDOs().get(0));
        // A transient quantity-based root without a brand, while the model information names one,
        // gets a brand before anything is saved.
        if ( pdo != null && pdo.getObjectState() == ObjectState.TRANSIENT ) {
            // link the brand of the model information to the new resource
            if ( m_modelInformation.getBrand() != null ) {
                if ( pdo instanceof QuantityBasedResource ) {
                    QuantityBasedResource quantityBasedResource = (QuantityBasedResource) pdo;
                    if ( quantityBasedResource.getBrand() == null ) {
                        // so there is a brand, lets find it
                        CategoryAllCategoriesScope scope = new CategoryAllCategoriesScope();
                        scope.type = Collections.singletonList(CategoryType.BRAND);
                        scope.setNameFilter(m_modelInformation.getBrand());
                        // An existing brand category matching the name filter is reused by taking
                        // the first match; otherwise a transient category is made and kept so its
                        // create command can go with the resource.
                        return DataSourceHelper.fetchAll(scope).then((brands) -> {
                            if ( brands.size() > 0 ) {
                                quantityBasedResource.setBrand(brands.get(0).getDOReference(true));
                            } else {
                                m_transientBrand = new Category();
                                m_transientBrand.setName(m_modelInformation.getBrand());
                                m_transientBrand.setType(CategoryType.BRAND);
                                quantityBasedResource.setBrand(m_transientBrand.getDOReference(true));
                            }
                            // persist() runs again once the brand is set; the brand check then
                            // fails and the normal save path runs.
                            return persist().then((v) -> null, Promise.emptyFailureHandler());
                        }, Promise.<Void>emptyFailureHandler());
                    }
                }
            }
        }

        // either an update on existing PDOs or a create on all variants
        DataList transientPDOs = new DataList<>();
        // Transient variants are created together in one command; persisted ones are saved one by
        // one; transient ones still holding changes after commit are saved again once the create
        // has finished.
        List<ResourceCDO> realTransientCDOs = new ArrayList<>();
        List<ResourceCDO> persistedCDOs = new ArrayList<>();
        List<ResourceCDO> updateTransientCDOs = new ArrayList<>();

        for (ResourceCDO cdo : getResourceCDOs()) {
            Resource variantPDO = cdo.getResourcePDO();
            // A price set without a gross flag is treated as gross.
            if ( variantPDO.getPricePerUnit() != null && variantPDO.getPriceIsGross() == null ) {
                variantPDO.setPriceIsGross(Boolean.TRUE);
            }
            if ( ObjectState.TRANSIENT == variantPDO.getObjectState() ) {

                realTransientCDOs.add(cdo);

                // Pending changes are committed onto the transient variant before its immutable
                // state is taken for the create command.
                cdo.commitChangesOnTransientVariant();
                transientPDOs.push(cdo.getImmutableResourcePDO());

                if ( cdo.hasChanges() ) {
                    updateTransientCDOs.add(cdo);
                }
            } else {
                persistedCDOs.add(cdo);
            }
        }

        List<Promise<?,?>> executedCommands = new ArrayList<>();
        IPrimaryCommand createVariantsCommand;
        if ( transientPDOs.size() > 0 ) {
            // augmentation commands are executed in separate batches
            List<CommandBatch> commandBatches = new ArrayList<>();
            List<Command<?, ?>> augmentationCommands = new ArrayList<>();
            // With a transient root, the root's create command is primary and the variants' create
            // command is its secondary, so both are created in one go.
            if ( pdo != null && pdo.getObjectState() == ObjectState.TRANSIENT ) {
                // we have the root object and all changes are submitted
                Resource toPersistPDO = realTransientCDOs.get(0).getResourcePDO();
                // The root takes the first transient variant's unit when the two differ in strict
                // comparison.
                if ( pdo.getUnit() != toPersistPDO.getUnit() ) {
                    if ( !CompareHelper.strictOrLooseEquals(pdo.getUnit(), toPersistPDO.getUnit(), true) ) {
                        pdo.setUnit(toPersistPDO.getUnit());
                    }
                }

                if ( pdo instanceof QuantityBasedResource ) {
                    QuantityBasedResource quantityBasedResource = (QuantityBasedResource) pdo;

                    IPrimaryCommand createCommand = quantityBasedResource.getCreateQuantityBasedResourceCommand();
                    // Augmentation commands for the root and each variant are collected, then run
                    // as separate batches after the create command.
                    pdo.addAugmentationCommandsAsSecondaryToCreateCommand(createCommand, augmentationCommands, s_ignoreAugmentations);

                    if ( !augmentationCommands.isEmpty() ) {
                        CommandBatch commandBatch = new CommandBatch(pdo);
                        augmentationCommands.forEach(command -> commandBatch.addCommand((IBatchableCommand) command));
                        commandBatches.add(commandBatch);
                        augmentationCommands.clear();
                    }

                    PrimarySecondaryBatchQueueCommand<Void, Void>  createVariantsCommand2;
                    createVariantsCommand2 = quantityBasedResource.getCreateQuantityBasedResourceVariantsCommand(transientPDOs, Boolean.TRUE);
                    for (ResourceCDO cdo : realTransientCDOs) {
                        QuantityBasedResourceCDO quantityBasedResourceCDO = (QuantityBasedResourceCDO) cdo;
                        quantityBasedResourceCDO.getPdo().addAugmentationCommandsAsSecondaryToCreateCommand(createVariantsCommand2, augmentationCommands, s_ignoreAugmentations);

                        if ( !augmentationCommands.isEmpty() ) {
                            CommandBatch commandBatch = new CommandBatch(pdo);
                            augmentationCommands.forEach(command -> commandBatch.addCommand((IBatchableCommand) command));
                            commandBatches.add(commandBatch);
                            augmentationCommands.clear();
                        }
                    }

                    // Attaching the variants command as a secondary makes the root create command
                    // the one that is executed.
                    createCommand.addSecondaryCommand(createVariantsCommand2);
                    createVariantsCommand = createCommand;
                } else if ( pdo instanceof Service ) {
                    Service service = (Service) pdo;

                    IPrimaryCommand createCommand = service.getCreateServiceCommand();
                    // Services pass null, so no augmentation type is skipped for them.
                    pdo.addAugmentationCommandsAsSecondaryToCreateCommand(createCommand, augmentationCommands, null);

                    if ( !augmentationCommands.isEmpty() ) {
                        CommandBatch commandBatch = new CommandBatch(pdo);
                        augmentationCommands.forEach(command -> commandBatch.addCommand((IBatchableCommand) command));
                        commandBatches.add(commandBatch);
                        augmentationCommands.clear();
                    }

                    PrimarySecondaryBatchQueueCommand<Void, Void>  createVariantsCommand2;
                    createVariantsCommand2 = service.getCreateServiceVariantsCommand(transientPDOs, Boolean.TRUE);
                    for (ResourceCDO cdo : realTransientCDOs) {
                        ServiceCDO serviceCDO = (ServiceCDO) cdo;
                        serviceCDO.getPdo().addAugmentationCommandsAsSecondaryToCreateCommand(createVariantsCommand2, augmentationCommands, null);

                        if ( !augmentationCommands.isEmpty() ) {
                            CommandBatch commandBatch = new CommandBatch(pdo);
                            augmentationCommands.forEach(command -> commandBatch.addCommand((IBatchableCommand) command));
                            commandBatches.add(commandBatch);
                            augmentationCommands.clear();
                        }
                    }

                    createCommand.addSecondaryCommand(createVariantsCommand2);
                    createVariantsCommand = createCommand;
                } else {
                    createVariantsCommand = null;
                }

                // A brand category made during the brand lookup is created alongside the root
                // resource.
                if (m_transientBrand != null) {
                    createVariantsCommand.addSecondaryCommand(m_transientBrand.getCreateCategoryCommand(null, null));
                }
            } else if ( pdo instanceof QuantityBasedResource ) {
                // With an existing root only the variants create command is built, with the
                // variant augmentations batched as before.
                QuantityBasedResource quantityBasedResource = (QuantityBasedResource) pdo;
                PrimarySecondaryBatchQueueCommand<Void, Void> rootObject = quantityBasedResource.getCreateQuantityBasedResourceVariantsCommand(transientPDOs, Boolean.TRUE);
                for (ResourceCDO cdo : realTransientCDOs) {
                    QuantityBasedResourceCDO quantityBasedResourceCDO = (QuantityBasedResourceCDO)cdo;
                    quantityBasedResourceCDO.getPdo().addAugmentationCommandsAsSecondaryToCreateCommand((IPrimaryCommand)rootObject, augmentationCommands, s_ignoreAugmentations);

                    if ( !augmentationCommands.isEmpty() ) {
                        CommandBatch commandBatch = new CommandBatch(pdo);
                        augmentationCommands.forEach(command -> commandBatch.addCommand((IBatchableCommand)command));
                        commandBatches.add(commandBatch);
                        augmentationCommands.clear();
                    }
                }

                createVariantsCommand = rootObject;
            } else if ( pdo instanceof Service ) {
                Service service = (Service) pdo;
                PrimarySecondaryBatchQueueCommand<Void, Void> rootObject = service.getCreateServiceVariantsCommand(transientPDOs, Boolean.TRUE);
                for (ResourceCDO cdo : realTransientCDOs) {
                    ServiceCDO serviceCDO = (ServiceCDO)cdo;
                    serviceCDO.getPdo().addAugmentationCommandsAsSecondaryToCreateCommand((IPrimaryCommand)rootObject, augmentationCommands, null);

                    if ( !augmentationCommands.isEmpty() ) {
                        CommandBatch commandBatch = new CommandBatch(pdo);
                        augmentationCommands.forEach(command -> commandBatch.addCommand((IBatchableCommand)command));
                        commandBatches.add(commandBatch);
                        augmentationCommands.clear();
                    }
                }

                createVariantsCommand = rootObject;
            } else {
                createVariantsCommand = null;
            }


            // The create command is queued before the augmentation batches; all promises are then
            // awaited together.
            if ( createVariantsCommand != null ) {
                executedCommands.add(CommandExecutor.executeCommand((Command) createVariantsCommand));
                if ( !commandBatches.isEmpty() ) {
                    commandBatches.forEach(batch -> {
                        executedCommands.add(CommandExecutor.executeCommand(batch));
                    });
                }
            }
        }

        // Existing variants are saved through their own persist commands in the same wait.
        for (ResourceCDO cdo : persistedCDOs) {
            executedCommands.add(cdo.cmdPersist());
        }

        // Transient variants that still had changes after the commit are saved only after the
        // create succeeded, since they must exist first.
        return Promise.all(executedCommands).then(result -> {
            if ( updateTransientCDOs.isEmpty() ) {
                return null;
            }

            return Promise.all(updateTransientCDOs.stream().map(cdo -> cdo.cmdPersist()).collect(Collectors.toList())).then(Promise.<Void>emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
        }, Promise.emptyAllAnyFailureHandler());
    }

    /**
     * Gives the root resource of a quantity-based or service CDO, and null for any other kind,
     * which makes persist() skip root creation and brand linking.
     */
    static final Resource getRoot(ResourceCDO cdo) {
        if (cdo instanceof QuantityBasedResourceCDO) {
            QuantityBasedResourceCDO quantityBasedResourceCDO = (QuantityBasedResourceCDO) cdo;
            return quantityBasedResourceCDO.getRoot();
        } else if (cdo instanceof ServiceCDO) {
            ServiceCDO serviceCDO = (ServiceCDO) cdo;
            return serviceCDO.getRoot();
        } else {
            return null;
        }
    }

    private static final long serialVersionUID = -3527783127013831588L;

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {

    }
}
