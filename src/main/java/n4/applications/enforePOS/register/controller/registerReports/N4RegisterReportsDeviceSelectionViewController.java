/*
 * Shows cash registers in two tabs, active and decommissioned, and opens a register's period
 * history when it is selected. setup only creates the tab switcher; getContent builds a device
 * query for the chosen tab, sorted by name, and wraps it in list content. The service location
 * filter comes from the toolbar selection, which starts as the report data's current location.
 * When nothing is selected, the filter falls back to the current staff member's additional service
 * locations. Changing the toolbar selection stores the new location and reruns the filter callback
 * saved by the latest getContent call, which reapplies the query to that content.
 */
package n4.applications.enforePOS.register.controller.registerReports;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.query.Device2AllCashRegistersScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.businesscomponents.toolbars.N4ServiceLocationFilterToolbarHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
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
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodAccountData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodHistoryViewController;

public class N4RegisterReportsDeviceSelectionViewController extends ContentViewController
{
    private static final long serialVersionUID = -2351912854063990067L;
    private static final String CONTENTTAB_ACTIVE_REGISTER = "active";
    private static final String CONTENTTAB_DECOMISSIONED_RECISTER = "decomissioned";
    /**
     * Every device row uses this one fixed template.
     */
    private static final TemplateConfig<Device2> TEMPLATE_ID_DEVICE_COLLECTION = new TemplateConfig<>( "SalesRegisterDevice" );
    private N4RegisterReportData m_registerReportData;
    private PDORef<ServiceLocation> m_selectedServiceLocation;
    /**
     * Set by getContent to a closure that reapplies the location filter to the list built there;
     * it is replaced each time getContent runs.
     */
    private Consumer<Void> m_serviceLocationFilterChanges;


    public N4RegisterReportsDeviceSelectionViewController( N4RegisterReportData registerReportData, String title )
    {
        m_registerReportData = registerReportData;
        setTitle( title );

        // The initial filter is the report data's current service location, or none when that has
        // not been set.
        m_selectedServiceLocation = (registerReportData.getCurrentServiceLocation() != null) ?
                                    registerReportData.getCurrentServiceLocation().getDOReference( false ) : null;
    }


    /**
     * Gets the collection filter service locations for the currently logged-on active staff member.
     * @return The filter service locations.
     */
    private List<PDORef<ServiceLocation>> getFilterServiceLocations()
    {
        final PDORef<ServiceLocation> selectedServiceLocation = m_selectedServiceLocation;

        // An explicit selection always takes precedence over the staff role.
        if( selectedServiceLocation != null )
        {
            return Collections.singletonList( selectedServiceLocation );
        }

        PDORef<IndividualContact> staffMember = N4Factory.getInstance().getUserConfig().getCurrentStaff();

        // When the staff object is missing, or the staff member has the owner role, the method
        // returns an empty list.
        if( (staffMember.getObject() == null) || (Boolean.TRUE.equals( staffMember.getObject().getOwnerRole() )) )
        {
            return Collections.emptyList();
        }

        StaffRole staffRole = staffMember.getObject().getStaffRole();

        // Staff without a role, or whose role is not flagged active, also get an empty list;
        // otherwise the role's additional service locations are copied into a new list. Example:
        // an active staff member with two additional locations filters the registers by those two.
        return ((staffRole == null) || (! Boolean.TRUE.equals( staffRole.getIsActiveStaff() ))) ? Collections.emptyList() :
               staffRole.getAdditionalServiceLocations()
                        .stream()
                        .collect( Collectors.toList() );
    }


    @Override
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar()
    {
        // The toolbar group is bound to this controller's selectedServiceLocation property. Its
        // change handler stores the new choice and calls the filter callback, which getContent
        // must have set before that.
        ToolbarComponentGroup serviceLocationToolbarComponents =
                N4ServiceLocationFilterToolbarHelper.getServiceLocationToolbarComponentGroupWithSingleSelectionForCurrentStaff(
                        Bindings.bidiBind( this, "selectedServiceLocation" ),
                        newSelectedServiceLocation -> {
                            m_selectedServiceLocation = newSelectedServiceLocation;
                            m_serviceLocationFilterChanges.accept( null );
                        } );

        // When the helper returns no group, the toolbar gets null rather than an empty collection.
        Iterable<AbstractToolbarElement> results =
                (serviceLocationToolbarComponents != null) ? Collections.singleton( serviceLocationToolbarComponents ) : null;

        return results;
    }


