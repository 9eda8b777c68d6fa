/*
 * Runs a custom workflow page inside an edit action, either for one URL or product configuration,
 * or for a list of line items under a cancel, refund or assemble workflow type. Each constructor
 * builds the page content through setupContent, which registers a callback. setup() loads
 * application data and calls pushController, which may ask whether to skip an item, marks the item
 * RUNNING and shows the page. When the page finishes, the callback reaches handleWorkflowResult,
 * which stores the item's status, advances m_currentItemIdx, and either shows the next item or
 * resolves the action. cancel() asks for confirmation and marks every remaining item FAILED.
 */
package com.n4.framework.cuwo;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowInfo;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatus;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowTypeForLineItem;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandReturnType;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertAction;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;

public class CUWOContainer extends EditAction<QuantityBasedResource, Object> {
	private static final String LOG_TAG = CUWOContainer.class.getSimpleName();
	/**
	 * True when the global system type equals either of the two checked values; cancel() then
	 * confirms through the embedded browser instead of a popup alert.
	 */
	static final boolean SYSTEM_IS_DESKTOP = 2==N4GlobalConfig.SYSTEM_TYPE ||
											 3==N4GlobalConfig.SYSTEM_TYPE;

	/**
	 * Sentinel results compared by identity in handleWorkflowResult; passing one tells it that the
	 * item was skipped, so no status update command is sent for it.
	 */
	private static final RefundLineItemWorkflowResult s_skipRefundResult = new RefundLineItemWorkflowResult();
	private static final CancelLineItemWorkflowResult s_skipCancelResult = new CancelLineItemWorkflowResult();

	private CUWOContainerContent m_content;
	private CUWOContainerTestMockAPI m_mockAPI;
	private OrganizationFile m_orgFile;
	private CustomWorkflowTypeForLineItem m_workflowType;
	private OrderDORef m_orderRef;
	/**
	 * Shared set of line item IDs already seen, supplied from outside; addAndCheckIfCanSkip uses
	 * it to detect items coming round a second time.
	 */
	private Set<String> m_skipDetectionSet;
	/**
	 * Set to true by the content's completion callback; cancel() reads it to decide whether the
	 * user must confirm before closing.
	 */
	private boolean m_closedByContent;
	/**
	 * Sticky flag: set by any failed item or failed status update, and checked only after the last
	 * item to choose between resolveFail and resolveOk.
	 */
	private boolean m_anyErrorDetected;
	private boolean m_hack_provideOrganizationAccessTokenToCUWO = false;
	private List<LineItem> m_lineItems;
	/**
	 * Index of the item being processed; handleWorkflowResult moves it past the item that just
	 * finished, so it can equal the list size once all items are done.
	 */
	private int m_currentItemIdx;
	private String m_title;
	private ViewPresentationMode m_presentationMode = ViewPresentationMode.NORMAL;

	/**
	 * Holds one result per succeeded item; it is non-null only with the list constructor, which
	 * makes resolveOk receive the list instead of a single result.
	 */
	private List<WorkflowResult> m_workflowResults;

	public CUWOContainer(String url, String title) {
		init(null);
		setupContent(url, null);
		m_title = title;
	}
	/**
	 * Shows the page at url under title, in the given presentation mode.
	 */
	public CUWOContainer(String url, String title, ViewPresentationMode presentationMode) {
		this(url, title);
		m_presentationMode = presentationMode;
	}

	public CUWOContainer(String url, QuantityBasedResource product) {
		init(null);
		setupContent(url, null);
		m_content.setProduct(product);
		m_title = I18N.translate("n4.ui.cuwocontainer.configure.title");
	}

	public CUWOContainer(CustomWorkflowTypeForLineItem workflowType, LineItem lineItem) {
		init(workflowType);
		setupContent(null, lineItem);
		updateTitle();
	}

