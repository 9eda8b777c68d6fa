/*
 * Builds a card collection whose data is the scope object that createScope returns, and rebuilds
 * that scope whenever the search term or the set of contacts changes. setup adds a toolbar with a
 * search field and an add button. getContent creates the collection and keeps it in m_content, the
 * handle the search listener and the create flow use to swap in a fresh scope. createScope picks
 * either the index search or the AllContacts query that createContactsQuery builds for the fixed
 * mode. Activating an item and creating a contact both reduce to a contact reference that opens
 * N4CustomerDetailsAction in the same layer.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.SearchableContactRoleIndividualCustomer;
import com.n4.framework.search.SearchableContactRoleOrganizationalCustomer;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.customerprofile.createflow.N4CreateCustomerFlowController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.customer.N4CustomerDetailsAction;

/**
 * Lists the customers of one kind, as the customer actions pick it: all customers, the important
 * (highlighted) ones, the active ones, the returning ones (customers for a while who ordered
 * recently), the inactive ones, or the followers and likers (contacts related only). A search term
 * narrows the list; with the search filter disabled, as for picking a contact, it searches the
 * search index for the searchable objects instead. Activating a customer opens its details.
 */
public class N4CustomerViewController extends ContentViewController implements CollectionContentDelegate<ReferenceableDataObject>
{
    private static final long serialVersionUID = -3166297370915337419L;

    /**
     * Each mode number is also the last part of the title key; for example, mode 4 reads
     * "n4.applications.enforePOS.customer.list.title.4". createContactsQuery treats MODE_ALL and
     * any unhandled number alike.
     */
    public static final int MODE_ALL = 1;
    public static final int MODE_IMPORTANT = 2;
    public static final int MODE_ACTIVE = 3;
    public static final int MODE_RETURNING = 4;
    public static final int MODE_INACTIVE = 5;
    public static final int MODE_FOLLOWERS_AND_LIKERS = 6;
    /**
     * Any contact, for picking one.
     */
    public static final int MODE_SELECTION = 10;

    /**
     * Days within which a returning customer has ordered again.
     */
    static final int RETURNING_DAYS = 30;

    private final int m_mode;
    /**
     * Null until getContent runs; until then, the search listener and the create flow refresh
     * nothing.
     */
    private CollectionContent<ReferenceableDataObject> m_content;
    /**
     * Null until a search is confirmed; a null or empty term means no narrowing and no index
     * search.
     */
    private String m_searchTerm;

    public N4CustomerViewController(int mode)
    {
        m_mode = mode;
        title = I18N.translate("n4.applications.enforePOS.customer.list.title." + mode);
    }

    @Override
    public Promise<Void, ?> setup()
    {
        SearchComponent searchComponent = new SearchComponent();
        searchComponent.callToAction = I18N.translate("n4.applications.enforePOS.customer.list.search.callToAction");
        searchComponent.onSearchTermConfirmed.add((component, searchTerm, cause) -> {
            m_searchTerm = searchTerm;
            // Before getContent has run, the term is only stored, and the first createScope call
            // in getContent picks it up.
            if (m_content != null)
                m_content.setCollection(createScope());
        });

        IconAction createAction = new IconAction();
        createAction.icon = "add";
        // The add button starts the creation flow through the overridable createIndividualContact.
        createAction.onTriggered.add(action -> createIndividualContact());
        IconActionComponent createComponent = new IconActionComponent();
        createComponent.actions = new IconAction[] { createAction };

        // Search and add sit in separate component groups, with search first.
        getHeaderArea().addToolbar(new Toolbar(new AbstractToolbarElement[] {
            new ToolbarComponentGroup(searchComponent), new ToolbarComponentGroup(createComponent) }));
        // Nothing is loaded here; the list gets its data once getContent sets its scope.
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        CollectionContent<ReferenceableDataObject> content = new CollectionContent<>();
        // Kept so that later searches and newly created contacts can replace the collection of
        // this same content.
        m_content = content;
        content.delegate = this;
        // Uses the current search term, so a term confirmed earlier still applies.
        content.setCollection(createScope());

        CollectionDisplayModeCards<ReferenceableDataObject> cards = new CollectionDisplayModeCards<>();
        cards.itemSize = ItemSize5.L;
        cards.emptyCollectionText = I18N.translate("n4.applications.enforePOS.customer.list.emptyCollectionText");
        // Cards at size L are the only display mode.
        content.displayModes = new CollectionDisplayMode[] { cards };
        return content;
    }

