package com.n4.framework.organization.devices;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.PagerMessage;
import com.n4.framework.metacompany.devices.PagerMessageErrorCode;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Used to retrieve the object reference of a PagingDeviceService.
 * 
 */
public class PagingDeviceServiceDORef extends IDORef<Device2, PagingDeviceService> {

	private static final long serialVersionUID = 20190308151925361L;

	public PagingDeviceServiceDORef() {
	}
	
	public PagingDeviceServiceDORef(PagingDeviceService pagingDeviceService, DisplayInfo displayInfo,
			DisplayInfo displayInfo2, N4URI persistentObjectURI) {
		// The arguments are handed to the base reference unchanged and in the same order.
		super(pagingDeviceService, displayInfo, displayInfo2, persistentObjectURI);
	}


	protected PagingDeviceServiceDORef(PagingDeviceServiceDORef source, int cloneMode) {
		super(source, cloneMode);
	}

	@Override
	protected DORef<PagingDeviceService> _createClone(int cloneMode) {
		// Cloning through this subclass keeps the message command methods available on the clone.
		return new PagingDeviceServiceDORef(this, cloneMode);
	}
	
	/**
	 * Returns a command to add a list of pager messages to the message queue for the device service referenced by this proxy object. 
	 * @param pagerMessages A list of pager messages to add to the queue.
	 * @return the AddMessagesCommand
	 */
	public BatchableQueueableCommand<Void, Void> getAddMessagesCommand(DataList<PagerMessage> pagerMessages)
	{		
		final Map<String, Object> scope = new HashMap<String, Object>();
		scope.put("messages", pagerMessages);
		
		// The command is built on this reference rather than on a loaded PagingDeviceService. Its
		// name, operation, scope keys and apply parameters mirror
		// PagingDeviceService.getAddMessagesCommand, and the two must stay in step.
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.devices.commands.AddMessagesCommand", PersistenceOperation.OTHER, "addMessages",
				true, scope);
		command.setApplyCommandParameters(
				new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, pagerMessages)});
		return command;
	}

	/**
	 * Returns a command to remove a pager message with the specified id from the message queue for the device service referenced by this proxy object.
	 * @param pagerMessageId id of the message to remove
	 * @return the RemoveMessageCommand
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveMessageCommand(String pagerMessageId)
	{
		final Map<String, Object> scope = new HashMap<String, Object>();
		scope.put("pagerMessageId", pagerMessageId);

		// This mirrors PagingDeviceService.getRemoveMessageCommand, with the message ID in both
		// the scope and the apply parameters.
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.devices.commands.RemoveMessageCommand", PersistenceOperation.OTHER, "removeMessage",
				true, scope);
		command.setApplyCommandParameters(
				new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, pagerMessageId)});
		return command;
	}

	/**
	 * Returns a command to set an error status for a pager message with the specified id in the queue for the device service referenced by this proxy object.
	 * @param pagerMessageId id of the message to set the error status for
	 * @param pagerMessageErrorCode the error code to record
	 * @return the RecordMessageErrorCommand
	 */
	public BatchableQueueableCommand<Void, Void> getRecordMessageErrorCommand(String pagerMessageId, PagerMessageErrorCode pagerMessageErrorCode)
	{
		final Map<String, Object> scope = new HashMap<String, Object>();
		scope.put("pagerMessageId", pagerMessageId);
		scope.put("errorCode", pagerMessageErrorCode);

		// This mirrors PagingDeviceService.getRecordMessageErrorCommand. The parameter order is
		// message ID, then error code, and the scope keys are "pagerMessageId" and "errorCode".
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
				this, "n4.metacompany.devices.commands.RecordMessageErrorCommand", PersistenceOperation.OTHER, "recordMessageError",
				true, scope);
		command.setApplyCommandParameters(
				new ApplyCommandParameter[] { 
						new ApplyCommandParameter(128, null, pagerMessageId),
						new ApplyCommandParameter(128, null, pagerMessageErrorCode)
						});
		return command;
	}
}
