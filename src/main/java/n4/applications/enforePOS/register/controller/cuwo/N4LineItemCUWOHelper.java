/*
 * Decides which order line items still need an external custom workflow (assemble, cancel, refund)
 * and runs those workflows as popups through CUWOContainer. The needToHandle predicate drives
 * every filterLineItemsForAction overload, and handlePaymentFinished uses it to start pending
 * assemble flows after payment. The cancel helpers turn a workflow result into a voided item or a
 * cancelation reason. The configure path runs a resource's configure flow and builds new
 * LineItemCDOs from the returned LineItemInfo entries, loading other resources where an entry
 * names a different product. All results come back through Promises or callbacks, with UI work
 * posted via N4UISyncWithUIThread.
 */
package n4.applications.enforePOS.register.controller.cuwo;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cuwo.CUWOContainer;
import com.n4.framework.cuwo.CancelLineItemWorkflowResult;
import com.n4.framework.cuwo.ConfigureLineItemWorkflowResult;
import com.n4.framework.cuwo.LineItemInfo;
import com.n4.framework.cuwo.ProductInfo;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowInfo;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatus;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowTypeForLineItem;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.cuwo.CustomWorkflowConfigForResource;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceArticleIDScope;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4ViewGroup;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.invoicing.N4InvoicingIncomeTransactionViewAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

@SuppressWarnings("unused")
public class N4LineItemCUWOHelper
{
	/**
	 * Compared only with the provider ID of the first pending item in handlePaymentFinished, and
	 * only when the feature-preview flag is on.
	 */
	private static final String FEATUREPREVIEW_VALORA_PROVIDER_ID = "enfore.com";
	
	/**
	 * Returns true only if the item is not cancelled, the chosen workflow exists and has a start
	 * URL, its status matches, and the item is not fully claimed. A null workflowStatusToCheckFor
	 * means any status other than SUCCEEDED or SKIPPED counts, so PENDING or FAILED both match; a
	 * non-null one must match exactly.
	 */
	public static boolean	needToHandle(final CustomWorkflowTypeForLineItem workflowType, final LineItem pdo,
			final CustomWorkflowStatus workflowStatusToCheckFor)
	{
		if(JobStatusType.CANCELLED == StatusHelper.toStatusType(pdo.getStatus()))return false;
		
		final CustomWorkflowStatusForLineItem workflowStatus = pdo.getCustomWorkflowStatus();
		if(workflowStatus == null)return false;
		
		CustomWorkflowInfo workflowInfo = null;
		switch(workflowType)
		{
			case REFUND_LINEITEM:
				workflowInfo = workflowStatus.getRefundLineItemWorkflow();
				break;
			
			case CANCEL_LINEITEM:
				workflowInfo = workflowStatus.getCancelLineItemWorkflow();
				break;
			
			case ASSEMBLE_PRODUCT:
				workflowInfo = workflowStatus.getAssembleProductWorkflow();
				break;
			
			// Any other workflow type leaves workflowInfo null, so the check below returns false
			// for it.
			default:
				break;
		}
		if(workflowInfo == null || StringHelper.isEmpty(workflowInfo.getStartURL()))return false;
		
		boolean requiresAction = false;
		if(workflowStatusToCheckFor != null)
		{
			requiresAction = workflowStatusToCheckFor == workflowInfo.getStatus();
		}
		else
		{
			requiresAction = CustomWorkflowStatus.SUCCEEDED != workflowInfo.getStatus() && CustomWorkflowStatus.SKIPPED != workflowInfo.getStatus();
		}
		if(requiresAction)
		{
			final Quantity claimedQuantity = pdo.getClaimedQuantity();
			// A missing claim counts as unclaimed. For example, quantity 3 with claimed 1 returns
			// true; claimed 3 returns false because all of it is already claimed.
			if(claimedQuantity == null || !claimedQuantity.equalsQuantity(pdo.getQuantity()))return true;
		}
		
		return false;
	}
	
	/**
	 * Each overload filters only the list it is given; the OrderCDO variants pass root line items
	 * only, so child items are never checked.
	 */
	public static List<LineItemCDO>	filterLineItemsForAction(final CustomWorkflowTypeForLineItem workflowType,
			final DataList<LineItemCDO> cdoList, final CustomWorkflowStatus workflowStatusToCheckFor)
	{
		return cdoList.stream().filter(item -> needToHandle(workflowType, item.getPdo(), workflowStatusToCheckFor)).collect(Collectors.toList());
	}
	
