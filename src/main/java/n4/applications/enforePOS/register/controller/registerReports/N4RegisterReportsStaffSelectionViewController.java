/*
 * Lists staff contacts for the register reports and opens the period history of the individual the
 * user activates. The list is a contacts query for staff, sorted by sort name, whose location
 * condition comes from getFilterServiceLocations. The location toolbar is offered in every case.
 * It stores the chosen location and calls the consumer saved in getContent, which replaces the
 * query's location condition and resets the collection. getContent must run before a filter change
 * is handled.
 */
package n4.applications.enforePOS.register.controller.registerReports;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodAccountData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodHistoryViewController;

public class N4RegisterReportsStaffSelectionViewController extends ContentViewController {
    private static final long serialVersionUID = -1136083921005759204L;
    /**
     * One shared template config serves every staff row, so the delegate builds no per-item
     * values.
     */
    private static final TemplateConfig<ContactBase> TEMPLATE_ID_STAFF_COLLECTION = new TemplateConfig<>("ContactStaffCollection");

    private N4RegisterReportData m_registerReportData;
    /**
     * Set by getContent and called from the toolbar callback; null until getContent has run.
     */
    private Consumer<Void> m_serviceLocationFilterChanges;
    /**
     * Starts at the register's current location when there is one. Null makes
     * getFilterServiceLocations fall back to the current staff member's locations.
     */
    private PDORef<ServiceLocation> m_selectedServiceLocation;

    public N4RegisterReportsStaffSelectionViewController(N4RegisterReportData registerReportData, String title) {
        m_registerReportData = registerReportData;
        setTitle(title);
        m_selectedServiceLocation = registerReportData.getCurrentServiceLocation() != null?registerReportData.getCurrentServiceLocation().getDOReference(false):null;
    }

    // The selected location, otherwise the additional locations of a non-owner active staff member; empty means no filter.
    private List<PDORef<ServiceLocation>> getFilterServiceLocations() {
        if (m_selectedServiceLocation != null) {
            return Collections.singletonList(m_selectedServiceLocation);
        }

        PDORef<IndividualContact> currentStaffRef = N4Factory.getInstance().getUserConfig().getCurrentStaff();

        // An owner or an unloaded staff contact gets no restriction. A null or inactive staff role
        // also ends with the empty list.
        if (currentStaffRef.getObject() != null && !Boolean.TRUE.equals(currentStaffRef.getObject().getOwnerRole())) {
            StaffRole currentStaffRole = currentStaffRef.getObject().getStaffRole();
            if (currentStaffRole != null && Boolean.TRUE.equals(currentStaffRole.getIsActiveStaff())) {
                // An active staff member without additional locations gives an empty list here.
                return currentStaffRole.getAdditionalServiceLocations().stream().collect(Collectors.toList());
            }
        }

        return Collections.emptyList();
    }

    @Override
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar() {
        // Binds the helper's selection to this controller's selectedServiceLocation property. The
        // callback stores the choice and reloads the staff list.
        ToolbarComponentGroup serviceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff = N4ServiceLocationFilterToolbarHelper.getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(Bindings.bidiBind(this, "selectedServiceLocation"), serviceLocation -> {
            m_selectedServiceLocation = serviceLocation;
            m_serviceLocationFilterChanges.accept(null);
        });
        // A null group from the helper is returned as null instead of a one-element set.
        return serviceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff == null ? null : Collections.singleton(serviceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff);
    }

    @Override
    public Promise<Void, ?> setup() {
        return Promise.when(null);
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab) {
        // The query object is kept and reused on every filter change; only its location condition
        // is replaced each time.
        final AllContacts allContactsSds = new AllContacts();
        // Limits the contact type to staff, sets the internal condition to false and sorts by sort
        // name.
        allContactsSds.type = Collections.singletonList(ContactType2.STAFF);
        allContactsSds.conditionsIsInternal = false;
        allContactsSds.addSort("sortName");
        CollectionContent<ContactBase> staffMembersContent = new CollectionContent();
        staffMembersContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
        staffMembersContent.delegate = new CollectionContentDelegate<ContactBase>() {
            @Override
            public TemplateConfig<ContactBase> getTemplateConfigForItem(CollectionContent<ContactBase> collectionContent, ContactBase contactBase, CollectionTemplateUseCase collectionTemplateUseCase) {
                // Every row uses the same staff template, whatever the use case.
                return TEMPLATE_ID_STAFF_COLLECTION;
            }

            @Override
            public void handleItemActivation(CollectionContent<ContactBase> collectionContent, ContactBase contactBase) {
                // Only individual contacts open the period history. Activating any other contact
                // type does nothing.
                if (contactBase instanceof IndividualContact) {
                    // Wraps the individual in period account data. The remaining arguments are
                    // fixed values for this entry point.
                    N4PeriodHistoryViewController periodHistoryViewController = new N4PeriodHistoryViewController(m_registerReportData, null, new N4PeriodAccountData((IndividualContact) contactBase), true, null,false);
                    getUIStack().push(periodHistoryViewController);
                }
            }

            @Override
            public boolean canActivateItem(CollectionContent<ContactBase> collectionContent, ContactBase contactBase) {
                // Every row is activatable, including non-individual contacts, which then do
                // nothing.
                return true;
            }

            @Override
            public Promise<Void, ?> handleAddItem(CollectionContent<ContactBase> collectionContent, ContactBase contactBase) {
                // No add handling; returns null.
                return null;
            }
        };

        m_serviceLocationFilterChanges = unused -> {
            // Recomputes the location list on each call, so a changed selection or staff role is
            // picked up when the filter changes.
            allContactsSds.conditionsServiceLocation = getFilterServiceLocations();
            staffMembersContent.setCollection(allContactsSds);
        };
        // Called once here so the list first shows with the initial location condition.
        m_serviceLocationFilterChanges.accept(null);

        return staffMembersContent;
    }
}
