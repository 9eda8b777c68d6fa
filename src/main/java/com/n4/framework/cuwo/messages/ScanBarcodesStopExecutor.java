/*
 * Stops barcode scanning by disposing the container content's barcode scanning handler, unless
 * setIgnore was called first; it resolves at once either way.
 */
package com.n4.framework.cuwo.messages;

import com.n4.framework.async.Promise;
import com.n4.framework.cuwo.CUWOContainerContent;

public class ScanBarcodesStopExecutor extends AbstractOperationExecutor {

   private boolean m_ignoreOperation;
   private ScanBarcodesStopOperation m_operation;

   public ScanBarcodesStopExecutor(ScanBarcodesStopOperation operation) {
      m_operation = operation;
   }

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
      // Disposal happens synchronously inside execute, so setIgnore only has effect if called
      // before it.
      if (!m_ignoreOperation) {
         content.disposeBarcodeScanningHandler();
      }
      return Promise.when(null);
   }

}
