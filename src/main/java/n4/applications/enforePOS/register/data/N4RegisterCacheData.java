/*
 * Loads and holds the context of a register: device, sales channel, service location, organization
 * and current staff member from the application data, plus cash accounts and a shift template
 * chosen by a bit mask. setup first waits for the application data setup, copies the main objects,
 * and then runs two multi-fetch rounds. The first round contains any caller-added requests plus
 * the selected sub objects. The second round requests the sub objects again but skips any
 * reference already listed in the first round. The sub-object getters return null until their
 * fetch callback has stored a value.
 */
package n4.applications.enforePOS.register.data;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.ShiftTemplate;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;

public class N4RegisterCacheData {

   public static final int UPDATE_MAIN_FLAG_DEVICE = 0x0000_0001;
   public static final int UPDATE_MAIN_FLAG_STAFF_MEMBER = 0x0000_0002;
   public static final int UPDATE_MAIN_FLAG_SALES_CHANNEL = 0x0000_0004;
   public static final int UPDATE_MAIN_FLAG_SERVICE_LOCATION = 0x0000_0008;
   public static final int UPDATE_MAIN_FLAG_ORGANIZATION = 0x0000_0010;

   /**
    * Sub flags are tested as (mask & flag) == flag, so all their bits must be present: a mask of
    * 0x0003_0008 selects both the shift template and the service location cash account, while
    * 0x0000_0008 alone selects neither.
    */
   public static final int UPDATE_SUB_FLAG_DEVICE_CASH_ACCOUNT = 0x0002_0001;
   public static final int UPDATE_SUB_FLAG_STAFF_MEMBER_CASH_ACCOUNT = 0x0002_0002;
   public static final int UPDATE_SUB_FLAG_SERVICE_LOCATION_DEFAULT_CASH_ACCOUNT = 0x0002_0008;
   public static final int UPDATE_SUB_FLAG_SHIFTTEMPLATE = 0x0001_0008;

   private N4RegisterData m_data;

   private Device2 m_device;
   private CashAccount m_deviceCashAccount;

   private IndividualContact m_staffMember;
   private CashAccount m_staffMemberCashAccount;

   private ServiceLocation m_serviceLocation;
   private CashAccount m_serviceLocationDefaultCashAccount;
   private ShiftTemplate m_shiftTemplate;

   private SalesChannel m_salesChannel;
   private OrganizationFile m_organization;

   public N4RegisterCacheData(N4RegisterData registerData) {
      super();
      m_data = registerData;
   }

   public N4RegisterData getRegisterData() {
      return m_data;
   }

   public Device2 getDevice() {
      return m_device;
   }

   public CashAccount getDeviceCashAccount() {
      return m_deviceCashAccount;
   }

   public IndividualContact getStaffMember() {
      return m_staffMember;
   }

   public CashAccount getStaffMemberCashAccount() {
      return m_staffMemberCashAccount;
   }

   public SalesChannel getSalesChannel() {
      return m_salesChannel;
   }

   public ServiceLocation getServiceLocation() {
      return m_serviceLocation;
   }

   public CashAccount getServiceLocationCashAccount() {
      return m_serviceLocationDefaultCashAccount;
   }

   public ShiftTemplate getShiftTemplate() {
      return m_shiftTemplate;
   }

   public OrganizationFile getOrganization() {
      return m_organization;
   }

   public Promise<Void, ?> setup(int fetchMask) {
      return setup(fetchMask, null);
   }

   public Promise<Void, ?> setup(int fetchMask, Consumer<N4MultiFetchHelper> additionalObjectsProvider) {

      N4ApplicationData appData = m_data.applicationData;

      // The main objects are read again on each call, after the application data setup resolves.
      return appData.setup().then(p1 -> {

         m_device = appData.getDevice();
         m_salesChannel = appData.getSalesChannel();
         m_serviceLocation = appData.getServiceLocation();
         m_organization = appData.getOrganizationFile();
         m_staffMember = appData.getCurrentStaffMemberIndividualContact();

         final N4MultiFetchHelper mf = new N4MultiFetchHelper();

         // The caller's extra requests go into the first helper, ahead of the sub objects.
         if (additionalObjectsProvider != null) {
            additionalObjectsProvider.accept(mf);
         }

         addSubObject(fetchMask, mf, null);

         // The second helper is built only after the first fetch resolves, and the first helper is
         // passed in so references it already holds are not requested twice.
         return mf.fetch().then(r -> {
            N4MultiFetchHelper mf2 = new N4MultiFetchHelper();
            addSubObject(fetchMask, mf2, mf);
            return mf2.fetch();
         }, Promise.emptyFailureHandler());
      }, Promise.emptyFailureHandler());
   }