    @Override
    public Promise<Void,?> setup()
    {
        // Both tabs use the same "coffee" icon; in text-only display mode, only their localized
        // status labels are shown.
        ContentSwitcherTab[] switcherTabs = new ContentSwitcherTab[]{
                new ContentSwitcherTab( CONTENTTAB_ACTIVE_REGISTER, "coffee", null,
                                        CashRegisterServiceStatus.ACTIVE.getLocalizedString() ),
                new ContentSwitcherTab( CONTENTTAB_DECOMISSIONED_RECISTER, "coffee", null,
                                        CashRegisterServiceStatus.DECOMMISSIONED.getLocalizedString() )
        };

        final ContentSwitcher contentSwitcher = new ContentSwitcher( switcherTabs );
        contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
        this.contentSwitcher = contentSwitcher;
        return Promise.when( null );
    }


    @Override
    public ContentViewContent getContent( ContentUICapabilities ui, ContentSwitcherTab tab )
    {
        final Device2AllCashRegistersScope deviceScope = new Device2AllCashRegistersScope();

        // A null tab falls through to the active register query, just like the active tab.
        if( tab != null && StringHelper.equals( CONTENTTAB_DECOMISSIONED_RECISTER, tab.getIdentifier() ) )
        {
            deviceScope.conditionsCashRegisterStatus = Arrays.asList( CashRegisterServiceStatus.DECOMMISSIONED );
            // The decommissioned tab widens the object states to include deleted and deprecated
            // devices. The active tab leaves the object states of the scope as they are.
            deviceScope.objectState = Arrays.asList( ObjectState.ACTIVE, ObjectState.DELETED, ObjectState.DEPRECATED );
        }
        else
        {
            // Legacy and pending registers are listed together with active ones on this tab.
            deviceScope.conditionsCashRegisterStatus = Arrays.asList( CashRegisterServiceStatus.ACTIVE, CashRegisterServiceStatus.LEGACY, CashRegisterServiceStatus.PENDING );
        }

        deviceScope.addSort( "name" );
        CollectionContent<Device2> deviceCollectionContent = new CollectionContent<>();
        deviceCollectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();

        deviceCollectionContent.delegate = new CollectionContentDelegate<Device2>()
        {
            @Override
            public void handleItemActivation( CollectionContent<Device2> content, Device2 device )
            {
                // Each activation pushes a new period history for the chosen device onto the UI
                // stack.
                N4PeriodHistoryViewController history = new N4PeriodHistoryViewController( m_registerReportData, null,
                                                                                           new N4PeriodAccountData( device ), true, null, false );
                getUIStack().push( history );
            }


            @Override
            public TemplateConfig<Device2> getTemplateConfigForItem( CollectionContent<Device2> content,
                                                                     Device2 device, CollectionTemplateUseCase templateUseCase )
            {
                return TEMPLATE_ID_DEVICE_COLLECTION;
            }


            @Override
            public boolean canActivateItem( CollectionContent<Device2> list, Device2 item )
            {
                // Every register row can be opened.
                return true;
            }


            @Override
            public Promise<Void,?> handleAddItem( CollectionContent<Device2> content, Device2 item )
            {
                return null;
            }
        };

        // The closure captures this call's scope and content, so a toolbar change refilters only
        // the most recently built list.
        m_serviceLocationFilterChanges = notUsed -> {
            deviceScope.conditionsServiceLocation = getFilterServiceLocations();
            deviceCollectionContent.setCollection( deviceScope );
        };

        // Runs once right away so the list starts with the current filter applied.
        m_serviceLocationFilterChanges.accept( null );

        return deviceCollectionContent;
    }

}