	public static List<LineItemCDO>	filterLineItemsForAction(final CustomWorkflowTypeForLineItem workflowType,
			final DataList<LineItemCDO> cdoList)
	{
		return cdoList.stream().filter(item -> needToHandle(workflowType, item.getPdo(), null)).collect(Collectors.toList());
	}
	
	
	public static List<LineItemCDO>	filterLineItemsForAction(final CustomWorkflowTypeForLineItem workflowType, final OrderCDO order,
			final CustomWorkflowStatus workflowStatusToCheckFor)
	{
		return filterLineItemsForAction(workflowType, order.getRootLineItems(), workflowStatusToCheckFor);
	}
	
	public static List<LineItemCDO>	filterLineItemsForAction(final CustomWorkflowTypeForLineItem workflowType, final OrderCDO order)
	{
		return filterLineItemsForAction(workflowType, order.getRootLineItems(), null);
	}
	
	/**
	 * Resolves at once with null, and starts no workflow, when money is still unhandled, when
	 * there is no transaction, or when no root item has a PENDING assemble workflow. The flag
	 * controls what a failed or cancelled workflow means: with it set, the promise still resolves
	 * and the invoicing popup opens afterwards; without it, the promise rejects with the failure
	 * info.
	 */
	public static Promise<Void, ?>	handlePaymentFinished(final UIController controller, final OrderCDO order,
			final IncomeTransaction transaction, final N4RegisterData data, final boolean showInvoicingControllerOnCancelledCUWO)
	{
		if(order.hasUnhandledAmount() || transaction == null)return Promise.when(null);
		
		final List<LineItemCDO> items = filterLineItemsForAction(CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT, order, CustomWorkflowStatus.PENDING);
		if(items.isEmpty())
		{
			return Promise.when(null);
		}
		
		if(N4Config.FEATUREPREVIEW_VALORA)
		{
			// Only the first item's provider decides whether the whole list takes the
			// card-activation path below.
			final String providerID = items.get(0).getPdo().getCustomWorkflowStatus().getProviderID();
			if(FEATUREPREVIEW_VALORA_PROVIDER_ID.equals(providerID))
			{
				// The message text is picked by comparing only the language part of the current
				// locale with German, so any German-language locale gets the German text.
				final String message = Locale.GERMANY.getLanguage().equals(I18N.getLocale().getLanguage())
						? "Karte wird aktiviert ..." : "Activating Card ...";
				
				// One confirm popup per item, each posted to the UI thread after a 200 ms delay;
				// the response value does not change the outcome, and a failed popup rejects that
				// item's promise. This path returns before any CUWOContainer is created, so the
				// workflow itself never runs here.
				return Promise.forEach(items.size(),
						(i, o) -> new Promise<Void, Object>((p, s, f) -> N4UISyncWithUIThread.syncDelayedWithUIThread(controller, 200L,
								() -> PopupAlert
										.createWithTitleAndMessage(items.get(i).getPdo().getName(), message, PopupAlertActions.getActionsConfirm())
										.impl_present((N4ViewGroup)controller.impl_getSyncView()).then(response ->
										{
											if("confirm".equals(response))
											{
												
											}
											s.call(null);
											return null;
										}, failure ->
										{
											f.call(failure);
											return null;
										}))), null);
			}
		}

		
		// All pending items go into one container so a single popup handles them together, tied to
		// the order through its DO reference.
		final CUWOContainer cuwoAction = new CUWOContainer(CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT,
				items.stream().map(LineItemCDO::getImmutablePdo).collect(Collectors.toList()));
		cuwoAction.setOrder(order.getPdo().getOrderDOReference(false));
		
		return new Promise<>(new Promise.PromiseExecutor<Void, Object>()
		{
			@Override
			public void execute(final Promise<Void, Object> inst, final Promise.PromiseFunction<Void> success,
					final Promise.PromiseFunction<Object> failure)
			{
				// The popup is opened on the UI thread after a 100 ms delay rather than right
				// away.
				N4UISyncWithUIThread.syncDelayedWithUIThread(controller, 100L, () -> cuwoAction.invokeAsPopup(LayerSize.L, false).then(result ->
				{
					success.call(null);
					return null;
				}, failureInfo ->
				{
					if(showInvoicingControllerOnCancelledCUWO)
					{
						// The promise resolves before the invoicing popup is scheduled, and that
						// popup opens after a further 100 ms delay.
						success.call(null);
						showInvoicingController(controller, transaction, data);
					}
					else
					{
						failure.call(failureInfo);
					}
					return failureInfo;
				}));
			}
		});
	}
	
	
	/**
	 * Opens the invoicing view for the transaction as a large popup; the last constructor argument
	 * is passed as true.
	 */
	private static void	showInvoicingController(final UIController controller, final IncomeTransaction transaction,
			final N4RegisterData data)
	{
		N4UISyncWithUIThread.syncDelayedWithUIThread(controller, 100L, () ->
		{
			final N4InvoicingIncomeTransactionViewAction action = new N4InvoicingIncomeTransactionViewAction(transaction, data,
					"n4.applications.enforePOS.register.invoicing.incomeTransactionController.alertMessage", true);
			
			
			action.invokeAsPopup(LayerSize.L, false);
		});
	}
	
