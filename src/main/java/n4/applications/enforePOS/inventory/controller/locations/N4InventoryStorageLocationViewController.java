/*
 * Shows one storage location in detail and lets the user act on its stock. The header displays the
 * location, and the primary action opens an editor for it. getContent picks the body from the
 * selected tab: the location's item list by default, a goods-movement log for the movements tab,
 * or KPI summary widgets for the summary identifier. setup() loads every storage location into
 * m_locations and resolves the location's service location into m_serviceLocation. The edit action
 * and the movements toolbar read those fields, so they are null until setup's promise has run.
 * Per-item context actions open an inventory management popup or run a decommission command scoped
 * to this location.
 */
package n4.applications.enforePOS.inventory.controller.locations;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.StorageLocationKPIs;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfDigitalInformation;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.UnitOfVolume;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui.businesscomponents.delegates.N4InventoryModificationMode;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.inventory.N4InventoryManagmentViewController;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import n4.applications.enforePOS.controller.settings.N4StorageLocationComplexValueEditor;
import n4.applications.enforePOS.inventory.controller.list.GoodsLogEntriesCollectionContent;

/**
 * Acts as its own delegate for the header, the header's actions, the item collection and every
 * summary component. Each callback below therefore works on the single m_location passed to the
 * constructor.
 */
