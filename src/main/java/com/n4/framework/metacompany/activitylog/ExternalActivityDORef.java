/*
 * A typed reference to an ExternalActivity that, besides cloning, builds commands addressed to the
 * referenced activity. Each command method fills a fresh property map and wraps it, with a command
 * type name and an operation name, in a SecondaryBatchQueueCommand whose receiver is this
 * reference. Like and unlike use the same command type and differ only in the isLiked flag. The
 * two add-comment variants differ only in whether an originator is included.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

public class ExternalActivityDORef extends PDORef<ExternalActivity>
{
	private static final long serialVersionUID = 20181204122710885L;	
	
	public ExternalActivityDORef()
	{
		super();
	}
	
	public ExternalActivityDORef(ExternalActivity p_target, DisplayInfo p_displayInfo, N4URI p_persistedURI)
	{
		super(p_target, p_displayInfo, p_persistedURI);
	}
	
	protected ExternalActivityDORef( ExternalActivityDORef p_source, int p_context)
	{
		super( p_source, p_context );
	}

	public SecondaryBatchQueueCommand<Void,Void> getLikeCommand()
	{
		// A new map is built on each call, so separate commands never share a properties map.
		Map<String,Object> commandProperties = new HashMap<String,Object>();
		commandProperties.put( "isLiked", Boolean.TRUE );
		return new SecondaryBatchQueueCommand<Void,Void>( this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER,  "like", false, commandProperties );
	}

	/**
	 * Uses the same LikeCommand type and like operation as getLikeCommand; only isLiked is false.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnlikeCommand()
	{
		Map<String,Object> commandProperties = new HashMap<String,Object>();
		commandProperties.put( "isLiked", Boolean.FALSE );
		return new SecondaryBatchQueueCommand<Void,Void>( this, "n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER,  "like", false, commandProperties );
	}

	public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand( String p_comment, ContactRef p_originator )
	{
		Map<String,Object> commandProperties = new HashMap<String,Object>();
		commandProperties.put( "comment", p_comment );
		commandProperties.put( "originator", p_originator );
		SecondaryBatchQueueCommand<ConversationItem,Void> command = new SecondaryBatchQueueCommand<ConversationItem,Void>( this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER,  "addComment", false, commandProperties );
		// Only the comment is also passed as an apply-command parameter; the originator travels
		// only in the properties map.
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, p_comment ) } );
		return command;
	}

	public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand( String p_comment )
	{
		// This variant puts no originator key in the map at all, rather than storing a null value.
		Map<String,Object> commandProperties = new HashMap<String,Object>();
		commandProperties.put( "comment", p_comment );
		SecondaryBatchQueueCommand<ConversationItem,Void> command = new SecondaryBatchQueueCommand<ConversationItem,Void>( this, "n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER,  "addComment", false, commandProperties );
		command.setApplyCommandParameters( new ApplyCommandParameter[] { new ApplyCommandParameter( 128, null, p_comment ) } );
		return command;
	}	
	
	/**
	 * Returns the concrete type, so a cloned reference still offers the like and comment command
	 * methods.
	 */
	@Override
	protected DORef<ExternalActivity> _createClone(int p_context)
	{
		return new ExternalActivityDORef( this, p_context );
	}
	
}