	/**
	 * True only when the cancel workflow has a start URL, is explicitly requested, and is neither
	 * SUCCEEDED nor SKIPPED; a missing status or workflow gives false.
	 */
	public static boolean isExplicitCancelEnabled(final LineItem item)
	{
		final CustomWorkflowStatusForLineItem workflowStatus = item.getCustomWorkflowStatus();
		if(workflowStatus == null)return false;
		
		final CustomWorkflowInfo workflowInfo = workflowStatus.getCancelLineItemWorkflow();
		return workflowInfo != null && !StringHelper.isEmpty(workflowInfo.getStartURL()) && Boolean.TRUE.equals(workflowInfo.getExplicitlyRequested() &&
				CustomWorkflowStatus.SUCCEEDED != workflowInfo.getStatus() && CustomWorkflowStatus.SKIPPED != workflowInfo.getStatus());
	}
	
	/**
	 * True as soon as any root line item allows explicit cancel; an order with no root items gives
	 * false.
	 */
	public static boolean isExplicitCancelEnabled(final OrderCDO order)
	{
		return order.getRootLineItems().stream().filter(item -> isExplicitCancelEnabled(item.getPdo())).findAny().isPresent();
	}
	
	public static List<LineItemCDO>	filterLineItemsOnExplicitCancelEnabled(final OrderCDO order)
	{
		return order.getRootLineItems().stream().filter(item -> isExplicitCancelEnabled(item.getPdo())).collect(Collectors.toList());
	}
	
