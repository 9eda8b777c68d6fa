/*
 * Shows an organization's staff contacts, active and inactive but not internal ones, as cards
 * sorted by sort name, and offers actions to create, delete, suspend, reactivate, invite, promote
 * and beacon-tag staff, plus import and export through CSV. setup() must finish before
 * getContent() or any context menu, because it fills the organization contact, the organization
 * file and the starting service location. getContent() stores a callback that rebuilds the staff
 * query from the service location filter, and the toolbar selection calls it. The selected service
 * location field is shared: it feeds both the list filter and the human resource fetch behind the
 * time, slip and sheet exports.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.auth.SignUp;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.ProfessionalRepresentation;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.query.HumanResourceAllHumanResourcesScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CSVExporterUI;
import com.n4.framework.ui.resourcemodule.csvimportexport.N4CommonImportCSVGuidedFlowController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4UIPromiseSuccessHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;

/**
 * Acts as its own collection delegate, so the card template, the context menu and item activation
 * for every listed contact are decided by the methods below.
 */
public class N4StaffMembersViewController extends ContentViewController implements CollectionContentDelegate<IndividualContact>
{
	private static final long serialVersionUID = 2732429035331698736L;
	
	/**
	 * Filled by setup() from the second result of its combined promise, and compared against each
	 * staff member's professional identities when a context menu is built.
	 */
	private OrganizationContact m_orgContact;
	private OrganizationFile m_organizationFile;
	/**
	 * Starts as the application data's service location, then follows the toolbar selection; null
	 * means no location is selected.
	 */
	private PDORef<ServiceLocation> m_selectedServiceLocation;
	/**
	 * Set only in getContent(); the toolbar callback calls it, so the toolbar must not fire before
	 * content has been built.
	 */
	private Consumer<Void> m_serviceLocationFilterChanges;
	
	/**
	 * One instance is returned for every item and every use case, so all cards share the same
	 * template.
	 */
	private TemplateConfig<IndividualContact> TEMPLATE_CONFIG = new TemplateConfig<IndividualContact>("ContactStaffCollection");
	
	/**
	 * Constructor
	 */
	public N4StaffMembersViewController()
	{
		// Built once in the constructor; the create editor it opens gets this controller and the
		// fields that setup() fills later, so the action must only run after setup().
		PlainPrimaryAction createNewStaffMemberAction = new PlainPrimaryAction();
		createNewStaffMemberAction.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.createNewStaff.menu");
		createNewStaffMemberAction.icon = "plus";
		createNewStaffMemberAction.isAddAction = true;
		createNewStaffMemberAction.onTriggered.add(p -> {
			onCreateStaff();
		});
		
		// The secondary actions depend on feature flags read at construction time, so toggling a
		// flag later does not change an already built menu.
		List<ActionItem> otherActions = new ArrayList<>();
		if (N4Config.FEATUREPREVIEW_IMPORTEXPORT) {
			// Import is offered only when the platform supplies a file chooser, because the import
			// flow needs one to pick a CSV file.
			boolean canImport = N4Factory.getInstance().getFileChooser() != null;
			if (canImport) {
				ActionItem importCsvAction = new ActionItem();
				importCsvAction.title = I18N.translate("n4.applications.businessAccount.staffMembers.list.action.importStaffMembers");
				importCsvAction.icon = "import";
				importCsvAction.onTriggered.add(p -> {
					presentStaffMembersImportCsvUI();
				});
				otherActions.add(importCsvAction);
			}
		}
		
		// The three time-tracking exports share this flag with the staff export and use the
		// currently selected service location, unlike the staff export.
		if (N4Config.FEATUREPREVIEW_EXPORT_ISD) {
			ActionItem exportCsvAction = new ActionItem();
			exportCsvAction.title = I18N.translate("n4.applications.businessAccount.staffMembers.list.action.exportStaffMembers");
			exportCsvAction.icon = "export";
			exportCsvAction.onTriggered.add(p -> {
				exportStaffMembers(getAction());
			});
			otherActions.add(exportCsvAction);
			
			ActionItem exportCsvTimesAction = new ActionItem();
			exportCsvTimesAction.title = I18N.translate("n4.applications.enforePOS.timeTracking.list.action.exportTimes");
			exportCsvTimesAction.icon = "export";
			exportCsvTimesAction.onTriggered.add(p -> {
				exportTimes();
			});
			otherActions.add(exportCsvTimesAction);
			
			ActionItem exportCsvSlipsAction = new ActionItem();
			exportCsvSlipsAction.title = I18N.translate("n4.applications.enforePOS.timeTracking.list.action.exportSlips");
			exportCsvSlipsAction.icon = "export";
			exportCsvSlipsAction.onTriggered.add(p -> {
				exportSlips();
			});
			otherActions.add(exportCsvSlipsAction);
			
			ActionItem exportCsvSheetsAction = new ActionItem();
			exportCsvSheetsAction.title = I18N.translate("n4.applications.enforePOS.timeTracking.list.action.exportSheets");
			exportCsvSheetsAction.icon = "export";
			exportCsvSheetsAction.onTriggered.add(p -> {
				exportSheets();
			});
			otherActions.add(exportCsvSheetsAction);
		}
		
		// When neither flag is set, the provider gets an empty array rather than null.
		StaticOtherActionsProvider importExportActionProvider = new StaticOtherActionsProvider();
		importExportActionProvider.actions = otherActions.toArray(new ActionItem[otherActions.size()]);
		
		this.actionMenu = new ActionMenu();
		this.actionMenu.primaryAction = createNewStaffMemberAction;
		this.actionMenu.otherActionsProvider = importExportActionProvider;
	}
	