    /**
     * The contacts of this list, narrowed by the search term; with the search filter disabled, a
     * search term searches the searchable objects instead.
     */
    Object createScope()
    {
        // Both conditions must hold. Since the default searchFilterDisabled returns false, this
        // branch is taken only when a subclass overrides it, and an empty term always falls
        // through to the mode's query.
        if (!StringHelper.isEmpty(m_searchTerm) && searchFilterDisabled())
        {
            AutocompleteScope2 scope = new AutocompleteScope2();
            List<SearchTarget> targets = new ArrayList<>();
            // Null hooks are skipped, so by default the targets are the individual and
            // organizational customer searches, two in all.
            for (SearchableObject searchable : Arrays.asList(getSearchableIndividual(), getSearchableOrganization(), getSearchablePlaceholderCustomer()))
            {
                if (searchable != null)
                    targets.add(searchable.createBrowseTarget());
            }
            scope.targets = targets;
            scope.addSort("name");
            // In this branch the mode plays no part; only the targets, the name sort and the term
            // decide the results.
            scope.setSearchTermFilter(m_searchTerm);
            return scope;
        }

        AllContacts contacts = createContactsQuery(m_mode);
        // The term is applied as the general lookup filter, on top of the mode's conditions.
        if (!StringHelper.isEmpty(m_searchTerm))
            contacts.setGeneralLookupFilter(m_searchTerm);
        return contacts;
    }

    /**
     * The query for one kind of list. Only contacts in use and not internal are listed.
     */
    static AllContacts createContactsQuery(int mode)
    {
        AllContacts contacts = new AllContacts();
        // Set before the switch, so every case keeps both of these conditions.
        contacts.objectState = Collections.singletonList(ObjectState.ACTIVE);
        contacts.conditionsIsInternal = Boolean.FALSE;
        switch (mode)
        {
            // Picking a contact takes individuals and organizations in any role, not only
            // customers.
            case MODE_SELECTION:
                contacts.type = Arrays.asList(ContactType2.INDIVIDUAL, ContactType2.ORGANIZATION);
                break;
            case MODE_ACTIVE:
                contacts.type = Arrays.asList(ContactType2.B2CCUSTOMER, ContactType2.B2BCUSTOMER);
                break;
            case MODE_INACTIVE:
                contacts.type = Arrays.asList(ContactType2.INACTIVE_B2CCUSTOMER, ContactType2.INACTIVE_B2BCUSTOMER);
                break;
            // Important means an active B2C or B2B customer that has a highlight color set.
            case MODE_IMPORTANT:
                contacts.type = Arrays.asList(ContactType2.B2CCUSTOMER, ContactType2.B2BCUSTOMER);
                contacts.setHasHighlightColorFilter(Boolean.TRUE);
                break;
            case MODE_RETURNING:
                // Customers from before the period who ordered within it.
                contacts.type = Arrays.asList(ContactType2.B2CCUSTOMER, ContactType2.B2BCUSTOMER);
                // Both ranges use the same offset. The last-order-date range starts at the
                // DateTime built from -RETURNING_DAYS and has no end given; the customer-since
                // range ends at the Date built from it and has no start given.
                contacts.conditionsLastOrderDate = new ObjectScopeRange<DateTime>(new DateTime(-RETURNING_DAYS), null);
                contacts.conditionsCustomerSince = new ObjectScopeRange<Date>(null, new Date(-RETURNING_DAYS));
                break;
            case MODE_FOLLOWERS_AND_LIKERS:
                // Only individuals, and of those only the ones the related-only condition keeps.
                contacts.type = Collections.singletonList(ContactType2.INDIVIDUAL);
                contacts.conditionsRelatedOnly = Boolean.TRUE;
                break;
            // Reached by MODE_ALL and by any unknown mode number: active and inactive customers of
            // both kinds.
            default:
                contacts.type = Arrays.asList(ContactType2.B2CCUSTOMER, ContactType2.B2BCUSTOMER,
                                              ContactType2.INACTIVE_B2CCUSTOMER, ContactType2.INACTIVE_B2BCUSTOMER);
                break;
        }
        return contacts;
    }