	/**
	 * Unlike cancel, a refund is offered when it is explicitly requested or when the workflow has
	 * already ended as SUCCEEDED or SKIPPED. Some quantity must also be left: quantity 5 with
	 * claimed 2 leaves 3 and returns true, while claimed 5 leaves zero and returns false.
	 */
	public static boolean isExplicitRefundEnabled(final LineItem item)
	{
		final CustomWorkflowStatusForLineItem workflowStatus = item.getCustomWorkflowStatus();
		if(workflowStatus == null)return false;
		
		final CustomWorkflowInfo workflowInfo = workflowStatus.getRefundLineItemWorkflow();
		if(workflowInfo == null || StringHelper.isEmpty(workflowInfo.getStartURL()))return false;
		
		if(Boolean.TRUE.equals(workflowInfo.getExplicitlyRequested() || CustomWorkflowStatus.SUCCEEDED == workflowInfo.getStatus() ||
				CustomWorkflowStatus.SKIPPED == workflowInfo.getStatus()))
		{
			Quantity refundableQuantity = item.getQuantity();
			final Quantity claimedQuantity = item.getClaimedQuantity();
			if(claimedQuantity != null)
			{
				refundableQuantity = refundableQuantity.subtract(claimedQuantity);
			}
			return refundableQuantity != null && !refundableQuantity.getValue().isZero();
		}
		
		return false;
	}
	
	
	/**
	 * Runs the cancel workflow for one item in a popup on the current top layer. On success the
	 * item's full quantity is voided with the reason from the workflow. A
	 * NoDisplayAsyncFailureInfo failure shows nothing; any other failure shows an error alert. The
	 * failure handler returns null in both cases.
	 */
	public static Promise<Void, ?>	cancelLineItem(final OrderCDO order, final LineItemCDO item, final Set<String> activeProducers,
			final ActionBase action)
	{
		final CUWOContainer cuwoAction = new CUWOContainer(CustomWorkflowTypeForLineItem.CANCEL_LINEITEM, item.getImmutablePdo());
		if(activeProducers != null)
		{
			// activeProducers is passed as the container's skip-detection set; when it is null the
			// container is left unchanged.
			cuwoAction.setSkipDetectionSet(activeProducers);
		}
		return cuwoAction.invokeAsContextPopup(action.getNavigation().getTopLayer(), LayerSize.L, false).then(result ->
		{
			final CancelLineItemWorkflowResult cancelLineItemWorkflowResult = (CancelLineItemWorkflowResult)result;
			final LineItem pdo = item.getPdo();
			final Quantity cancelQuantity = pdo.getQuantity();
			
			return order.cmdVoidItem(item, cancelQuantity, null, cancelLineItemWorkflowResult.getReason(),
					null).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
		}, failure ->
		{
			if(failure instanceof NoDisplayAsyncFailureInfo)return null;
			N4UISyncWithUIThread.syncWithUIThread(action, () -> PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.cancelLineItem.cancelCUWOError"), PopupAlertActions.getActionsConfirm()).present(action));
			return null;
		});
	}
	
	/**
	 * Same popup flow as cancelLineItem but for several items and with no voiding here. The
	 * promise's value is the reason from the first CancelLineItemWorkflowResult that has a
	 * non-null one, or null if none do.
	 */
	public static Promise<LineItemCancelationReason, ?>	cancelOrder(final List<LineItemCDO> items, final Set<String> activeProducers,
			final ActionBase action)
	{
		final CUWOContainer cuwoAction = new CUWOContainer(CustomWorkflowTypeForLineItem.CANCEL_LINEITEM,
				items.stream().map(LineItemCDO::getImmutablePdo).collect(Collectors.toList()));
		if(activeProducers != null)
		{
			cuwoAction.setSkipDetectionSet(activeProducers);
		}

		return cuwoAction.invokeAsContextPopup(action.getNavigation().getTopLayer(), LayerSize.L, false).then(result ->
		{
			@SuppressWarnings("unchecked")
			final List<Object> workflowResults = (List<Object>)result;
			for(int i = 0, length = workflowResults.size(); i < length; i++)
			{
				final Object tmpResult = workflowResults.get(i);
				// Entries of other types in the result list are skipped rather than cast.
				if(!(tmpResult instanceof CancelLineItemWorkflowResult))continue;
				
				final CancelLineItemWorkflowResult cancelLineItemWorkflowResult = (CancelLineItemWorkflowResult)tmpResult;
				if(cancelLineItemWorkflowResult.getReason() != null)return cancelLineItemWorkflowResult.getReason();
			}
			return null;
		}, failure ->
		{
			// Unlike cancelLineItem, this handler hands the failure object on instead of null, in
			// both branches.
			if(failure instanceof NoDisplayAsyncFailureInfo)return failure;
			N4UISyncWithUIThread.syncWithUIThread(action, () -> PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.register.cancelLineItem.cancelCUWOError"), PopupAlertActions.getActionsConfirm()).present(action));
			return failure;
		});
	}
	
	
	
	
	
	/**
	 * Decides only whether a configure start URL is set; the check matches the guard at the start
	 * of configureCUWOLineItem.
	 */
	public static boolean needConfigureFlow(final QuantityBasedResource resource)
	{
		final CustomWorkflowConfigForResource workflowConfig = resource.getCustomWorkflowConfig();
		return workflowConfig != null && !StringHelper.isEmpty(workflowConfig.getConfigureLineItemStartURL());
	}
	
	/**
	 * Returns false without starting anything when the resource has no configure URL; otherwise
	 * starts the popup and returns true at once. Results arrive later through the callbacks.
	 * lineItemCallback receives every built item only if all of them resolve, and failureCallback
	 * receives a failure or cancel of the popup itself.
	 */
	public static boolean	configureCUWOLineItem(final QuantityBasedResource resource,
			final Consumer<List<LineItemCDO>> lineItemCallback, final Consumer<Object> failureCallback, final ActionBase action)
	{
		CustomWorkflowConfigForResource workflowConfig = resource.getCustomWorkflowConfig();
		if(workflowConfig == null || StringHelper.isEmpty(workflowConfig.getConfigureLineItemStartURL()))return false;
		
		
		final CUWOContainer configureEditAction = new CUWOContainer(workflowConfig.getConfigureLineItemStartURL(), resource);
		configureEditAction.invokeAsContextPopup(action.getNavigation().getTopLayer(), LayerSize.L, false).then(result ->
		{
			final ConfigureLineItemWorkflowResult workflowResult = (ConfigureLineItemWorkflowResult)result;
			// Each LineItemInfo is turned into a line item by its own promise, and Promise.all
			// collects them in one list.
			return Promise.all(workflowResult.getLineItems().stream().map(item -> lineItemFromInfo(resource, item)).collect(Collectors.toList())).then(lineItems ->
			{
				lineItemCallback.accept((List) lineItems);
				return null;
			}, Promise.emptyAllAnyFailureHandler());
		}, failure ->
		{
			failureCallback.accept(failure);
			return failure;
		});
		return true;
	}
	
	
	
	/**
	 * Rejects when the product info is missing or has neither ID. When the info names the given
	 * resource, by article ID or by its own ID, that resource is reused without a load. Otherwise
	 * a non-empty article ID is looked up by query, and only if it is empty is the resource loaded
	 * by its ID. Values from the info then override the new item's defaults.
	 */
	private static Promise<LineItemCDO, ?>	lineItemFromInfo(final QuantityBasedResource pdo, final LineItemInfo info)
	{
		final ProductInfo productInfo = info.getProduct();
		if(productInfo == null || (StringHelper.isEmpty(productInfo.getEnforeID()) && StringHelper.isEmpty(productInfo.getProductID())))
		{
			return Promise.failure("LineItemInfo reference invalid productInfo");
		}
		
		final String articleID = productInfo.getProductID();
		final String enforeID = productInfo.getEnforeID();
		
		Promise<QuantityBasedResource, ?> asyncRes;
		if(StringHelper.equals(pdo.getArticleID(), articleID) || pdo.getID().equals(enforeID))
		{
			asyncRes = Promise.when(pdo);
		}
		else
		{
			if(!StringHelper.isEmpty(articleID))
			{
				final QuantityBasedResourceArticleIDScope resourceScope = new QuantityBasedResourceArticleIDScope();
				resourceScope.conditionsArticleID = Collections.singletonList(articleID);
				asyncRes = resourceScope.createDataSource().fetchAll().then((Promise.SuccessHandler<DataSource<QuantityBasedResource>>)source ->
				{
					final long items = source.getNumberOfItems();
					// The first non-null resource returned by the article-ID query wins; an empty
					// result rejects with the unknown product ID.
					for(long i = 0; i < items; i++)
					{
						final QuantityBasedResource res = source.get(i);
						if(res != null)return res;
					}
					return Promise.failure("Unknown ProductID given: " + articleID);
				}, Promise.emptyFailureHandler());
			}
			else
			{
				asyncRes = QuantityBasedResource.loadByID(enforeID);
			}
		}
		
		return asyncRes.then((final QuantityBasedResource resource) ->
		{
			final LineItemCDO cdo = LineItemCDO.orderLineItemFromResource(resource, null, false);
			final LineItem item = cdo.getPdo();
			
			// An empty name in the info keeps the resource's name.
			if(!StringHelper.isEmpty(info.getName()))
			{
				item.setName(info.getName());
			}
			// External ID and quantity are always copied, even when the info leaves them null.
			item.setExternalID(info.getExternalID());
			item.setQuantity(info.getQuantityUnit());
			
			CustomWorkflowStatusForLineItem workflowStatus = item.getCustomWorkflowStatus();
			// The explicit-request flags can only be set on cancel and refund workflows that the
			// new item already has; an item without them is left as it is.
			if(workflowStatus != null)
			{
				workflowStatus.setExternalData(info.getExternalData());
				CustomWorkflowInfo workflowConfig = workflowStatus.getCancelLineItemWorkflow();
				if(workflowConfig != null)
				{
					workflowConfig.setExplicitlyRequested(info.getRequiresCustomCancelFlow());
				}
				workflowConfig = workflowStatus.getRefundLineItemWorkflow();
				if(workflowConfig != null)
				{
					workflowConfig.setExplicitlyRequested(info.getRequiresCustomRefundFlow());
				}
			}
			
			// Price, gross flag and type override the item's defaults only when the info provides
			// them.
			if(info.getPricePerUnit() != null)
			{
				cdo.setPricePerUnit(info.getPricePerUnit());
			}
			if(info.getPriceIsGross() != null)
			{
				cdo.setPriceIsGross(info.getPriceIsGross());
			}
			if(info.getType() != null)
			{
				item.setType(info.getType());
			}
			return cdo;
		}, Promise.emptyFailureHandler());
	}
	
}
