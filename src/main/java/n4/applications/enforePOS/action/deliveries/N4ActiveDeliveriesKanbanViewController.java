/*
 * Shows active deliveries on a kanban board with three columns (incoming, in assembly, ready for
 * pickup) and offers a grouped menu for starting new incoming or outgoing deliveries. During setup
 * the controller finds which assembly locations the current staff member may see. With more than
 * one it builds a toolbar switcher that is two-way bound to the assemblyLocation property. Each
 * change of that property pushes the selected location reference into every slot. Each create
 * action asks for a contact, customer or supplier through a popup editor, fills a new goods-in or
 * goods-out order with that entity, and opens the order assembly view as a popup.
 */
package n4.applications.enforePOS.action.deliveries;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.AssemblyLocationDORef;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.AssemblyLocationAllAssemblyLocationsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.ui.businesscomponents.fields.N4CustomerInputField;
import com.n4.framework.ui.businesscomponents.fields.N4SupplierEntityInputField;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanDisplaySize;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.RelatedItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.DynamicOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.other.DynamicOtherActionsProviderDelegate;
import com.n4.framework.ui_api.ui.actions.menu.other.OtherActionsDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Serves as its own delegate for the action menu, so the Reference objects built in the
 * constructor supply labels, group keys and activation handling.
 */
