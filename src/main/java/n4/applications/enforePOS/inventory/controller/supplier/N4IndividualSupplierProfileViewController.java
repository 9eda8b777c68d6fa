package n4.applications.enforePOS.inventory.controller.supplier;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactIdentityCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.customerprofile.N4ContactDetailsContent;
import com.n4.framework.ui.customerprofile.N4ContactNotesContent;
import com.n4.framework.ui.customerprofile.N4CustomerCouponsAndRewardsContent;
import com.n4.framework.ui.customerprofile.N4CustomerLoyaltyContent;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.IdentitySwitcherDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.MultiIdentityHeader;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Profile view for a supplier that is an individual contact, with a details tab and a notes tab.
 * The header lets the user switch between the personal identity and the professional identities.
 */
public class N4IndividualSupplierProfileViewController
        extends ContentViewController
        implements HeaderDelegate<Header<ContactIdentityCDO>, ContactIdentityCDO> {

	private static final long serialVersionUID = -3469799663466559850L;
	
    protected static final String CONTENTTAB_DETAILS = "details";
    protected static final String CONTENTTAB_NOTES = "notes";

    /**
     * Constructs a new supplier view controller with an observed contact identity data object.
     * @param customerRef the supplier to display.
     */
    protected N4IndividualSupplierProfileViewController(PDORef<IndividualContact> customerRef) {
        // The reference must be stored before init(); setup() later fetches the supplier through
        // it.
        m_supplierRef = customerRef;
        init();
    }

    /**
     * Initializes the view controller with default values.
     */
    private void init() {
        // This is the single CDO for the whole controller; it is never replaced. updateHeader
        // binds it as a constant, so later setContact, setIdentity and setOrganizationContact
        // calls reach the header through this same object.
        m_contactIdentityCDO = new ContactIdentityCDO();
        m_contactIdentityCDO.observe(true);

        // create an header configuration for our header
        m_templateConfig = new TemplateConfig<>("ContactSupplierHeader");
        // The header's custom action ignores value and hint and always opens the image editor for
        // the individual contact.
        m_templateConfig.customActionHandler = (value, hint) -> editIdentityImage();
        getHeaderArea().setStyle(HeaderStyle.PASSIVE);
    }

    /**
     * Retrieves the content tabs for this content view.
     * @return The array of content tabs.
     */
    protected ContentSwitcherTab [] getContentTabs() {
        // Order matters: setupWithSupplier shows tabs[0] first, so details must stay at index 0.
        ContentSwitcherTab[] tabs = new ContentSwitcherTab[2];

        tabs[0] = new ContentSwitcherTab(CONTENTTAB_DETAILS, "supplier", null,
                I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.details.label"));
        tabs[1] = new ContentSwitcherTab(CONTENTTAB_NOTES, "supplier", null,
                I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.notes.label"));

        return tabs;
    }

    /**
     * Sets up this view controller for the given supplier.
     *
     * @param supplierContact Database object for a supplier contact representing an individual.
     *
     * @return Promise, resolving after set up is complete.
     */
    protected Promise<Void, ?> setupWithSupplier(IndividualContact supplierContact) {
        // The contact must be set first: updateHeader, getContent and the identity switcher all
        // read it from the CDO.
        m_contactIdentityCDO.setContact(supplierContact);

        ContentSwitcherTab[] tabs = getContentTabs();

        // This is a second, separate array of tabs. onSwitchedToTab only reads the label, so
        // tabs[0] from the other array still gives the right initial title.
        ContentSwitcher switcher = new ContentSwitcher(getContentTabs());
        switcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
        switcher.onSwitchedToTab.add((contentSwitcher1, contentSwitcherTab, eventCause)-> {
            onSwitchedToTab(contentSwitcherTab);
        });
        // handleSelectIdentity reads this field to find the current tab, so it must be assigned
        // before any identity can be selected.
        contentSwitcher = switcher;

        // Sets the title for the first (details) tab before the user switches tabs.
        onSwitchedToTab(tabs[0]);

        // With no professional identities, no organization contacts are fetched and m_orgContacts
        // stays empty. A plain header is built and the promise resolves at once.
        if (supplierContact.getProfessionalIdentitySet().size() == 0) {
            updateHeader();
            return Promise.when(null);
        } else {
            // we have at least one identity
            Promise<List<Object>, ?> promise = Promise.all(supplierContact.getProfessionalIdentitySet().stream()
                    .filter(identity -> Boolean.TRUE.equals(identity.getIsActive()))
                    .map(identity -> identity.getOrganizationContact().getOrFetchObject()
                            .then(contact -> {
                                // Contacts are pushed as each fetch finishes, so m_orgContacts
                                // follows completion order, not identity order. Only active
                                // identities get here.
                                m_orgContacts.push(contact);
                                return null;
                            }, Promise.emptyFailureHandler())
                    )
                    .collect(Collectors.toList())
            );
            // Runs after every fetch has settled. It reconciles the CDO's current identity with
            // the fetched contacts. If no identity is set, nothing changes here.
            return promise.then((List<Object> voids) -> {
                // select identity
                if (m_contactIdentityCDO.getIdentity() != null) {
                    // try to activate the current identity
                    PDORef<OrganizationContact> identityOrganizationContact = m_contactIdentityCDO.getIdentity().getOrganizationContact();
                    // search for the organization contact
                    Optional<OrganizationContact> activeOrganizationContact = m_orgContacts.stream()
                            .filter(contact -> CompareHelper.looseEqualsDOOrRef(contact, identityOrganizationContact))
                            .findFirst();

                    if (activeOrganizationContact.isPresent()) {
                        // activate the identity
                        m_contactIdentityCDO.setOrganizationContact(activeOrganizationContact.get());
                    } else {
                        // The identity stays set but loses its organization contact when that
                        // contact was not among the fetched ones, for example because the identity
                        // is inactive.
                        m_contactIdentityCDO.setOrganizationContact(null);
                    }
                }

                // The header is built only after this step, so it sees the resolved organization
                // contact.
                return null;
            }, Promise.emptyAllAnyFailureHandler()).then(aVoid -> {
                // finally update the header
                updateHeader();
                return null;
            }, Promise.emptyAllAnyFailureHandler());
        }
    }

    /**
     * Creates and configures the supplier view related header for this content view.
     */
    private void updateHeader() {

        // A new header is built on every call and replaces the one in the header area.
        Header<ContactIdentityCDO> multiIdentityHeader;

        // Any professional identity, active or not, switches to the multi-identity header. For
        // example, two professional identities give a switcher with three entries: personal plus
        // two.
        if (m_contactIdentityCDO.getContact().getProfessionalIdentitySet().size() > 0) {
            multiIdentityHeader = new MultiIdentityHeader<>();

            ((MultiIdentityHeader) multiIdentityHeader).identitySwitcherDelegate = new IdentitySwitcherDelegate<Header<ContactIdentityCDO>, Object>() {
                @Override
                public TemplateConfig<Object> getTemplateConfigForIdentity(Header<ContactIdentityCDO> header, Object identity) {
                    // Stays null for any identity that is neither an individual contact nor a
                    // professional identity, so no template is supplied for it.
                    TemplateConfig<Object> result = null;
                    SingleLineTemplateValueWithIcon templateValue = null;

                    if (identity instanceof IndividualContact) {
                        SingleLineTemplateValueWithIcon myTemplate = new SingleLineTemplateValueWithIcon();
                        myTemplate.setIconIdentifier("IdentityPlaceholderContactsIndividualcontact");
                        myTemplate.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.identitySwitcher.personalIdentity.label"));
                        templateValue = myTemplate;
                    } else if (identity instanceof ProfessionalIdentity) {
                        PDORef<OrganizationContact> organizationContact = ((ProfessionalIdentity) identity).getOrganizationContact();
                        SingleLineTemplateValueWithIcon myTemplate = new SingleLineTemplateValueWithIcon();
                        myTemplate.setIconIdentifier("IdentityPlaceholderContactsOrganizationcontact");
                        // The label comes from the organization reference, not the identity
                        // itself.
                        myTemplate.setPrimaryInfo(N4CoreHelper.nameFromDataObject(organizationContact));
                        templateValue = myTemplate;
                    }
                    if (templateValue != null) {
                        result = new TemplateConfig<>(templateValue);
                    }

                    return result;
                }

                @Override
                public Object getIdentities(Header<ContactIdentityCDO> header) {
                    // The personal identity always comes first. Every professional identity
                    // follows, including inactive ones.
                    DataList<Object> identityList = new DataList<>();
                    IndividualContact individualContact = m_contactIdentityCDO.getContact();
                    DataSet<ProfessionalIdentity> professionalIdentities = individualContact.getProfessionalIdentitySet();

                    // create the identity representing the "personal" identity
                    identityList.push(individualContact);

                    // next add all professional identities
                    for (ProfessionalIdentity professionalIdentity : professionalIdentities) {
                        identityList.push(professionalIdentity);
                    }

                    return identityList;
                }

                @Override
                public Object getCurrentIdentity(Header<ContactIdentityCDO> header) {
                    IndividualContact contact = m_contactIdentityCDO.getContact();
                    ProfessionalIdentity professionalIdentity = m_contactIdentityCDO.getIdentity();

                    // if we have professional identity, we choose this as selected in the menu
                    // otherwise the contact is the selected item
                    return professionalIdentity != null ? professionalIdentity : contact;
                }

                @Override
                public boolean handleSelectIdentity(Header<ContactIdentityCDO> header, Object identity) {

                    // Choosing the personal identity clears both the identity and the organization
                    // contact, so the CDO never keeps an organization without an identity.
                    if (identity instanceof IndividualContact) {
                        // a individual has been selected
                        // remove identity and organization contact
                        m_contactIdentityCDO.setIdentity(null);
                        m_contactIdentityCDO.setOrganizationContact(null);
                    } else if (identity instanceof ProfessionalIdentity) {
                        // the ProfessionalIdentity has been selected

                        ProfessionalIdentity professionalIdentity = (ProfessionalIdentity) identity;
                        PDORef<OrganizationContact> organizationContact = professionalIdentity.getOrganizationContact();

                        // verify that the organization contact is known and can be resolved
                        Optional<OrganizationContact> activeOrganizationContact = m_orgContacts.stream()
                                .filter(contact -> CompareHelper.looseEqualsDOOrRef(organizationContact, contact))
                                .findFirst();

                        // If the organization contact was never fetched (inactive identity or a
                        // failed fetch), the selection is ignored and the CDO keeps its previous
                        // identity. The method still returns true.
                        if (activeOrganizationContact.isPresent()) {
                            // set the contact and identity
                            m_contactIdentityCDO.setIdentity(professionalIdentity);
                            m_contactIdentityCDO.setOrganizationContact(activeOrganizationContact.get());
                        }
                    }

                    // update the currently active detail content
                    ContentSwitcherTab currentTab = contentSwitcher.getCurrentTab();
                    // Only the visible details content is refreshed here. If another tab is
                    // showing, getContent calls updateIdentity when the details tab is shown
                    // again.
                    if (currentTab != null && CONTENTTAB_DETAILS.equals(currentTab.identifier)) {
                        m_detailsContent.updateIdentity(
                                m_contactIdentityCDO.getContact(),
                                m_contactIdentityCDO.getIdentity(),
                                m_contactIdentityCDO.getOrganizationContact()
                        );
                    }

                    // Always reports the selection as handled, even when it was ignored above.
                    return true;
                }
            };

        } else {
            multiIdentityHeader = new Header<>();
        }

        multiIdentityHeader.delegate = this;
        // A constant binding to the shared CDO; identity changes mutate this object rather than
        // rebinding the header.
        multiIdentityHeader.value = Bindings.bindConstant(m_contactIdentityCDO);

        // Subclasses can override canEditHeaderValue to hide the edit action. By default it is
        // always shown.
        if (canEditHeaderValue(multiIdentityHeader, multiIdentityHeader.value.getValue())) {
            // An effectively final copy so the anonymous handler can capture the header.
            final Header<ContactIdentityCDO> header = multiIdentityHeader;
            ActionItem editItem = new ActionItem();
            editItem.title = I18N.translate("n4.ui.generic.actions.edit");
            editItem.icon = "edit";
            editItem.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                @Override
                public void onEvent(ActionItem eventSource) {
                    handleHeaderValueEdit(header, header.value.getValue());
                }
            });
            multiIdentityHeader.customAction = editItem;
        }

        getHeaderArea().setHeader(multiIdentityHeader);
    }

    /**
     * Creates the contents of the "rewards" tab.
     * @return The new content view.
     */
    protected ContentViewContent getRewardsContent() {
        return new N4CustomerCouponsAndRewardsContent(getAction(), m_contactIdentityCDO.getContact(), ItemSize5.XL);
    }

    /**
     * Creates the contents of the "loyalty" tab.
     * @return The new content view.
     */
    protected ContentViewContent getLoyaltyContent() {
        return new N4CustomerLoyaltyContent(m_contactIdentityCDO.getContact(), ItemSize5.XL, getAction());
    }

    /**
     * Creates the content for the given content tab.
     *
     * @param uiCapabilities    The UI capabilities of the calling instance.
     * @param contentSwitcherTab    The content switcher tab to display content for.
     * @return A new content view that displays the content of the requested pane.
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab contentSwitcherTab) {
        ContentViewContent content;

        // Any identifier other than notes falls through to the details content.
        if (CONTENTTAB_NOTES.equals(contentSwitcherTab.identifier)) {
            // Notes content is created lazily and reused until suspend() drops it. After that, a
            // fresh instance is built from the contact.
            if (m_notesContent == null) {
                m_notesContent = new N4ContactNotesContent(m_contactIdentityCDO.getContact());
            }
            content = m_notesContent;
        } else {
            // Details content is cached across tab switches. On every later request it is updated
            // with the CDO's current identity and organization contact.
            if (m_detailsContent == null) {
                m_detailsContent = new N4ContactDetailsContent(getAction(), m_contactIdentityCDO.getContact(), m_contactIdentityCDO.getIdentity(), m_contactIdentityCDO.getOrganizationContact());
            } else {
                m_detailsContent.updateIdentity(m_contactIdentityCDO.getContact(), m_contactIdentityCDO.getIdentity(), m_contactIdentityCDO.getOrganizationContact());
            }
            content = m_detailsContent;
        }

        return content;
    }

    /**
     * Sets up for this view controller.
     */
    @Override
    public Promise<Void, ?> setup() {

        // setup resolves only after setupWithSupplier's promise, including the organization
        // contact fetches, has completed.
        return m_supplierRef
                .getOrFetchObject()
                .then(individualContact -> setupWithSupplier(individualContact),
                        Promise.emptyFailureHandler());
    }

    /**
     * Suspends the view controller.
     *
     * @return The Promise, that is resolved, when the controller has been suspended.
     *
     */
    @Override
    public Promise<Void, ?> suspend() {

        // Notes are persisted and then discarded, so the next notes tab is rebuilt. Details
        // content survives suspend and is released only in dispose().
        if (m_notesContent != null) {
            // we have a notes content, we persist and destroy it
            m_notesContent.persist();
            m_notesContent = null;
        }

        return Promise.when(null);
    }

    /**
     * Disposes this controller.
     *
     * @return Promise, resolving when this controller has been disposed.
     */
    @Override
    public Promise<Void, ?> dispose() {

        if (m_detailsContent != null) {
            m_detailsContent.dispose();
            m_detailsContent = null;
        }

        if (m_notesContent != null) {
            m_notesContent.dispose();
            m_notesContent = null;
        }

        return Promise.when(null);
    }

    /**
     * Method that must be called when this controller is switching to a new content switcher tab
     * @param contentSwitcherTab The tab that will be switched to.
     */
    protected void onSwitchedToTab(ContentSwitcherTab contentSwitcherTab) {
        // update title
        String title = I18N.translateWithParams("n4.applications.enforePOS.inventory.supplier.profile.title",
                I18N.asParameterMap("label", contentSwitcherTab.label));
        setTitle(title);
    }

    /**
     * Opens the media editor to edit the contact's image.
     */
    private void editIdentityImage() {
        // Always edits the image of the individual contact, whichever identity is selected.
        N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_contactIdentityCDO.getContact(), true, getAction().getNavigation());
    }

    /**
     * Retrieves the template config for the header of this view, that is populated with a contact database object and a identity database object.
     * @param contactIdentityCDOHeader The header to present.
     * @param contactIdentityCDOValue The value, that is currently set to the header.
     *
     * @return The template configuration used to present the header.
     */
    @Override
    public TemplateConfig<ContactIdentityCDO> getTemplateConfigForValue(Header<ContactIdentityCDO> contactIdentityCDOHeader, ContactIdentityCDO contactIdentityCDOValue) {
        // Every header value shares one template config, built in init().
        return m_templateConfig;
    }

    /**
     * Called when the header of this view should be edited.
     * @param contactIdentityCDOHeader The header, that should be edited.
     * @param contactIdentityCDOValue The value that should be edited.
     */
    private void handleHeaderValueEdit(Header<ContactIdentityCDO> contactIdentityCDOHeader, ContactIdentityCDO contactIdentityCDOValue) {
        // The editor always works on the individual contact, not on the selected professional
        // identity.
        N4SupplierIdentityEditor valueEditor = new N4SupplierIdentityEditor(m_contactIdentityCDO.getContact(), this);
        // After the editor returns, only the address sections of existing details content are
        // refreshed. If the details tab was never opened, there is nothing to refresh.
        getAction().getNavigation().presentValueEditor(valueEditor).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
            if (m_detailsContent != null) {
                m_detailsContent.updateAddressSections();
            }
            return null;
        }), Promise.emptyFailureHandler());
    }

    /**
     * Returns whether the identity switcher and/or edit/delete/create actions can be shown.
     *
     * @param header    The header.
     * @param value The value.
     * @return Whether the identity switcher and/or edit/delete/create actions are to be displayed.
     */
    protected boolean canEditHeaderValue(Header<ContactIdentityCDO> header, ContactIdentityCDO value) {
        // Override hook; returning false here removes the header's edit action.
        return true;
    }

    // CDO for the header for the identity switcher, this object will stay always the same
    protected ContactIdentityCDO m_contactIdentityCDO;
    // organization contacts of the active professional identities
    private DataList<OrganizationContact> m_orgContacts = new DataList<>();

    // reference for the supplier object to display the profile views for
    private PDORef<IndividualContact> m_supplierRef;

    // our child controllers
    private N4ContactDetailsContent m_detailsContent;
    private N4ContactNotesContent m_notesContent;

    // template config for the header
    protected TemplateConfig<ContactIdentityCDO> m_templateConfig;
}
