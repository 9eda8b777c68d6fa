/*
 * Shows and edits the profile of one staff member, built around an N4StaffMemberCDO made from the
 * staff contact and its organization. The constructor builds the CDO, sets the title and offers a
 * single beacon assign or unassign action. setup() first sets up the CDO, then loads the
 * organization file, the multiple-service-locations flag and application data in parallel, and
 * only then builds the tabbed content switcher and header. Tab contents are created on first
 * request and cached until disposeAfterPersist() disposes them. Changing the cash container type
 * triggers a persist, and so does opening the identity editor before it is shown.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.HumanResource;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Name;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.MultiOptionPrimaryAction;
import com.n4.framework.ui_api.ui.actions.menu.primary.PrimaryActionOption;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;

/**
 * The controller is also its own header delegate, so the header asks it for the template config
 * used to render the staff member.
 */
public class N4StaffMemberProfileViewController extends N4BasePersistController implements HeaderDelegate<Header<N4StaffMemberCDO>,N4StaffMemberCDO>
	{
	/**
	 * Tab identifiers are matched against ContentSwitcherTab.identifier in getContent to pick
	 * which content to create or return.
	 */
	private static final String CONTENTTAB_CASH_CONTAINER = "cashcontainer";
	/**
	 * Option identifiers tell the primary action handler which of its two branches to run.
	 */
	private static final String OPTION_UNASSIGN_BEACON = "removeBeacon";
	private static final String OPTION_ASSIGN_BEACON = "addBeacon";
	private static final long serialVersionUID = -8588243917646623637L;
	private N4StaffContactDetailsContent m_contactDetailsContent;
	/**
	 * Stays false until the setup promise resolves, and is read when the staff details content is
	 * first created.
	 */
	private boolean m_hasMultipleServiceLocations;
	private N4StaffMemberNotesContent m_notesContent;
	/**
	 * Assigned during setup and handed to the staff details content only when that content is
	 * created, so later changes are not passed on.
	 */
	private OrganizationFile m_organizationFile;
	private N4StaffCashContainerContent m_staffCashContainerContent;
	private N4StaffDetailsContent m_staffDetailsContent;
	private N4StaffTimeTrackingContent m_staffTrackingContent;
	private N4StaffMemberCDO m_staffMemberCDO;
	private HeaderStyle m_headerStyle;
	/**
	 * CONTENTTAB_DETAILS is never compared in getContent; it reaches the contact details content
	 * through the final else branch.
	 */
	private static final String CONTENTTAB_STAFF_DETAILS = "staffdetails";
	private static final String CONTENTTAB_TIME_TRACKING = "timetracking";
	private static final String CONTENTTAB_NOTES = "notes";
	private static final String CONTENTTAB_DETAILS = "details";

	/**
	 * Constructor.
	 * 
	 * @param p_staffContact
	 *		The staff member's contact.
	 * @param p_organization
	 *		The organization the staff member belongs to.
	 * @param p_headerStyle
	 *		The style of the header area.
	 */
	N4StaffMemberProfileViewController(final IndividualContact p_staffContact, final OrganizationContact p_organization, final HeaderStyle p_headerStyle)
		{
		// The CDO must exist before checkOnPrimaryAction, which reads the staff contact from it.
		m_staffMemberCDO = new N4StaffMemberCDO(p_staffContact, p_organization);
		m_headerStyle = p_headerStyle;
		checkOnPrimaryAction();
		final Name l_name = p_staffContact.getName();
		// No title is set when the contact has no name.
		if (l_name != null)
			{
			setTitle(l_name.getFullName());
			}
		}

	/**
	 * Sets up the primary action of this view controller as applicable.
	 */
	private void checkOnPrimaryAction()
		{
		final IndividualContact l_staffContact = m_staffMemberCDO.getImmutableStaffContact();
		final StaffRole l_staffRole = l_staffContact.getStaffRole();
		// Stays null when there is no staff role, or when no beacon is assigned and any of the
		// assign conditions fails; in that case no new action menu is built.
		PrimaryActionOption l_option = null;
		if (l_staffRole != null)
			{
			// A staff member with a beacon is offered unassign only; assign is never offered at
			// the same time.
			if (l_staffRole.getStaffBeacon() != null)
				{
				l_option = new PrimaryActionOption();
				l_option.icon = "removebeacon";
				l_option.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.contextMenu.action.unassignBeacon.title");
				l_option.identifier = N4StaffMemberProfileViewController.OPTION_UNASSIGN_BEACON;
				}
			else if (Boolean.TRUE.equals(l_staffRole.getIsActiveStaff()) && N4Factory.getInstance().getBLEScanService() != null && N4StaffMembersViewController.staffHasAccepted(l_staffContact))
				{
				l_option = new PrimaryActionOption();
				l_option.icon = "addbeacon";
				l_option.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.contextMenu.action.assignBeacon.title");
				l_option.identifier = N4StaffMemberProfileViewController.OPTION_ASSIGN_BEACON;
				}
			}
		if (l_option != null)
			{
			final MultiOptionPrimaryAction l_rootPrimaryAction = new MultiOptionPrimaryAction();
			// The root action takes the option's label but shows a generic ellipsis icon; its
			// options array always holds exactly one entry.
			l_rootPrimaryAction.label = l_option.label;
			l_rootPrimaryAction.icon = "ellipsis";
			l_rootPrimaryAction.options = new PrimaryActionOption[]
				{ l_option };
			// Any identifier other than assign is treated as unassign, since only these two
			// options can be put in the array.
			l_rootPrimaryAction.onTriggered.add((p_action,p_triggeredOption) ->
				{
				if (N4StaffMemberProfileViewController.OPTION_ASSIGN_BEACON.equals(p_triggeredOption.identifier))
					{
					final Navigation l_nav = getAction().getNavigation();
					// The beacon assign controller opens as a small popup on the navigation's
					// current top layer; its callback receives whether the assignment succeeded.
					l_nav.presentAsContextPopup(new N4StaffBeaconAssignController(l_staffContact, (final Boolean p_result) ->
						{
						if (!p_result)
							{
							// In case assignment fails, the ActionMenu has no primary action on this View Controller and we need to restore the option.
							checkOnPrimaryAction();
							}
						}), l_nav.getTopLayer(), LayerSize.S, true);
					}
				else
					{
					// Unassigning runs the staff role's set-beacon command with a null beacon
					// through asyncUI; the success handler is bound to this controller.
					this.asyncUI.execute(
							() ->
								{
								return CommandExecutor.executeCommand(l_staffContact.getSetStaffRoleStaffBeaconCommand(null));
								}, null).then(new N4UIControllerPromiseSuccessHandler<>(this, result ->
							{
							// In case the removal completes, the ActionMenu has no primary action on this View Controller and we need to restore the option.
							checkOnPrimaryAction();
							// The command's result is passed through unchanged once the menu has
							// been rebuilt.
							return result;
							}), Promise.emptyFailureHandler());
					}
				});
			this.actionMenu = new ActionMenu();
			this.actionMenu.primaryAction = l_rootPrimaryAction;
			}
		// Runs whether or not a new menu was built, so when no option qualifies the menu already
		// held in the field is applied again.
		setActionMenu(this.actionMenu);
		}

	@Override
	public void onChanged(final Event p_event)
		{
		if (p_event instanceof ChangeEvent)
			{
			final ChangeEvent l_changeEvent = (ChangeEvent)p_event;
			// Only a change to the cash container type persists right away; the persist is posted
			// as a callback instead of running inside the change notification.
			if ("cashContainerType".equals(l_changeEvent.selector))
				{
				impl_postCallback(() -> directPersistWithBlocking());
				}
			}
		// Every event, of any type, also goes to handleChangeEvent and then to the superclass.
		handleChangeEvent(p_event);
		super.onChanged(p_event);
		}

	@Override
	public Promise<Void, ?> setup()
		{
		// The CDO must finish its own setup before the listener is added and the staff resource is
		// read.
		return m_staffMemberCDO.setup().then((p_result) ->
			{
			m_staffMemberCDO.addChangeListener(N4StaffMemberProfileViewController.this);
			final N4ApplicationData l_applicationData = N4ApplicationData.getInstance();

			final List<Promise<?, ?>> l_promises = new ArrayList<>();
			// The org file and flag handlers only store their values; with empty failure handlers,
			// a failed load leaves the field at null or false.
			l_promises.add(N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile().then((p_orgFile) ->
				{
				m_organizationFile = p_orgFile;
				return null;
				}, Promise.emptyFailureHandler()));
			l_promises.add(N4ResourceUIHelper.hasMultipleServiceLocations().then((value) ->
				{
				m_hasMultipleServiceLocations = value;
				return null;
				}, Promise.emptyFailureHandler()));
			l_promises.add(l_applicationData.setup());

			// The UI is built only after all three loads complete, so getContent sees the loaded
			// org file and flag.
			return Promise.all(l_promises).then((results) ->
				{
				final HumanResource l_resource = m_staffMemberCDO.getStaffResource();
				if (l_resource != null)
					{
					// With a single service location, a resource that has none is given the
					// application's location; for example, one location and a null resource
					// location results in getServiceLocationRef() being set.
					if (!m_hasMultipleServiceLocations && l_resource.getServiceLocation() == null)
						{
						l_resource.setServiceLocation(l_applicationData.getServiceLocationRef());
						}
					}
				setupUI();
				return null;
				}, Promise.emptyAllAnyFailureHandler());
			}, Promise.emptyFailureHandler());
		}

	@Override
	public Promise<Void, ?> dispose()
		{
		// Removes the listener that setup adds after the CDO's setup succeeds.
		m_staffMemberCDO.removeChangeListener(this);
		return super.dispose();
		}

	@Override
	public ContentViewContent getContent(final ContentUICapabilities p_capabilities, final ContentSwitcherTab p_tab)
		{
		// Each tab's content is created on first request and the same instance is returned on
		// later visits until disposeAfterPersist clears it.
		if (N4StaffMemberProfileViewController.CONTENTTAB_NOTES.equals(p_tab.identifier))
			{
			if (m_notesContent == null)
				{
				m_notesContent = new N4StaffMemberNotesContent(getAction(), m_staffMemberCDO);
				}
			return m_notesContent;
			}
		else if (N4StaffMemberProfileViewController.CONTENTTAB_STAFF_DETAILS.equals(p_tab.identifier))
			{
			if (m_staffDetailsContent == null)
				{
				// The org file and flag are captured as they are at creation time; for example, a
				// flag of false at that moment means this content is built with false.
				m_staffDetailsContent = new N4StaffDetailsContent(getAction(), m_staffMemberCDO, m_organizationFile, m_hasMultipleServiceLocations);
				}
			return m_staffDetailsContent;
			}
		else if (N4StaffMemberProfileViewController.CONTENTTAB_CASH_CONTAINER.equals(p_tab.identifier))
			{
			if (m_staffCashContainerContent == null)
				{
				m_staffCashContainerContent = new N4StaffCashContainerContent(getAction(), m_staffMemberCDO);
				}
			return m_staffCashContainerContent;
			}
		else if (N4StaffMemberProfileViewController.CONTENTTAB_TIME_TRACKING.equals(p_tab.identifier))
			{
			if (this.m_staffTrackingContent == null)
				{
				this.m_staffTrackingContent = new N4StaffTimeTrackingContent(getAction(), m_staffMemberCDO);
				}
			return m_staffTrackingContent;
			}
		else
			{
			// The details tab and any identifier not listed above both fall back to contact
			// details.
			if (m_contactDetailsContent == null)
				{
				m_contactDetailsContent = new N4StaffContactDetailsContent(getAction(), m_staffMemberCDO);
				}
			return m_contactDetailsContent;
			}
		}

	@Override
	protected Promise<Void, ?> persist()
		{
		// Saving goes entirely through the CDO, which holds the edited contact and resource.
		return m_staffMemberCDO.persist();
		}

	@Override
	public Promise<Void, ?> disposeAfterPersist()
		{
		// Each created content is disposed and its field nulled, so a later getContent builds a
		// fresh instance; contents never created are skipped.
		if (m_contactDetailsContent != null)
			{
			m_contactDetailsContent.dispose();
			m_contactDetailsContent = null;
			}
		if (m_staffDetailsContent != null)
			{
			m_staffDetailsContent.dispose();
			m_staffDetailsContent = null;
			}
		if (m_staffCashContainerContent != null)
			{
			m_staffCashContainerContent.dispose();
			m_staffCashContainerContent = null;
			}
		if (m_staffTrackingContent != null)
			{
			m_staffTrackingContent.dispose();
			m_staffTrackingContent = null;
			}
		if (m_notesContent != null)
			{
			m_notesContent.dispose();
			m_notesContent = null;
			}
		// Disposal runs synchronously, so an already resolved promise is returned.
		return Promise.when(null);
		}

	/**
	 * Sets up the view
	 */
	private void setupUI()
		{
		// The tab order here sets the switcher order, with contact details first; all tabs use the
		// "staff" icon key.
		final ContentSwitcherTab[] l_tabs = new ContentSwitcherTab[]
			{ new ContentSwitcherTab(N4StaffMemberProfileViewController.CONTENTTAB_DETAILS, "staff", null, I18N.translate("n4.applications.BusinessAccount.staffMembers.staffMemberProfileViewController.contentSwitcher.details.label")),
					new ContentSwitcherTab(N4StaffMemberProfileViewController.CONTENTTAB_STAFF_DETAILS, "staff", null, I18N.translate("n4.applications.BusinessAccount.staffMembers.staffMemberProfileViewController.contentSwitcher.staffdetails.label")),
					new ContentSwitcherTab(N4StaffMemberProfileViewController.CONTENTTAB_CASH_CONTAINER, "staff", null, I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.contentSwitcher.tab.cash")),
					new ContentSwitcherTab(N4StaffMemberProfileViewController.CONTENTTAB_TIME_TRACKING, "staff", null, I18N.translate("n4.applications.BusinessAccount.staffMembers.identityEditor.contentSwitcher.tab.time")),
					new ContentSwitcherTab(N4StaffMemberProfileViewController.CONTENTTAB_NOTES, "staff", null, I18N.translate("n4.applications.BusinessAccount.staffMembers.staffMemberProfileViewController.contentSwitcher.notes.label")) };
		final ContentSwitcher l_contentSwitcher = new ContentSwitcher(l_tabs);
		// Tabs show labels only, even though each has an icon key.
		l_contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		this.contentSwitcher = l_contentSwitcher;

		final Header<N4StaffMemberCDO> l_header = new Header<>();
		l_header.delegate = this;
		// The header is bound to this controller's single CDO for its whole life.
		l_header.value = Bindings.bindConstant(m_staffMemberCDO);

		// Since canEditHeaderValue returns true here, the edit action is added unless a subclass
		// overrides it.
		if (canEditHeaderValue(l_header, l_header.value.getValue()))
			{
			final ActionItem l_action = new ActionItem();
			l_action.title = I18N.translate("n4.ui.generic.actions.edit");
			l_action.icon = "edit";
			l_action.onTriggered.add(new EventDelegateHandler<ActionItem>()
				{
				@Override
				public void onEvent(final ActionItem p_triggeredAction)
					{
					// The value is read from the binding when the action fires, not when it is set
					// up.
					handleHeaderValueEdit(l_header, l_header.value.getValue());
					}
				});
			l_header.customAction = l_action;
			}
		final HeaderArea l_headerArea = getHeaderArea();
		l_headerArea.setStyle(m_headerStyle);
		l_headerArea.setHeader(l_header);
		}

	/**
	 * Method to handle the custom action.
	 */
	private void editIdentityImage()
		{
		// Opens the image editor for the immutable staff contact on this controller's navigation.
		N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_staffMemberCDO.getImmutableStaffContact(), true, getAction().getNavigation());
		}

	/**
	 * Returns the template configuration used to render the provided value in the header.
	 *
	 * @param p_header
	 *		The header being prepared.
	 * @param p_value
	 *		The value being set in the header.
	 * @return The {@linkplain TemplateConfig} used to render the value in the header.
	 */
	@Override
	public TemplateConfig<N4StaffMemberCDO> getTemplateConfigForValue(final Header<N4StaffMemberCDO> p_header, final N4StaffMemberCDO p_value)
		{
		// The template receives the staff contact itself rather than the CDO.
		final TemplateConfig<N4StaffMemberCDO> l_config = new TemplateConfig<>("ContactStaffHeader");
		l_config.templateValue = p_value.getStaffContact();
		// Both arguments are ignored; any custom action in the header template opens the identity
		// image editor.
		l_config.customActionHandler = (p_staffMemberCDO,p_url) ->
			{
			editIdentityImage();
			};
		return l_config;
		}

	/**
	 * Called when the edit identity menu action is triggered.
	 *
	 * @param p_header
	 *            The header being edited.
	 * @param p_value
	 *            The value being edited.
	 */
	private void handleHeaderValueEdit(final Header<N4StaffMemberCDO> p_header, final N4StaffMemberCDO p_value)
		{
		// Pending changes are persisted first; the identity editor opens only if that persist
		// succeeds.
		directPersistWithBlocking().then(new N4UIControllerPromiseSuccessHandler<>(this, (p_void) ->
			{
			final N4StaffMemberIdentityEditor l_dialog = new N4StaffMemberIdentityEditor(m_staffMemberCDO.getImmutableStaffContact());
			// The editor works on the immutable contact, so its result is not applied here; the
			// handler below only checks the CDO's contact for sync.
			final Promise<ValueEditorResult<IndividualContact>, ?> l_promise = getAction().getNavigation().presentValueEditor(l_dialog);
			l_promise.then((p_result) ->
				{
				// If the edited Contact got out of sync, i.e., has out of sync changes, we need to try to apply those changes or refresh it.
				final IndividualContact l_editedContact = m_staffMemberCDO.getStaffContact();
				if (l_editedContact.isOutOfSync())
					{
					if (!l_editedContact.tryApplySyncChanges())
						{
						// A refresh is returned only when applying the sync changes fails;
						// otherwise the chain ends with null.
						return l_editedContact.refresh();
						}
					}
				return null;
				}, Promise.emptyFailureHandler());
			return null;
			}), Promise.emptyFailureHandler());
		}

	/**
	 * Returns false if the provided value cannot be edited in this header.  If this method returns false, then the header will not show an edit action.
	 *
	 * @param p_header
	 *		The header.
	 * @param p_value
	 *		The value of the header.
	 * @return True if the value can be edited in this header and false otherwise.
	 */
	protected boolean canEditHeaderValue(final Header<N4StaffMemberCDO> p_header, final N4StaffMemberCDO p_value)
		{
		// Returns true for every header and value in this class.
		return true;
		}
	}
