/*
 * Holds the context that the register report screens share: the application and register data
 * passed in, plus the current device, service location, sales channel, organization and staff
 * member. The setup method copies these from the application data once that data has finished its
 * own setup. It also wraps the device, the sales channel and the staff member each in a new
 * N4PeriodAccountData, which the report screens use for period data. Until the promise from setup
 * resolves, every getter returns null except those for the application data, the register data and
 * the year, so callers wait for setup first.
 */
package n4.applications.enforePOS.register.controller.registerReports;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.common.Date;
import com.n4.framework.util.N4Config;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.registerReports.period.N4PeriodAccountData;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterReportData
{
    private N4ApplicationData m_appData;
    private N4RegisterData    m_data;
    private Device2 m_device;
    private N4PeriodAccountData m_currentDeviceAccountData;
    private IndividualContact m_currentStaffMember;
    private N4PeriodAccountData m_currentStaffMemberAccountData;
    private OrganizationFile m_organization;
    /**
     * Captured once when the object is created and never refreshed, so it keeps the year current
     * at construction time.
     */
    private long              m_thisYear = new Date().getYear();
    private ServiceLocation m_serviceLocation;
    private InternalSalesChannel m_salesChannel;
    private N4PeriodAccountData m_currentSalesChannelAccountData;


    public N4RegisterReportData( N4ApplicationData appData, N4RegisterData data )
    {
        m_appData  = appData;
        m_data     = data;
    }


    public N4ApplicationData getApplicationData()
    {
        return m_appData;
    }


    public N4RegisterData getRegisterData()
    {
        return m_data;
    }
    
    public Device2 getCurrentDevice()
    {
        return m_device;
    }
    
    public N4PeriodAccountData getCurrentDeviceAccountData()
    {
        return m_currentDeviceAccountData;
    }
    
    public IndividualContact getCurrentStaffMember()
    {
        return m_currentStaffMember;
    }
    
    public N4PeriodAccountData getCurrentStaffMemberAccountData()
    {
        return m_currentStaffMemberAccountData;
    }


    public ServiceLocation getCurrentServiceLocation()
    {
        return m_serviceLocation;
    }

    public InternalSalesChannel getCurrentSalesChannel()
    {
        return m_salesChannel;
    }
    
    public N4PeriodAccountData getCurrentSalesChannelAccountData()
    {
        return m_currentSalesChannelAccountData;
    }
    
    
    public OrganizationFile getOrganization()
    {
        return m_organization;
    }
    
    
    public long getThisYear()
    {
        return m_thisYear;
    }
    
    /**
     * Determines whether the expected cash amount should be shown when counting cash,
     * based on the feature preview flag and the current service location.
     */
    public boolean getShowExpectedCashAmount()
    {
        // The feature preview flag overrides everything and always hides the expected amount.
        if( N4Config.FEATUREPREVIEW_KLIER )
        {
            return false;
        }
        
        if( m_serviceLocation != null )
        {
            // A null setting counts as showing it: only an explicit Boolean.FALSE on the location
            // hides the amount, and without any location the amount is shown.
            return ! Boolean.FALSE.equals( m_serviceLocation.getShowExpectedAmountWhenCountingCash() );
        }
        
        return true;
    }
    

    public Promise<Void,?> setup()
    {
        // Uses the instance returned by getInstance(), not the appData given to the constructor.
        N4ApplicationData appData = N4ApplicationData.getInstance();
        return appData.setup()
               .then( v -> {
                   m_device = appData.getDevice();
                   m_currentDeviceAccountData = new N4PeriodAccountData( m_device );
                   
                   m_serviceLocation = appData.getServiceLocation();
                   m_salesChannel = appData.getSalesChannel();
                   m_currentSalesChannelAccountData = new N4PeriodAccountData( m_salesChannel );
                   
                   m_organization = appData.getOrganizationFile();
                   m_currentStaffMember = appData.getCurrentStaffMemberIndividualContact();
                   m_currentStaffMemberAccountData = new N4PeriodAccountData( m_currentStaffMember );
                   
                   return null;
               }
               ,Promise.emptyFailureHandler() );
    }
}
