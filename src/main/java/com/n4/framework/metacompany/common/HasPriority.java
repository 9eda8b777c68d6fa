package com.n4.framework.metacompany.common;

import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Priority;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The Interface HasPriority.
 */
public interface HasPriority {

	/**
	 * Priority applied to this item
	 * 
	 * @return the priority value
	 */
	Priority getPriority();

	/**
	 * User who set the priority
	 * 
	 * @return the prioritySetByUser value
	 */
	ContactRef getPrioritySetByUser();

	/**
	 * Date on which the priority was set.
	 * 
	 * @return the prioritySetDate value
	 */
	DateTime getPrioritySetDate();

	/**
	 * Command to set this property.
	 * 
	 * @param priority the priority
	 * @return the n4.metacompany.common.commands.SetPriorityCommand command.
	 */
	default SecondaryBatchQueueCommand <Void, Void> getSetPriorityCommand(Priority priority)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		// The command only carries the value. setPriority below is a separate setter that this
		// method does not call, and prioritySetByUser and prioritySetDate are not touched here.
		argMapInternal.put("priority", priority);
		// Built as a SecondaryBatchQueueCommand, so the declared return type must change with it.
		SecondaryBatchQueueCommand <Void, Void> thisCommand = new SecondaryBatchQueueCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.SetPriorityCommand", PersistenceOperation.OTHER, "setPriority", false, argMapInternal);
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, priority)});
		return thisCommand;
	}

	/**
	 * Priority applied to this item
	 * 
	 * @param priority the priority to set
	 */
	void setPriority(Priority priority);

}
