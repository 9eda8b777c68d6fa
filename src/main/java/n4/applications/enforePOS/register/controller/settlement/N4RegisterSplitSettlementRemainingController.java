/*
 * Drives the left-hand "remaining" pane of a split settlement: it lists the unit line items still
 * left on the remaining invoice and moves them onto the invoice of the sibling invoice controller,
 * reached through the main split controller. Items move by activating a row, by a group's
 * checkmark action, by the footer "transfer all" button, or partially through a split popup. Every
 * move goes through the settlement builder's invoiceItem. After a move, the invoice controller
 * re-evaluates income and updates its buttons, and this controller then refreshes its own button.
 * Moves are offered only while the invoice controller reports itself active, and setup must run
 * before updateListState because the footer action is created there.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Holds no item list of its own: the remaining items are always read from m_cdo's remaining
 * invoice, so every view and button state reflects the builder's current split.
 */
public class N4RegisterSplitSettlementRemainingController extends N4RegisterBaseSettlementLeftController
{
    private static final long serialVersionUID = 5900991908965200250L;
    
    
    /**
     * Replaced with a new instance on every getContent call.
     */
    private CollectionContent<N4SettlementLineItemCDO>  m_collectionContent;
    /**
     * Assigned only in createFooterBar, so it stays null until setup has built the footer;
     * updateListState depends on it.
     */
    private TextButtonAction    m_takeEverythingAction;
    private N4RegisterSplitSettlementController m_mainController;
    private boolean             m_splitFromCollective;
    private HeaderArea          m_headerArea;


    protected N4RegisterSplitSettlementRemainingController(N4RegisterSplitSettlementController mainController,N4SettlementBuilderCDO cdo, N4RegisterData data, boolean readonly, boolean splitFromCollective)
    {
        super(cdo, data, readonly);
        m_mainController = mainController;
        m_splitFromCollective = splitFromCollective;
        // The header area comes from the base class and is kept here so the style and header
        // updates target the same area.
        m_headerArea = getHeaderArea();
    }

    private N4RegisterSplitSettlementInvoiceController getInvoiceController()
    {
        // Looked up on every call rather than cached, so this controller always works with
        // whatever invoice controller the main controller currently holds.
        return m_mainController.getInvoiceController();
    }
    
    /**
     * Sets the header area style.
     */
    protected void updateHeaderArea()
    {
        m_headerArea.setStyle(HeaderStyle.ACTIVE);
    }
    
    /**
     * Creates the header showing the remaining invoice.
     */
    protected void updateHeader()
    {
        Header header = new Header();
        
        // Size
        header.size = HeaderSize.FLEXIBLE;
        // The header value is a binding to the builder's remainingInvoice property rather than a
        // copy of the current invoice.
        header.value = Bindings.bind(m_cdo, "remainingInvoice");
        // Delegate
        header.delegate = new HeaderDelegate<Header<N4SettlementCDO>, N4SettlementCDO>()
        {
            @Override
            public TemplateConfig<N4SettlementCDO> getTemplateConfigForValue(Header<N4SettlementCDO> envelope, N4SettlementCDO value)
            {
                // With no remaining invoice the header gets no template config.
                if(value != null)
                {
                    return value.getHeaderTemplateConfig(m_cdo, true, true);
                }
                else
                {
                    return null;
                }
            }
        };
        
        // Update header
        m_headerArea.setHeader(header);
    }
    
    /**
     * Adds the footer bar.
     */
    protected void updateFooterBar()
    {
        // Creating the bar also creates m_takeEverythingAction as a side effect.
        getFooterArea().addToolbar(createFooterBar());
    }

    /**
     * creates the footer bar
     */
    protected Toolbar createFooterBar()
    {
        TextButtonActionComponent buttonComponents = new TextButtonActionComponent();

        m_takeEverythingAction = new TextButtonAction();
        m_takeEverythingAction.label = I18N.translate("n4.applications.enforePOS.register.settlement.split.action.transferAll");
        m_takeEverythingAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
        {
            @Override
            public void onEvent(GenericActionBase payload)
            {
                onTakeEverything();
            }
        });
        m_takeEverythingAction.type = ActionType.NORMAL;
        buttonComponents.actions = new TextButtonAction[]{m_takeEverythingAction};
        buttonComponents.size = ComponentSize.CONTENT;
        buttonComponents.actionSize = ItemSize3.L;

