/*
 * Presents a user-switching screen. setup gathers the logged-in users from the user config and
 * drops those whose staff role is missing or inactive. It also resolves the service location and
 * an optional none-option contact before getContent renders one of two views: a card collection of
 * logged-in users on the "current" tab, or a single selection over all staff at that location.
 * Picking an entry either switches the session user through switchUser or, when a handler was
 * supplied, stores the chosen contact and pops the controller so that dispose reports it. The
 * optional toolbar confirms the choice for one item or for all items, recorded in m_onAllItems,
 * and setup's promise must finish before getContent is relied on.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DMLLocalStorageAccess;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4UserData;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Email;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;

import n4.applications.enforePOS.app.N4ApplicationData;

/**
 * Acts as its own selection delegate and none-option delegate for the all-staff selection built in
 * getContent, so convertToValue and the none-option methods below feed that selection.
 */
public class N4SwitchUserViewController extends ContentViewController
	implements SectionSelectionDelegate<PDORef<? extends ContactBase>, ContactBase>
	         , NoneOptionDelegate<SectionSelection<PDORef<? extends ContactBase>, ContactBase>, ContactBase>
{
	private static final long                         serialVersionUID                = 512079345426654320L;
	
	/**
	 * Both configs use the "StaffMember" template id, one typed for the staff selection options
	 * (ContactBase) and one for the logged-in user cards (N4UserData).
	 */
	private static final TemplateConfig<ContactBase> TEMPLATE_ID_STAFF_MEMBER =
		new TemplateConfig<ContactBase>("StaffMember");
	
	private static final TemplateConfig<N4UserData>  TEMPLATE_ID_STAFF_MEMBER_USERDATA =
		new TemplateConfig<N4UserData>("StaffMember");
	
	/**
	 * Logged-in users shown on the "current" tab; pushed in setup, then pruned on failed user-info
	 * fetches, on deactivated staff and on logout.
	 */
	private DataList<N4UserData> m_userCollectionList;
	/**
	 * Users whose contact has no staff role or an inactive one; they are removed from
	 * m_userCollectionList, matched by instance, only after all of setup's promises settle.
	 */
	private DataList<N4UserData> m_deactivatedList;
	
	private IndividualContact m_noneOptionContact;
	/**
	 * Currently selected staff contact; it decides whether both confirm actions are enabled and is
	 * read when either one is triggered.
	 */
	private PDORef<? extends ContactBase> m_currentUserContactRef;
	private PDORef<ServiceLocation> m_currentServiceLocation;
	private N4UserData        m_currentUserData;
	
	/**
	 * Result handed to m_handler in dispose; cancel sets it to null, so the handler then receives
	 * null.
	 */
	private ContactRef m_currentUser;
	private TextButtonAction confirmAction;
	private TextButtonAction confirmAllAction;
	private boolean           m_locked;
	/**
	 * When true, a selection only records the contact and waits for a toolbar confirm; when false,
	 * a selection acts at once.
	 */
	private boolean           m_allowSetOnAllItems;
	private String            m_noneOptionLabel;
	private BiConsumer<ContactRef, Boolean> m_handler;
	/**
	 * Set by whichever confirm button fired, true for the all-items one, and passed to the handler
	 * in dispose together with m_currentUser.
	 */
	private boolean           m_onAllItems;
	
	
	public
	N4SwitchUserViewController(boolean locked)
	{
		// No current user, none option, handler or all-items mode, so selecting a user switches
		// the session user directly.
		this(locked, null, null, false, null);
	}
	

	public
	N4SwitchUserViewController(boolean locked,
		ContactRef currentUser,
		String noneOptionLabel,
		boolean allowSetOnAllItem,
		BiConsumer<ContactRef, Boolean> userSwitcherHandler)
	{
		this.title = I18N.translate("n4.ui.auth.userswitcher.title");
		m_handler = userSwitcherHandler;
		m_currentUser = currentUser;
		m_locked = locked;
		m_noneOptionLabel = noneOptionLabel;
		m_allowSetOnAllItems = allowSetOnAllItem;
		
		// Preselects the current user only when its contact reference, after an IDORef is
		// unwrapped to its base reference, targets IndividualContact or a subclass; other contact
		// kinds leave nothing preselected.
		if(m_currentUser != null) {
			DORef contactRef = m_currentUser.getContactObjRef();
			if(contactRef instanceof IDORef) {
				contactRef = ((IDORef)contactRef).getBaseReference();
			}
			
			if(contactRef != null && IndividualContact.class.isAssignableFrom(contactRef.getTargetURI().getPdoClass())) {
				m_currentUserContactRef = (PDORef<? extends ContactBase>)contactRef;
			}
		}
	}
	
	
	private void
	handleContactActivated(ContactBase contact)
	{
		String emailAddress = null;
		Email email = null;
		// Takes the email of the professional identity belonging to the current organization: its
		// "DEFAULT" entry, else the first value. If several identities match, the last one
		// iterated wins; with no match, or a non-individual contact, emailAddress stays null.
		if(contact instanceof IndividualContact) {
			IndividualContact indicontact = (IndividualContact)contact;			
			String currentOrgUri = ContactsHelper.getCurrentOrganizationContact().getTargetURI().toString();
			for(ProfessionalIdentity ident : indicontact.getProfessionalIdentitySet()) {
				if(StringHelper.equals(currentOrgUri, ident.getOrganizationContact().getTargetURI().toString())) {				
					DataSetWithDefaults<Email> emailSet = ident.getEmailSet();
					email = emailSet.getDefaultFor("DEFAULT");
					if(null == email) {
						email = emailSet.getFirstValue();
					}
				}
			}
		}

		if(email != null) {
			emailAddress = email.getAddress();
		}

		// With a handler the session user is not switched: the chosen contact becomes
		// m_currentUser, and popping the controller leads to dispose delivering it.
		if(null != m_handler) {
			m_currentUser = ContactsHelper.getContactRefForCurrentOrganization((IndividualContact)contact);			
			popController();
			return;
		}
			
		// The email address is what switchUser receives as its user ID.
		switchUser(emailAddress);
	}
	
	private Toolbar
	createToolbar()
	{
		TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
		// Clearing m_currentUser first means the handler called from dispose gets null for a
		// cancel.
		cancelAction.onTriggered.add((a) -> {
			m_currentUser = null;
			popController();									
		});

		TextButtonActionComponent cancelComponent = new TextButtonActionComponent();
		cancelComponent.actions = new TextButtonAction[]{ cancelAction };
		cancelComponent.actionSize = ItemSize3.S;		
		
		confirmAction = new TextButtonAction();
		confirmAction.label = I18N.translate("n4.ui.auth.userswitcher.toolbar.oneItem");
		confirmAction.type = ActionType.PRIMARY;
		// m_onAllItems is set before handleContactActivated runs, so dispose reports false for
		// this single-item confirm.
		confirmAction.onTriggered.add((a) -> {		
			m_onAllItems = false;
			handleContactActivated((m_currentUserContactRef!=null)?m_currentUserContactRef.getObject():null);
		});

		TextButtonActionComponent okComponent = new TextButtonActionComponent();
		okComponent.actions = new TextButtonAction[]{ confirmAction };		
		okComponent.actionSize = ItemSize3.S;
		
		confirmAllAction = new TextButtonAction();
		confirmAllAction.label = I18N.translate("n4.ui.auth.userswitcher.toolbar.allItems");		
		confirmAllAction.onTriggered.add((a) -> {		
			m_onAllItems = true;
			handleContactActivated((m_currentUserContactRef!=null)?m_currentUserContactRef.getObject():null);
		});
		
		// Called once both actions exist, so each starts disabled until a contact is selected.
		updateConfirmActionsEnabledState();

		TextButtonActionComponent okComponent2 = new TextButtonActionComponent();
		okComponent2.actions = new TextButtonAction[]{ confirmAllAction };
		okComponent2.actionSize = ItemSize3.S;		
		
		// Left to right: cancel, the all-items confirm, then the single-item confirm, separated by
		// spacers.
		return new Toolbar(new AbstractToolbarElement[] {
				new ToolbarComponentGroup(cancelComponent),
				new ToolbarSpacer(),
				new ToolbarComponentGroup(okComponent2),
				new ToolbarSpacer(),
				new ToolbarComponentGroup(okComponent)
		});		
	}
	
	@Override
	public Promise<Void, ?>
	dispose()
	{
		// The handler runs on every dispose, whether the user confirmed, cancelled or the
		// controller was removed some other way, with the last stored user and flag.
		if( m_handler != null) {
			m_handler.accept(m_currentUser, m_onAllItems);
		}
		return Promise.when(null);
	}
	
	@Override
	public Promise<Void, ?>
	setup()
	{
		// The toolbar exists only in the confirm-based mode; in the other mode confirmAction and
		// confirmAllAction stay null.
		if(m_allowSetOnAllItems) {
			this.getFooterArea().addToolbar(createToolbar());
		}
		
		N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
		ArrayList<N4UserData> userList = userConfig.getUserList();
		
		final String currentUserID = N4DefaultUserConfig.getUserID();
		
		m_userCollectionList = new DataList<N4UserData>();
		m_deactivatedList = new DataList<N4UserData>();
		final List<Promise<?, ?>> pending = new ArrayList<Promise<?,?>>();
		// Holding the list lock for the whole loop keeps a failure callback that locks the same
		// list from deleting entries while others are still being pushed, should it run on another
		// thread.
		synchronized(m_userCollectionList) 
		{
			// Only users the config reports as logged in are listed; the rest are skipped with no
			// fetch at all.
			for(N4UserData userData : userList) 
			{	
				final String userID = userData.userID;
				final boolean userLoggedIn = userConfig.isUserLoggedIn(userID);
				if(userLoggedIn) // check if User is fully Logged In
				{
					if(null != userData.contactRef && userData.contactRef.getContactObjRef() != null) 
					{
						// The contact fetch runs only for users with a contact reference. Its
						// result marks deactivated staff and, when no handler is set and a current
						// user was given, preselects the entry whose user ID matches the config's
						// current user ID. Failures are ignored, so that user stays listed.
						pending.add(userData.fetchContact()
							.then((contact) -> {
								StaffRole staffRole = contact.getStaffRole();							
								if(staffRole == null || Boolean.FALSE.equals(staffRole.getIsActiveStaff())) 
								{
									synchronized(m_deactivatedList) {
										m_deactivatedList.push(userData);
									}
								}
							
								if(null == m_handler)
								{									
									if(m_currentUser != null && m_currentUser.getContactObjRef() != null) {
										if(StringHelper.equals(userData.userID, currentUserID)) {
											m_currentUserData = userData;
											m_currentUserContactRef = contact.getDOReference(false);											
											updateConfirmActionsEnabledState();
										}
									}
								}
								
								return null;
							}, Promise.emptyFailureHandler())
						);
					}
					
					// Pushed before the user-info fetch, whose failure callback removes the entry
					// again.
					m_userCollectionList.push(userData);

					pending.add(userData.fetchUserInfo().then((ref) -> {
						
						return null;
					}, (ex) -> {
						
						// Removes by user ID and stops after the first hit, so the cached length
						// is never read past a deleted slot. Returning success keeps one failed
						// fetch from failing Promise.all.
						synchronized(m_userCollectionList) 
						{
							int total = m_userCollectionList.length;
							for(int i=0;i<total;i++) 
							{
								N4UserData ud = m_userCollectionList.get(i);
								if(StringHelper.equals(userID, ud.userID)) {
									m_userCollectionList.delete(i);
									break;
								}
							}
							
							return Promise.success(null);
						}

					}));
				}
			}
		}
	
		// Checked right away, before any asynchronous removal; an empty list returns at once, so
		// no location is loaded and no tabs are created.
		if(m_userCollectionList.size() > 0) 
		{
			final N4ApplicationData ad = N4ApplicationData.getInstance();
			pending.add(ad.setup().then((v) -> {					
				m_currentServiceLocation = ad.getServiceLocationRef();
				return null;
			}, Promise.emptyFailureHandler()));
			
			if(m_noneOptionLabel != null) {
				// The none-option contact is the staff member for unassigned revenue, fetched only
				// when a none label was given; on failure getNoneOption returns null.
				pending.add(ContactsHelper.getOrFetchContactSingleton(5).then((s) -> {
					return s.getStaffForUnassignedRevenue().getOrFetchObject().then((contact) -> {
						m_noneOptionContact = contact;
						return null;
					}, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler()));
			}
			
			// Loads the preselected contact so its object is available when a confirm action calls
			// getObject() on the reference.
			if(m_currentUserContactRef != null && m_allowSetOnAllItems) {
				pending.add(m_currentUserContactRef.getOrFetchObject());
			}
		}
		else 
		{
			return Promise.when(null);
		}
		
		return Promise.all(pending).then((v) -> {

			// Deactivated users are removed only now, after every fetch has settled. Matching is
			// by instance, so an entry already removed after a failed fetch gives index -1 and is
			// skipped.
			for(N4UserData item : m_deactivatedList) {
				int index = N4CoreHelper.findIndexByInstance(item, m_userCollectionList);
				if(index >= 0) {
					m_userCollectionList.delete(index);
				}
			}
			
			// Tabs appear only when at least one user remains, the feature flag is off and no
			// handler is set; otherwise contentSwitcher stays unset and getContent falls through
			// to the all-staff selection.
			if((m_userCollectionList.size()>0) 
					&& !N4Config.FEATUREPREVIEW_KLIER 
					&& (null == m_handler)) {
				
				ContentSwitcherTab currentTab = new ContentSwitcherTab();
				currentTab.identifier = "current";
				currentTab.label = I18N.translate("n4.ui.auth.userswitcher.loggedIn");
				
				ContentSwitcherTab allTab = new ContentSwitcherTab();
				allTab.identifier = "all";
				allTab.label = I18N.translate("n4.ui.auth.userswitcher.all");									
				
				this.contentSwitcher = new ContentSwitcher(new ContentSwitcherTab[] { currentTab, allTab }, currentTab);
				this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
				this.contentSwitcher.widthMode= ContentSwitcherWidthMode.CONTENT_WIDTH;
			}
			
			return null;
		}, (err) -> {
			// fetch error
			return Promise.success(null);
		});
	}
	
	
	@Override
	public ContentViewContent
	getContent(final ContentUICapabilities capabilities, final ContentSwitcherTab selectedTab)
	{
		// The "current" tab lists logged-in users as 3:1 cards; any other tab, including a null
		// one, gets the all-staff selection further down.
		if(selectedTab != null && "current".equals(selectedTab.identifier)) {
			final CollectionContent<N4UserData> collectionContent = new CollectionContent<N4UserData>();
			CollectionDisplayModeCards<N4UserData> displayMode = new CollectionDisplayModeCards<N4UserData>();
			displayMode.itemSize = ItemSize5.M;
			displayMode.aspectRatio = AspectRatio.RATIO_3_1;			
			
			collectionContent.setCollection(m_userCollectionList);
			// The preselection comes from setup's contact fetch, which sets m_currentUserData only
			// for the matching user ID.
			if(m_currentUserData != null) {
				collectionContent.setSelectedItems(Collections.singletonList(m_currentUserData));
			}
			collectionContent.displayModes = new CollectionDisplayMode[] { displayMode };						
			collectionContent.delegate = new CollectionContentDelegate<N4UserData>() {

				@Override
				public TemplateConfig<N4UserData>
				getTemplateConfigForItem(final CollectionContent<N4UserData> collection, final N4UserData item, final CollectionTemplateUseCase useCase)
				{
					return TEMPLATE_ID_STAFF_MEMBER_USERDATA;
				}

				@Override
				public ActionItem[]
				getContextMenu(final CollectionContent<N4UserData> collection, final N4UserData item)
				{
					final String userID = item.userID;
					
					ActionItem logoutAction = new ActionItem();
					logoutAction.title = I18N.translate("n4.ui.auth.userswitcher.logout");
					logoutAction.icon  = "delete";
					logoutAction.destructive = true;
					// Removes the entry from the shown list before logging out, stopping at the
					// first match on user ID.
					logoutAction.onTriggered.add((a) -> {
						
						N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();
						
						int total = m_userCollectionList.size();
						for(int i=0;i<total;i++) 
						{
							N4UserData ud = m_userCollectionList.get(i);
							if(StringHelper.equals(userID,  ud.userID)) {
								m_userCollectionList.delete(i);
								break;
							}
						}
						userConfig.logout(userID);
					});
					return new ActionItem[] { logoutAction };
				}

				@Override
				public
				void handleItemActivation(final CollectionContent<N4UserData> collection, final N4UserData item)
				{
					// switch user to selected item's user data
					switchUser(item.userID);
				}

				@Override
				public boolean
				canActivateItem(final CollectionContent<N4UserData> collection, final N4UserData item)
				{
					return true;
				}

				@Override
				public Promise<Void, ?> 
				handleAddItem(CollectionContent<N4UserData> collection, N4UserData item)
				{
					return null;
				}
			};
			
			return collectionContent;
		}
		
		// Limits the options to non-internal staff at the service location resolved in setup,
		// sorted by sortName. If setup never loaded the location, the filter list holds a single
		// null entry.
		AllContacts options = new AllContacts();
		options.type = Collections.singletonList(ContactType2.STAFF);
		options.conditionsIsInternal = Boolean.FALSE;
		options.conditionsServiceLocation = Collections.singletonList(m_currentServiceLocation);
		options.addSort("sortName");
		
		SelectionDisplayModeCards displayMode = new SelectionDisplayModeCards();
		displayMode.itemSize = ItemSize5.M;
		displayMode.aspectRatio = AspectRatio.RATIO_3_1;
		
		SectionSingleSelection<PDORef<? extends ContactBase>, ContactBase> selection = new SectionSingleSelection<>();
		selection.options = options;
		// The getter exposes m_currentUserContactRef. Depending on m_allowSetOnAllItems, the
		// setter either stores the choice and refreshes the confirm actions, or activates the
		// contact immediately; a null selection passes null to handleContactActivated.
		selection.binding = Bindings.bidiBindComputed(this, (context) -> {
			return m_currentUserContactRef;
		}, (context, contact) -> {
				if(m_allowSetOnAllItems) {		
					m_currentUserContactRef = contact;
					updateConfirmActionsEnabledState();
				}
				else {
					handleContactActivated((contact!=null)?contact.getObject():null);
				}
				return true;
			}
		);
		
		selection.delegate = this;
		selection.displayMode = displayMode;
		
		// The none option is offered only when a label was supplied.
		if(m_noneOptionLabel != null) {
			selection.noneOptionDelegate = this;
			selection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
		}
		
		SelectionSection section = new SelectionSection();
		section.addSelection(selection);
		
		final DetailContent content = new DetailContent();
		content.addSection(section);
		
		return content;
	}

	
	private void
	updateConfirmActionsEnabledState()
	{
		// The null checks cover the mode without a toolbar, where these actions are never created.
		if(null != confirmAction) {
			confirmAction.setEnabled(m_currentUserContactRef != null);
		}
		if(null != confirmAllAction) {
			confirmAllAction.setEnabled(m_currentUserContactRef != null);
		}
	}
	

	private void
	switchUser(String userID)
	{
		final N4Factory factory = N4Factory.getInstance();
		// In unlocked mode, choosing the user already stored in local storage (compared after
		// ASCII lower-casing) does not switch users; it closes this view and opens the account
		// editor after a 150 ms delay.
		if(!m_locked) {
			final N4DMLLocalStorageAccess localStorage = factory.getSystemLocalStorageAccess();
			final String lowerCaseUserID = (userID != null) ? StringHelper.toLowerCaseAscii(userID) : null;
			if(StringHelper.equals(lowerCaseUserID, localStorage.getUserID()))
			{
				popController();
				
				// schedule user data edit dialog
				impl_postCallbackDelayed(()->N4ApplicationTask.impl_get_mainTask().impl_edit_userAccount(),150);
				return;
			}
		}
		
		final N4DefaultUserConfig userConfig = factory.getUserConfig();
		// On success the handler pops this controller; failures are ignored and the view stays
		// open.
		userConfig.switchUser(userID, m_locked).then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
			// switch successful -> return to previous controller
			popController();
			return null;
		}), Promise.emptyFailureHandler());
	}
	
	private void
	popController()
	{
		UIStack uiStack = getUIStack();
		// Pops only when this controller is on top, so a second call after it has already been
		// removed does not pop some other controller.
		if((null != uiStack) && (uiStack.getSize()>0)) {
			if(uiStack.getControllerAtIndex(uiStack.getSize() - 1) == this) {
				uiStack.pop();
			}			
		}
	}

	@Override
	public Promise<PDORef<? extends ContactBase>, ?>
	convertToValue(SectionSelection<PDORef<? extends ContactBase>, ContactBase> selection, ContactBase option)
	{
		// Turns a selected option into its reference, which is the value type the binding stores.
		return Promise.success(option.getDOReference(false));
	}

	@Override
	public TemplateConfig<ContactBase>
	getTemplateConfigForOption(SectionSelection<PDORef<? extends ContactBase>, ContactBase> selection, ContactBase option)
	{
		return TEMPLATE_ID_STAFF_MEMBER;
	}
	

	@Override
	public ContactBase
	getNoneOption(SectionSelection<PDORef<? extends ContactBase>, ContactBase> selection)
	{
		// Null until setup's fetch succeeds, and also whenever no none label was given.
		return m_noneOptionContact;
	}

	@Override
	public String
	getLabelForNoneOption(SectionSelection<PDORef<? extends ContactBase>, ContactBase> selection, ContactBase contact)
	{
		return m_noneOptionLabel;
	}

	@Override
	public String
	getIconForNoneOption(SectionSelection<PDORef<? extends ContactBase>, ContactBase> selection, ContactBase contact)
	{
		// No icon for the none option, so it is shown by its label only.
		return null;
	}
}
