/*
 * Lets a user assign a BLE beacon to a staff member by scanning for nearby beacons and saving the
 * strongest one. setup obtains the scan service, builds the result callback and starts a scan when
 * the beacon has no MAC address yet. Each result batch writes the chosen MAC address, and the
 * manufacturer as the name when the name is empty, into the observed StaffBeacon that both form
 * fields bind to, and then stops the scan. The retry action restarts scanning, and confirm runs
 * the staff member's set-beacon command once a MAC address exists. setup must run before
 * startBLEScan or dispose, because it assigns m_service and m_callback.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4BLEScanService;
import com.n4.framework.factory.N4BLEScanServiceCallback;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffBeacon;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.servicemessage.blescan.BLEScanResult;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.LightFormContent;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.root.container.N4AsyncUI;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * EditViewController for the assignment of BLE beacons to staff members.
 */
class N4StaffBeaconAssignController extends EditViewController {
   private static final long serialVersionUID = -2443983802556945634L;
   private static final String LOG_TAG = N4StaffBeaconAssignController.class.getSimpleName();

   /**
    * Called with false after a successful confirm or on dispose, whichever comes first, and
    * cleared afterwards so it runs at most once.
    */
   private Consumer<Boolean> m_doneHandler;
   /**
    * A new beacon that both text fields bind to, so values written by the scan callback appear in
    * the form.
    */
   private StaffBeacon m_beacon;
   private IndividualContact m_staffMember;

   /**
    * The manufacturer name that a scan last wrote into the beacon, which lets startBLEScan tell an
    * auto-filled name from one the user typed.
    */
   private String m_fetchedName;
   /**
    * Assigned in setup and still null before it.
    */
   private N4BLEScanServiceCallback m_callback;
   private N4BLEScanService m_service;

   /**
    * Used when nothing needs to be notified when the dialog finishes.
    */
   N4StaffBeaconAssignController(IndividualContact staffMember) {
      this(staffMember, null);
   }

   N4StaffBeaconAssignController(IndividualContact staffMember, Consumer<Boolean> donehandler) {
      super();
      m_staffMember = staffMember;
      m_doneHandler = donehandler;
      m_beacon = new StaffBeacon();
      m_beacon.observe(true);
      title = I18N.translate("n4.applications.BusinessAccount.staffMembers.beaconAssignController.title");

      InfoMessage infoMessage = new InfoMessage();
      // The hint stays in the header for the whole dialog because the user cannot dismiss it.
      infoMessage.isDismissableByUser = false;
      infoMessage.body = new StructuredText(I18N.translate("n4.applications.BusinessAccount.staffMembers.beaconAssignController.info.body"));
      infoMessage.icon = "info";
      infoMessage.iconSize = RelativeIconSize.LARGE;

      getHeaderArea().showInfo(infoMessage);
   }

   /**
    * Clears the MAC address first, so canConfirm returns false until a new result arrives. The
    * name is cleared only if it still equals the fetched manufacturer name: a name the user typed
    * over it survives a rescan, while an untouched auto-filled name is replaced by the next
    * result.
    */
   private void startBLEScan() {
      m_beacon.setMacAddress(null);
      if (StringHelper.equals(m_fetchedName, m_beacon.getName())) {
         m_beacon.setName(null);
      }
      // The threshold comes from the callback class, and the two trailing arguments are passed as
      // null.
      m_service.startBLEScanService(m_callback, N4BLEScanServiceCallback.getThreshold(), null, null);
   }

   @Override
   public EditViewContent getContent(final ContentUICapabilities capabilities) {
      InputSection contentSection = new InputSection();
      InputFieldSet fieldSet = new InputFieldSet();
      contentSection.addFieldSet(fieldSet);

      TextInputField macIF = new TextInputField();
      macIF.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.beaconAssignController.macAddressIF.label");
      macIF.prompt = I18N.translate("n4.applications.BusinessAccount.staffMembers.beaconAssignController.macAddressIF.prompt");
      macIF.callToAction = I18N.translate("n4.applications.BusinessAccount.staffMembers.beaconAssignController.macAddressIF.cta");
      // The MAC field is read-only, so the only way to change it is the retry action, which
      // rescans.
      macIF.binding = Bindings.bidiBind(m_beacon, "macAddress");
      macIF.accessLimitation = AccessLimitation.READ_ONLY;

      ActionItem scanItem = new ActionItem();
      scanItem.icon = "retry";
      // Each trigger starts a new scan, which clears the current MAC address and possibly the
      // auto-filled name.
      scanItem.onTriggered.add(ignoreEvent -> {
         this.startBLEScan();
      });

      macIF.setCustomAction(scanItem);

      fieldSet.addField(macIF);

      TextInputField labelIF = new TextInputField();
      labelIF.label = I18N.translate("n4.applications.BusinessAccount.staffMembers.beaconAssignController.nameIF.label");
      // The name stays editable, and a typed name is never overwritten by a scan result.
      labelIF.binding = Bindings.bidiBind(m_beacon, "name");

      fieldSet.addField(labelIF);

      LightFormContent content = new LightFormContent(Collections.singleton(contentSection));

      return content;
   }