   /**
    * For each selected flag whose owner object is present, the code reads the reference. A missing
    * reference clears the field. An existing one is queued, unless the previous helper lists it,
    * and its callback stores the fetched object. When the owner is null or the flag is unset, the
    * field keeps its old value.
    */
   private void addSubObject(int fetchMask, N4MultiFetchHelper mf, N4MultiFetchHelper lastMf) {
      if (m_device != null) {
         if ((fetchMask & UPDATE_SUB_FLAG_DEVICE_CASH_ACCOUNT) == UPDATE_SUB_FLAG_DEVICE_CASH_ACCOUNT) {
            // Here a device with no cash register service also clears the cash account.
            CashRegisterService service = DeviceHelper.getCashRegisterService(m_device);
            if (service != null) {
               PDORef<CashAccount> cashAccountRef = service.getCashAccount();
               if (cashAccountRef != null) {
                  if (!wasAlreadyFetched(cashAccountRef, lastMf)) {
                     mf.get(cashAccountRef, obj -> {
                        m_deviceCashAccount = obj;
                        return null;
                     });
                  }
               } else {
                  m_deviceCashAccount = null;
               }
            } else {
               m_deviceCashAccount = null;
            }
         }
      }

      if (m_staffMember != null && (fetchMask & UPDATE_SUB_FLAG_STAFF_MEMBER_CASH_ACCOUNT) == UPDATE_SUB_FLAG_STAFF_MEMBER_CASH_ACCOUNT) {
         // The staff cash account comes from the role's owned cash account; without a role the
         // field is cleared.
         StaffRole staffRole = m_staffMember.getStaffRole();
         if (staffRole != null) {
            PDORef<CashAccount> cashAccountRef = staffRole.getOwnedCashAccount();
            if (cashAccountRef != null) {
               if (!wasAlreadyFetched(cashAccountRef, lastMf)) {
                  mf.get(cashAccountRef, obj -> {
                     m_staffMemberCashAccount = obj;
                     return null;
                  });
               }
            } else {
               m_staffMemberCashAccount = null;
            }
         } else {
            m_staffMemberCashAccount = null;
         }
      }

      // The shift template and the default cash account both come from the service location and
      // are skipped entirely when it is null.
      if (m_serviceLocation != null) {
         if ((fetchMask & UPDATE_SUB_FLAG_SHIFTTEMPLATE) == UPDATE_SUB_FLAG_SHIFTTEMPLATE) {
            PDORef<ShiftTemplate> shiftTemplateRef = m_serviceLocation.getCurrentShiftTemplate();
            if (shiftTemplateRef != null) {
               if (!wasAlreadyFetched(shiftTemplateRef, lastMf)) {
                  mf.get(shiftTemplateRef, obj -> {
                     m_shiftTemplate = obj;
                     return null;
                  });
               }
            } else {
               m_shiftTemplate = null;
            }
         }

         if ((fetchMask & UPDATE_SUB_FLAG_SERVICE_LOCATION_DEFAULT_CASH_ACCOUNT) == UPDATE_SUB_FLAG_SERVICE_LOCATION_DEFAULT_CASH_ACCOUNT) {
            PDORef<CashAccount> cashAccountRef = m_serviceLocation.getDefaultCashAccount();
            if (cashAccountRef != null) {
               if (!wasAlreadyFetched(cashAccountRef, lastMf)) {
                  mf.get(cashAccountRef, obj -> {
                     m_serviceLocationDefaultCashAccount = obj;
                     return null;
                  });
               }
            } else {
               m_serviceLocationDefaultCashAccount = null;
            }
         }
      }
   }

   /**
    * With no previous helper nothing counts as fetched, so the first round requests every selected
    * reference.
    */
   private static boolean wasAlreadyFetched(PDORef<? extends PersistableDataObject> ref, N4MultiFetchHelper mf) {
      if (mf != null) {
         return mf.isInFetchObjectList(ref);
      }
      return false;
   }
}
