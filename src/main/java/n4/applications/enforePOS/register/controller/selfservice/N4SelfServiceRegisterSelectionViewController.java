/*
 * Shows a self-service grid of sellable resources, where each tile is matched by resource ID to a
 * root line item of the current order. getContent builds the grid once and binds it to a map that
 * fetchResources returns at once and fills asynchronously. The map's contents come from the active
 * cash register tab, or from a default quantity-based tab. The grid delegate looks up the matching
 * root line item on every callback. It then adds the resource, changes its quantity through
 * handleSetQuantity, or opens a calculator popup or the line item configuration.
 * updateAssemblyPage dereferences the grid, so it needs getContent to have run first.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCollectionTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCustomGridTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.cuwo.CustomWorkflowConfigForResource;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridBase;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridConfigLabelMode;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridConfigMode;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridDelegate;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridDisplayMode;
import com.n4.framework.ui_api.ui.grids.assemby.content.AssemblyGrid;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.math.BigDecimal;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4AbstractRegisterOrderViewController;
import n4.applications.enforePOS.register.controller.N4RegisterCalculatorController;
import n4.applications.enforePOS.register.controller.N4RegisterGridViewHelper;
import n4.applications.enforePOS.register.controller.N4RegisterSelectionViewController;
import n4.applications.enforePOS.register.data.N4InMemoryScopeCache;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.register.data.N4ResourceCache;

/**
 * Selection screen for the self-service terminal; it replaces the inherited search filters and
 * setup with no-ops and serves a single assembly grid as its content.
 */
class N4SelfServiceRegisterSelectionViewController extends N4RegisterSelectionViewController {
    private static final long serialVersionUID = -3926590953772790041L;

    /**
     * Set only inside getContent, so it stays null until the content is first requested.
     */
    private AssemblyGrid<Resource> m_assemblyGrid;

    /**
     * Field initializers run after the superclass constructor returns, so m_data must already be
     * set by then. The lifetime 12 * 3600 * 1000 evaluates to 43,200,000, which is twelve hours
     * written in milliseconds.
     */
    protected N4InMemoryScopeCache<Resource> m_gridScopeCache = new N4InMemoryScopeCache<Resource>(m_data.resourceCache, 12 * 3600 * 1000);

    public N4SelfServiceRegisterSelectionViewController(N4ApplicationData data, N4RegisterData registerData, SelectionHandler handler) {
        super(data, registerData, handler);
    }

    /*
     * (non-Javadoc)
     * @see n4.applications.enforePOS.register.controller.N4RegisterSelectionViewController#initSearchFilters()
     */
    @Override
    protected void initSearchFilters() {
    }


    /*
     * (non-Javadoc)
     * @see n4.applications.enforePOS.register.controller.N4RegisterSelectionViewController#
     * setup()
     */
    @Override
    public Promise<Void, ?> setup() {
        // No work is done up front; resources are loaded lazily the first time getContent builds
        // the grid.
        return Promise.when(null);
    }

    /**
     * A non-null line item refreshes only the tile of its resource; null refreshes every tile, for
     * example after a change that may affect several items.
     */
    void updateAssemblyPage(final LineItemCDO cdo) {
        if (cdo != null) {
            m_assemblyGrid.refreshItem(cdo.getResource());
        } else {
            m_assemblyGrid.refreshItems();
        }
    }

    /**
     * Linear scan of the order's root line items comparing resource IDs, so every delegate
     * callback costs time proportional to the number of root items. If several match, findAny may
     * return any one of them; no match yields null, which callers treat as "not in the order".
     */
    private LineItemCDO getRootLineItem(Resource item) {
        DataList<LineItemCDO> rootItems = m_data.data.getOrder().getRootLineItems();
        final String itemID = item.getID();
        return rootItems.stream()
                        .filter(c -> itemID.equals(c.getResource().getID()))
                        .findAny()
                        .orElse(null);
    }

