/*
 * Builds a test screen that shows one of four query scopes as a collection with list, card, tile
 * and preview display modes: all contacts, animals grouped by species, animals sorted into fixed
 * permission groups (some of them empty), or events grouped by year. setup signs in a fixed test
 * user first, and creates a new organization and user when that sign-in fails. getContent, keyed
 * by the scope type chosen in the constructor, builds the CollectionContent and registers the row
 * templates that its delegate names later. The delegate ties display-mode cycling, item actions,
 * inline add and edit editors and template choice back to that same scope type. Editors write
 * through commands and, when the view's data source can be reached, mark the changed item with a
 * footprint marker that is removed shortly after success.
 */
package com.n4.framework.view.test.app;

import android.content.Context;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.coreservices.auth.SignUp;
import com.n4.framework.coreservices.auth.SignUpOrganization;
import com.n4.framework.coreservices.auth.SignUpUser;
import com.n4.framework.coreservices.graph.UserDORef;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.coreservices.userfiles.UserFile;
import com.n4.framework.factory.N4DMLUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.ProfessionalRepresentation;
import com.n4.framework.graph.categories.GlobalCategoryCache;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.metacompany.conversations.Poll;
import com.n4.framework.metacompany.conversations.PollOption;
import com.n4.framework.metacompany.conversations.VotePrivacyType;
import com.n4.framework.metacompany.conversations.VoteType;
import com.n4.framework.metacompany.events.Event;
import com.n4.framework.metacompany.events.EventPrivacyLevelType;
import com.n4.framework.metacompany.events.EventType;
import com.n4.framework.metacompany.events.query.EventAllCompanyEventsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.LegalEntityType;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.NamedLocation;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimezoneRegion;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.WebAddressType;
import com.n4.framework.model.common.auth.AuthPermission;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.datasource.FootprintMarker;
import com.n4.framework.model.datasource.FootprintOperation;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.TimeAxisConfiguration;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.test.Animal;
import com.n4.framework.test.AnimalLeg;
import com.n4.framework.test.query.AnimalGroupingQueryScope;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.AugmentationItemType;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModePreviews;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.ListGroupHeaderStyle;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateTimeInputMethod;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.test.Debug;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Content view controller whose behavior branches on m_scopeType in four places: getContent,
 * getGroupLabel, getTemplateConfigForItem and getInlineValueEditor. A new scope type has to be
 * added to each of these switches, or its content gets no template name, label or editor.
 */
public class N4TestCollectionController extends ContentViewController
{
	/**
	 * Fixed at construction to one of the four constants below. Any other value makes getContent
	 * return an empty DetailContent, and the template and editor switches fall through to their
	 * defaults: a null template name and a null editor.
	 */
	private final int m_scopeType;
	
	/** tagged Log messages go through this Tag **/
	private final static String LOG_TAG = N4TestCollectionController.class.getSimpleName();
	/**
	 * Scope selectors passed to the constructor. The values only need to be distinct, because they
	 * are compared with == and used as switch labels.
	 */
	public static final int ALLCONTACTS = 0;
	public static final int ANIMAL_SPECIES = 1;
	public static final int ANIMAL_EMPTYGROUPS = 2;
	public static final int EVENTS_YEAR = 3;
	/**
	 * Template IDs that the create...Templates methods register with the template provider and
	 * that getTemplateConfigForItem hands back. The same constant is used on both sides, so lookup
	 * finds the filler that was registered.
	 */
	private static final String TEMPLATE_CONTACT_LIST_NAME = "TestCollectionController_CONTACT_LIST_Template";
	private static final String TEMPLATE_ANIMAL_LIST_NAME = "TestCollectionController_ANIMAL_LIST_Template";
	private static final String TEMPLATE_ANIMAL_CARDS_NAME = "TestCollectionController_ANIMAL_CARD_Template";
	private static final String TEMPLATE_EVENT_LIST_NAME = "TestCollectionController_EVENT_LIST_Template";
	private static final String TEMPLATE_EVENT_CARDS_NAME = "TestCollectionController_EVENT_CARD_Template";
	/**
	 * Unlike the other names, this contact cards name is only looked up by
	 * getTemplateConfigForItem; createContactTemplates registers the contact list template alone.
	 */
	private static final String TEMPLATE_CONTACT_CARDS_NAME = "ContactGenericCollection";
	private static final long serialVersionUID = -5368447340991060234L;
	/**
	 * Number of display modes that createCollectionContent builds. Indices 0 to 3 map to list,
	 * cards, tiles and previews; any index above 3 falls to the switch default and becomes one
	 * more list mode.
	 */
	private int m_collectionDisplayModes = 4;
	private boolean m_collectionMulitSelecionMode = false;
	private boolean m_collectionInEditMode = false;

	/**
	 * Only stores the scope type and a title; content and templates are not built until getContent
	 * runs.
	 */
	public N4TestCollectionController(int scopeType)
	{
		super();
		this.title = "ListUIDataAdapter with Scopes";
		this.m_scopeType =  scopeType;
		
	}

	/**
	 * Sign in the test user, creating it if needed
	 * 
	 * @return resolved once the test user is signed in
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		// Settled later from the sign-in or sign-up callbacks, or right away when the expected
		// user is already current. Callers must wait on the returned promise before relying on the
		// signed-in user.
		PromiseHolder<Void, Object> promiseHolder = new PromiseHolder<>();
		// The current user reference is cast to UserDORef, so a non-null reference of another type
		// would throw here.
		UserDORef userReference = (UserDORef) N4Environment.getCurrentUserReference();
		// The test user counts as signed in only when the reference, its display info and a
		// matching primary email are all present. If any one of them is absent, a fresh sign-in
		// starts.
		if (userReference == null || userReference.getDisplayInfo() == null || !"tester@testcorp.example".equals(userReference.getDisplayInfo().getPrimaryEmail()))
		{
			N4DMLUserConfig config = N4Factory.getInstance().getUserConfig();
			// The user config is reset before signing in, so whichever user was current is dropped
			// first.
			config.resetUser();
			config.signInUser("tester@testcorp.example", "<password>").then( v ->
			{
				promiseHolder.resolve(null);
				return null;
			},
			
			error ->
			{
				// A sign-in failure is treated as the user not existing yet: a new organization
				// and user are signed up, verified and signed in. setup is rejected, with a null
				// reason, only if that chain fails too.
				createTestUser("tester@testcorp.example", "<password>").then(v1 -> 
				{
					promiseHolder.resolve(null);
					return null;
				}, 
				error2 ->
				{
					promiseHolder.reject(null);
					return null;
				});
				return null;
			});
		}
		else
		{
			// The expected user is already current, so the promise resolves synchronously and no
			// sign-in calls are made.
			promiseHolder.resolve(null);
		}
		if (userReference == null || userReference.getDisplayInfo() == null || "tester@testcorp.example".equals(userReference.getDisplayInfo().getPrimaryEmail()))
		{
		}
		return promiseHolder.promise;
	}

	/**
	 * Signs up a fresh organization plus user, verifies them, then signs in with the given
	 * credentials. It resolves only after all three steps succeed. Each failure rejects with a
	 * short message string, and the sign-in step uses its own text.
	 */
	protected Promise<Void, String> createTestUser(String userEmail, String userPassword)
	{
		// Turns the canonical class name into a hyphenated token for the organization name. For
		// example, com.n4.framework.view.test.app.N4TestCollectionController becomes
		// com-n4-framework-view-test-app-N4TestCollectionController.
		String cleanClassName = getClass().getCanonicalName().replaceAll("\\.", "-");
		// One random UUID is shared by the user name and the organization name. Each run therefore
		// gets fresh names, and the log line below can be matched to the user it created.
		String userUUID = UUID.randomUUID().toString();
		String cleanUserName = "JavaTester-" + userUUID;
		String testOrganization = "JavaCORP-" + cleanClassName + "-" + userUUID;
		
		N4Log.d(LOG_TAG, "userEmail: %s, testOrganization: %s", userEmail, testOrganization);
		
		// Create new Organization and User
		String organizationName = testOrganization;
		// The same generated string serves as the organization's name and as its registered
		// business name.
		OrganizationName organizationNameVO = new OrganizationName(organizationName);
		organizationNameVO.setRegisteredBusinessName(organizationName);
		
		Address address = new Address (AddressType.OFFICE, "JavaTester Address");
		address.setCountry(Country.DE);
		SignUpOrganization signUpOrg = new SignUpOrganization (address, organizationNameVO);
		
		signUpOrg.setLegalEntityType(LegalEntityType.GMBH);
		// SignUpUser takes the email, the generated user name and the password, in that order.
		SignUpUser signUpUser = new SignUpUser(userEmail, cleanUserName, userPassword);

		//Create the User and Organization
		PromiseHolder<Void, String> promiseHolder = new PromiseHolder<>();

		// The three steps are nested rather than chained: each inner promise starts from the outer
		// success handler, and every level settles the same promiseHolder.
		SignUp.newOrganizationNewUser_Test(signUpUser, signUpOrg).then(unverifiedTenantAndUser ->
		{
			// primaryResult carries the unverified tenant and user that the verification step
			// needs.
			SignUp.verifyNewOrganizationNewUser(unverifiedTenantAndUser.primaryResult).then(
				userPdoRef ->
				{
					// Signing in after verification makes the new user current, which is the state
					// setup relies on when it resolves.
					N4Factory.getInstance().getUserConfig().signInUser(userEmail, userPassword).then(
						v3 ->
						{
							promiseHolder.resolve(null);
							return null;
						}, 
						v3 ->
						{
							promiseHolder.reject("Could not fetch user file");
							return null;
						});
					return null;
				},
				error ->
				{
					promiseHolder.reject("Could not create test user");
					return null;
				});
			return null;
		}, 
		error ->
		{
			promiseHolder.reject("Could not create test user");
			return null;
		});
		return promiseHolder.promise;
	}	
	
