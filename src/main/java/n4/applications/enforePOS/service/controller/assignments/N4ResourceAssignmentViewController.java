/*
 * Lets the user assign staff members to bookable resources for one shift template, working on a
 * map from resource ID to lists of staff references. The resources are shown either on the gastro
 * floor plan tabs, drawn as pixel grids, or in a card collection under an extra "All Resources"
 * tab. Activating a resource loads the staff contact list on first use, keeps that list current
 * through notification-center scope changes, and opens a staff picker popup on the shared
 * assignment map. Save writes the map back to the template through commands. Cancel may ask for
 * confirmation first. Dispose calls the completion handler and unregisters from the notification
 * center.
 */
package n4.applications.enforePOS.service.controller.assignments;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.notifications.NotificationType;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.alerts.ScopeChangeType;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanResourceItem;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
import com.n4.framework.metacompany.jobs.ShiftTemplate;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.HumanResourceAssignment;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.resources.query.TimeBasedResourceAllTimeBasedResourcesScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.data.pixelgrid.PixelGridItemGeometry;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.resources.AssignmentTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGrid;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridDelegate;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGridItemDisplayConfig;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.gastro.N4GastroRegisterPixelGridHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ResourceAssignmentViewController extends ContentViewController
		implements CollectionContentDelegate<TimeBasedResource>, NotificationCenterDelegate, PixelGridDelegate<FloorPlanItem>
{
	/**
	 * Identifier of the appended collection tab. getContent finds no floor plan tab with this ID,
	 * so it shows the collection content.
	 */
	private static final String								CONTENTTAB_ALL_RESOURCES			= "AllResources";										//$NON-NLS-1$

	private static final long								serialVersionUID					= 3631704598121943926L;
	/**
	 * Local storage key under which dispose stores the identifier of the tab last shown, and which
	 * setupContentSwitcher reads to restore it.
	 */
	private static final String								SETTINGS_KEY						= N4ResourceAssignmentViewController.class.getSimpleName();
	/**
	 * Label layout for floor plan resource items: one line for the primary text and two for
	 * additional info, so getLabelForItem can add a staff line below existing additional info.
	 */
	private static final ComplexLabelConfig					COMPLEX_LABEL_CONFIG_RESOURCE		= new ComplexLabelConfig();

	static
	{
		COMPLEX_LABEL_CONFIG_RESOURCE.numberOfLinesForAdditionalInfo = 2;
		COMPLEX_LABEL_CONFIG_RESOURCE.numberOfLinesForPrimaryInfo = 1;
	}

	/**
	 * Created lazily on the first request for the "All Resources" tab and reused afterwards, so
	 * its scope and display mode are built once.
	 */
	private CollectionContent<TimeBasedResource>			m_allResourcesContent;
	/**
	 * Floor plan chosen in setupContentSwitcher, either the gastro default or the first
	 * definition. getContent uses it to match tab identifiers to floor plan tabs.
	 */
	private FloorPlanDefinition								m_floorPlanDefinition;
	/**
	 * Null until normalExit runs. TRUE means the user cancelled, FALSE means it was saved
	 * explicitly. Null makes dispose save the changes itself.
	 */
	private Boolean											m_hasCanceled;
	/**
	 * Staff contacts offered in the picker. Created in the first handleItemActivation, then
	 * changed in place by scope-change notifications or replaced by fetchHumanResourceData.
	 */
	private List<IndividualContact>							m_staffResources;
	/**
	 * Notification-center registration ID for the staff query. Kept current on re-registration and
	 * cleared on unregister.
	 */
	private String											m_staffScopeChangeNotificationID;
	/**
	 * Sort entries of the staff query, used to insert newly added contacts at their sorted
	 * position.
	 */
	private List<Scope.SortEntry>							m_staffSorts;
	private ServiceLocation									m_deviceServiceLocation;
	private ShiftTemplate									m_shiftTemplate;
	/**
	 * Called with the outcome, then set to null so no later path (save action or dispose) calls it
	 * a second time.
	 */
	private Consumer<Boolean>								m_completeHandler;
	/**
	 * Working assignments, keyed by resource ID. Saving and the change checks compare it with the
	 * template's own assignment map through strictEquals.
	 */
	private DataMap<String, DataList<PDORef<HumanResource>>>m_shiftAssignments;

	/**
	 * Built from the template's current assignments. The template name becomes the view title.
	 */
	public N4ResourceAssignmentViewController(ServiceLocation deviceServiceLocation, 
											  ShiftTemplate shiftTemplate, 
											  Consumer<Boolean> completeHandler)
	{
		m_deviceServiceLocation = deviceServiceLocation;
		m_shiftTemplate = shiftTemplate;
		m_completeHandler = completeHandler;
		m_shiftAssignments = new DataMap<String, DataList<PDORef<HumanResource>>>(shiftTemplate.getAssignment());
		this.title = shiftTemplate.getName();
	}

	/**
	 * Stores the current tab identifier, or an empty string when there is no switcher or tab, so
	 * setupContentSwitcher can restore the tab on the next open.
	 */
	private void saveSettings()
	{
		StringBuilder sb = new StringBuilder();
		if (this.contentSwitcher != null && this.contentSwitcher.getCurrentTab() != null)
		{
			sb.append(this.contentSwitcher.getCurrentTab().identifier);
		}
		N4Factory.getInstance().getLocalStorageAccess().setStringItem(N4ResourceAssignmentViewController.SETTINGS_KEY, sb.toString());
	}

	/**
	 * Builds the floor plan tabs through the gastro pixel grid helper and appends the "All
	 * Resources" tab. With null or empty definitions no switcher is created.
	 */
	private void setupContentSwitcher(DataSetWithDefaults<FloorPlanDefinition> floorPlanDefinitions)
	{
		if (floorPlanDefinitions != null && floorPlanDefinitions.size() > 0)
		{
			String storedTabID = N4Factory.getInstance().getLocalStorageAccess().getStringItem(N4ResourceAssignmentViewController.SETTINGS_KEY, null);

			// Picks the gastro register's default layout and falls back to the first definition
			// when no default is set.
			this.m_floorPlanDefinition = floorPlanDefinitions.getDefaultFor(N4RegisterData.geDefaultTokenForLayouts(CashRegisterType.GASTRO));
			if (this.m_floorPlanDefinition == null)
			{
				this.m_floorPlanDefinition = floorPlanDefinitions.getFirstValue();
			}

			ContentSwitcher pixelGridTabsContentSwitcher = N4GastroRegisterPixelGridHelper.createContentSwitcher(this.m_floorPlanDefinition, null, true);
			// The helper's switcher is used only to obtain its tabs, which are copied into a
			// larger array below.
			ContentSwitcherTab[] tabs = pixelGridTabsContentSwitcher.m_impl_tabs;

			// One slot larger, so the copied floor plan tabs keep indices 0 to tabs.length-1 and
			// the collection tab takes the last index.
			ContentSwitcherTab[] modifiedTab = new ContentSwitcherTab[tabs.length + 1];
			System.arraycopy(tabs, 0, modifiedTab, 0, tabs.length);
			// add the "All Resources" tab, which is a collection content, instead of a pixel grid
			modifiedTab[tabs.length] = new ContentSwitcherTab(
					N4ResourceAssignmentViewController.CONTENTTAB_ALL_RESOURCES,
					null,
					null,
					I18N.translate("n4.applications.enforePOS.resourceAssignment.shiftTemplate.tabs.allResources")); //$NON-NLS-1$

			// Text-only tabs, since the collection tab is created without the two values passed as
			// null.
			ContentSwitcher newContentSwitcher = new ContentSwitcher(modifiedTab);
			newContentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

			if (!StringHelper.isEmpty(storedTabID))
			{
				// Goes up to and including tabs.length, so the appended "All Resources" tab can
				// also be restored. For example, with 3 floor plan tabs, indices 0 to 3 are
				// checked.
				for (int i = 0; i <= tabs.length; i++)
				{
					ContentSwitcherTab tab = modifiedTab[i];
					if (storedTabID.equals(tab.identifier))
					{
						newContentSwitcher.switchToTab(tab);
						break;
					}
				}
			}
			this.contentSwitcher = newContentSwitcher;
		}
	}
	

	/**
	 * BLUE marks a resource with at least one assigned staff member. A missing or empty list, or
	 * no map at all, gives NONE.
	 */
	private StatusLevel getStatusLevel(String id)
	{
		if (this.m_shiftAssignments != null)
		{
			DataList<PDORef<HumanResource>> assignments = this.m_shiftAssignments.get(id);
			if (assignments != null && assignments.size() > 0)
			{
				return StatusLevel.BLUE;
			}
		}
		return StatusLevel.NONE;
	}
		
	/**
	 * Shared activation path for both the collection and the pixel grid. The refresh handler goes
	 * to the picker so the calling view can redraw after the assignments change.
	 */
	private void handleItemActivation(PDORef<TimeBasedResource> resourceRef, Consumer<Void> refreshHandler)
	{
		Promise<?, ?> dataPromise;
		// The staff list is created right away, so later activations take the else branch and only
		// fetch the resource itself.
		if (this.m_staffResources == null)
		{
			this.m_staffResources = new ArrayList<>();
			AllContacts staffResourcesQuery = new AllContacts();
			staffResourcesQuery.type = Collections.singletonList(ContactType2.STAFF);
			staffResourcesQuery.addSort("sortName"); //$NON-NLS-1$
			staffResourcesQuery.conditionsIsInternal = Boolean.FALSE;
			// Sort entries are captured before fetching, for handleNotification's sorted
			// insertion.
			this.m_staffSorts = staffResourcesQuery.getAllActiveSortEntries();
			// Waits for three things together: the staff query, the scope-change registration and
			// the resource object. Only the first result is read. The registration stores its ID
			// as a side effect.
			dataPromise = Promise.all(Arrays.asList(new Promise[] { staffResourcesQuery.createDataSource().fetchAll(),
					this.registerForContactChanges(staffResourcesQuery), resourceRef.getOrFetchObject() }))
					.then((dataSources) ->
					{
						// Index 0 matches the first promise in the list, the contacts fetch. Null
						// entries are skipped when copying.
						DataSource contacts = (DataSource) dataSources.get(0);
						long cnt = contacts.getNumberOfItems();
						for (long i = 0; i < cnt; ++i)
						{
							IndividualContact contact = (IndividualContact) contacts.get(i);
							if (contact != null)
							{
								this.m_staffResources.add(contact);
							}
						}
						return null;
					}, Promise.emptyAllAnyFailureHandler());
		}
		else
		{
			dataPromise = resourceRef.getOrFetchObject();
		}

		Navigation navigation = this.getAction().getNavigation();
		// Runs through asyncUI and opens the picker only after the data promise resolves.
		// resourceRef.getObject() is then read from the reference fetched above.
		this.asyncUI.execute(() -> dataPromise.then(new N4UIControllerPromiseSuccessHandler<>(this, (o) -> {
			// The picker receives the location's one-staff-only setting (false when unset), the
			// working assignment map, the staff list, the resource and the refresh callback.
			N4StaffPickerViewController picker = new N4StaffPickerViewController(
					Boolean.TRUE.equals(this.m_deviceServiceLocation.getResourceAssignmentAllowOnlyOneStaff()), this.m_shiftAssignments,
					this.m_staffResources, resourceRef.getObject(), refreshHandler);
			navigation.presentAsContextPopup(picker, navigation.getTopLayer(), null, false);
			return null;
		}), Promise.emptyFailureHandler()), null);
	}

	/**
	 * Chooses the smallest write. A transient template is created with assignments and people set.
	 * An unchanged persisted template resolves at once with null. Otherwise the assignments are
	 * set, batched with a people update only when the derived people list differs.
	 */
	private Promise<?, ?> saveChanges()
	{
		Promise<?, ?> promise;
		if (ObjectState.TRANSIENT == this.m_shiftTemplate.getObjectState())
		{
			this.m_shiftTemplate.getAssignment().setAll(this.m_shiftAssignments);
			this.m_shiftTemplate.getPeople().pushAll(getPeoples());
			promise = CommandExecutor.executeCommand(this.m_shiftTemplate.getCreateCommand());
		}
		else if (this.m_shiftTemplate.getAssignment().strictEquals(this.m_shiftAssignments))
		{
			// No command when the persisted assignments already equal the working map.
			promise = Promise.when(null);
		}
		else
		{
			// People are derived from the assignments again, so the template's people list follows
			// the staff actually assigned.
			DataList<HumanResourceAssignment> peoples = getPeoples();
			if (!this.m_shiftTemplate.getPeople().strictEquals(peoples))
			{
				CommandBatch batch = new CommandBatch(this.m_shiftTemplate);
				batch.addCommand(this.m_shiftTemplate.getSetAssigmmentCommand(this.m_shiftAssignments));
				batch.addCommand(this.m_shiftTemplate.getUpdatePeopleCommand(peoples));
				promise = CommandExecutor.executeCommand(batch);
			}
			else
			{
				promise = CommandExecutor.executeCommand(this.m_shiftTemplate.getSetAssigmmentCommand(this.m_shiftAssignments));
			}
		}
		// The chosen promise runs through asyncUI and is returned for callers to chain on.
		return this.asyncUI.execute(() -> promise, null);
	}

	/**
	 * Flattens every assignment list into one list of distinct staff, ordered by name without
	 * regard to case.
	 */
	private DataList<HumanResourceAssignment> getPeoples()
	{
		Set<String> processedIDs = new HashSet<>();
		DataList<HumanResourceAssignment> peoples = new DataList<>();
		// processedIDs.add returns false for an ID already seen, so staff assigned to several
		// resources appear once.
		this.m_shiftAssignments.values().forEach((list) -> list.forEach((PDORef<HumanResource> ref) -> {
			if (processedIDs.add(ref.getID()))
			{
				HumanResourceAssignment hra = new HumanResourceAssignment(ref);
				// Finds the sorted position by comparing resource names without regard to case.
				int index = peoples.binarySearch(hra, (h1, h2) -> N4CoreHelper.nameFromDataObject(h1.getResource()).compareToIgnoreCase(N4CoreHelper.nameFromDataObject(h2.getResource())));
				// A negative result is turned into an insertion point as -index-1. For example, -3
				// becomes slot 2. An equal name returns its own index, and the new entry is
				// inserted before it.
				if (index < 0)
				{
					index = -index - 1;
				}
				peoples.insertAt(index, hra);
			}
		}));
		return peoples;
	}

	/**
	 * Records the outcome for dispose and pops the stack only when this controller is the top
	 * entry, so it never pops another view.
	 */
	private void normalExit(Boolean canceled)
	{
		this.m_hasCanceled = canceled;
		UIStack uiStack = this.getUIStack();
		if (uiStack != null && uiStack.getSize() > 0 && this == uiStack.getControllerAtIndex(uiStack.getSize() - 1))
		{
			uiStack.pop();
		}
	}
	
	/**
	 * Footer with Cancel on the left and the primary Save on the right, separated by a spacer.
	 */
	private Toolbar createFooterToolbar()
	{
		TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL"); //$NON-NLS-1$
		cancelAction.onTriggered.add((t) ->
		{
			// Leaves without asking only for a persisted template whose assignments are unchanged.
			// A transient template always prompts.
			if (ObjectState.TRANSIENT != this.m_shiftTemplate.getObjectState() && this.m_shiftTemplate.getAssignment().strictEquals(this.m_shiftAssignments))
			{
				this.normalExit(Boolean.TRUE);
			}
			else
			{
				// Confirmation naming the template. Any answer other than "confirm" leaves the
				// view open.
				PopupAlert.createWithMessage(I18N.translateWithParams(
						"n4.applications.enforePOS.resourceAssignment.shiftTemplate.cancel.promptMessage",
						I18N.asParameterMap(
								"name", this.m_shiftTemplate.getName()
						)), PopupAlertActions.getActionsConfirmCancel())
						.present(this.getAction())
						.then((confirm) ->
						{
							if ("confirm".equals(confirm)) //$NON-NLS-1$
							{
								this.normalExit(Boolean.TRUE);
							}
							return null;
						}, Promise.emptyFailureHandler());
			}
		});
		TextButtonActionComponent cancelButtonComponent = new TextButtonActionComponent();
		cancelButtonComponent.actions = new TextButtonAction[] { cancelAction };
		cancelButtonComponent.actionSize = ItemSize3.S;

		TextButtonAction saveAction = new TextButtonAction();
		saveAction.type = ActionType.PRIMARY;
		saveAction.label = I18N.translate("n4.applications.enforePOS.resourceAssignment.shiftTemplate.saveActionLabel"); //$NON-NLS-1$
		// Saves, reports TRUE to the completion handler and exits as not cancelled. On failure
		// normalExit(null) leaves m_hasCanceled unset, and the error is passed on.
		saveAction.onTriggered.add((t) -> this.saveChanges().then(new N4UIControllerPromiseSuccessHandler<>(this, (o) -> {
			if (this.m_completeHandler != null)
			{
				this.m_completeHandler.accept(Boolean.TRUE);
				// Cleared so that dispose, reached after the pop, does not call the handler again.
				this.m_completeHandler = null;
			}
			this.normalExit(Boolean.FALSE);
			return null;
		}), (error) -> {
			this.normalExit(null);
			return error;
		}));
		TextButtonActionComponent saveButtonComponent = new TextButtonActionComponent();
		saveButtonComponent.actions = new TextButtonAction[] { saveAction };
		saveButtonComponent.actionSize = ItemSize3.S;

		// Cancel group, spacer, then save group.
		return new Toolbar(new AbstractToolbarElement[] { 
				new ToolbarComponentGroup(cancelButtonComponent),
				new ToolbarSpacer(),
				new ToolbarComponentGroup(saveButtonComponent)});
	}

	/**
	 * Registers this controller for scope changes of the staff query and keeps the returned ID for
	 * notification matching and unregistering.
	 */
	private Promise<Void, ?> registerForContactChanges(AllContacts contactsQuery)
	{
		return NotificationCenter.getInstance()
				.registerDelegate(this, contactsQuery, false)
				.then((id) ->
				{
					this.m_staffScopeChangeNotificationID = id;
					return null;
				}, Promise.emptyFailureHandler());
	}

	/**
	 * Resolves at once when never registered. Otherwise clears the stored ID after unregistering.
	 */
	private Promise<Void, ?> unregisterForContactsChanges()
	{
		if (this.m_staffScopeChangeNotificationID == null)
		{
			return Promise.when(null);
		}
		return NotificationCenter.getInstance().unregisterDelegate(this, this.m_staffScopeChangeNotificationID)
				.then((id) ->
				{
					this.m_staffScopeChangeNotificationID = null;
					return null;
				}, Promise.emptyFailureHandler());
	}
	
	/**
	 * Floor plan tabs get a new pixel grid with this controller as delegate. Any tab without a
	 * matching floor plan tab, including "All Resources", gets the cached collection.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab tab)
	{
		FloorPlanTab floorPlanTab = null;
		if (tab != null)
		{
			// Matches the tab identifier against the floor plan's tab IDs. The collection tab has
			// no match.
			floorPlanTab = this.m_floorPlanDefinition.getTabs().getByID(tab.identifier);
		}
		// The grid's view state identifier is the floor plan tab ID.
		if (floorPlanTab != null)
		{
			PixelGrid<FloorPlanItem> pixelGrid = N4GastroRegisterPixelGridHelper.createPixelGrid(this.m_floorPlanDefinition, floorPlanTab);
			pixelGrid.viewStateIdentifier = floorPlanTab.getID();
			pixelGrid.delegate = this;
			GridContent content = new GridContent();
			content.grid = pixelGrid;
			return content;
		}
		else
		{
			// Enabled, non-internal resources of this device's service location, sorted by name,
			// shown as 4:3 medium cards that can be activated.
			if (this.m_allResourcesContent == null)
			{
				TimeBasedResourceAllTimeBasedResourcesScope scope = new TimeBasedResourceAllTimeBasedResourcesScope();
				scope.conditionsIsDisabled = Boolean.FALSE;
				scope.conditionsIsInternal = Boolean.FALSE;
				// Limits the collection to the location passed to the constructor.
				scope.conditionsServiceLocation = Collections.singletonList(this.m_deviceServiceLocation.getDOReference(false));
				scope.addSort("name"); //$NON-NLS-1$

				CollectionContent<TimeBasedResource> content = new CollectionContent<>();
				content.delegate = this;
				content.setCollection(scope);
				content.setInteractionMode(CollectionUIInteractionMode.ACTIVATION);
				content.setEnableScopeChangeNotifications(true);
				CollectionDisplayModeCards displayMode = new CollectionDisplayModeCards();
				displayMode.aspectRatio = AspectRatio.RATIO_4_3;
				displayMode.itemSize = ItemSize5.M;
				// Card colour comes from getStatusLevel, so cards with staff show BLUE.
				displayMode.statusLevelProvider = (Function<TimeBasedResource, StatusLevel>) (resource) -> this.getStatusLevel(resource.getID());
				content.displayModes = new CollectionDisplayMode[] { displayMode };
				this.m_allResourcesContent = content;
			}
			return this.m_allResourcesContent;
		}
	}
	

	// ///////////////////////////////////////////
	// ////// ContentViewController Logic
	// ///////////////////////////////////////////

	@Override
	public Promise<Void, ?> setup()
	{
		// The footer is added before waiting on application data. The tabs are built once that
		// data has been set up.
		this.getFooterArea().addToolbar(createFooterToolbar());
		N4ApplicationData applicationDataInstance = N4ApplicationData.getInstance();
		// Without a cash register service, null is passed and no content switcher is created.
		return applicationDataInstance.setup().then((touchPointID) -> {
			CashRegisterService cashRegisterService = applicationDataInstance.getCashRegisterService();
			DataSetWithDefaults<FloorPlanDefinition> floorPlanDefinitions = cashRegisterService != null ? cashRegisterService.getFloorPlanDefinitions() : null;
			this.setupContentSwitcher(floorPlanDefinitions);
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Stores the current tab first. Then it either reports an explicit exit or saves the pending
	 * changes, and in every case it unregisters from contact notifications afterwards.
	 */
	@Override
	public Promise<Void, ?> dispose()
	{
		this.saveSettings();
		Promise<?, ?> disposePromise;
		// Set means normalExit ran, so the outcome is already known and nothing is saved here.
		if (this.m_hasCanceled != null)
		{
			disposePromise = new Promise<>(new Promise.PromiseExecutor<Object, Object>()
			{
				@Override
				public void execute(Promise<Object, Object> promise, Promise.PromiseFunction<Object> onFulfilled, Promise.PromiseFunction<Object> onError)
				{
					if (N4ResourceAssignmentViewController.this.m_completeHandler != null)
					{
						// Reversed for the handler: cancelled gives FALSE, otherwise TRUE.
						N4ResourceAssignmentViewController.this.m_completeHandler.accept(N4ResourceAssignmentViewController.this.m_hasCanceled.booleanValue() ? Boolean.FALSE : Boolean.TRUE);
						N4ResourceAssignmentViewController.this.m_completeHandler = null;
					}
					onFulfilled.call(null);
				}
			});
		}
		else
		{
			// Leaving without an explicit exit saves the changes. The handler receives TRUE
			// whether the save succeeds or fails.
			disposePromise = this.saveChanges()
					.then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
						if (N4ResourceAssignmentViewController.this.m_completeHandler != null)
						{
							N4ResourceAssignmentViewController.this.m_completeHandler.accept(Boolean.TRUE);
							N4ResourceAssignmentViewController.this.m_completeHandler = null;
						}
						return v;
					}),
					new N4UIControllerPromiseFailureHandler<>(this, (error) -> {
						if (N4ResourceAssignmentViewController.this.m_completeHandler != null)
						{
							N4ResourceAssignmentViewController.this.m_completeHandler.accept(Boolean.TRUE);
							N4ResourceAssignmentViewController.this.m_completeHandler = null;
						}
						return error;
					}));
		}
		// Unregistering runs after both success and failure of the dispose promise.
		return disposePromise.then((v) -> this.unregisterForContactsChanges().then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler()),
				(error) -> this.unregisterForContactsChanges().then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler()));
	}

	// ////////////////////////////
	// CollectionContentDelegate
	// ////////////////////////////

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<TimeBasedResource> collectionContent, TimeBasedResource timeBasedResource)
	{
		// Nothing to do: the collection is used only for activation.
		return Promise.when(null);
	}

	/**
	 * Card text: the resource title (or name as fallback), a capacity from its features and the
	 * names of the staff assigned to it.
	 */
	@Override
	public TemplateConfig<TimeBasedResource> getTemplateConfigForItem(CollectionContent<TimeBasedResource> collectionContent, TimeBasedResource timeBasedResource,
			CollectionTemplateUseCase forUseCase)
	{
		AssignmentTemplateValue templateValue = new AssignmentTemplateValue();
		templateValue.setServiceProviderShortname(StringHelper.ensureString(timeBasedResource.getTitle(), timeBasedResource.getName()));
		// Capacity comes from any feature holding a non-null quantity or numeric value. It stays
		// null when no feature qualifies.
		templateValue.setCapacity(timeBasedResource.getFeatures().stream()
				.filter((feature) -> {
					AbstractFeatureValue featureValue = feature.getFeatureValue();
	                return (featureValue instanceof QuantityFeatureValue && ((QuantityFeatureValue)featureValue).getValue() != null) 
	                		|| (featureValue instanceof NumericFeatureValue && ((NumericFeatureValue)featureValue).getValue() != null);
				})
				.map((ResourceFeature feature) -> {
					AbstractFeatureValue featureValue = feature.getFeatureValue();
					// A quantity is written as a whole number through toLong. A numeric value uses
					// its own toString.
					return featureValue instanceof QuantityFeatureValue ? Long.toString(((QuantityFeatureValue)featureValue).getValue().getValue().toLong()) : ((NumericFeatureValue)featureValue).getValue().toString();
				})
				.findAny()
				.orElse(null));

		// The staff text is set only when the map has an entry for this resource.
		DataList<PDORef<HumanResource>> assignments = this.m_shiftAssignments.get(timeBasedResource.getID());
		if (assignments != null)
		{
			templateValue.setAssignedStaffs(N4TemplateConversionHelper.joinedStringFor(assignments.iterator()));
		}

		TemplateConfig<TimeBasedResource> templateConfig = new TemplateConfig<>();
		templateConfig.templateValue = templateValue;
		return templateConfig;
	}

	@Override
	public void handleItemActivation(CollectionContent<TimeBasedResource> collectionContent, TimeBasedResource timeBasedResource)
	{
		// Uses the resource's own reference and refreshes the collection items after the picker
		// changes them.
		this.handleItemActivation(timeBasedResource.getDOReference(false), (v) -> collectionContent.refreshItems());
	}

	@Override
	public boolean canActivateItem(CollectionContent<TimeBasedResource> collectionContent, TimeBasedResource timeBasedResource)
	{
		return true;
	}

	// ///////////////////////////////////////////
	// ////// PixelGridDelegate Logic
	// ///////////////////////////////////////////

	@Override
	public PixelGridItemGeometry getGeometryForItem(PixelGrid<FloorPlanItem> grid, FloorPlanItem item)
	{
		return item.getGeometry();
	}

	/**
	 * Adds staff to the helper's label only for resource items that point to a time-based resource
	 * and have at least one assignment.
	 */
	@Override
	public ComplexLabel getLabelForItem(PixelGrid<FloorPlanItem> pixelGrid, FloorPlanItem item)
	{
		ComplexLabel result = N4GastroRegisterPixelGridHelper.getLabelInfoFromItem(item);
		if (this.m_shiftAssignments != null && item instanceof FloorPlanResourceItem)
		{
			FloorPlanResourceItem resourceItem = (FloorPlanResourceItem) item;
			// Checks the reference's target class, so only time-based resources are considered.
			if (resourceItem.getResourceRef() != null && TimeBasedResource.class.isAssignableFrom(resourceItem.getResourceRef().getTargetURI().getPdoClass()))
			{
				DataList<PDORef<HumanResource>> assignments = this.m_shiftAssignments.get(resourceItem.getResourceRef().getID());
				if (assignments != null)
				{
					int assignmentsCount = assignments.size();
					if (assignmentsCount > 0)
					{
						StringBuilder sb = new StringBuilder(50);
						// Existing additional info stays on the first line and the staff text goes
						// on a new line below it.
						if (result.additionalInfo != null)
						{
							sb.append(result.additionalInfo);
							sb.append('\n');
						}
						// One staff member is named. Two or more show a translated "multiple"
						// text.
						if (1 == assignmentsCount)
						{
							sb.append(N4CoreHelper.nameFromDataObject(assignments.get(0)));
						}
						else
						{
							sb.append(I18N.translate("n4.applications.enforePOS.resourceAssignment.shiftTemplate.floorplan.multipleStaffs"));
						}
						result.additionalInfo = sb.toString();
					}
				}
			}
		}
		return result;
	}

	/**
	 * Only floor plan items referring to a time-based resource can be activated. This is the
	 * condition the cast in handleItemActivation below relies on.
	 */
	@Override
	public boolean canActivateItem(PixelGrid<FloorPlanItem> pixelGrid, FloorPlanItem item)
	{
		if (item instanceof FloorPlanResourceItem)
		{
			FloorPlanResourceItem resourceItem = (FloorPlanResourceItem) item;
			if (resourceItem.getResourceRef() != null && TimeBasedResource.class.isAssignableFrom(resourceItem.getResourceRef().getTargetURI().getPdoClass()))
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void handleItemActivation(PixelGrid<FloorPlanItem> pixelGrid, FloorPlanItem item)
	{
		// The cast holds because canActivateItem accepts only resource items. The grid refreshes
		// after picking.
		this.handleItemActivation(((FloorPlanResourceItem) item).getResourceRef(), (v) -> pixelGrid.refreshItems());
	}

	@Override
	public ComplexLabelConfig getLabelConfigForItem(PixelGrid<FloorPlanItem> pixelGrid, FloorPlanItem item)
	{
		if (item instanceof FloorPlanResourceItem)
		{
			return N4ResourceAssignmentViewController.COMPLEX_LABEL_CONFIG_RESOURCE;
		}
		return N4GastroRegisterPixelGridHelper.getLabelConfigForItem(item);
	}

	/**
	 * Resource items take their status colour from their assignments, or GREY when they have no
	 * resource reference.
	 */
	@Override
	public PixelGridItemDisplayConfig getDisplayConfigForItem(PixelGrid<FloorPlanItem> pixelGrid, FloorPlanItem item)
	{
		PixelGridItemDisplayConfig result = N4GastroRegisterPixelGridHelper.getDisplayConfigForItem(item);
		if (item instanceof FloorPlanResourceItem)
		{
			PDORef<TimeBasedResource> resourceRef = ((FloorPlanResourceItem) item).getResourceRef();
			result.statusLevel = resourceRef != null ? this.getStatusLevel(resourceRef.getID()) : StatusLevel.GREY;
		}
		return result;
	}
	

	// /////////////////////////////
	// NotificationCenterDelegate
	// /////////////////////////////

	@Override
	public void handleNotification(NotificationCenter notificationCenter, Notification notification, NotificationCenterApplicationState state)
	{
		// Reacts only to scope changes of contacts. Additions are fetched and inserted in sorted
		// order, and removals are dropped by ID.
		DORef notifiedForObject = notification.getNotifiedForObject();
		if (notifiedForObject != null && ContactBase.class.isAssignableFrom(notifiedForObject.getTargetURI().getPdoClass()))
		{
			NotificationType type = notification.getType();
			if (NotificationType.SCOPE_CHANGE == type)
			{
				if (ScopeChangeType.ADDED == notification.getScopeChangeType())
				{
					// Inserts asynchronously once the contact has been fetched, keeping the order
					// given by the query's sort entries.
					notifiedForObject.getOrFetchObject().then((contact) -> {
						SortHelper.addToSorted(this.m_staffResources, (IndividualContact) contact, this.m_staffSorts);
						return null;
					}, Promise.emptyFailureHandler());
				}
				else if (ScopeChangeType.REMOVED == notification.getScopeChangeType())
				{
					// Removes by ID rather than by object identity.
					this.m_staffResources.removeIf((contact) -> StringHelper.equals(contact.getID(), notifiedForObject.getID()));
				}
			}
		}
	}

	/**
	 * Reloads the whole staff list only when the ID still belongs to the current registration.
	 */
	private Promise<?, ?> fetchHumanResourceData(String notificationID)
	{
		// Any other ID resolves immediately without fetching.
		if (StringHelper.equals(this.m_staffScopeChangeNotificationID, notificationID))
		{
			AllContacts staffResourcesQuery = new AllContacts();
			staffResourcesQuery.type = Collections.singletonList(ContactType2.STAFF);
			staffResourcesQuery.addSort("sortName"); //$NON-NLS-1$
			staffResourcesQuery.conditionsIsInternal = Boolean.FALSE;

			// The ID is checked again after the fetch, so an outdated response does not replace
			// the list. Fetch errors, together with both IDs and this method, go to the
			// notification center's re-registration failure handler.
			return staffResourcesQuery.createDataSource().fetchAll().then((contacts) -> {
				if (StringHelper.equals(this.m_staffScopeChangeNotificationID, notificationID))
				{
					this.m_staffResources = new ArrayList<>();
					long cnt = contacts.getNumberOfItems();
					for (long i = 0; i < cnt; ++i)
					{
						ContactBase contact = contacts.get(i);
						if (contact != null)
						{
							this.m_staffResources.add((IndividualContact) contact);
						}
					}
				}
				return null;
			}, (error) -> NotificationCenter.reRegistrationFailureHandler(error, this.m_staffScopeChangeNotificationID, notificationID, this::fetchHumanResourceData));
		}
		return Promise.when(null);
	}

	/**
	 * After re-registration the new ID is stored and the staff list is fetched again, since
	 * changes in between may have been missed.
	 */
	@Override
	public void handleReRegistration(String notificationID, String newNotificationID)
	{
		if (StringHelper.equals(this.m_staffScopeChangeNotificationID, notificationID))
		{
			this.m_staffScopeChangeNotificationID = newNotificationID;
			this.fetchHumanResourceData(newNotificationID);
		}
	}

	/**
	 * Only the stored ID is updated here. No data is fetched again.
	 */
	@Override
	public void registrationIdentifierChanged(String oldNotificationID, String newNotificationID)
	{
		if (StringHelper.equals(this.m_staffScopeChangeNotificationID, oldNotificationID))
		{
			this.m_staffScopeChangeNotificationID = newNotificationID;
		}
	}
}