    /**
     * Returns false only for a quantity-based resource whose custom workflow config has a
     * non-empty configure-line-item start URL. Every other resource returns true, including
     * non-quantity-based ones and those without a config.
     */
    private static boolean canChangeQuantity(Resource resource) {
        if (resource instanceof QuantityBasedResource) {
            CustomWorkflowConfigForResource cuwoConfig = ((QuantityBasedResource)resource).getCustomWorkflowConfig();
            if (cuwoConfig != null && !StringHelper.isEmpty(cuwoConfig.getConfigureLineItemStartURL())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Applies a new quantity to an existing root line item and reports whether the item is still
     * in the order. A zero value removes the item and returns false, e.g. decrementing a quantity
     * of 1 gives 0 and takes the removal branch. Any other value is stored and pushed to the order
     * update, returning true.
     */
    private boolean handleSetQuantity(
                AssemblyGridBase<Resource> grid,
                LineItemCDO rootLineItem,
                Quantity<?> quantity) {
        if (quantity.getValue()
                    .isZero()) {
            // The item is first trashed through the self-service order view, then removed from the
            // order model. The tile refresh after that finds no root line item, so the tile shows
            // as unlinked.
            this.trashItem(rootLineItem);
            m_data.data.getOrder()
                       .removeLineItem(rootLineItem);
            grid.refreshItem(rootLineItem.getResource());
            return false;
        }
        // The quantity is set on the line item before the order is told to anticipate the update,
        // so the anticipated state already carries the new value.
        rootLineItem.setQuantity(quantity);

        final N4AbstractRegisterOrderViewController orderContentController = m_data.mainOrderViewController;
        m_data.data.getOrder()
                   .anticipateUpdateLineItem(rootLineItem);
        m_data.startOrderUpdate();

        // Asks the main order view to reload its line items once the order update has been
        // started.
        orderContentController.requestLineItemsUpdate(true);

        return true;
    }

    /**
     * The cast throws ClassCastException if the main order view controller is not the self-service
     * variant.
     */
    private void trashItem(LineItemCDO rootLineItem) {
        ((N4SelfServiceRegisterOrderViewController)m_data.mainOrderViewController).trashLineItem(rootLineItem);
    }

    /**
     * Opens a small calculator popup for a quantity-mode tile, preset to pieces. The calculator's
     * callback either replaces the quantity of the existing root line item or adds a new line item
     * using the entered value as a multiplier.
     */
    private void configureResource(AssemblyGridBase<Resource> grid, Resource resource) {
        LineItemCDO rootLineItem = getRootLineItem(resource);
        N4RegisterCalculatorController controller = new N4RegisterCalculatorController(
                    3,
                    UnitOfQuantity.PIECES,
                    false,
                    (value, unit) -> {
                        // rootLineItem is the lookup made when the popup opened, not when the
                        // value is confirmed.
                        if (rootLineItem != null) {
                        Quantity<?> quantity = rootLineItem.getQuantity();
                            if ((quantity != null) &&
                                handleSetQuantity(grid, rootLineItem, new Quantity(quantity.getUnit(), FixedPoint6.fromBigDecimal(value)))) {
                                grid.refreshItem(resource);
                            }
                        } else {
                            ((N4SelfServiceRegisterOrderViewController)m_data.mainOrderViewController)
                                    .addLineItemWithMultiplier(resource, value);
                            grid.refreshItem(resource);
                        }
                    });
        // The initial value and the line item header are shown only when the resource is already
        // in the order; a new item opens an empty calculator.
        if (rootLineItem != null) {
            Quantity<?> quantity = rootLineItem.getQuantity();
            if (quantity != null) {
                controller.setInitialValue(quantity.getValue()
                                                   .toBigDecimal());
            }
            controller.showHeader(rootLineItem,
                                  N4RegisterCalculatorController.N4CalculatorHeaderType.SELF_SERVICE_TERMINAL);
        }

        getAction().getNavigation()
                   .presentAsPopup(controller, LayerSize.S, false);
    }

    /**
     * Returns the map before it is filled, and the grid is bound to this same instance. For a
     * custom grid tab, the keys are the positions from the tab's items, filled after
     * updateCustomGridItems resolves; resources missing from the resource cache are skipped. For
     * every other tab, the keys are result indexes delivered by the scope cache.
     */
    private DataMap<Long, Resource> fetchResources() {
        DataMap<Long, Resource> availableItems = new DataMap<Long, Resource>();

        Scope scope = null;
        String tabID = null;
        CashRegisterDefinition cashRegisterDef = m_data.currentCashRegisterDefinition;
        if (cashRegisterDef != null) {
            // Uses the first tab whose active flag is Boolean.TRUE; a null flag counts as
            // inactive.
            CashRegisterAbstractTab tab = cashRegisterDef.getTabs()
                .stream()
                .filter(t -> Boolean.TRUE.equals(t.getActive()))
                .findAny()
                .orElse(null);
            if (tab != null) {
                tabID = tab.getID();
                if (tab instanceof CashRegisterCustomGridTab) {
                    CashRegisterCustomGridTab customGridTab = (CashRegisterCustomGridTab)tab;
                    N4RegisterGridViewHelper.updateCustomGridItems(m_data, this, customGridTab)
                                            .then((ignore) -> {
                                                N4ResourceCache resourceCache = m_data.resourceCache;
                                                customGridTab.getItems().forEach(i -> {
                                                    Resource resource = resourceCache.findResource(i.getValue().getIdentifier());
                                                    if (resource != null) {
                                                        availableItems.set(i.getKey(), resource);
                                                    }
                                                });
                                                return null;
                                            }, Promise.emptyFailureHandler());
                    // Returns early so custom grid tabs never go through the scope cache.
                    return availableItems;
                } else if (tab instanceof CashRegisterQuantityBasedResourcesTab) {
                    scope = N4RegisterGridViewHelper.createScope((CashRegisterQuantityBasedResourcesTab)tab,
                                m_data.cashRegisterService.getSalesChannel(), null);
                } else if (tab instanceof CashRegisterCollectionTab) {
                    scope = N4RegisterGridViewHelper.createScopeForSmartListTab(m_data, ((CashRegisterCollectionTab)tab).getCollection());
                }
            }
        }

        // Covers a missing register definition, no active tab, and an active tab of a type not
        // handled above. All of these load a default quantity-based tab for the sales channel.
        if (scope == null) {
            CashRegisterQuantityBasedResourcesTab defaultTab = new CashRegisterQuantityBasedResourcesTab();
            scope = N4RegisterGridViewHelper.createScope(defaultTab, m_data.cashRegisterService.getSalesChannel(), null);
            tabID = defaultTab.getID();
        }

        final N4SelfServiceRegisterSelectionViewController controller = this;
        // tabID identifies the cached data for the scope, and the callback may arrive after this
        // method has returned.
        m_gridScopeCache.fetchAllData(tabID, scope, true, (result) -> {
            if (result != null) {
                // The map is bound to the grid, so its writes are made on the UI thread.
                controller.impl_runInUIThread(() -> {
                    // Only indexes at or beyond the current size are written. For example, with 20
                    // entries already stored and a result of 50, keys 20 to 49 are added and the
                    // first 20 are left untouched.
                    int start = availableItems.size();
                    int total = result.size();
                    for (int i = start; i < total; i++) {
                        availableItems.set((long)i, result.get(i));
                    }
                });
            }
        });

        return availableItems;
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities,
                                         ContentSwitcherTab tab) {
        // The branding footer is enabled on every call, including calls that return the cached
        // content.
        N4UIBranding.setUseLargeBrandingFooter(true);
        getFooterArea().setBrandingFooterEnabled(true);

        // The grid, delegate and resource fetch are created only on the first call; later calls
        // reuse m_content.
        if (m_content == null) {
            DataMap<Long, Resource> availableItems = fetchResources();
            AssemblyGrid<Resource> itemGrid = new AssemblyGrid<Resource>();
            m_assemblyGrid = itemGrid;

            itemGrid.itemSize = ItemSize5.M;
            itemGrid.displayMode = AssemblyGridDisplayMode.CONFIG;
            // Binds the map object itself, so entries added later by fetchResources can appear in
            // the grid.
            itemGrid.items = Bindings.bindConstant(availableItems);
            itemGrid.configModeLabelMode = AssemblyGridConfigLabelMode.DOUBLE_LINE;
            // Each callback re-reads the order through getRootLineItem, so tile state always
            // reflects the current root line items rather than a stored copy.
            itemGrid.delegate = new AssemblyGridDelegate<AssemblyGridBase<Resource>, Resource>() {
                @Override
                public String getSecondaryLabelForItem(AssemblyGridBase<Resource> grid, Resource item) {
                    return item.getDescription();
                }

                @Override
                public void handleItemActivation(AssemblyGridBase<Resource> grid, Resource item) {
                    // Tapping a tile adds one to an existing line item, or passes the resource to
                    // accept when it is not yet in the order.
                    LineItemCDO rootLineItem = getRootLineItem(item);
                    if (rootLineItem != null) {
                        Quantity<?> quantity = rootLineItem.getQuantity();
                        if (quantity != null) {
                            handleSetQuantity(grid, rootLineItem, quantity.add(1));
                            grid.refreshItem(item);
                        }
                    } else {
                        accept(item);
                        grid.refreshItem(item);
                    }
                }

                @Override
                public AssemblyGridConfigMode getConfigModeForItem(
                            AssemblyGridBase<Resource> grid,
                            Resource item) {
                    // Quantity mode requires a quantity-based resource with a price per unit and a
                    // unit measured in pieces. Everything else uses custom configuration.
                    if ((item instanceof QuantityBasedResource) &&
                        (item.getPricePerUnit() != null) &&
                        (item.getUnit() != null) &&
                        (UnitOfQuantity.PIECES == item.getUnit()
                                                      .getUnit())) {
                        return AssemblyGridConfigMode.QUANTITY;
                    }
                    return AssemblyGridConfigMode.CUSTOM;
                }

                @Override
                public boolean isItemLinked(AssemblyGridBase<Resource> grid, Resource item) {
                    return getRootLineItem(item) != null;
                }

                @Override
                public String getConfigButtonLabelForItem(
                            AssemblyGridBase<Resource> grid,
                            Resource item) {
                    // In quantity mode the button shows the current quantity as an integer, or "0"
                    // when the item is absent or has no quantity; other modes show a translated
                    // label.
                    if (AssemblyGridConfigMode.QUANTITY == getConfigModeForItem(grid, item)) {
                    LineItemCDO rootLineItem = getRootLineItem(item);
                        if (rootLineItem != null) {
                        Quantity<?> quantity = rootLineItem.getQuantity();
                            if (quantity != null) {
                                return String.valueOf(quantity.getValue()
                                                              .toInt());
                            }
                        }
                        return "0";
                    } else {
                        return I18N.translate("n4.applications.enforePOS.register.selfservice.selectionController.customConfig.label");
                    }
                }

                @Override
                public void handleConfigButtonActivation(AssemblyGridBase<Resource> grid, Resource item) {
                    // Quantity mode opens the calculator. Otherwise an existing line item is
                    // configured, or a new one is started from the resource.
                    if (AssemblyGridConfigMode.QUANTITY == getConfigModeForItem(grid, item)) {
                        configureResource(grid, item);
                    } else {
                    LineItemCDO rootLineItem = getRootLineItem(item);
                        if (rootLineItem != null) {
                            m_data.mainOrderViewController.configureLineItem(rootLineItem);
                        } else {
                            m_data.mainOrderViewController.addLineItemWithResource(item);
                        }
                    }
                }

                @Override
                public boolean canIncrementQuantityForItem(AssemblyGridBase<Resource> grid, Resource item) {
                    // Increment is allowed for a resource not yet in the order, since that adds
                    // it; an existing item also needs a non-null quantity.
                    if (!canChangeQuantity(item)) {
                        return false;
                    }
                LineItemCDO rootLineItem = getRootLineItem(item);
                    if (rootLineItem != null) {
                        return (rootLineItem.getQuantity() != null);
                    }
                    return true;
                }

                @Override
                public Promise<Void, ?> incrementQuantityForItem(AssemblyGridBase<Resource> grid, Resource item) {
                LineItemCDO rootLineItem = getRootLineItem(item);
                    if (rootLineItem != null) {
                        Quantity<?> quantity = rootLineItem.getQuantity();
                        if (quantity != null) {
                            handleSetQuantity(grid, rootLineItem, quantity.add(1));
                        }
                    } else {
                        accept(item);
                        grid.refreshItem(item);
                    }
                    // Resolves immediately whatever branch ran; the order update itself is started
                    // inside handleSetQuantity.
                    return Promise.when((Void)null);
                }

                @Override
                public boolean canDecrementQuantityForItem(AssemblyGridBase<Resource> grid, Resource item) {
                    // Decrement needs an existing item with a quantity above zero. Going from 1 to
                    // 0 removes the item through handleSetQuantity.
                    if (!canChangeQuantity(item)) {
                        return false;
                    }
                LineItemCDO rootLineItem = getRootLineItem(item);
                    if (rootLineItem != null) {
                        Quantity<?> quantity = rootLineItem.getQuantity();
                        return ((quantity != null) && (BigDecimal.ZERO.compareTo(quantity.getValue()
                                                                                         .toBigDecimal()) < 0));
                    }
                    return false;
                }

                @Override
                public Promise<Void, ?> decrementQuantityForItem(AssemblyGridBase<Resource> grid, Resource item) {
                LineItemCDO rootLineItem = getRootLineItem(item);
                    if (rootLineItem != null) {
                        Quantity<?> quantity = rootLineItem.getQuantity();
                        if (quantity != null) {
                            handleSetQuantity(grid, rootLineItem, quantity.subtract(1));
                        }
                    }
                    return Promise.when((Void)null);
                }

                @Override
                public boolean canActivateConfigButtonForItem(
                            AssemblyGridBase<Resource> grid,
                            Resource item) {
                    // Config buttons are always enabled, including for resources not yet in the
                    // order.
                    return true;
                }

                @Override
                public boolean canActivateItem(AssemblyGridBase<Resource> grid, Resource item) {
                    // Every tile can be activated.
                    return true;
                }
            };

            // The grid is wrapped in GridContent and cached as m_content, so the same grid and
            // bound map serve every later call.
            GridContent assemblyGridContent = new GridContent();
            assemblyGridContent.grid = itemGrid;
            m_content = assemblyGridContent;
        }
        return m_content;

    }

}
