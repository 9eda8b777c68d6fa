package com.n4.framework.coreservices.inbox;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;

/**
 * Reference to a <code>Message</code>, with its display information and
 * factories for the commands that act on the message.
 */
public class MessageDORef extends PDORef<Message>
		{
	private static final long serialVersionUID = 20181204122710317L;
	/**
	 * Default constructor for serialization. Don't call directly.
	 */
	public MessageDORef()
	{
	}
	
	/**
	* Constructor which allows an immediate referenced object as well as display info
	* @param referencedObject the referenced message, can be null
	* @param displayInfo expected to be of type <code>MessageDisplayInfo</code>, can be null
	* @param portalUri the URI of the reference
	*/
	public MessageDORef(Message referencedObject, DisplayInfo displayInfo, N4URI portalUri)
	{
		super(referencedObject, displayInfo, portalUri);
	}
	
	/**
	* Copy constructor used by {@link #_createClone(int)}.
	*
	* @param objectToCopy the source object to copy
	* @param copyType the kind of copy, passed on to the super class
	*/ 
	protected MessageDORef(MessageDORef objectToCopy, int copyType)
	{
		super(objectToCopy,copyType);
	}
	
	/**
	* Returns the display info object.
	* @return display information for the referenced object
	*/
	@Override
	public MessageDisplayInfo getDisplayInfo()
	{
		// This cast throws ClassCastException if the constructor got a DisplayInfo of another
		// type. A null display info is returned as null.
		return (MessageDisplayInfo)super.getDisplayInfo();
	}
	
	/**
	 * Returns <code>QueueableCommand</code> to set the location of the given
	 * <code>Message</code>.<br/>
	 * 
	 * @param messageLocation
	 * @return command to set location of Message
	 */
	public BatchableQueueableCommand<Void, Void> getSetLocationCommand(MessageLocation messageLocation)
			{
		// The value is not checked, so a null location goes into the map as null.
		java.util.Map<String, Object> inparams = new java.util.HashMap<String, Object>();
		inparams.put("location", messageLocation);
		BatchableQueueableCommand<Void, Void> qc = new BatchableQueueableCommand<Void,Void>(this, "n4.coreservices.inbox.commands.SetLocationCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "setLocation", false, inparams);

		// The same value travels twice, once in inparams under its name and once as the apply
		// parameter. Keep both in step when changing the argument.
		qc.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, messageLocation) });

		return qc;
	}
	
	/**
	 * Get a QueueableCommand to set read status of 
	 * <code>Message</code>.<br/>
	 * 
	 * @param read the read status, null means true
	 * @return - command to set read status of Message
	 */
	public BatchableQueueableCommand<Void, Void> getSetReadCommand(Boolean read)
	{
		// A null read status becomes true, so both inparams and the apply parameter carry true.
		if(read == null)
		{
			read = true;
		}
		java.util.Map<String, Object> inparams = new java.util.HashMap<String, Object>();
		inparams.put("read", read);
		BatchableQueueableCommand<Void, Void> qc = new BatchableQueueableCommand<Void,Void>(this, "n4.coreservices.inbox.commands.SetReadCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "setRead", false, inparams);

		qc.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, read) });

		return qc;
	}

	/**
	 * Returns <code>QueueableCommand</code> to set scheduled date on a given
	 * <code>Message</code>.<br/>
	 * 
	 * @param scheduledDate
	 * @return A scheduleDate command
	 */
	public BatchableQueueableCommand<Void, Void> getScheduleMessageCommand(DateTime scheduledDate)
	{
		java.util.Map<String, Object> inparams = new java.util.HashMap<String, Object>();
		inparams.put("scheduledDate", scheduledDate);
		// A null date is not rejected here and is passed on as null in both places.
		BatchableQueueableCommand<Void, Void> qc = new BatchableQueueableCommand<Void,Void>(this, "n4.coreservices.inbox.commands.ScheduleMessageCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "scheduleMessage", false, inparams);

		qc.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, scheduledDate) });

		return qc;
	}
	
	/**
	 * Returns <code>QueueableCommand</code> to reschedule the message.<br/>
	 * 
	 * @param scheduledDate
	 * @return Rescheduled message command
	 */
	public BatchableQueueableCommand<Void, Void> getRescheduleMessageCommand(DateTime scheduledDate)
	{
		java.util.Map<String, Object> inparams = new java.util.HashMap<String, Object>();
		inparams.put("scheduledDate", scheduledDate);
		// This works like the schedule command, with its own command name and operation. A null
		// date is passed on unchecked.
		BatchableQueueableCommand<Void, Void> qc = new BatchableQueueableCommand<Void,Void>(this, "n4.coreservices.inbox.commands.RescheduleMessageCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "rescheduleMessage", false, inparams);

		qc.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, scheduledDate) });

		return qc;
	}

	/**
	 * Get a QueueableCommand which removes the scheduled date of the message.<br/>
	 * 
	 * @return A command to remove a scheduled date from a <code>Message</code>
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveScheduledDateCommand()
	{
		// The parameter map stays empty and no apply parameters are set, unlike the other command
		// factories.
		java.util.Map<String, Object> inparams = new java.util.HashMap<String, Object>();
		BatchableQueueableCommand<Void, Void> qc = new BatchableQueueableCommand<Void,Void>(this, "n4.coreservices.inbox.commands.RemoveScheduledDateCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "removeScheduledDate", false, inparams);
		return qc;
	}
	
	/**
	 * Creates a copy of this reference.
	 * 
	 * @param cloneType the kind of copy
	 * @return the copy
	 */
	@Override
	protected DORef<Message> _createClone(int cloneType)
	{
		return new MessageDORef(this, cloneType);
	}
}
