/*
 * Starts barcode scanning for a container operation. After application setup it looks up the cash
 * register's configured barcode scanner, fetches it, and hands the operation and that scanning
 * service to the container content's barcode scanning handler. When no scanner is configured, it
 * sets up the handler without a service. The ignore flag set by setIgnore is checked before
 * starting and again after each asynchronous step, so a later setIgnore skips handler setup while
 * the action is still called.
 */
package com.n4.framework.cuwo.messages;

import com.n4.framework.async.Promise;
import com.n4.framework.cuwo.CUWOContainerContent;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.organization.devices.BarcodeScanningService;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui_api.app.actions.ActionBase;

import n4.applications.enforePOS.app.N4ApplicationData;

public class ScanBarcodesStartExecutor extends AbstractOperationExecutor {

   private boolean m_ignoreOperation;
   private ScanBarcodesStartOperation m_operation;
   private ActionBase m_action;

   public ScanBarcodesStartExecutor(ScanBarcodesStartOperation operation, ActionBase action) {
      m_operation = operation;
      m_action = action;
   }

   /**
    * The flag may be set while execution is under way; execute reads it again at each asynchronous
    * step.
    */
   public void setIgnore() {
      m_ignoreOperation = true;
   }

   public String getOperationID() {
      return m_operation.getId();
   }

   @Override
   public AbstractMessage getOperation() {
      return m_operation;
   }

   public Promise<Void, ?> execute(CUWOContainerContent content) {
      // if we ignore the operation, just return a resolved promise.
      if (m_ignoreOperation) {
         return Promise.when(null);
      }

      return startExecution((action) -> {
         N4ApplicationData appData = N4ApplicationData.getInstance();

         appData.setup().then((resolved) -> {
            CashRegisterService cashRegisterService = appData.getCashRegisterService();

            if (!m_ignoreOperation) {
               IDORef<Device2, BarcodeScanningService> barcodeService = null;
               if (cashRegisterService != null) {
                  barcodeService = cashRegisterService.getBarcodeScanner();
               }

               // With a configured scanner, the action is called inside the fetch callback and the
               // fetch promise is returned, so the action call further down runs only on the other
               // paths.
               if (barcodeService != null) {
                  return barcodeService.getOrFetchObject().then((barcodeScanningService) -> {
                     if (!m_ignoreOperation) {
                        content.setupBarcodeScanningHandler(m_operation, barcodeScanningService);
                     }
                     action.call(null);
                     return null;
                  }, this::promiseFailure);
               } else {
                  // set up the handler without a scanner service
                  content.setupBarcodeScanningHandler(m_operation, null);
               }
            }

            action.call(null);
            return null;
         }, this::promiseFailure);
      });
   }

}
