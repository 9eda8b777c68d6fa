/*
 * Finds which registers and staff members at a service location still have a booking period that
 * is open or in reconciliation, and reports them as an error. checkOpenReports creates two empty
 * name lists and passes them to checkOpenPeriods, which runs the device account check and then,
 * after it completes, the cash account check; both add into the same lists. Each check fetches all
 * money accounts of one purpose, filters them by state and location in memory, and queues a fetch
 * of each remaining account's current booking period in an N4MultiFetchHelper. It records a name
 * from the fetch callback when the period status qualifies. When any names were collected,
 * checkOpenReports fails its promise with a translated message listing them; otherwise it resolves
 * normally.
 */
package n4.applications.enforePOS.register.controller.registerReports;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.BookingPeriodStatusType;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.MoneyAccountPurpose;
import com.n4.framework.metacompany.ledger.query.MoneyAccountAllMoneyAccountsScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class N4RegisterReportHelper
{
    /**
     * Populates the given arrays with names of registers or staff that have opened periods for
     * the service location. 
     * @param location The service location
     * @param registerNames The resulting registers
     * @param staffNames The resulting staff members
     * @return A promise for the operation
     */
    private static final Promise<Void,?> checkOpenPeriods( ServiceLocation location, List<String> registerNames, 
                                                           List<String> staffNames  )
    {
        // The cash account check starts only once the promise of the device account check
        // resolves, so the two checks run one after the other.
        return checkDeviceAccounts( location, registerNames )
               .then( v -> checkCashAccounts( location, registerNames, staffNames )
               ,Promise.emptyFailureHandler() );    
    }
    
    
    
    /**
     * Populates a list of register names that have open or un-reconciled booking periods for
     * the given service location.
     * @param location The service location
     * @param registerNames The resulting register names
     * @return A promise for the operation
     */
    private static final Promise<Void,?> checkDeviceAccounts( ServiceLocation location, List<String> registerNames )
    {
        // All device-purpose accounts are fetched regardless of location; the location match is
        // done per item below.
        MoneyAccountAllMoneyAccountsScope accountScope = new MoneyAccountAllMoneyAccountsScope();
        accountScope.conditionsMoneyAccountPurpose = Collections.singletonList( MoneyAccountPurpose.DEVICE );
        DataSource  accountDS = accountScope.createDataSource();
        
        return accountDS.fetchAll()
               .then( result -> {
                   N4MultiFetchHelper multiFetch = new N4MultiFetchHelper();
                   long nrAccounts = accountDS.getNumberOfItems();
                   for( long l = 0; l < nrAccounts; l++ )
                   {
                       DeviceAccount acc = (DeviceAccount) accountDS.get( l );
                       
                       // An account is skipped when it is missing, its active flag is
                       // Boolean.FALSE, it is not in ACTIVE object state, it has no current
                       // booking period, or its service location is absent or has another ID. A
                       // null active flag does not skip it here, unlike the cash account check,
                       // which requires Boolean.TRUE.
                       if( (acc == null) || (acc.getIsActive() == Boolean.FALSE) || (acc.getObjectState() != ObjectState.ACTIVE) || 
                           (acc.getCurrentBookingPeriod() == null) || (acc.getServiceLocation() == null) || 
                           (! StringHelper.equals( acc.getServiceLocation().getID(), location.getID() )) )
                       {
                           continue;
                       }
                       
                       // The period is only queued here; the callback runs when multiFetch.fetch()
                       // loads it, and it captures this loop's acc so the name comes from the
                       // matching account.
                       multiFetch.get( acc.getCurrentBookingPeriod(), period -> {
                           BookingPeriodStatusType status = StatusHelper.toStatusType( period.getStatus() );
                           // Only OPEN and IN_RECONCILIATION count as open reports; every other
                           // status adds nothing.
                           if( (status == BookingPeriodStatusType.OPEN) || (status == BookingPeriodStatusType.IN_RECONCILIATION) )
                           {
                               String registerName = acc.getName();
                               // The callback locks the list and checks contains before adding, so
                               // each name appears once even when several accounts share it.
                               // Example: two device accounts both named "Front" with open periods
                               // yield a single "Front".
                               synchronized( registerNames )
                               {
                                   if( ! registerNames.contains( registerName ) )
                                   {
                                       registerNames.add( registerName );
                                   }
                               }
                           }
                           return null;
                       } );
                                              
                   }
                   
                   // Returning the multi-fetch promise means the outer promise resolves only after
                   // the queued period fetches have completed.
                   return multiFetch.fetch();
               }        
               ,Promise.emptyFailureHandler() );
    }
    
    
    /**
     * Populates lists of staff member names and register names whose cash accounts have open or
     * un-reconciled booking periods for the given service location.
     * @param location The service location
     * @param registerNames The resulting register names
     * @param staffNames The resulting staff member names
     * @return A promise for the operation
     */
    private static final Promise<Void,?> checkCashAccounts(    ServiceLocation location, List<String> registerNames, 
                                                            List<String> staffNames  )
    {
        MoneyAccountAllMoneyAccountsScope accountScope = new MoneyAccountAllMoneyAccountsScope();
        accountScope.conditionsMoneyAccountPurpose = Collections.singletonList( MoneyAccountPurpose.CASH );
        DataSource  accountDS = accountScope.createDataSource();
        
        return accountDS.fetchAll()
               .then( result -> {
                   N4MultiFetchHelper multiFetch = new N4MultiFetchHelper();
                   long nrAccounts = accountDS.getNumberOfItems();
                   for( long l = 0; l < nrAccounts; l++ )
                   {
                       CashAccount acc = (CashAccount) accountDS.get( l );
                       
                       // Same filtering as for device accounts, except that the active flag must
                       // be exactly Boolean.TRUE, so a null flag skips the account.
                       if( (acc == null) || (acc.getObjectState() != ObjectState.ACTIVE) || 
                           (acc.getIsActive() != Boolean.TRUE) || (acc.getCurrentBookingPeriod() == null) || 
                           (acc.getServiceLocation() == null) || (! StringHelper.equals( acc.getServiceLocation().getID(), location.getID() )) )
                       {
                           continue;
                       }
                       
                       multiFetch.get( acc.getCurrentBookingPeriod(), period -> {
                           BookingPeriodStatusType status = StatusHelper.toStatusType( period.getStatus() );
                           if( (status == BookingPeriodStatusType.OPEN) || (status == BookingPeriodStatusType.IN_RECONCILIATION) )
                           {
                               // A cash account owned by a staff member is reported under that
                               // person's name. Only an unowned account falls back to the register
                               // it is recorded at, and an account with neither is ignored.
                               PDORef<IndividualContact> staffRef = acc.getOwnedBy();
                               if( staffRef != null )
                               {
                                   String staffName = N4CoreHelper.nameFromDataObject( staffRef );
                                   synchronized( staffNames )
                                   {
                                       if( ! staffNames.contains( staffName ) )
                                       {
                                           staffNames.add( staffName );
                                       }
                                   }
                               }
                               else
                               {
                                   PDORef<Device2> deviceRef = acc.getRecordedAt();
                                   if( deviceRef != null )
                                   {
                                       // This register name comes from the device reference,
                                       // whereas the device account check uses the account's own
                                       // name, so both kinds of name can end up in the same list.
                                       String registerName = N4CoreHelper.nameFromDataObject( deviceRef );
                                       synchronized( registerNames )
                                       {
                                           if( ! registerNames.contains( registerName ) )
                                           {
                                               registerNames.add( registerName );
                                           }
                                       }
                                   }
                               }
                           }
                           return null;
                       } );                                              
                   }
                   
                   return multiFetch.fetch();
               }        
               ,Promise.emptyFailureHandler() );
    }
    

    /**
     * Checks whether the location contains open reports for any of its registers or staff members.
     * @param location The service location
     * @return A promise for the operation
     */
    public static final Promise<?,?> checkOpenReports( ServiceLocation location )
    {
        // Both lists start empty, are filled by the checks, and are read only after
        // checkOpenPeriods resolves.
        final List<String> registerNames = new ArrayList<>();
        final List<String> staffNames = new ArrayList<>();
       
        return checkOpenPeriods( location, registerNames, staffNames )
               .then( v -> {
                   
                   // Example: registerNames ["Till 1"] and an empty staffNames give the base
                   // message, a newline, and the register line with "Till 1" as registerList; no
                   // staff line is added.
                   if( (registerNames.size() > 0) || (staffNames.size() > 0) )
                   {
                       String msg = I18N.translate( "n4.applications.enforePOS.reports.controller.error.openReports.message" );
                       if( registerNames.size() > 0 )
                       {
                           StringBuilder sb = new StringBuilder( 256 );
                           for( String registerName : registerNames )
                           {
                               // appendJoin combines all names into the single string passed as
                               // the registerList parameter.
                               N4TemplateConversionHelper.appendJoin( sb, registerName );
                           }
                           
                           msg = msg + "\n" + 
                                 I18N.translateWithParams( "n4.applications.enforePOS.reports.controller.error.openReports.register",
                                                           I18N.asParameterMap( "registerList", sb.toString() ) );
                       }
                       
                       if( staffNames.size() > 0 )
                       {
                           StringBuilder sb = new StringBuilder( 256 );
                           for( String staffName : staffNames )
                           {
                               N4TemplateConversionHelper.appendJoin( sb, staffName );
                           }
                           
                           msg = msg + "\n" +
                                 I18N.translateWithParams( "n4.applications.enforePOS.reports.controller.error.openReports.staffMembers",
                                                           I18N.asParameterMap( "staffList", sb.toString() ) );
                       }
                       
                       // The caller learns that reports are still open through a failed promise
                       // carrying this message, not through a returned value.
                       return Promise.failure( new AsyncFailureInfo( msg ) );
                   }
                   
                   // With no names found, the check succeeds with null.
                   return null;
               }                  
               ,Promise.emptyFailureHandler() );
    }
    
}