public class N4ActiveDeliveriesKanbanViewController extends KanbanViewController
		implements DynamicOtherActionsProviderDelegate<Reference> {

	private static final long serialVersionUID = 7462193479942866878L;

	/**
	 * The currently selected assembly location, read and written by the switcher binding. It may
	 * be the placeholder m_noneOption.
	 */
	private AssemblyLocation m_assemblyLocation;
	/**
	 * Data object reference of the selected location that is handed to slots and to outgoing
	 * orders. It stays null while the "all" placeholder is selected.
	 */
	private AssemblyLocationDORef m_location;
	/**
	 * Placeholder "all kitchens" entry, created only for owners. setAssemblyLocation recognises it
	 * by identity, not by equality.
	 */
	AssemblyLocation m_noneOption;

	/**
	 * Switcher toolbar group; it stays null when the user can reach at most one assembly location,
	 * and then no right toolbar is shown.
	 */
	private ToolbarComponentGroup m_serviceLocationGroup;

	private N4ApplicationData m_appData;
	private N4RegisterData m_data;

	/**
	 * Menu entries are matched by object identity in handleActionActivation, so each one must be
	 * kept in its own field.
	 */
	private Reference m_createSalesReturnAction;
	private Reference m_createPurchaseOrderAction;
	private Reference m_createTransferOrderRequestAction;
	private Reference m_createIncomingOrderAction;

	private Reference m_createSalesOrderAction;
	private Reference m_createPurchaseOrderReturnAction;
	private Reference m_createTransferOrderAction;
	private Reference m_createOutgoingOrderAction;

	/**
	 * Builds every action entry and the menu eagerly; the board content, the title and the
	 * location lookup are deferred to setup.
	 */
	public N4ActiveDeliveriesKanbanViewController(N4ApplicationData appData, N4RegisterData data) {
		m_appData = appData;
		m_data = data;

		// The translated group title is stored as the value of each incoming action and later
		// serves as both the grouping key and the group heading.
		final String incomingActionGroupTitle = I18N
				.translate("n4.applications.enforePOS.deliveries.active.actions.incoming.groupLabel");
		m_createSalesReturnAction = createAction(I18N
				.translate("n4.applications.enforePOS.deliveries.active.actions.createSalesReturn.label"),
				incomingActionGroupTitle);
		m_createPurchaseOrderAction = createAction(I18N
				.translate("n4.applications.enforePOS.deliveries.active.actions.createPurchaseOrder.label"),
				incomingActionGroupTitle);
		m_createTransferOrderRequestAction = createAction(I18N.translate(
				"n4.applications.enforePOS.deliveries.active.actions.createTransferOrderIncoming.label"),
				incomingActionGroupTitle);
		m_createIncomingOrderAction = createAction(I18N
				.translate("n4.applications.enforePOS.deliveries.active.actions.createOrderIncoming.label"),
				incomingActionGroupTitle);

		final String outgoingActionGroupTitle = I18N
				.translate("n4.applications.enforePOS.deliveries.active.actions.outgoing.groupLabel");
		m_createSalesOrderAction = createAction(I18N
				.translate("n4.applications.enforePOS.deliveries.active.actions.createSalesOrder.label"),
				outgoingActionGroupTitle);
		m_createPurchaseOrderReturnAction = createAction(I18N.translate(
				"n4.applications.enforePOS.deliveries.active.actions.createPurchaseOrderReturn.label"),
				outgoingActionGroupTitle);
		m_createTransferOrderAction = createAction(I18N.translate(
				"n4.applications.enforePOS.deliveries.active.actions.createTransferOrderOutgoing.label"),
				outgoingActionGroupTitle);
		m_createOutgoingOrderAction = createAction(I18N
				.translate("n4.applications.enforePOS.deliveries.active.actions.createOrderOutgoing.label"),
				outgoingActionGroupTitle);

		// The label-only provider lists the actions from an in-memory scope, and this controller
		// decides how they are grouped, labelled and activated.
		DynamicOtherActionsProvider<Reference> actionProvider = new DynamicOtherActionsProvider<Reference>();
		actionProvider.displayMode = OtherActionsDisplayMode.LABEL_ONLY;
		actionProvider.actions = InMemoryScope.createWithList(Arrays.asList(m_createSalesReturnAction,
				m_createPurchaseOrderAction, m_createIncomingOrderAction, m_createPurchaseOrderReturnAction,
				m_createOutgoingOrderAction));
		// Without this delegate, none of the grouping overrides or handleActionActivation would be
		// called.
		actionProvider.delegate = this;

		ActionMenu actionMenu = new ActionMenu();
		actionMenu.otherActionsProvider = actionProvider;
		setActionMenu(actionMenu);
	}

	/**
	 * A Reference is reused as a lightweight action: label is the menu text and value is the group
	 * title, so actions whose titles translate to the same string end up in one group.
	 */
	private static Reference createAction(String label, String group) {
		Reference action = new Reference();
		action.setLabel(label);
		action.setValue(group);
		return action;
	}

	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
		// The switcher group only exists after setup has built it for users with several
		// locations; before that, or with a single location, null is returned.
		return m_serviceLocationGroup != null ? Collections.singleton(m_serviceLocationGroup) : null;
	}

	/**
	 * Slots are installed before the asynchronous location lookup, so setAssemblyLocation can find
	 * them when it runs at the end of the chain.
	 */
	@Override
	public Promise<Void, ?> setup() {
		setTitle(I18N.translate("n4.applications.enforePOS.deliveries.active.kanban.title"));
		displaySize = KanbanDisplaySize.M;
		expandSlots = true;
		setContent(new KanbanSlot[] {
				new N4ActiveDeliveriesKanbanSlot(N4ActiveDeliveriesKanbanSlot.Type.Incomming, m_data),
				new N4ActiveDeliveriesKanbanSlot(N4ActiveDeliveriesKanbanSlot.Type.InAssembly, m_data),
				new N4ActiveDeliveriesKanbanSlot(N4ActiveDeliveriesKanbanSlot.Type.ReadyForPickup, m_data) });

		// Check if User has access to multiple service locations.
		PDORef<IndividualContact> currentStaffRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();
		// Owners get a null target list, which leaves the scope unrestricted so it spans all
		// assembly locations; other staff are limited to their role's additional service
		// locations.
		DataList<PDORef<ServiceLocation>> targetLocationScope = Boolean.TRUE.equals(currentStaffRef.getObject().getOwnerRole())
				? null
				: currentStaffRef.getObject().getStaffRole().getAdditionalServiceLocations();

		AssemblyLocationAllAssemblyLocationsScope scope = new AssemblyLocationAllAssemblyLocationsScope();
		// The filter is only set for non-owners; the data list is copied into a plain list for the
		// scope field.
		if (targetLocationScope != null)
			scope.targetsServiceLocation = targetLocationScope.stream().collect(Collectors.toList());

		DataSource dataSource = scope.createDataSource();
		// A block size of 1 keeps the probe fetch small. Only the first item and the total count
		// are needed to choose between direct selection and the switcher.
		dataSource.setBlockSize(1);

		// Waits for both the application data setup and the first-item fetch, so the current
		// service location and the item count are both available inside the callback.
		return Promise.all(Arrays.asList(N4ApplicationData.getInstance().setup(), dataSource.fetchRange(0, 0)))
				.then((v) -> {
					ServiceLocation currentLocation = N4ApplicationData.getInstance().getServiceLocation();
					// With a count of one or less the first fetched location is selected directly,
					// and no switcher or toolbar group is built.
					if (1 >= dataSource.getNumberOfItems())
						setAssemblyLocation((AssemblyLocation) dataSource.get(0));
					else {
						// Setup Kitchen Switcher and select first
						scope.groupBy = new GroupByConfiguration("serviceLocation");
						SingleSelectionInputField<AssemblyLocation, AssemblyLocation> assemblyLocationInputField = new SingleSelectionInputField<AssemblyLocation, AssemblyLocation>();
						assemblyLocationInputField.label = I18N
								.translate("n4.applications.enforePOS.ordermanagement.kitchenkanban.assemblySwitcher.label");
						assemblyLocationInputField.labelIcon = "assemblylocation";
						// Two-way binding to the assemblyLocation property, which routes
						// selections through setAssemblyLocation and reads back through
						// getAssemblyLocation.
						assemblyLocationInputField.binding = Bindings.bidiBind(this, "assemblyLocation");
						assemblyLocationInputField.options = scope;
						// With deselection off, the field never clears to an empty value. For
						// owners the "all" entry stands in for having no filter.
						assemblyLocationInputField.deselectionEnabled = false;
						assemblyLocationInputField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
						assemblyLocationInputField.delegate = new SelectionInputFieldDelegate<SelectionInputField<AssemblyLocation, AssemblyLocation>, AssemblyLocation, AssemblyLocation>() {
							@Override
							public TemplateConfig<AssemblyLocation> getTemplateConfigForOption(
									SelectionInputField<AssemblyLocation, AssemblyLocation> field,
									AssemblyLocation option) {
								SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
								templateValue.setPrimaryInfo(option.getPlace().getName());
								return new TemplateConfig<>(templateValue);
							}

							@Override
							public Promise<AssemblyLocation, ?> convertToValue(
									SelectionInputField<AssemblyLocation, AssemblyLocation> field, AssemblyLocation item) {
								return Promise.when(item);
							}

							@Override
							public String getGroupLabel(
									SelectionInputField<AssemblyLocation, AssemblyLocation> selectionField,
									Object groupValue) {
								// Locations without a service location fall into a null group,
								// which gets a dedicated "no assignment" heading.
								if (groupValue == null)
									return I18N.translate(
											"n4.applications.enforePOS.ordermanagement.kitchenkanban.assemblySwitcher.groupLabel.noAssignment");
								return N4CoreHelper.nameFromDataObject(groupValue);
							}

							@Override
							public String getOptionListLabel(
									SelectionInputField<AssemblyLocation, AssemblyLocation> selectionField) {
								return selectionField.label;
							}
						};

						// Show all Kitchens option if user is owner
						if (targetLocationScope == null) {
							// A fresh AssemblyLocation with only a place name serves as the "all"
							// entry. Selecting it clears m_location, so the slots stop filtering
							// by location.
							m_noneOption = new AssemblyLocation();
							m_noneOption.setPlace(new Place());
							m_noneOption.getPlace()
									.setName(I18N.translate("n4.ui.generic.fields.basic.selection.filterbar.all"));
							assemblyLocationInputField.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<AssemblyLocation, AssemblyLocation>, AssemblyLocation>() {
								@Override
								public AssemblyLocation getNoneOption(
										SelectionInputField<AssemblyLocation, AssemblyLocation> selectionField) {
									return m_noneOption;
								}

								@Override
								public String getIconForNoneOption(
										SelectionInputField<AssemblyLocation, AssemblyLocation> selectionField,
										AssemblyLocation noneOption) {
									return null;
								}
							};
							assemblyLocationInputField.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
						}

						N4InputFieldComponent toolbarInputField = new N4InputFieldComponent();
						toolbarInputField.inputField = assemblyLocationInputField;
						// Mobile mode uses the smaller input size in the toolbar.
						toolbarInputField.inputSize = N4GlobalConfig.USE_MOBILE_MODE ? ItemSize5.M : ItemSize5.L;
						m_serviceLocationGroup = new ToolbarComponentGroup(
								new AbstractToolbarComponent[] { toolbarInputField });
						// The initial selection prefers the first assembly location of the current
						// service location. The object is fetched asynchronously, and the chain
						// completes only after it has been set.
						if (currentLocation.getAssemblyLocations().size() > 0)
							return currentLocation.getAssemblyLocations().getFirstValue().getOrFetchObject().then(loc -> {
								setAssemblyLocation(loc);
								return null;
							}, Promise.emptyAllAnyFailureHandler());

						// This fallback runs when the current service location has no assembly
						// locations, and it picks the first item from the probe fetch.
						setAssemblyLocation((AssemblyLocation) dataSource.get(0));
					}
					return null;
				}, Promise.emptyFailureHandler());
	}

	/**
	 * Setter behind the "assemblyLocation" binding, called by the switcher and directly from
	 * setup.
	 */
	public void setAssemblyLocation(AssemblyLocation loc) {
		// The callback stores the new object and derives m_location from it; the property name
		// must match the binding path used in setup.
		checkAndSetChangedValue("assemblyLocation", m_assemblyLocation, loc, assemblyLocation -> {
			m_assemblyLocation = assemblyLocation;
			// The test is by identity, because the placeholder is a distinct instance and has no
			// stored reference of its own.
			if (loc == m_noneOption)
				m_location = null;
			else
				m_location = (AssemblyLocationDORef) m_assemblyLocation.getDOReference(false);
			// Slots are installed in setup before any call here, so the check mainly guards calls
			// made before setup.
			if (getSlots() != null)
				N4UISyncWithUIThread.syncDelayedWithUIThread(N4ActiveDeliveriesKanbanViewController.this, 200,
						() -> {
							// The update is delayed by 200 ms and run on the UI thread. Each slot
							// is cast to N4ActiveDeliveriesKanbanSlot, which holds because setup
							// installs only those.
							for (KanbanSlot slot : getSlots())
								((N4ActiveDeliveriesKanbanSlot) slot).setLocation(m_location);
						});
		});

	}

	/**
	 * Getter for the bound property; it returns m_noneOption while "all" is selected.
	 */
	public AssemblyLocation getAssemblyLocation() {
		return m_assemblyLocation;
	}

	// Custom Grouping using labels

	@Override
	public String getGroupValueForItem(DynamicOtherActionsProvider<Reference> provider, Reference object) {
		// The group key is the translated group title stored in the Reference value by
		// createAction.
		return object.getValue();
	}

	@Override
	public String getGroupLabel(DynamicOtherActionsProvider<Reference> provider, Object groupValue) {
		// The key already is the display title, so it is returned unchanged as the heading.
		return (String) groupValue;
	}

	@Override
	public void handleActionActivation(DynamicOtherActionsProvider<Reference> provider, Reference action) {
		// Comparisons use identity against the stored fields, and the actions are distinct
		// objects, so at most one branch runs for each activation.
		if (action == m_createSalesReturnAction)
			createSalesReturnDelivery();
		if (action == m_createPurchaseOrderAction)
			createPurchaseOrderDelivery();
		if (action == m_createTransferOrderRequestAction)
			return;
		if (action == m_createIncomingOrderAction)
			createIncomingOrderAction();
		if (action == m_createSalesOrderAction)
			return;
		if (action == m_createPurchaseOrderReturnAction)
			createPurchaseOrderReturnAction();
		if (action == m_createTransferOrderAction)
			return;
		if (action == m_createOutgoingOrderAction)
			createOutgoingOrderAction();
	}

	// Incoming

	private void createSalesReturnDelivery() {
		// Customer picker
		pickCustomer().then(customer -> {
			// A null entity means the picker was cancelled or produced no value, and then no order
			// is created.
			if (customer == null)
				return null;

			// A sales return is a goods-in order of sales class, tied to the device account and
			// bound to the picked customer.
			OrderCDO orderCDO = new OrderCDO();
			orderCDO.getPdo().setType(OrderType.GOODS_IN);
			orderCDO.getPdo().setClassType(OrderClassType.SALES);
			orderCDO.getPdo().setDeviceAccount(m_data.applicationData.getDeviceAccountRef());
			orderCDO.getPdo().setEntity(customer);

			createDelivery(orderCDO);
			return null;
		}, Promise.emptyFailureHandler());
	}

	private void createPurchaseOrderDelivery() {
		// Supplier picker
		pickSupplier().then(supplier -> {
			if (supplier == null)
				return null;

			// A purchase delivery is a goods-in order of purchase class for the picked supplier.
			OrderCDO orderCDO = new OrderCDO();
			orderCDO.getPdo().setType(OrderType.GOODS_IN);
			orderCDO.getPdo().setClassType(OrderClassType.PURCHASE);
			orderCDO.getPdo().setDeviceAccount(m_data.applicationData.getDeviceAccountRef());
			orderCDO.getPdo().setEntity(supplier);

			createDelivery(orderCDO);
			return null;
		}, Promise.emptyFailureHandler());
	}

	private void createIncomingOrderAction() {
		// Contact picker
		pickContact().then(supplier -> {
			if (supplier == null)
				return null;

			// Show Delivery dialog for Supplier
			OrderCDO orderCDO = new OrderCDO();
			orderCDO.getPdo().setType(OrderType.GOODS_IN);
			// The external class is used for incoming orders from an arbitrary contact, customer
			// or supplier.
			orderCDO.getPdo().setClassType(OrderClassType.EXTERNAL);
			orderCDO.getPdo().setDeviceAccount(m_data.applicationData.getDeviceAccountRef());
			orderCDO.getPdo().setEntity(supplier);

			createDelivery(orderCDO);
			return null;
		}, Promise.emptyFailureHandler());
	}

	// Outgoing

	private void createPurchaseOrderReturnAction() {
		// Supplier picker
		pickSupplier().then(supplier -> {
			if (supplier == null)
				return null;

			OrderCDO orderCDO = new OrderCDO();
			// A purchase order return leaves the store as goods-out of purchase class.
			orderCDO.getPdo().setType(OrderType.GOODS_OUT);
			orderCDO.getPdo().setClassType(OrderClassType.PURCHASE);
			orderCDO.getPdo().setDeviceAccount(m_data.applicationData.getDeviceAccountRef());
			orderCDO.getPdo().setEntity(supplier);
			// Outgoing orders default to the selected location's reference, which is null while
			// "all" is selected or before any selection.
			orderCDO.setDefaultAssemblyLocation(m_location);

			createDelivery(orderCDO);
			return null;
		}, Promise.emptyFailureHandler());
	}

	private void createOutgoingOrderAction() {
		// Contact picker
		pickContact().then(supplier -> {
			if (supplier == null)
				return null;

			// Show Delivery dialog for Supplier
			OrderCDO orderCDO = new OrderCDO();
			orderCDO.getPdo().setType(OrderType.GOODS_OUT);
			orderCDO.getPdo().setClassType(OrderClassType.EXTERNAL);
			orderCDO.getPdo().setDeviceAccount(m_data.applicationData.getDeviceAccountRef());
			orderCDO.getPdo().setEntity(supplier);
			// As with purchase returns, the selected assembly location becomes the order's default
			// location, or null when none applies.
			orderCDO.setDefaultAssemblyLocation(m_location);

			createDelivery(orderCDO);
			return null;
		}, Promise.emptyFailureHandler());
	}

	// General stuff

	private void createDelivery(OrderCDO cdo) {
		// Passes this view's action as the parent and opens the order assembly view as an
		// extra-large popup.
		N4OrderAssemblyViewAction action = new N4OrderAssemblyViewAction(cdo, m_appData, m_data, getAction());
		action.invokeAsPopup(LayerSize.XL, false);
	}

	// Pickers

	private Promise<EntityRef, ?> pickCustomer() {
		// Get default Customer
		return m_data.applicationData.getDefaultCustomer().then(customerBase -> {
			// The default customer is resolved first, so it can be preset in the field before the
			// editor opens.
			N4CustomerInputField customerField = new N4CustomerInputField(4);
			customerField.label = I18N.translate("n4.applications.enforePOS.register.Customer.label");
			customerField.prompt = I18N.translate("n4.applications.enforePOS.register.Customer.prompt");

			customerField.callToActionIcon = "contacts";
			customerField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
			// Set default Customer
			if (customerBase instanceof IndividualContact)
				customerField.setDefaultCustomer(((IndividualContact) customerBase).getDOReference(false));

			PopupFieldEditor<EntityRef, EntityRef> editor = new PopupFieldEditor<EntityRef, EntityRef>();
			editor.field = customerField;
			// The field is two-way bound to the editor's value, so confirm returns whatever the
			// field holds at that moment.
			customerField.binding = Bindings.bidiBind(editor, "value");
			editor.delegate = new EditorDelegate<PopupFieldEditor<EntityRef, EntityRef>, EntityRef>() {
				@Override
				public Promise<EntityRef, ?> confirm(PopupFieldEditor<EntityRef, EntityRef> editor) {
					EntityRef value = editor.getValue();
					return Promise.when(value);
				}

				@Override
				public Promise<Void, ?> cancel(PopupFieldEditor<EntityRef, EntityRef> editor) {
					return Promise.when(null);
				}

				@Override
				public boolean canConfirm(PopupFieldEditor<EntityRef, EntityRef> editor) {
					// Confirm is always allowed, so confirming an empty field yields null, which
					// callers treat the same as a cancel.
					return true;
				}
			};

			// Activate ValueEditor
			return getAction().getNavigation().presentValueEditor(editor).then(result -> {
				// A cancelled editor resolves to null rather than failing, so callers only need to
				// check for null.
				if (result.wasCanceled)
					return null;
				else
					return result.value;
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Builds a general contact picker that returns an EntityRef for a customer, supplier or plain
	 * contact. It resolves to null on cancel or when the selection is not a contact.
	 */
	private Promise<EntityRef, ?> pickContact() {
		N4SupplierEntityInputField supplierField = new N4SupplierEntityInputField();
		supplierField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		ObjectPicker<EntityRef, Object> picker = new ObjectPicker<>();
		picker.delegate = new ObjectPickerDelegate<EntityRef, Object>() {
			@Override
			public Object getSearchItems(ObjectPicker<EntityRef, Object> picker, String searchQuery) {
				// The search scope is rebuilt for each query and covers customers, suppliers and
				// contacts, both individual and organisation.
				AutocompleteScope2 searchScope = new AutocompleteScope2();
				SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(Arrays.asList(
						SearchTrait.OrganizationCustomer, SearchTrait.IndividualCustomer,
						SearchTrait.OrganizationSupplier, SearchTrait.IndividualSupplier,
						SearchTrait.OrganizationContact, SearchTrait.IndividualContact), searchScope, null);
				searchScope.setSearchTermFilter(searchQuery);
				return searchScope;
			}

			@Override
			public Promise<EntityRef, ?> convertToValue(ObjectPicker<EntityRef, Object> picker,
					Object selectedObject, Object searchQuery) {
				return convertToEntityRef(selectedObject);
			}

			@Override
			public String getGroupLabel(ObjectPicker<EntityRef, Object> picker, Object groupValue) {
				return N4CoreHelper.nameFromDataObject(groupValue);
			}

			@Override
			public CreateItemAction getCreateItemAction(ObjectPicker<EntityRef, Object> picker, String searchQuery) {
				return null;
			}
		};
		supplierField.picker = picker;

		supplierField.relatedItemsDelegate = new RelatedItemsHandlingDelegate<ObjectInputField<EntityRef>, SearchResultObject, EntityRef>() {
			@Override
			public Object getRelatedItems(ObjectInputField<EntityRef> field, EntityRef entityRef) {
				// Search all customers and suppliers, independent of the given EntityRef
				BrowseScope2 searchScope = new BrowseScope2();
				// Related items ignore the current value and cover only customers and suppliers,
				// not plain contacts.
				SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(Arrays.asList(SearchTrait.OrganizationCustomer,
						SearchTrait.IndividualCustomer, SearchTrait.OrganizationSupplier, SearchTrait.IndividualSupplier),
						null, searchScope);

				return searchScope;
			}

			@Override
			public String getRelatedItemsListLabel(ObjectInputField<EntityRef> field) {
				return I18N.translate(
						"n4.ui.generic.fields.preconfigured.supplier.picker.relevantItems.label");

			}

			@Override
			public Promise<EntityRef, ?> convertToTarget(ObjectInputField<EntityRef> field,
					SearchResultObject relatedItem) {
				return convertToEntityRef(relatedItem);
			}

			@Override
			public String getGroupLabel(ObjectInputField<EntityRef> field, Object groupValue) {
				return N4CoreHelper.nameFromDataObject(groupValue);
			}
		};
		// Label and prompt reuse the register's customer texts.
		supplierField.label = I18N.translate("n4.applications.enforePOS.register.Customer.label");
		supplierField.prompt = I18N.translate("n4.applications.enforePOS.register.Customer.prompt");

		supplierField.callToActionIcon = "contacts";
		// This later assignment overrides the display mode set when the field was created.
		supplierField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		PopupFieldEditor<EntityRef, EntityRef> editor = new PopupFieldEditor<EntityRef, EntityRef>();
		editor.field = supplierField;
		supplierField.binding = Bindings.bidiBind(editor, "value");
		editor.delegate = new EditorDelegate<PopupFieldEditor<EntityRef, EntityRef>, EntityRef>() {
			@Override
			public Promise<EntityRef, ?> confirm(PopupFieldEditor<EntityRef, EntityRef> editor) {
				EntityRef value = editor.getValue();
				return Promise.when(value);
			}

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<EntityRef, EntityRef> editor) {
				return Promise.when(null);
			}

			@Override
			public boolean canConfirm(PopupFieldEditor<EntityRef, EntityRef> editor) {
				return true;
			}
		};

		// Activate ValueEditor
		return getAction().getNavigation().presentValueEditor(editor).then(result -> {
			if (result.wasCanceled)
				return null;
			else
				return result.value;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Turns a search result or data object into an EntityRef by fetching the underlying contact.
	 */
	protected Promise<EntityRef, ?> convertToEntityRef(Object relatedItem) {
		// A null selection resolves to null at once, without a fetch.
		if(relatedItem == null)
			return Promise.when(null);
			
		return N4CoreHelper.dataObjectRefFromObject(relatedItem).getOrFetchObject().then(result -> {
			// Individuals and organisations each get their own helper, and any other object type
			// resolves to null, so the caller skips creating an order.
			if (result instanceof IndividualContact)
				return ContactsHelper.getIndividualEntityRef((IndividualContact) result, null, null, null, false);
			else if (result instanceof OrganizationContact)
				return ContactsHelper.getOrganizationEntityRef((OrganizationContact) result, null, null, false);
			else
				return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * The supplier field keeps its own default search. Only its texts and display mode are set
	 * here, and the same popup editor flow as the other pickers returns the value.
	 */
	private Promise<EntityRef, ?> pickSupplier() {
		N4SupplierEntityInputField supplierField = new N4SupplierEntityInputField();
		supplierField.label = I18N
				.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.supplierField.label");
		supplierField.callToAction = I18N
				.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.supplierField.cta");
		supplierField.prompt = I18N
				.translate("n4.applications.enforePOS.ordermanagement.newOrderEditViewController.supplierField.prompt");
		supplierField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		PopupFieldEditor<EntityRef, EntityRef> editor = new PopupFieldEditor<EntityRef, EntityRef>();
		editor.field = supplierField;
		supplierField.binding = Bindings.bidiBind(editor, "value");
		editor.delegate = new EditorDelegate<PopupFieldEditor<EntityRef, EntityRef>, EntityRef>() {
			@Override
			public Promise<EntityRef, ?> confirm(PopupFieldEditor<EntityRef, EntityRef> editor) {
				EntityRef value = editor.getValue();
				return Promise.when(value);
			}

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<EntityRef, EntityRef> editor) {
				return Promise.when(null);
			}

			@Override
			public boolean canConfirm(PopupFieldEditor<EntityRef, EntityRef> editor) {
				return true;
			}
		};

		// Activate ValueEditor
		return getAction().getNavigation().presentValueEditor(editor).then(result -> {
			if (result.wasCanceled)
				return null;
			else
				return result.value;
		}, Promise.emptyFailureHandler());
	}

	@Override
	public String getLabelForAction(DynamicOtherActionsProvider<Reference> provider, Reference object) {
		// The label stored by createAction is the menu text.
		return object.getLabel();
	}

	@Override
	public boolean shouldPerformCustomGrouping(DynamicOtherActionsProvider<Reference> provider) {
		// Returning true makes the provider group its actions through getGroupValueForItem and
		// getGroupLabel.
		return true;
	}
}