	public CUWOContainer(CustomWorkflowTypeForLineItem workflowType, List<LineItem> lineItems) {
		init(workflowType);

		// Rejects an empty list before any state is set up, because the first item is read at once
		// below.
		if (lineItems.isEmpty()) {
			throw new IllegalArgumentException("Called with empty list");
		}

		// Copies the list so later changes to the caller's list do not affect the index-based
		// walk.
		m_lineItems = new ArrayList<>(lineItems);
		m_currentItemIdx = 0;
		m_workflowResults = new ArrayList<>(lineItems.size());
		setupContent(null, lineItems.get(0));
		updateTitle();
	}

	public void setSkipDetectionSet(Set<String> skipDetectionSet) {
		m_skipDetectionSet = skipDetectionSet;
	}

	public List<WorkflowResult> getWorkflowResults() { return m_workflowResults; }

	/**
	 * Shared by every constructor; a null workflow type puts the container in setup-screen mode,
	 * where results are resolved directly.
	 */
	private void init(CustomWorkflowTypeForLineItem workflowType) {
		preferredLayerSize = LayerSize.L;
		m_workflowType = workflowType;

		N4Log.d(LOG_TAG, "init called");
	}

	private void updateTitle() {
		if (m_workflowType == null) {
			m_title = I18N.translate("n4.ui.cuwocontainer.configure.title");
			return;
		}

		String key;
		switch (m_workflowType) {
			case CANCEL_LINEITEM:   key = "n4.ui.cuwocontainer.cancelItem.title"; break;
			case REFUND_LINEITEM:   key = "n4.ui.cuwocontainer.refundItem.title"; break;
			case ASSEMBLE_PRODUCT:  key = "n4.ui.cuwocontainer.assembleItem.title"; break;
			default:                key = "n4.ui.cuwocontainer.configure.title"; break;
		}

		// Count is passed as 0 unless several items are being processed; for example, with 3 items
		// on the first one the parameters are count 3 and index 1, while a single item gives count
		// 0 and index 1.
		m_title = I18N.translateWithParams(key, I18N.asParameterMap(
				"count", m_lineItems!=null && 1<m_lineItems.size() ? m_lineItems.size() : 0,
				"index", m_currentItemIdx + 1));
	}

	/**
	 * Called once per item, so earlier content is disposed first to avoid two live pages.
	 */
	private void setupContent(String url, LineItem lineItem) {
		if (null != m_content) {
			m_content.dispose();
		}
		final CustomWorkflowInfo info;
		// With a line item and a workflow type, the start URL comes from the item's workflow info
		// and replaces the url argument; with no info the URL becomes null.
		if (null != lineItem && null != m_workflowType) {
			info = getWorkflowInfo(lineItem);
			url = null != info ? info.getStartURL() : null;
		}

		// The flag is set before switching to the UI thread, so a cancel() that runs in between
		// already sees the close as started by the page.
		m_content = new CUWOContainerContent(url, this, (ok, result) -> {
			m_closedByContent = true;

			N4UISyncWithUIThread.syncWithUIThread(this, () -> {
				handleWorkflowResult(Boolean.TRUE.equals(ok), result);
			});
		});

		m_content.setCustomWorkflowType(m_workflowType);
		if (null != lineItem) {
			m_content.setLineItem(lineItem);
		}
		// Fresh content is created for each item, so the flag has to be applied again here.
		if (m_hack_provideOrganizationAccessTokenToCUWO) {
			m_content.hack_provideOrganizationAccessTokenToCUWO();
		}
	}

