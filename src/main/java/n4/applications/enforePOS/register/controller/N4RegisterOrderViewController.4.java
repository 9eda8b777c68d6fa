package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.ReservationConfiguration;
import com.n4.framework.metacompany.ledger.OrderingType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Group;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize3C;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterBaseSettlementController;
import n4.applications.enforePOS.register.controller.settlement.N4SettlementBuilderCDO;

/**
 * Default register order view showing the lines of the current order and main order functionalities like checkout.
 */
public class N4RegisterOrderViewController extends N4AbstractRegisterOrderViewController
	implements ChangeListener, EventDelegateHandler<ActionItem>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler
{
	private static final TemplateConfig<EntityRef> TEMPLATE_ID_CUSTOMER_BUTTON = new TemplateConfig<EntityRef>("ContactCustomerButton");
	private TextButtonAction m_processButton; 
	private Toolbar m_additionalHeaderToolbar;
	private Set<String> m_cuwoSkipDetectionSet;

	private ContentState m_contentState = ContentState.Order;
	
	protected int m_grouping; // 0 - no groups, otherwise the kind of grouping used for the line items
	protected Map<String, String> m_groupIdentifierMap = new HashMap<>();  // line item ID to group ID
	protected Map<String, Object> m_groupValueMap = new HashMap<>(); // group ID to group value map
	protected N4RegisterProcessingManager m_processingManager;
	private ReservationConfiguration m_reservationConfiguration;
	
	private enum ContentState
	{
		Empty,
		Order,
		OrderTypeSelection
	}
	
	// ---------------------------------------- ui management methods ----------------------------------------

	void presentAsPopup(final UIController controller, LayerSize stepUpLayerSize, boolean addModalContainer)
	{
		final Navigation nav = getAction().getNavigation();
		final Layer top = nav.getTopLayer();
		// Over an existing popup the requested size is ignored: a large or extra-large top layer
		// gets a medium popup, any other gets a small one.
		if (top.getType() != LayerType.BASE)
		{
			if (top.getSize() == LayerSize.L || top.getSize() == LayerSize.XL)
				stepUpLayerSize = LayerSize.M;
			else 
				stepUpLayerSize = LayerSize.S;
		}
		nav.presentAsContextPopup(controller, top, stepUpLayerSize, addModalContainer);
	}
	
	// ---------------------------------------- functional methods ----------------------------------------
	
	/**
	 * Default settlement handler which persists the order and presents the settlement.
	 */
	public void onSettlement(final boolean forceSeat)
	{
		// The order is persisted before settlement. The settlement view opens only if payment is
		// possible afterwards.
		asyncUI.execute(() -> checkAndPersistOrder(), null)
		.then(new N4UIControllerPromiseSuccessHandler<>(this, noParam -> 
		{
			if (isPaymentPossible())
			{
				final OrderCDO order = (OrderCDO) m_data.data.getOrder();
				var cdo = new N4SettlementBuilderCDO(order);
				
				if (forceSeat)
					cdo.markAsCollectiveUI();
				// Order notifications are muted while the settlement is open and re-enabled on
				// close, after the order refresh.
				var manager = m_processingManager;
				if (manager != null)
					manager.setIgnoreNotifiactions(true);
				N4RegisterBaseSettlementController.present(cdo, false, getAction(), m_data, m_processingManager == null ? false : true, closed -> 
					{
						onCheckCloseFromSettlement(order);
						if (m_processingManager != null)
						{
							checkRefreshOrder(true);
							m_processingManager.setIgnoreNotifiactions(false);
						}
					});
			}
			return null;
		}), Promise.emptyFailureHandler());
	}

	private void onCheckCloseFromSettlement(OrderCDO order)
	{
		 // An order that is no longer active counts as closed by the settlement. A still-open
		 // order gets its status refreshed and its update restarted before checkout finishes.
		 boolean closed = !order.isActiveOrder();
		 
		 if (!closed)
		 {
			updateSplitAndCollectiveStatus();
			m_data.startOrderUpdate();
		 }
		 onFinishCheckout(order, closed);
	}
	 
	private void onPrintReceipt()
	{
		// present print type selection
		N4RegisterOrderPrintTypeSelection.presentTypeSelection(m_data, this, getAction(), m_processingManager != null);
	}
	
	/**
	 * Default handler for order history which will display the sales history view.
	 */
	protected void onOrderHistory()
	{
		N4ApplicationTask.impl_checkUserAccessRightsFor(getAction(), "functions_sales_register_history").then(new N4UIControllerPromiseSuccessHandler<Boolean, Void>(this, isAllowed -> 
		{
			if (Boolean.TRUE.equals(isAllowed))
			{
		       final N4RegisterSalesHistoryViewController history = new N4RegisterSalesHistoryViewController(m_appData, m_data, true);
		       history.setOrderingType(OrderingType.POS);
		       presentAsPopup(history, LayerSize.XL, false);	
			}
			return null;
		}), Promise.emptyFailureHandler());
	}
	
	/**
	 * Default handler for barcode input.
	 */
	protected void onEnterBarcode()
	{
		if (!m_data.checkIfOrderInQuarantine())
		{
			if (hasOrder())
				m_helper.onEnterBarcode(m_appData, m_data);
		}
	}
	
	/**
	 * Returns false without an order, and true when the order cannot be canceled.
	 */
	private boolean needDeleteOrderVoidFlow()
	{
		OrderCDO order = (OrderCDO)m_data.data.getOrder();
		if (order == null)
			return false;
		
		return !order.canBeCanceled();
	}
	
	/**
	 * Default handler which will cancel and close the order.
	 */
	protected void onTrashOrder()
	{
		OrderCDO order = (OrderCDO)m_data.data.getOrder();
		// Only an active order is canceled. Any other state just closes the view.
		if (order != null && order.getPdo().getObjectState() == ObjectState.ACTIVE)
		{			
			List<LineItemCDO> lineItemsOnExplicitCancelEnabled = N4LineItemCUWOHelper.filterLineItemsOnExplicitCancelEnabled(order);
			Promise<Void, ?> promise;
			// Line items with explicit cancel enabled are canceled first. The order cancel waits
			// for that step.
			if (lineItemsOnExplicitCancelEnabled.isEmpty())
			{
				promise = Promise.when(null);
			}
			else
			{
				// Created lazily and kept across calls, so the same set is passed to every
				// explicit cancel.
				if (m_cuwoSkipDetectionSet == null)
					m_cuwoSkipDetectionSet = new HashSet<String>();

				promise = asyncUI.execute(() -> N4LineItemCUWOHelper.cancelOrder(lineItemsOnExplicitCancelEnabled, m_cuwoSkipDetectionSet, getAction()), null);
			} 
			promise.then(new N4UIControllerPromiseSuccessHandler<>(this, voidResult -> 
			{				
				return asyncUI.execute(() -> order.cmdCancel(), null).then(new N4UIControllerPromiseSuccessHandler<>(N4RegisterOrderViewController.this, results -> 
				{
					// The order is recorded as closed before the view closes it.
					addToClosedOrders(order.getPdo());
					onCloseOrder();
					return null;
				}), Promise.emptyFailureHandler());	
			}), Promise.emptyFailureHandler());
		}
		else
			onCloseOrder();
	}

	// ---------------------------------------- toolbar creation methods ----------------------------------------
	
	private AbstractToolbarComponent createCustomerToolbarComponent(boolean disabled, boolean allowTakeAway)
	{
		EntityRef customer = getCustomer();
		TemplateButtonAction action;
		// Without a customer, the button shows a plus icon with a select prompt.
		if (customer != null)
		{
			action = new TemplateButtonAction<EntityRef>();
			action.object = customer;
			action.templateConfigProvider = (Function<EntityRef, TemplateConfig>) (object) -> TEMPLATE_ID_CUSTOMER_BUTTON;
		}
		else
		{
			action = new TemplateButtonAction<Object>();
			action.object = new SingleLineTemplateValueWithIcon("plus", I18N.translate("n4.applications.enforePOS.register.toolbar.selectCustomer"));
		}
		action.setEnabled(!disabled);
		action.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
		{
		
			@Override
			public void onEvent(GenericActionBase src)
			{
				if (!m_data.checkIfOrderInQuarantine())
					m_helper.onSelectCustomer();
			}
		});
		TemplateButtonActionComponent customerComponent = new TemplateButtonActionComponent();
		customerComponent.actionSize = ItemSize3.M;
		customerComponent.size = ComponentSize.FILL;
		customerComponent.actions = new TemplateButtonAction[] {action};
		return customerComponent;
	}
	
	private AbstractToolbarComponent createTagToolbarComponent(boolean disabled, boolean allowTakeAway)
	{
		// Holds the order's tag list itself, or an empty list when there is no order. The template
		// provider reads it on each render, so later edits show up.
		DataList<PDORef> selectedValues = hasOrder() ? m_data.data.getOrder().getPdo().getTags() : new DataList<PDORef>();
		
		TemplateButtonAction action = new TemplateButtonAction<DataList>();
		action.object = selectedValues;
		action.setEnabled(!disabled);
		action.templateConfigProvider = (Function<DataList, TemplateConfig>) (object) ->
		{
			TemplateConfig config = new TemplateConfig<>();
			if (selectedValues.size() > 0)
			{
				SingleLineTemplateValue value = new SingleLineTemplateValue();
				value.setPrimaryInfo(N4TemplateConversionHelper.joinedStringFor(new DataList(selectedValues).iterator()));
				config.templateValue = value;
			}
			else
				config.templateValue = new SingleLineTemplateValueWithIcon("plus", I18N.translate("n4.applications.enforePOS.register.toolbar.selectTags"));			
			return config;
		};

		var navi = getAction().getNavigation();
		action.onTriggered.add((GenericActionBase src) -> 
		{
			if (m_data.checkIfOrderInQuarantine())
				return;
			
			N4TagsSelectionViewController tags = new N4TagsSelectionViewController(m_data, selectedValues, tagsIn -> 
				{
					var pdo = (Order)m_data.data.getOrder().getImmutablePdo();
					// A transient order has its tag list edited directly. A persisted order is
					// changed through a command batch.
					if (pdo.getObjectState() == ObjectState.TRANSIENT)
					{
						// tagsIn is keyed by tag reference and remove returns null for tags the
						// user dropped, so those are deleted from the live list. Whatever stays in
						// tagsIn afterwards is new and gets appended. For example, selected {A, B}
						// with tagsIn {B, C} leaves {B, C}.
						selectedValues.deleteByPredicate((DataList.DeleteByPredicate<PDORef>) (ref, idx) -> tagsIn.remove(ref.getRef()) == null);
						selectedValues.pushAll(tagsIn.values());
						internalTagsUpdated();
						asyncUI.execute(() -> onTagsUpdated(), null)
						.then(new N4UIControllerPromiseSuccessHandler<>(N4RegisterOrderViewController.this, results -> 
						{
							m_data.startOrderUpdate();
							if (m_data.mainSelectionViewController != null)
								m_data.mainSelectionViewController.updateHeaderArea();
							
							return null;
						}), Promise.emptyFailureHandler());
					}
					else
					{
						// Tags left in tagsIn are added. Selected tags missing from it are
						// removed, and any recorded-for entry with the same target URI is dropped
						// as well.
						DataList<PDORef> remove = new DataList<>();
						DataList<PDORef> add = new DataList<>();
						
						// The recorded-for list is edited on a clone and written back through a
						// command, never changed in place on the persisted order.
						DataList<PDORef> recordedFor = (DataList<PDORef>)pdo.getRecordedFor().cloneObject();
						
						for (PDORef tag : selectedValues)
						{
							// Removing matched entries here consumes tagsIn, so by the time of the
							// add below it holds only newly chosen tags. This loop must run before
							// the add.
							if (tagsIn.remove(tag.getRef()) == null)
							{
								remove.push(tag);
								if (isRecordedForReference(tag))
									recordedFor.deleteByPredicate((DataList.DeleteByPredicate<PDORef>) (recordedTag, index) -> StringHelper.equals(tag.getTargetURI().toString(), recordedTag.getTargetURI().toString()));
							}
						}
						
						add.pushAll(tagsIn.values());
						
						for (PDORef tag : tagsIn.values())
						{
							if (isRecordedForReference(tag))
								recordedFor.push(tag);
						}
						
						CommandBatch cmds = new CommandBatch(pdo);
						if (add.size() != 0)
							cmds.addCommand(pdo.getAddTagsCommand(add));
						if (remove.size() != 0)
							cmds.addCommand(pdo.getRemoveTagsCommand(remove));
						// The recorded-for command is always added, even when no tag changed that
						// list.
						cmds.addCommand(pdo.getSetRecordedForCommand(recordedFor));
						
						// Commands run only after the pending order calculation finishes, so they
						// apply to the calculated state.
						asyncUI.execute(() -> m_data.waitForCalculateOrderUpdate().then(mVoid -> CommandExecutor.executeCommand(cmds).then(results -> onTagsUpdated(), Promise.emptyFailureHandler()), Promise.emptyFailureHandler()), null)
						.then(new N4UIControllerPromiseSuccessHandler<>(N4RegisterOrderViewController.this, mVoid -> 
						{
							m_data.startOrderUpdate();
							if (m_data.mainSelectionViewController != null)
								m_data.mainSelectionViewController.updateHeaderArea();
							
							return null;
						}), Promise.emptyFailureHandler());
					}
				});
			navi.presentAsPopup(tags, LayerSize.M, false);
		});
		
		TemplateButtonActionComponent component = new TemplateButtonActionComponent();
		component.actions = new TemplateButtonAction[] {action};
		component.size = ComponentSize.FILL;
		component.actionSize = ItemSize3.S;
		return component;
	}
	
	/**
	 * Creates the default toolbar.
	 */
	public Toolbar createToolbar()
	{
		final OrderCDO order = m_data.data.getOrder();
		// Customer and tag buttons are disabled without an order or when it is cancelled.
		boolean disabled = order == null || order.isCancelled();
		
		boolean allowTakeAway = allowTakeAway();
		AbstractToolbarComponent customerComponent = createCustomerToolbarComponent(disabled, allowTakeAway);
		AbstractToolbarComponent tagsComponent = createTagToolbarComponent(disabled, allowTakeAway);
		
		IconAction orderAction = new IconAction();
		orderAction.icon = "orderswitcher";
		orderAction.size = ItemSize3C.S;
		orderAction.label = I18N.translate("n4.applications.enforePOS.register.toolbar.switchOrder");
		orderAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
		{
		
			@Override
			public void onEvent(GenericActionBase src)
			{
				onSwitchOrder();
			}
		});

		IconAction reservationAction = null;
		// The reservation button appears only when bill reservations are configured, and it is
		// placed before the order switch.
		if (m_reservationConfiguration != null && Boolean.TRUE.equals(m_reservationConfiguration.getBillReservations()))
		{
			reservationAction = new IconAction();
			reservationAction.icon = "calendaradded";
			reservationAction.size = ItemSize3C.S;
			reservationAction.label = I18N.translate("n4.applications.enforePOS.register.toolbar.switchOrder");
			reservationAction.onTriggered.add((GenericActionBase src) -> onSelectReservations());
		}
		
		IconActionComponent iconComponent = new IconActionComponent();
		iconComponent.actions = reservationAction != null ? new IconAction[] {reservationAction, orderAction} : new IconAction[]{orderAction};
		AbstractToolbarElement[] toolbarComponents =
		{
			new ToolbarComponentGroup(new AbstractToolbarComponent[] {customerComponent, tagsComponent}),
			new ToolbarSpacer(),
			new ToolbarComponentGroup(iconComponent)
		};
		return new Toolbar(toolbarComponents);
	}

	// ---------------------------------------- ui content methods ----------------------------------------
	
	private void updateProcessButton()
	{
		if (m_processButton != null)
			m_processButton.setEnabled(hasOrder() && m_processingManager.canBeProcessed() && canCheckOut());
	}
	
	@Override
	protected void updateLineItems(boolean updateHeader, final boolean updateLineItemButtons)
	{
		// Skipped only when the view is both uninitialized and not showing the order.
		if (!isInitialized() && m_contentState != ContentState.Order)
			return;
		
		updateMenu();
		updateProcessButton();
		super.updateLineItems(updateHeader, updateLineItemButtons);
	}

	/**
	 * Updates the root line items shown, grouping them where seats, slots or pickup and delivery items are used.
	 */
	@Override
	protected void updateLineItemList(boolean updateGroups, boolean reload)
	{
		OrderCDO order = (OrderCDO)m_data.data.getOrder();
		if (order == null)
			return;
			
		// The previous maps are kept aside and fresh ones are filled, so the old and new grouping
		// can be compared below.
		Map<String, String> groupIdentifierMap = m_groupIdentifierMap;
		Map<String, Object> groupValueMap = m_groupValueMap;
		m_groupIdentifierMap = new HashMap<>();
		m_groupValueMap = new HashMap<>();
		
		int lastGrouping = m_grouping;

		final DataList<LineItemCDO> lastlines = getRootLineItems();
		DataList<LineItemCDO> lines;
		// unchanged grouped lines always refresh their group handling
		boolean refreshGroups = true;

		DataList<PDORef<Category>> seats = order.getSeats();
		DataList<PDORef<Category>> slots = order.getCourses();

		boolean groupBySeats = seats.size() > 0 && m_processingManager != null && m_processingManager.useSeats(); 
		boolean groupBySlots = slots.size() > 0 && m_processingManager != null && m_processingManager.getUseSlots();
	
		// Line items are grouped only by active seats, active slots or pickup and delivery items.
		// Otherwise root line items are shown ungrouped.
		if (!groupBySeats && !groupBySlots && !order.hasPickupOrDeliveryItems())
		{
			lines = order.getRootLineItems();
			m_grouping = 0; 
			refreshGroups = updateGroups;
		}
		else
		{
			Order orderPDO = (Order)order.getPdo(); 
			// update groups
			boolean useSlots;
			if (m_processingManager == null)
			{
				useSlots = false;
				m_grouping = 1;
			}
			else
			{
				// Slots are used only when the processing manager does not report slot usage.
				// Grouping 3 needs both that and seats; every other case with a manager becomes
				// grouping 2 with slots off. Grouping 1 means there is no processing manager.
				useSlots = !m_processingManager.getUseSlots() || (!m_processingManager.getUseSlots() && (orderPDO.getObjectState() == ObjectState.TRANSIENT || StatusHelper.toStatusType(orderPDO.getStatus()) == JobStatusType.PLANNED)); 
				if (useSlots && seats.size() > 0)
					m_grouping = 3;
				else
				{
					m_grouping = 2;
					useSlots = false;
				}
			}
					
			lines = new  DataList<LineItemCDO>();
			for (Group<LineItemCDO> group : order.createGroups(useSlots))
			{
				// A group is identified by the ID of its first line, and every line in the group
				// maps to that ID. For example, a group of L1 and L2 maps both lines to "L1" and
				// stores the group value under "L1".
				String groupId = null;
				for (LineItemCDO line : group.getItems())
				{
					String id = line.getPdo().getID();
					if (groupId == null)
					{
						groupId = id;
						m_groupValueMap.put(groupId, group.getGroupValue());
					}
					m_groupIdentifierMap.put(id, groupId);
					lines.push(line);
				}
			}
			
			// When the grouping kind changed or nothing was shown before, the group refresh
			// follows the caller's request.
			if (lastGrouping != m_grouping || lastlines == null)
				refreshGroups = updateGroups;
			else
			{
				
				int count = lines.size();
				if (lastlines.size() == count)
				{
					int idx = 0;
					for (idx = 0; idx < count; ++idx)
					{
						var pdo = lines.get(idx).getPdo();
						var lastPDO =  lastlines.get(idx).getPdo();
						if (pdo != lastPDO)
						{
							if (pdo == null || lastPDO == null)
							{
								break;
							}
							else if (!StringHelper.equals(pdo.getID(), lastPDO.getID()))
							{
								break;
							}
						}
					}
					// The previous list is reused only when it has the same length, the same line
					// IDs in the same order, and equal group maps. Keeping that identity means the
					// collection is only refreshed below, not replaced.
					if (idx == count && groupValueMap.equals(m_groupValueMap) && groupIdentifierMap.equals(m_groupIdentifierMap))
						lines = lastlines;
					else
						refreshGroups = updateGroups;
				}
				else
				{
					refreshGroups = updateGroups;
				}
			}
		}
				
		// A new list replaces the collection. An unchanged list only gets group handling or items
		// refreshed, as requested.
		if (lastlines != lines)
		{
			setRootLineItems(lines);
			if (m_collectionContent != null)
				m_collectionContent.setCollection(lines);
		}
		else
		{
			if (m_collectionContent != null)
			{
				if (refreshGroups)
					m_collectionContent.refreshGroupHandling();
				if (reload)
					m_collectionContent.refreshItems();
			}
		}
	}

	// ---------------------------------------- ui callback methods ----------------------------------------
	
	/**
	 * Rebuilds the header toolbars and updates the header state.
	 */
	@Override
	protected void updateHeaderArea()
	{
    	HeaderArea header = getHeaderArea();
    	// All toolbars are removed first, so repeated calls do not stack them. The additional
    	// toolbar always follows the main one.
    	header.removeAllToolbars();

    	final Toolbar toolbar = createToolbar();
    	if (toolbar != null)
    	{
    		header.addToolbar(toolbar);
    	}
    	if (m_additionalHeaderToolbar != null)
    		header.addToolbar(m_additionalHeaderToolbar);
    	updateHeaderState();
    	updateSplitAndCollectiveStatus();
	}	

	protected void onTapHeader()
	{
		if (m_data.checkIfOrderInQuarantine())
			return;
		
		if (m_data.data.getOrder() != null)
		{
			// Waits for the pending calculation so the line items reflect the current order.
			asyncUI.execute(() -> m_data.waitForCalculateOrderUpdate(), null)
			.then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, mvoid -> 
			{
				// Stays null without dining options. With line items it is their common delivery
				// type, or null if take-away and in-house lines are mixed. Without line items it
				// is the order's own delivery type.
				DeliveryType globalDeliveryType = null;
				boolean allowTakeAway = m_data.orderHasDinningOptions();
				if (allowTakeAway)
				{
					DataList<LineItemCDO> lineItems = ((OrderCDO)m_data.data.getOrder()).getLineItems();
					if (lineItems.size() > 0)
					{
						for (LineItemCDO lineItem : lineItems)
						{
							DeliveryType current = lineItem.isTakeAwayItem() ? DeliveryType.DIRECT_SALE : DeliveryType.INHOUSE_CONSUMPTION; 
							if (globalDeliveryType == null)
							{
								globalDeliveryType = current;
							}
							else if (globalDeliveryType != current)
							{
								globalDeliveryType = null;
								break;
								
							}
						}
					}
					else
					{
						globalDeliveryType = m_data.data.getOrder().getPdo().getDeliveryType();
					}
				}
				final N4RegisterDiscountAndVoucherController discountAndVoucher = new N4RegisterDiscountAndVoucherController(m_data, this, true, allowTakeAway, globalDeliveryType);
				presentAsPopup(discountAndVoucher, LayerSize.M, false);
				return null;
			}), Promise.emptyFailureHandler());
		}
	}
}
