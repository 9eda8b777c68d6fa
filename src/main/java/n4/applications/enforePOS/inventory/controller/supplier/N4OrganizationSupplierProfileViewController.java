/*
 * Shows an organization supplier's profile as a content view with three text-only tabs: details,
 * representatives and notes. setup() loads the current user's organization file and the supplier
 * contact in parallel, stores the organization file's contact and the supplier, then builds the
 * tab switcher and a passive header bound to the supplier. getContent builds tab views on demand.
 * The notes and details views are kept in fields for reuse until dispose clears them, while the
 * representatives view is created afresh on each request. The header's edit action opens a
 * supplier identity editor and then refreshes the details view's address sections.
 */
package n4.applications.enforePOS.inventory.controller.supplier;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.customerprofile.N4ContactDetailsContent;
import com.n4.framework.ui.customerprofile.N4ContactNotesContent;
import com.n4.framework.ui.customerprofile.N4CustomerRepresentativesContent;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Arrays;

public class N4OrganizationSupplierProfileViewController
        extends ContentViewController
        implements HeaderDelegate<Header<OrganizationContact>, OrganizationContact> {

	private static final long serialVersionUID = -1101227179424012894L;
	
    /**
     * Constructs a new supplier view controller for an organization contact.
     * @param customerRef    The reference to the supplier to view.
     */
    public N4OrganizationSupplierProfileViewController(PDORef<OrganizationContact> customerRef) {
        m_customerRef = customerRef;
        // The header template config is created once here and returned by
        // getTemplateConfigForValue for every header value; its custom action opens the image
        // editor for m_customer, which is only assigned once setup has loaded the supplier.
        m_templateConfig = new TemplateConfig<>("ContactSupplierHeader");
        m_templateConfig.customActionHandler = (value, hint) -> editIdentityImage();
        getHeaderArea().setStyle(HeaderStyle.PASSIVE);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab contentSwitcherTab) {
        ContentViewContent content;

        // Any identifier other than representatives or notes, including details, falls through to
        // the details view.
        if (CONTENTTAB_REPRESENTATIVES.equals(contentSwitcherTab.identifier)) {
            // A new representatives view is built on each request, pairing the supplier with the
            // organization contact of the current organization file.
            content = new N4CustomerRepresentativesContent(m_customer, m_orgContact, this);
        } else if (CONTENTTAB_NOTES.equals(contentSwitcherTab.identifier)) {
            // The notes view is cached; suspend persists it but keeps it, so returning to the tab
            // reuses the same instance.
            if (m_notesContent == null) {
                m_notesContent = new N4ContactNotesContent(m_customer);
            }
            content = m_notesContent;
        } else {
            if (m_detailsContent == null) {
                // The details view gets null for the individual contact and identity and the
                // supplier as the organization contact; it is not rebuilt until dispose clears it.
                m_detailsContent = new N4ContactDetailsContent(getAction(), null, null, m_customer);
            }
            content = m_detailsContent;
        }

        return content;
    }

    @Override
    public Promise<Void, ?> setup() {
        // The casts below rely on the results list keeping this order: index 0 is the organization
        // file, index 1 is the supplier contact.
        return Promise.all(Arrays.asList(new Promise[]{N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile(),
                m_customerRef.getOrFetchObject()})).then(list -> {
            m_orgContact = ((OrganizationFile)list.get(0)).getOrganizationContact();
            m_customer = (OrganizationContact)list.get(1);

            // Both fields must be assigned first because the tabs and header read m_customer; the
            // returned promise resolves immediately, so it is not needed here.
            setupWithCustomer();
            return null;
        }, Promise.emptyAllAnyFailureHandler());
    }

    @Override
    public Promise<Void, ?> suspend() {
        // Notes are persisted but the view stays cached, unlike dispose, which also releases it.
        if (m_notesContent != null) {
            // we have a notes content, we persist it
            m_notesContent.persist();
        }
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
        // Both cached views are disposed and cleared, so a later getContent would build new ones.
        if (m_notesContent != null) {
            m_notesContent.dispose();
            m_notesContent = null;
        }

        if (m_detailsContent != null) {
            m_detailsContent.dispose();
            m_detailsContent = null;
        }

        return Promise.when(null);
    }

    /**
     * Sets up this view controller with a customer contact.
     *
     * @return Promise, resolving when setup is complete.
     */
    private Promise<Void, ?> setupWithCustomer() {
        // Tab order sets the display order; details comes first and is the one whose title is set
        // below.
        ContentSwitcherTab[] tabs = {
                new ContentSwitcherTab(CONTENTTAB_DETAILS, "supplier", null,
                        I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.details.label")),
                new ContentSwitcherTab(CONTENTTAB_REPRESENTATIVES, "supplier", null,
                        I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.representatives.label")),
                new ContentSwitcherTab(CONTENTTAB_NOTES, "supplier", null,
                        I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.notes.label"))
        };

        ContentSwitcher contentSwitcher = new ContentSwitcher(tabs);
        contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
        contentSwitcher.onSwitchedToTab.add((contentSwitcher1, contentSwitcherTab, eventCause)-> {
            onSwitchedToTab(contentSwitcherTab);
        });
        // The switcher is stored in the inherited contentSwitcher field only after its listener is
        // attached.
        this.contentSwitcher = contentSwitcher;

        // The title is set directly for the first tab rather than waiting for a switch event.
        onSwitchedToTab(tabs[0]);

        Header<OrganizationContact> header = new Header<>();
        header.delegate = this;
        // The header value is a constant binding to m_customer, and this class answers as its
        // delegate for the template config.
        header.value = Bindings.bindConstant(m_customer);

        // canEditHeaderValue returns true here, so the edit action is added unless a subclass
        // overrides it.
        if (canEditHeaderValue(header, header.value.getValue())) {
            ActionItem editItem = new ActionItem();
            editItem.title = I18N.translate("n4.ui.generic.actions.edit");
            editItem.icon = "edit";
            editItem.onTriggered.add(new EventDelegateHandler<ActionItem>() {
                @Override
                public void onEvent(ActionItem eventSource) {
                    // The handler reads the header value when triggered, not when the item is
                    // built.
                    handleHeaderValueEdit(header, header.value.getValue());
                }
            });
            header.customAction = editItem;
        }
        getHeaderArea().setHeader(header);

        return Promise.when(null);
    }

    /**
     * The tab's label fills the label parameter of the profile title, e.g. switching to notes puts
     * the notes label into the title.
     */
    private void onSwitchedToTab(ContentSwitcherTab contentSwitcherTab) {
        // update title
        String title = I18N.translateWithParams("n4.applications.enforePOS.inventory.supplier.profile.title",
                I18N.asParameterMap("label", contentSwitcherTab.label));
        setTitle(title);
    }

    /**
     * Opens the media editor to edit the contact's image.
     */
    private void editIdentityImage() {
        // Called through the template's custom action handler set in the constructor, using the
        // supplier loaded in setup.
        N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_customer, true, getAction().getNavigation());
    }

    @Override
    public TemplateConfig<OrganizationContact> getTemplateConfigForValue(Header<OrganizationContact> header, OrganizationContact value) {
        // The same config is returned for every header and value, so the template is fixed for
        // this controller's life.
        return m_templateConfig;
    }

    /**
     * Called when the header of this view should be edited.
     * @param header    The header, that should be edited.
     * @param value The value that should be edited.
     */
    private void handleHeaderValueEdit(final Header<OrganizationContact> header, OrganizationContact value) {
        // The editor works on the supplier loaded in setup, not on the value argument.
        N4SupplierIdentityEditor valueEditor = new N4SupplierIdentityEditor(m_customer, this);
        // The success handler is bound to this controller; after the editor's promise resolves,
        // the details view's address sections are refreshed only if that view has been built.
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
    protected boolean canEditHeaderValue(Header<OrganizationContact> header, OrganizationContact value) {
        // Subclasses can override this to hide the edit action; here it is always allowed.
        return true;
    }


    // template config for the header
    private TemplateConfig<OrganizationContact> m_templateConfig;

    // the supplier organization contact shown in the header
    private OrganizationContact m_customer;
    // the organization contact of the current organization file
    private PDORef<OrganizationContact> m_orgContact;

    // reference for the vendor object to display the vendor profile views for
    private PDORef<OrganizationContact> m_customerRef;

    // our child controllers
    private N4ContactDetailsContent m_detailsContent;
    private N4ContactNotesContent m_notesContent;

    /**
     * Identifiers compared in getContent; they match the tabs built in setupWithCustomer.
     */
    private static final String CONTENTTAB_DETAILS = "details";
    private static final String CONTENTTAB_REPRESENTATIVES = "representatives";
    private static final String CONTENTTAB_NOTES = "notes";

}
