/*
 * Builds, without running, the command that adds a reminder, given as an Event, to the
 * implementing object. The returned SecondaryBatchQueueCommand carries the event both in its
 * argument map and as its single apply parameter.
 */
package com.n4.framework.metacompany.common;

import com.n4.framework.metacompany.events.Event;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The Interface HasReminders.
 */
public interface HasReminders {

	/**
	 * the reminder count
	 * 
	 * @return the reminderCount value
	 */
	Long getReminderCount();

	/**
	 * Command to add a reminder.
	 *
	 * @param reminder the reminder
	 * @return the n4.metacompany.common.commands.AddReminderCommand command.
	 */
	default SecondaryBatchQueueCommand <Event, Void> getAddReminderCommand(Event reminder)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		argMapInternal.put("reminder", reminder);
		// The first type argument is Event, where the location, reference and priority builders
		// use Void.
		SecondaryBatchQueueCommand <Event, Void> thisCommand = new SecondaryBatchQueueCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.AddReminderCommand", PersistenceOperation.OTHER, "addReminder", false, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, reminder)});
		// Registers the "reminder" entry with the persistence coordinator once the apply
		// parameters are set, the same order the poll and question builders use.
		thisCommand.applyCreateParameterToPersistenceCoordinator("reminder");
		return thisCommand;
	}

}