	/**
	 * Seeds events that are all owned by one newly created test contact. Nothing is created if
	 * creating that contact fails, because the failure handler is empty.
	 */
	private void createDummyEvents(int numberToCreate)
	{
		final EventPrivacyLevelType[] privacyLevels = new EventPrivacyLevelType[] { EventPrivacyLevelType.ORGANIZATION, EventPrivacyLevelType.PRIVATE, EventPrivacyLevelType.PUBLIC };
		
		// The loop runs inside the success callback, so events are built only once eventManager,
		// the owning ContactRef, exists.
		createTestContactRef().then(eventManager -> 
		{
			for (int i = 0; i < numberToCreate; ++i)
			{
				TimeSpan timeSpan = null;
				if (i%5  < 5)
				{
					Calendar c = Calendar.getInstance();
					// Example for i = 13: year 13/12 + 1999 = 2000 and month index 13%12 = 1,
					// which is February because Calendar months start at 0. The hour is 6, since
					// 13%5 = 3 is not below 3.
					c.set(Calendar.YEAR, i/12+1999);
					c.set(Calendar.MONTH, i%12);
					c.set(Calendar.DAY_OF_MONTH, 1);
					int hours = (i%5  < 3) ? 7:6; 
					c.set(Calendar.HOUR_OF_DAY, hours);
					c.set(Calendar.MINUTE, 0);
					c.set(Calendar.SECOND, 0);
					c.set(Calendar.MILLISECOND, 0);
					// Each event from this branch starts on the first of its month at the chosen
					// hour, with minutes, seconds and milliseconds cleared, and lasts two days.
					timeSpan = new TimeSpan(DateTime.fromCalendar(c), new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromInt(2)));
				}
				else
				{
					timeSpan =
				            new TimeSpan(new DateTime(1999+i, 1, 1, 9, 0, 0, 0, 60, TimezoneRegion.EUROPE_BERLIN),
				                         new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromInt(i)));
				}
		        
				// Every event shares the same owner and the Berlin time zone; its title carries
				// the index, for example "Party 13".
				Event e = new Event(eventManager, timeSpan, TimezoneRegion.EUROPE_BERLIN, "Party "+i);
		        e.setType(EventType.EVENT);
		        e.setDescription("Birthday Party ("+i+")");
		        // Cycles through the three privacy levels, so consecutive events get ORGANIZATION,
		        // PRIVATE, PUBLIC in turn; i = 13 gives index 1, PRIVATE.
		        e.setPrivacyLevel(privacyLevels[i%3]);
		        NamedLocation where = new NamedLocation();
		        where.setName("Berghain");
		        where.setAddress(new Address(AddressType.OFFICE, "Berlin"));
		        e.setWhere(where);
		        // The promise returned by the create command is not used, so the loop does not
		        // wait for one event before creating the next.
		        CommandExecutor.executeCommand(e.getCreateCommand(false));
			}
			return null;
		}, 
		Promise.emptyFailureHandler());
	}

	/**
	 * return collection content matching our Scope
	 * 
	 */
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab container)
	{
		// Builds the collection for the current scope type and registers that scope's row
		// templates in the same call. The names that getTemplateConfigForItem returns are
		// therefore registered before this method returns the content.
		ContentViewContent result = null;
		switch (m_scopeType)
		{
		case ALLCONTACTS:
			AllContacts allContactscollection = new AllContacts();
			// Contacts are listed in order of their sortName field.
			allContactscollection.addSort("sortName");
			result = createCollectionContent(allContactscollection);
			createContactTemplates();
			break;
		case ANIMAL_SPECIES :
			{
			AnimalGroupingQueryScope animalGroupByCollection = new AnimalGroupingQueryScope();
			// Filter the Animals
			animalGroupByCollection.conditions = "";
			// Add Grouping
			animalGroupByCollection.groupBy = new GroupByConfiguration("species");
	        
			result = createCollectionContent(animalGroupByCollection);
			createAnimalTemplates();
			}
			break;
			
		case ANIMAL_EMPTYGROUPS :
			{
			AnimalGroupingQueryScope animalEmptyGroupByCollection = new AnimalGroupingQueryScope();
			// Filter the Animals
			animalEmptyGroupByCollection.conditions = "";
			// Add Grouping
			animalEmptyGroupByCollection.groupBy = new GroupByConfiguration("enum");
			// Groups on the enum field with six explicit groups, each listing the AuthPermission
			// values that fall into it; the first group collects two values. The groups named
			// EMPTY hold values that createDummyAnimals never assigns, and LIMITED_USER_P, which
			// it does assign, is in none of these groups.
			DataList<GroupDefinition> groups = new DataList<>();
			GroupDefinition g1 = new GroupDefinition ("First (Event)");
			g1.setValues(new DataList <> (Arrays.asList(AuthPermission.EVENT_READ_P, AuthPermission.EVENT_WRITE_P)));
			groups.push(g1);

			GroupDefinition g2 = new GroupDefinition("Second (Create Org) EMPTY");
			g2.setValues(new DataList<>(AuthPermission.CREATE_ORGANIZATION_P));
			groups.push(g2);
			
			GroupDefinition g3 = new GroupDefinition("Third (Rights)");
			g3.setValues(new DataList<>(AuthPermission.ACCEPT_ACCESS_RIGHTS_P));
			groups.push(g3);
			
			GroupDefinition g4 = new GroupDefinition("Fourth (Site) EMPTY");
			g4.setValues(new DataList<> (AuthPermission.SITES_PRIVATE_READ_P));
			groups.push(g4);
			
			GroupDefinition g5 = new GroupDefinition("Fifth (Document)");
			g5.setValues(new DataList<> (AuthPermission.DOCUMENT_READ_P));
			groups.push(g5);	
			
			GroupDefinition g6 = new GroupDefinition("Sixth (PWD) EMPTY");
			g6.setValues(new DataList<> (AuthPermission.CHANGE_PASSWORD_P));
			groups.push(g6);
			// setGroups is called on the GroupByConfiguration assigned just above, so that
			// assignment has to come first.
			animalEmptyGroupByCollection.groupBy.setGroups(groups); 
	        
			// Every display mode built by createCollectionContent sets showEmptyGroups to true,
			// the setting these EMPTY groups depend on.
			result = createCollectionContent(animalEmptyGroupByCollection);
			createAnimalTemplates();
			}
			break;
			
			
		case EVENTS_YEAR :
			{
			EventAllCompanyEventsScope eventCollection = new EventAllCompanyEventsScope();
			// Groups events along a timeline axis with one group per year, starting from a date in
			// 2013 in the Berlin time zone. getGroupLabel casts each group value to DateTime and
			// prints it as an ISO string.
			eventCollection.groupBy = new GroupByConfiguration("timeline");
			eventCollection.groupBy.setAxis(new TimeAxisConfiguration(new DateTime(2013, 1, 1, 0, 0, 0, 0, 60, TimezoneRegion.EUROPE_BERLIN), TimeAxisGroupSize.YEAR));
	        
			result = createCollectionContent(eventCollection);
			createEventTemplates();
			}
			break;
		default:
			// An unknown scope type gets an empty detail page, and no templates are registered.
			result = new DetailContent();
		}
		return result;
	}

	/**
	 * Wraps a scope in a CollectionContent that has m_collectionDisplayModes display modes and
	 * starts in mode "0". It also installs a delegate that supplies labels, menus, actions,
	 * activation and template names per item. The delegate and the editor providers capture
	 * collectionContent, so they act on this content instance.
	 */
	private <TYPE extends PersistableDataObject> CollectionContent<TYPE> createCollectionContent(Scope<TYPE> scope)
	{
        final CollectionContent<TYPE> collectionContent = new CollectionContent<TYPE>();
        collectionContent.setCollection(scope);
        
        @SuppressWarnings("unchecked")
        CollectionDisplayMode[] displayModes = (CollectionDisplayMode[]) Array.newInstance(CollectionDisplayMode.class, m_collectionDisplayModes);
        for (int i = 0; i < m_collectionDisplayModes; ++i)
        {
        	CollectionDisplayMode mode = null;
            // The index picks the mode kind: 1 is cards, 2 tiles, 3 previews, and 0 or any other
            // index a list. At most 4 items per group are shown in cards and previews, 3 in tiles
            // and 5 in lists.
            switch(i)
            {
            	case 1:
                    mode = new CollectionDisplayModeCards<TYPE>();
                    ((CollectionDisplayModeCards)mode).itemSize = ItemSize5.S;
                    ((CollectionDisplayModeCards)mode).aspectRatio = AspectRatio.RATIO_4_3;
                    ((CollectionDisplayModeCards)mode).maxItemsShownPerGroup = 4;
            		break;
            	case 2:
            		mode = new CollectionDisplayModeTiles<TYPE>();
                    ((CollectionDisplayModeTiles)mode).itemSize = ItemSize5.L;
                    ((CollectionDisplayModeTiles)mode).aspectRatio = AspectRatio.RATIO_2_3;
                    ((CollectionDisplayModeTiles)mode).maxItemsShownPerGroup = 3;
            		break;
            	case 3:
            		mode = new CollectionDisplayModePreviews<TYPE>();
                    ((CollectionDisplayModePreviews)mode).itemSize = ItemSize5.XS;
                    ((CollectionDisplayModePreviews)mode).aspectRatio = AspectRatio.RATIO_3_2;
                    ((CollectionDisplayModePreviews)mode).maxItemsShownPerGroup = 4;
            		break;
            	default:
                    mode = new CollectionDisplayModeList<TYPE>();
                    ((CollectionDisplayModeList)mode).itemSize = ItemSize3.S;
                    ((CollectionDisplayModeList)mode).addAnchorPosition = AddAnchorPosition.TOP;
                    ((CollectionDisplayModeList)mode).groupStyle = ListGroupHeaderStyle.TEXT_HEADER;
                    ((CollectionDisplayModeList)mode).maxItemsShownPerGroup = 5;
            		break;
            }
            // The loop index, as a string, becomes the mode identifier, "0" to "3" with four
            // modes. setCurrentDisplayMode and the Switch context action look modes up by this
            // text, so identifiers must stay unique.
            mode.identifier = Integer.toString(i);
            mode.emptyCollectionText = "My empty DataList";
            // Both providers return NONE for every item, so no item receives a highlight color or
            // a status level.
            mode.highlightProvider = (Function<PersistableDataObject,HighlightColor>) (o -> HighlightColor.NONE);
            mode.statusLevelProvider = (Function<PersistableDataObject,StatusLevel>) (o -> StatusLevel.NONE);
            mode.inlineAddItemAction = new InlineAddItemAction<>();
            // Mode 0, the list, sets reopenEditorOnConfirm so the add editor comes back after each
            // confirm; the other modes leave it unset. Both branches pass create = true to
            // getInlineValueEditor and differ only in that flag and the label text.
            if (i == 0)
            {
                mode.inlineAddItemAction.label = "Add Item (inlineEditor)";
                mode.inlineAddItemAction.reopenEditorOnConfirm = true;
                mode.inlineAddItemAction.editorProvider = new InlineAddItemAction.EditorProvider<TYPE>()
                {
                	
                    public ValueEditor<?, TYPE> getEditor()
                    {
                    	// Returns null for the animal scopes, because getInlineValueEditor has no
                    	// animal editor.
                    	return getInlineValueEditor(collectionContent, true);
                    }
               };
            }
            else
            {
                mode.inlineAddItemAction.label = "Add Item (Seq.Editor)";
                mode.inlineAddItemAction.editorProvider = new InlineAddItemAction.EditorProvider<TYPE>()
                {
                    public ValueEditor<?, TYPE> getEditor()
                    {
                    	return getInlineValueEditor(collectionContent, true);
                    }
               };
            }
            // Each mode gets its own new set of the five augmentation items, so changing one
            // mode's set does not affect the others.
            mode.enabledAugmentationItems = new HashSet<>();
        	mode.enabledAugmentationItems.add(AugmentationItemType.TODOS);
         	mode.enabledAugmentationItems.add(AugmentationItemType.LIKE);
         mode.enabledAugmentationItems.add(AugmentationItemType.STAR);
            
         mode.enabledAugmentationItems.add(AugmentationItemType.ALERTS);
         mode.enabledAugmentationItems.add(AugmentationItemType.ATTACHMENTS);
         // The footer is bound to a constant, so its text does not follow the data.
         mode.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText("The footer text")));
            // Show empty groups too
            mode.showEmptyGroups = true;

            displayModes[i] = mode;
		}
        // Assign the DisplayModes
        collectionContent.displayModes = displayModes;
        // Start with the list display mode
        collectionContent.setCurrentDisplayMode("0");

        // Delegate
        collectionContent.delegate = new CollectionContentDelegate<TYPE>() {

            @Override
            public String getGroupLabel(CollectionContent<TYPE> collectionContent, Object value)
            {
            	String groupLabel = null;
            	if (ANIMAL_SPECIES == m_scopeType || ANIMAL_EMPTYGROUPS == m_scopeType)
            	{
            		groupLabel = value.toString();
            	}
            	else if (EVENTS_YEAR == m_scopeType)
            	{
            		DateTime dateTime = (DateTime) value;
            		groupLabel = dateTime.toISOString();
            	}
            	return groupLabel;
            }
            
            // This and the following lookups return null, so this delegate supplies no group icon,
            // per-item group value, item label or images.
            @Override
            public String getGroupIcon(CollectionContent<TYPE> collectionContent, Object value)
            {
            	return null;
            }

            @Override
            public String getGroupValueForItem(CollectionContent<TYPE> collectionContent, TYPE item)
            {
            	return null;
            }

            @Override
            public ComplexLabel getLabelForItem(CollectionContent<TYPE> collectionContent, TYPE item)
            {
            	return null;
            }

            @Override
            public Object getImagesForCompoundItem(CollectionContent<TYPE> collectionContent, TYPE item)
            {
            	return null;
            }

            @Override
            public Object getImageForItem(CollectionContent<TYPE> collectionContent, TYPE item)
            {
            	return null;
            }

            // No custom handling of a group's more-items action; the method returns at once.
            public void handleCustomMoreItemsAction(CollectionContent<TYPE> collectionContent, Object groupValue)
            {
            	return;
            }
            

            @Override
            public ActionItem[] getContextMenu(final CollectionContent<TYPE> content, TYPE item)
            {
            	ActionItem switchTable = new ActionItem();
            	switchTable.onTriggered.add(new EventDelegateHandler<ActionItem>()
                {
                    public void onEvent(ActionItem item)
                    {
                        // cycle to the next display mode
                        String oldIdentifier = collectionContent.getCurrentDisplayMode();
                        int newModeIndex = -1;
                        int numberOfDisplayModes = collectionContent.displayModes.length;
                        for (int i = 0; i < numberOfDisplayModes; ++i)
                        {
                            if (oldIdentifier.equals(collectionContent.displayModes[i].identifier))
                            {
                                newModeIndex = i;
                                break;
                            }
                        }
                        if (++newModeIndex >= numberOfDisplayModes)
                        {
                            newModeIndex = 0;
                        }

                        collectionContent.setCurrentDisplayMode(collectionContent.displayModes[newModeIndex].identifier);
                    }
                });
                switchTable.icon = "actions";
                switchTable.title = "Switch";
                ActionItem[] items = new ActionItem[1];
                items[0] = switchTable;
            	return items;
            }

            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<TYPE> content, TYPE item)
            {
                return Promise.when(null);
            }

            @Override
            public boolean canActivateItem(CollectionContent<TYPE> content, TYPE item)
            {
                return true;
            }
            
            // Activation asks for an edit editor (create = false), so confirm runs update commands
            // rather than create commands. For the animal scopes getInlineValueEditor returns
            // null, and that null is what presentEditorForItem receives.
            public void handleItemActivation(CollectionContent<TYPE> content, TYPE item)
            {
                ValueEditor<?, TYPE> editor = getInlineValueEditor(collectionContent, false);
                content.presentEditorForItem(editor, item);
            }
            
            // Four demo actions; their only effect, through actionTriggered, is a confirm popup
            // titled with the triggered action's title.
            public ActionItem[] getActionsForItem(CollectionContent<TYPE> content,
                    TYPE item)
            {

                ActionItem aboutOption = new ActionItem();
                aboutOption.icon = "about";
                aboutOption.title = "About Action";
                // Each handler passes the triggered ActionItem on, so the popup shows that item's
                // title.
                aboutOption.onTriggered.add(dummyActionItem -> actionTriggered(dummyActionItem));

                ActionItem restartOption = new ActionItem();
                restartOption.icon = "retry";
                restartOption.title = "Retry Action";
                restartOption.onTriggered.add(dummyActionItem -> actionTriggered(dummyActionItem));

                
                ActionItem plusOption = new ActionItem();
                plusOption.icon = "plus";
                plusOption.title = "Plus Action";
                plusOption.onTriggered.add(dummyActionItem -> actionTriggered(dummyActionItem));

                ActionItem pollOption = new ActionItem();
                pollOption.icon = "poll";
                pollOption.title = "Poll Action";
                pollOption.onTriggered.add(dummyActionItem -> actionTriggered(dummyActionItem));


                return new ActionItem[]{aboutOption, restartOption, plusOption, pollOption};
            }
            
            // Presents the popup on this controller's sync view, which must be an N4ViewGroup for
            // the cast to succeed.
            private void actionTriggered(ActionItem actionItem)
            {
                PopupAlert.createWithMessage(actionItem.title, PopupAlertActions.getActionsConfirm()).impl_present(
                                                        ((N4ViewGroup)
                                                                N4TestCollectionController.this.impl_getSyncView())
                );
            }

            // Returns false, so this delegate asks for no custom grouping.
            public boolean shouldPerformCustomGrouping(CollectionContent<TYPE> content)
            {
            	return false;
            }

            @Override
            public TemplateConfig<TYPE> getTemplateConfigForItem(CollectionContent<TYPE> content, TYPE item, CollectionTemplateUseCase templateUseCase)
            {
                String templateName = null;
                
                if (CollectionTemplateUseCase.LIST == templateUseCase)
                {
                	switch (m_scopeType)
                	{
                	case ALLCONTACTS :
                		templateName = TEMPLATE_CONTACT_LIST_NAME;
                		break;
                	case ANIMAL_SPECIES :
                	case ANIMAL_EMPTYGROUPS :
                		templateName = TEMPLATE_ANIMAL_LIST_NAME;
                		break;
                	case EVENTS_YEAR :
                		templateName = TEMPLATE_EVENT_LIST_NAME;
                		break;
                	default:
                		break;
                	}
                }
                else
                {
                	switch (m_scopeType)
                	{
                	case ALLCONTACTS :
                		templateName = TEMPLATE_CONTACT_CARDS_NAME;
                		break;
                	case ANIMAL_SPECIES :
                	case ANIMAL_EMPTYGROUPS :
                		templateName = TEMPLATE_ANIMAL_CARDS_NAME;
                		break;
                	case EVENTS_YEAR :
                		templateName = TEMPLATE_EVENT_CARDS_NAME;
                		break;
                	default:
                		break;
                	}
                }

                TemplateConfig<TYPE> config = new TemplateConfig<>(templateName);

                return config;
            }
        };
        return collectionContent;
    }

	/**
	 * Retrieve the (possibly dynamic) data source used as data adapter backing of a CollectionContent view.
	 * 
	 * @param collectionContent the content
	 * @return the data source if available (null otherwise)
	 */
    static <TYPE extends PersistableDataObject> DataSource<TYPE> getDataSource(final CollectionContent<TYPE> collectionContent)
    {
        // Follows the property path "view" on the content, then "dataAdapter.adapter.ds" on that
        // view. Returns null while the content has no view. The cast to DataSource is unchecked,
        // so a different object at that path fails only where it is used.
        Object view = PathSelector.select(collectionContent, "view");// the XxxCollectionView
        if (view != null)
        {
            return (DataSource<TYPE>) PathSelector.select(view, "dataAdapter.adapter.ds");
        }
        return null;
    }
    
	/**
	 * Picks the editor factory for the scope type: contacts and events have one, while the animal
	 * scopes and unknown types return null. The cast to ValueEditor<?, TYPE> is unchecked, so TYPE
	 * must match the scope's item type, IndividualContact or Event.
	 */
	private <TYPE extends PersistableDataObject> ValueEditor<?, TYPE> getInlineValueEditor(CollectionContent<TYPE> collectionContent, boolean create)
	{
        ValueEditor<?, TYPE> editor = null;
    	switch (m_scopeType)
    	{
    	case ALLCONTACTS : // Contact
    		editor = (ValueEditor<?, TYPE>) getIndividualContactInlineValueEditor(collectionContent, create);
    		break;
    	case EVENTS_YEAR : //Event
        	editor = (ValueEditor<?, TYPE>) getEventInlineValueEditor(collectionContent, create);
    		break;
    	case ANIMAL_EMPTYGROUPS :
    	case ANIMAL_SPECIES : //animal
    	default:
    		break;
    	}
		return editor;
	}
	/**
	 * Getting a ValueEditor for Multi Selection / Inline view
	 * @param collectionContent
	 * @return the editor
	 */
    private static <TYPE extends PersistableDataObject> ValueEditor<IndividualContact, IndividualContact> getIndividualContactInlineValueEditor(
            final CollectionContent<TYPE> collectionContent, final boolean create)
    {
        // Builds an inline editor holding a new IndividualContact, with two text fields bound
        // two-way to value.name.firstName and value.name.lastName. The create flag, fixed when the
        // editor is built, decides in confirm whether a new contact is created or only the name of
        // the current value is updated.
        final InlineValueEditor<IndividualContact, IndividualContact> editor = new InlineValueEditor<>();
        IndividualContact contact = new IndividualContact();
        // The Name object must exist before the bindings below, which write into value.name.
        contact.setName(new Name());
        editor.setValue(contact);
        editor.fields = new InputField[]{
        		
                generateTextInputField("First", "Enter FirstName", "Add FirstName",
                                       Bindings.bidiBind(editor, "value.name.firstName"), null),
                generateTextInputField("Last", "Enter LastName", "Add LastName",
                                       Bindings.bidiBind(editor, "value.name.lastName"), null)
        };
        
        editor.delegate = new EditorDelegate<InlineValueEditor<IndividualContact, IndividualContact>, IndividualContact>()
        {
        	@Override
        	public boolean canConfirm(InlineValueEditor<IndividualContact, IndividualContact> editor)
        	{
        		IndividualContact value = editor.getValue();
        		// Confirming is allowed only once both names are set. Only null is checked, so an
        		// empty string counts as set.
        		boolean canConfirm = value.getName().getFirstName() != null && value.getName().getLastName() != null;
        		return canConfirm;
        	}

        	@Override
        	public Promise<IndividualContact, ?> confirm(InlineValueEditor<IndividualContact, IndividualContact> editor)
        	{
        		IndividualContact contact = editor.getValue();
        		Name name = contact.getName();
        		// The full name is the first and last name joined by one space; for example
        		// "B_Adapter4" and "Contact9" give "B_Adapter4 Contact9". canConfirm guarantees
        		// neither part is null here.
        		name.setFullName(name.getFirstName() + " " + name.getLastName());
        		final DataSource<TYPE> ds = getDataSource(collectionContent);
	        	if (ds != null)
	        	{
	        		final PromiseHolder<IndividualContact, Object> holder = new PromiseHolder<>();
		        	if (create)
		        	{
		        		// Adds the contact to the data source before the create command finishes
		        		// and keeps the returned footprint marker. The promise resolves with the
		        		// command's primary result.
		        		final FootprintMarker footprintMarker = ds.addItem((TYPE) contact, true, null);
		        		CommandExecutor.executeCommand(contact.getCreateIndividualContactCommand(null, null, null, null, null, null, null, null)).then(result ->
		        		{
		        			// The holder is resolved before the marker removal is scheduled, so
		        			// callers see success while the marker stays in place for about 50 ms
		        			// more.
		        			holder.resolve(result.primaryResult);
		        			
		        			// remove the marker later
		        			N4Environment.getDelayExecutor().schedule(new Runnable()
		        			{
		        				@Override
		        				public void run()
		        				{
		        					ds.removeFootprintMarker(footprintMarker);
		        				}
		        			}, 50, TimeUnit.MILLISECONDS);
		        			
		        			return null;
		        		},
		        	    e -> { holder.reject(e); return null; });
		        	}
		        	else
		        	{
		        		// Editing marks the item as MODIFIED instead of adding it, then sends only
		        		// a set-name command with the full name. The promise resolves with the
		        		// edited contact object itself.
		        		final FootprintMarker footprintMarker = ds.createFootprintMarkerForItem((TYPE)contact,FootprintOperation.MODIFIED, null);
		        		CommandExecutor.executeCommand(contact.getSetNameCommand(contact.getName().getFullName())).then(result ->
		        		{
		        			holder.resolve(contact);
		        			
		        			// remove the marker later
		        			N4Environment.getDelayExecutor().schedule(new Runnable()
		        			{
		        				@Override
		        				public void run()
		        				{
		        					ds.removeFootprintMarker(footprintMarker);
		        				}
		        			}, 50, TimeUnit.MILLISECONDS);
		        			return null;
		        		},
		        	    e -> { holder.reject(e); return null; });
		        	}
    				return holder.promise;
	        	}
				// Reached only when no data source was found: the promise resolves with the edited
				// contact and no command is sent.
				return Promise.when(contact);
        	}
        	
            @Override
            public Promise<Void, ?> cancel(InlineValueEditor<IndividualContact, IndividualContact> editor)
            {
                return Promise.when(null);
            }
        };
        return editor;
    }
    
    private static <TYPE extends PersistableDataObject> ValueEditor<Event, Event> getEventInlineValueEditor(
            final CollectionContent<TYPE> collectionContent, final boolean create)
    {
        // Builds an inline editor around a new Event with a default-constructed start DateTime, a
        // one-minute duration and no event manager. Its title and description carry the start's
        // ISO string. The fields edit the description and value.duration.starting, and confirm
        // creates or updates according to the create flag.
        final InlineValueEditor<Event, Event> editor = new InlineValueEditor<>();
        TimeSpan timeSpan =
            new TimeSpan(new DateTime(),
                         new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromInt(1)));
        Event eventInfo = new Event(null, timeSpan, TimezoneRegion.EUROPE_BERLIN, "New Event "+timeSpan.getStart().toISOString());
        eventInfo.setType(EventType.EVENT);
        eventInfo.setDescription("New created event ("+timeSpan.getStart().toISOString()+")");
        NamedLocation where = new NamedLocation();
        where.setName("Berghain");
        where.setAddress(new Address(AddressType.OFFICE, "Berlin"));
        eventInfo.setWhere(where);
        editor.setValue(eventInfo);
        editor.fields = new InputField[]{
        		
                generateTextInputField("Description", "Enter Description", "Add Description",
                                       Bindings.bidiBind(editor, "value.description"), null),
                generateDateTimeInputField("Date", "Enter Starting", "Add Starting",
                                       Bindings.bidiBind(editor, "value.duration.starting"), null)
        };
        
        editor.delegate = new EditorDelegate<InlineValueEditor<Event, Event>, Event>()
        {
        	@Override
        	public boolean canConfirm(InlineValueEditor<Event, Event> editor)
        	{
        		Event value = editor.getValue();
        		// Confirming needs a start time and a non-null description; the seeded description
        		// set above is non-null.
        		boolean canConfirm = value.getDuration().getStart() != null && value.getDescription() != null;
        		return canConfirm;
        	}

        	@Override
        	public Promise<Event, ?> confirm(InlineValueEditor<Event, Event> editor)
        	{
        		Event event = editor.getValue();
        		final DataSource<TYPE> ds = getDataSource(collectionContent);
	        	if (ds != null)
	        	{
	        		final PromiseHolder<Event, Object> holder = new PromiseHolder<>();
		        	if (create)
		        	{
		        		// Create path: the same add-then-command pattern as the contact editor,
		        		// using the event's create command, with the holder resolved from its
		        		// primary result.
		        		final FootprintMarker footprintMarker = ds.addItem((TYPE) event, true, null);
		        		CommandExecutor.executeCommand(event.getCreateCommand(false)).then(result ->
		        		{
		        			holder.resolve(result.primaryResult);
		        			
		        			// remove the marker later
		        			N4Environment.getDelayExecutor().schedule(new Runnable()
		        			{
		        				@Override
		        				public void run()
		        				{
		        					ds.removeFootprintMarker(footprintMarker);
		        				}
		        			}, 50, TimeUnit.MILLISECONDS);
		        			
		        			return null;
		        		},
		        	    e -> { holder.reject(e); return null; });
		        	}
		        	else
		        	{
		        		final FootprintMarker footprintMarker = ds.createFootprintMarkerForItem((TYPE)event,FootprintOperation.MODIFIED, null);
		        		// Description and time are updated by two separate commands sent together.
		        		// Promise.all gates the resolve on both, and its failure handler rejects
		        		// the holder.
		        		ArrayList<Promise<?, ?>> setActions = new ArrayList<>();
		        		setActions.add(CommandExecutor.executeCommand(event.getUpdateDescriptionCommand(event.getDescription())));
		        		setActions.add(CommandExecutor.executeCommand(event.getUpdateTimeCommand(event.getDuration())));
		        		Promise.all(setActions).then(result ->
		        		{
		        			holder.resolve(event);
		        			
		        			// remove the marker later
		        			N4Environment.getDelayExecutor().schedule(new Runnable()
		        			{
		        				@Override
		        				public void run()
		        				{
		        					ds.removeFootprintMarker(footprintMarker);
		        				}
		        			}, 50, TimeUnit.MILLISECONDS);
		        			return null;
		        		},
		        	    e -> { holder.reject(e); return null; });
		        	}
    				return holder.promise;
	        	}
				// No data source: the promise resolves with the edited event and no command is
				// sent.
				return Promise.when(event);
        	}
        	
            @Override
            public Promise<Void, ?> cancel(InlineValueEditor<Event, Event> editor)
            {
                return Promise.when(null);
            }
        };
        return editor;
    }


    /**
     * Copies the shared display strings onto a field; the callers set the binding and the input
     * configuration afterwards.
     */
    private static final void initField(InputField field,
                                        String label, String prompt, String callToAction, String callToActionIcon)
    {
        field.label = label;
        field.callToAction = callToAction;
        field.callToActionIcon = callToActionIcon;
        field.prompt = prompt;
    }

    /**
     * Creates a text field with the given label, prompt and call to action, and attaches the
     * two-way binding that carries typed text into the editor's value.
     */
    private static final TextInputField generateTextInputField(String label, String prompt,
                                                               String callToAction,
                                                               BidirectionalBinding<String> binding,
                                                               String callToActionIcon)
    {
        TextInputField textInputField = new TextInputField();
        initField(textInputField, label, prompt, callToAction, "incomes");
        textInputField.binding = binding;
        return textInputField;
    }

    /**
     * @param binding a bidirectional binding, e.g. binding(editor, "value.duration.starting").
     */
    private static final DateTimeInputField generateDateTimeInputField(String label, String prompt,
                                                                       String callToAction,
                                                                       BidirectionalBinding<DateTime> binding,
                                                                       DateTime maximumDate)
    {
        // Creates a date-time field bound two-way to a DateTime property. A single
        // DateTimeInputMethod, wrapped in a MixedInputConfiguration, is its only input method.
        final DateTimeInputField dateTimeInputField = new DateTimeInputField();
        initField(dateTimeInputField, label, prompt, callToAction, "incomes");
        dateTimeInputField.binding = binding;

        final List<InputMethod<DateTime>> inputMethods = new ArrayList<>();
        final DateTimeInputMethod dateTimeInputMethod = new DateTimeInputMethod(11);
        inputMethods.add(dateTimeInputMethod);
        dateTimeInputField.inputConfiguration = new MixedInputConfiguration<>(inputMethods);
        return dateTimeInputField;
    }	

	/**
	 * Creates sample animals by cycling through six species and five permission values, sending
	 * one create command per animal without waiting. Example for i = 7: species index 7%6 = 1
	 * gives Lion and permission index 7%5 = 2 gives EVENT_WRITE_P. Int64 becomes 8, the nickname
	 * is "Animal species Lion 7", and the two legs are numbered 7%10 = 7 and 10%10 = 0.
	 */
	private void createDummyAnimals(int numberToCreate)
	{
		final String[] speciesSet = new String[] { "Ant", "Lion","Monkey", "Horse", "Camel", "Elephant" };
		final AuthPermission[] AEnumSet = new AuthPermission[] {AuthPermission.ACCEPT_ACCESS_RIGHTS_P,
																AuthPermission.EVENT_READ_P, AuthPermission.EVENT_WRITE_P,
																AuthPermission.DOCUMENT_READ_P, AuthPermission.LIMITED_USER_P };
		
		for (int i = 0; i < numberToCreate; ++i)
		{
			
			Animal a = new Animal(true, speciesSet[i%speciesSet.length]);
			a.setAEnum(AEnumSet[i%AEnumSet.length]);
			a.setInt64(1L + i);
			a.getNicknames().push("Animal species " + a.getSpecies() + " " + i);
			a.getLegs().push(new AnimalLeg(true, null,null, Long.valueOf(i%10L), null, null));
			a.getLegs().push(new AnimalLeg(true, null,null, Long.valueOf((i+3)%10L), null, null));
	        
	        CommandExecutor.executeCommand(a.getCreateCommand());
		}
	}
	
	private void createAnimalTemplates()
	{
		// Registers two fillers: the list template shows the nicknames and then the leg numbers,
		// and the cards template shows only the nickname row. Each filler clears the template
		// first, so a reused row view keeps no rows from the previous item. Anything that is not
		// an Animal leaves the template empty.
		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_ANIMAL_LIST_NAME,
                new N4TemplateProvider.TemplateID2ViewProvider ()
                {
					@Override
					public void fillTemplateView(N4TemplateRowAPI template, Object rowItem, Object rowContext, String doc, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType styleSet)
					{
						Context context = template.getViewContext();
						// remove anything
						template.removeAllRows();
						if (rowItem instanceof Animal)
						{
							Animal animal = (Animal) rowItem;
							
							// First row: Nicknames
							N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
							{
								{
							        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
							        // Nicknames are joined with ", "; an animal from
							        // createDummyAnimals has one, such as "Animal species Lion 7".
							        String  rowHeaderText = animal.getNicknames().stream().collect(Collectors.joining(", "));
							        
							        builder.appendString(rowHeaderText);
							        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
							        N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
							        textCell.setContent(builder.getSpannableText());
							        textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									cell.setContentView(textCell);
									row.addCell(cell);
								}
							}
							template.addRow(row);

							// Second row: Legs
							row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
							{
								{
							        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
							        int legIndex = 1;
							        // The legs row is added only when there is at least one leg,
							        // because addRow sits inside this check. Legs numbered 7 and 0
							        // read "1.Leg:7,2.Leg:0", with a comma before every entry
							        // after the first.
							        if (animal.getLegs().size() > 0)
							        {
										for (AnimalLeg leg : animal.getLegs())
										{
											if (1 < legIndex)
											{
												builder.appendString(",");
											}
											builder.appendString(Integer.toString(legIndex) + ".Leg:");
											// toString is called on the leg number, so every leg
											// shown needs a non-null number; createDummyAnimals
											// sets one on each leg.
											builder.appendString(leg.getNumber().toString());
											++legIndex;
										}
										N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
								        N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
								        textCell.setContent(builder.getSpannableText());
								        textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
										cell.setContentView(textCell);
										row.addCell(cell);
										template.addRow(row);
							        }
								}
							}
						}
					}
				});
		
		// Card filler: the same nickname row as the list template, without the legs row.
		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_ANIMAL_CARDS_NAME,
                new N4TemplateProvider.TemplateID2ViewProvider ()
                {
					@Override
					public void fillTemplateView(N4TemplateRowAPI template, Object rowItem, Object rowContext, String doc, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType styleSet)
					{
						Context context = template.getViewContext();
						// remove anything
						template.removeAllRows();
						if (rowItem instanceof Animal)
						{
							Animal animal = (Animal) rowItem;
							
							// First row: Nicknames
							N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
							{
								{
							        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
							        String  rowHeaderText = animal.getNicknames().stream().collect(Collectors.joining(", "));
							        
							        builder.appendString(rowHeaderText);
							        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
							        N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
							        textCell.setContent(builder.getSpannableText());
							        textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									cell.setContentView(textCell);
									row.addCell(cell);
								}
							}
							template.addRow(row);
						}
					}
				});		
		
	}
	
	
	private void createEventTemplates()
	{
		// The list filler shows start time and title in the first row, and description and end
		// time in the second. The cards filler registered below keeps only the first row. Both
		// dates come from the event's duration and are printed as ISO strings.
		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_EVENT_LIST_NAME,
                new N4TemplateProvider.TemplateID2ViewProvider ()
                {
					@Override
					public void fillTemplateView(N4TemplateRowAPI template, Object rowItem, Object rowContext, String doc, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType styleSet)
					{
						Context context = template.getViewContext();
						// remove anything
						template.removeAllRows();
						if (rowItem instanceof Event)
						{
							Event event = (Event) rowItem;
							
							// First row: StartDate / Title
							N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
							{
								{
							        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
							        String dateText = event.getDuration().getStart().toISOString();
							        builder.appendString(dateText);
							        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
							        N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
							        textCell.setContent(builder.getSpannableText());
							        textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									cell.setContentView(textCell);
									row.addCell(cell);
								}
								{
							        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
							        // Title as given at construction, for example "Party 13" for
							        // events from createDummyEvents.
							        String titleText = event.getTitle();
							        builder.appendString(titleText);
							        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
							        N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
							        textCell.setContent(builder.getSpannableText());
							        textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									cell.setContentView(textCell);
									row.addCell(cell);
								}
							}
							template.addRow(row);

							// Second row: Description / EndDate
							row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
							{
								{
							        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
							        String descriptionText = event.getDescription();
							        builder.appendString(descriptionText);
							        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
							        N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
							        textCell.setContent(builder.getSpannableText());
							        textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									cell.setContentView(textCell);
									row.addCell(cell);
								}
								{
							        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
							        // End of the event's duration, printed in the same ISO form as
							        // the start in the first row.
							        String dateText = event.getDuration().getEnd().toISOString();
							        builder.appendString(dateText);
							        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
							        N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
							        textCell.setContent(builder.getSpannableText());
							        textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									cell.setContentView(textCell);
									row.addCell(cell);
								}
							}
							template.addRow(row);
						}
					}
				});
		
		// Event card filler: the start-time and title row only.
		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_EVENT_CARDS_NAME,
                new N4TemplateProvider.TemplateID2ViewProvider ()
                {
					@Override
					public void fillTemplateView(N4TemplateRowAPI template, Object rowItem, Object rowContext, String doc, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType styleSet)
					{
						Context context = template.getViewContext();
						// remove anything
						template.removeAllRows();
						if (rowItem instanceof Event)
						{
							Event event = (Event) rowItem;
							
							// First row: StartDate / Title
							N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
							{
								{
							        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
							        String dateText = event.getDuration().getStart().toISOString();
							        builder.appendString(dateText);
							        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
							        N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
							        textCell.setContent(builder.getSpannableText());
							        textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									cell.setContentView(textCell);
									row.addCell(cell);
								}
								{
							        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
							        String titleText = event.getTitle();
							        builder.appendString(titleText);
							        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
							        N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
							        textCell.setContent(builder.getSpannableText());
							        textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									cell.setContentView(textCell);
									row.addCell(cell);
								}
							}
							template.addRow(row);
						}
					}
				});		
		
	}
	
	
	
	private void createContactTemplates()
	{
		// Registers only the contact list filler, with the full name on the first row and the
		// first and last names on the second.
		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_CONTACT_LIST_NAME,
                new N4TemplateProvider.TemplateID2ViewProvider ()
                {
					@Override
					public void fillTemplateView(N4TemplateRowAPI template, Object rowItem, Object rowContext, String doc, N4TemplateBoxType containerType, N4BasicTemplateStyleSetType styleSet)
					{
						Context context = template.getViewContext();
						// remove anything
						template.removeAllRows();
						if (rowItem instanceof IndividualContact)
						{
							IndividualContact contact = (IndividualContact) rowItem;
							
							// First row: Fullname
							N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
							{
								{
							        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
							        // Full name is appended as stored; contacts confirmed in the
							        // inline editor get it as first and last name joined by a
							        // space.
							        String fullName = contact.getName().getFullName();
							        builder.appendString(fullName);
							        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
							        N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
							        textCell.setContent(builder.getSpannableText());
							        textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									cell.setContentView(textCell);
									row.addCell(cell);
								}
							}
							template.addRow(row);

							// Second row: FirstName & LastName
							row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
							{
								{
							        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
							        // Each name part is appended only when set. First "B_Adapter4"
							        // and last "Contact9" give "B_Adapter4&Contact9"; an unset
							        // last name leaves "B_Adapter4&", and an unset first name
							        // shows the last name alone.
							        if (contact.getName().getFirstName() != null)
							        {
								        builder.appendString(contact.getName().getFirstName());
								        builder.appendString("&");
							        }
							        if (contact.getName().getLastName() != null)
							        {
								        builder.appendString(contact.getName().getLastName());
							        }
							        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
							        N4TemplateTextCellView textCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
							        textCell.setContent(builder.getSpannableText());
							        textCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
									cell.setContentView(textCell);
									row.addCell(cell);
								}
							}
							template.addRow(row);
						}
					}
				});
		
	}
	
	
    /**
     * Creates sample contacts with generated names and birthdays. Every contact except index 0
     * gets extra details chosen by the low four bits of its index.
     */
    private void createDummyContacts(int numberToCreate)
    {
    	int birthday_year =1970;
    	for (int i = 0; i < numberToCreate; ++i)
    	{
            String lastName = "Contact" + i;
            // Example for i = 9: letter 'A' + (9/7)%26 = 'B' and suffix 9/2 = 4 give first name
            // "B_Adapter4", with last name "Contact9". The letter advances every 7 indices and
            // wraps back to 'A' after 182 (7 × 26).
            String firstName = ((char) ('A' + (i/7) % 26))+ "_Adapter" +i/2;
            Name name = new Name(firstName + " " + lastName);
            name.setFirstName(firstName);
            name.setLastName(lastName);
            IndividualContact contact = new IndividualContact(name);
            // Birthday for i = 9: year 1970 + 9%11 = 1979, month 1 + 16%12 = 5, day 1 + 22%25 =
            // 23. Days stay within 1 to 25 and months within 1 to 12, so every generated date
            // exists.
            contact.setBirthday(new Date(birthday_year+i%11, 1+(i+7)%12, 1+(i+13)%25));
            if (i != 0)
            {
                // the low four bits of i decide which details are added
                int flags = (i%16);
                
                // Example: i = 9 gives flags 9 = 1 + 8, so that contact gets the office address
                // and the two phone numbers but no emails or web address. i = 15 gets all four
                // kinds.
                if ((flags & 1) != 0)
                {
                    Address[] addresses = new Address[]
                    {
                       new Address(AddressType.OFFICE, "Sample Square, TestCorp, Berlin"),
                    };
                    addresses[0].setUsage(UsageContext.PERSONAL);
                    contact.getAddressSet().addAll(Arrays.asList(addresses));
                }
                if ((flags & 2) != 0)
                {
                    Email[] emailValues = new Email[]
                    {
                        new Email("hooSetJobTitle1" + "@web.de"),
                        new Email("hooSetJobTitle2" + "@web.de")
                    };
                    emailValues[0].setUsage(UsageContext.PERSONAL);
                    emailValues[1].setUsage(UsageContext.PERSONAL);
                    contact.getEmailSet().addAll(Arrays.asList(emailValues));
                }
                if ((flags & 4) != 0)
                {
                    WebAddress[] webAddressValues = new WebAddress[]
                    {
                        new WebAddress(WebAddressType.BLOG, "http://web.de" + "/~user")
                    };
                    webAddressValues[0].setUsage(UsageContext.PERSONAL);
                    contact.getWebAddressSet().addAll(Arrays.asList(webAddressValues));
                }
                if ((flags & 8) != 0)
                {
                    Phone[] phoneValues = new Phone[]
                    {
                        new Phone("123456", PhoneType.FIXED_LINE), new Phone("654321", PhoneType.FIXED_LINE)
                    };
                    phoneValues[0].setUsage(UsageContext.PERSONAL);
                    phoneValues[1].setUsage(UsageContext.PERSONAL);
                    contact.getPhoneSet().addAll(Arrays.asList(phoneValues));
                }
            }

            // The create command's promise is not used, so the loop does not wait for one contact
            // before creating the next.
            CommandExecutor.executeCommand(contact.getCreateIndividualContactCommand(
                                                   null, null,null, null,
                                                   null, null, null, null));
    	}

    }
    
    
	/**
	 * Creates a contact named after the signed-in user's file, with a unique email, and resolves
	 * with a ContactRef to it. The ref gets the first claimed representation whose target class is
	 * ProfessionalRepresentation, or none if no claimed representation matches. A failed create
	 * rejects with null.
	 */
	protected Promise<ContactRef, ?> createTestContactRef()
	{
		final PromiseHolder<ContactRef, ?> holder = new PromiseHolder<>();
		// Needs a signed-in user, since the contact's name and the claimed representations both
		// come from the current user file.
		UserFile userFile = N4Factory.getInstance().getUserConfig().getUserFile();

		IndividualContact individualContact = new IndividualContact(userFile.getName());

    	// A random UUID makes the email different on each call, so repeated runs do not reuse an
    	// address.
    	Email email = new Email("INTEGRATIONTEST-" + UUID.randomUUID().toString() + "@testcorp.example");
    	email.setUsage(UsageContext.PERSONAL);
    	individualContact.getEmailSet().add(email);

		CommandExecutor.executeCommand(individualContact.getCreateIndividualContactCommand(null, null, null, null, null, null, null, null)).then(
			commandResult ->
			{
				ContactRef contactRef = ContactsHelper.getContactRef(commandResult.primaryResult, null);
				for (PDORef ref : userFile.getClaimedRepresentations())
				{
					if (ref.getTargetURI().getPdoClass() == ProfessionalRepresentation.class)
					{
						contactRef.setRepresentation(ref);
						break;
					}
				}
				holder.resolve(contactRef);
			return null;
		},
		commandError ->
		{
			holder.reject(null);
			return null;
		});
		return holder.promise;
	}    

	/**
	 * Creates a test contact as originator, then a single-choice poll conversation item with three
	 * options and comments allowed. The returned promise follows the create-poll command. If the
	 * contact cannot be created, the failure handler is empty and no poll is made.
	 */
	private Promise<?, ?> createPoll() 
    {
        // A one-element array lets the lambda below store the resolved ContactRef; a plain local
        // variable would have to be effectively final.
        ContactRef[] creator = new ContactRef[1];
		Promise<?, ?> promise = createTestContactRef().then( result -> 
		{
			creator[0] = result;

	        PollOption option1 = new PollOption();
	        option1.setDescription("54");
	        PollOption option2 = new PollOption();
	        option2.setDescription("42");
	        PollOption option3 = new PollOption();
	        option3.setDescription("66");
	        
			Poll poll = new Poll( new DataList<>(VoteType.YES), 
						          new DataList<>(Arrays.asList(option1,option2,option3)),
						          VotePrivacyType.VOTER_CHOICE);
			poll.setMultipleChoice(false);
			poll.setCommentsAllowed(true);
	        
	        ConversationItem item = new ConversationItem(ConversationType.POLL);
	        item.setSubject("(1) The question is...");
	        item.setBody("...what do you get if you multiply six by nine ?");
	        item.setOriginator(creator[0]);
	
	        
			// Returning the command's promise from the success handler makes the outer promise
			// follow the poll creation.
			return CommandExecutor.executeCommand( item.getCreatePollCommand(poll));
		},
		Promise.emptyFailureHandler());
		
		return promise;
    }
    
    private Promise<?,?> setVIPRole()
    {
    	// Makes sure the customer/supplier categories are cached, then queries contacts by a name
    	// condition, sorted by sortName, and adds the VIP category to the first result.
    	return GlobalCategoryCache.ensureCategories(Collections.singletonList(CategoryType.CUSTOMER_SUPPLIER)).then( done ->
    	{
	    	AllContacts contacts = new AllContacts();
	    	contacts.conditionsName = "Jane Sample";
	    	contacts.addSort("sortName");
	    	return contacts.createDataSource().fetchAll().then( list ->
	    	{
				// get(0L) takes the first entry of the sorted result, so only that contact is
				// changed even when several match. If it is null, no command is sent and the chain
				// continues with null.
				ContactBase contactBase = list.get(0L);
				if (null != contactBase)
				{
					return CommandExecutor.executeCommand(contactBase.getAddCustomerCategoriesCommand(new DataList<>(GlobalCategoryCache.getVIPCategory())));
				}
				return null;
	    	},
	    	Promise.emptyFailureHandler());
		},
		Promise.emptyFailureHandler());

    }

   private void removeOrg(String orgFilter)
   {
	// Passes the filter to the Debug helper, which removes the organizations matching it.
	Debug.removeOrganization(orgFilter);
   }

	public ApplingController getApplingController()
	{
		// No appling controller is supplied; shouldShowAppling below also returns false.
		return null;
	}

	/**
	 *  In this test case we don't want an appling
	 * @return false
	 */
	@Override
	public boolean shouldShowAppling()
	{
		return false;
	}

}
