/*
 * Lists the stock takings for the storage locations of the selected sales channel, grouped by
 * status and newest first, and lets the user start a new one through a value editor.
 * m_storageLocations is filled by fetchStorageLocations (after setup and after each sales channel
 * change) and is read both by the list filter built in getContent and by the editor. After a stock
 * taking is created, the controller waits for it to leave IN_PREPARATION before it opens the
 * details sheet. It does this through a notification center registration plus delayed polling,
 * coordinated by m_waitingStockTaking, m_waitPromise and m_handled. The toolbar callback reapplies
 * the filter through m_salesChannelFilterChanges, which only exists once getContent has run.
 */
package n4.applications.enforePOS.inventory.controller.stocktaking;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.resources.StockTaking;
import com.n4.framework.metacompany.resources.StockTakingStatusType;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StockTakingAllStockTakingsScope;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;

public class N4StockTakingCollectionViewController extends ContentViewController
	implements NotificationCenterDelegate, CollectionContentDelegate<StockTaking> {

	private static final long serialVersionUID = 427344218158042660L;

	private static final TemplateConfig<StockTaking> TEMPLATE_STOCKTAKING = new TemplateConfig<>("StockTaking");
	private static final TemplateConfig<StockTaking> TEMPLATE_BLIND_STOCKTAKING = new TemplateConfig<>("BlindStockTaking");

	/**
	 * Created in getContent; the cancel and end context actions refresh it after they finish.
	 */
	private CollectionContent<StockTaking> m_collectionContent;
	/**
	 * Notification center registration for the stock taking created last; null when there is none,
	 * and kept current by registrationIdentifierChanged.
	 */
	private String m_createdStockTakingRegistrationID;
	/**
	 * Set by dispose so that background activation and its delayed retries stop.
	 */
	private boolean m_disposed;
	/**
	 * Last item whose details sheet was opened; background paths compare against it by identity so
	 * the same item is not opened twice.
	 */
	private StockTaking m_handled;
	/**
	 * Rewrites the list scope's target locations from m_storageLocations and reloads the
	 * collection; assigned in getContent.
	 */
	private Consumer<Void> m_salesChannelFilterChanges;
	private InternalSalesChannel m_selectedSalesChannel;
	/**
	 * Resolved with the item in onItemActivation, which completes the async task started by
	 * startStockTaking.
	 */
	private PromiseHolder<StockTaking, ?> m_waitPromise;
	/**
	 * Stock taking still awaiting activation; handleNotification only acts while this is non-null.
	 */
	private StockTaking m_waitingStockTaking;
	/**
	 * Cleared and refilled in place, so the editor holding this list reference sees the current
	 * contents.
	 */
	private List<StorageLocation> m_storageLocations;

	public N4StockTakingCollectionViewController()
	{
		this.title = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.collection.title");
		m_storageLocations = new ArrayList<StorageLocation>();

		// The add action in the action menu starts the create flow.
		PlainPrimaryAction pa = new PlainPrimaryAction();
		pa.label = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.collection.actionitem.startStockTaking");
		pa.icon = "plus";
		pa.isAddAction = true;
		pa.onTriggered.add(new EventDelegateHandler<PlainPrimaryAction>() {
			@Override
			public void onEvent(PlainPrimaryAction a) {
				startStockTaking();
			}
		});

		ActionMenu menu = new ActionMenu();
		menu.primaryAction = pa;

		this.actionMenu = menu;
	}

	@Override
	public ApplingController getApplingController() {
		return super.getApplingController();
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
		N4StockTakingCollectionViewController controller = this;
		
		// Single-selection sales channel filter: on change it stores the channel, reloads its
		// storage locations, then reapplies the list filter with the new locations.
		ToolbarComponentGroup tcg = N4ServiceLocationFilterToolbarHelper.getInternalSalesChannelToolbarComponentGroupWithSingleSelectionForCurrentStaff(
			Bindings.bidiBind(this, "selectedSalesChannel"),
				(internalSalesChannel) -> {

					this.m_selectedSalesChannel = internalSalesChannel;

					asyncUI.execute(() -> fetchStorageLocations(), null)
						.then(new N4UIControllerPromiseSuccessHandler<>(
							controller, 
							(__) -> {
								this.m_salesChannelFilterChanges.accept(null);
								return null;
							}
						), Promise.emptyFailureHandler());
				},
				false
		);

		// Without a toolbar group no elements are returned.
		return null != tcg ? Collections.singleton(tcg) : null;
	}

	@Override
	public Promise<Void, ?> setup() {
		N4ApplicationData appData = N4ApplicationData.getInstance();

		// Waits for the application data, takes its sales channel as the initial selection, then
		// loads that channel's storage locations before setup resolves.
		return appData.setup().then(
			(__) -> {
				m_selectedSalesChannel = appData.getSalesChannel();
				return fetchStorageLocations();
			},
			Promise.emptyFailureHandler()
		);
	}

	@Override
	public Promise<Void, ?> dispose() {
		// The unregister promise is not awaited; m_disposed is set right away, so pending retries
		// stop.
		unregisterCreatedStockTakingRegistration();
		m_disposed = true;

		return Promise.when(null);
	}

	/**
	 * Flow: fetch the current user's contact as default assignee, show the editor with the loaded
	 * locations, and on confirm register the object, replace any earlier registration, arm the
	 * wait state, register for notifications and then check its status.
	 */
	public void startStockTaking() {
		StockTaking stockTaking = new StockTaking();
		N4StockTakingCollectionViewController controller = this;

		asyncUI.execute(() -> {
			return ContactsHelper.getCurrentUserContactRef()
				.then(
					new N4UIControllerPromiseSuccessHandler<>(controller, 
						(contactRef) -> {
							stockTaking.setAssignedTo(contactRef);
							N4StockTakingComplexValueEditor valueEditor = new N4StockTakingComplexValueEditor(stockTaking, this.m_storageLocations);

							return getAction().getNavigation().presentValueEditor(valueEditor)
								.then(
									new N4UIControllerPromiseSuccessHandler<>(controller, 
										(result) -> {
											// A canceled editor ends the chain and leaves the
											// earlier registration and wait state untouched.
											if (result.wasCanceled) return null;
				
											PersistenceCoordinator.registerPDO(result.value);
				
											// Only one created-stock-taking registration exists at
											// a time, so the previous one is removed before the
											// new one is made.
											return this.unregisterCreatedStockTakingRegistration()
												.then(
													(__) -> {
														StockTaking obj = result.value;
														// The wait state is armed before registering, so a
														// notification that arrives during registration
														// already finds the item.
														m_waitingStockTaking = obj;
														PromiseHolder<StockTaking, Void> waitPromise = new PromiseHolder<StockTaking, Void>();
														m_waitPromise = waitPromise;
				
														return this.registerCreatedStockTakingRegistration(obj)
															.then(
																new N4UIControllerPromiseSuccessHandler<>(controller, 
																	(v) -> {
																		// Check once right away in case the status already
																		// left IN_PREPARATION before the registration took
																		// effect. The returned promise resolves only in
																		// onItemActivation, so this async task stays pending
																		// until the details sheet is opened.
																		// The holder is kept here, since an activation right away clears m_waitPromise.
																		backgroundItemActivation(obj);
																		return waitPromise.promise;
																	}
																),
																Promise.emptyFailureHandler()
															);
													}, 
													Promise.emptyFailureHandler()
												);
										}
									),
									Promise.emptyFailureHandler()
								);
						}
					),
					Promise.emptyFailureHandler()
				);
		}, null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		StockTakingAllStockTakingsScope scope;
		DataList<GroupDefinition> groups;

		scope = new StockTakingAllStockTakingsScope();
		// Sorted by start time with the newest first and grouped by status, using the explicit
		// groups below.
		scope.addSort("startTimeStockTaking", SortOrder.DESCENDING);
		scope.groupBy = new GroupByConfiguration("stockTakingStatusType");

		groups = new DataList<GroupDefinition>();
		{
			GroupDefinition inPreparation = new GroupDefinition(StockTakingStatusType.IN_PREPARATION.getLocalizedString());
			inPreparation.setValues(new DataList<Object>(StockTakingStatusType.IN_PREPARATION));
			groups.push(inPreparation);

			GroupDefinition inProgress = new GroupDefinition(StockTakingStatusType.IN_PROGRESS.getLocalizedString());
			// IN_RECONCILIATION shares the IN_PROGRESS group; for example, a stock taking in
			// reconciliation appears under the in-progress label.
			inProgress.setValues(new DataList<Object>(Arrays.asList(StockTakingStatusType.IN_PROGRESS, StockTakingStatusType.IN_RECONCILIATION)));
			groups.push(inProgress);

			GroupDefinition completed = new GroupDefinition(StockTakingStatusType.COMPLETED.getLocalizedString());
			// Both completed states are shown under one group.
			completed.setValues(new DataList<Object>(Arrays.asList(StockTakingStatusType.COMPLETED, StockTakingStatusType.COMPLETED_RECONCILIATION)));
			groups.push(completed);
		}
		scope.groupBy.setGroups(groups);

		m_collectionContent = new CollectionContent<StockTaking>();
		m_collectionContent.setEnableScopeChangeNotifications(true);

		CollectionDisplayModeList<StockTaking> itemList = new CollectionDisplayModeList<StockTaking>();
		itemList.showAugmentationRow = false;

		m_collectionContent.displayModes = new CollectionDisplayMode[]{ itemList };
		m_collectionContent.delegate = this;

		// The lambda captures this one scope object, so each call overwrites its targetsLocation
		// with references to the current m_storageLocations and sets it again as the collection.
		m_salesChannelFilterChanges = (Void) -> {
			scope.targetsLocation = m_storageLocations.stream()
				.map((sl) -> sl.getDOReference(false))
				.collect(Collectors.toList());

			m_collectionContent.setCollection(scope);
		};

		// Applied once right away so the first list shows the current locations.
		m_salesChannelFilterChanges.accept(null);

		return m_collectionContent;
	}

	/**
	 * Queries all storage locations of the selected channel's location. This requires
	 * m_selectedSalesChannel to be set, which setup or the toolbar callback does first.
	 */
	private Promise<Void, ?> fetchStorageLocations() {
		// Fetch the storage locations for current service location.
		StorageLocationAllStorageLocationsScope scope = new StorageLocationAllStorageLocationsScope();
		scope.targetsServiceLocation = Collections.singletonList(m_selectedSalesChannel.getLocation());

		return scope.createDataSource().fetchAll().then((DataSource<StorageLocation> storageLocations) -> {
			// Replaces the previous contents of the list. Null entries from the data source are
			// skipped.
			this.m_storageLocations.clear();

			for (long i = 0, l = storageLocations.getNumberOfItems(); i < l; ++i) {
				StorageLocation storageLocation = storageLocations.get(i);
				if (null != storageLocation)
					this.m_storageLocations.add(storageLocation);
			}

			return null;
		}, Promise.emptyFailureHandler());
	}

	private void backgroundItemActivation(StockTaking item) {
		// Skipped after dispose, and also for an item already activated, so repeated notifications
		// or retries open the sheet at most once.
		if (!m_disposed && m_handled != item) {
			handleItemActivation(item, false);
		}
	}

	private void handleItemActivation(StockTaking item, boolean fromUser) {
		// A stock taking still in preparation is refreshed and checked again; any other status
		// opens the details at once.
		StockTakingStatusType statusType = StatusHelper.toStatusType(item.getStockTakingStatus());
		if (statusType == StockTakingStatusType.IN_PREPARATION) {
			handleInPreparation(item, fromUser);
		} else {
			onItemActivation(item);
		}
	}

	private void onItemActivation(StockTaking item) {
		// Clears the wait state and marks the item handled before resolving, so later
		// notifications and retries become no-ops.
		m_waitingStockTaking = null;
		m_handled = item;

		PromiseHolder<StockTaking, ?> promiseToResolve = m_waitPromise;
		if (null != promiseToResolve) {
			promiseToResolve.resolve(item);
			// The holder is resolved only once; the field is cleared so a later activation does
			// not resolve it again.
			m_waitPromise = null;
		}

		onItemActivationInternal(item);
	}

	private void onItemActivationInternal(StockTaking item) {
		getAction().getNavigation().presentAsSheet(new N4StockTakingDetailsViewController(item));
	}

	private void handleInPreparation(StockTaking item,  boolean fromUser) {
		// The status is read again after refreshing the item from its backend state, not from the
		// cached value.
		asyncUI.execute(() -> item.refresh(), null)
			.then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
				StockTakingStatusType statusType = StatusHelper.toStatusType(item.getStockTakingStatus());
				if (statusType == StockTakingStatusType.IN_PREPARATION) {
					// A user activation gets an alert explaining the item is still being prepared.
					// A background check schedules another check after 1500 ms, so it polls every
					// 1.5 s until the status changes, the item is handled or the controller is
					// disposed.
					if (fromUser) {
						PopupAlert a = PopupAlert.createWithMessage(I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.collection.message.inPreparation"), PopupAlertActions.getActionsConfirm());
						a.present(getAction());
					} else {
						impl_postCallbackDelayed( () ->  {
							backgroundItemActivation(item);
						}, 1500L);
					}
				} else if (fromUser || m_handled != item) {
					onItemActivation(item);
				}
				return null;
			}), Promise.emptyFailureHandler());
	}

	private Promise<Void, ?> registerCreatedStockTakingRegistration(StockTaking obj) {
		// Registers for notifications about the created object and stores the returned
		// registration ID.
		return NotificationCenter.getInstance().registerDelegate(this, obj.getDOReference(true), false, true).then(
			(newID) -> {
				m_createdStockTakingRegistrationID = newID;
				return null;
			},
			Promise.emptyFailureHandler()
		);
	}

	private Promise<Void, ?> unregisterCreatedStockTakingRegistration() {
		// The ID is captured first because the field may change while the asynchronous unregister
		// runs.
		final String oldID = m_createdStockTakingRegistrationID;
		if (null != oldID) {
			return NotificationCenter.getInstance().unregisterDelegate(this, oldID).then(
				(v) -> {
					// The field is cleared only if it still holds the same ID object, so an ID set
					// by a newer registration or a rename is kept.
					if (m_createdStockTakingRegistrationID == oldID) {
						m_createdStockTakingRegistrationID = null;
					}

					return null;
				},
				(err) -> {
					// Ignore error
					return null;
				}
			);
		} else {
			return Promise.when(null);
		}
	}

	@Override
	public void registrationIdentifierChanged(String oldID, String newID) {
		// Follows a renamed registration only when it is the one this controller stored; other IDs
		// are ignored.
		if (StringHelper.equals(m_createdStockTakingRegistrationID, oldID)) {
			m_createdStockTakingRegistrationID = newID;
		}
	}

	@Override
	public void handleNotification(
		NotificationCenter notificationCenter,
		Notification notification,
		NotificationCenterApplicationState appState
	) {
		// Each notification is marked as notified, whether or not an item is waiting.
		notification.setNotified(Boolean.TRUE);

		StockTaking obj = m_waitingStockTaking;
		if (null != obj) {
			// Only while a created stock taking is still waiting does a notification trigger a
			// status check.
			backgroundItemActivation(obj);
		}
	}

	@Override
	public String getGroupLabel(CollectionContent<StockTaking> collectionContent, Object groupValue) {
		return N4CoreHelper.nameFromDataObject(groupValue);
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<StockTaking> collectionContent, StockTaking item) {
		StockTakingStatusType statusType = StatusHelper.toStatusType(item.getStockTakingStatus());
		// Items in preparation, and blocked items, get no context menu; otherwise a single cancel
		// or end action is offered.
		if (statusType == StockTakingStatusType.IN_PREPARATION) {
			return null;
		}
		// Flag array from the helper: index 0 is blocked and index 1 is cancelable.
		boolean[] stockTakingActionStats = N4StockTakingHelper.getStockTakingActionStats(item);
		boolean isBlocked = stockTakingActionStats[0];
		boolean isCancelable = stockTakingActionStats[1];

		if (isBlocked) {
			return null;
		} else if (isCancelable) {
			ActionItem ai = new ActionItem();
			ai.title = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.collection.actionitem.cancelStockTaking");
			ai.icon = "void";
			ai.onTriggered.add(new EventDelegateHandler<ActionItem>() {
				@Override
				public void onEvent(ActionItem action) {
					N4StockTakingHelper.cancelStockTaking(getAction(), item, () -> {
						m_collectionContent.refreshItems();
					});
				}
			});
			return new ActionItem[] { ai };
		} else {
			ActionItem ai = new ActionItem();
			ai.title = I18N.translate("n4.applications.enforePOS.inventory.stocktaking.controller.collection.actionitem.endStockTaking");
			ai.icon = "checkmark";
			ai.onTriggered.add(new EventDelegateHandler<ActionItem>() {
				@Override
				public void onEvent(ActionItem action) {
					N4StockTakingHelper.endStockTaking(getAction(), item, () -> {
						m_collectionContent.refreshItems();
					});
				}
			});
			return new ActionItem[] { ai };
		}
	}

	@Override
	public void handleItemActivation(
		CollectionContent<StockTaking> collectionContent,
		StockTaking item
	) {
		// User activation passes fromUser true, so an item still preparing shows an alert and an
		// already handled item opens again.
		handleItemActivation(item, true);
	}

	@Override
	public TemplateConfig<StockTaking> getTemplateConfigForItem(
		CollectionContent<StockTaking> content,
		StockTaking item,
		CollectionTemplateUseCase useCase
	) {
		// Only an explicit TRUE selects the blind template; null or false use the regular one.
		return Boolean.TRUE.equals(item.getBlindStockCounting()) ? TEMPLATE_BLIND_STOCKTAKING : TEMPLATE_STOCKTAKING;
	}

	@Override
	public boolean canActivateItem(CollectionContent<StockTaking> collectionContent, StockTaking item) {
		return true;
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<StockTaking> collectionContent, StockTaking item) {
		return null;
	}

	@Override
	public boolean shouldShowAppling() {
		return false;
	}
}
