/*
 * Shows the root line items of an incomplete order as a collection, with the order itself in a
 * header, and offers voiding and retrying of those items. The constructor wraps the order and
 * installs the header. setup() loads the order and, when the order carries an income reference,
 * fetches that transaction into m_transaction before it builds the action menu. Every void path
 * depends on that transaction. The per-item context menu and the primary action menu both lead
 * into void flows (one item, a user-selected set, or the whole transaction) or into the
 * assemble-product workflow for retry. All of these flows act on the same order and the same
 * lazily created skip-detection set.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cuwo.CUWOContainer;
import com.n4.framework.cuwo.RefundLineItemWorkflowResult;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowTypeForLineItem;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.customerprofile.N4OrganizationContactCustomerProfileViewController;
import com.n4.framework.ui.customerprofile.selection.N4CustomerSelectionProfileViewController;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.controller.invoicing.N4IncomeTransactionUIHelper;
import n4.applications.enforePOS.register.controller.voidflow.N4RegisterVoidOrderGuidedFlowController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * View to show the line items of an incomplete order.
 * 
 */
public class N4IncompleteOrderViewController extends ContentViewController implements CollectionContentDelegate<LineItemCDO>,
																HeaderDelegate<Header<OrderCDO>, OrderCDO>,
																HeaderActionDelegate<Header<OrderCDO>, OrderCDO> {
	
	/**
	 * Every line item in the collection uses this template, whatever the use case.
	 */
	private static final TemplateConfig<LineItemCDO> TEMPLATE_ID_SALES_ORDER_LINE_ITEM_INVOICING = new TemplateConfig<>("SalesOrderLineItemInvoicing");
	/**
	 * Template for the order shown in the header.
	 */
	private static final TemplateConfig<OrderCDO> TEMPLATE_ID_SALES_ORDER = new TemplateConfig<>("SalesOrderHeader_Active");

	private static final long serialVersionUID = 712565130961107723L;

	// **********
	// View data
	private final OrderCDO m_order;
	/**
	 * Stays null until setup() finds an income reference that resolves to an IncomeTransaction.
	 * canVoidItem and the void options in the action menu refuse to act while it is null.
	 */
	private IncomeTransaction m_transaction;

	private final N4RegisterData m_data;
	// **************
	// UI Controllers
	private CollectionContent<LineItemCDO> m_content;
	
	// ***********
	// CUWO Helper
	private Set<String> m_cuwoSkipDetectionSet;

	/**
	 * Wraps the order in its own OrderCDO, which the header, the collection and setup() all share.
	 */
	public N4IncompleteOrderViewController(Order order, N4RegisterData data) {
		super();
		m_order = new OrderCDO(order);
		m_data = data;
		title = I18N.translate("n4.applications.enforePOS.register.incompletOrderController.title");

		// Create the header instance.
		final Header<OrderCDO> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		// The header is bound to this one OrderCDO instance for the controller's lifetime.
		header.value = Bindings.bindConstant(m_order);
		header.delegate = this;
		header.actionDelegate = this;

		// Set it on the header area.
		getHeaderArea().setHeader(header);
	}

	// *************
	// Data Handling
	
	// Editing Logic
		
	final boolean canVoidItem(LineItemCDO lineItem) {
		// An item is voidable only when a transaction is loaded, the item is not cancelled, and
		// ordered minus claimed quantity is non-zero. For example, ordered 3 with 1 claimed leaves
		// 2, so true; ordered 3 with 3 claimed leaves 0, so false.
		boolean hasQuantity = false;
		
		if (m_transaction == null) {
			// Cannot cancel any items if we do not have a transaction yet.
			return false;
		}
		
		if (lineItem.isCancelled()) {
			// Already cancelled, cannot cancel
			return false;
		}
		
		LineItem item = lineItem.getImmutablePdo();
		Quantity orderedQuantity = item.getQuantity();
		Quantity claimedQuantity = item.getClaimedQuantity();
		
		// A null claimed quantity means nothing is subtracted, so the full ordered quantity
		// counts.
		if (claimedQuantity != null) {
			orderedQuantity = orderedQuantity.subtract(claimedQuantity);
		}
		
		if (orderedQuantity != null && !orderedQuantity.getValue().isZero()) {
			hasQuantity = true;
		} 
		
		return hasQuantity;
	}

	/**
	 * Checks the "functions_sales_voidPayment" right asynchronously first. When access is denied,
	 * or the check fails, nothing happens.
	 */
	private void voidLineItem(LineItemCDO lineItemCDO) {
		ActionBase action = getAction();
		Navigation navigation = action.getNavigation();

		N4ApplicationTask.impl_checkUserAccessRightsFor(action, "functions_sales_voidPayment").then(allowed -> {
			if (Boolean.TRUE.equals(allowed)) {
				// Items with explicit refund enabled go through the refund line-item workflow
				// popup, and its reason is then applied on the transaction. All other items open
				// the guided void flow directly.
				if (N4LineItemCUWOHelper.isExplicitRefundEnabled(lineItemCDO.getImmutablePdo())) {
					CUWOContainer cuwoContainer = new CUWOContainer(CustomWorkflowTypeForLineItem.REFUND_LINEITEM, lineItemCDO.getImmutablePdo());
					// Shares the view-wide skip-detection set with this workflow run.
					cuwoContainer.setSkipDetectionSet(getCuwoSkipDetectionSet());
	
					cuwoContainer.invokeAsContextPopup(navigation.getTopLayer(), LayerSize.L, false)
						.then(result -> {
							// Casts the workflow result to RefundLineItemWorkflowResult, so the
							// REFUND_LINEITEM workflow must resolve with that type.
							return N4IncomeTransactionUIHelper.voidCUWOLineItemOnTransaction(m_transaction, Collections.singletonList(lineItemCDO.getImmutablePdo()), ((RefundLineItemWorkflowResult) result).getReason(), action, m_data);
						}, nonDisplayAsyncFailureInfo -> {
							// Failures marked NoDisplayAsyncFailureInfo pass silently. Any other
							// failure shows an error alert, which is presented through
							// syncWithUIThread.
							if (!(nonDisplayAsyncFailureInfo instanceof NoDisplayAsyncFailureInfo)) {
								N4UISyncWithUIThread.syncWithUIThread(this, () -> {
									PopupAlert popupAlert = PopupAlert.createWithMessage(
											I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.refundCUWOError"),
											PopupAlertActions.getActionsConfirm());
									popupAlert.present(getAction());
								});
							}
							return null;
						});
				} else {
					// No void dialog, show void guided flow for line item directly on transaction.
					navigation.presentAsContextPopup(
							new N4RegisterVoidOrderGuidedFlowController(m_data, 
																		navigation, 
																		m_transaction, 
																		Collections.singletonList(lineItemCDO),
																		null),
							navigation.getTopLayer(), 
							LayerSize.M, 
							false);
				}
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Starts the assemble-product workflow for the given items, tied to this order's reference.
	 * The returned promise is not observed, so nothing here reacts to its outcome.
	 */
	private void retryLineItems(final List<LineItem> lineItems) { //NOSONAR Variable nor field
		Navigation navigation = getAction().getNavigation();

		CUWOContainer cuwoContainer = new CUWOContainer(CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT, lineItems);
		cuwoContainer.setOrder(m_order.getPdo().getOrderDOReference(false));
		
		cuwoContainer.invokeAsContextPopup(navigation.getTopLayer(), LayerSize.L, false);
	}
	
	/**
	 * Builds the primary action from up to three options and returns null when there is nothing to
	 * offer. A cancelled transaction suppresses the menu entirely, including retry.
	 */
	private ActionMenu createActionMenuForIncomeTransaction() {
		if (m_transaction != null && TransactionProcessingStatusType.CANCELLED == StatusHelper.toStatusType(m_transaction.getStatus())) {
			return null;
		}
		
		ActionMenu actionMenu = null;
		List<PrimaryActionOption> options = new ArrayList<>(4);
		
		// Retry is offered whenever any root line item still needs the assemble-product workflow,
		// even without a transaction.
		if (!N4LineItemCUWOHelper.filterLineItemsForAction(CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT, m_order.getRootLineItems()).isEmpty()) {
			PrimaryActionOption primaryActionOption = new PrimaryActionOption();
			primaryActionOption.label = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.actionMenu.retryAction.label");
			primaryActionOption.icon = "retry";
			primaryActionOption.identifier = "retryTransaction"; 
			options.add(primaryActionOption);
		}

		// Void options need a loaded transaction that the helper reports as voidable.
		if (m_transaction != null && N4IncomeTransactionUIHelper.canVoidIncomeTransaction(m_transaction, m_data)) {
			PrimaryActionOption primaryActionOption = new PrimaryActionOption();
			primaryActionOption.label = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionHelper.actionMenu.voidAction.label");
			primaryActionOption.icon = "void";
			primaryActionOption.identifier = "voidTransaction";
			options.add(primaryActionOption);
			
			// Item-by-item voiding is offered only for orders with at least two root line items.
			if (1 < m_order.getRootLineItems().size()) {
				primaryActionOption = new PrimaryActionOption();
				primaryActionOption.label = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionHelper.actionMenu.voidItemsAction.label");
				primaryActionOption.icon = "void";
				primaryActionOption.identifier = "multipleVoidItems";
				options.add(primaryActionOption);
			}
		}

		// With no options the method returns null, so no primary action is shown.
		if(!options.isEmpty()){
			actionMenu = new ActionMenu();
			
			// A single option becomes a plain button carrying that option's label and icon. For
			// example, only retry gives a "retry" button that calls handlePrimaryOption directly.
			if (1 == options.size()) {
				// Only one primary action possible.
				PrimaryActionOption primaryActionOption = options.get(0);

				PlainPrimaryAction primaryAction = new PlainPrimaryAction();
				primaryAction.label = primaryActionOption.label;
				primaryAction.icon = primaryActionOption.icon;
				primaryAction.onTriggered.add(action -> {
					handlePrimaryOption(primaryActionOption);
				});

				actionMenu.primaryAction = primaryAction;
			} else {
				// Two or three options are grouped behind one ellipsis action that passes the
				// chosen option to handlePrimaryOption.
				MultiOptionPrimaryAction primaryAction = new MultiOptionPrimaryAction();
				primaryAction.label = I18N.translate("n4.applications.enforePOS.sales.salesItems.resourceListViewController.action");
				primaryAction.icon = "ellipsis";
				primaryAction.options = options.toArray(new PrimaryActionOption[options.size()]);
				primaryAction.isAddAction = false;
				
				primaryAction.onTriggered.add((action, actionOption) -> {
					handlePrimaryOption(actionOption);
				});

				actionMenu.primaryAction = primaryAction;
			}
		}

		return actionMenu;
	}

	/**
	 * Dispatches on the identifier strings assigned in createActionMenuForIncomeTransaction, so
	 * the two places must stay in sync. An unknown identifier does nothing.
	 */
	private void handlePrimaryOption(PrimaryActionOption actionOption) {
		if ("multipleVoidItems".equals(actionOption.identifier)) {
			ActionBase action = getAction();

			// The multiple-item void rechecks the void right, then enters multi-selection mode,
			// where only items passing canVoidItem can be selected.
			N4ApplicationTask.impl_checkUserAccessRightsFor(action, "functions_sales_voidPayment").then(allowed -> {
				if (Boolean.TRUE.equals(allowed)) {
	
					// The Cancel/Confirm footer must exist before edit mode starts, because these
					// buttons are the way the edit mode is ended.
					addVoidItemToolbar();
					return m_content.startMultiSelectionEditMode(new CollectionEditModeDelegate<CollectionContent<LineItemCDO>, LineItemCDO>() {
						@Override
						public boolean canSelectItem(CollectionContent<LineItemCDO> content, LineItemCDO item) {
							return canVoidItem(item);
						}
					},null, true, true).then(result -> {
						// A cancelled edit mode, or a confirmed but empty selection, voids
						// nothing.
						if (!result.wasCanceled) {
							if (result.selectedItems != null && !result.selectedItems.isEmpty()) {
								N4IncomeTransactionUIHelper.voidSelectedItems(m_transaction,
																			  result.selectedItems, 
																			  getCuwoSkipDetectionSet(),
																			  action, m_data);
							}
						}
						return null;
					}, Promise.emptyFailureHandler());
				}
				return null;
			}, Promise.emptyFailureHandler());
		} else if ("voidTransaction".equals(actionOption.identifier)) {
			// Voidability is checked again when the option is triggered, not only when the menu
			// was built.
			if (N4IncomeTransactionUIHelper.canVoidIncomeTransaction(m_transaction, m_data)) {
				N4IncomeTransactionUIHelper.voidIncomeTransaction(m_transaction, 
																  m_order.getRootLineItems(),
																  getCuwoSkipDetectionSet(), 
																  getAction(), m_data);
			}
		} else if ("retryTransaction".equals(actionOption.identifier)) {
			// Recomputes the retry candidates at trigger time and skips the workflow if none
			// remain.
			List<LineItemCDO> itemList = N4LineItemCUWOHelper.filterLineItemsForAction(CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT, m_order.getRootLineItems());
			if (!itemList.isEmpty()) {
				retryLineItems(itemList.stream().map(item -> item.getPdo()).collect(Collectors.toList()));
			}
		}
	}

	/**
	 * Adds a footer with Cancel and Confirm buttons. Cancel passes true to stopEditMode and
	 * Confirm passes false, and both clear every footer toolbar afterwards.
	 */
	private void addVoidItemToolbar() {
		TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
		cancelAction.onTriggered.add(action -> {
			m_content.stopEditMode(true);
			// Remove the confirm toolbar area.
			getFooterArea().removeAllToolbars();
		});

		TextButtonActionComponent cancelToolbarItem = new TextButtonActionComponent();
		cancelToolbarItem.actions = new TextButtonAction[] { cancelAction };
		cancelToolbarItem.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

		// Action to confirm the selection.
		TextButtonAction confirmAction = new TextButtonAction();
		confirmAction.type = ActionType.PRIMARY;
		confirmAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
		confirmAction.onTriggered.add(action -> {
			m_content.stopEditMode(false);
			// Remove the confirm toolbar area.
			getFooterArea().removeAllToolbars();
		});
		TextButtonActionComponent confirmToolbarItem = new TextButtonActionComponent();
		confirmToolbarItem.actions = new TextButtonAction[] { confirmAction };
		confirmToolbarItem.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

		// Add toolbar.
		getFooterArea().addToolbar(new Toolbar(new AbstractToolbarElement[] {
				new ToolbarComponentGroup(cancelToolbarItem),
				new ToolbarSpacer(),
				new ToolbarComponentGroup(confirmToolbarItem)}));
	}

	/**
	 * Created on first use and then reused, so every void call from this view receives the same
	 * set instance.
	 */
	private Set<String> getCuwoSkipDetectionSet() {
		if (m_cuwoSkipDetectionSet == null) {
			m_cuwoSkipDetectionSet = new HashSet<>();
		}
		return m_cuwoSkipDetectionSet;
	}

	// *********************
	// ContentController
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab activeTab) {
		// Replaces m_content on each call. The multi-selection edit mode later runs on whichever
		// instance was created last.
		m_content = new CollectionContent<>();
		m_content.setCollection(m_order.getRootLineItems());
		m_content.delegate = this;
		m_content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		return m_content;
	}
	
	@Override
	public Promise<Void, ?> setup() {
		// Picks an INCOME-keyed reference from the order. If there are several, findAny may return
		// any of them.
		PDORef<?> incomeRef = m_order.getPdo().getReferences().stream().filter(ref -> {
			return ReferenceKey.INCOME == ref.getKey();
		}).map(ref -> {
			return (PDORef<?>) ref.getRef();
		}).findAny().orElse(null);
		
		// Loads the order and the transaction in parallel. A resolved null stands in when there is
		// no reference, so the transaction result is always at index 1.
		return Promise.all(Arrays.asList(
						  m_order.cmdLoadOrder(),
						  incomeRef != null ? 
								  incomeRef.getOrFetchObject() :
									  Promise.when((Object) null)
		)).then(results -> {
			// Any result that is not an IncomeTransaction, including null, leaves m_transaction
			// unchanged.
			Object incomeTransactionResult = results.get(1);
			if (incomeTransactionResult instanceof IncomeTransaction) {
				m_transaction = (IncomeTransaction) incomeTransactionResult;
			}
			// The menu is built only after both loads finish, so its void options see the fetched
			// transaction.
			actionMenu = createActionMenuForIncomeTransaction();
			return null;
		},Promise.emptyAllAnyFailureHandler());
	}

	
	// ********************************
	// CollectionContentDelegate
	
	@Override
	public TemplateConfig<LineItemCDO> getTemplateConfigForItem(CollectionContent<LineItemCDO> content, LineItemCDO item, CollectionTemplateUseCase templateUseCase) {
		return TEMPLATE_ID_SALES_ORDER_LINE_ITEM_INVOICING;
	}

	// *************
	// Other methods
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<LineItemCDO> content, LineItemCDO item) {
		// Adding items is not supported here; the promise resolves at once without changing the
		// collection.
		return Promise.when(null);
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<LineItemCDO> content, LineItemCDO item) {
		// Holds at most two entries: void and retry.
		List<ActionItem> actions = new ArrayList<>(2);
		if (canVoidItem(item)) {
			final ActionItem actionItem = new ActionItem();
			actionItem.title = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionController.contextMenu.voidItemsAction.label");
			actionItem.icon = "void";
			actionItem.destructive = true;
			actions.add(actionItem);

			actionItem.onTriggered.add(action -> voidLineItem(item));
		}

		// Retry appears only for items with a non-null workflow status that still need the
		// assemble-product workflow.
		CustomWorkflowStatusForLineItem status = item.getPdo().getCustomWorkflowStatus();
		if (status != null && N4LineItemCUWOHelper.needToHandle(CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT, item.getPdo(), null)) {
			final ActionItem actionItem = new ActionItem();
			actionItem.title = I18N.translate("n4.applications.enforePOS.register.incompletOrderController.actionMenu.retryAction.label");
			actionItem.icon = "retry";
			actions.add(actionItem);
			
			actionItem.onTriggered.add(action -> retryLineItems(Collections.singletonList(item.getImmutablePdo())));
		}
		
		// Returns null instead of an empty array when no entry applies.
		return !actions.isEmpty() ? actions.toArray(new ActionItem[actions.size()]) : null;
	}
	
	// **************************
	// HeaderDelegate
	@Override
	public boolean canActivateHeaderValue(Header<OrderCDO> header, OrderCDO value) {
		// Only orders whose contact is a real customer make the header activatable.
		PDORef<? extends ContactBase> pdoRef = value.getEntityContact();
		return pdoRef != null && N4TemplateConversionHelper.isRealCustomer(pdoRef);
	}

	@Override
	public void handleHeaderValueActivation(Header<OrderCDO> header, OrderCDO value) {
		// Relies on canActivateHeaderValue having returned true, so pdoRef is non-null here.
		PDORef<? extends ContactBase> pdoRef = value.getEntityContact();
		Class<?> pdoClass = pdoRef.getTargetURI().getPdoClass();
		// Individual and organization contacts open different profile views, and any other contact
		// class does nothing.
		if (IndividualContact.class.isAssignableFrom(pdoClass)) {
			N4CustomerSelectionProfileViewController.presentForShowing(getAction().getNavigation(), (PDORef<IndividualContact>) pdoRef, null);
		} else if (OrganizationContact.class.isAssignableFrom(pdoClass)) {
			N4OrganizationContactCustomerProfileViewController.presentForShowing(getAction().getNavigation(), (PDORef<OrganizationContact>) pdoRef);
		}
	}

	@Override
	public TemplateConfig<OrderCDO> getTemplateConfigForValue(Header<OrderCDO> header, OrderCDO value) {
		return TEMPLATE_ID_SALES_ORDER;
	}
}
