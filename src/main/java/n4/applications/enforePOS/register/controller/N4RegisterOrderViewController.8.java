package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.GoodsPickup;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceSingleton;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.navigation.ActionBar;
import com.n4.framework.ui_api.app.navigation.ActionBarEntryStyle;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerActionBarEntry;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize3C;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4GlobalConfig;
import java.math.BigDecimal;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import n4.applications.enforePOS.register.controller.lineitem.N4DiningOptionForLineItemSelectionEditor;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderViewController extends N4AbstractRegisterOrderViewController implements ChangeListener, EventDelegateHandler<ActionItem>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler
{

	protected N4RegisterProcessingManager m_processingManager;

	private GoodsPickup m_defaultAdhocPickup;
	private TextButtonAction m_processButton;

	private IconAction m_keyPadAction;

	private IconAction m_refundAction;

	private ResourceSingleton m_resourceSingleton;


	void switchDinningTypeForLineItem(LineItemCDO cdo)
	{
		// A take-away line maps to DIRECT_SALE and any other line to INHOUSE_CONSUMPTION. This
		// value preselects the editor.
		DeliveryType currentDeliveryType = m_data.data.getOrder().isTakeAwayItem(cdo) ? DeliveryType.DIRECT_SALE : DeliveryType.INHOUSE_CONSUMPTION;

		BiConsumer<DeliveryType, Boolean> onDeliveryTypeSelected = (selectedDeliveryType, applyToFullyOrder) -> {
			Boolean isTakeAway = selectedDeliveryType == DeliveryType.DIRECT_SALE ? Boolean.TRUE : Boolean.FALSE;

			// Applying to the full order leaves the order update to m_data. A single line sets its
			// own flag and then starts the update here.
			if (applyToFullyOrder)
			{
				m_data.applyDeliveryTypeForFullOrder(isTakeAway);
			}
			else
			{
				cdo.setIsTakeAway(isTakeAway);
				m_data.startOrderUpdate();
			}
		};
		presentAsPopup(new N4DiningOptionForLineItemSelectionEditor(currentDeliveryType, onDeliveryTypeSelected), LayerSize.S, true);
	}


	public Promise<LineItemCDO, ?> configurePrePrintedGiftCardLineItem(QuantityBasedResource prePrintedGiftCard)
	{
		Promise<Boolean, ?> canSetUserDefinedPrice;
		// A gift card without a price per unit needs the user-defined price right before an amount
		// can be entered. A card with a price skips the check.
		if (N4RegisterData.getPricePerUnitFromResource(prePrintedGiftCard, m_data) == null)
		{
			canSetUserDefinedPrice = N4ApplicationTask.impl_checkUserAccessRightsFor(this.getAction(), "functions_sales_userDefinedPriceDiscount");
		}
		else
		{
			canSetUserDefinedPrice = Promise.when(Boolean.TRUE);
		}
		// When the access check is denied, the chain resolves to null and no editor is shown.
		return canSetUserDefinedPrice.then(isApproved -> {
			if (Boolean.TRUE.equals(isApproved))
			{
				Navigation navigation = this.getAction().getNavigation();
				return new Promise<>(new Consumer<BiConsumer<LineItemCDO, Object>>()
				{

					@Override
					public void accept(BiConsumer<LineItemCDO, Object> res)
					{
						N4PrePrintedGiftcardAmountUserInputEditor editor = new N4PrePrintedGiftcardAmountUserInputEditor();
						ActionBar customActionBar = new ActionBar()
						{

							{
								LayerActionBarEntry abe = new LayerActionBarEntry();
								abe.title = I18N.translate("n4.common.text.assign");
								abe.style = ActionBarEntryStyle.POSITIVE;
								abe.onClick.add(new EventDelegateHandler<LayerActionBarEntry>()
								{

									@Override
									public void onEvent(LayerActionBarEntry entry)
									{
										Layer editorLayer = entry.getLayer();
										editorLayer.close();
										BigDecimal pricePerUnit = editor.getValue();
										try
										{
											// The modal popup is popped only after the line was
											// created. On an exception the error is handed to the
											// promise instead.
											LineItemCDO createdLine = m_data.configurePrePrintedGiftCard(prePrintedGiftCard, pricePerUnit);
											navigation.popModalPopup();
											res.accept(createdLine, null);
										}
										catch (Exception e)
										{
											res.accept(null, e);
										}
									}
								});

								this.entries = new LayerActionBarEntry[] { abe };
							}

						};

						navigation.presentAsPopup(
								editor,
								I18N.translate("n4.application.tasks.ErrandEditor.issuePrepaidCard"),
								LayerSize.M,
								false,
								true,
								customActionBar,
								() -> {
									// Closing the popup without assigning resolves with a null
									// line and a null error, so callers must treat a null result
									// as cancel and not as a failure.
									res.accept(null, null);
								});
					}

				});
			}
			else
			{
				return null;
			}
		}, Promise.emptyFailureHandler());
	}


	Promise<Void, ?> switchSalesTypeForLineItem(LineItemCDO cdo)
	{
		return N4RegisterSalesTypeConfigureHelper.showChangeSalesType(cdo, m_data.salesChannel, m_data.cashRegisterService, getAction())
				.then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
					if (!result.wasCanceled && result.value != null)
					{
						LineItem lineItem = cdo.getPdo();
						SalesType currentSalesType = lineItem.getSalesType();
						switch (result.value.salesType)
						{
							case DELIVERY:
								if (SalesType.DELIVERY != currentSalesType)
								{
									return configureLineItemForDelivery(cdo, confirmed -> {
										// An unconfirmed delivery setup still redraws the line
										// items and restarts the order update. The chain resolves
										// with null either way.
										if (!Boolean.TRUE.equals(confirmed))
										{
											requestLineItemsUpdate(true);
											m_data.startOrderUpdate();
										}
										return Promise.when(null);
									});
								}
								else
								{
									updateOptionsForSalesType(cdo, m_data.data.getOrder());
									requestLineItemsUpdate(true);
									m_data.startOrderUpdate();
								}

								break;
							case PICKUP:
								boolean isAdHocVersusTimeRangePickup = PickupType.AD_HOC == result.value.pickupType;
								// The line item keeps its pickup setup only if it is already a
								// pickup and the chosen ad-hoc flag matches a missing time range.
								// For example, a pickup with a time range and AD_HOC chosen gives
								// true versus false, so the pickup dialog is shown again.
								if (SalesType.PICKUP == currentSalesType && isAdHocVersusTimeRangePickup == (lineItem.getPickup().getPickupTimeRange() == null))
								{
									updateOptionsForSalesType(cdo, m_data.data.getOrder());
									requestLineItemsUpdate(true);
									m_data.startOrderUpdate();
								}
								else
								{
									return configureLineItemForPickUp(cdo, result.value.pickupType, confirmed -> {
										if (!Boolean.TRUE.equals(confirmed))
										{
											requestLineItemsUpdate(true);
											m_data.startOrderUpdate();
										}
										return Promise.when(null);
									});
								}
								break;
							case OTC:
								// An OTC line is reconfigured when it has another sales type or
								// still carries pickup or delivery data, so leftover details are
								// cleared.
								if (SalesType.OTC != currentSalesType || lineItem.getPickup() != null || lineItem.getDelivery() != null)
								{
									configureLineItemForOTC(cdo);
									m_data.startOrderUpdate();
								}
								break;
							default:
								break;
						}
					}
					return null;
				}), Promise.emptyFailureHandler());
	}


	protected Promise<Void, ?> processOrder()
	{
		Order order = getOrder().getPdo();

		// The current staff member is recorded as responsible before processing, so even a failed
		// attempt leaves that contact set on the order.
		order.setResponsibleContact(m_data.applicationData.getCurrentStaffMemberContactRef());

		// The default ad-hoc pickup is reset before every processing run.
		m_defaultAdhocPickup = null;

		return m_processingManager.processOrder().then(new N4UIControllerPromiseSuccessHandler<>(this, (value -> {
			requestHeaderUpdate();
			requestLineItemsUpdate(true);
			return null;
		})), new N4UIControllerPromiseFailureHandler<>(this, (error -> {
			// For a stored order, some server errors are handled by notifying about the order change
			if (order.getObjectState() != ObjectState.TRANSIENT)
			{
				ErrorCode errorCode = null;
				if (error instanceof CDOCommandError)
				{
					// The error value of a CDOCommandError is cast straight to CommandError, so
					// any other value type throws here.
					errorCode = ((CommandError) ((CDOCommandError) error).getErrorValue()).getCode();
				}
				else if (error instanceof CommandError)
				{
					errorCode = ((CommandError) error).getCode();
				}
				// For a stored order, only these four codes are handled by reporting the order
				// change, and the promise then resolves with null. Any other code, a transient
				// order or an error of another type is passed back as a failure.
				if (errorCode != null && (ErrorCode.CONFLICT == errorCode || ErrorCode.BAD_INPUT == errorCode || ErrorCode.DUPLICATE_KEY == errorCode || ErrorCode.NOT_FOUND == errorCode))
				{
					notifyOrderChange();
					return Promise.when(null);
				}
			}

			// The failure is rethrown through asyncUI with no notification text.
			return asyncUI.execute(() -> {
				return Promise.failure(error);
			}, null);
		})));
	}


	private final Toolbar createProcessFooterToolbar()
	{
		TextButtonAction processAction = new TextButtonAction();
		processAction.label = I18N.translate("n4.applications.enforePOS.register.gastro.footer.button.process.label");
		processAction.type = ActionType.PRIMARY;
		processAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
		{

			@Override
			public void onEvent(GenericActionBase event)
			{
				// Quarantine is checked before order presence. Either guard silently ignores the
				// tap.
				if (m_data.checkIfOrderInQuarantine())
				{
					return;
				}
				if (!hasOrder())
				{
					return;
				}

				asyncUI.execute(() -> {
					return processOrder();
				}, I18N.translate("n4.applications.enforePOS.register.gastro.notification.processOrder"));
			}

		});
		// m_processButton is kept only when a processing manager exists, and its enabled state
		// reflects canBeProcessed at creation time.
		if (m_processingManager != null)
		{
			processAction.setEnabled(m_processingManager.canBeProcessed());
			m_processButton = processAction;
		}

		TextButtonActionComponent pc = new TextButtonActionComponent();
		pc.actions = new TextButtonAction[] { processAction };
		pc.actionSize = ItemSize3.L;
		pc.size = ComponentSize.CONTENT;

		Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
				new ToolbarSpacer(),
				new ToolbarComponentGroup(pc),
				new ToolbarSpacer()
		});

		return toolbar;
	}


	protected Toolbar createFooterToolbar()
	{
		TemplateButtonActionComponent userActionComponent = null;

		// In mobile mode there is no switch-user button, and the icon group is centred between
		// spacers instead.
		if (!N4GlobalConfig.USE_MOBILE_MODE)
		{
			TemplateButtonAction switchUserAction = new TemplateButtonAction<>();
			switchUserAction.object = N4Factory.getInstance().getUserConfig().getLoginCDO();
			switchUserAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
			{

				@Override
				public void onEvent(GenericActionBase event)
				{
					onSwitchUser();
				}
			});

			userActionComponent = new TemplateButtonActionComponent();
			userActionComponent.actionSize = ItemSize3.S;
			userActionComponent.size = ComponentSize.FILL;
			userActionComponent.actions = new TemplateButtonAction[] { switchUserAction };
		}

		IconAction lockScreenAction = new IconAction();
		lockScreenAction.label = I18N.translate("n4.applications.enforePOS.register.toolbar.lockScreen");
		lockScreenAction.icon = "lockscreen";
		lockScreenAction.size = ItemSize3C.S;
		lockScreenAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
		{

			@Override
			public void onEvent(GenericActionBase event)
			{
				onLockScreen();
			}

		});

		IconAction keypadAction = new IconAction();
		keypadAction.label = I18N.translate("n4.applications.enforePOS.register.toolbar.numpad");
		keypadAction.icon = "numpad";
		keypadAction.size = ItemSize3C.S;
		keypadAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
		{

			@Override
			public void onEvent(GenericActionBase event)
			{
				if (m_data.checkIfOrderInQuarantine())
				{
					return;
				}
				if (!hasOrder())
				{
					return;
				}

				onKeyPad();
			}
		});
		m_keyPadAction = keypadAction;

		IconAction refundAction = new IconAction();
		refundAction.label = I18N.translate("n4.applications.enforePOS.register.toolbar.refund");
		refundAction.icon = "negativebooking";
		refundAction.size = ItemSize3C.S;
		refundAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
		{

			@Override
			public void onEvent(GenericActionBase event)
			{
				if (m_data.checkIfOrderInQuarantine())
				{
					return;
				}
				if (!hasOrder())
				{
					return;
				}
				onRefundMode();
			}
		});
		m_refundAction = refundAction;

		IconActionComponent comp = new IconActionComponent();
		comp.actions = new IconAction[] { keypadAction, refundAction, lockScreenAction };

		Toolbar toolbar;
		if (userActionComponent != null)
		{
			toolbar = new Toolbar(new AbstractToolbarElement[] {
					new ToolbarComponentGroup(comp),
					new ToolbarComponentGroup(userActionComponent)
			});
		}
		else
		{
			toolbar = new Toolbar(new AbstractToolbarElement[] {
					new ToolbarSpacer(),
					new ToolbarComponentGroup(comp),
					new ToolbarSpacer()
			});
		}

		return toolbar;
	}


	protected void updateFooterArea()
	{
		FooterArea footerArea = getFooterArea();
		// All toolbars are removed first, so repeated calls rebuild the footer instead of stacking
		// toolbars. The process toolbar is added before the standard one.
		footerArea.removeAllToolbars();

		if (m_processingManager != null)
		{
			footerArea.addToolbar(createProcessFooterToolbar());
		}

		Toolbar t = createFooterToolbar();
		if (t != null)
		{
			footerArea.addToolbar(t);
		}

	}


	@Override
	public void onChanged(Event event)
	{
		// Only change events are handled. Each selector of a compound event is checked separately.
		if (event instanceof ChangeEvent == false)
		{
			return;
		}

		ChangeEvent.forAllSelectors((ChangeEvent) event, (subEvent, selector) -> {
			checkEvent(subEvent, selector);
		});

	}


	private void checkEvent(ChangeEvent event, String selector)
	{
		if (selector == null)
		{
			return;
		}
		// Only rootLineItems and pdo.entity trigger a refresh. Every other selector, including
		// other pdo selectors, is ignored.
		if (selector.equals("rootLineItems"))
		{
			requestLineItemsUpdate(true);
		}
		else if (selector.startsWith("pdo."))
		{
			if (selector.equals("pdo.entity"))
			{
				requestHeaderUpdate();
			}
		}

	}


	/**
	 * Can be overridden in subclasses to consider additional rules for delivery types.
	 */
	protected Promise<Void, ?> selectDeliveryType(DeliveryType deliveryType)
	{
		Order order = m_data.data.getOrder().getPdo();
		// The delivery type is written only when it differs. The promise always resolves at once
		// with null.
		if (order.getDeliveryType() != deliveryType)
		{
			order.setDeliveryType(deliveryType);
		}

		return Promise.when((Void) null);
	}


	/**
	 * Decides if a line item can be opened.
	 */
	@Override
	public boolean canActivateItem(CollectionContent<LineItemCDO> itemsContent, LineItemCDO item)
	{
		// The order of checks matters. A configured CUWO item or a quarantined order always blocks
		// activation. A transient or draft order then allows it even if it is cancelled. A stored
		// cancelled order blocks it. Otherwise the item opens only while it is not fully paid.
		if (item.isCUWOConfigured())
		{
			return false;
		}

		if (m_data.isOrderInQuarantine())
		{
			return false;
		}

		final OrderCDO order = m_data.data.getOrder();

		if (order.getPdo().getObjectState() == ObjectState.TRANSIENT)
		{
			return true;
		}

		if (StatusHelper.toStatusType(order.getPdo().getStatus()) == JobStatusType.DRAFT)
		{
			return true;
		}

		if (order.isCancelled())
		{
			return false;
		}

		return isItemNotFullyPaid(item);
	}


	/**
	 * Opens a line item either in configure mode (not processed) or for a processed item.
	 */
	@Override
	public void handleItemActivation(CollectionContent<LineItemCDO> itemsContent, LineItemCDO item)
	{
		LineItem lineItem = item.getPdo();

		// Lines with no resource, the misc resource, or an escrow or account type are always
		// edited through the keypad, whatever their processed state.
		if (lineItem.getResource() == null)
		{
			// items without a regular resource are configured with the keypad
			this.onConfigureLineItemByKeyPad(item, true);
		}
		else if (CompareHelper.looseEqualsDOOrRef(lineItem.getResource(), this.m_resourceSingleton.getMiscResource()))
		{
			this.onConfigureLineItemByKeyPad(item, true);
		}
		else if (lineItem.getType() == LineItemType.ESCROW_OUTGOING)
		{
			this.onConfigureLineItemByKeyPad(item, true);
		}
		else if (lineItem.getType() == LineItemType.ACCOUNT_INCOMING)
		{
			this.onConfigureLineItemByKeyPad(item, true);
		}
		else if (lineItem.getType() == LineItemType.ACCOUNT_OUTGOING)
		{
			this.onConfigureLineItemByKeyPad(item, true);
		}
		else
		{
			if (isItemNotProcessed(item))
			{
				this.onConfigureLineItem(item);
			}
			else
			{
				this.onConfigureProcessedItem(item);
			}
		}
	}


	/**
	 * Context menu for a line item.
	 */
	@Override
	public ActionItem[] getContextMenu(CollectionContent<LineItemCDO> itemsContent, LineItemCDO item)
	{
		return getItemContextMenu(item);
	}

}