    /**
     * When true, a search term searches the search index with the searchable objects; when false,
     * it narrows this list.
     */
    protected boolean searchFilterDisabled()
    {
        // Returning false keeps every search a filter on the mode's query.
        return false;
    }

    protected SearchableObject getSearchableIndividual()
    {
        // Excludes internal contacts, as createContactsQuery does for the list.
        return new SearchableContactRoleIndividualCustomer().matchIsInternal(false);
    }

    protected SearchableObject getSearchableOrganization()
    {
        return new SearchableContactRoleOrganizationalCustomer().matchIsInternal(false);
    }

    /**
     * The search index does not mark placeholder customers, so none is searched for them.
     */
    protected SearchableObject getSearchablePlaceholderCustomer()
    {
        return null;
    }

    /**
     * Creates a customer and opens its details.
     */
    protected void createIndividualContact()
    {
        // The flow is presented as a popup over the navigation's top layer, so the list stays
        // beneath it while the flow runs.
        Navigation navigation = getAction().getNavigation();
        navigation.presentAsContextPopup(new N4CreateCustomerFlowController(null, false, entityRef -> {
            // The flow reports the created entity, and ContactsHelper turns it into a contact
            // reference, which may be null.
            PDORef<? extends ContactBase> contactRef = ContactsHelper.getContactRef(entityRef);
            // The list is rebuilt before the details open, whether or not a contact reference came
            // back.
            if (m_content != null)
                m_content.setCollection(createScope());
            // the details open in this list's layer once the flow's popup is closed, as the contact selection does
            if (contactRef != null)
                N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0L, () -> new N4CustomerDetailsAction(contactRef).invokeInSameLayer());
        }), navigation.getTopLayer(), null, false);
    }

    @Override
    public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item, CollectionTemplateUseCase useCase)
    {
        // Every item, whether contact or search result, uses the same template.
        return new TemplateConfig<>("ContactCustomerCollection");
    }

    @Override
    public boolean canActivateItem(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item)
    {
        // Uses the same test as handleItemActivation, so only items that map to a contact can be
        // activated.
        return getContactRef(item) != null;
    }

    @Override
    public void handleItemActivation(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item)
    {
        PDORef<? extends ContactBase> contactRef = getContactRef(item);
        // Null is ignored here as well, so activation never opens details without a contact.
        if (contactRef != null)
            new N4CustomerDetailsAction(contactRef).invokeInSameLayer();
    }

    /**
     * The contact of a list item or a search result; null for anything else.
     */
    @SuppressWarnings("unchecked")
    private static PDORef<? extends ContactBase> getContactRef(ReferenceableDataObject item)
    {
        // A contact item yields its own reference through getDOReference(false); the cast passes
        // through DORef<?> to reach the wildcard PDORef type.
        if (item instanceof ContactBase)
            return (PDORef<? extends ContactBase>) (DORef<?>) ((ContactBase) item).getDOReference(false);
        if (item instanceof SearchResultObject)
        {
            DORef<?> ref = ((SearchResultObject) item).getDisplayObject().getReference();
            // Accepted only when the display object's reference is a PDORef whose target class is
            // ContactBase or a subclass of it. A result that points at any other class, or has no
            // target URI, gives null.
            if (ref instanceof PDORef && ref.getTargetURI() != null && ContactBase.class.isAssignableFrom(ref.getTargetURI().getPdoClass()))
                return (PDORef<? extends ContactBase>) ref;
        }
        return null;
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<ReferenceableDataObject> content, ReferenceableDataObject item)
    {
        // The call changes nothing and resolves at once.
        return Promise.when(null);
    }
}
