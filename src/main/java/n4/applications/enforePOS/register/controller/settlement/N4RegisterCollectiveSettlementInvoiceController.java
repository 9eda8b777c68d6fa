/*
 * Right-hand slot of the collective settlement. It lists the current collective invoice's line
 * items, grouped into orders and invoices, and keeps the selection controller, the main
 * controller's confirm action and the income evaluation in step with each change. Setup captures
 * the builder's current invoice, builds the header and toolbars, and starts an income evaluation.
 * Deleting or clearing items goes through the selection controller's deselect call for orders and
 * removes invoice items directly. After each change it refreshes the selection, the buttons and
 * the evaluation. Before payment, unpaid invoices need an extra access right and an order lock
 * check.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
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
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.controller.invoicing.N4InvoicingIncomeTransactionViewAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterCollectiveSettlementInvoiceController extends N4RegisterBaseSettlementInvoiceController {

	private static final long serialVersionUID = -6580185804308063170L;
	
	private CollectionContent<N4CollectiveSettlementLineItemCDO> m_collectionContent;
	private N4CollectiveSettlementCDO m_currentInvoice;
	/**
	 * Set in setup when the current invoice has no income transaction yet. onAfterPersist then
	 * refreshes the selection's order list once and clears the flag.
	 */
	private boolean m_needCollectionContentUpdate;
	private N4RegisterCollectiveSettlementController m_mainController;

	protected N4RegisterCollectiveSettlementInvoiceController(N4RegisterCollectiveSettlementController mainController, N4SettlementBuilderCDO cdo, N4RegisterData data, boolean isProcessingRegister) {
		super(cdo, data, isProcessingRegister, mainController);
		
		m_mainController = mainController;
		m_collective = true;
	}
	
	public N4RegisterCollectiveSettlementSelectionController getSelectionController() {
		return this.m_mainController.getSelectionController();
	}
	
	@Override
	protected void updateHeader() {
		Header<N4SettlementCDO> header = new Header<N4SettlementCDO>();

		header.size = HeaderSize.FLEXIBLE;
		// The header is bound to the builder's currentInvoice property, so the builder supplies
		// the shown value rather than m_currentInvoice.
		header.value = Bindings.bind(m_cdo, "currentInvoice");
		header.delegate = new HeaderDelegate<Header<N4SettlementCDO>, N4SettlementCDO>() {
			@Override
			public TemplateConfig<N4SettlementCDO> getTemplateConfigForValue(Header<N4SettlementCDO> header, N4SettlementCDO value) {
				return value.getHeaderTemplateConfig(m_cdo, false, false);
			}
		};
		header.actionDelegate = new HeaderActionDelegate<Header<N4SettlementCDO>, N4SettlementCDO>() {
			@Override
			public boolean canActivateHeaderValue(Header<N4SettlementCDO> header, N4SettlementCDO value) {
				// Clicks on the header are accepted only while this controller reports itself
				// active.
				return N4RegisterCollectiveSettlementInvoiceController.this.isActive();
			}

			@Override
			public void handleHeaderValueActivation(Header<N4SettlementCDO> header, N4SettlementCDO value) {
				N4RegisterCollectiveSettlementInvoiceController.this.onHeaderClick();
			}
		};

		HeaderArea headerArea = getHeaderArea();
		headerArea.setHeader(header);
	}
	
	@Override
	public Promise<Void, ?> setup() {
		// getContent and the item delegates read m_currentInvoice without a null check, so setup
		// must run before content is built.
		m_currentInvoice = (N4CollectiveSettlementCDO) m_cdo.getCurrentInvoice();
		m_needCollectionContentUpdate = m_currentInvoice.getIncomeTransaction() == null;
		
		updateHeader();
		updateHeaderArea();
		updateHeaderToolbar();
		updateFooterToolbar();
		updateButtonState();
		
		// Evaluation starts after the header and button state are in place, and before the base
		// setup runs.
		startEvaluateIncome();
		
		return super.setup();
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab tab) {
		CollectionContent<N4CollectiveSettlementLineItemCDO> collectionContent = new CollectionContent<N4CollectiveSettlementLineItemCDO>();
		m_collectionContent = collectionContent;
		
		// Only one display mode, a list, is offered. An empty invoice shows the translated
		// empty-collection text.
		collectionContent.setCollection(m_currentInvoice.getCollectiveLineItems());
		
		CollectionDisplayMode[] collectionDisplayModes = new CollectionDisplayMode[1];
		CollectionDisplayModeList collectionDisplayModeList = new CollectionDisplayModeList();
		collectionDisplayModeList.itemSize = ItemSize3.M;	
		collectionDisplayModeList.emptyCollectionText = I18N.translate("n4.applications.enforePOS.register.settlement.collective.invoice.emptyCollection");
		collectionDisplayModes[0] = collectionDisplayModeList;
		collectionContent.displayModes = collectionDisplayModes;

		N4RegisterCollectiveSettlementInvoiceController self = this;
		collectionContent.delegate = new CollectionContentDelegate<N4CollectiveSettlementLineItemCDO>() {

			@Override
			public String getGroupValueForItem(CollectionContent<N4CollectiveSettlementLineItemCDO> collectionContent,
					N4CollectiveSettlementLineItemCDO item) {
				return item.getGroupValue();
			}

			@Override
			public String getGroupLabel(CollectionContent<N4CollectiveSettlementLineItemCDO> collectionContent, Object groupValue) {
				// Only the group values order and invoice get labels. Any other value gets an
				// empty label.
				if (groupValue.equals("order")) {
					return I18N.translate("n4.applications.enforePOS.register.settlement.collective.group.orders");
				}

				if (groupValue.equals("invoice")) {
					return I18N.translate("n4.applications.enforePOS.register.settlement.collective.group.invoices");
				}

				return "";
			}

			@Override
			public boolean canActivateItem(CollectionContent<N4CollectiveSettlementLineItemCDO> content, N4CollectiveSettlementLineItemCDO item) {
				// Invoice items, which have no order, can always be opened. Order items can be
				// opened only while the current invoice is active.
				return item.getOrder() == null || m_currentInvoice.isActive();
			}

			@Override
			public void handleItemActivation(CollectionContent<N4CollectiveSettlementLineItemCDO> content, N4CollectiveSettlementLineItemCDO item) {
				Order order = item.getOrder();

				if (order != null) {
					// Checked again here because activation can arrive without going through
					// canActivateItem.
					if(!m_currentInvoice.isActive()) {
						return;
					}
					
					getSelectionController().startSplit(order);
				} else {
					// An item without an order is assumed to carry an invoice, which opens
					// read-only as a large popup.
					IncomeTransaction incessIncomeTransaction = item.getInvoice();

					N4InvoicingIncomeTransactionViewAction action = new N4InvoicingIncomeTransactionViewAction(incessIncomeTransaction, m_data, null, false);
					action.invokeAsPopup(LayerSize.L, false);
				}
			}

			@Override
			public TemplateConfig<N4CollectiveSettlementLineItemCDO> getTemplateConfigForItem(CollectionContent<N4CollectiveSettlementLineItemCDO> content,
					N4CollectiveSettlementLineItemCDO item, CollectionTemplateUseCase useCase) {
				return item.getTemplateConfig();
			}
			
			@Override
			public ActionItem[] getContextMenu(CollectionContent<N4CollectiveSettlementLineItemCDO> itemContent, N4CollectiveSettlementLineItemCDO item) {
				// An inactive invoice offers no context menu, so nothing can be deleted from it.
				if(!m_currentInvoice.isActive()) {
					return null;
				}

				ActionItem deleteAction = new ActionItem();
				deleteAction.icon = "delete";
				deleteAction.onTriggered.add(new EventDelegateHandler<ActionItem>() {
					@Override
					public void onEvent(ActionItem action) {
						Order order = item.getOrder();
						if (order != null) {
							// For order items the deselection is asynchronous, and the refresh
							// runs only after it succeeds. Invoice items are removed from the
							// invoice at once, and the same refresh runs synchronously.
							self.asyncUI
								.execute(() -> getSelectionController().handleDeselectOrder(order), null)
								.then(new N4UIControllerPromiseSuccessHandler<>(self, valueFree -> {
									getSelectionController().updateSelection();
									updateButtonState();
									startEvaluateIncome();
									return null;
								}), Promise.emptyFailureHandler());
						} else {
							m_currentInvoice.removeLineItem(item.getInvoice());
							getSelectionController().updateSelection();
							updateButtonState();
							startEvaluateIncome();
						}
					}
				});

				return new ActionItem[] { deleteAction };
			}

			@Override
			public Promise<Void, ?> handleAddItem(CollectionContent<N4CollectiveSettlementLineItemCDO> collectionContent, N4CollectiveSettlementLineItemCDO item) {
				// Adding items from the collection is not supported, so no promise is returned.
				return null;
			}

			@Override
			public boolean shouldPerformCustomGrouping(CollectionContent<N4CollectiveSettlementLineItemCDO> content) {
				return true;
			}
		};

		return collectionContent;
	}
	
	public void showCheckMessage() {
		HeaderArea headerArea = this.getHeaderArea();
		// Dismissing by the fixed identifier first means repeated calls replace the warning
		// instead of stacking copies.
		headerArea.dismissMessage("###check###");
		
		InfoMessage checkMessage = new InfoMessage();
		checkMessage.identifier = "###check###";
		checkMessage.icon = "warning";
		checkMessage.body = new StructuredText(I18N.translate("n4.applications.enforePOS.register.settlement.collective.message.check"));
		checkMessage.isDismissableByUser = true;
		
		headerArea.showInfo(checkMessage);
	}
	
	@Override
	protected boolean hasContainingItems() {
		// A missing invoice counts as empty.
		return (m_currentInvoice != null) && (m_currentInvoice.getCollectiveLineItems().size() != 0);
	}
	
	/**
	 * Each round deselects the order of the first line item, then runs again. It stops when the
	 * list is empty or the first item has no order. Because every round reads index 0 again,
	 * handleDeselectOrder has to drop that item from the list for the rounds to move on.
	 */
	protected Promise<Void, ?> doClearNoneTransientOrder() {
		DataList<N4CollectiveSettlementLineItemCDO> lineItems = this.m_currentInvoice.getCollectiveLineItems();
		if(lineItems.size() > 0) {
			N4CollectiveSettlementLineItemCDO lineItem = lineItems.get(0);
			if(lineItem.getOrder() != null) {
				return getSelectionController()
						.handleDeselectOrder(lineItem.getOrder())
						.then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, next -> doClearNoneTransientOrder()), Promise.emptyFailureHandler());
			} 
		}
		return Promise.when(null);
	}
	
	@Override
	protected void onClearInvoice() {
		DataList<N4CollectiveSettlementLineItemCDO> lineItems = this.m_currentInvoice.getCollectiveLineItems();
		
		// Remove transient items and items without order; persisted orders are deselected afterwards
		int amount = lineItems.size();
		// The index advances only when an item is kept. A delete shifts the next item into index
		// i, and amount shrinks with the list. For example, with transient A, persisted order B
		// and orderless C: A is deleted and B moves to 0, B is kept and i becomes 1, C is deleted,
		// and only B is left for doClearNoneTransientOrder.
		for(int i = 0; i < amount; ) {
			N4CollectiveSettlementLineItemCDO lineItem = lineItems.get(i);
			if(!lineItem.isTransient() && lineItem.getOrder() != null) {
				i++;
			} else {
				lineItems.delete(i);
				amount--;
			}
		}
		
		this.asyncUI
			.execute(() -> doClearNoneTransientOrder(), null)
			.then(new N4UIControllerPromiseSuccessHandler<Void, Void>(this, next -> {
					m_currentInvoice.updateDescription();
					updateButtonState();
					getSelectionController().updateSelection();
					startEvaluateIncome();
					return null;
				}), new N4UIControllerPromiseFailureHandler<Object>(this, failure -> {
				
					m_currentInvoice.updateDescription();
					updateButtonState();
					getSelectionController().updateSelection();
					startEvaluateIncome();
					return failure;
				}));
	}

	@Override
	protected void onAfterEvaluate() {
		// The header is rebuilt only when updateSavings reports a change.
		if (m_cdo.updateSavings()) {
			updateHeader();
		}
	}
	
	@Override
	public void updateButtonState() {
		// The main controller's confirm action is updated before the base refresh, using the same
		// isConfirmPossible result.
		m_mainController.updateConfirmStatus(isConfirmPossible());
		super.updateButtonState();
	}

	@Override
	public void onAfterPersist() {
		if(m_needCollectionContentUpdate) {
			this.getSelectionController().updateOrderCollectionContent();
			this.m_needCollectionContentUpdate = false;
		}
	}

	@Override
	protected Promise<Void, ?> checkPaymentPossible() {
		// Without unpaid invoices the check resolves at once. With them, the user needs the
		// functions_sales_unpaidInvoicePayment right, and the order lock check on the invoice's
		// income transaction must return TRUE. A false or null answer at either step fails the
		// promise with NoDisplayAsyncFailureInfo.
		if(this.m_currentInvoice.containsUnpaidInvoices()) {
			N4RegisterCollectiveSettlementInvoiceController self = this;
			// Check if we have the rights to continue.
			return asyncUI.execute(() -> N4ApplicationTask.impl_checkUserAccessRightsFor(this.getAction(), "functions_sales_unpaidInvoicePayment").then(hasUnpaidPaymentRight -> {
				if (Boolean.TRUE.equals(hasUnpaidPaymentRight)) {
					return N4RegisterOrderViewController
							.checkOrderLock(this.getAction(), m_data, null, m_currentInvoice.getIncomeTransaction(), true, null)
							.then(new N4UIControllerPromiseSuccessHandler<Boolean, Void>(self, success -> {
								if (Boolean.TRUE.equals(success)) {
									return null;
								}
								return Promise.failure(new NoDisplayAsyncFailureInfo());
							}), Promise.emptyFailureHandler());
				}
				return Promise.failure(new NoDisplayAsyncFailureInfo());
			}, Promise.emptyFailureHandler()), null);
		}
		return Promise.when(null);
	}
}
