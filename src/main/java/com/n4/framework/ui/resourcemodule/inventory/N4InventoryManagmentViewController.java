/*
 * Runs a frameset screen for counting stock, reconciling a stock count, or editing prices, for one
 * or several resources. Each constructor fills a single N4InventorySetInventoryCDO (m_cdo), and
 * every slot controller receives that same object together with this controller as its delegate.
 * getFramesetLayout picks the slots from the mode and screen size, and getControllerForSlot
 * creates their controllers on demand. setup builds the commit action, starts observing m_cdo and,
 * once m_cdo.setup() resolves, derives the display unit, multiplier, number formats and header.
 * Calculator values go through applyValueAndUpdateUI, commit persists and pops the UI stack, and
 * dispose restores the caller's mutable PDO state and reports to the completion handler.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.cdo.metacompany.resources.ServiceCDO;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.StockChange;
import com.n4.framework.metacompany.resources.StockCountingCompanion;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.delegates.N4InventoryModificationMode;
import com.n4.framework.ui.configuration.RelativeScreenSize;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.stocktaking.StockTakingItemHeaderTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.environment.ui.ScreenAspectRatio;
import com.n4.framework.ui_api.app.environment.ui.ScreenState;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.calculator.CalculatorContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class N4InventoryManagmentViewController extends FramesetViewController implements N4InventoryManagmentDelegate {
    /**
     * Slot ids are shared by getFramesetLayout, getControllerForSlot and getTitleForSlot, so a
     * renamed id must change in all of them; getControllerForSlot maps any id it does not match to
     * the keypad controller.
     */
    private static final String SLOT_ID_RECONCILIATION = "reconciliation";

    private static final String SLOT_ID_DETAILS = "details";

    private static final String SLOT_ID_VARIANTS = "variants";

    private static final String SLOT_ID_KEYPAD = "keypad";

    private static final String SLOT_ID_CHANGELOG = "changelog";

    private static final String SLOT_ID_INVENTORY = "inventory";


    /**
     * Footer button created by addActionFooterToolbar or passed in through setUpdateButtonAction;
     * enableUpdateActions and disableUpdateActions switch it together with m_commitAction.
     */
    TextButtonAction m_updateButtonAction;

    /**
     * Recomputed on each getFramesetLayout call; applyValueAndUpdateUI reads it to decide whether
     * the variants slot must be invalidated after a value is applied.
     */
    boolean m_hasVariantsSlot;



    private static final long serialVersionUID = 8140162070995490763L;

    /**
     * Single state object for the whole screen; every slot controller, the source popup and the
     * stock change popup work on this same instance.
     */
    private N4InventorySetInventoryCDO m_cdo;

    /**
     * Called once from dispose, with result if it was set or otherwise with new
     * ValueEditorResult(true, null).
     */
    private java.util.function.Consumer<ValueEditorResult<N4InventorySetInventoryCDO>> m_completionHandler;

    /**
     * Slot controllers stay null until the frameset asks for their slot, which is why
     * applyValueAndUpdateUI, persist and selectionChanged check each of them for null before use.
     */
    private N4SetInventoryViewController m_inventoryViewController;

    private N4SetInventoryChangelogViewController m_changelogViewController;

    private N4SetInventoryKeypadViewController m_keypadViewController;

    private N4UpdatePriceDetailsViewController m_detailsSlot;

    private N4SelectedVariantsSlot m_selectedVariantsSlot;

    private N4ReconciliationGridViewController m_reconiliationViewController;



    /**
     * Primary action of the action menu, created in setup and kept disabled until
     * enableUpdateActions runs after a value is applied.
     */
    private PlainPrimaryAction m_commitAction;

    /**
     * Holds the caller's CDO only when its resource was TRANSIENT at construction; dispose then
     * hands the persisted resource back through it.
     */
    private QuantityBasedResourceCDO m_previousCDO;

    /**
     * Mutable PDO of the incoming resource, captured at construction so dispose can reattach it or
     * pass it to m_previousCDO.
     */
    private QuantityBasedResource m_previousCDOMutablePDO;

    /**
     * Defaults to pieces; setup replaces it with the display unit of a quantity-based root.
     */
    private UnitOfMeasure m_displayUnit = UnitOfQuantity.PIECES;

    /**
     * Starts at 1 and is replaced in setup; every KPI-to-display conversion in this class uses it,
     * so values formatted before setup resolves use the default.
     */
    FixedPoint6 m_kpiMultiplier = FixedPoint6.fromInt(1);

    /**
     * Zero fraction digits until setup rebuilds it from the multiplier's fraction count.
     */
    private NumberFormat m_kpiGridDisplayFormat = NumberFormat.getEnhancedNumberFormat(0, 0, true, null);

    NumberFormat m_kpiCalulatorDisplayFormat = NumberFormat.getEnhancedNumberFormat(0, 0, true, null);

    /**
     * Null means change log entries are shown as the raw KPI number; setup sets it only for units
     * other than pieces.
     */
    private NumberFormat m_kpiApplyDisplayFormat = null;

    /**
     * Wraps one quantity-based resource for INVENTORY mode; initialFocusLocations may be null.
     */
    public N4InventoryManagmentViewController(QuantityBasedResourceCDO qbrCDO, final List<StorageLocation> initialFocusLocations)
    {

        QuantityBasedResource qbr = qbrCDO.getImmutablePdo();

        // Only a TRANSIENT resource keeps a reference to the caller's CDO, so dispose can call
        // transientMutablePersisted if this screen persisted it.
        if (ObjectState.TRANSIENT == qbr.getObjectState()) m_previousCDO = qbrCDO;
        m_previousCDOMutablePDO = (QuantityBasedResource) qbr.getCDOMutablePdo();

        final QuantityBasedResource root = qbrCDO.getRoot();

        // A new CDO is built from the immutable PDO with the caller's root and becomes the only
        // resource, so init selects it too.
        QuantityBasedResourceCDO resourceCDO = new QuantityBasedResourceCDO(qbr);
        resourceCDO.setRoot(root);
        init(Collections.singletonList(resourceCDO), root, N4InventoryManagmentMode.INVENTORY, qbrCDO.getModelInformation());

        // Applied after init because m_cdo is created there; null leaves the initial locations
        // unset.
        if (initialFocusLocations != null)
        {
            m_cdo.setInitialStorageLocations(initialFocusLocations);
        }
    }

    /**
     * Wraps each resource in a CDO of its own kind with the shared root; root is cast to the
     * resource's kind, so a root of the other kind throws ClassCastException.
     */
    public N4InventoryManagmentViewController(final com.n4.framework.lang.DataList<? extends Resource> resources, Resource root, N4InventoryManagmentMode m, ModelInformation modelInfo)    {

        List<ResourceCDO> resourceCDOs = new ArrayList<ResourceCDO>();

        for (Resource resource : resources)
        {

            ResourceCDO resourceCDO = null;

            if (resource instanceof QuantityBasedResource)
            {
                QuantityBasedResourceCDO qbrCDO = new QuantityBasedResourceCDO((QuantityBasedResource) resource);
                qbrCDO.setRoot((QuantityBasedResource) root);
                resourceCDO = qbrCDO;
            }
            else if(resource instanceof Service)
            {
                ServiceCDO serviceCDO = new ServiceCDO((Service) resource);
                serviceCDO.setRoot((Service) root);
                resourceCDO = serviceCDO;
            }
            else
            {
                // Resources that are neither quantity-based nor services are skipped, so the CDO
                // list can be shorter than resources or empty.
                continue;
            }

            resourceCDOs.add(resourceCDO);
        }

        init(resourceCDOs, root, m, modelInfo);
    }
    /**
     * Reconciliation screen driven by a stock counting companion; it bypasses init, so m_cdo has
     * no resource CDOs and no model information, and setHeader later works with a null resource.
     */
    public N4InventoryManagmentViewController(final StockCountingCompanion stockCountingCompanion)
    {
        title = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.controller.reconciliation.title");

        m_cdo = new N4InventorySetInventoryCDO(N4InventoryManagmentMode.RECONCILIATION, null);
        m_cdo.setStockCountingCompanion(stockCountingCompanion);
        m_cdo.setMode(N4InventoryModificationMode.RECONCILE);

        // Only the NEW condition is offered, and exactly one ExtendedItemCondition is pushed per
        // selectable condition, so a condition's index among the selectable conditions and its row
        // in getConditions match.
        final List<ItemCondition> conditions = Collections.singletonList(ItemCondition.NEW);

        m_cdo.getSelectableConditions().pushAll(conditions);

        final DataList<N4InventorySetInventoryCDO.ExtendedItemCondition> conds = m_cdo.getConditions();

        for (ItemCondition ic : conditions)
        {
            conds.push(new N4InventorySetInventoryCDO.ExtendedItemCondition(ic));
        }
    }

    /**
     * Single-resource INVENTORY shortcut with no model information.
     */
    public N4InventoryManagmentViewController(QuantityBasedResource qbResource, QuantityBasedResource root)
    {
        this(new DataList<QuantityBasedResource>(qbResource), root, N4InventoryManagmentMode.INVENTORY, null);
    }

    /**
     * Shared setup for the resource-based constructors: the same CDOs go into both the resource
     * list and the selected list, so every resource starts selected, and the modification mode
     * starts as RECONCILE until setInventoryModificationMode changes it.
     */
    private void init(List<ResourceCDO> resourceCDOs, Resource root, N4InventoryManagmentMode m, ModelInformation modelInfo)
    {
        title = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.controller.setInventory.title");

        m_cdo = new N4InventorySetInventoryCDO(m, modelInfo);

        m_cdo.getResourceCDOs().pushAll(resourceCDOs);
        m_cdo.getSelectedResourceCDOs().pushAll(resourceCDOs);
        m_cdo.setMode(N4InventoryModificationMode.RECONCILE);

        // Same single-condition list as the reconciliation constructor, keeping condition rows and
        // selectable indices aligned.
        final List<ItemCondition> conditions = Collections.singletonList(ItemCondition.NEW);

        m_cdo.getSelectableConditions().pushAll(conditions);

        final DataList<N4InventorySetInventoryCDO.ExtendedItemCondition> conds = m_cdo.getConditions();

        for (ItemCondition ic : conditions)
        {
            conds.push(new N4InventorySetInventoryCDO.ExtendedItemCondition(ic));
        }
    }

    public void setCompletionHandler(java.util.function.Consumer<ValueEditorResult<N4InventorySetInventoryCDO>> completionHandler)
    {
        m_completionHandler = completionHandler;
    }

    /**
     * m_cdo exists after every constructor, so this can be called any time after construction.
     */
    public void setInventoryModificationMode(N4InventoryModificationMode m)
    {
        m_cdo.setMode(m);
    }

    /**
     * Set only by getFramesetLayout, true only for the large-screen INVENTORY and non-PRICE
     * layouts that include the change log slot.
     */
    boolean m_hasChangeLogSlot;

    @Override
    public boolean hasChangeLogSlot()
    {
        return m_hasChangeLogSlot;
    }

    @Override
    public void setUpdateButtonAction(TextButtonAction action)
    {
        m_updateButtonAction = action;
    }

    /**
     * Chooses slots from mode and screen state. Example: INVENTORY with three resources on a
     * medium portrait screen gives two A rows, variants then keypad, with m_hasVariantsSlot true
     * and m_hasChangeLogSlot false.
     */
    @Override
    public FramesetLayout getFramesetLayout()
    {
        final ScreenState screenState = getAction().getCurrentScreenState();

        // Anything except LARGE counts as small or medium; portrait only changes the layout in
        // that case.
        final boolean isSmallOrMedium = screenState.getRelativeSize() != RelativeScreenSize.LARGE;
        final boolean isPortrait = (screenState.getAspectRatio() == ScreenAspectRatio.PORTRAIT);

        // Both flags are reset before the switch so they describe only the layout returned by this
        // call.
        m_hasVariantsSlot = false;
        m_hasChangeLogSlot = false;

        FramesetLayout layout;

        switch (m_cdo.getQbrMode())
        {
            // PRICE always shows variants and details, stacked in two rows on small or medium
            // portrait screens and side by side in one AL row otherwise; it never has a keypad or
            // change log.
            case PRICE:
            {

                if (isSmallOrMedium && isPortrait)
                {
                    layout = new FramesetLayout(RowLayout.A, RowLayout.A);

                    layout.addSlot(new SlotDefinition(SLOT_ID_VARIANTS, 1, 1, 1));
                    layout.addSlot(new SlotDefinition(SLOT_ID_DETAILS, 2, 1, 1));

                }
                else
                {
                    layout = new FramesetLayout(RowLayout.AL);

                    layout.addSlot(new SlotDefinition(SLOT_ID_VARIANTS, 1, 1, 1));
                    layout.addSlot(new SlotDefinition(SLOT_ID_DETAILS, 1, 2, 1));

                }
                m_hasVariantsSlot = true;
                break;
            }

            case INVENTORY:
            {

                // The variants list replaces the single inventory grid only when there is more
                // than one resource; with exactly one, the inventory slot is used.
                m_hasVariantsSlot = m_cdo.getResourceCDOs().size() > 1;

                final String leftSlot = (m_hasVariantsSlot ? SLOT_ID_VARIANTS : SLOT_ID_INVENTORY);

                if (isSmallOrMedium && isPortrait)
                {
                    layout = new FramesetLayout(RowLayout.A, RowLayout.A);

                    layout.addSlot(new SlotDefinition(leftSlot, 1, 1, 1));
                    layout.addSlot(new SlotDefinition(SLOT_ID_KEYPAD, 2, 1, 1));

                }
                else if (isSmallOrMedium)
                {
                    layout = new FramesetLayout(RowLayout.AL);

                    layout.addSlot(new SlotDefinition(leftSlot, 1, 1, 1));
                    layout.addSlot(new SlotDefinition(SLOT_ID_KEYPAD, 1, 2, 1));

                }
                else
                {
                    layout = new FramesetLayout(RowLayout.AL, RowLayout.AL);

                    layout.addSlot(new SlotDefinition(leftSlot, 1, 1, 1));
                    layout.addSlot(new SlotDefinition(SLOT_ID_CHANGELOG, 2, 1, 1));
                    layout.addSlot(new SlotDefinition(SLOT_ID_KEYPAD, 1, 2, 2));

                    m_hasChangeLogSlot = true;
                }
                break;
            }

            // Covers every mode other than PRICE and INVENTORY, such as RECONCILIATION, and uses
            // the reconciliation grid as the left slot; only large screens add the change log.
            default:
            {
                if (isSmallOrMedium && isPortrait)
                {
                    layout = new FramesetLayout(RowLayout.A, RowLayout.A);

                    layout.addSlot(new SlotDefinition(SLOT_ID_RECONCILIATION, 1, 1, 1));
                    layout.addSlot(new SlotDefinition(SLOT_ID_KEYPAD, 2, 1, 1));

                }
                else if (isSmallOrMedium)
                {
                    layout = new FramesetLayout(RowLayout.AL);

                    layout.addSlot(new SlotDefinition(SLOT_ID_RECONCILIATION, 1, 1, 1));
                    layout.addSlot(new SlotDefinition(SLOT_ID_KEYPAD, 1, 2, 1));

                }
                else
                {

                    layout = new FramesetLayout(RowLayout.AL, RowLayout.AL);

                    layout.addSlot(new SlotDefinition(SLOT_ID_RECONCILIATION, 1, 1, 1));
                    layout.addSlot(new SlotDefinition(SLOT_ID_CHANGELOG, 2, 1, 1));
                    layout.addSlot(new SlotDefinition(SLOT_ID_KEYPAD, 1, 2, 2));

                    m_hasChangeLogSlot = true;
                }
                break;
            }
        }

        return layout;
    }

    @Override
    public FixedPoint6 getKpiMultiplier()
    {
        return m_kpiMultiplier;
    }

    @Override
    public NumberFormat getKpiCalulatorDisplayFormat()
    {
        return m_kpiCalulatorDisplayFormat;
    }

    /**
     * Each branch creates its controller once and caches it in its field, so repeated layouts
     * reuse the same instance; an unmatched id, including the keypad id, yields the keypad
     * controller.
     */
    @Override
    public com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController getControllerForSlot(String slotId)
    {
        if (SLOT_ID_INVENTORY.equals(slotId))
        {
            if (m_inventoryViewController == null)
            {
                m_inventoryViewController = new N4SetInventoryViewController(this, m_cdo);
            }

            return m_inventoryViewController;
        }
        else if (SLOT_ID_RECONCILIATION.equals(slotId))
        {
            if (m_reconiliationViewController == null)
            {
                m_reconiliationViewController = new N4ReconciliationGridViewController(this, m_cdo);
            }

            return m_reconiliationViewController;
        }
        else if (SLOT_ID_CHANGELOG.equals(slotId))
        {
            if (m_changelogViewController == null)
            {
                m_changelogViewController = new N4SetInventoryChangelogViewController(this, m_cdo);
            }

            return m_changelogViewController;
        }
        else if (SLOT_ID_VARIANTS.equals(slotId))
        {
            if (m_selectedVariantsSlot == null)
            {
                m_selectedVariantsSlot = new N4SelectedVariantsSlot(this, m_cdo);
            }

            return m_selectedVariantsSlot;
        }
        else if(SLOT_ID_DETAILS.equals(slotId))
        {
            if (m_detailsSlot == null)
            {
                m_detailsSlot = new N4UpdatePriceDetailsViewController(this, m_cdo);
            }

            return m_detailsSlot;
        }
        else
        {
            if (m_keypadViewController == null)
            {
                m_keypadViewController = new N4SetInventoryKeypadViewController(this, m_cdo);
            }

            return m_keypadViewController;
        }
    }

    /**
     * Only the change log and variants slots get a translated title; null is returned for every
     * other slot.
     */
    @Override
    public String getTitleForSlot(String slotId, FramesetSlotController slotController)
    {
        if (SLOT_ID_CHANGELOG.equals(slotId))
        {
            return I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.slot.changeLog.title");
        }
        else if (SLOT_ID_VARIANTS.equals(slotId))
        {
            return I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.slot.variants.title");
        }

        return null;
    }


    @Override
    public void setHeader(HeaderArea headerArea)
    {
        // The header resource is the first CDO's root, falling back to that CDO's own PDO; with no
        // resource CDOs it stays null.
        Resource res = null;

        if (m_cdo.getResourceCDOs().size() > 0)
        {

            final ResourceCDO resourceCDO = m_cdo.getResourceCDOs().get(0);

            res = N4InventorySetInventoryCDO.getRoot(resourceCDO);
            if (res == null) res = resourceCDO.getResourcePDO();
        }


        // Reconciliation gets a template-based header bound to m_cdo; every other mode shows the
        // resource through a default delegate.
        if (m_cdo.getQbrMode() == N4InventoryManagmentMode.RECONCILIATION)
        {

            Header<N4InventorySetInventoryCDO> header = new Header<>();
            header.size = HeaderSize.FLEXIBLE;
            header.value = Bindings.bindConstant(m_cdo);

            // Final copy so the anonymous delegate can capture it.
            final Resource finalResoruce = res;

            N4InventoryManagmentViewController delegate = this;

            header.delegate = new HeaderDelegate<Header<N4InventorySetInventoryCDO>, N4InventorySetInventoryCDO>()
            {
                @Override
                public TemplateConfig<N4InventorySetInventoryCDO> getTemplateConfigForValue(final Header<N4InventorySetInventoryCDO> headerBase, final N4InventorySetInventoryCDO value)
                {

                    final StockTakingItemHeaderTemplateValue si = new StockTakingItemHeaderTemplateValue();

                    if (finalResoruce != null) si.setIdentityImageReference(N4TemplateConversionHelper.getIdentitiyImage(finalResoruce));
                    if (finalResoruce != null) si.setInventoryItemName(finalResoruce.getName());

                    // Article ID and barcodes exist only for quantity-based resources; a service
                    // or null resource leaves them unset.
                    if (finalResoruce instanceof QuantityBasedResource)
                    {
                        final QuantityBasedResource qbr = (QuantityBasedResource) finalResoruce;

                        si.setArticleID(qbr.getArticleID());
                        si.setBarcode(N4TemplateConversionHelper.barcodesFromProductIdentifiers(qbr.getProductIdentifiers()));
                    }

                    // Stock defaults to zero while the other figures default to null, which
                    // formatKpiValueForGrid turns into null text.
                    BigDecimal stockValue = BigDecimal.ZERO;
                    BigDecimal difference = null;
                    BigDecimal count = null;
                    BigDecimal quantityCorrection = null;

                    // In INVENTORY mode the figures come from the display cells of row 0 at the
                    // index of the current location among all locations.
                    if (m_cdo.getQbrMode() == N4InventoryManagmentMode.INVENTORY)
                    {
                        final Integer idx = m_cdo.getAllLocations().indexOf(m_cdo.getLocation());
                        stockValue = m_cdo.getDisplayCellInfo(idx, 0, N4StockColumn.N4StockColumnType.STOCK).value.getValue();

                        quantityCorrection = m_cdo.getDisplayCellInfo(idx, 0,N4StockColumn.N4StockColumnType.DISPOSED).value.getValue();

                        count = m_cdo.getDisplayCellInfo(idx, 0, N4StockColumn.N4StockColumnType.AVAILABILITY).value.getValue();

                    }
                    else
                    {
                        final DataList<N4InventoryItemInfo> row = m_cdo.getGrid().get(0);

                        // Otherwise the first grid row must have exactly four cells, read as
                        // stock, correction, count and difference; any other size leaves stock at
                        // zero and the rest null.
                        if (row.size() == 4)
                        {
                            stockValue = row.get(0).getValue();
                            quantityCorrection = row.get(1).getValue();
                            count = row.get(2).getValue();
                            difference = row.get(3).getValue();
                        }
                    }

                    si.setVariantID("Reconciliation");
                    si.setQuantityCorrection(((N4InventoryManagmentDelegate) delegate).formatKpiValueForGrid(quantityCorrection));
                    si.setQuantityInStock(((N4InventoryManagmentDelegate) delegate).formatKpiValueForGrid(stockValue));
                    si.setQuantityCount(((N4InventoryManagmentDelegate) delegate).formatKpiValueForGrid(count));
                    si.setQuantityDifference(((N4InventoryManagmentDelegate) delegate).formatKpiValueForGrid(difference));
                    // Red marks a non-null difference that is not equal to zero; a missing or zero
                    // difference shows no status.
                    si.setQuantityDifferenceStatusLevel((difference == null || difference.equals(BigDecimal.ZERO) ? StatusLevel.NONE : StatusLevel.RED));

                    return new TemplateConfig<>(si);
                }
            };

            headerArea.setHeader(header);
        }
        else
        {
            Header<Resource> header = new Header<>();
            header.size = HeaderSize.FLEXIBLE;
            header.value = Bindings.bindConstant(res);
            header.delegate = new HeaderDelegate<Header<Resource>, Resource>()
            {
            };

            headerArea.setHeader(header);
        }

        headerArea.setStyle(HeaderStyle.ACTIVE);
    }


    /**
     * Only INVENTORY and RECONCILIATION get a footer button, so PRICE has just the action menu's
     * commit action.
     */
    @Override
    public void addActionFooterToolbar(FooterArea footer)
    {
        if (m_cdo.getQbrMode() == N4InventoryManagmentMode.INVENTORY || m_cdo.getQbrMode() == N4InventoryManagmentMode.RECONCILIATION)
        {
            final TextButtonAction action = new TextButtonAction();
            // Stored so enableUpdateActions and disableUpdateActions reach this button.
            m_updateButtonAction = action;

            if (m_cdo.getQbrMode() == N4InventoryManagmentMode.INVENTORY)
            {
                action.label = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.button.update.label");
                action.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
                {
                    @Override
                    public void onEvent(GenericActionBase action)
                    {
                        updateInventory();
                    }
                });
            }
            else
            {
                action.label = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.keypad.controller.reconcile");

                // A reconciled state commits directly, and otherwise updateInventory runs, which
                // in this class also calls commit.
                action.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
                {
                    @Override
                    public void onEvent(GenericActionBase action)
                    {
                        if (m_cdo.isReconciled())
                        {
                            commit();
                        }
                        else
                        {
                            updateInventory();
                        }
                    }
                });
            }

            action.type = ActionType.PRIMARY;
            // Starts disabled; applyValueAndUpdateUI enables it once a value has been applied.
            action.setEnabled(false);

            TextButtonActionComponent c = new TextButtonActionComponent();
            c.actions = new TextButtonAction[]{action};
            c.actionSize = ItemSize3.L;
            c.size = ComponentSize.CONTENT;
            c.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

            Toolbar toolbar = new Toolbar(new ToolbarSpacer(), new ToolbarComponentGroup(c), new ToolbarSpacer());
            footer.addToolbar(toolbar);
        }
    }


    /**
     * Null stays null. longValue drops any fractional part of kpiValue before the multiplier-based
     * conversion and formatting with the grid format.
     */
    @Override
    public String formatKpiValueForGrid(BigDecimal kpiValue)
    {
        if (kpiValue == null)
        {
            return null;
        }

        return m_kpiGridDisplayFormat.format(N4ResourceUIHelper.convertKpiValueToDisplayValue(kpiValue.longValue(), m_kpiMultiplier));
    }

    /**
     * Without an apply format the KPI is shown as its plain number; with one it is converted using
     * the multiplier and display unit, which needs a non-null itemQuantityKPI.
     */
    String formatKpiValueForChangeLog(Long itemQuantityKPI)
    {
        if (m_kpiApplyDisplayFormat != null)
        {
            return m_kpiApplyDisplayFormat.format(N4ResourceUIHelper.convertKpiValueToDisplayQuantity(itemQuantityKPI.longValue(), m_kpiMultiplier, m_displayUnit));
        }

        return String.valueOf(itemQuantityKPI);
    }


    /**
     * Installs the commit action and starts observing m_cdo before its asynchronous setup; the
     * continuation then adjusts the modification mode, derives units and formats, and builds the
     * header.
     */
    @Override
    public Promise<Void, ?> setup()
    {
        m_commitAction = new PlainPrimaryAction();
        m_commitAction.setEnabled(false);
        m_commitAction.icon =  "checkmark2";

        m_commitAction.label = I18N.translate("n4.applications.enforePOS.inventory.multiresourcevariants.button.update.label");
        m_commitAction.onTriggered.add(new EventDelegateHandler<PlainPrimaryAction>()
        {
            @Override
            public void onEvent(PlainPrimaryAction data)
            {
                commit();
            }
        });

        ActionMenu actionMenu = new ActionMenu();
        actionMenu.primaryAction = m_commitAction;

        setActionMenu(actionMenu);


        // The change listener registered here is removed in dispose.
        m_cdo.observe(true);
        m_cdo.addChangeListener(this);

        return m_cdo.setup().then((Void arg0) -> {
            // Runs first so a reconciliation screen starts in INCREASE or DECREASE according to
            // the current row's difference.
            handleCondtionAndLocationChange();

            if (m_cdo.getQbrMode() != N4InventoryManagmentMode.PRICE)
            {
                Resource root = null;

                if (m_cdo.getResourceCDOs().size() > 0)
                {
                    final ResourceCDO resourceCDO = m_cdo.getResourceCDOs().get(0);

                    root = N4InventorySetInventoryCDO.getRoot(resourceCDO);
                    if (root == null) root = resourceCDO.getResourcePDO();
                }

                // Units, multiplier and formats change only for a quantity-based root; services
                // and a null root keep the defaults.
                if (root != null && (root instanceof QuantityBasedResource))
                {
                    final QuantityBasedResource qbResource = (QuantityBasedResource) root;

                    final UnitOfMeasure uom = N4ResourceUIHelper.getDisplayUnit(qbResource);

                    m_displayUnit = uom;

                    m_kpiMultiplier = N4ResourceUIHelper.getMultiplierForDisplayFormat(qbResource);

                    // Fraction digits follow the multiplier: the grid uses exactly that many,
                    // while the calculator allows from zero up to that many.
                    final int fractions = NumberFormat.getFractionsForMultiplier(m_kpiMultiplier);
                    m_kpiGridDisplayFormat = NumberFormat.getEnhancedNumberFormat(fractions, fractions, false, null);

                    m_kpiCalulatorDisplayFormat = NumberFormat.getEnhancedNumberFormat(0, fractions, false, null);

                    // A unit other than pieces gets a quantity format for the change log and its
                    // localized name in parentheses after the title; pieces or a null unit clear
                    // the apply format.
                    if (uom != null && uom != UnitOfQuantity.PIECES)
                    {
                        m_kpiApplyDisplayFormat = NumberFormat.getEnhancedQuantityFormat(0, fractions, 0, null);

                        if (uom instanceof N4NamedInstance)
                        {
                            final N4NamedInstance n4uom = (N4NamedInstance) uom;

                            title = title +" (" + n4uom.getLocalizedString() +")";
                        }
                    }
                    else
                    {
                        m_kpiApplyDisplayFormat = null;
                    }
                }
            }

            HeaderArea headerArea = getHeaderArea();

            // Header only for non-PRICE screens with at most one resource, which includes the
            // reconciliation constructor's empty list.
            if (m_cdo.getQbrMode() != N4InventoryManagmentMode.PRICE && m_cdo.getResourceCDOs().size() <= 1)
            {
                setHeader(headerArea);
            }

            return null;

        }, Promise.emptyAllAnyFailureHandler());
    }

    /**
     * Cleans up in order: stop listening, dispose variant values, restore the caller's PDO state,
     * then report through the completion handler before the frameset disposes.
     */
    @Override
    public Promise<Void, ?> dispose()
    {
        m_cdo.removeChangeListener(this);

        for (N4InventoryVariantsTV item : m_cdo.getVariants()) item.dispose();

        // Immutable PDO of the first resource, or null when there are no resource CDOs.
        final Resource finalResoruce = m_cdo.getResourceCDOs().size() > 0 ? m_cdo.getResourceCDOs().get(0).getImmutableResourcePDO() : null;

        // A transient resource that is no longer transient was persisted here, so the caller's CDO
        // is told through transientMutablePersisted; otherwise the captured mutable PDO is
        // attached again.
        if (m_previousCDO != null && ObjectState.TRANSIENT != finalResoruce.getObjectState())
        {
            m_previousCDO.transientMutablePersisted(m_previousCDOMutablePDO, finalResoruce, true);
        }
        else if (m_previousCDOMutablePDO != null)
        {
            finalResoruce.setCDOMutablePdo(m_previousCDOMutablePDO);
        }

        if (m_completionHandler != null) m_completionHandler.accept(result == null ? new ValueEditorResult<N4InventorySetInventoryCDO>(true, null) : result);

        return super.dispose();
    }

    private ValueEditorResult<N4InventorySetInventoryCDO> result;

    @Override
    public void onChanged(Event event)
    {
        super.onChanged(event);
    }


    /**
     * Only reconciliation reacts. The current condition's index among the selectable conditions
     * selects a grid row, and its fourth cell, the difference, picks the mode: for example -2
     * gives DECREASE, 3 gives INCREASE, and zero or null keeps the current mode.
     */
    private void handleCondtionAndLocationChange()
    {
        if (m_cdo.getQbrMode() == N4InventoryManagmentMode.RECONCILIATION)
        {
            final int r = m_cdo.getSelectableConditions().indexOf(m_cdo.getCondition());

            if (r >= 0)
            {
                final DataList<N4InventoryItemInfo> gridRow = m_cdo.getGrid().get(r);
                final BigDecimal v = gridRow.get(3).getValue();

                if (v != null)
                {
                    if (v.signum() < 0)
                    {
                        m_cdo.setMode(N4InventoryModificationMode.DECREASE);
                    }
                    else if (v.signum() > 0)
                    {
                        m_cdo.setMode(N4InventoryModificationMode.INCREASE);
                    }
                    //else leave it as it was
                }
            }
        }
    }

    public void setInventoryLocation(StorageLocation selectedLocation)
    {
        m_cdo.setInventoryLocation(selectedLocation);
    }


    /**
     * A null argument leaves that value unchanged; the mode is re-evaluated in both cases because
     * the grid row or difference may have changed.
     */
    @Override
    public void updateConditionAndLocation(ItemCondition selectedCondition, StorageLocation selectedLocation)
    {
        if (selectedCondition != null) m_cdo.setCondition(selectedCondition);
        if (selectedLocation != null) m_cdo.setLocation(selectedLocation);

        handleCondtionAndLocationChange();
    }



    /**
     * Opens the source selection popup on the top navigation layer, working on the shared m_cdo.
     */
    @Override
    public void showSourceSelection()
    {
        N4InventorySourceContentViewController c = new N4InventorySourceContentViewController(m_cdo);

        Navigation nav = getAction().getNavigation();
        nav.presentAsContextPopup(c, nav.getTopLayer(), LayerSize.S, true);
    }

    /**
     * The value is applied to m_cdo before the grids refresh so they show it; the calculator is
     * cleared, existing grids are redrawn, the variants slot is invalidated only if shown, and the
     * update actions are enabled.
     */
    private void applyValueAndUpdateUI(final CalculatorContent calculatorContent, long count, final StockChange sc)
    {
        m_cdo.applyValue(count, sc);
        calculatorContent.clearValue();

        if (m_inventoryViewController != null) m_inventoryViewController.m_content.refreshItems();
        if (m_reconiliationViewController != null) m_reconiliationViewController.m_content.refreshItems();

        if (m_hasVariantsSlot)
        {
            invalidateSlots(Collections.singletonList(SLOT_ID_VARIANTS));
        }

        enableUpdateActions();
    }

    /**
     * CORRECTION mode applies the typed value at once with an initialized stock change; every
     * other mode first opens the stock change popup.
     */
    @Override
    public void confirmCalculatorContentValue(final CalculatorContent calculatorContent, final long itemQuantityKPI)
    {
        if (m_cdo.getMode() == N4InventoryModificationMode.CORRECTION)
        {
            // Apply count without going through the stock change page
            final StockChange sc = new StockChange();
            N4InventoryStockChangeContentViewController.initStockChange(m_cdo, sc);
            applyValueAndUpdateUI(calculatorContent, itemQuantityKPI, sc);
        }
        else
        {
            // Display stock change page and apply the value once it completes
            N4InventoryStockChangeContentViewController c = new N4InventoryStockChangeContentViewController(m_cdo, itemQuantityKPI);
            // The popup's count overrides the typed value when present. Example: typed 5 and popup
            // count 7 applies 7, while a null popup count applies 5.
            c.setCompletionHandler(sc -> {
                final Long count = sc.getCount();
                long actualItemQuantityKPI = (count != null) ? count : itemQuantityKPI;
                applyValueAndUpdateUI(calculatorContent, actualItemQuantityKPI, sc);
            });

            Navigation nav = getAction().getNavigation();
            nav.presentAsContextPopup(c, nav.getTopLayer(), LayerSize.S, false);
        }
    }


    /**
     * Both actions are created later than construction, in setup and the footer, so each is
     * null-checked.
     */
    @Override
    public void enableUpdateActions()
    {
        if (m_commitAction != null)
        {
            m_commitAction.setEnabled(true);
        }

        if (m_updateButtonAction != null)
        {
            m_updateButtonAction.setEnabled(true);
        }
    }

    @Override
    public void disableUpdateActions()
    {
        if (m_commitAction != null)
        {
            m_commitAction.setEnabled(false);
        }

        if (m_updateButtonAction != null)
        {
            m_updateButtonAction.setEnabled(false);
        }
    }

    /**
     * A single transient resource with no stock changes has nothing to save, so the screen just
     * closes; otherwise it closes only after persist succeeds.
     */
    public void commit()
    {
        if (m_cdo.getResourceCDOs().size() == 1 && m_cdo.getResourceCDOs().get(0).getResourcePDO().getObjectState() == ObjectState.TRANSIENT && m_cdo.getStockChanges().size() <= 0)
        {
            getUIStack().pop();
        }
        else
        {
            persist().then( new N4UIControllerPromiseSuccessHandler<>(this, r-> {
                getUIStack().pop();
                return null;
            }), Promise.emptyFailureHandler());
        }
    }

    @Override
    public void cancel()
    {
        getUIStack().pop();
    }

    @Override
    public void updateInventory()
    {
        commit();
    }

    /**
     * The details slot ignores changes while m_cdo.persist runs on the async executor. On success
     * it resumes and refreshes from the selection; on failure it resumes, the update actions are
     * enabled again, and the failure is passed on.
     */
    public Promise<Void, ?> persist()
    {
        if (m_detailsSlot != null) m_detailsSlot.setIgnoreChanges(true);

        return asyncUI.execute(() -> m_cdo.persist(), null).then( new N4UIControllerPromiseSuccessHandler<>(this, r->
        {
            if (m_detailsSlot != null)
            {
                m_detailsSlot.setIgnoreChanges(false);
                m_detailsSlot.updateFromSelection();
            }

            return null;
        }), new N4UIControllerPromiseFailureHandler<>(this, r->
        {
            if (m_detailsSlot != null)
            {
                m_detailsSlot.setIgnoreChanges(false);
            }
            enableUpdateActions();
            return r;
        })
        );
    }

    /**
     * Rebuilds the selected resource list from the selected variants, mapping each variant by its
     * index in getVariants to the CDO at the same index, so both lists must keep the same order;
     * the details slot is then refreshed.
     */
    public void selectionChanged(final Iterable<N4InventoryVariantsTV> selectedItems)
    {
        final DataList<ResourceCDO> selectedResourceCDOs = m_cdo.getSelectedResourceCDOs();
        selectedResourceCDOs.clear();

        for (N4InventoryVariantsTV item : selectedItems)
        {
            selectedResourceCDOs.push(m_cdo.getResourceCDOs().get(m_cdo.getVariants().indexOf(item)));
        }

        if (null != m_detailsSlot)
        {
            m_detailsSlot.updateFromSelection();
        }
    }

    /**
     * Linear scan comparing conditions by identity; returns -1 when the condition has no row.
     */
    public int getRowFromCondition(ItemCondition ic)
    {
        for (int i = 0; i < m_cdo.getConditions().size(); i++)
        {
            if (m_cdo.getConditions().get(i).itemCondition == ic) return i;
        }

        return -1;
    }

    /**
     * Column index is the location's position in all locations, -1 when absent.
     */
    public int getColumnFromLocation(StorageLocation location)
    {
        return m_cdo.getAllLocations().indexOf(location);
    }

    /**
     * Looks up the resource's storage location by the location's ID and builds a grid column from
     * its KPI; location must not be null.
     */
    public DataList<N4InventoryItemInfo> getColumnForStorageLocation(final StorageLocation location, final QuantityBasedResource qbrPDO)
    {
        final ResourceStorageLocation srsl = ResourcesHelper.resourceStorageLocation(qbrPDO, location.getID());

        return m_cdo.createColumnForKPI(srsl.getKpi());
    }
}