	/**
	 * called when the user clicked the create new staff menu.
	 */
	private void onCreateStaff() 
	{
		// Hands the editor the organization file and contact from setup(), and this controller
		// itself.
		Navigation navigation = getAction().getNavigation();
		navigation.presentValueEditor(new N4CreateStaffMemberEditor(m_organizationFile, m_orgContact, this));
	}

	/**
	 * will delete the staff.
	 * 
	 * @param contactBase is the staff to delete
	 */
	private void deleteStaff(ContactBase contactBase) 
	{
		// Check if we are deleting a supplier who is active in the Marketplace
		if (contactBase.getSupplierRole() != null && Boolean.TRUE.equals(contactBase.getSupplierRole().getIsMarketplaceSupplier())) {
			// A marketplace supplier is never deleted here: the user only sees an alert with a
			// confirm button, and the method returns without running any command.
			String messageText          = I18N.translateWithParams("n4.applications.BusinessAccount.staffMembers.deletionOfMarketplaceSupplier.message",
																   I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(contactBase)));
			PopupAlert popupAlert       = PopupAlert.createWithMessage(messageText, PopupAlertActions.getActionsConfirm());
			popupAlert.present(getAction());
			return;
		}
		// Non-supplier staff need an explicit confirmation; any answer other than "confirm",
		// including cancel, leaves the contact untouched.
		String messageText = I18N.translateWithParams("n4.applications.BusinessAccount.staffMembers.deleteMessage",
																   I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(contactBase)));
		PopupAlert popupAlert = PopupAlert.createWithMessage(messageText, PopupAlertActions.getActionsConfirmCancel());
		popupAlert.present(getAction()).then(r -> {
			if ("confirm".equals(r)) {
				// The delete command runs through asyncUI; success needs no handling, and a
				// failure is turned into an AsyncFailureInfo carrying a translated message.
				asyncUI.execute(() -> CommandExecutor.executeCommand(contactBase.getDeleteObjectCommand())
						.then(Promise.<CommandResult> emptySuccessHandler(),
							  result -> {
							String messageFailedToDeleteStaff = I18N.translate("n4.applications.BusinessAccount.staffMembers.failedToRemoveStaffMember.text");
							return new AsyncFailureInfo(messageFailedToDeleteStaff);
						}),
							   null);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}
	
	/**
	 * Presents UI for choosing a csv file to import.
	 */
	private void presentStaffMembersImportCsvUI() 
	{
		// The navigation is fetched now, before the delayed block, so the popup uses the
		// navigation of the action that was current when the menu was triggered.
		Navigation navigation = getAction().getNavigation();
		// The completion scope is tied to the current organization context, so imported rows land
		// in that organization's individual contacts.
		String completionScope = "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/contacts_individualcontact";
		// The import flow controller is created and shown only after a delay of 100 on the UI
		// thread, rather than directly inside the menu handler.
		N4UISyncWithUIThread.syncDelayedWithUIThread(this, 100, () -> {			
			N4CommonImportCSVGuidedFlowController mainImportController = new N4CommonImportCSVGuidedFlowController(
					"n4.applications.enforePOS.businessAccount.import.staffMembers.flow.guidedFlowController.title",
					"n4.applications.enforePOS.businessAccount.export.flow.success.message.count",
					"n4.applications.enforePOS.businessAccount.import.staffMembers.subject",
					"staff", 
					completionScope);
			
			navigation.presentAsPopup(mainImportController, null, false);
		});
	}
	
	/**
	 * Exports all existing staff members to a csv file.
	 * 
	 * @param action is the action to use.
	 */
	private static void exportStaffMembers(ActionBase action)
	{	
		// Uses the same staff query as getContent() but without a service location condition, so
		// the export covers all non-internal staff, active and inactive, whatever filter the view
		// shows.
		AllContacts allStaffContacts = new AllContacts();
		allStaffContacts.type = Arrays.asList(ContactType2.STAFF, ContactType2.INACTIVE_STAFF);
		allStaffContacts.conditionsIsInternal = Boolean.FALSE;
		allStaffContacts.addSort("sortName");
		
		// Sets the export's data scope to all contacts of the current organization.
		String scope = "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/allcontactscope";
		
		// Entries come in pairs of CSV column title and field key: for example "Staff ID" heads
		// the column filled from "staffID". Adding or removing a column means adding or removing
		// both strings together, or every following pair shifts.
		String[] headers = new String[] {
				"Staff ID","staffID",
				"First Name","firstName",
				"Middle Name","middleName",
				"Last Name","lastName",
				"Title","title",
				"Access Level", "accessLevel",
				"Department","department",
				"Home Address","address",
				"Professional Email","professionalEmail",
				"Personal Email","email",
				"Personal Mobile","mobile",
				"Personal Phone","phone",
				"Birthday","birthday",
				"Hire Date","hireDate",
				"POS Location","serviceLocation",
				"Additional POS Locations","additionalServiceLocations",
				"Reservierbar","canBeReserved",
				"Online Reservable","canBeReservedOnline",
				"Provides all Services","providesAllServices",
				"Cash Container", "managedCashContainerType",
				"Shift Planning","shiftPlanning",
				"Time Tracking","timeTrackingPeriod",
				"DATEV Kostenstelle","costID",
				"Standard Working Hours","standardWorkingHours",
				"Working Time Unit","workTimePeriod",
				"Working Time Quantity","workHours",
				"Notes","notes",
				"Tags","tags"
		};
		
		String subject = I18N.translate("n4.applications.enforePOS.businessAccount.export.staffMembers.subject");
		// Static, so the action to present on is passed in by the caller.
		N4CSVExporterUI.export(action, subject, scope, allStaffContacts.getTransportObject(), headers, "staff");
	}
	
	/**
	 * @return a list of filter service locations of the current view.
	 */
	private List<PDORef<ServiceLocation>> getFilterServiceLocations()
	{
		// An explicit toolbar selection always wins and yields a one-element list.
		PDORef<ServiceLocation> serviceLocation = m_selectedServiceLocation;
		if (serviceLocation != null) {
			return Collections.singletonList(serviceLocation);
		}
		
		// Without a selection, the filter depends on the logged-in staff: an unknown staff object
		// or an owner gets an empty list.
		PDORef<IndividualContact> currentStaff = N4Factory.getInstance().getUserConfig().getCurrentStaff();
		if ((currentStaff.getObject() == null)
				|| Boolean.TRUE.equals(currentStaff.getObject().getOwnerRole())) {
			return Collections.emptyList();
		}
		// A staff member with no staff role, or one not marked as active staff, also gets an empty
		// list.
		StaffRole currentStaffRole = currentStaff.getObject().getStaffRole();
		if ((currentStaffRole == null) 
				|| !Boolean.TRUE.equals(currentStaffRole.getIsActiveStaff())) {
			return Collections.emptyList();
		}
		
		// Otherwise the filter is the active staff member's additional service locations, copied
		// into a new list.
		return currentStaffRole.getAdditionalServiceLocations().stream().collect(Collectors.toList());
	}
	
	/**
	 * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#getContent(com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities, com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab)
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentSwitcherTab)
	{	
		// A new query object is built on each call and captured by the filter callback below, so
		// filter changes update the query that belongs to this content.
		AllContacts allStaffContacts = new AllContacts();
		allStaffContacts.type = Arrays.asList(ContactType2.STAFF, ContactType2.INACTIVE_STAFF);
		allStaffContacts.conditionsIsInternal = Boolean.FALSE;
		allStaffContacts.addSort("sortName");
		
		CollectionContent<IndividualContact> content = new CollectionContent<>();
		content.delegate = this;
		// Scope change notifications are switched on so the collection reacts when setCollection()
		// is called again with the changed query.
		content.setEnableScopeChangeNotifications(true);
		
		CollectionDisplayModeCards collectionDisplayModeCards = new CollectionDisplayModeCards<>();
		collectionDisplayModeCards.itemSize = ItemSize5.L;
		collectionDisplayModeCards.aspectRatio = AspectRatio.RATIO_3_1;
		
		content.displayModes = new CollectionDisplayMode[] { collectionDisplayModeCards };
		
		// Replaces any callback from an earlier getContent() call, so only the most recent content
		// follows the filter.
		m_serviceLocationFilterChanges = v -> {
			allStaffContacts.conditionsServiceLocation = getFilterServiceLocations();
			content.setCollection(allStaffContacts);
		};
		// Applies the starting filter right away, so the first collection already honours the
		// location chosen in setup() or the current staff's locations.
		m_serviceLocationFilterChanges.accept(null);
		return content;
	}
	
	/**
	 * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#getElementsForRightTopBarToolbar()
	 */
	@Override
	public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar()
	{
		// The selection is bound both ways to this controller's selectedServiceLocation property.
		ToolbarComponentGroup group =
				N4ServiceLocationFilterToolbarHelper.getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(
						Bindings.bidiBind(this, "selectedServiceLocation"),
						m_selectedServiceLocation -> {
							// The lambda parameter shadows the field, so "this." is needed to
							// store the new selection before the list is rebuilt.
							this.m_selectedServiceLocation = m_selectedServiceLocation;
							m_serviceLocationFilterChanges.accept(null);
						});
		// Returns null instead of an empty collection when the helper offers no location group.
		return group != null ? Collections.singleton(group) : null;
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
		N4ApplicationData appData = N4ApplicationData.getInstance();
		// Waits for both the application data setup and the organization contact fetch; the result
		// list keeps that order, so index 1 is the organization contact.
		return Promise.all(Arrays.asList(appData.setup(),
										 userConfig.getCurrentAccessInfo().getOrganizationContact().getOrFetchObject()))
					  .then(r -> {
			this.m_organizationFile = appData.getOrganizationFile();
			this.m_orgContact = (OrganizationContact)r.get(1);
			// Seeds the filter with the application's current service location; getContent() then
			// applies it through the filter callback.
			this.m_selectedServiceLocation = appData.getServiceLocationRef();
			return null;
		}, Promise.emptyAllAnyFailureHandler());
	}
	
	/**
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#getTemplateConfigForItem(com.n4.framework.ui_api.ui.collections.content.CollectionContent, com.n4.framework.model.DataObject, com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase)
	 */
	@Override
	public TemplateConfig<IndividualContact> getTemplateConfigForItem(CollectionContent<IndividualContact> content,
			IndividualContact item, CollectionTemplateUseCase useCase)
	{
		return TEMPLATE_CONFIG;
	}
	
	/**
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#handleAddItem(com.n4.framework.ui_api.ui.collections.content.CollectionContent, com.n4.framework.model.DataObject)
	 */
	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<IndividualContact> content, IndividualContact item)
	{
		// Adding items from the collection is not supported here: the promise resolves with null
		// and nothing is created.
		return Promise.when(null);
	}
	
	/**
	 * will assign a staff beacon to the staff.
	 * 
	 * @param contact the staff contact to assign a beacon to
	 */
	private void assignStaffBeacon(IndividualContact contact)
	{
		// Without a BLE scan service no beacon can be detected, so the method returns without
		// presenting anything.
		if (N4Factory.getInstance().getBLEScanService() == null) {
			return;
		}
		Navigation navigation = getAction().getNavigation();
		// Opens the beacon assignment as a small context popup on the top layer.
		navigation.presentAsContextPopup(new N4StaffBeaconAssignController(contact), navigation.getTopLayer(), LayerSize.S, true);
	}
	
	/**
	 * helper method that will create an assign beacon action and add it to the given action item list.
	 * 
	 * @param contact
	 * @param assign true if can assign false if unassign
	 * @param actionItems the list to add the action to
	 */
	private void createAssignBeaconAction(IndividualContact contact, Boolean assign, List<ActionItem> actionItems)
	{
		// Staff without a staff role get no beacon action at all.
		StaffRole staffRole = contact.getStaffRole();
		if (staffRole == null) {
			return;
		}
		// A null flag means the action is derived from the current state: a role with no beacon
		// gets an assign action, one with a beacon gets an unassign action.
		if (assign == null) {
			assign = staffRole.getStaffBeacon() == null;
		}
		
		ActionItem assignBeaconAction = null;
		// The assign action is added only when a BLE scan service exists, so on devices without
		// one the menu simply lacks it.
		if (Boolean.TRUE.equals(assign)) {
			if (N4Factory.getInstance().getBLEScanService() == null) {
				return;
			}
			assignBeaconAction = new ActionItem();
			assignBeaconAction.icon = "addbeacon";
			assignBeaconAction.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.contextMenu.action.assignBeacon.title");
			assignBeaconAction.onTriggered.add(p -> {
				assignStaffBeacon(contact);
			});
		} else {
			assignBeaconAction = new ActionItem();
			assignBeaconAction.icon = "removebeacon";
			assignBeaconAction.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.contextMenu.action.unassignBeacon.title");
			assignBeaconAction.onTriggered.add(p -> {
				// Unassigning sets the staff role's beacon to null; it needs no scanner, so it is
				// offered on any device.
				asyncUI.execute(() -> CommandExecutor.executeCommand(contact.getSetStaffRoleStaffBeaconCommand(null)), null);
			});
		}
		actionItems.add(assignBeaconAction);
	}
	
	/**
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#getContextMenu(com.n4.framework.ui_api.ui.collections.content.CollectionContent, com.n4.framework.model.DataObject)
	 */
	@Override
	public ActionItem[] getContextMenu(CollectionContent<IndividualContact> content, IndividualContact item)
	{
		// Stays null when no items are collected, for example for an owner without a staff role.
		ActionItem[] contextMenu = null;
		List<ActionItem> contextMenuItems = new ArrayList<>(3);
		
		// Owners can never be deleted; their menu holds at most the beacon action.
		boolean deleteableStaff = true;
		if (Boolean.TRUE.equals(item.getOwnerRole())) {
			deleteableStaff = false;
			// owner can only manage her beacon
			createAssignBeaconAction(item, null, contextMenuItems);
		}
		
		if (deleteableStaff) {
			// delete staff option                        
			ActionItem deleteAction = new ActionItem();
			deleteAction.destructive = true;
			deleteAction.icon = "trash";
			deleteAction.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.contextMenu.action.delete.title");
			deleteAction.onTriggered.add(p -> {
				deleteStaff(item);
			});
			contextMenuItems.add(deleteAction);
			
			// Finds the professional identity that links this staff member to the organization
			// loaded in setup(); status actions are only shown when such a link exists.
			ProfessionalIdentity orgContactProfIdentity = item.getProfessionalIdentitySet().stream()
			  .filter(professionalIdentity -> m_orgContact.looseEquals(professionalIdentity.getOrganizationContact()))
			  .findFirst()
			  .orElse(null);
			if (item.getStaffRole() != null && orgContactProfIdentity != null) {
				// An active staff member with no matching access info has not accepted the
				// invitation yet, so a resend action is offered instead of suspend or reactivate.
				if (!staffHasAccepted(item) && Boolean.TRUE.equals(item.getStaffRole().getIsActiveStaff())) {
					// if the staff member has not yet accepted the invitation, we want to offer to send a new invitation
					ActionItem sendAction = new ActionItem();
					sendAction.icon = "email";
					sendAction.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.contextMenu.action.resendInvite.title");
					sendAction.onTriggered.add(t -> {
						// Resending sets token-scope access rights for the contact reference built
						// from the first professional identity in the set.
						asyncUI.execute(() -> SignUp.setAccessRights2(
								ContactsHelper.getContactRef(item, item.getProfessionalIdentitySet().getFirstValue()),
								new DataEnumSet<>(AuthPermissionGroup.N4_TOKEN_SCOPE), 
								"enfore-pos"), 
								null);
					});
					contextMenuItems.add(sendAction);
				} else {
					// Suspend and renew options when staff has accepted invitation.
					IDORef<IndividualContact, ProfessionalIdentity> professionalIdentityRef = (IDORef<IndividualContact, ProfessionalIdentity>) orgContactProfIdentity.getDOReference(false);
					// The item is added to the list before its icon and title are set, so it sits
					// right after delete in the menu in both branches.
					ActionItem suspendOrRenewAction = new ActionItem();
					contextMenuItems.add(suspendOrRenewAction);
					// Reached for accepted staff and for inactive staff whatever their acceptance;
					// active staff get suspend, beacon and assign owner, inactive staff get
					// reactivate and unassign beacon.
					if (Boolean.TRUE.equals(item.getStaffRole().getIsActiveStaff())) {
						suspendOrRenewAction.icon = "deactivate";
						suspendOrRenewAction.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.contextMenu.action.suspend.title");
						suspendOrRenewAction.onTriggered.add(p -> {
							// Suspending revokes the staff role on the organization's professional
							// identity reference.
							asyncUI.execute(() -> CommandExecutor.executeCommand(item.getRevokeStaffRoleCommand(professionalIdentityRef)), null);
						});
						// create the assign or unassign beacon action
						createAssignBeaconAction(item, null, contextMenuItems);
						
						// Only active, accepted staff can be promoted to owner.
						ActionItem assignOwnerRoleAction = new ActionItem();
						assignOwnerRoleAction.icon = "assignownerrole";
						assignOwnerRoleAction.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.contextMenu.action.assignOwnerRole.title");
						assignOwnerRoleAction.onTriggered.add(p -> {
							onAssignOwnerRoleAction(item);
						});
						contextMenuItems.add(assignOwnerRoleAction);
						
					} else {
						// For inactive staff the beacon action is forced to unassign, so it is
						// offered even when no beacon is set, and no new beacon can be assigned
						// until the staff is reactivated.
						suspendOrRenewAction.icon = "activate";
						suspendOrRenewAction.title = I18N.translate("n4.applications.BusinessAccount.staffMembers.contextMenu.action.reactivate.title");
						suspendOrRenewAction.onTriggered.add(p -> {
							// After a successful renewal, an access info is added to the cached
							// organization file and listeners of the item are notified, so views
							// bound to it can refresh without a reload.
							asyncUI.execute(() -> CommandExecutor.executeCommand(item.getRenewStaffRoleCommand(professionalIdentityRef))
									.then(r -> {
										addTemporaryAccessInfo(orgContactProfIdentity);
										item.callListeners(new PropertyChangeEvent(item, "dummy", null, null));
										return null;
									}, Promise.emptyFailureHandler()), null);
						});
						// create the assign or unassign beacon action
						createAssignBeaconAction(item, Boolean.FALSE, contextMenuItems);
					}
				}
			}
		}
		// Returns null rather than an empty array when no action applies.
		if (!contextMenuItems.isEmpty()) {
			contextMenu = contextMenuItems.toArray(new ActionItem[contextMenuItems.size()]);
		}
		return contextMenu;
	}
	
	/**
	 * Assign owner role menu action
	 * 
	 * @param item the staff to assign owner role to.
	 */
	private void onAssignOwnerRoleAction(IndividualContact item)
	{
		String alrt = I18N.translate("n4.applications.BusinessAccount.staffMembers.contextMenu.action.assignOwnerRole.alert");
		PopupAlert popAlert = PopupAlert.createWithMessage(alrt, PopupAlertActions.getActionsConfirmCancel());
		popAlert.present(getAction()).then(r -> {
			// Only a confirmed alert changes rights; promotion grants the ALL permission group
			// through the contact reference built from the first professional identity.
			if("confirm".equals(r)) {
				// set ownerrole to item via sign up
				asyncUI.execute(() -> SignUp.setAccessRights2(
					ContactsHelper.getContactRef(item, item.getProfessionalIdentitySet().getFirstValue()),
					new DataEnumSet<>(AuthPermissionGroup.ALL), 
					"enfore-pos"), 
					null);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}
	
	/**
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#canActivateItem(com.n4.framework.ui_api.ui.collections.content.CollectionContent, com.n4.framework.model.DataObject)
	 */
	@Override
	public boolean canActivateItem(CollectionContent<IndividualContact> content, IndividualContact item)
	{
		// Every staff card can be opened.
		return true;
	}
	
	/**
	 * @see com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate#handleItemActivation(com.n4.framework.ui_api.ui.collections.content.CollectionContent, com.n4.framework.model.DataObject)
	 */
	@Override
	public void handleItemActivation(CollectionContent<IndividualContact> content, IndividualContact item)
	{
		// The header style passed to the details controller comes from getHeaderAreaStyle(), so it
		// reflects the same invitation and activity state as the list.
		N4StaffMemberDetailsViewSwitcherController contentSwitchViewController = new N4StaffMemberDetailsViewSwitcherController(item, m_orgContact, getHeaderAreaStyle(item));
		
		// Push the detail controller to the topmost Layer, as to stay in the current context.
		Navigation navigation = getAction().getNavigation();
		navigation.getTopLayer().push(contentSwitchViewController);
	}
	
	/**
	 * @param item is the staff contact
	 * @return true if staff has accepted invitation
	 */
	public static boolean staffHasAccepted(IndividualContact item)
	{
		// Reads the cached organization file only; when it is not cached the answer is false.
		OrganizationFile orgFile = N4Factory.getInstance().getUserConfig().getCurrentCachedOrganizationFile();
		if (orgFile != null) {
			// A staff member counts as accepted when any access info points at them.
			return orgFile.getAccessInfos().stream()
					.filter(p -> {
						DORef contact = p.getIndividualContact();
						// Only references of type IDORef are compared, through their base
						// reference, so access infos holding another reference type never match.
						return contact instanceof IDORef
								? CompareHelper.looseEqualsDOOrRef(item, ((IDORef<?, ?>)contact).getBaseReference())
								: false;
					}).findAny().isPresent();
		}
		return false;
	}
	
	/**
	 * @return header area style of staff
	 */
	public static final HeaderStyle getHeaderAreaStyle(IndividualContact item)
	{
		// Expects the item to have a staff role; a missing role makes this line throw.
		boolean isActive = Boolean.TRUE.equals(item.getStaffRole().getIsActiveStaff());
		// For example an active staff member who has not accepted gets NEUTRAL, an active one who
		// has accepted gets ACTIVE, and any inactive one gets PASSIVE.
		if (!staffHasAccepted(item) && isActive) {
			return HeaderStyle.NEUTRAL;
		} else if(isActive) {
			return HeaderStyle.ACTIVE;
		}
		return HeaderStyle.PASSIVE;
		
	}
	
	/**
	 * Add a temporary access info object to the currently cached one
	 * 
	 * @param contact the professional identity of the contact to add the access info for
	 */
	private static void addTemporaryAccessInfo(ProfessionalIdentity contact)
	{
		// Expects a cached organization file with at least one access info, and a contact with at
		// least one email.
		OrganizationFile orgFile = N4Factory.getInstance().getUserConfig().getCurrentCachedOrganizationFile();
		// grab some current access info so we can copy a reference to the organisation contact
		AccessInfo oldAccessInfo = orgFile.getAccessInfos().get(0);
		// The representation carries the contact's first email address as the identity for the new
		// access info.
		ProfessionalRepresentation profRepresentation = new ProfessionalRepresentation();
		Email contactEmail = contact.getEmailSet().getFirstValue();
		profRepresentation.getEmailAddresses().push(contactEmail.getAddress());
		// The new entry references the professional identity, so staffHasAccepted(), which
		// compares the base of IDORef references, can treat the reactivated staff as accepted
		// until real data replaces the cache.
		AccessInfo newAccessInfo = new AccessInfo(contact.getDOReference(false), 
				  oldAccessInfo.getOrganization(), 
				  oldAccessInfo.getOrganizationContact(), 
				  new DataEnumSet<>(AuthPermissionGroup.N4_TOKEN_SCOPE), 
				  profRepresentation.getDOReference(false), 
				  Boolean.TRUE);

		// add new one to organization file
		orgFile.getAccessInfos().push(newAccessInfo);
	}
	
	/**
	 * Exports time reports for the human resources of the selected service location, or with an
	 * empty location condition when none is selected.
	 */
	private void exportTimes() 
	{
		// The success handler is wrapped with the view from impl_getSyncView(), and failures are
		// dropped by the empty failure handler.
		fetchHumanResources()
				.then(new N4UIPromiseSuccessHandler<>(impl_getSyncView(), humanResources -> {
					// Only object references are passed on, typed as resources as the times export
					// expects.
					List<PDORef<? extends Resource>> exportResources = humanResources.stream()
							.map(humanResource -> humanResource.getDOReference(false)).collect(Collectors.toList());
					N4StaffMembersTimesReportHelper.exportTimesForStaff(exportResources, getAction());
					return null;
				}), Promise.emptyFailureHandler());
	}

	/**
	 * Same fetch and mapping as the times export, but the references are typed as persistable data
	 * objects for the slip export.
	 */
	private void exportSlips() 
	{
		fetchHumanResources()
				.then(new N4UIPromiseSuccessHandler<>(impl_getSyncView(), humanResources -> {
					List<PDORef<? extends PersistableDataObject>> exportResources = humanResources.stream()
							.map(humanResource -> humanResource.getDOReference(false)).collect(Collectors.toList());
					N4StaffMembersTimesReportHelper.exportSlipsForStaff(exportResources, getAction());
					return null;
				}), Promise.emptyFailureHandler());
	}

	/**
	 * Same fetch and mapping as the slip export, handed to the sheet export.
	 */
	private void exportSheets() 
	{
		fetchHumanResources()
				.then(new N4UIPromiseSuccessHandler<>(impl_getSyncView(), humanResources -> {
					List<PDORef<? extends PersistableDataObject>> exportResources = humanResources.stream()
							.map(humanResource -> humanResource.getDOReference(false)).collect(Collectors.toList());
					N4StaffMembersTimesReportHelper.exportSheetsForStaff(exportResources, getAction());
					return null;
				}), Promise.emptyFailureHandler());
	}

	/**
	 * Unlike the staff list, this ignores the current staff's additional locations: the condition
	 * is the explicit selection or an empty list.
	 */
	private Promise<List<HumanResource>, ?> fetchHumanResources() 
	{
		PDORef<ServiceLocation> serviceLocation = m_selectedServiceLocation;
		List<PDORef<ServiceLocation>> locations;
		if (serviceLocation == null) {
			locations = Collections.emptyList();
		} else {
			locations = Collections.singletonList(serviceLocation);
		}
		// Internal resources are excluded and results sorted by name, matching the order of the
		// exported reports.
		HumanResourceAllHumanResourcesScope allHumanResources = new HumanResourceAllHumanResourcesScope();
		allHumanResources.conditionsServiceLocation = locations;
		allHumanResources.conditionsIsInternal = Boolean.FALSE;
		allHumanResources.addSort("name");
		// Copies the fetched results into a new ArrayList so callers get a plain list of human
		// resources.
		return DataSourceHelper.fetchAll(allHumanResources).then(result -> {
			List<HumanResource> humanResources = new ArrayList<>();
			humanResources.addAll(result);
			return humanResources;
		}, Promise.emptyFailureHandler());
	}
}
