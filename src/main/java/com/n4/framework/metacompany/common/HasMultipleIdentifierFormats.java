package com.n4.framework.metacompany.common;

import com.n4.framework.lang.DataMap;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.IdentifierFormat;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * The Interface HasMultipleIdentifierFormats.
 */
public interface HasMultipleIdentifierFormats {

	/**
	 * The identifier format options for how the identifier is displayed
	 * 
	 * @return a DataMap of names and their associated IdentifierFormat
	 * instances.
	 */
	DataMap <String, IdentifierFormat> getIdentifierFormats();

	/**
	 * Command to set this property.
	 * 
	 * @param identifierFormats the identifier formats
	 * @return the n4.metacompany.common.commands.SetIdentifierFormatsCommand
	 * command.
	 */
	default BatchableQueueableCommand <Void, Void> getSetIdentifierFormatsCommand(DataMap <String, IdentifierFormat> identifierFormats)  {
		Map <String, Object> argMapInternal = new HashMap <>();
		// The key matches the parameter name here. A null map is kept as a null value, since
		// HashMap accepts nulls.
		argMapInternal.put("identifierFormats", identifierFormats);
		// The cast throws ClassCastException unless the implementing class also implements
		// CommandReceiver.
		BatchableQueueableCommand <Void, Void> thisCommand = new BatchableQueueableCommand <>((CommandReceiver) this, "n4.metacompany.common.commands.SetIdentifierFormatsCommand", PersistenceOperation.OTHER, "setIdentifierFormats", false, argMapInternal);
		// The map given to the command is also its only apply parameter.
		thisCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, identifierFormats)});
		return thisCommand;
	}

}
