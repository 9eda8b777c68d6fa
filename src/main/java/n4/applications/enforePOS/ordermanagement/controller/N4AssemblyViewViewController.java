/*
 * Shows a kanban view with one slot per sales order for a chosen assembly location. setup waits
 * for courses and seats, application data and a first look at the admitted assembly locations.
 * With one location it sets that location directly; with more it builds a toolbar switcher bound
 * to the "assemblyLocation" property and picks a default. setAssemblyLocation fetches the matching
 * orders, builds their slots, and registers for scope-change notifications and order-modified
 * dispatcher messages. The handlers then add, forward to or drop slots, and a re-registration
 * refetches the orders and diffs them against the known ones. m_knownOrders and m_slots are shared
 * by these callbacks and guarded by m_syncObject.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.alerts.ScopeChangeType;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.AssemblyLocationAllAssemblyLocationsScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanDisplaySize;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4DispatcherMessage;
import com.n4.framework.util.N4MessageDispatcher;
import com.n4.framework.util.N4MessageDispatcherConsumer;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;

public class N4AssemblyViewViewController extends KanbanViewController implements NotificationCenterDelegate, N4MessageDispatcherConsumer {
	private static final long serialVersionUID = 218892726300436665L;
	/**
	 * Lock guarding m_knownOrders and m_slots, taken by the callbacks that read or rebuild them.
	 */
	private Object m_syncObject = new Object();
	/**
	 * An order is shown only if its job status is in this array and its fulfillment status is in
	 * the next one. Both arrays feed the query scope and matchStates, so the fetched set and the
	 * kept set agree.
	 */
	private final JobStatusType[] m_showingJobStates = { JobStatusType.ACTIVE, JobStatusType.PENDING };
	private final FulfillmentStatusType[] m_showingFulfillmentStates = { FulfillmentStatusType.CONFIRMED, FulfillmentStatusType.IN_PROCESS };
	/**
	 * Current order slots, null until a location has loaded and after it is cleared. Every update
	 * replaces the whole array instead of editing it in place.
	 */
	private N4AssemblyViewSlot[] m_slots;
	/**
	 * Placeholder slot, built lazily and reused whenever there are no order slots.
	 */
	private KanbanSlot[] m_emptySlots;
	private AssemblyLocation m_assemblyLocation;
	/**
	 * Registration ID from NotificationCenter. fetchOrders ignores any call whose ID differs, and
	 * null means nothing is registered.
	 */
	private String m_orderScopeChangeNotificationID;
	/**
	 * References to the orders that already have a slot. Looked up by ID to tell new orders from
	 * known ones.
	 */
	private List<PDORef<Order>> m_knownOrders;
	private N4ApplicationData m_data;

	private ToolbarComponentGroup m_serviceLocationGroup;

	public N4AssemblyViewViewController(N4ApplicationData data) {
		m_data = data;
		displaySize = KanbanDisplaySize.M;

		m_knownOrders = new ArrayList<>();
	}

	@Override
	public KanbanSlot[] getSlots() {
		// Reading m_slots into a local once means the check and the return use the same array,
		// even if m_slots is replaced meanwhile.
		KanbanSlot[] slots = m_slots;
		// A null array and an empty array both fall back to the single placeholder with the
		// translated empty-slot title and message.
		if (slots == null || slots.length <= 0) {
			if (m_emptySlots == null) {
				KanbanSlot slot = new KanbanSlot();

				CollectionContent<String> content = new CollectionContent<>();
				content.setCollection(Collections.emptyList());
				// The delegate returns no images and has no add handling, since the placeholder
				// list is always empty.
				content.delegate = new CollectionContentDelegate<String>() {

					@Override
					public Object getImageForItem(CollectionContent<String> collection, String item) {
						return null;
					}

					@Override
					public Object getImagesForCompoundItem(CollectionContent<String> collectionContent, String item) {
						return null;
					}

					@Override
					public Promise<Void, ?> handleAddItem(CollectionContent<String> collectionContent, String item) {
						return null;
					}

				};
				content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
				// Assumes the first list display mode from N4UIUtilities is a
				// CollectionDisplayModeList; otherwise the cast throws ClassCastException.
				CollectionDisplayModeList listDisplayMode = (CollectionDisplayModeList)content.displayModes[0];
				listDisplayMode.itemSize = ItemSize3.L;

				listDisplayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.ordermanagement.kitchenkanban.emptySlot.message");
				slot.collection = content;
				slot.title = I18N.translate("n4.applications.enforePOS.ordermanagement.kitchenkanban.emptySlot.title");

				m_emptySlots = new KanbanSlot[] { slot };
			}
			return m_emptySlots;
		}
		return slots;
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
		// Null until setup finds more than one assembly location, so the right toolbar stays empty
		// when there is nothing to switch.
		ToolbarComponentGroup serviceLocationGroup = m_serviceLocationGroup;
		return serviceLocationGroup != null ? Collections.singleton(serviceLocationGroup) : null;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public Promise<Void, ?> setup() {
		// Got to chain in the setup of the model
		PDORef<IndividualContact> currentStaff = N4Factory.getInstance().getUserConfig().getCurrentStaff();
		DataList admittedResources;
		// Boolean.TRUE.equals treats a null owner role as not an owner.
		if (Boolean.TRUE.equals(currentStaff.getObject().getOwnerRole())) {
			// No restriction for owners.
			admittedResources = null;
		} else {
			// Non-owners are limited, through targetsServiceLocation, to their staff role's
			// additional service locations.
			admittedResources = currentStaff.getObject().getStaffRole().getAdditionalServiceLocations();
		}
		AssemblyLocationAllAssemblyLocationsScope scope = new AssemblyLocationAllAssemblyLocationsScope(); // Also used as the switcher's options
		if (admittedResources != null) {
			scope.targetsServiceLocation = (List)admittedResources.stream().collect(Collectors.toList());
		}
		DataSource dataSource = scope.createDataSource();
		// A block size of 1 and fetchRange(0, 0) ask for just the first item. getNumberOfItems is
		// read afterwards to choose between a fixed location and a switcher.
		dataSource.setBlockSize(1);

		N4ApplicationData data = N4ApplicationData.getInstance();
		// All three loads must finish before a location is chosen. Slots use m_data's courses and
		// seats, and data's service location picks the default.
		return Promise.all(Arrays.asList(m_data.loadCoursesAndSeats(), data.setup(), dataSource.fetchRange(0, 0)))
				.then(chain -> {

					ServiceLocation currentServiceLocation = data.getServiceLocation();

					// With one location it is set directly and no switcher is built. A count of
					// zero also takes this branch.
					if (1 >= dataSource.getNumberOfItems()) {
						setAssemblyLocation((AssemblyLocation)dataSource.get(0));
					} else {
						// Putting together the toolbar.
						scope.groupBy = new GroupByConfiguration("serviceLocation");
						SingleSelectionInputField<AssemblyLocation, AssemblyLocation> switcher = new SingleSelectionInputField<>();
						switcher.label = I18N.translate("n4.applications.enforePOS.ordermanagement.kitchenkanban.assemblySwitcher.label");
						switcher.labelIcon = "assemblylocation";
						// The property name must match the name passed to checkAndSetChangedValue
						// in setAssemblyLocation, so the field and the controller stay linked.
						switcher.binding = Bindings.bidiBind(this, "assemblyLocation");
						switcher.options = scope;
						switcher.deselectionEnabled = false;
						switcher.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
						switcher.delegate = new AssemblyLocationFieldDelegate(this);
						N4InputFieldComponent element = new N4InputFieldComponent();
						element.inputField = switcher;
						element.inputSize = N4GlobalConfig.USE_MOBILE_MODE ? ItemSize5.M : ItemSize5.L;

						m_serviceLocationGroup = new ToolbarComponentGroup(new AbstractToolbarComponent[] { element });

						// Prefers the first assembly location of the current service location,
						// which is fetched first. Otherwise it falls back to the first listed
						// location.
						if (currentServiceLocation.getAssemblyLocations().size() > 0) {
							return currentServiceLocation.getAssemblyLocations().getFirstValue().getOrFetchObject().then(l -> {
								setAssemblyLocation(l);
								return null;
							}, Promise.emptyAllAnyFailureHandler());
						} else {
							setAssemblyLocation((AssemblyLocation)dataSource.get(0));
						}
					}
					return null;
				}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> resume() {
		// Slots exist only after a location has loaded; each slot resumes itself.
		if (m_slots != null) {
			for (N4AssemblyViewSlot slot : m_slots) {
				slot.resume();
			}
		}
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose() {
		// Slot listeners are removed first, then this controller's own dispatcher observer and
		// notification registration.
		if (m_slots != null) {
			for (N4AssemblyViewSlot slot : m_slots) {
				slot.unregisterForChanges();
			}
		}
		return unregisterForChanges();
	}

	/**
	 * Builds the order query used by both the initial load and refetches: sales orders in the
	 * shown job and fulfillment states. It is limited to the given location only when that
	 * location is non-null.
	 */
	private OrderAllOrdersScope getScope(PDORef<AssemblyLocation> assemblyLocation) {
		OrderAllOrdersScope scope = new OrderAllOrdersScope();
		scope.type = Collections.singletonList(OrderType.SALES_ORDER);
		scope.conditionsJobStatusType = Arrays.asList(m_showingJobStates);
		scope.conditionsFulfillmentStatusType = Arrays.asList(m_showingFulfillmentStates);
		if (assemblyLocation != null) {
			scope.conditionsAssemblyLocation = Collections.singletonList(assemblyLocation);
		}
		return scope;
	}

	private Promise<Void, ?> registerForChanges(OrderAllOrdersScope scope) {
		// The dispatcher observer catches order modifications, and the NotificationCenter
		// registration covers scope changes. The returned ID is kept for fetchOrders and for
		// unregistering.
		N4MessageDispatcher.getInstance().addObserver(this, this, "PersistableDataObjectModifiedNotification");

		return NotificationCenter.getInstance().registerDelegate(this, scope, false).then(notificationID -> {
			m_orderScopeChangeNotificationID = notificationID;
			return null;
		}, Promise.emptyFailureHandler());
	}

	private Promise<Void, ?> unregisterForChanges() {
		N4MessageDispatcher.getInstance().removeObserver(this, "PersistableDataObjectModifiedNotification");

		// Nothing is registered, so the notification center is skipped and an already resolved
		// promise is returned.
		if (m_orderScopeChangeNotificationID == null) {
			return Promise.when(null);
		}

		return NotificationCenter.getInstance().unregisterDelegate(this, m_orderScopeChangeNotificationID).then(a -> {
			m_orderScopeChangeNotificationID = null;
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Refetches the orders and diffs them against m_knownOrders. New orders get slots. Slots whose
	 * order is gone or has left the shown states are dropped. Slots whose revision changed are
	 * rebuilt. The UI is updated only if something differed.
	 */
	private void fetchOrders(final String notificationID) {
		// A different ID means a newer registration exists, so this call does nothing.
		if (StringHelper.equals(m_orderScopeChangeNotificationID, notificationID)) {
			PDORef<AssemblyLocation> assemblyLocation = m_assemblyLocation != null ? m_assemblyLocation.getDOReference(false) : null;

			DataSource dataSource = getScope(assemblyLocation).createDataSource();
			dataSource.observe(false);
			PDORef<AssemblyLocation> assemblyLocationRef = assemblyLocation;
			dataSource.fetchAll().then(v -> {
				synchronized (m_syncObject) {
					Map<String, PDORef<Order>> existingOrdersMap = new HashMap<>();
					m_knownOrders.forEach(pdoRef -> {
						existingOrdersMap.put(pdoRef.getID(), pdoRef);
					});
					List<N4AssemblyViewSlot> slotList = new ArrayList<>(existingOrdersMap.size());
					Map<String, Order> existingSlotMap = new HashMap<>();

					// Stays true only if no order was added, removed or rebuilt, so a refetch with
					// no changes leaves the UI alone.
					boolean up2Date = true;
					for (long i = 0, count = dataSource.getNumberOfItems(); i < count; ++i) {
						Order order = (Order)dataSource.get(i);
						if (order != null) {
							String orderID = order.getID();
							if (existingOrdersMap.containsKey(orderID)) {
								// We know of this order.
								if (matchStates(order)) {
									existingSlotMap.put(orderID, order);
								}
							} else {
								// This is a new one
								m_knownOrders.add(order.getDOReference(false));
								addSlot(order, assemblyLocationRef, slotList::add);
								up2Date = false;
							}
						}
					}

					// Walking backwards while inserting at index 0 keeps the existing slots in
					// order ahead of the new ones. For example, slots [A, B] with fetched A, a
					// changed B and a new C give [A, B', C].
					for (int i = m_slots.length; i-- > 0;) {
						N4AssemblyViewSlot slot = m_slots[i];
						Order slotOrder = slot.getOrder().getPdo();
						Order newOrder = existingSlotMap.get(slotOrder.getID());
						if (newOrder == null) {
							// Old slot to remove
							m_knownOrders.remove(existingOrdersMap.get(slotOrder.getID()));
							slot.unregisterForChanges();
							up2Date = false;
						} else if (slotOrder.getMinorRevision() != newOrder.getMinorRevision() || slotOrder.getRevision() != newOrder.getRevision()) {
							// recreate the slot!
							addSlot(newOrder, assemblyLocationRef, newSlot -> slotList.add(0, newSlot));
							slot.unregisterForChanges();
							up2Date = false;
						} else {
							// Keep the slot as is.
							slotList.add(0, slot);
						}
					}

					if (!up2Date) {
						// The new array is swapped in and the content refreshed on the UI thread.
						N4UISyncWithUIThread.syncWithUIThread(this, () -> {
							m_slots = slotList.toArray(new N4AssemblyViewSlot[slotList.size()]);
							setContent(getSlots());
						});
					}
					return null;
				}
			}, failure -> NotificationCenter.reRegistrationFailureHandler(failure, m_orderScopeChangeNotificationID, notificationID, this::fetchOrders));
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private Promise<?, ?> addSlot(Order order, PDORef<AssemblyLocation> assemblyLocationRef, Consumer<N4AssemblyViewSlot> consumer) {
		OrderCDO orderCDO = new OrderCDO(order);
		orderCDO.getCourses().pushAll(m_data.allSlots);
		orderCDO.getSeats().pushAll(m_data.allSeats);
		// Avoid having this view get hit by the updates.
		order.setDelegate(null);
		orderCDO.getPdo().setDelegate(null);
		N4AssemblyViewSlot slot = new N4AssemblyViewSlot(this, orderCDO, assemblyLocationRef);
		consumer.accept(slot);
		return slot.setup();
	}

	/**
	 * Copies m_slots into an array one longer with the new slot at the end, then swaps it in on
	 * the UI thread. Requires m_slots to be non-null.
	 */
	private void handleAddSlot(N4AssemblyViewSlot slot) {
		N4AssemblyViewSlot[] previous = m_slots;
		N4AssemblyViewSlot[] slots = new N4AssemblyViewSlot[previous.length + 1];
		System.arraycopy(previous, 0, slots, 0, previous.length);
		slots[previous.length] = slot;

		N4UISyncWithUIThread.syncWithUIThread(this, () -> {
			m_slots = slots;
			setContent(getSlots());
		});
	}

	/**
	 * True only if both statuses convert to non-null types and each one is in its shown list. For
	 * example, a PENDING job that is CONFIRMED matches, but a null fulfillment status never does.
	 */
	private boolean matchStates(Order order) {
		FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(order.getFulfillmentStatus());
		JobStatusType jobStatus = StatusHelper.toStatusType(order.getStatus());
		if (fulfillmentStatus != null && jobStatus != null) {
			if (Arrays.stream(m_showingFulfillmentStates).anyMatch(r -> fulfillmentStatus.equals(r))) {
				if (Arrays.stream(m_showingJobStates).anyMatch(r -> jobStatus.equals(r))) {
					return true;
				}
			}
		}
		return false;

	}

	public AssemblyLocation getAssemblyLocation() {
		return m_assemblyLocation;
	}

	public void setAssemblyLocation(AssemblyLocation assemblyLocation) {
		// The change callback stores the value, then works on asyncUI. For null it resets the
		// title and unregisters. Otherwise it loads the location's orders, builds one slot per
		// order and registers for changes. Either way it finally shows getSlots().
		checkAndSetChangedValue("assemblyLocation", m_assemblyLocation, assemblyLocation, $ -> {
			m_assemblyLocation = $;
			asyncUI.execute(() -> {
				synchronized (m_syncObject) {
					// Clearing under the lock stops the handlers from matching orders of the
					// previous location.
					m_knownOrders.clear();
					if (m_slots != null) {
						for (N4AssemblyViewSlot slot : m_slots) {
							slot.unregisterForChanges();
						}
					}
					if (m_assemblyLocation == null) {
						// With no slots, the final setContent shows the placeholder.
						m_slots = null;
						setTitle(I18N.translate("n4.applications.enforePOS.ordermanagement.kitchenkanban.title"));
						return unregisterForChanges();
					}
				}

				setTitle(I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.kitchenkanban.titleWithName", I18N.asParameterMap("location", m_assemblyLocation.getPlace().getName())));
				PDORef<AssemblyLocation> assemblyLocationRef = m_assemblyLocation.getAssemblyLocationDOReference(false);
				OrderAllOrdersScope scope = getScope(assemblyLocationRef);
				DataSource dataSource = scope.createDataSource();
				dataSource.observe(false);
				// Unregistering from the old scope runs alongside the fetch. Registration for the
				// new scope starts only after both have finished.
				return Promise.all(Arrays.asList(dataSource.fetchAll(), unregisterForChanges())).then($1 -> {
					synchronized (m_syncObject) {
						List<N4AssemblyViewSlot> slots = new ArrayList<N4AssemblyViewSlot>();
						for (long i = 0, count = dataSource.getNumberOfItems(); i < count; ++i) {
							Order order = (Order)dataSource.get(i);
							if (order != null) {
								m_knownOrders.add(order.getDOReference(true));
								addSlot(order, assemblyLocationRef, slots::add);
							}
						}
						m_slots = slots.toArray(new N4AssemblyViewSlot[slots.size()]);
					}
					return registerForChanges(scope);
				}, Promise.emptyFailureHandler());
			}, null).then(new N4UIControllerPromiseSuccessHandler<>(this, $1 -> {
				synchronized (m_syncObject) {
					setContent(getSlots());
				}
				return null;
			}), Promise.emptyFailureHandler());
		});
	}

	@Override
	public void handleNotification(NotificationCenter nc, Notification notification, NotificationCenterApplicationState applicationState) {
		DORef<?> objectRef = notification.getNotifiedForObject();

		if (objectRef == null || !(objectRef instanceof OrderDORef)) {
			return;
		}
		synchronized (m_syncObject) {

			String id = objectRef.getID();
			PDORef<Order> knownPdoRef = null;
			for (int i = 0, size = m_knownOrders.size(); i < size; ++i) {
				PDORef<Order> pdoRef = m_knownOrders.get(i);
				if (id.equals(pdoRef.getID())) {
					knownPdoRef = pdoRef;
					break;
				}
			}
			if (knownPdoRef != null) {
				for (int i = 0, size = m_slots.length; i < size; ++i) {
					N4AssemblyViewSlot slot = m_slots[i];
					Order slotOrder = slot.getOrder().getPdo();
					if (id.equals(slotOrder.getID())) {
						if (ScopeChangeType.REMOVED != notification.getScopeChangeType() && matchStates(slotOrder)) {
							// Still shown; let the slot handle the change
							slot.checkOrderNotification(notification);
						} else {
							m_knownOrders.remove(knownPdoRef);
							slot.unregisterForChanges();

							// Builds an array one shorter that leaves out index i. For example,
							// with size 4 and i = 1, index 0 is copied, then indices 2 and 3 go
							// into positions 1 and 2.
							N4AssemblyViewSlot[] slots = new N4AssemblyViewSlot[size - 1];
							int offset = 0;
							if (i > 0) {
								System.arraycopy(m_slots, 0, slots, 0, i);
								offset = i;
							}
							if (i + 1 < size) {
								System.arraycopy(m_slots, i + 1, slots, offset, size - i - 1);
							}
							m_slots = slots;
							setContent(getSlots());
						}
						break;
					}
				}
			} else if (ScopeChangeType.REMOVED != notification.getScopeChangeType()) {
				((OrderDORef)objectRef).getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, order -> {
					if (matchStates(order)) {
						synchronized (this.m_syncObject) {
							String orderID = order.getID();
							for (int i = 0, size = m_knownOrders.size(); i < size; ++i) {
								PDORef<Order> pdoRef = m_knownOrders.get(i);
								if (orderID.equals(pdoRef.getID())) {
									return null;
								}
							}
							PDORef<AssemblyLocation> assemblyLocationRef = m_assemblyLocation != null ? m_assemblyLocation.getDOReference(false) : null;
							m_knownOrders.add((OrderDORef)objectRef);
							// handleAddSlot appends the slot and refreshes the view on the UI
							// thread.
							addSlot(order, assemblyLocationRef, this::handleAddSlot);
						}
					}
					return null;
				}), Promise.emptyFailureHandler());
			}
		}
	}

	@Override
	public void handleReRegistration(String oldRegistrationID, String newRegistrationID) {
		// The new ID is stored first so that fetchOrders accepts it. The order list is then
		// refetched and diffed.
		m_orderScopeChangeNotificationID = newRegistrationID;

		fetchOrders(newRegistrationID);
	}

	@Override
	public void registrationIdentifierChanged(String oldRegistrationID, String newRegistrationID) {
		// Only the ID is updated here; unlike handleReRegistration, no refetch happens.
		m_orderScopeChangeNotificationID = newRegistrationID;
	}

	@Override
	public void handleDispatcherMessage(N4DispatcherMessage message) {
		if (!(message.object instanceof Order)) {
			return;
		}
		synchronized (m_syncObject) {
			Order order = (Order)message.object;
			String id = order.getID();
			PDORef<Order> knownPdoRef = null;
			for (int i = 0, size = m_knownOrders.size(); i < size; ++i) {
				PDORef<Order> pdoRef = m_knownOrders.get(i);
				if (id.equals(pdoRef.getID())) {
					knownPdoRef = pdoRef;
					break;
				}
			}
			if (knownPdoRef != null) {
				for (int i = 0, size = m_slots.length; i < size; ++i) {
					N4AssemblyViewSlot slot = m_slots[i];
					Order slotOrder = slot.getOrder().getPdo();
					if (id.equals(slotOrder.getID())) {
						if (!matchStates(order)) {
							m_knownOrders.remove(knownPdoRef);
							slot.unregisterForChanges();

							N4AssemblyViewSlot[] slots = new N4AssemblyViewSlot[size - 1];
							int offset = 0;
							if (i > 0) {
								System.arraycopy(m_slots, 0, slots, 0, i);
								offset = i;
							}
							if (i + 1 < size) {
								System.arraycopy(m_slots, i + 1, slots, offset, size - i - 1);
							}
							// The shortened array is built inside the lock but applied later on
							// the UI thread, together with the content refresh.
							N4UISyncWithUIThread.syncWithUIThread(this, () -> {
								m_slots = slots;
								setContent(getSlots());
							});
						}
						break;
					}
				}
			}
		}
	}
}
