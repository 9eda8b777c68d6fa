/*
 * Collects the ledger accounts behind a period report for one subject: a device, a staff member or
 * a sales channel, each set by its own constructor. setup fetches those accounts asynchronously
 * into the fields, and the revenue account becomes the device account, the staff account or the
 * tracking account, depending on the subject. The getters only hold fetched values after the setup
 * promise resolves. reset clears the revenue and tracking accounts, so the next setup fetches them
 * again.
 */
package n4.applications.enforePOS.register.controller.registerReports.period;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.TrackingAccount;
import com.n4.framework.metacompany.ledger.query.AccountAllAccountsScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class N4PeriodAccountData {

   private SalesChannel m_salesChannel;
   private Device2 m_device;
   private IndividualContact m_staffMember;
   private DeviceAccount m_deviceAccount;
   private CreditorAccount m_staffAccount;
   private CashAccount m_cashAccount;
   private Account m_revenueAccount;

   private TrackingAccount m_trackingAccount;

   public N4PeriodAccountData(Device2 device) {
      m_device = device;
   }

   public N4PeriodAccountData(IndividualContact staffMember) {
      m_staffMember = staffMember;
   }

   public N4PeriodAccountData(SalesChannel salesChannel) {
      m_salesChannel = salesChannel;
   }

   public Promise<Void, ?> setup() {
      // Device and staff fetches are skipped once a revenue account is known; the sales channel
      // branch below runs on every call.
      if (m_revenueAccount == null) {
         if (m_device != null) {
            CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService(m_device);
            // Without a cash register service the device branch is skipped; a device-only instance
            // then finds no staff member or sales channel and resolves at once with nothing
            // fetched.
            if (cashRegisterService != null) {
               List<Promise<Void, ?>> promises = new ArrayList<>(2);
               N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();
               PDORef<DeviceAccount> devicePDORef = cashRegisterService.getDeviceAccount();
               if (devicePDORef != null) {
                  // With a direct reference, the device account is read through the shared
                  // multi-fetch.
                  fetchHelper.get(devicePDORef, deviceAccount -> {

                     m_deviceAccount = deviceAccount;
                     m_revenueAccount = deviceAccount;
                     return null;
                  });
               } else {
                  // Without a direct reference, all accounts recorded at this device are queried
                  // instead, and a failed query is swallowed by the empty failure handler.
                  AccountAllAccountsScope allAccountsScope = new AccountAllAccountsScope();
                  allAccountsScope.conditionsRecordedAt = Collections.singletonList(m_device.getDOReference(true));
                  promises.add(DataSourceHelper.fetchAll(allAccountsScope).then(accounts -> {

                     // The first DeviceAccount in the result wins, and the break ignores any later
                     // ones; if none exists, both fields stay null.
                     for (Account account : accounts) {
                        if (account instanceof DeviceAccount) {
                           m_deviceAccount = (DeviceAccount)account;
                           m_revenueAccount = m_deviceAccount;
                           break;
                        }
                     }
                     return null;
                  }, Promise.emptyFailureHandler()));
               }
               PDORef<CashAccount> cashAccountPDORef = cashRegisterService.getCashAccount();
               if (cashAccountPDORef != null) {
                  fetchHelper.get(cashAccountPDORef, cashAccount -> {

                     m_cashAccount = cashAccount;
                     return null;
                  });
               }
               // Added after the query promise, so Promise.all waits for the account query and the
               // multi-fetch, which is at most two promises.
               promises.add(fetchHelper.fetch());
               return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
            }
         }
         if (m_staffMember != null) {
            // With no staff role this branch is skipped and setup goes on to the sales channel
            // check.
            StaffRole sr = m_staffMember.getStaffRole();
            if (sr != null) {
               N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();
               PDORef<CreditorAccount> staffAccountPDORef = sr.getStaffAccount();
               if (staffAccountPDORef != null) {
                  fetchHelper.get(staffAccountPDORef, staffAccount -> {

                     m_staffAccount = staffAccount;
                     // For staff, the staff creditor account also serves as the revenue account,
                     // and the owned cash account fills m_cashAccount.
                     m_revenueAccount = staffAccount;
                     return null;
                  });
               }
               PDORef<CashAccount> ownedCashAccountPDORef = sr.getOwnedCashAccount();
               if (ownedCashAccountPDORef != null) {
                  fetchHelper.get(ownedCashAccountPDORef, ownedCashAccount -> {

                     m_cashAccount = ownedCashAccount;
                     return null;
                  });
               }
               return fetchHelper.fetch();
            }
         }
      }
      if (m_salesChannel != null) {
         PDORef<TrackingAccount> trackingAccountRef = m_salesChannel.getSalesChannelTrackingAccount();
         N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();
         // The fetch is still run when no tracking account reference exists, so the promise
         // resolves with m_trackingAccount unchanged.
         if (trackingAccountRef != null) {
            fetchHelper.get(trackingAccountRef, trackingaccount -> {
               m_trackingAccount = trackingaccount;
               m_revenueAccount = trackingaccount;
               return null;
            });
         }
         return fetchHelper.fetch();
      }
      // Reached when nothing needs fetching, for example when a revenue account is already set and
      // there is no sales channel.
      return Promise.when(null);
   }

   public Device2 getDevice() {

      return m_device;
   }

   public DeviceAccount getDeviceAccount() {

      return m_deviceAccount;
   }

   public IndividualContact getStaffMember() {

      return m_staffMember;
   }

   public CreditorAccount getStaffAccount() {

      return m_staffAccount;
   }

   public Account getRevenueAccount() {

      return m_revenueAccount;
   }

   public CashAccount getCashAccount() {

      return m_cashAccount;
   }

   public SalesChannel getSalesChannel() {
      return m_salesChannel;
   }

   public void setTrackingAccount(TrackingAccount trackingAccount) {
      m_trackingAccount = trackingAccount;
   }

   public TrackingAccount getTrackingAccount() {
      return m_trackingAccount;
   }

   /**
    * True from the constructor alone, even before setup, whereas isStaffAccount only turns true
    * once the staff account has been fetched.
    */
   public boolean isDeviceAccount() {

      return m_device != null;
   }

   public boolean isStaffAccount() {

      return m_staffAccount != null;
   }

   public boolean isLocationTrackingAccount() {
      return m_salesChannel != null;
   }

   // Only the first account present in the order tracking, cash, device, staff decides.
   public boolean isActiveAccount() {

      // Only an explicit FALSE counts as inactive; for example, a tracking account whose
      // getIsActive returns null counts as active, and the cash account is then not looked at.
      if (m_trackingAccount != null) {
         return !Boolean.FALSE.equals(m_trackingAccount.getIsActive());
      } else if (m_cashAccount != null) {
         return !Boolean.FALSE.equals(m_cashAccount.getIsActive());
      } else if (m_deviceAccount != null) {
         return !Boolean.FALSE.equals(m_deviceAccount.getIsActive());
      } else if (m_staffAccount != null) {
         return !Boolean.FALSE.equals(m_staffAccount.getIsActive());
      } else {
         return false;
      }
   }

   /**
    * Only the revenue and tracking accounts are cleared; with the revenue account null, the next
    * setup runs the device or staff fetch again and overwrites the other account fields.
    */
   public void reset() {

      m_revenueAccount = null;
      m_trackingAccount = null;
   }
}
