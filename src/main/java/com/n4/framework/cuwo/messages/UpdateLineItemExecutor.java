/*
 * Carries out an UpdateLineItemStatus message by fetching the named line item and running its
 * custom-workflow status update command. execute rejects a missing line item id at once. Otherwise
 * it hands a chain to startExecution: get the item, check it has a workflow status, run the
 * command, then call the supplied completion function. Failures from the last stage go to
 * promiseFailure.
 */
package com.n4.framework.cuwo.messages;

import com.n4.framework.async.Promise;
import com.n4.framework.cuwo.CUWOContainerContent;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowTypeForLineItem;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.util.StringHelper;

public class UpdateLineItemExecutor extends AbstractOperationExecutor
{
   private UpdateLineItemStatus m_operation;
   /**
    * Item already loaded by the caller, possibly null; it is used only when its id equals the
    * operation's lineItemID.
    */
   private LineItem m_currentItem;

   public UpdateLineItemExecutor(UpdateLineItemStatus operation, LineItem currentItem)
   {
      m_operation = operation;
      m_currentItem = currentItem;
   }

   @Override
   public String getOperationID()
   {
      return m_operation.getId();
   }

   @Override
   public AbstractMessage getOperation()
   {
      return m_operation;
   }

   @Override
   public Promise<Void, ?> execute(final CUWOContainerContent container)
   {
      final String itemID = m_operation.getLineItemID();
      // A null or empty id fails before startExecution is entered, so the completion function is
      // never called in that case.
      if (StringHelper.isEmpty(itemID))
         return Promise.failure("No lineItemID provided");

      return startExecution(function ->
      {
         LineItem currentItem = m_currentItem;

         // reuse the already loaded item if it matches, otherwise load it
         (currentItem != null && itemID.equals(currentItem.getID())
                  ? Promise.<LineItem, Object>when(currentItem)
                  : LineItem.loadByID(itemID))
         .then(item ->
         {
            if (item.getCustomWorkflowStatus() == null)
               return Promise.failure("No CustomWorkflowStatus defined");

            // The workflow type is fixed to REFUND_LINEITEM; the refund flag and the external data
            // come from the message and may be null.
            return CommandExecutor.executeCommand(item.
                                                  getUpdateCustomWorkflowStatusCommand(CustomWorkflowTypeForLineItem.REFUND_LINEITEM,
                                                                                       null,
                                                                                       m_operation.getRequiresCustomRefundFlow(),
                                                                                       m_operation.getExternalData()));
         }, Promise.emptyFailureHandler())
         .then(ok ->
         {
            function.call(null);
            return null;
         }, this::promiseFailure);
      });
   }
}
