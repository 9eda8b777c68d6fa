package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.AbstractSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.RegisterBonHeaderTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.controller.lineitem.N4LineItemNotesPopup;
import n4.applications.enforePOS.register.controller.voidflow.N4RegisterVoidLineItemGuidedFlowController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderViewController extends N4AbstractRegisterOrderViewController
    implements ChangeListener, EventDelegateHandler<ActionItem>, N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler {
	protected void updateHeader() {
    	//
        // define header
		//
    	final Header<OrderCDO> header = new Header<>();

		header.size = HeaderSize.FLEXIBLE;
		
		header.value = Bindings.bind(m_data.data,"order");
		if (!m_viewOnly) {
			header.actionDelegate = new HeaderActionDelegate<Header<OrderCDO>,OrderCDO>() {

				@Override
				public boolean canActivateHeaderValue(Header<OrderCDO> header,
						OrderCDO value) {
					// The header is tappable only for a live order that has line items or still
					// needs a delivery type. Split orders and orders in a collective are excluded.
					return value != null && !value.isCancelled() && 
						   (hasLineItems() || requiresDeliveryTypeSelection()) &&
						   !isSplitted() && !isPartOfCollective();
				}

				@Override
				public void handleHeaderValueActivation(
						Header<OrderCDO> header, OrderCDO value) {
					onTapHeader();
				}
				
			};
			final TemplateConfig<OrderCDO> m_temlateCfg = new TemplateConfig<OrderCDO>("RegisterBonHeader");
			header.delegate = new HeaderDelegate<Header<OrderCDO>, OrderCDO>() {

				@Override
				public TemplateConfig<OrderCDO> getTemplateConfigForValue(
						Header<OrderCDO> header, OrderCDO value) {
					// With no order yet, a placeholder template shows the generic variant with a
					// zero open amount.
					if (value == null) {  // placeholder
						RegisterBonHeaderTemplateValue templateValue = new RegisterBonHeaderTemplateValue();
						templateValue.setVariantID("Generic");
						templateValue.setOpenAmount(FormatHelper.formatMoney(m_data.zeroMoney));
						return new TemplateConfig<>(templateValue, "n4.ui.templates.RegisterBonHeaderTemplateValue.RegisterBonHeader");
					}
					return m_temlateCfg;
				}

				@Override
				public ActionItem[] getContextMenuForValue(
						Header<OrderCDO> header, OrderCDO value) {
					return getHeaderContextMenu();
				}
				
			};
		} else {
			header.delegate = new HeaderDelegate<Header<OrderCDO>, OrderCDO>() {

				@Override
				public TemplateConfig<OrderCDO> getTemplateConfigForValue(
						Header<OrderCDO> header, OrderCDO value) {
					return new TemplateConfig<>("RegisterBonHeader");
				}

				@Override
				public ActionItem[] getContextMenuForValue(
						Header<OrderCDO> header, OrderCDO value) {
					return null;
				}
				
			};
		}
		
		m_headerArea.setHeader(header);
		
		updateHeaderState();
	}

	protected void updateHeaderState() {

		OrderCDO order = m_data.data.getOrder();
		
    	// A missing or cancelled order shows the header as passive.
    	boolean passive = order == null || order.isCancelled();
    	
		//
		// update header style
		//
		
		final HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(passive ? HeaderStyle.PASSIVE : HeaderStyle.ACTIVE);
		// m_headerArea may differ from getHeaderArea(), so both areas get the same style.
		if (m_headerArea != headerArea) {
			m_headerArea.setStyle(passive ? HeaderStyle.PASSIVE : HeaderStyle.ACTIVE);
         }
	}
	@Override
	public void onEvent(ActionItem item) {
		// Split and merge both go through settlement and are blocked while the order is in
		// quarantine.
		if ( item == m_menuItemSplitOrder) {
			// check states
			if (this.m_data.checkIfOrderInQuarantine()) return;

			onSettlement(false);
		} else if (item == m_menuItemMergeOrder) {
			if (this.m_data.checkIfOrderInQuarantine()) return; 

			onSettlement(true);
		} else if (item == m_menuItemPrintReceipt) {
			onPrintReceipt();
		} else if (item == m_menuItemAdd) {
			onNewOrder();
		} else if (item == m_menuItemHistory) {
			onOrderHistory();
		} else if (item == m_menuItemClear) {
			if(this.m_data.checkIfOrderInQuarantine()) return;
			
			// Some orders must be voided through the void flow; others are simply trashed.
			if (this.needDeleteOrderVoidFlow()) {
				voidOrder();
			} else {
				onTrashOrder();
			}
		}
	}
	
	@Override
	public boolean isLineItemAddingAllowed(final Resource resource) {
		// With a null resource only the order is checked. A missing order or a failed resource
		// check shows a popup, while cancelled or completed orders are refused silently.
		if (this.m_data.checkIfOrderInQuarantine()) return false;

		// can act and order present?
		final OrderCDO order = m_data.data.getOrder();
		if (order == null) {
			// disable and show warning that an order type must be chosen before items can be added.
			PopupAlert.createWithMessage(
				I18N.translate("n4.applications.enforePOS.register.addLineItem.message.chooseOrderType"), 
				PopupAlertActions.getActionsConfirm())
				.present(getAction());
			return false;
		}
		// order is not cancelled?
		JobStatusType jobStatusType = StatusHelper.toStatusType(order.getPdo().getStatus());
		boolean canAdd = jobStatusType != JobStatusType.CANCELLED && jobStatusType != JobStatusType.COMPLETED;
		if (order.isCancelled() || !canAdd)
			return false;
		
		if (resource == null)
			return true;
		
		canAdd = (Boolean.TRUE.equals(resource.getCanBeOrdered()) && N4RegisterData.getUnitFromResource(resource, m_data) != null);

		String message = I18N.translate("n4.applications.enforePOS.register.addLineItem.message.notAvailbleForSales");
		
		// check if task will have variants
		if (canAdd) {
			final ResourceClassType classType = resource.getClassType();
			// A variant root with no variant-defining features cannot be sold as-is.
			if (classType == ResourceClassType.VARIANT_ROOT && resource.getVariantDefiningFeatureDefinitions().size() <= 0) {
				canAdd = 
				        false;
				message = I18N.translateWithParams("n4.applications.enforePOS.register.addLineItem.message.missingVariantsWithName",I18N.asParameterMap("name", resource.getName()));
			} else {
				// check if item can be sold on sales channel.
				final PDORef sc = m_data.cashRegisterService.getSalesChannel();
				
	    		// Without a sales channel the channel checks are skipped.
	    		if (sc != null) {
	    			canAdd = resource.getSoldOn().stream().anyMatch(s->sc.looseEquals(s));
	    			if (canAdd) {
						ResourceSalesChannelInformation soldOnInfo = resource.getSoldOnSalesChannels().stream().filter(
								p -> sc.looseEquals(p.getSalesChannel())).findAny().orElse(null);
						
						if (soldOnInfo != null) {
							// Only an explicit TRUE blocks sales; a null flag allows them.
							canAdd = !Boolean.TRUE.equals(soldOnInfo.getBlockSales());
						}
	    			}
	    			if (!canAdd) {
	    				message = I18N.translate("n4.applications.enforePOS.register.addLineItem.message.notAvailbleForSalesChannel");
	    			}
	    		}
	    		if (canAdd) {
	    			// check if the resource is price is in the order currency
	    			final Money resourcePrice = resource.getPricePerUnit();
	    			// Currency must match only when both the resource price and the order amount
	    			// are expressed in a Currency. Otherwise adding is allowed.
	    			if (resourcePrice != null) {
	    				final AccountingUnit resourceUnit = resourcePrice.getUnit();
	    				if (resourceUnit instanceof Currency) {
	    					final Currency resourceCurrency = (Currency)resourceUnit;
	    					// get order amount
	    					final Money orderAmount = m_data.data.getOrder().getAmount();
	    					if (orderAmount != null) {
	    						final AccountingUnit orderUnit = orderAmount.getUnit();
	    						if (orderUnit instanceof Currency) {
	    							// check for equal
	    							canAdd = CompareHelper.strictOrLooseEquals(resourceCurrency, (Currency)orderUnit, true);
	    							if (!canAdd) {
	    								message = I18N.translate("n4.applications.enforePOS.register.addLineItem.message.wrongCurrency");
	    							}
	    						}
	    					}	    							    						
	    				}	    						    					
	    			}
	    		}
			}
		}
		
		 if (!canAdd) {
			 PopupAlert
			  .createWithMessage(message, 
				PopupAlertActions.getActionsConfirm())
			  .present(
				this.getAction()
			  );
			 return false;
		 }
		
		return true;
	}
	
	private void voidLineItem(final LineItemCDO item) {
		final ActionBase action = getAction();
		
		// ask for user right
		N4ApplicationTask.impl_checkUserAccessRightsFor(action, "functions_sales_voidPayment")
			.then(hasUserAccessRights -> {
				if (Boolean.TRUE.equals(hasUserAccessRights)) {
					final Navigation nav = action.getNavigation();
					
					//Check if Explicit CancelDcn is enabled then Create CUWO
					if (N4LineItemCUWOHelper.isExplicitCancelEnabled(item.getPdo())) {
						// Created lazily and kept for the life of this controller, so it is shared
						// by every explicit-cancel void.
						if (null == m_cuwoSkipDetectionSet) {
							m_cuwoSkipDetectionSet = new HashSet<>();
						}

						N4LineItemCUWOHelper.cancelLineItem(m_data.data.getOrder(), item, m_cuwoSkipDetectionSet, action)
							.then(p -> {
								// update header state
								impl_postCallback(() -> {updateHeaderState();});

								return null;
							}, Promise.emptyFailureHandler());

					} else {
						// present storno item view in top layer
						nav.presentAsContextPopup(
								new N4RegisterVoidLineItemGuidedFlowController(
										m_data,
										m_data.data.getOrder(),
										item,
										mergedItems -> {
											final List<LineItemCDO> mergedCDOs = handleSplittedLineItems(mergedItems);
											
											// generate slips for canceled lineitem
											if (m_processingManager != null) {
												final List printEntries = new ArrayList<>();
												// When the void produced no merged items, slips are
												// generated for the voided item alone.
												final List<LineItemCDO> stornoItems = mergedCDOs.isEmpty() 
														                            ? Collections.singletonList(item) 
														                            : mergedCDOs;
												this.generateStornoAssemblySlips(printEntries, stornoItems)
													.then(assemblySlips -> {
														// Only prints if slip generation actually added
														// entries.
														if (!printEntries.isEmpty()) {
															N4PrintingHelper.printPrinterEntries(printEntries);
														}
														return null;
													},Promise.emptyFailureHandler());
											}

											// update header state
											this.impl_postCallback(() -> this.updateHeaderState());
										}
								),
								nav.getTopLayer(),
								LayerSize.S,
								false
						);
					}
				}
				return null;
			}, Promise.emptyFailureHandler());
	}
	
	protected Promise<Void, ?> addLineItem(
			final LineItemCDO item, 
			final DataList<LineItemCDO> selectedLineItems, 
			SalesType salesType, 
			PickupType pickupType,
			Consumer<LineItemCDO> customizeLineItem) {
		
		final OrderCDO order = m_data.data.getOrder();

		if (customizeLineItem != null) {
			customizeLineItem.accept(item);
		}
		
		// Copied to a local so the callbacks below use the refund mode in effect when this call
		// started.
		boolean refundMode = m_refundMode;

		
		// sales order handling
		if (salesType == null) {
			// Only quantity-based resources without a preset sales type get one here. Other items
			// keep whatever sales type they already carry.
			if (item.getResource() instanceof QuantityBasedResource && item.getPdo().getSalesType() == null) {
				final QuantityBasedResource itemResource = (QuantityBasedResource)item.getResource();						
				// calculate sales type in handler
				if (SalesOrderType.POS == order.getPdo().getSalesOrderType()) {

					// For POS orders the user picks the sales type. The call then re-enters with
					// the chosen sales and pickup type, and cancelling stops without adding.
					// customizeLineItem is passed as null because it has already run on this item.
					return N4RegisterSalesTypeConfigureHelper.configureSalesType(item, m_data.salesChannel, m_data.cashRegisterService, getAction())
						.then(new N4UIControllerPromiseSuccessHandler<>(this, (configSalesTypeResult) -> {
							if (configSalesTypeResult.wasCanceled)
								return null;
							else 
								return addLineItem(
										item, 
										selectedLineItems, 
										configSalesTypeResult.value.salesType, 
										configSalesTypeResult.value.pickupType,
										null);  // <- if customizeLineItem was processed it was already done
						
						}), error -> {
							// report the failure on the UI thread
							N4UISyncWithUIThread.syncDelayedWithUIThread(getAction(), 0L,
									() -> asyncUI.execute(() -> Promise.failure(error), null));
							return error;
						});
				} else {
					// set sales type to resource default if multi-sales type available
					if (itemResource.getSalesTypes() != null && itemResource.getSalesTypes().size() != 0 &&
						!itemResource.getSalesTypes().has(SalesType.OTC)) {							
						item.getPdo().setSalesType(itemResource.getSalesTypes().iterator().next());
					} else {
						item.getPdo().setSalesType(SalesType.OTC);
					}
				}
			}
		}
		
		if (order.getPdo().getSalesOrderType() == SalesOrderType.POS) {
			if (!refundMode) {
				if (salesType == SalesType.PICKUP) {
					if (pickupType == null) {
						final CashRegisterService crSvc = m_data.cashRegisterService;
						DataEnumSet<PickupType> pickupTypes = crSvc.getPickupTypes();
						// Without configured pickup types the default is SCHEDULED. Exactly one
						// configured type is used directly. Otherwise the service default is used,
						// falling back to SCHEDULED.
						if (pickupTypes == null) {
							// default to scheduled
							pickupType = PickupType.SCHEDULED;
						} else if (pickupTypes.size() == 1) {
							// if we have one explicit option use it
							pickupType = pickupTypes.iterator().next();
						} else {
							// use configured default from service or default to scheduled
							pickupType = crSvc.getDefaultPickupType() != null ? crSvc.getDefaultPickupType() : PickupType.SCHEDULED;
						}
					}
					
					// Effectively final copy for the lambda, since pickupType may have been
					// reassigned above.
					final PickupType pt = pickupType;
					return this.configureLineItemForPickUp(item, pickupType, (x) -> {
						// Unless configuration reports TRUE, the item is added by re-entering with
						// a null sales type, so the pickup branch is not taken again. A TRUE
						// result ends here without adding.
						if (!Boolean.TRUE.equals(x)) {
							return this.addLineItem(
									item, 
									selectedLineItems,
									null,
									pt, null);  // <- no customize expected afterwards
						}
						return Promise.when(null);
					});
				}
				if (salesType == SalesType.DELIVERY) {
					final PickupType pt = pickupType;
					// Same re-entry rule as pickup: a result other than TRUE adds the item, and
					// TRUE ends here.
					return this.configureLineItemForDelivery(item, (x) -> {
						if (!Boolean.TRUE.equals(x)) {
							return this.addLineItem(
									item, 
									selectedLineItems,
									null,
									pt, null);  // <- no customize expected afterwards
						}
						return Promise.when(null);
					});
				}	        	
			}
		} else if (salesType != null) { // SO/SQ
			item.getPdo().setSalesType(salesType);
		}		
		
		// Options are only adjusted once a sales type is known, whether preset, defaulted or
		// passed in for SO/SQ orders.
		if (item.getPdo().getSalesType() != null) {
			updateOptionsForSalesType(item, order);
		}
						
		// add lineitems logic
		return asyncUI.execute(() -> addLineItem2(item), null)
		.then(new N4UIControllerPromiseSuccessHandler<>(this, (result) -> {
			if (selectedLineItems != null) {
				// Pickup and delivery items are marked as cancel items in refund mode instead of
				// refunding the last item.
				final boolean isAsync = item.getPdo().getSalesType() == SalesType.PICKUP || item.getPdo().getSalesType() == SalesType.DELIVERY;
					
				// Adds each selected item to the order. Each item's promise settles only after its
				// add, and any refund step, has finished.
				return Promise.forEach(selectedLineItems.size(), (idx, entry) -> {
			            return new Promise<Void, Object>(settle -> {
			            	final LineItemCDO selectedItem = selectedLineItems.get(idx);
			            	order.cmdAddLineItem(selectedItem).then((v2) -> {
			        			if (refundMode) {
			        				if (isAsync == true) {
			        					selectedItem.setCancelItem(true);
			        				} else {
			        					// Called right after cmdAddLineItem resolves for this
			        					// selected item.
			        					order.cmdRefundLastItem();
			        				}
			        			}	        				
								settle.resolveWith(null);
								return null;
							}, settle);
			            });
			    	}, selectedLineItems);
			}
			return null;
		}), Promise.emptyFailureHandler());
	}
	
	private void onEditNote(LineItemCDO lineItem) {
		final ActionBase action = getAction();
		N4LineItemNotesPopup.present(lineItem, action.getNavigation())
			.then(p -> {
				if (!p.wasCanceled) {
					LineItem li = lineItem.getPdo();
					// Only line items that already exist outside memory get the command. Transient
					// items keep the note on the PDO alone.
					if (ObjectState.TRANSIENT != li.getObjectState()) {
						return action.asyncUI.execute(()->{
							return CommandExecutor.executeCommand(lineItem.getImmutablePdo().getSetSpecialInstructionsCommand(li.getSpecialInstructions()))							
								.then(x->{
									return Boolean.TRUE;
								}, Promise.emptyFailureHandler());							
						},null);
					}
				}
				return null;
			}, Promise.emptyFailureHandler());
	}

	
	
	public boolean isQuantityHandled(final LineItem item) {
		Quantity handledQty = item.getHandledQuantity();
		Quantity totalQty = item.getQuantity();
		
		// Identity covers both quantities being null (or the same instance); otherwise equals
		// decides. A null handled quantity against a non-null total counts as not handled.
		return handledQty == totalQty || (handledQty != null && handledQty.equals(totalQty));
	}
	
	
	public boolean itemAlreadyProcessed(LineItemCDO liCdo) {
		LineItem pdo = liCdo.getPdo();
		return isQuantityHandled(pdo);
	}
	
	// check if the fulfillment status is undefined (= not-known/not-required)
	private static boolean isItemNotProcessed(LineItemCDO liCdo) {
		LineItem pdo = liCdo.getPdo();		
		Status<FulfillmentStatusType> fulfillmentStatus = pdo.getFulfillmentStatus();
		
		return fulfillmentStatus == null || fulfillmentStatus.getType() == null; 
	}
	
	// check if the item is fully reconciled.
	private static boolean isItemNotFullyPaid(LineItemCDO liCdo) {
		return liCdo.isFullyReconciled() == false;
	}
	
	/**
	 * A null processing slot always counts as expedite. Otherwise only the order's first course is
	 * the expedite slot, matched by identity or equal ID. An order with no courses has no expedite
	 * slot, so the result is false.
	 */
	protected static final boolean isExpedite(OrderCDO order, PDORef<Category> procSlot) {
		if (procSlot == null)
			return true;
		
		final DataList<PDORef<Category>> courses = order.getCourses(); 
		// Identify the expedite processing slot
		boolean isExpedite = false;
		if (courses.size() > 0) {
			final PDORef<Category> expediteSlot = courses.get(0);
			
			if (expediteSlot == procSlot || StringHelper.equals(expediteSlot.getID(), procSlot.getID())) {
				isExpedite = true;
			}				
		}
		
		return isExpedite;
	}
	
	protected static final ProcessingSlotStatus getProcessingSlotStatus(Order order, PDORef<Category> procSlot) {
		
		for (ProcessingSlotStatusInformation ps: order.getProcessingSlotStatus()) {
			// procSlot must be non-null because its ID is read for every entry. Returns the first
			// matching slot's status, or null when the order has no entry for it.
			if (StringHelper.equals(ps.getProcessingSlot().getID(), procSlot.getID())) {
				return ps.getStatus();
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the first reference with the given key.
	 */

	public static PDORef<Order> findReference(Order order, ReferenceKey referenceType) {
		for (Reference ref : order.getReferences()) {
			// Keys are compared by identity, and the first matching reference wins. The stored ref
			// is cast unchecked to an order reference.
			if (referenceType == ref.getKey()) {
				return (PDORef<Order>) ref.getRef();
			}
		}
		return null;
	}
	
	public Promise<Void, ?> handleAfterPersistOrder(boolean isNew2Persist) {
		if (m_processingManager != null)
			return m_processingManager.handleAfterPersistOrder(isNew2Persist);
		else
			return Promise.when(null);		
	}	
	
	protected Promise<Void, ?> persistOrderDirect(final boolean processOrder) {
		return persistOrderDirect(processOrder, null, null);
	}
		    
	protected Promise<Void, ?> persistOrderDirect(final boolean processOrder, List<AbstractSecondaryResultHandler> secondaryResultHandlers, Function<Order, Object> onPrePersist) {		
		final OrderCDO order = m_data.data.getOrder();
			
		// Captured before persisting so handleAfterPersistOrder learns whether this save created
		// the order.
		final boolean isNew2Persist = order.getPdo().getObjectState() == ObjectState.TRANSIENT;
					
		// Pending order calculation must finish first so the persisted amounts match the latest
		// line items.
		return m_data.waitForCalculateOrderUpdate()
			.then(p -> {
				return (processOrder 
						?	order.cmdPersistAndProcess(secondaryResultHandlers, onPrePersist)
						:	order.cmdPersistWithSeccondaryResultHandlers(secondaryResultHandlers,onPrePersist))
						  .then(o -> {
							  return handleAfterPersistOrder(isNew2Persist);
						  }, Promise.emptyFailureHandler());									
			}, Promise.emptyFailureHandler());
	}	
	
	protected boolean isPersistingNecessary(boolean forceUpdate) {
		final OrderCDO order = m_data.data.getOrder();
			
		if (  order  == null )
		  return false;
			
		JobStatusType jobStatusType = StatusHelper.toStatusType(order.getPdo().getStatus());
			
		// A cancelled order is never persisted, even when forceUpdate is set.
		if ( jobStatusType == JobStatusType.CANCELLED) {
			return false;
		}
		
		if (forceUpdate) {
			return true;
		}
		
		if (order.getPdo().getObjectState() == ObjectState.TRANSIENT) {
			// A new order is only worth persisting once it has at least one root line item; an
			// empty transient order is skipped.
			return order.getRootLineItems().size() > 0;		
		} else {
			return order.hasChanges();
		}
	}
		
	/**
	 * Failures are swallowed and the promise resolves with null, so callers cannot tell a failed
	 * save from a successful one. An order in quarantine is not saved at all.
	 */
	protected Promise<Void,?> safePersistOrder() {
		if(this.m_data.checkIfOrderInQuarantine()){
			return Promise.when(null);
		}
		
		return asyncUI.execute(()->{
			return safePersistOrderWithErrorHandling();
		}, I18N.translate("n4.applications.enforePOS.register.popupnotification.persistOrder.message"))
		.then(p->{
			return null;
		}, (e)->{
			// catch failure and stop further processing
			return Promise.when(null);
		});
	}	
	
	private HeaderArea m_headerArea;
	private ActionItem  m_menuItemSplitOrder;
	private ActionItem  m_menuItemMergeOrder;
	private ActionItem  m_menuItemPrintReceipt;
	private ActionItem  m_menuItemAdd;
	private ActionItem  m_menuItemClear;
	private ActionItem  m_menuItemHistory;
	private boolean m_viewOnly;
	
	private Set<String> m_cuwoSkipDetectionSet;
	
	protected N4RegisterProcessingManager m_processingManager;
}