        // Element order is spacer first, then the group holding the single transfer-all button.
        return new Toolbar(new AbstractToolbarElement[]{new ToolbarSpacer(), new ToolbarComponentGroup(buttonComponents)});
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public Promise<Void, ?> setup()
    {
        // Footer creation must stay in this sequence before any updateListState call, because that
        // call reads the action the footer creates.
        updateHeaderArea();
        updateHeader();
        updateFooterBar();
        
        // Nothing here is asynchronous, so an already resolved promise is returned.
        return Promise.when(null);
    }

    /**
     * {@inheritDoc}.
     * 
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        // When the remaining invoice is null, the collection falls back to an empty DataList,
        // which shows the translated empty-collection text.
        m_collectionContent = new CollectionContent<>(); 
        
        // Collection
        m_collectionContent.setCollection((m_cdo.getRemainingInvoice() != null ?  m_cdo.getRemainingInvoice().getUnitItems() : new DataList<>()));
        
        // Display modes
        CollectionDisplayMode[] displayModes = new CollectionDisplayMode[1];
        CollectionDisplayModeList list = new CollectionDisplayModeList();
        // Only one display mode is offered, a medium-sized list.
        list.itemSize = ItemSize3.M;
        list.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.settlement.split.remaining.emptyCollection");
        displayModes[0] = list;
        m_collectionContent.displayModes = displayModes;
        // Delegate
        m_collectionContent.delegate = new CollectionContentDelegate<N4SettlementLineItemCDO>()
        {
           
            @Override
            public boolean canActivateItem(CollectionContent<N4SettlementLineItemCDO> content, N4SettlementLineItemCDO item)
            {
                // Rows can be activated only while the invoice controller is active, which keeps
                // moves blocked while it is not.
                return getInvoiceController().isActive();
            }
            
            @Override
            public void handleItemActivation(CollectionContent<N4SettlementLineItemCDO> content, N4SettlementLineItemCDO item)
            {
                // The whole item moves (null quantity), then income is re-evaluated before the
                // button states are refreshed, so both controllers' buttons reflect the new split.
                handleInvoiceItem(item);
                getInvoiceController().startEvaluateIncome();
                getInvoiceController().updateButtonState();
                updateListState();
            }
            
            @Override
            public TemplateConfig<N4SettlementLineItemCDO> getTemplateConfigForItem(CollectionContent<N4SettlementLineItemCDO> content, N4SettlementLineItemCDO item,CollectionTemplateUseCase useCase)
            {
                return item.getTemplateConfig(false,false);
            }
            
            @Override
            public boolean shouldPerformCustomGrouping(CollectionContent<N4SettlementLineItemCDO> content)
            {
                // Grouping is applied only when the builder reports groups; otherwise the group
                // callbacks below are not relevant.
                return m_cdo.hasGrouping();
            }

            @Override
            public String getGroupValueForItem(CollectionContent<N4SettlementLineItemCDO> content, N4SettlementLineItemCDO item)
            {
                // An item that belongs to no group gets a null group value.
                N4SettlementGroup group = m_cdo.getGroupForLineItem(item);
                if(group != null)
                {
                    return group.groupValue;
                }
                
                return null;
            }
            
            @Override
            public String getGroupLabel(CollectionContent<N4SettlementLineItemCDO> content, Object groupValue)
            {
                N4SettlementGroup group = m_cdo.getGroupForGroupValue(groupValue);
                if(group != null)
                {
                    // Passing false leaves out the order title; a group without a title shows the
                    // translated unknown-group label instead of null.
                    return group.getGroupTitle(false);
                }
                
                return null;
            }
            
            @Override
            public String getGroupIcon(CollectionContent<N4SettlementLineItemCDO> content, Object groupValue)
            {
                N4SettlementGroup group = m_cdo.getGroupForGroupValue(groupValue);
                if(group != null)
                {
                    return group.groupIcon;
                }
                
                return null;
            }
            
            @Override
            public ActionItem getGroupAction(CollectionContent<N4SettlementLineItemCDO> content,Object groupValue)
            {
                // The checkmark appears only while the invoice controller is active and the group
                // value resolves to a known group.
                if(getInvoiceController().isActive())
                {
                    final N4SettlementGroup group = m_cdo.getGroupForGroupValue(groupValue);
                    if(group != null)
                    {
                        ActionItem groupAction = new ActionItem();
                        groupAction.icon = "checkmark2";
                        groupAction.onTriggered.add(new EventDelegateHandler<ActionItem>()
                        {
                            @Override
                            public void onEvent(ActionItem payload)
                            {
                                invoiceAllInGroup(group);
                            }
                        });
                        return groupAction;
                    }
                }
                return null;
            }
            
            @Override
            public ActionItem[] getContextMenu(CollectionContent<N4SettlementLineItemCDO> content,final N4SettlementLineItemCDO item)
            {
                if(getInvoiceController().isActive())
                {
                    Quantity<?> itemQuantity = item.getQuantity();
                    // An item without a quantity gets no context menu, so it cannot be split.
                    if(itemQuantity == null)
                    {
                        return null;
                    }
                    // Only piece counts are capped here: an item with a quantity of one piece or
                    // less gets no menu, while items in other units are still offered a split
                    // whatever their value.
                    if(itemQuantity.getUnit() == UnitOfQuantity.PIECES && itemQuantity.getValue().toInt() <= 1)
                    {
                        // A single piece can't be split
                        return null;
                    }
                    
                    ActionItem collectiveSubMenu;
                    collectiveSubMenu = new ActionItem();
                    collectiveSubMenu.icon = "scissor";
                    collectiveSubMenu.onTriggered.add(new EventDelegateHandler<ActionItem>()
                    {
                        @Override
                        public void onEvent(ActionItem payload)
                        {
                            splitLineItem(item);
                        }
                    });
                    // The menu always has exactly one entry, the scissor action that opens the
                    // split popup.
                    return new ActionItem[]{ collectiveSubMenu };
                }
                return null;
            }

            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<N4SettlementLineItemCDO> content, N4SettlementLineItemCDO item)
            {
               return null;    
            }
        };
        
        return m_collectionContent;
    }
    
    /**
     * Resolves at once when the line has no absolute discount. Otherwise it asks the user:
     * choosing remove runs the command that clears the primary manual discount and then succeeds,
     * while cancel fails with a NoDisplayAsyncFailureInfo so the caller's success step never runs.
     */
    public static Promise<Void,?> checkLineDiscounts(final ActionBase action, LineItem li)
    {
        // Check for absolute discounts
        boolean absoluteDiscount = false;
        ItemDiscount itemDiscount = li.getPrimaryDiscount();
        if(itemDiscount != null)
        {
            for (PriceAdjustmentApplication application : itemDiscount.getApplications())
            {
                // An application without a rule counts as an absolute discount; the loop does not
                // stop early, but one match is enough to trigger the popup.
                if(application.getRule() == null)
                {
                    absoluteDiscount = true;
                }
            }
        }
        if(absoluteDiscount)
        {
            PopupAlertActions actions = PopupAlertActions.impl_getActions(null, I18N.translate("n4.applications.enforePOS.register.settlement.split.error.absoluteDiscount.button.confirm"), "remove", CancelActionLabel.CANCEL, null, "cancel");
            return PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.settlement.split.error.absoluteItemDiscount"), actions).present(action).then(
                    s ->
                    {
                        if("remove".equals(s))
                        {
                            // The command's result is mapped to Void, so callers only see success
                            // or failure.
                            return CommandExecutor.executeCommand(li.getSetManualDiscountCommand(DiscountType.PRIMARY)).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
                        }
                        return Promise.failure(new NoDisplayAsyncFailureInfo());                        
                    }, 
                    Promise.emptyFailureHandler());
        }
        return Promise.when(null);
    }

    /**
     * splits a line item
     */
    public void splitLineItem(final N4SettlementLineItemCDO cdo)
    {
        // An absolute discount on the line has to be removed before splitting
        asyncUI.execute(() -> checkLineDiscounts(getAction(), cdo.getLineItem()), null).then(new N4UIControllerPromiseSuccessHandler<>(this, v ->
        {
            // The popup is built only after the discount check has succeeded, so a line whose
            // absolute discount the user declined to remove is never split.
            N4RegisterSplitLineItemController splitController = new N4RegisterSplitLineItemController(m_data,cdo);
            splitController.setConfirmHandler(quantity ->
            {
                // The confirmed quantity is passed on, so only that part of the line moves,
                // followed by the same refresh order as a full move.
                handleInvoiceItem(cdo,quantity);
                getInvoiceController().startEvaluateIncome();
                getInvoiceController().updateButtonState();
                updateListState();
            });
            
            Navigation navigator = getAction().getNavigation();
            // Shown as a small context popup above the current top navigation layer.
            navigator.presentAsContextPopup(splitController,navigator.getTopLayer(),LayerSize.S,true);
            return null;
        }), Promise.emptyFailureHandler());
    }
    
    /**
     * invoices the entire group
     */
    private void invoiceAllInGroup(N4SettlementGroup group)
    {
        boolean hasItem = false;
        // Each group id is matched against the remaining items, and only the first match is moved.
        // Ids already on the invoice find no match and are skipped; for example, a group of three
        // ids with two still remaining moves two items.
        DataList<N4SettlementLineItemCDO> remainingItems = m_cdo.getRemainingInvoice().getUnitItems();
        for (String itemId : group.itemIds)
        {
            for (N4SettlementLineItemCDO cdo : remainingItems)
            {
                if(StringHelper.equals(itemId, cdo.getLineItem().getID()))
                {
                    hasItem = true;
                    handleInvoiceItem(cdo);
                    break;
                }
            }
        }
        // The refresh runs only if at least one item actually moved.
        if(hasItem)
        {
            getInvoiceController().startEvaluateIncome();
            getInvoiceController().updateButtonState();
            updateListState();
        }
    }

    
    /**
     * Moves all remaining items to the invoice
     */
    protected void onTakeEverything()
    {
        DataList<N4SettlementLineItemCDO> models = m_cdo.getRemainingInvoice().getUnitItems();
        // Index 0 is read on every pass, so the loop relies on each full invoiceItem call taking
        // the moved item out of this same list.
        while(models.size() > 0)
        {
            N4SettlementLineItemCDO model = models.get(0);
            handleInvoiceItem(model,null);
        }
        
        // Income is re-evaluated once after all moves rather than once per item.
        getInvoiceController().startEvaluateIncome();
        getInvoiceController().updateButtonState();
        updateListState();
    }
    
    /**
     * invoices a line item
     */
    private void handleInvoiceItem(N4SettlementLineItemCDO cdo)
    {
        // A null quantity is the whole-item case, as opposed to the quantity chosen in the split
        // popup.
        handleInvoiceItem(cdo,null); 
    }
    
    /**
     * invoices a line item
     */
    private void handleInvoiceItem(N4SettlementLineItemCDO cdo,Quantity<?> quantity)
    {
        // All four ways of moving an item end here, so the builder alone changes the remaining and
        // invoiced lists.
        m_cdo.invoiceItem(cdo,quantity);
    }
    
    /**
     * Updates state of the remaining lines list.
     */
    public void updateListState()
    {
        // Disable the button if there are not elements in the list or we are not active
        DataList<N4SettlementLineItemCDO> elements = m_cdo.getRemainingInvoice().getUnitItems();
        // For example, after transfer all has emptied the list, the size is 0 and the button is
        // disabled even while the invoice controller is active.
        m_takeEverythingAction.setEnabled((elements.size() > 0 && getInvoiceController().isActive()));
    }
}