   @Override
   public Promise<Void, ?> setup() {
      m_service = N4Factory.getInstance().getBLEScanService();
      m_callback = new N4BLEScanServiceCallback(N4ScreenView.getGlobalScreenView()) {
         @Override
         public void setBLEScanResult(List<BLEScanResult> bleScanResults) {
            int size = bleScanResults.size();
            BLEScanResult bleScanResult;
            int lowestRssi = 0;
            int currentRssi;
            BLEScanResult lowestRssiBleScanResult = null;
            // Keeps the result with the numerically largest RSSI. The null check makes the first
            // result win whatever the initial 0, and the strict comparison keeps the earlier
            // result on ties. For example, RSSI values -70, -40, -40 select the second entry.
            for (int i = 0; i < size; i++) {
               bleScanResult = bleScanResults.get(i);
               N4Log.d(LOG_TAG, "BLE-Result: device=%s; rssi=%d; mac=%s", bleScanResult.getManufacturer(), bleScanResult.getRssi(), bleScanResult.getMACAddress());
               currentRssi = bleScanResult.getRssi();
               if (lowestRssiBleScanResult == null || (lowestRssi < currentRssi)) {
                  lowestRssiBleScanResult = bleScanResult;
                  lowestRssi = currentRssi;
               }
            }
            // An empty batch leaves the scan running and the beacon unchanged, so the callback
            // waits for a later batch.
            if (lowestRssiBleScanResult != null) {
               m_beacon.setMacAddress(lowestRssiBleScanResult.getMACAddress());
               // The manufacturer is used as the name only when the user has not entered one, and
               // it is remembered in m_fetchedName for startBLEScan.
               if (StringHelper.isEmpty(m_beacon.getName())) {
                  m_fetchedName = lowestRssiBleScanResult.getManufacturer();
                  m_beacon.setName(m_fetchedName);
               }
               // Stops after the first non-empty batch, so later batches cannot replace the chosen
               // beacon.
               m_service.stopBLEScanService(this);
            }
         }

         @Override
         public void showException(Exception exception) {
         }
      };

      if (StringHelper.isEmpty(m_beacon.getMacAddress())) {
         startBLEScan();
      }

      // Resolves at once without waiting for the scan, whose results arrive later through the
      // callback.
      return Promise.when(null);
   }

   @Override
   public Promise<Void, ?> dispose() {
      // Stops the scan even if the callback has already stopped it after a result.
      m_service.stopBLEScanService(m_callback);
      if (m_doneHandler != null) {
         m_doneHandler.accept(false);
         m_doneHandler = null;
      }
      return Promise.when(null);
   }

   @Override
   public boolean canConfirm() {
      // Confirm is possible only while a MAC address is set, which means after a scan result and
      // before the next rescan clears it.
      return StringHelper.isEmpty(m_beacon.getMacAddress()) == false;
   }

   @Override
   public Promise<Object, ?> confirm() {
      return asyncUI.execute(() -> {
         // Failure mapping: a duplicate key with URIs fetches the first conflicting object and
         // names it in the message, and falls back to the generic in-use message if that fetch
         // fails. A duplicate key without URIs gets the generic message. Every other error code
         // uses the N4AsyncUI error text.
         return CommandExecutor.executeCommand(m_staffMember.getSetStaffRoleStaffBeaconCommand(m_beacon)).then(Promise.emptyVoidSuccessHandler(), e -> {
            if (ErrorCode.DUPLICATE_KEY == e.getCode()) {
               if (e.getDuplicateUris().size() > 0) {
                  return PDORef.fromURI(e.getDuplicateUris().get(0)).getOrFetchObject().then(obj -> {
                     // Returning a failure from the success branch keeps the chain failed, so the
                     // dialog does not close when the beacon is already taken.
                     return Promise.failure(new AsyncFailureInfo(I18N.translateWithParams("n4.applications.BusinessAccount.staffMembers.beaconAssignController.beaconInUseErrorWithName", I18N
                        .asParameterMap("name", N4CoreHelper.nameFromDataObject(obj)))));
                  }, obj -> {
                     return new AsyncFailureInfo(I18N.translate("n4.applications.BusinessAccount.staffMembers.beaconAssignController.beaconInUseError"));
                  });
               } else {
                  return new AsyncFailureInfo(I18N.translate("n4.applications.BusinessAccount.staffMembers.beaconAssignController.beaconInUseError"));
               }
            } else {
               return new AsyncFailureInfo(N4AsyncUI.getErrorMessage(e));
            }
         });
      }, null).then(new N4UIControllerPromiseSuccessHandler<>(this, obj -> {
         // This runs only on success. Failures are swallowed by the empty failure handler below,
         // and the handler is left in place for dispose.
         if (m_doneHandler != null) {
            m_doneHandler.accept(false);
            m_doneHandler = null;
         }
         return obj;
      }), Promise.emptyFailureHandler());
   }

   @Override
   public Promise<Object, ?> cancel() {
      // Cancel does nothing of its own. Notifying the done handler is left to dispose.
      return Promise.when(null);
   }
}
