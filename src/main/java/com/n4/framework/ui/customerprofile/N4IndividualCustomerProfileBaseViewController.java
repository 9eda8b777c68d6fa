/*
 * Drives the profile screen for one individual customer contact. setup fetches the contact and the
 * current device together, works out whether the device's cash register service is active and
 * whether the customer counts as a placeholder, optionally loads the stored card data bag, and
 * then setupWithCustomer builds the action menu, content tabs and header. The shared
 * ContactIdentityCDO holds the contact plus the chosen professional identity and its organization;
 * the header and the details, account, notes, rewards and loyalty contents read from it, and an
 * identity switch in the header changes it and pushes the change into the visible tab.
 * Notification registrations for the contact and for the selected organization are made after
 * setup and on resume, and dropped on suspend and dispose; each notification refreshes the account
 * tab. With the card feature flag on, a card tab lists color and wave cards, and adding, editing
 * or deleting a card stores the bag, reloads it and invalidates the content.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactIdentityCDO;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.custom.klier.KlierCardsDataBag;
import com.n4.framework.custom.klier.KlierColorCard;
import com.n4.framework.custom.klier.KlierWaveCard;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Currency;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.customerprofile.klier.KlierHelper;
import com.n4.framework.ui.customerprofile.klier.N4KlierColorCardDetail;
import com.n4.framework.ui.customerprofile.klier.N4KlierWaveCardDetail;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.generic.SingleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.IdentitySwitcherDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.MultiIdentityHeader;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public abstract class N4IndividualCustomerProfileBaseViewController extends ContentViewController
        implements HeaderDelegate<Header<ContactIdentityCDO>, ContactIdentityCDO>, NotificationCenterDelegate
{
    private static final long serialVersionUID = -3469799663466559850L;
    /**
     * Organization contacts fetched for the customer's active professional identities in
     * setupWithCustomer, in fetch completion order. handleSelectIdentity only accepts a
     * professional identity whose organization is in this list, and setupWithCustomer uses it to
     * resolve the organization of an identity already set on the CDO.
     */
    private DataList<OrganizationContact> m_orgContacts = new DataList<>();
    /**
     * Shared state for the whole screen: the contact, the selected professional identity (null for
     * the personal identity) and that identity's organization contact. The header is bound to this
     * one instance, so identity switches change it in place instead of replacing it.
     */
    protected ContactIdentityCDO m_contactIdentityCDO;
    /**
     * Header template, chosen once in init from the discreet flag and returned by
     * getTemplateConfigForValue for every header value.
     */
    protected TemplateConfig<ContactIdentityCDO> m_templateConfig;
    /**
     * Identifier returned by the notification center for the contact registration; null while not
     * registered, and read by unregisterNotification to undo it.
     */
    private String m_notificationIdentifier;
    /**
     * Identifier of the registration for the currently selected organization contact; null when
     * none is registered, for example while the personal identity is selected.
     */
    private String m_notificationOrganizationIdentifier;
    /**
     * Created lazily in getContent and reused afterwards, receiving identity changes through
     * updateIdentity; disposed and cleared in dispose.
     */
    private N4CustomerDetailsContent m_detailsContent;
    /**
     * Created lazily in getContent with the currency and cash register flag known at that moment;
     * refreshed on every notification and disposed in dispose.
     */
    private N4CustomerAccountContent m_accountContent;
    /**
     * Created lazily for the notes tab or for placeholder customers; suspend persists and drops
     * it, so the next getContent builds a new one from the contact.
     */
    private N4ContactNotesContent m_notesContent;
    
    /**
     * Customer whose card data bag is loaded and stored; set only by maybeInitCustomKlierDataBag
     * when the card feature flag is on, and used by updateKlierDataBag to build the store command.
     */
    private IndividualContact m_customer;
    /**
     * Card data bag shown in the card tab; null until maybeInitCustomKlierDataBag runs with the
     * flag on, and non-null after it completes, because an empty bag is created when none was
     * loaded.
     */
    private KlierCardsDataBag m_customKlierDataBag;
    
    /**
     * Reference to the customer, resolved in setup and also handed to the card detail screens.
     */
    private PDORef<IndividualContact> m_customerRef;
    /**
     * True only when the device fetched in setup has a cash register service whose status is
     * ACTIVE; passed to the account content when it is first created.
     */
    private boolean m_isActiveCashRegister;
    /**
     * Account currency of the current organization file, set at the start of setupWithCustomer and
     * read when the account content is first created.
     */
    private Currency m_defaultCurrency;

    /**
     * Only stores the reference and builds the header template state; nothing is fetched until
     * setup runs.
     */
    protected N4IndividualCustomerProfileBaseViewController(PDORef<IndividualContact> customerRef, boolean discreet)
    {
        m_customerRef = customerRef;
        init(discreet);
    }

    /**
     * Tab identifiers used when building the tabs and matched in getContent, handleSelectIdentity
     * and updateActionMenu to decide which content or menu belongs to a tab.
     */
    protected static final String CONTENTTAB_DETAILS = "details";
    protected static final String CONTENTTAB_ACCOUNT = "account";
    protected static final String CONTENTTAB_REWARDS = "rewards";
    protected static final String CONTENTTAB_LOYALTY = "loyalty";
    protected static final String CONTENTTAB_NOTES = "notes";
    protected static final String CONTENTTAB_KLIER_CARDS = "klier_cards";

    /**
     * Prepares the state that exists before any data is loaded: an observed CDO, the header
     * template config and a passive header area that updateHeader later switches to active.
     */
    private void init(boolean discreet)
    {
        m_contactIdentityCDO = new ContactIdentityCDO();
        m_contactIdentityCDO.observe(true);
        // The discreet flag only selects which header template name is used; the rest of the
        // screen is built the same way.
        m_templateConfig = new TemplateConfig<>(discreet ? "ContactCustomerHeader_discreet" : "ContactCustomerHeader_generic");
        // Any custom action raised from the header template opens the identity image editor for
        // the current contact; the event arguments are ignored.
        m_templateConfig.customActionHandler = (e, h) -> editIdentityImage();

        HeaderArea headerArea = getHeaderArea();
        // Stays passive until updateHeader installs the real header after the customer and
        // organization data are ready.
        headerArea.setStyle(HeaderStyle.PASSIVE);
    }

    /**
     * Hook choosing the tab shown first; the base version returns the first entry, which is the
     * details tab for the array built by getContentTabs. It needs a non-empty array, which
     * getContentTabs provides whenever it returns non-null.
     */
    protected ContentSwitcherTab getDefaultContentTabs(ContentSwitcherTab[] contentTabs)
    {
        ContentSwitcherTab defaultContentTab = contentTabs[0];
        return defaultContentTab;
    }
    
    private boolean m_isPlaceholderCustomer;

    /**
     * Returns null for placeholder customers, so setupWithCustomer installs no content switcher
     * and getContent serves only notes. Otherwise it returns five tabs, or six when the card
     * feature flag is on.
     */
    private ContentSwitcherTab[] getContentTabs()
    {
        if (m_isPlaceholderCustomer)
        {
            return null;
        }
        
        ContentSwitcherTab[] contentTabs = new ContentSwitcherTab[] {
            new ContentSwitcherTab(CONTENTTAB_DETAILS, "customer", null,
                    I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.details.label")),
            new ContentSwitcherTab(CONTENTTAB_ACCOUNT, "customer", null,
                    I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.account.label")),
            new ContentSwitcherTab(CONTENTTAB_REWARDS, "customer", null,
                    I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.rewards.label")),
            new ContentSwitcherTab(CONTENTTAB_LOYALTY, "customer", null,
                    I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.loyalty.label")),
            new ContentSwitcherTab(CONTENTTAB_NOTES, "customer", null,
                    I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.notes.label")) };

        // Grows the array by one: with five standard tabs the copy fills indices 0 to 4 and the
        // card tab is placed at index 5, so it always comes last.
        if (N4Config.FEATUREPREVIEW_KLIER)
        {
            ContentSwitcherTab[] tmp = new ContentSwitcherTab[contentTabs.length+1];
            System.arraycopy(contentTabs, 0, tmp, 0, contentTabs.length);
            tmp[contentTabs.length] = new ContentSwitcherTab(CONTENTTAB_KLIER_CARDS, "customer", null,
                    I18N.translate("n4.applications.klier.cards.contentSwitcherTab.label"));
            
            contentTabs = tmp;
        }

        return contentTabs;
    }

    /**
     * Chooses a popup from the card status of the current contact: with status NONE it opens the
     * add flow for both card kinds in an XS popup, and with any other status it opens the manage
     * controller for that status in an S popup, both over the top layer.
     */
    private void handleCustomerCard()
    {
        IndividualContact customer = m_contactIdentityCDO.getContact();
        N4CustomerCardType status = N4CustomerCardType.getStatusOf(customer);
        Navigation navigation = getAction().getNavigation();

        if (N4CustomerCardType.NONE == status)
        {
            navigation.presentAsContextPopup(new N4CustomerCardAddFlowController(customer, N4CustomerCardType.BOTH), navigation.getTopLayer(),
                    LayerSize.XS, false);
        }
        else
        {
            navigation.presentAsContextPopup(new N4CustomerCardManageController(customer, status), navigation.getTopLayer(), LayerSize.S, false);
        }
    }

    /**
     * Runs after the organization file resolves. It sets the currency and the contact on the CDO
     * first, because the tabs and header built next read them. When the contact has professional
     * identities, building the header and registering notifications wait until their organizations
     * are fetched. The returned promise completes after notification registration.
     */
    protected Promise<Void, ?> setupWithCustomer(IndividualContact customer)
    {
        return N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile().then((organizationFile) -> {
            // Stored before any tab content is created, because getContent passes it to the
            // account content when that content is first built.
            m_defaultCurrency = organizationFile.getAccountCurrency();
            // The contact goes into the CDO before the menu, tabs and header are built, since each
            // of them reads it from there.
            m_contactIdentityCDO.setContact(customer);
            
            // Placeholder customers get no customer card action menu; this matches getContentTabs
            // returning null for them, so updateActionMenu, which reads the menu, is never reached
            // for them from here.
            if (!m_isPlaceholderCustomer)
            {
                PlainPrimaryAction primaryAction = new PlainPrimaryAction();
                primaryAction.label = I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.action.customerCard.option");
                primaryAction.icon = "customercard";
                primaryAction.onTriggered.add((event) -> handleCustomerCard());

                // A fresh menu whose only entry is the customer card action; handleSelectIdentity
                // and updateHeader later enable it only while the personal identity is selected.
                actionMenu = new ActionMenu();
                actionMenu.primaryAction = primaryAction;

                if (actionMenu.primaryAction != null)
                {
                    actionMenu.primaryAction.setEnabled(true);
                }
            }
            
            ContentSwitcherTab[] contentTabs = getContentTabs();

            if (contentTabs != null)
            {   
                // The starting tab comes from the overridable getDefaultContentTabs hook.
                ContentSwitcher contentSwitcher = new ContentSwitcher(contentTabs, getDefaultContentTabs(contentTabs));
                contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
    
                // Each later tab switch updates the screen title and the action menu for the new
                // tab.
                contentSwitcher.onSwitchedToTab.add((s, t, c) -> {
                    onSwitchedToTab(t);
                });
    
                this.contentSwitcher = contentSwitcher;
                // Called once for the starting tab so the title and action menu match it before
                // the user switches. actionMenu was set above because non-null tabs imply a
                // non-placeholder customer.
                onSwitchedToTab(contentSwitcher.getCurrentTab());
            }

            // Without professional identities there are no organizations to fetch, so the header
            // is built and notifications are registered at once.
            if (customer.getProfessionalIdentitySet().size() == 0)
            {
                updateHeader();
                return registerAllNotifications();
            }
            else
            {
                // Fetches the organization of each active professional identity in parallel, and
                // each fetch pushes its result into m_orgContacts. For three identities with two
                // active, two fetches run, and at most two organizations can be selected later in
                // the header.
                @SuppressWarnings({"unchecked", "rawtypes"})
                Promise<List<Object>, ?> p = Promise.all(customer.getProfessionalIdentitySet().stream()
                                                                   .filter((pi) -> Boolean.TRUE.equals(pi.getIsActive())) // only include active professional identities
                                                                   .map((pi) -> pi.getOrganizationContact().getOrFetchObject().then((oc) -> {
                                                                                   m_orgContacts.push(oc);
                                                                                   return null;
                                                                               }, Promise.emptyFailureHandler())).collect(Collectors.toList()));

                // Runs once all fetches finish. If the CDO already carries an identity, its
                // organization is replaced by the fetched instance that matches it, so the header
                // and contents work with the loaded object rather than a bare reference.
                return p
                    .then((list) -> { 
                        // m_orgContacts initialized...select right ones on m_contactIdentityCDO
                        if (m_contactIdentityCDO.getIdentity() != null)
                        {
                            // Update to the correct Org from m_orgContacts
                            PDORef<OrganizationContact> oc = m_contactIdentityCDO.getIdentity().getOrganizationContact();
    
                            // Loose comparison lets a fetched object match either a data object or
                            // a reference to it.
                            Optional<OrganizationContact> match = m_orgContacts.stream()
                                                                               .filter((orgContact) -> CompareHelper.looseEqualsDOOrRef(orgContact, oc))
                                                                               .findFirst();
    
                            if (match.isPresent())
                            {
                                m_contactIdentityCDO.setOrganizationContact(match.get());
                            }
                            else
                            {
                                // No fetched organization matched, for example when the identity
                                // is inactive and its organization was skipped above, so the CDO
                                // keeps the identity without an organization.
                                m_contactIdentityCDO.setOrganizationContact(null);
                            }
                        }
    
                        return null;
                    }, Promise.emptyAllAnyFailureHandler())
                    .then((i) -> {
                        // The header is built only now so that getCurrentIdentity and the
                        // templates see the resolved organization, and the organization
                        // registration uses it.
                        updateHeader();
                        return registerAllNotifications();
                    }, Promise.emptyAllAnyFailureHandler());
            }
        }, 
        Promise.emptyFailureHandler());
    }

    /**
     * Picks the header type, wires this controller as its delegate, binds it to the shared CDO,
     * adds an edit action when allowed and makes the header area active. It needs
     * m_contactIdentityCDO to already hold a contact.
     */
    private void updateHeader()
    {
        // instantiate header
        Header<ContactIdentityCDO> header;
        // A multi-identity header is used only when the hook allows identity changes and the
        // contact has at least one professional identity, active or not.
        if (allowChangeIdentity() && (m_contactIdentityCDO.getContact().getProfessionalIdentitySet().size() > 0))
        {
            // we are currently using a MultiIdentityHeader
            MultiIdentityHeader<ContactIdentityCDO, Object> multiIdentityHeader = new MultiIdentityHeader<>();
            header = multiIdentityHeader;

            // Supplies the identity switcher: the list of identities, a template for each row, the
            // current identity and the handling of a selection.
            multiIdentityHeader.identitySwitcherDelegate = new IdentitySwitcherDelegate<Header<ContactIdentityCDO>, Object>()
            {
                @Override
                public TemplateConfig<Object> getTemplateConfigForIdentity(Header<ContactIdentityCDO> header, Object identity)
                {
                    // The personal identity row shows a fixed translated label and the individual
                    // contact placeholder icon.
                    if (identity instanceof IndividualContact)
                    {
                        // Title for the IndividualContact
                        SingleLineTemplateValueWithIcon templateValue = new SingleLineTemplateValueWithIcon();
                        // icon when no organization
                        templateValue.setIconIdentifier("IdentityPlaceholderContactsIndividualcontact");
                        templateValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.identitySwitcher.personalIdentity.label"));
                        return new TemplateConfig<Object>(templateValue);
                    }
                    else if (identity instanceof ProfessionalIdentity)
                    {
                        // Title for the ProfessionalIdentity
                        ProfessionalIdentity pi = (ProfessionalIdentity)identity;

                        PDORef<OrganizationContact> org = pi.getOrganizationContact();

                        SingleLineTemplateValueWithIcon templateValue = new SingleLineTemplateValueWithIcon();
                        // icon when organization
                        templateValue.setIconIdentifier("IdentityPlaceholderContactsOrganizationcontact");
                        // The row label is the name derived from the organization reference, so it
                        // needs no fetched organization object.
                        templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(org));
                        return new TemplateConfig<Object>(templateValue);
                    }

                    // Any other kind of identity object gets no template.
                    return null;
                }


                // Lists the personal identity first, then every professional identity in the set's
                // iteration order, inactive ones included. With two professional identities the
                // list holds three entries.
                @Override
                public Object getIdentities(Header<ContactIdentityCDO> header)
                {
                    DataList<Object> identities = new DataList<>();

                    IndividualContact vc = m_contactIdentityCDO.getContact();
                    DataSet<ProfessionalIdentity> professionalIdentities = vc.getProfessionalIdentitySet();

                    identities.push(vc);

                    for (ProfessionalIdentity pi : professionalIdentities)
                    {
                        identities.push(pi);
                    }

                    return identities;
                }

                // The selected professional identity wins; when none is set the individual contact
                // itself counts as the current identity.
                @Override
                public Object getCurrentIdentity(Header<ContactIdentityCDO> header)
                {
                    ReferenceableDataObject vc = m_contactIdentityCDO.getContact();
                    ProfessionalIdentity vcPi = m_contactIdentityCDO.getIdentity();

                    return vcPi != null ? vcPi : vc;
                }

                // Choosing the individual clears identity and organization. A professional
                // identity is applied only when its organization was fetched into m_orgContacts;
                // otherwise the CDO stays unchanged but the remaining steps still run. The visible
                // identity-dependent tab is updated, the organization notification is
                // re-registered, and the result is true.
                @Override
                public boolean handleSelectIdentity(Header<ContactIdentityCDO> header, Object identity)
                {
                    if (identity instanceof IndividualContact)
                    {
                        m_contactIdentityCDO.setIdentity(null);
                        m_contactIdentityCDO.setOrganizationContact(null);
                    }
                    else if (identity instanceof ProfessionalIdentity)
                    {
                        ProfessionalIdentity pi = (ProfessionalIdentity)identity;
                        PDORef<OrganizationContact> oc = pi.getOrganizationContact();

                        // check if profession identity exists
                        Optional<OrganizationContact> orgContactFound = m_orgContacts.stream()
                                                                                     .filter((orgContact) -> CompareHelper.looseEqualsDOOrRef(oc, orgContact))
                                                                                     .findFirst();

                        if (orgContactFound.isPresent())
                        {
                            m_contactIdentityCDO.setIdentity(pi);
                            m_contactIdentityCDO.setOrganizationContact(orgContactFound.get());
                        }
                    }

                    // The customer card action stays enabled only while the personal identity is
                    // selected.
                    if (actionMenu.primaryAction != null)
                    {
                        actionMenu.primaryAction.setEnabled(m_contactIdentityCDO.getIdentity() == null);
                    }

                    // No content switcher exists for placeholder customers, so no tab is updated
                    // then.
                    ContentSwitcherTab tab = contentSwitcher != null
                            ? contentSwitcher.getCurrentTab()
                            : null;

                    if (tab != null)
                    {
                        // Only the details and account tabs depend on the selected identity; the
                        // notes, rewards and loyalty contents take only the contact.
                        if (CONTENTTAB_DETAILS.equals(tab.identifier))
                        {
                            m_detailsContent.updateIdentity(
                                                            m_contactIdentityCDO.getContact(),
                                                            m_contactIdentityCDO.getIdentity(),
                                                            m_contactIdentityCDO.getOrganizationContact());
                        }
                        else if (CONTENTTAB_ACCOUNT.equals(tab.identifier))
                        {
                            // Passes true here, whereas getContent passes false when it reuses the
                            // account content.
                            m_accountContent.updateIdentity(m_contactIdentityCDO.getContact(), m_contactIdentityCDO.getIdentity(),
                                                            m_contactIdentityCDO.getOrganizationContact(), true);
                        }
                    }

                    // re-register notifications as identity was switched
                    unregisterOrganizationNotification().then((v) -> registerOrganizationNotification(), Promise.emptyFailureHandler());

                    // The organization registration is removed and then made again for the newly
                    // selected organization, without waiting for that chain before this method
                    // returns.
                    return true;
                }
            };

            // Sets the starting enabled state of the customer card action to match the identity
            // already on the CDO when the header is built.
            if (actionMenu.primaryAction != null)
            {
                actionMenu.primaryAction.setEnabled(m_contactIdentityCDO.getIdentity() == null);
            }
        }
        else
        {
            // we are currently using a regular Header
            header = new Header<>();
        }

        // As delegate, this controller supplies the header template through
        // getTemplateConfigForValue.
        header.delegate = this;
        // Bound as a constant: the header always shows this one CDO instance, so identity switches
        // must change that instance rather than assign a new one.
        header.value = Bindings.bindConstant(m_contactIdentityCDO);

        // canEditHeaderValue returns true in the base class, so the edit action is added unless a
        // subclass overrides the hook.
        if (canEditHeaderValue(header, header.value.getValue()))
        {
            ActionItem editAction = new ActionItem();
            editAction.title = I18N.translate("n4.ui.generic.actions.edit");
            editAction.icon = "edit";

            // Copy held in an effectively final local so the anonymous handler below can capture
            // it.
            Header<ContactIdentityCDO> editedHeader = header;
            editAction.onTriggered.add(new EventDelegateHandler<ActionItem>()
            {
                @Override
                public void onEvent(ActionItem event)
                {
                    handleHeaderValueEdit(editedHeader, editedHeader.value.getValue());
                }
            });

            header.customAction = editAction;
        }
        
        // Switching to the active style and installing the header here ends the passive state set
        // in init.
        HeaderArea headerArea = getHeaderArea();
        headerArea.setStyle(HeaderStyle.ACTIVE);
        headerArea.setHeader(header);
    }


    /**
     * Builds a new rewards content on every call; it is not cached like the details, account and
     * notes contents.
     */
    protected ContentViewContent getRewardsContent()
    {
        return new N4CustomerCouponsAndRewardsContent(getAction(), m_contactIdentityCDO.getContact(), ItemSize5.XL);
    }
    
    /**
     * Builds a new loyalty content on every call, using the current contact and the extra-large
     * item size.
     */
    protected ContentViewContent getLoyaltyContent()
    {
        return new N4CustomerLoyaltyContent(m_contactIdentityCDO.getContact(), ItemSize5.XL, getAction());
    }
    
    
    /**
     * Placeholder customers always get the notes content whatever the tab. Otherwise the tab
     * identifier selects the content, and any identifier not matched above falls through to
     * details. The cached account and details contents are created once and then only receive the
     * current identity.
     */
    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
    {
        // Checked before the tab is read, since for placeholder customers no content switcher
        // exists.
        if (m_isPlaceholderCustomer)
        {
            if (m_notesContent == null)
            {
                m_notesContent = new N4ContactNotesContent(m_contactIdentityCDO.getContact());
            }
            
            // The title is set here because onSwitchedToTab, which sets it for normal customers,
            // never runs without a content switcher.
            setTitle(I18N.translateWithParams("n4.applications.enforePOS.placeholderCustomer.profile.title",
                    I18N.asParameterMap("content", I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.notes.label"))));

            return m_notesContent;
        }
        

        if (CONTENTTAB_REWARDS.equals(tab.identifier))
        {
            return getRewardsContent();
        }
        if (CONTENTTAB_LOYALTY.equals(tab.identifier))
        {
            return getLoyaltyContent();
        }
        if (CONTENTTAB_NOTES.equals(tab.identifier))
        {
            // The notes content is reused between tab switches; suspend drops it, so after a
            // resume a new one is built from the contact.
            if (m_notesContent == null)
            {
                m_notesContent = new N4ContactNotesContent(m_contactIdentityCDO.getContact());
            }

            return m_notesContent;
        }
        // The card tab is rebuilt from the current data bag on every call, so it shows the bag as
        // last loaded.
        if (CONTENTTAB_KLIER_CARDS.equals(tab.identifier))
        {
            return getKlierCardsContent();
        }
        if (CONTENTTAB_ACCOUNT.equals(tab.identifier))
        {
            // The currency and cash register flag are fixed when the account content is first
            // created; later calls only pass the current contact, identity and organization.
            if (m_accountContent == null)
            {
                m_accountContent = new N4CustomerAccountContent(getAction(), m_contactIdentityCDO.getContact(),
                        m_contactIdentityCDO.getIdentity(), m_contactIdentityCDO.getOrganizationContact(), this,
                        m_defaultCurrency, m_isActiveCashRegister);
            }
            else
            {
                m_accountContent.updateIdentity(m_contactIdentityCDO.getContact(),
                        m_contactIdentityCDO.getIdentity(), m_contactIdentityCDO.getOrganizationContact(), false);
            }
            return m_accountContent;
        }

        // default ContentSwitcherTab.DETAILS
        if (m_detailsContent == null)
        {
            // Default branch for the details tab and for any unmatched identifier; it is created
            // once with the identity current at that moment.
            m_detailsContent = new N4CustomerDetailsContent(getAction(), m_contactIdentityCDO.getContact(),
                                                            m_contactIdentityCDO.getIdentity(),
                                                            m_contactIdentityCDO.getOrganizationContact());
        }
        else
        {
            m_detailsContent.updateIdentity(m_contactIdentityCDO.getContact(),
                                            m_contactIdentityCDO.getIdentity(),
                                            m_contactIdentityCDO.getOrganizationContact());
        }

        return m_detailsContent;
    }

    /**
     * Resolves the customer reference and this device in parallel. From the results it sets the
     * cash register and placeholder flags and runs the optional data bag load, which resolves to
     * the same customer, and then hands that customer to setupWithCustomer.
     */
    @Override
    public Promise<Void, ?> setup()
    {
        return Promise.all(Arrays.asList(m_customerRef.getOrFetchObject(),
                                         DeviceHelper.fetchThisDevice())
                        )
                        .then(l -> {
                                  // The result list follows the order of the input list: index 0
                                  // is the customer and index 1 is the device.
                                  IndividualContact customer = (IndividualContact)l.get(0);
                                  CashRegisterService crs = DeviceHelper.getCashRegisterService((Device2) l.get(1));
                                    // True only when a cash register service exists and its status
                                    // is ACTIVE; a missing service gives false.
                                    m_isActiveCashRegister = crs != null && crs.getStatus() == CashRegisterServiceStatus.ACTIVE;
                                    // Needs a customer role, a non-null placeholder value and an
                                    // active customer flag of exactly TRUE; a null active flag
                                    // counts as false.
                                    m_isPlaceholderCustomer =
                                            customer.getCustomerRole() != null &&
                                            customer.getCustomerRole().getPlaceholderCustomer() != null &&
                                            Boolean.TRUE.equals(customer.getCustomerRole().getIsActiveCustomer());
                                  // Resolves to the customer in both branches of
                                  // maybeInitCustomKlierDataBag, which the next step passes on to
                                  // setupWithCustomer.
                                  return maybeInitCustomKlierDataBag(customer);
                              },
                              Promise.emptyFailureHandler())
                        .then(new N4UIControllerPromiseSuccessHandler<>(this, customer -> setupWithCustomer((IndividualContact)customer)),
                              Promise.emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> resume()
    {
        // Registers again for the contact and the currently selected organization, mirroring the
        // unregistration done in suspend.
        return registerAllNotifications();
    }

    /**
     * Persists pending notes and drops the notes content before removing both notification
     * registrations.
     */
    @Override
    public Promise<Void, ?> suspend()
    {
        if (m_notesContent != null)
        {
            m_notesContent.persist();
            m_notesContent = null;
        }
        return unregisterAllNotifications();
    }

    /**
     * Disposes the three cached contents and clears them, then removes both notification
     * registrations; the rewards, loyalty and card contents are not cached here.
     */
    @Override
    public Promise<Void, ?> dispose()
    {
        if (m_accountContent != null)
        {
            m_accountContent.dispose();
            m_accountContent = null;
        }
        if (m_notesContent != null)
        {
            m_notesContent.dispose();
            m_notesContent = null;
        }
        if (m_detailsContent != null)
        {
            m_detailsContent.dispose();
            m_detailsContent = null;
        }

        return unregisterAllNotifications();
    }

    /**
     * Registers this controller for notifications on the contact's data object reference and
     * stores the identifier it gets back. Without a contact it completes at once and registers
     * nothing.
     */
    private Promise<Void, ?> registerNotification()
    {
        NotificationCenter notificationCenter = NotificationCenter.getInstance();
        IndividualContact contact = m_contactIdentityCDO.getContact();

        if (contact != null)
        {
            return notificationCenter.registerDelegate(this, 
                                                       contact.getDOReference(true), 
                                                       false, true)
                                  .then((notificationIdentifier) -> {
                                      m_notificationIdentifier = notificationIdentifier;
                                      return null;
                                  }, Promise.emptyFailureHandler());
        }
        else
        {
            return Promise.when(null);
        }
    }

    /**
     * Takes a snapshot of the identifier before unregistering and clears the field afterwards only
     * if it still holds that same identifier, so an identifier stored in the meantime is kept. The
     * failure handler maps an error to a null result.
     */
    private Promise<Void, ?> unregisterNotification()
    {
        String notificationIdentifier = m_notificationIdentifier;

        if (notificationIdentifier != null)
        {
            return NotificationCenter.getInstance().unregisterDelegate(this, notificationIdentifier)
                                     .then((unregisteredIdentifier) -> {
                                         if (m_notificationIdentifier == notificationIdentifier)
                                         {
                                             m_notificationIdentifier = null;
                                         }
                                         return null;
                                     }, (error) -> null);
        }
        else
        {
            return Promise.when(null);
        }
    }

    /**
     * Same as registerNotification but for the selected organization contact; while the personal
     * identity is selected there is none, so nothing is registered.
     */
    private Promise<Void, ?> registerOrganizationNotification()
    {
        NotificationCenter notificationCenter = NotificationCenter.getInstance();
        OrganizationContact contact = m_contactIdentityCDO.getOrganizationContact();
        
        if (contact != null)
        {
            return notificationCenter.registerDelegate(this, 
                                                       contact.getDOReference(true), 
                                                       false, true)
                                  .then((notificationIdentifier) -> {
                                      m_notificationOrganizationIdentifier = notificationIdentifier;
                                      return null;
                                  }, Promise.emptyFailureHandler());
        }
        else
        {
            return Promise.when(null);
        }
    }
    
    /**
     * Mirrors unregisterNotification for the organization identifier, including the check that the
     * field was not replaced while the call was pending.
     */
    private Promise<Void, ?> unregisterOrganizationNotification()
    {
        String notificationIdentifier = m_notificationOrganizationIdentifier;

        if (notificationIdentifier != null)
        {
            return NotificationCenter.getInstance().unregisterDelegate(this, notificationIdentifier)
                                     .then((unregisteredIdentifier) -> {
                                         if (m_notificationOrganizationIdentifier == notificationIdentifier)
                                         {
                                             m_notificationOrganizationIdentifier = null;
                                         }
                                         return null;
                                     }, (error) -> null);
        }
        else
        {
            return Promise.when(null);
        }
    }

    /**
     * Runs both registrations in parallel and reduces the combined result to a void promise.
     */
    private Promise<Void, ?> registerAllNotifications()
    {
        return Promise.all(Arrays.asList(registerNotification(), registerOrganizationNotification()))
                      .then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());

    }

    /**
     * Runs both unregistrations in parallel; each one completes at once when its identifier is
     * null.
     */
    private Promise<Void, ?> unregisterAllNotifications()
    {
        return Promise.all(Arrays.asList(unregisterNotification(), unregisterOrganizationNotification()))
                      .then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
    }

    /**
     * Replaces the stored contact registration identifier when the notification center reports
     * that it changed from oldIdentifier.
     */
    @Override
    public void registrationIdentifierChanged(String oldIdentifier, String newIdentifier)
    {
        if (StringHelper.equals(m_notificationIdentifier, oldIdentifier))
        {
            m_notificationIdentifier = newIdentifier;
        }
    }

    /**
     * Any notification, for the contact or for the organization, refreshes the account content if
     * it exists and is then marked as notified.
     */
    @Override
    public void handleNotification(NotificationCenter notificationCenter, Notification notification,
            NotificationCenterApplicationState applicationState)
    {        
        if (m_accountContent != null)
        {
            m_accountContent.refresh();
        }
    
        notification.setNotified(Boolean.TRUE);

    }

    /**
     * Sets the title from the tab label and then adjusts the action menu for that tab.
     */
    protected void onSwitchedToTab(ContentSwitcherTab tab)
    {
        setTitle(I18N.translateWithParams("n4.applications.enforePOS.customer.profile.title",
                I18N.asParameterMap("content", tab.label)));
        
        updateActionMenu(tab);
    }
    
    /**
     * Adds a plus action through the other-actions provider when entering the card tab and removes
     * it when leaving. setActionMenu is called only when the provider actually changes. It needs
     * actionMenu to be set, which setupWithCustomer does before any tab is shown.
     */
    protected void updateActionMenu(ContentSwitcherTab tab)
    {
        ActionMenu am = this.actionMenu;
        if (CONTENTTAB_KLIER_CARDS.equals(tab.identifier))
        {
            if (am.otherActionsProvider == null)
            {
                // Need to add Klier Cards
                ActionItem addAction = new ActionItem();
                addAction.icon = "plus";
                addAction.onTriggered.add((e) -> addKlierCard(e));
                am.otherActionsProvider = new StaticOtherActionsProvider(new ActionItem[] {addAction});
                // The menu object was changed in place, so it is set again to apply the new
                // provider.
                setActionMenu(actionMenu);
            }
        }
        else
        {
            if (am.otherActionsProvider != null)
            {
                // Need to remove Klier Cards
                am.otherActionsProvider = null;
                setActionMenu(actionMenu);
            }
        }
    }

    /**
     * Opens the identity image editor for the current contact on this controller's navigation.
     */
    private void editIdentityImage()
    {
        N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_contactIdentityCDO.getContact(),
                                                             true,
                                                             getAction().getNavigation());
    }

    /**
     * The header template depends only on the discreet flag from init, not on the value shown.
     */
    @Override
    public TemplateConfig<ContactIdentityCDO> getTemplateConfigForValue(Header<ContactIdentityCDO> header,
            ContactIdentityCDO value)
    {
        return m_templateConfig;
    }


    /**
     * Sets up the identity editor for the contact, presents it, and after it closes, whatever the
     * result, refreshes the address sections of the details content if that content exists.
     */
    private void handleHeaderValueEdit(Header<ContactIdentityCDO> header, ContactIdentityCDO value)
    {
        N4CustomerIdentityEditor identityEditor = new N4CustomerIdentityEditor(m_contactIdentityCDO.getContact(), false, this);

        identityEditor.setup()
                      .then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> getAction().getNavigation()
                      .presentValueEditor(identityEditor)
                      .then(new N4UIControllerPromiseSuccessHandler<>(this, (result) -> {
                          if (m_detailsContent != null)
                          {
                              m_detailsContent.updateAddressSections();
                          }

                          return null;
                      }), Promise.emptyFailureHandler())),
                      Promise.emptyFailureHandler());
    }
    
    /**
     * Hook: the base version allows switching identities, so a multi-identity header is used
     * whenever professional identities exist.
     */
    protected boolean allowChangeIdentity()
    {
        return true;
    }
    
    /**
     * Hook deciding whether updateHeader adds the edit action; the base version always allows it.
     */
    protected boolean canEditHeaderValue(Header<ContactIdentityCDO> header, ContactIdentityCDO value)
    {
        return true;
    }
    
    
    
    
    
    
    
    
    
    
    
    
    // Klier Cards Stuff
    
    
    protected static final String KLIER_GROUP_TYPE_COLOR = "color";
    /**
     * Group values in the card list and option values in the card type selector.
     */
    protected static final String KLIER_GROUP_TYPE_WAVE = "wave";
    
    /**
     * Selector options in display order: color first, then wave.
     */
    protected static final List<String> KLIER_CARD_TYPES = Arrays.asList(KLIER_GROUP_TYPE_COLOR, KLIER_GROUP_TYPE_WAVE);
    
    /**
     * With the card feature flag off it resolves at once with the customer and the bag stays null.
     * Otherwise it remembers the customer, runs the load command and takes the "core" entry of the
     * result map when that is a card bag. When nothing usable is loaded, an earlier bag is kept,
     * or an empty one is created if there was none.
     */
    private Promise<IndividualContact, ?> maybeInitCustomKlierDataBag(IndividualContact customerCDO)
    {
        if (!N4Config.FEATUREPREVIEW_KLIER)
        {
            return Promise.success(customerCDO);
        }

        m_customer = customerCDO;

        // Runs the customer's load command; the next step expects its primary result to be a map
        // of bags keyed by name.
        return CommandExecutor.executeCommand(customerCDO.getLoadDataBagCommand())
                              .then(new N4UIControllerPromiseSuccessHandler<>(this, (r) ->
        {
            CommandResult commandResult = (CommandResult)r;

            DataMap map = (DataMap)commandResult.primaryResult;

            // A null map or a map without the "core" key leaves the current bag unchanged.
            if ((map != null) && map.has("core"))
            {
                Object databag = map.get("core");

                System.err.println("LOADED DATABAG: " + databag.getClass().getName());

                if (databag instanceof KlierCardsDataBag)
                {
                    m_customKlierDataBag = (KlierCardsDataBag)databag;
                }
            }

            // An empty bag is created only when none exists yet, so a bag loaded earlier survives
            // a load that returns nothing.
            if (m_customKlierDataBag == null)
            {
                m_customKlierDataBag = new KlierCardsDataBag();
            }

            // Resolves to the same customer so that setup can chain setupWithCustomer directly.
            return customerCDO;
        }), Promise.emptyFailureHandler());
    }

    /**
     * Builds a list-mode collection of the current cards, with a delegate that groups them by
     * type, picks each row's template, opens the editor on activation and offers deletion in the
     * context menu.
     */
    private CollectionContent<IdentifiableDataObject> getKlierCardsContent()
    {
        CollectionDisplayMode[] displayModes = new CollectionDisplayMode[]{
                                                                           new CollectionDisplayModeList<IdentifiableDataObject>(),
        };

        // The card list is taken from the bag once per build; later changes show only after the
        // content is built again.
        final List<IdentifiableDataObject> identifiables = buildKlierCards();

        CollectionContent<IdentifiableDataObject> result = (CollectionContent<IdentifiableDataObject>)new CollectionContent();

        result.setCollection(identifiables);
        result.displayModes = displayModes;

        result.delegate = new CollectionContentDelegate<IdentifiableDataObject>()
        {

            // Color cards go to the color group, and any other item is put in the wave group.
            @Override
            public String getGroupValueForItem(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject item)
            {
                if (item instanceof KlierColorCard)
                {
                    return KLIER_GROUP_TYPE_COLOR;
                }

                return KLIER_GROUP_TYPE_WAVE;
            }

            @Override
            public String getGroupLabel(CollectionContent<IdentifiableDataObject> content, Object groupValue)
            {
                // Returns the color group label for the color value and the wave label for any
                // other value.
                if (KLIER_GROUP_TYPE_COLOR == groupValue)
                {
                    return I18N.translate("n4.applications.klier.cards.collectionGroupHeader.color.label");
                }

                return I18N.translate("n4.applications.klier.cards.collectionGroupHeader.wave.label");
            }

            // Color and wave cards get templates built by KlierHelper; any other item uses the
            // interface's default template.
            @Override
            public TemplateConfig<IdentifiableDataObject> getTemplateConfigForItem(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject value, CollectionTemplateUseCase usage)
            {
                if (value instanceof KlierColorCard)
                {
                    KlierColorCard card = (KlierColorCard)value;

                    return new TemplateConfig<IdentifiableDataObject>(KlierHelper.getColorCardTemplate(card));
                }

                if (value instanceof KlierWaveCard)
                {
                    KlierWaveCard card = (KlierWaveCard)value;

                    return new TemplateConfig<IdentifiableDataObject>(KlierHelper.getWaveCardTemplate(card));
                }

                return CollectionContentDelegate.super.getTemplateConfigForItem(content, value, usage);
            }

            // Activating a card opens its editor for that existing card.
            @Override
            public void handleItemActivation(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject value)
            {
                if (value instanceof KlierColorCard)
                {
                    editKlierColorCard((KlierColorCard)value);
                }
                else if (value instanceof KlierWaveCard)
                {
                    editKlierWaveCard((KlierWaveCard)value);
                }
            }

            // Every card row can be activated.
            @Override
            public boolean canActivateItem(CollectionContent<IdentifiableDataObject> content,
                                           IdentifiableDataObject item)
            {
                return true;
            }

            // Offers a single destructive trash action. It removes the card from the matching list
            // in the bag in memory and then stores the whole bag under a progress message.
            @Override
            public ActionItem[] getContextMenu(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject value)
            {
                ActionItem action = new ActionItem();
                action.destructive = true;
                action.icon = "trash";
                action.onTriggered.add((e) -> {
                    if (value instanceof KlierColorCard)
                    {
                        KlierColorCard card = (KlierColorCard)value;
                        m_customKlierDataBag.getColorCards()
                                            .delete(card);
                    }
                    else if (value instanceof KlierWaveCard)
                    {
                        KlierWaveCard card = (KlierWaveCard)value;
                        m_customKlierDataBag.getWaveCards()
                                            .delete(card);
                    }

                    // Stored after the in-memory deletion; updateKlierDataBag then reloads the bag
                    // and invalidates the content so the list is built again.
                    asyncUI.execute(() -> {
                        return updateKlierDataBag(m_customKlierDataBag);
                    }, I18N.translate("n4.applications.klier.cards.collection.progress.deleteCard"));
                });

                return new ActionItem[] {action};
            }

            // The collection uses the group values and labels supplied by this delegate.
            @Override
            public boolean shouldPerformCustomGrouping(CollectionContent<IdentifiableDataObject> content)
            {
                return true;
            }
        };

        return result;
    }

    /**
     * Color cards come first, then wave cards, each in the bag's order; for two color cards and
     * one wave card the result is c1, c2, w1. It needs a loaded bag, which exists whenever the
     * card tab exists, since both depend on the feature flag.
     */
    private List<IdentifiableDataObject> buildKlierCards()
    {
        List<IdentifiableDataObject> result = new ArrayList<>();

        for (KlierColorCard color : m_customKlierDataBag.getColorCards())
        {
            result.add(color);
        }

        for (KlierWaveCard wave : m_customKlierDataBag.getWaveCards())
        {
            result.add(wave);
        }

        return result;
    }

    /**
     * Asks for a card type in a selection editor and, unless canceled, opens an empty editor of
     * that type. Any chosen value other than color opens the wave editor.
     */
    private void addKlierCard(ActionItem action)
    {
        SectionSingleSelection<String, String> selection = new SectionSingleSelection<>();
        selection.intro = new StructuredText(I18N.translate("n4.applications.klier.cards.cardTypeSelector.intro"));
        selection.displayMode = new SelectionDisplayModeList();
        selection.options = KLIER_CARD_TYPES;
        selection.delegate = new SectionSelectionDelegate<String, String>()
        {

            @Override
            public TemplateConfig<String> getTemplateConfigForOption(SectionSelection<String, String> selection,
                                                                     String optionValue)
            {
                // Both options use a large identity image; only the icon and label differ between
                // color and wave.
                SingleLineWithIdentityImageTemplateValue templateValue = new SingleLineWithIdentityImageTemplateValue();
                templateValue.setUseLargeImage(true);
                
                if (KLIER_GROUP_TYPE_COLOR.equals(optionValue))
                {
                    templateValue.setIdentityIcon("haircolorshade");
                    templateValue.setPrimaryInfo(I18N.translate("n4.applications.klier.cards.cardTypeSelector.color.label"));
                }
                else
                {
                    templateValue.setIdentityIcon("hairpermanentwave");
                    templateValue.setPrimaryInfo(I18N.translate("n4.applications.klier.cards.cardTypeSelector.wave.label"));
                }
                
                return new TemplateConfig<String>(templateValue);
            }

            @Override
            public Promise<String, ?> convertToValue(SectionSelection<String, String> selection, String option)
            {
                // The option string itself is the selected value.
                return Promise.when(option);
            }
        };

        SelectionEditor<String, String> selectionEditor = new SelectionEditor<>();
        selectionEditor.selection = selection;
        selectionEditor.title = I18N.translate("n4.applications.klier.cards.cardTypeSelector.title");
        selectionEditor.delegate = new EditorDelegate<SelectionEditor<String, String>, String>()
        {

            @Override
            public boolean canConfirm(SelectionEditor<String, String> item)
            {
                // Confirm stays disabled until an option is selected.
                return selection.getSelectedValue() != null;
            }

            @Override
            public Promise<String, ?> confirm(SelectionEditor<String, String> item)
            {
                return Promise.when(selection.getSelectedValue());
            }

            @Override
            public Promise<Void, ?> cancel(SelectionEditor<String, String> item)
            {
                return Promise.when(null);
            }
        };

        getAction().getNavigation()
                   .presentValueEditor(selectionEditor)
                   .then(new N4UIControllerPromiseSuccessHandler<>(this, (valueEditorResult) -> {

                       ValueEditorResult<String> result = valueEditorResult;

                       // A canceled editor opens nothing.
                       if (!result.wasCanceled)
                       {
                           if (KLIER_GROUP_TYPE_COLOR.equals(result.value))
                           {
                               editKlierColorCard(null);
                           }
                           else
                           {
                               editKlierWaveCard(null);
                           }
                       }

                       return null;
                   }), Promise.emptyFailureHandler());
    }

    /**
     * A null card means a new card. The detail screen receives the customer reference, the shared
     * bag, the card and a callback that stores the bag through updateKlierDataBag; it opens as a
     * large popup.
     */
    private void editKlierColorCard(KlierColorCard card)
    {
        N4KlierColorCardDetail container = new N4KlierColorCardDetail(m_customerRef,
                                                               m_customKlierDataBag, card,
                                       (bag) -> {return updateKlierDataBag(bag);});

        getAction().getNavigation()
                   .presentAsPopup(container, LayerSize.L, false);
    }

    /**
     * Same as editKlierColorCard for wave cards: a null card creates a new one, and the callback
     * stores the bag.
     */
    private void editKlierWaveCard(KlierWaveCard card)
    {
        N4KlierWaveCardDetail container = new N4KlierWaveCardDetail(m_customerRef,
                                                               m_customKlierDataBag, card,
                                                               (bag) -> {return updateKlierDataBag(bag);});

        getAction().getNavigation()
                   .presentAsPopup(container, LayerSize.L, false);
    }

    /**
     * Stores the bag under the "core" key, the same key maybeInitCustomKlierDataBag reads, then
     * reloads the bag and invalidates the content so the card tab is rebuilt. It needs m_customer,
     * which is set only when the feature flag is on.
     */
    private Promise<?, ?> updateKlierDataBag(KlierCardsDataBag klierCardsDataBag)
    {
        return CommandExecutor.executeCommand(m_customer.getStoreDataBag2Command(klierCardsDataBag, "core"))
                              .then(new N4UIControllerPromiseSuccessHandler<>(this, (r) -> {
                                  return maybeInitCustomKlierDataBag(m_customer);
                              }), Promise.emptyFailureHandler())
                              .then(new N4UIControllerPromiseSuccessHandler<>(this, (r) -> {
                                  invalidateContent();
                                  return null;
                              }), Promise.emptyFailureHandler());
    }
}