public class N4InventoryStorageLocationViewController extends ContentViewController
        implements HeaderDelegate<Header<StorageLocation>, StorageLocation>,
        HeaderActionDelegate<Header<StorageLocation>, StorageLocation>,
        CollectionContentDelegate<QuantityBasedResource>, SummaryComponentDelegate {
    /**
     * Tab identifiers compared in getContent. A null tab, or one matching neither the summary nor
     * the movements identifier, falls through to the inventory list.
     */
    private static final String CONTENTAB_INVENTORY = "inventory";
    private static final String CONTENTAB_MOVEMENTS = "movements";
    private static final String CONTENTAB_SUMMARY = "summary";

    /**
     * Widget identifiers serve three purposes: each becomes a SummaryComponent identifier,
     * getSummaryEntries branches on it, and it is the suffix of the translation key for the widget
     * title.
     */
    private static final String WIDGET_SECTION_ITEMS_FOR_SALE = "itemsForSale";
    private static final String WIDGET_SECTION_ITEMS_IN_STOCK = "itemsInStock";
    private static final String WIDGET_SECTION_ITEMS_IN_TRANSIT = "itemsInTransit";
    private static final String WIDGET_SECTION_ITEMS_NOT_FOR_SALE = "itemsNotForSale";

    private static final long serialVersionUID = -5714798864405796711L;

    /**
     * Fixes the order of the widget sections on the summary tab: in stock, for sale, not for sale,
     * in transit.
     */
    private static final String[] SUMMARY_WIDGETS = new String[] {WIDGET_SECTION_ITEMS_IN_STOCK,
            WIDGET_SECTION_ITEMS_FOR_SALE, WIDGET_SECTION_ITEMS_NOT_FOR_SALE, WIDGET_SECTION_ITEMS_IN_TRANSIT};

    /**
     * Every storage location, filled by setup() and handed to the movements tab's header toolbar;
     * stays null until setup's fetch succeeds.
     */
    private DataList<StorageLocation> m_locations;
    /**
     * Resolved service location of m_location, passed to the storage-location editor; stays null
     * when the location references none.
     */
    private ServiceLocation m_serviceLocation;
    private final StorageLocation m_location;
    /**
     * One template config shared by all item rows, named per location so that a location with ID
     * 42 uses "InventoryItem_42".
     */
    private final TemplateConfig<QuantityBasedResource> m_templateConfig;
    /**
     * Header template config, whose custom action handler opens the identity image editor.
     */
    private TemplateConfig<StorageLocation> m_headerTemplateConfig;

    /**
     * The list argument is captured by the edit action's lambda and passed unchanged to the
     * storage-location editor.
     */
    public N4InventoryStorageLocationViewController(StorageLocation location, List<ServiceLocation> list) {
        this.m_location = location;

        this.m_templateConfig = new TemplateConfig<>(String.format("InventoryItem_%s", this.m_location.getID()));

        this.title = I18N.translate("n4.applications.enforePOS.inventory.locations.locationViewController.title");

        PlainPrimaryAction action = new PlainPrimaryAction();
        action.label = I18N.translate(
                "n4.applications.enforePOS.inventory.locations.locationViewController.action.title");
        action.icon = "edit";
        action.isAddAction = true;
        // The lambda reads m_serviceLocation when triggered rather than when built, so it sees the
        // value setup() stored later.
        action.onTriggered.add(action1 -> {
            getAction().getNavigation().presentValueEditor(
                    new N4StorageLocationComplexValueEditor(m_location, m_serviceLocation, list));
        });
        ActionMenu menu = new ActionMenu();
        menu.primaryAction = action;
        this.actionMenu = menu;

        // Only the inventory and movements tabs are offered, both rendered as text only.
        ContentSwitcherTab[] tabs = new ContentSwitcherTab[] {
                new ContentSwitcherTab(CONTENTAB_INVENTORY, null, null,
                        I18N.translate(
                                "n4.applications.enforePOS.inventory.locations.locationViewController.contentSwitcher.inventory.label")),
                new ContentSwitcherTab(CONTENTAB_MOVEMENTS, null, null,
                        I18N.translate(
                                "n4.applications.enforePOS.inventory.locations.locationViewController.contentSwitcher.movements.label")) };
        this.contentSwitcher = new ContentSwitcher(tabs);
        this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

        // The header is typed raw; its value is bound to the fixed m_location, and this controller
        // supplies both its template and its actions.
        Header header = new Header();
        header.value = Bindings.bindConstant(this.m_location);
        header.delegate = this;
        header.actionDelegate = this;
        getHeaderArea().setHeader(header);

        this.m_headerTemplateConfig = new TemplateConfig("InventoryHeader");
        // Any custom action on the header opens the identity image editor for the header's value,
        // on the current navigation.
        this.m_headerTemplateConfig.customActionHandler = (value, id) -> {
            N4IdentityImagesMediaCDO.presentIdentityImageEditor(value, true, getAction().getNavigation());
        };
    }

    /**
     * Wraps a SummaryComponent in a single-component widget section. The identifier is what
     * getSummaryEntries later switches on, and the delegate is this controller, so the entries are
     * produced there.
     */
    private WidgetSection createWidgetSection(String identifier, String title) {
        SummaryComponent summary = new SummaryComponent();
        summary.delegate = this;
        summary.identifier = identifier;

        SingleComponentWidget widget = new SingleComponentWidget();
        widget.component = summary;
        widget.title = title;

        WidgetSection widgetSection = new WidgetSection();
        widgetSection.widget = widget;

        return widgetSection;
    }

    /**
     * Builds a summary row: the text argument is a translation key and is translated here, while
     * the value is shown as given. Rows carry no status level and use the given strength.
     */
    private static SummaryComponentEntry createSummaryEntry(String text, String value, SummaryEntryStrength strength) {
        return new SummaryComponentEntry(null, I18N.translate(text), null, value, StatusLevel.NONE, strength, false);
    }

    /**
     * Rebuilds the body for the selected tab. All toolbars are removed first so that the toolbar
     * added by the movements branch does not remain after switching to another tab.
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities deviceCapabilities, ContentSwitcherTab selectedTab) {
        HeaderArea headerArea = getHeaderArea();
        headerArea.removeAllToolbars();

        if (selectedTab != null && CONTENTAB_SUMMARY.equals(selectedTab.identifier)) {
            WidgetSection[] widgetSections = new WidgetSection[SUMMARY_WIDGETS.length];

            for (int i = 0, count = SUMMARY_WIDGETS.length; i < count; ++i) {
                String summaryWidget = SUMMARY_WIDGETS[i];

                // Title key example: the identifier itemsInStock gives
                // "...locationViewController.widget.title.itemsInStock".
                widgetSections[i] = createWidgetSection(summaryWidget, I18N.translate(
                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.title." + summaryWidget));
            }

            LightDetailContent detailContent = new LightDetailContent(Arrays.asList(widgetSections));

            return detailContent;
        } else if (selectedTab != null && CONTENTAB_MOVEMENTS.equals(selectedTab.identifier)) {
            // The movement log is built for this location only; its scope is updated before the
            // header toolbar is created from it.
            GoodsLogEntriesCollectionContent content = new GoodsLogEntriesCollectionContent(m_location);
            content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
            content.updateScope();
            
            // The toolbar receives m_locations, which is still null if setup has not completed;
            // when no toolbar comes back, nothing is added.
            Toolbar headerToolbar = content.createHeaderToolbar(this, getAction(), m_locations);
            if (headerToolbar != null) {
                headerArea.addToolbar(headerToolbar);
            }

            return content;
        } else {
            // Default inventory tab: resources stored at this location, sorted by name, excluding
            // disabled and internal ones.
            QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
            scope.addSort("name");
            scope.conditionsStorageLocation = Collections.singletonList(m_location.getDOReference(false));
            scope.conditionsIsDisabled = Boolean.FALSE;
            scope.conditionsIsInternal = Boolean.FALSE;

            CollectionContent<QuantityBasedResource> collection = new CollectionContent<QuantityBasedResource>();
            collection.setCollection(scope);
            collection.delegate = this;
            collection.displayModes = N4UIUtilities.getListCollectionDisplayModes();

            return collection;
        }
    }

    @Override
    public Promise<Void, ?> setup() {
        StorageLocationAllStorageLocationsScope scope = new StorageLocationAllStorageLocationsScope();

        final DataSource<? extends StorageLocation> datasource = scope.createDataSource();
        return datasource.fetchAll().then(source -> {
            this.m_locations = new DataList<StorageLocation>();

            // The index is a long because the data source counts and addresses items with long
            // values.
            for (long i = 0; i < source.getNumberOfItems(); ++i) {
                this.m_locations.push(source.get(i));
            }

            // A location without a service location resolves at once, leaving m_serviceLocation
            // null.
            if (this.m_location.getServiceLocation() == null) {
                return Promise.when(null);
            }

            return this.m_location.getServiceLocation().getOrFetchObject().then(serviceLocation -> {
                this.m_serviceLocation = serviceLocation;
                return null;
            }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
    }

    @Override
    public TemplateConfig<QuantityBasedResource> getTemplateConfigForItem(CollectionContent<QuantityBasedResource> instance, QuantityBasedResource element, CollectionTemplateUseCase useCase) {
        return this.m_templateConfig;
    }

    @Override
    public ActionItem[] getContextMenu(CollectionContent<QuantityBasedResource> instance, QuantityBasedResource element) {
        List<ActionItem> contextActions = new ArrayList<>();

        ActionItem increaseItem = new ActionItem();
        increaseItem.icon = "modeincrease";
        increaseItem.title = I18N.translate("n4.applications.enforePOS.inventory.action.increase");
        increaseItem.onTriggered.add(item -> {
            onManageInventory(N4InventoryModificationMode.INCREASE, element);
        });
        contextActions.add(increaseItem);

        // Looks up the resource's entry for this specific location by ID, so the decommissioned
        // flag is per location.
        ResourceStorageLocation resourceLocation = ResourcesHelper.resourceStorageLocation(element,
                this.m_location.getID());
        // Boolean.TRUE.equals treats a null flag as not decommissioned. Because of
        // short-circuiting, the access-rights check runs only for entries that are not
        // decommissioned.
        if (!Boolean.TRUE.equals(resourceLocation.getDecommissioned()) && N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_inventory_manageInventory")) {

            ActionItem decreaseItem = new ActionItem();
            decreaseItem.icon = "modedecrease";
            decreaseItem.title = I18N.translate("n4.applications.enforePOS.inventory.action.decrease");
            decreaseItem.onTriggered.add(item -> {
                onManageInventory(N4InventoryModificationMode.DECREASE, element);
            });
            contextActions.add(decreaseItem);

            ActionItem transferItem = new ActionItem();
            transferItem.icon = "modetransferlocation";
            transferItem.title = I18N.translate("n4.applications.enforePOS.inventory.action.transfer");
            transferItem.onTriggered.add(item -> {
                onManageInventory(N4InventoryModificationMode.TRANSFER, element);
            });
            contextActions.add(transferItem);

            ActionItem reconcileItem = new ActionItem();
            reconcileItem.icon = "modereconcile";
            reconcileItem.title = I18N.translate("n4.applications.enforePOS.inventory.action.reconcile");
            reconcileItem.onTriggered.add(item -> {
                onManageInventory(N4InventoryModificationMode.RECONCILE, element);
            });
            contextActions.add(reconcileItem);

            ActionItem decommisionItem = new ActionItem();
            decommisionItem.title = I18N
                    .translate("n4.applications.enforePOS.inventory.stocktaking.controller.details.action.decommission");
            decommisionItem.icon = "removefromstoragelocation";
            decommisionItem.onTriggered.add(item -> onDecommission(element));
            contextActions.add(decommisionItem);
        }

        if (contextActions.size() == 0) {
            return null;
        } else {
            // The array keeps insertion order: increase, then decrease, transfer, reconcile and
            // decommission when present.
            ActionItem[] result = new ActionItem[contextActions.size()];
            contextActions.toArray(result);
            return result;
        }
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<QuantityBasedResource> instance, QuantityBasedResource element) {
        return Promise.when(null);
    }

    /**
     * Turns one stock-map entry into a displayable quantity, with the map key taken as a unit
     * name. Mass and volume values are converted using the ratio of the unit's multiplier to the
     * grams or milliliters multiplier. Length, time and digital-information values are wrapped as
     * they are. Returns null when no unit type recognises the key.
     */
    private final static Quantity<?> getQuantityFromStockValue(String density, Long value) {
        Quantity<?> stock = null;

        UnitOfMass mass = UnitOfMass.getInstance(density);
        if (mass != null) {
            stock = N4ResourceUIHelper.convertKpiValueToDisplayQuantity(value,
                    mass.getMultiplier().divide(UnitOfMass.GRAMS.getMultiplier()),
                    mass);
        } else {
            UnitOfVolume volume = UnitOfVolume.getInstance(density);

            if (volume != null) {
                stock = N4ResourceUIHelper.convertKpiValueToDisplayQuantity(value,
                        volume.getMultiplier().divide(UnitOfVolume.MILLILITERS.getMultiplier()),
                        volume);
            } else {
                // Falls back through length, time and digital-information lookups in that order;
                // the first non-null match wins.
                UnitOfMeasure uom = UnitOfLength.getInstance(density);
                if (uom == null) {
                    uom = UnitOfTime.getInstance(density);
                    if (uom == null) {
                        uom = UnitOfDigitalInformation.getInstance(density);
                        if (uom == null) {
                            uom = UnitOfDigitalInformation.getInstance(density);
                        }
                    }
                }

                if (uom != null) {
                    // No scaling happens here: the raw long becomes a FixedPoint6 in the matched
                    // unit.
                    stock = new Quantity<>(uom, FixedPoint6.fromLong(value));
                }
            }
        }

        return stock;
    }

    /**
     * Formats a per-unit stock map as one line. The PIECES count is placed first. Then each other
     * unit's formatted quantity is prepended with the view's separator character. Example:
     * {PIECES: 5, one mass entry formatting as M} gives "M <sep> 5". A null map, or one that
     * yields no text, gives "0".
     */
    private final static String getStockCountInformation(DataMap<String, Long> stockCounting) {
        if (stockCounting != null) {
            String stockCountingInfoText = null;
            String forPieces = UnitOfQuantity.PIECES.name();

            // The first pass only finds the pieces count so that it ends up as the rightmost part
            // of the text.
            for (Map.Entry<String, Long> entry : stockCounting) {
                if (!forPieces.equals(entry.getKey())) {
                    continue;
                } else {
                    Long value = entry.getValue();
                    if (value != null) {
                        stockCountingInfoText = value.toString();
                        break;
                    }
                }
            }

            // The second pass prepends each non-piece unit, so the entries appear in reverse
            // iteration order before the pieces count.
            for (Map.Entry<String, Long> entry : stockCounting) {
                if (!forPieces.equals(entry.getKey())) {
                    Quantity<?> stock = getQuantityFromStockValue(entry.getKey(), entry.getValue());

                    final String text;
                    if (stock != null) {
                        text = FormatHelper.formatQuantity(stock);
                    } else {
                        // A unit key that no unit type recognises is shown as the bare number.
                        text = String.valueOf(entry.getValue().longValue());
                    }

                    if (stockCountingInfoText == null) {
                        stockCountingInfoText = text;
                    } else {
                        stockCountingInfoText = text + " " + ((char)N4Factory.getInstance().getViewOptions().getTemplateSeparatorDotCharacter()) + " " + stockCountingInfoText;
                    }
                }
            }

            if (stockCountingInfoText != null) {
                return stockCountingInfoText;
            }
        }

        return "0";
    }

    /**
     * Returns a new map with sum's entries merged with addition's, key by key, adding or
     * subtracting when both maps hold the key. Neither input is changed, and a null input counts
     * as empty. Example: sum {PIECES: 10}, addition {PIECES: 3}, adding false gives {PIECES: 7}.
     */
    private static DataMap<String, Long> calcStockCounting(DataMap<String, Long> sum, DataMap<String, Long> addition, boolean adding) {
        DataMap<String, Long> result = new DataMap<>();

        if (sum != null) {
            for (Map.Entry<String, Long> s : sum) {
                result.set(s.getKey(), s.getValue());
            }
        }

        if (addition != null) {
            for (Map.Entry<String, Long> s : addition) {
                Long sum1 = result.get(s.getKey());
                if (sum1 == null) {
                    sum1 = s.getValue();
                } else {
                    if (adding) {
                        sum1 = sum1 + s.getValue();
                    } else {
                        sum1 = sum1 - s.getValue();
                    }
                }
                result.set(s.getKey(), sum1);
            }
        }

        return result;
    }

    @Override
    public Promise<SummaryComponentEntry[], ?> getSummaryEntries(SummaryComponent summaryComponent) {
        StorageLocationKPIs kpis = m_location.getKpis();
        if (kpis != null) {
            // Damaged stock is pulled from the per-condition map by the enum name, and it feeds
            // the not-for-sale total.
            DataMap<String, Long> damagedStock = kpis.getCurrentStockByItemCondition()
                    .get(ItemCondition.DAMAGED.name());
            DataMap<String, Long> stockInStock = calcStockCounting(kpis.getCurrentStock(),
                    kpis.getCurrentStockInRepair(), true);

            DataMap<String, Long> notForSaleStock = calcStockCounting(kpis.getReservedStock(),
                    kpis.getConfirmedSales(), true);
            notForSaleStock = calcStockCounting(notForSaleStock, kpis.getPlannedSales(), true);
            notForSaleStock = calcStockCounting(notForSaleStock, damagedStock, true);

            DataMap<String, Long> itemsinTransitStock = calcStockCounting(kpis.getStockPreparingForShipment(),
                    kpis.getCurrentStockInRepair(), true);

            // For-sale stock is computed by two successive subtractions, so both not-for-sale and
            // in-transit stock are removed from in-stock.
            DataMap<String, Long> itemsForSaleStock = calcStockCounting(stockInStock, notForSaleStock, false);
            itemsForSaleStock = calcStockCounting(itemsForSaleStock, itemsinTransitStock, false);

            // Placeholder shown when the stock value cannot be formatted and for the transfer
            // rows, which have no figures.
            final String notAValue = I18N.translate(
                    "n4.applications.enforePOS.inventory.locations.locationViewController.widget.notAValue");

            // The stock-in-stock widget repeats the four bucket totals and adds the monetary stock
            // value.
            if (WIDGET_SECTION_ITEMS_IN_STOCK.equals(summaryComponent.identifier)) {

                // When formatting returns null, the translated placeholder is shown instead.
                String currentStockValue = FormatHelper.formatMoney(kpis.getCurrentStockValue());
                return Promise.when(new SummaryComponentEntry[] {
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsInStock.total",
                                        getStockCountInformation(stockInStock),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsInStock.forSale",
                                        getStockCountInformation(itemsForSaleStock),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsInStock.notForSale",
                                        getStockCountInformation(notForSaleStock),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsInStock.inTransit",
                                        getStockCountInformation(itemsinTransitStock),
                                        SummaryEntryStrength.EMPHASISED),

                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsInStock.totalValue",
                                        currentStockValue == null ? notAValue : currentStockValue,
                                        SummaryEntryStrength.EMPHASISED) });

            } else if (WIDGET_SECTION_ITEMS_FOR_SALE.equals(summaryComponent.identifier)) {
                // For-sale breakdown: the bucket total, then stock read directly from the
                // per-condition map for new, refurbished and three used grades.
                return Promise.when(new SummaryComponentEntry[] {
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsForSale.total",
                                        getStockCountInformation(itemsForSaleStock),
                                        SummaryEntryStrength.EMPHASISED),

                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsForSale.newCondition",
                                        getStockCountInformation(kpis.getCurrentStockByItemCondition()
                                                .get(ItemCondition.NEW.name())),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsForSale.refurbished",
                                        getStockCountInformation(kpis.getCurrentStockByItemCondition()
                                                .get(ItemCondition.REFURBISHED.name())),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsForSale.usedLikeNew",
                                        getStockCountInformation(kpis.getCurrentStockByItemCondition()
                                                .get(ItemCondition.USED_LIKE_NEW.name())),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsForSale.usedGood",
                                        getStockCountInformation(kpis.getCurrentStockByItemCondition()
                                                .get(ItemCondition.USED_GOOD.name())),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsForSale.usedAcceptable",
                                        getStockCountInformation(kpis.getCurrentStockByItemCondition()
                                                .get(ItemCondition.USED_ACCEPTABLE.name())),
                                        SummaryEntryStrength.EMPHASISED)
                        });

            } else if (WIDGET_SECTION_ITEMS_NOT_FOR_SALE.equals(summaryComponent.identifier)) {
                // Not-for-sale breakdown: the bucket total, then the four inputs that were summed
                // to produce it.
                return Promise.when(new SummaryComponentEntry[] {
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsNotForSale.total",
                                        getStockCountInformation(notForSaleStock),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsNotForSale.reserved",
                                        getStockCountInformation(kpis.getReservedStock()),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsNotForSale.confirmed",
                                        getStockCountInformation(kpis.getConfirmedSales()),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsNotForSale.planned",
                                        getStockCountInformation(kpis.getPlannedSales()),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsNotForSale.damaged",
                                        getStockCountInformation(damagedStock),
                                        SummaryEntryStrength.EMPHASISED)
                        }

                );
            } else if (WIDGET_SECTION_ITEMS_IN_TRANSIT.equals(summaryComponent.identifier)) {

                // In-transit breakdown: the bucket total, preparing-for-shipment and in-repair
                // stock, and two transfer rows that always show the placeholder.
                return Promise.when(new SummaryComponentEntry[] {
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsInTransit.total",
                                        getStockCountInformation(itemsinTransitStock),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsInTransit.prepare",
                                        getStockCountInformation(kpis.getStockPreparingForShipment()),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsInTransit.repair",
                                        getStockCountInformation(kpis.getCurrentStockInRepair()),
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsInTransit.transferOut",
                                        notAValue,
                                        SummaryEntryStrength.EMPHASISED),
                                createSummaryEntry(
                                        "n4.applications.enforePOS.inventory.locations.locationViewController.widget.itemsInTransit.transferIn",
                                        notAValue,
                                        SummaryEntryStrength.EMPHASISED)
                        }

                );
            }
        }

        // Reached when the location has no KPIs or the identifier matches no widget; resolves with
        // null instead of entries.
        return Promise.when(null);
    }

    @Override
    public TemplateConfig<StorageLocation> getTemplateConfigForValue(Header<StorageLocation> instance, StorageLocation value) {
        return this.m_headerTemplateConfig;
    }

    /**
     * Runs the decommission through asyncUI so the UI can handle the asynchronous command; null is
     * passed as the second argument.
     */
    private final void onDecommission(QuantityBasedResource resource) {
        this.asyncUI.execute(() -> decommissionInternal(resource), null);
    }

    /**
     * Decommissions the resource only at this location, by passing a one-element list holding this
     * location's reference. The command result is mapped to a Void success.
     */
    private final Promise<Void, ?> decommissionInternal(QuantityBasedResource resource) {
        DataList<PDORef<StorageLocation>> storageLocations = new DataList<PDORef<StorageLocation>>();
        storageLocations.push(m_location.getDOReference(false));
        return CommandExecutor.executeCommand(resource.getDecommissionResourceCommand(storageLocations)).
                then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    /**
     * Opens the inventory management screen for one resource in the given mode. Both the
     * selectable locations and the preset location are limited to this location. The screen is
     * shown as an XL context popup on the current top layer of the navigation.
     */
    private void onManageInventory(N4InventoryModificationMode mode, QuantityBasedResource resource) {   
        QuantityBasedResourceCDO resourceCDO = new QuantityBasedResourceCDO(resource);
        N4InventoryManagmentViewController viewController = new N4InventoryManagmentViewController(resourceCDO, Collections.singletonList(this.m_location));
        viewController.setInventoryModificationMode(mode);
        viewController.setInventoryLocation(m_location);
        viewController.setCompletionHandler(result -> {

        });
        Navigation navigation = getAction().getNavigation();
        navigation.presentAsContextPopup(viewController, navigation.getTopLayer(), LayerSize.XL, false);
    }
}
