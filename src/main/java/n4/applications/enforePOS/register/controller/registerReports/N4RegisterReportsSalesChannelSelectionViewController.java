/*
 * Lists the active internal sales channels the user may report on and opens a channel's period
 * history when one is chosen. setup first decides which service locations restrict the list. For a
 * current staff member who is not an owner and has an active staff role, it keeps that role's
 * additional service locations; in every other case it sets no restriction. It then fetches the
 * matching channels, sorted by name, into m_salesChannels, which getContent hands to the list.
 * Each row shows the channel name and whether reports are on, based on whether the channel has a
 * tracking account.
 */
package n4.applications.enforePOS.register.controller.registerReports;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodAccountData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodHistoryViewController;

public class N4RegisterReportsSalesChannelSelectionViewController extends ContentViewController
{
    private static final long serialVersionUID = 5436280167169731994L;
    private N4RegisterReportData m_registerReportData;
    /**
     * Filled by loadSalesChannel during setup; getContent binds the list content to this same
     * object.
     */
    private DataList<SalesChannel> m_salesChannels = new DataList<>();
    /**
     * Stays null when the staff object is missing, for owners, and for staff without an active
     * role; the query is then not limited by location.
     */
    private List<PDORef<ServiceLocation>> m_allowedServiceLocations;


    public N4RegisterReportsSalesChannelSelectionViewController( N4RegisterReportData registerReportData, String title )
    {
        m_registerReportData = registerReportData;
        setTitle( title );
    }


    @Override
    public Promise<Void,?> setup()
    {
        PDORef<IndividualContact> staffMember = N4Factory.getInstance().getUserConfig().getCurrentStaff();

        if( staffMember.getObject() != null )
        {
            if( ! Boolean.TRUE.equals( staffMember.getObject().getOwnerRole() ) )
            {
                StaffRole staffRole = staffMember.getObject().getStaffRole();

                if( staffRole != null && Boolean.TRUE.equals( staffRole.getIsActiveStaff() ) )
                {
                    // Example: an active staff member whose role lists two extra locations limits
                    // the query to channels at those two.
                    m_allowedServiceLocations = staffRole.getAdditionalServiceLocations()
                                                         .stream()
                                                         .collect( Collectors.toList() );
                }
            }
        }

        return loadSalesChannel();
    }


    private Promise<Void,?> loadSalesChannel()
    {
        final InternalSalesChannelAllInternalSalesChannelsScope internalSalesChannelAllInternalSalesChannelsScope = new InternalSalesChannelAllInternalSalesChannelsScope();
        // Only channels in ACTIVE object state are loaded.
        internalSalesChannelAllInternalSalesChannelsScope.objectState = Collections.singletonList( ObjectState.ACTIVE );

        // The location condition is set only when a restriction exists, so a null list means no
        // location filter at all.
        if( m_allowedServiceLocations != null )
        {
            internalSalesChannelAllInternalSalesChannelsScope.conditionsLocations = m_allowedServiceLocations;
        }

        internalSalesChannelAllInternalSalesChannelsScope.addSort( "name" );

        DataSource dsInternalSalesChannels = internalSalesChannelAllInternalSalesChannelsScope.createDataSource();

        return dsInternalSalesChannels.fetchAll()
                                      .then( v -> {
                                          long counter = dsInternalSalesChannels.getNumberOfItems();
                                          // Non-null items are appended in the fetched,
                                          // name-sorted order after whatever the list already
                                          // holds.
                                          for( long i = 0; i < counter; i++ )
                                          {
                                              InternalSalesChannel internalSalesChannel = (InternalSalesChannel)dsInternalSalesChannels.get( i );
                                              if( internalSalesChannel != null )
                                              {
                                                  m_salesChannels.push( internalSalesChannel );
                                              }
                                          }
                                          return null;
                                      }, Promise.emptyFailureHandler() );
    }

    @Override
    public ContentViewContent getContent( ContentUICapabilities ui, ContentSwitcherTab tab )
    {
        CollectionContent<SalesChannel> salesChannelCollectionContent = new CollectionContent<>();
        salesChannelCollectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();

        salesChannelCollectionContent.delegate =
                new CollectionContentDelegate<SalesChannel>()
                {

                    @Override
                    public TemplateConfig<SalesChannel> getTemplateConfigForItem( CollectionContent<SalesChannel> list, SalesChannel salesChannel, CollectionTemplateUseCase templateUseCase )
                    {
                        DoubleLineWithIdentityImageTemplateValue tv = new DoubleLineWithIdentityImageTemplateValue();
                        tv.setIdentityIcon("identityplaceholdersaleschannelsaleschannelpos");
                        tv.setPrimaryInfo( salesChannel.getName() );

                        // A channel with a tracking account gets the reports-on text; any other
                        // channel gets the reports-off text.
                        String reportState = I18N.translate( (salesChannel.getSalesChannelTrackingAccount() != null ) ?
                                               "n4.applications.enforePOS.registerReports.controller.locationSelection.reports.on":
                                               "n4.applications.enforePOS.registerReports.controller.locationSelection.reports.off" );

                        tv.setSecondaryInfo( reportState );
                        // Each row gets a new TemplateConfig that carries this template value,
                        // unlike the fixed template ID used for device rows.
                        TemplateConfig<SalesChannel> templateConfig = new TemplateConfig<>();
                        templateConfig.templateValue = tv;
                        return templateConfig;
                    }

                    @Override
                    public void handleItemActivation( CollectionContent<SalesChannel> content, SalesChannel item )
                    {
                        // Each activation pushes a new period history for the chosen channel onto
                        // the UI stack.
                        N4PeriodHistoryViewController history = new N4PeriodHistoryViewController( m_registerReportData, null,
                                                            new N4PeriodAccountData( item ), true, null,false );
                        getUIStack().push( history );
                    }

                    @Override
                    public boolean canActivateItem( CollectionContent<SalesChannel> list, SalesChannel item )
                    {
                        // Every channel row can be opened.
                        return true;
                    }

                    @Override
                    public Promise<Void,?> handleAddItem( CollectionContent<SalesChannel> content, SalesChannel item )
                    {
                        return null;
                    }
                };

        // The collection is the list filled in setup, not a query scope, so it shows the channels
        // as setup fetched them.
        salesChannelCollectionContent.setCollection( m_salesChannels );

        return salesChannelCollectionContent;
    }
}
