/*
 * Lets an implementing type build a queued command that posts an external activity, with the
 * implementor itself, cast to CommandReceiver, as the receiver. The full overload replaces a null
 * action, publisher flag or priority with a default. It puts all eleven arguments into the
 * command's properties and also passes the first six as apply-command parameters. The short
 * overload fixes those three values, stores six properties and passes only its three arguments as
 * parameters.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public interface ExternalActivityPostable
{
	/**
	 * this is cast to CommandReceiver when the command is built, so an implementor that is not a
	 * CommandReceiver gets a ClassCastException when calling this method.
	 */
	public default BatchableQueueableCommand<ExternalActivity,Void> getPostExternalActivityCommand( ActionType p_actionType, DataList<Actor> p_actors, DataMap<String, Object> p_additionalInfo, Action p_action, Boolean p_isPublisher, ActivityPriority p_priority, SimpleDataObject p_command, PDORef<? extends Representation> p_user, PDORef<? extends PersistableDataObject> p_application, Money p_value,  MCObjectType p_businessObjectType )
	{
		// A null action becomes UPDATE, a null isPublisher becomes FALSE and a null priority
		// becomes MEDIUM. These are the values the short overload fixes, and MEDIUM matches
		// ExternalActivity's default priority.
		if (p_action == null)
		{
			p_action = Action.UPDATE;
		}
		if (p_isPublisher == null)
		{
			p_isPublisher = Boolean.FALSE;
		}
		if (p_priority == null)
		{
			p_priority = ActivityPriority.MEDIUM;
		}
		// command, user, application, value and businessObjectType are stored even when they are
		// null, because HashMap accepts null values, so every key is present.
		Map<String,Object> commandProperties = new HashMap<String,Object>();
		commandProperties.put( "actionType", p_actionType );
		commandProperties.put( "actors", p_actors );
		commandProperties.put( "additionalInfo", p_additionalInfo );
		commandProperties.put( "action", p_action );
		commandProperties.put( "isPublisher", p_isPublisher );
		commandProperties.put( "priority", p_priority );
		commandProperties.put( "command", p_command );
		commandProperties.put( "user", p_user );
		commandProperties.put( "application", p_application );
		commandProperties.put( "value", p_value );
		commandProperties.put( "businessObjectType", p_businessObjectType );
		BatchableQueueableCommand<ExternalActivity,Void> command = new BatchableQueueableCommand<ExternalActivity,Void>( (CommandReceiver)this, "n4.metacompany.activitylog.commands.PostExternalActivityCommand", PersistenceOperation.OTHER,  "postExternalActivity", false, commandProperties );
		// The first six arguments, in argument order, are also sent as apply-command parameters;
		// the remaining five travel only in the properties map.
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, p_actionType ), new ApplyCommandParameter( 128, null, p_actors ), new ApplyCommandParameter( 128, null, p_additionalInfo ), new ApplyCommandParameter( 128, null, p_action ), new ApplyCommandParameter( 128, null, p_isPublisher ), new ApplyCommandParameter( 128, null, p_priority ) } );
		return command;
	}
	

	/**
	 * Action, isPublisher and priority are fixed rather than taken from the caller. The keys for
	 * command, user, application, value and businessObjectType are absent from the map, not set to
	 * null.
	 */
	public default BatchableQueueableCommand<ExternalActivity,Void> getPostExternalActivityCommand( ActionType p_actionType, DataList<Actor> p_actors, DataMap<String, Object> p_additionalInfo )
	{
		Map<String,Object> commandProperties = new HashMap<String,Object>();
		commandProperties.put( "actionType", p_actionType );
		commandProperties.put( "actors", p_actors );
		commandProperties.put( "additionalInfo", p_additionalInfo );
		commandProperties.put( "action", Action.UPDATE );
		commandProperties.put( "isPublisher", Boolean.FALSE );
		commandProperties.put( "priority", ActivityPriority.MEDIUM );		
		BatchableQueueableCommand<ExternalActivity,Void> command = new BatchableQueueableCommand<ExternalActivity,Void>( (CommandReceiver)this, "n4.metacompany.activitylog.commands.PostExternalActivityCommand", PersistenceOperation.OTHER,  "postExternalActivity", false, commandProperties );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, p_actionType ), new ApplyCommandParameter( 128, null, p_actors ), new ApplyCommandParameter( 128, null, p_additionalInfo ) } );
		return command;
	}	
}