	/**
	 * Without a workflow type the result resolves the action as it is. Otherwise the finished
	 * item's status is stored, the index moves on, and the next step depends on how many items
	 * remain.
	 */
	private void handleWorkflowResult(boolean ok, Object result) {
		if (m_workflowType == null) {
			// Setup screen
			if (Boolean.TRUE.equals(ok)) {
				resolveOk(result);
			} else {
				resolveFail(result);
			}
			return;
		}

		LineItem lineItem = m_content.getLineItem();
		// Moves the index forward before the update, so the check below and the success handler
		// both see the position of the next item; for example, finishing the second of 3 items
		// leaves the index at 2.
		++m_currentItemIdx;

		final CustomWorkflowStatus status;
		if (ok) {
			status = CustomWorkflowStatus.SUCCEEDED;
			if (null != m_workflowResults) {
				m_workflowResults.add((WorkflowResult) result);
			}
		} else {
			status = CustomWorkflowStatus.FAILED;
			m_anyErrorDetected = true;
		}

		Promise updatePromise;
		// Transient line items are not saved, so no command is sent; the outcome becomes a
		// resolved or failed promise straight away.
		if (ObjectState.TRANSIENT == lineItem.getObjectState()) {
			updatePromise = ok ? Promise.when(null) : Promise.failure(result);
		} else {
			PrimarySecondaryBatchQueueCommand<Void, Void> updateCommand;
			switch (m_workflowType) {
				case CANCEL_LINEITEM:
					if (s_skipCancelResult == result) {
						updatePromise = Promise.when(null);
					} else {
						String resultData = ok ? ((CancelLineItemWorkflowResult) result).getUpdatedExternalData() : null;
						updateCommand = lineItem.getUpdateCustomWorkflowStatusCommand(m_workflowType, status, null, resultData);
						updatePromise = CommandExecutor.executeCommand(updateCommand);
					}
					break;
				case REFUND_LINEITEM:
					if (s_skipRefundResult == result) {
						updatePromise = Promise.when(null);
					} else {
						String resultData = ok ? ((RefundLineItemWorkflowResult) result).getUpdatedExternalData() : null;
						updateCommand = lineItem.getUpdateCustomWorkflowStatusCommand(m_workflowType, status, null, resultData);
						updatePromise = CommandExecutor.executeCommand(updateCommand);
					}
					break;
				case ASSEMBLE_PRODUCT:
					// A failed assembly passes null result data; the FAILED status is still
					// written.
					String resultData = ok ? ((AssemblyProductWorkflowResult) result).getUpdatedExternalData() : null;
					updateCommand = lineItem.getUpdateCustomWorkflowStatusCommand(m_workflowType, status, null, resultData);
					// True for a single item or once the last item of the list has finished; only
					// then is order processing chained as a secondary command of the same batch.
					if (null == m_lineItems || m_currentItemIdx >= m_lineItems.size()) {
						if (null != m_orderRef) {
							// After the last line item, also process the order
							PrimarySecondaryBatchQueueCommand processCommand = m_orderRef.getProcessOrderCommand(null);
							processCommand.addCommandReturnType(CommandReturnType.SERVER_CHANGES);
							updateCommand.addSecondaryCommand(processCommand);
						}
					}
					updatePromise = CommandExecutor.executeCommand(updateCommand);
					break;
				default:
					updatePromise = Promise.failure("Unknown result");
					break;
			}
		}

		// The failure handler records the error and turns it into success, so the follow-up step
		// below always runs and the walk continues even when a status update fails.
		updatePromise
				.then(Promise.emptySuccessHandler(), error -> {
					m_anyErrorDetected = true;
					return Promise.when(null);
				})
				.then(new N4UIActionPromiseSuccessHandler<>(this, r -> {
					// When items remain, the next item's content, title and controller are built.
					// After the last item, the action resolves with the collected list, or with
					// this item's result when no list exists.
					if (null != m_lineItems && m_currentItemIdx < m_lineItems.size()) {
						setupContent(null, m_lineItems.get(m_currentItemIdx));
						updateTitle();
						pushController();
					} else {
						if (m_anyErrorDetected) {
							resolveFail(null);
						} else {
							resolveOk(null==m_workflowResults ? (WorkflowResult) result : m_workflowResults);
						}
					}
					return null;
				}), Promise.emptyFailureHandler());
	}

