/*
 * Describes a query scope over Message objects named "allMessages" and sorted by
 * "lastMessageDate", which is passed to the base Scope constructor. Callers set the public
 * condition lists (objectState, type, targetsLocation, conditionsMessageType). Two descriptors are
 * built lazily on first request: a target attribute set and a condition-attribute map. Cloning
 * goes through the copy constructor, which copies some collections into new containers and shares
 * the others by reference.
 */
package com.n4.framework.coreservices.inbox.query;

import com.n4.framework.coreservices.inbox.Message;
import com.n4.framework.coreservices.inbox.MessageLocation;
import com.n4.framework.coreservices.inbox.MessageType;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Query scope over all messages, sorted by "lastMessageDate".
 */
public class MessageAllMessagesScope
	extends com.n4.framework.model.query.Scope<Message>
	implements Serializable
{
	private static final long serialVersionUID = 20170321201552233L;

	/**
	 * Marks Message as the object type this scope queries.
	 */
	public final Class<?> appliesTo = Message.class;

	/**
	 * The scope itself declares SUPPORTS_MULTIPLE_TYPES and no other flag.
	 */
	public final DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags> _conditionFlags =
		new DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(
			new com.n4.framework.model.query.ScopeAndFilterFlags[] {
			com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES });

	public final String _jtlModuleName = "com.n4.framework.coreservices.inbox.Message";

	public List<ObjectState> objectState; 

	public List<ConversationType> type; 

	/**
	 * Stays null until the first _getTargetAttributes call builds it, and is copied rather than
	 * shared by the clone constructor.
	 */
	private Set<String> targetAttributes;

	public List<MessageLocation> targetsLocation; 

	/**
	 * Stays null until the first _getConditionAttributes call builds it.
	 */
	private Map<String,DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributes;

	public List<MessageType> conditionsMessageType; 

	public MessageAllMessagesScope( )
	{		
		super( "allMessages", "allMessages", "n4.coreservices.inbox.query.MessageAllMessagesScope", 
				new String[] { "lastMessageDate" });
	}

	protected MessageAllMessagesScope(MessageAllMessagesScope original, int cloneLevel)
	{
		super(original, cloneLevel);

		List<ObjectState> objectStateCopy = original.objectState; 
		if( objectStateCopy != null ) {
			// A new list, so adding to or removing from the clone's objectState leaves the
			// original's list unchanged; the ObjectState entries themselves are shared.
			this.objectState = new ArrayList<ObjectState>(objectStateCopy); 
		}
		// Unlike objectState, this list is shared by reference, so changes to it through either
		// scope are visible in both.
		this.type = original.type; 
		Set<String> targetAttributesCopy = original.targetAttributes;
		if( targetAttributesCopy != null ) {
			this.targetAttributes = new HashSet<String>( targetAttributesCopy );
		}		this.targetsLocation = original.targetsLocation; 
		Map<String,DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> conditionAttributesCopy = original.conditionAttributes;
		if( conditionAttributesCopy != null ) {
			// Shallow copy: the map is new but the DataEnumSet flag values are the same instances
			// as in the original.
			this.conditionAttributes = new HashMap<String,DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>( conditionAttributesCopy );
		}		this.conditionsMessageType = original.conditionsMessageType; 
	}

	@Override
	protected Scope<Message> _createClone(int cloneLevel)
	{
		return new MessageAllMessagesScope(this, cloneLevel);
	}

	@Override
	protected Set<String> _getTargetAttributes()
	{
		// Built once; later calls return the same set instance, so a caller's changes to it
		// persist in this scope.
		if (targetAttributes == null)
		{
			targetAttributes = new HashSet<String>();


			targetAttributes.add("targetsLocation");
		}
		return targetAttributes;
	}
	/**
	 * Retrieves a unique map of possible condition attributes and their possible flags.
	 * 
	 * @return a unique map of condition attribute names and their flags.
	 */
	@Override
	protected Map<String,DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>> _getConditionAttributes(){
		if( conditionAttributes == null )
        {
			conditionAttributes = new HashMap<String,DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>>();

			// conditionsMessageType is the only condition attribute, and it may be given zero
			// conditions or several.
			conditionAttributes.put("conditionsMessageType", new DataEnumSet<com.n4.framework.model.query.ScopeAndFilterFlags>(
						new com.n4.framework.model.query.ScopeAndFilterFlags[] {
						com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
						com.n4.framework.model.query.ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
		}
		return conditionAttributes;	}

}