	/**
	 * Returns after the page controller has been placed on the stack. A skipped item instead
	 * schedules handleWorkflowResult, and its promise settles before any page is shown.
	 */
	private Promise<?, ?> pushController() {
		Promise alertPromise = Promise.when(Boolean.FALSE);

		LineItem lineItem = m_content.getLineItem();
		if (null != lineItem && ObjectState.TRANSIENT != lineItem.getObjectState()) {
			// Applies pending sync changes first, so the workflow info read below reflects the
			// current line item.
			if (lineItem.isOutOfSync()) {
				lineItem.tryApplySyncChanges();
			}

			if (null != m_workflowType) {
				CustomWorkflowInfo info = getWorkflowInfo(lineItem);
				if (addAndCheckIfCanSkip(info, lineItem)) {
					alertPromise = showSkipAlert(lineItem);
				}
			}
		}

		return alertPromise
				.then((Promise.SuccessHandler<Boolean>) skipItem -> {
					final Promise updateIfNeededPromise;
					if (Boolean.TRUE.equals(skipItem)) {
						// The 100 ms delay lets the alert finish closing first; the skip sentinel
						// then makes handleWorkflowResult move on without a status update command.
						N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100, () -> {
							handleWorkflowResult(true, CustomWorkflowTypeForLineItem.REFUND_LINEITEM==m_workflowType ? s_skipRefundResult : s_skipCancelResult);
						});
						return null;
					} else {

						if (null != lineItem && ObjectState.TRANSIENT != lineItem.getObjectState()) {
							// Set the line item's workflow to 'RUNNING' when the controller is pushed
							var res = lineItem.getResource();
							Promise lineItemPromise;
							// Loads the item's resource before the status update and before the
							// product is read from it in the last step.
							if (null != res) {
								lineItemPromise = res.getOrFetchObject();
							} else {
								lineItemPromise = Promise.when(null);
							}

							if (null != m_workflowType) {
								CustomWorkflowInfo info = getWorkflowInfo(lineItem);
								// Sends RUNNING only when the status is not already RUNNING, which
								// avoids a redundant command when an item is shown again.
								if (null == info || CustomWorkflowStatus.RUNNING != info.getStatus()) {
									lineItemPromise = lineItemPromise.then(r -> {
										PrimarySecondaryBatchQueueCommand<Void, Void> updateCommand;
										updateCommand = lineItem.getUpdateCustomWorkflowStatusCommand(
												m_workflowType, CustomWorkflowStatus.RUNNING, null, null);
										return CommandExecutor.executeCommand(updateCommand);
									}, Promise.emptyFailureHandler());
								}
							}
							updateIfNeededPromise = lineItemPromise;
						} else {
							updateIfNeededPromise = Promise.when(null);
						}

						return updateIfNeededPromise
								.then(new N4UIActionPromiseSuccessHandler<>(this, r -> {
									m_content.setInfoValues(m_orgFile);
									if (null != lineItem && null != lineItem.getResource()) {
										Resource resource = lineItem.getResource().getObject();
										if (resource instanceof QuantityBasedResource) {
											m_content.setProduct((QuantityBasedResource) resource);
										}
									}

									// From here on a close is not initiated by the content
									m_closedByContent = false;
									// replaceAll swaps out whatever is on the top layer's stack,
									// including the empty placeholder put there by showSkipAlert.
									var contentStack = getNavigation().getTopLayer().getUIStackOfType(null);
									CUWOContainerController controller = new CUWOContainerController(m_content, m_title);
									controller.presentationMode = m_presentationMode;
									contentStack.replaceAll(controller);

									// Content is rebuilt for each item, so a stored mock API is
									// copied onto each new content that does not have one yet.
									if (null != m_mockAPI && null == m_content.getTestMockAPI()) {
										m_content.setTestMockAPI(m_mockAPI);
									}
									return null;
								}), Promise.emptyFailureHandler());

					}
				}, Promise.emptyFailureHandler());
	}

	/**
	 * Used when the user aborts: marks the current item and all later ones FAILED in one batch.
	 * For example, at index 1 of 3 items, item 1 and item 2 are failed, and item 0 is left as it
	 * is.
	 */
	private Promise<?, ?> failAllOpenItems() {
		if (null == m_workflowType) {
			return Promise.when(null);
		}

		final LineItem lineItem = m_content.getLineItem();
		// A transient current item returns at once, and then no later items are marked either.
		if (ObjectState.TRANSIENT == lineItem.getObjectState()) {
			return Promise.when(null);
		}
		final CustomWorkflowInfo info = getWorkflowInfo(lineItem);

		// Register the item in the skip detection set
		addAndCheckIfCanSkip(info, lineItem);

		PrimarySecondaryBatchQueueCommand<Void, Void> updateCommand;
		// Items that are already FAILED get no command; the first needed command becomes the
		// primary command and the rest are attached to it as secondary commands.
		if (null == info || CustomWorkflowStatus.FAILED != info.getStatus()) {
			updateCommand = lineItem.getUpdateCustomWorkflowStatusCommand(m_workflowType, CustomWorkflowStatus.FAILED, null, null);
		} else {
			updateCommand = null;
		}

		if (null != m_lineItems && m_currentItemIdx < m_lineItems.size()) {
			for (int idx = m_currentItemIdx + 1, count = m_lineItems.size(); idx < count; ++idx) {
				LineItem nextItem = m_lineItems.get(idx);
				CustomWorkflowInfo nextInfo = getWorkflowInfo(nextItem);

				// Register the item in the skip detection set
				addAndCheckIfCanSkip(nextInfo, nextItem);

				if (null == nextInfo || CustomWorkflowStatus.FAILED != nextInfo.getStatus()) {
					PrimarySecondaryBatchQueueCommand<Void, Void> localUpdateCommand;
					localUpdateCommand = nextItem.getUpdateCustomWorkflowStatusCommand(m_workflowType, CustomWorkflowStatus.FAILED, null, null);

					if (null == updateCommand) {
						updateCommand = localUpdateCommand;
					} else {
						updateCommand.addSecondaryCommand(localUpdateCommand);
					}
				}
			}
		}

		// Nothing to send when every affected item was already FAILED, and order processing is
		// then skipped too.
		if (null == updateCommand) {
			return Promise.when(null);
		}

		if (CustomWorkflowTypeForLineItem.ASSEMBLE_PRODUCT == m_workflowType) {
			if (null != m_orderRef) {
				// Also process the order
				PrimarySecondaryBatchQueueCommand processCommand = m_orderRef.getProcessOrderCommand(null);
				processCommand.addCommandReturnType(CommandReturnType.SERVER_CHANGES);
				updateCommand.addSecondaryCommand(processCommand);
			}
		}

		return CommandExecutor.executeCommand(updateCommand);
	}

	/**
	 * Returns null when the item has no workflow status, when no workflow type is set, or when the
	 * type has no matching entry. Optional.of throws on a null line item.
	 */
	private CustomWorkflowInfo getWorkflowInfo(LineItem lineItem) {
		return Optional.of(lineItem)
				.map(LineItem::getCustomWorkflowStatus)
				.map(status -> {
					if (null == m_workflowType) {
						return null;
					}

					switch (m_workflowType) {
						case CANCEL_LINEITEM:
							return status.getCancelLineItemWorkflow();
						case REFUND_LINEITEM:
							return status.getRefundLineItemWorkflow();
						case ASSEMBLE_PRODUCT:
							return status.getAssembleProductWorkflow();
						default:
							return null;
					}
				})
				.orElse(null);
	}

	/**
	 * The promise resolves true only when the chosen action identifier is "skip"; "retry" or any
	 * other code resolves false.
	 */
	private Promise<Boolean, ?> showSkipAlert(LineItem lineItem) {
		CUWOContainer container = this;
		return new Promise<>(new Promise.PromiseExecutor<Boolean, Object>() {
			@Override
			public void execute(Promise<Boolean, Object> promise, Promise.PromiseFunction<Boolean> resolve, Promise.PromiseFunction<Object> fail) {
				N4UISyncWithUIThread.syncWithUIThread(container, () -> {
					String msgKey;
					String skipKey;
					String retryKey;
					if (CustomWorkflowTypeForLineItem.REFUND_LINEITEM == m_workflowType) {
						msgKey = "n4.ui.cuwocontainer.refundItem.skipDialog.message";
						skipKey = "n4.ui.cuwocontainer.refundItem.skipDialog.button.skip";
						retryKey = "n4.ui.cuwocontainer.refundItem.skipDialog.button.retry";
					} else {
						msgKey = "n4.ui.cuwocontainer.cancelItem.skipDialog.message";
						skipKey = "n4.ui.cuwocontainer.cancelItem.skipDialog.button.skip";
						retryKey = "n4.ui.cuwocontainer.cancelItem.skipDialog.button.retry";
					}

					PopupAlertTextAction skipAction = new PopupAlertTextAction();
					skipAction.identifier = "skip";
					skipAction.title = I18N.translate(skipKey);

					PopupAlertTextAction continueAction = new PopupAlertTextAction();
					continueAction.identifier = "retry";
					continueAction.title = I18N.translate(retryKey);

					PopupAlertActions actions = new PopupAlertActions();
					actions.primaryAction = skipAction;
					actions.otherActions = new PopupAlertAction[]{continueAction};

					final PopupAlert alert = PopupAlert.createWithTitleAndMessage(lineItem.getName(), I18N.translate(msgKey), actions);

					// Clear content stack before showing the dialog;
					// the CUWO controller is put back on the stack afterwards
					var stack = getNavigation().getTopLayer().getUIStackOfType(null);
					stack.replaceAll(new CUWOContainerEmptyController(m_title));

					alert.present(container).then(code -> {
						resolve.call("skip".equals(code));
						return null;
					}, error -> {
						fail.call(error);
						return error;
					});

				});


			}
		});
	}

	/**
	 * Only cancel and refund workflows with a supplied set can skip. Set.add returns false for an
	 * ID already present, so the first visit only registers the item, and a later visit skips only
	 * if its workflow is FAILED.
	 */
	private boolean addAndCheckIfCanSkip(CustomWorkflowInfo info, LineItem lineItem) {
		if (null != m_skipDetectionSet && (CustomWorkflowTypeForLineItem.CANCEL_LINEITEM == m_workflowType
				|| CustomWorkflowTypeForLineItem.REFUND_LINEITEM == m_workflowType)) {
			// A line item seen before whose workflow already failed may be skipped
			if (!m_skipDetectionSet.add(lineItem.getID())) {
				if (null != info && CustomWorkflowStatus.FAILED == info.getStatus()) {
					return true; // Skip
				}
			}
		}

		return false;
	}

	/**
	 * The mock API is stored so pushController can pass it to content created later.
	 */
	public void setTestMockAPI(CUWOContainerTestMockAPI mockAPI) {
		m_mockAPI = mockAPI;

		if (null != m_orgFile) {
			m_content.setTestMockAPI(mockAPI);
		}
	}

	public void setOrder(OrderDORef orderRef) {
		m_orderRef = orderRef;
	}

	@Override
	public void setValue(QuantityBasedResource product) {
		m_content.setProduct(product);
	}

	@Override
	public QuantityBasedResource getValue() {
		return m_content.getProduct();
	}

	@Override
	public String getIdentifier() {
		return CUWOContainer.class.getName();
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public Promise<ActionBase, ?> setup() {
		Application app = getApplication();
		if (app instanceof N4EnforePOSApplication) {
			((N4EnforePOSApplication)app).pauseBarcodeScanning();
		}

		CUWOContainer container = this;
		// With a mock API and transient objects, application data is not loaded and the controller
		// is pushed directly; otherwise the organization file is loaded first, because
		// pushController gives it to the content.
		if (null != m_mockAPI && (null != m_content.getProduct() && ObjectState.TRANSIENT == m_content.getProduct().getObjectState())
				|| (null != m_content.getLineItem() && ObjectState.TRANSIENT == m_content.getLineItem().getObjectState())) {
			return pushController().then(o -> container, Promise.emptyFailureHandler());
		} else {
			return N4ApplicationData.getInstance().setup()
					.then(r -> {
						m_orgFile = N4ApplicationData.getInstance().getOrganizationFile();
						return pushController();
					}, Promise.emptyFailureHandler())
					.then(o -> container, Promise.emptyFailureHandler());
		}
	}

	@Override
	public Promise<Void, ?> dispose() {
		if (null != m_content) {
			m_content.dispose();
			m_content = null;
		}

		Application app = getApplication();
		if (app instanceof N4EnforePOSApplication) {
			((N4EnforePOSApplication)app).resumeBarcodeScanning();
		}

		return Promise.when(null);
	}

	@Override
	public Promise<Boolean, ?> cancel() {
		// Confirmation is needed unless the page itself started the close and no items remain; for
		// example, closing after item 1 of 3 still asks, even though the page finished that item.
		if (!m_closedByContent || (null != m_lineItems && m_currentItemIdx < m_lineItems.size())) {
			String msgKey;
			if (null == m_workflowType) {
				msgKey = "n4.ui.cuwocontainer.configure.abort.message";
			} else {
				switch (m_workflowType) {
					case CANCEL_LINEITEM:
						msgKey = "n4.ui.cuwocontainer.cancel.abort.message";
						break;
					case REFUND_LINEITEM:
						msgKey = "n4.ui.cuwocontainer.refund.abort.message";
						break;
					case ASSEMBLE_PRODUCT:
						msgKey = "n4.ui.cuwocontainer.assemble.abort.message";
						break;
					default:
						msgKey = "n4.ui.cuwocontainer.configure.abort.message";
						break;
				}
			}

			if (SYSTEM_IS_DESKTOP) {
				return m_content
						.impl_confirmViaJxBrowser(I18N.translate(msgKey))
						.then(b -> {
							if (!b) {
								return Boolean.FALSE;
							} else {
								// After confirmation, the open items are failed before the content
								// is cancelled; a declined confirmation resolves false and leaves
								// the action open.
								return failAllOpenItems().then(r -> m_content.cancel(), Promise.emptyFailureHandler());
							}
						}, Promise.emptyFailureHandler());
			} else {
				return PopupAlert
						.createWithMessage(I18N.translate(msgKey), PopupAlertActions.getActionsYesNo())
						.present(this)
						.then(choice -> {
							// Only an explicit "no" keeps the action open; any other choice fails
							// the open items and cancels the content.
							if ("no".equals(choice)) {
								return Boolean.FALSE;
							} else {
								return failAllOpenItems().then(r -> m_content.cancel(), Promise.emptyFailureHandler());
							}
						}, Promise.emptyFailureHandler());
			}
		} else {
			return super.cancel();
		}
	}

	@Override
	public Promise<Void, ?> suspend() {
		return Promise.when(null);
	}

	@Override
	public Promise<ActionBase, ?> resume(ActionResult ok) {
		return Promise.when(this);
	}

	@Override
	public Promise<SerializedActionState, ?> persist() {
		return Promise.when(this);
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState savedSubordinateState) {
		return Promise.when(this);
	}

	public void hack_provideOrganizationAccessTokenToCUWO() {
		m_hack_provideOrganizationAccessTokenToCUWO = true;
		if (null != m_content) {
			m_content.hack_provideOrganizationAccessTokenToCUWO();
		}
	}

	/**
	 * Placeholder shown under the skip alert; it has only an empty detail view and no setup work.
	 */
	private static final class CUWOContainerEmptyController extends ContentViewController {
		private static final long serialVersionUID = 7695115314957294447L;

		CUWOContainerEmptyController(String title) {
			this.title = title;
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tabContainer) {
			return new DetailContent();
		}

		@Override
		public Promise<Void, ?> setup() {
			return Promise.when(null);
		}
	}

	private static final class CUWOContainerController extends ContentViewController {
		private static final long serialVersionUID = 4856506491389461790L;
		private CUWOContainerContent m_content;

		CUWOContainerController(CUWOContainerContent content, String title) {
			m_content = content;
			this.title = title;
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tabContainer) {
			return m_content;
		}

		@Override
		public Promise<Void, ?> setup() {
			// Tells the page to initialize each time the controller is set up, after
			// pushController has filled in the info values and product.
			m_content.sendInitToPage();
			return Promise.when(null);
		}
	}

}
