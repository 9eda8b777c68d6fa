/*
 * Persistable data object for a user-space command peer that adds one optional guid attribute to
 * AbstractCommandPeer. The default, clone-copy and property-map constructors each set the guid
 * alongside the superclass state. Equality and NFON serialization handle the guid before
 * delegating to the superclass. Its target URI and load URI both sit under the user space with the
 * segment userpeer.
 */
package com.n4.framework.user.routing;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.routing.AbstractCommandPeer;
import com.n4.framework.routing.CommandPeerAugmentation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UserCommandPeer extends AbstractCommandPeer implements Deletable, CommandPeerAugmentation, SupportsNFON {
   
	private static final long serialVersionUID = 201812041227137903L;
	
	/**
	 * Optional identifier; while it is null it is left out of NFON output and compared as null in
	 * attributesEquals.
	 */
	@NFON_READ
	private String             m_guid;
	/**
	 * Constructor
	 */
	public UserCommandPeer()
	{
	}


	
	/**
	 * Cloning goes through the copy constructor, so the guid is carried along with the superclass
	 * state for the given clone mode.
	 */
	@Override
	protected N4Object _createClone(int cloneMode) { return new UserCommandPeer(this, cloneMode); }
	
	/**
	 * Copy constructor
	 */
	protected UserCommandPeer(UserCommandPeer source, int cloneMode)
	{
		super(source, cloneMode);
		//local attributes
		//guid
		m_guid     = source.m_guid;
	}
	
	/**
	 * Constructor from a {@link Map} of properties.
	 * @param properties {@link Map} of parameters
	 */
	@SuppressWarnings("@annotations")
	public UserCommandPeer( Map<String, Object> properties) {
		super(properties);
		// An empty map leaves the guid null and skips the local property parsing.
		if (properties.isEmpty()) return;

		Object o;
		//local attributes
		//guid
		o = properties.remove(PROPERTY_GUID);
		// remove takes the guid key out of the caller's map as it is read. A value that is not a
		// String fails the cast with ClassCastException.
		if(o != null) m_guid = checkProperty(PROPERTY_GUID, null, (String) o);
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj) return true;  // same reference
		if (obj == null) return false;
		
		// instanceof also accepts subclass instances, so two objects are judged equal by their
		// attributes rather than by exact class.
		if (obj instanceof UserCommandPeer) return attributesEquals((UserCommandPeer) obj, true);
		return false;
	}

	/**
	 * Compares attribute values.
	 * @param userCommandPeer
	 * @param strict
	 * @return
	 */
	protected boolean attributesEquals(UserCommandPeer userCommandPeer, boolean strict)
	{
		// The caller's strict flag is passed through unchanged. A guid mismatch returns false
		// before the superclass attributes are compared.
		if (!CompareHelper.strictOrLooseEquals(m_guid, userCommandPeer.m_guid, strict)) return false;
		return super.attributesEquals(userCommandPeer, strict);
	}
	
	
	//@property: guid (String)
	protected final static String PROPERTY_GUID = "guid";

	//guid
	public void setGuid(String guid) { checkImmutable(); checkAndSetChangedValue(PROPERTY_GUID, m_guid, guid, v_ -> m_guid = v_); }
		public String getGuid() { return m_guid; }

	/**
	 * Get a reference of {@link #getCreateCommand} create command.
	 */
	@SuppressWarnings("@overrides")
	public QueueableCommand<UserCommandPeer, Void> getCreateCommand()
	{
		Map<String, Object> params = new HashMap<>();
		
		// The command targets this object, carries an empty parameter map and is tagged as a
		// CREATE persistence operation.
		return new QueueableCommand<>(this, "n4.user.routing.CreateCommandPeerCommand", PersistenceOperation.CREATE, "create", false, params);
	}



	

	/** {@inheritDoc} */
	@Override @SuppressWarnings("@overrides")
	public PDORef<UserCommandPeer> getDOReference(boolean copyDisplayInfo) { return _getDOReference(UserCommandPeerDORef.class, copyDisplayInfo); }
	
	/**
	 * Same lookup as getDOReference, but the result is cast to the concrete reference class so
	 * callers need no cast of their own.
	 */
	public UserCommandPeerDORef getUserCommandPeerDOReference(boolean copyDisplayInfo) { return (UserCommandPeerDORef) _getDOReference(UserCommandPeerDORef.class, copyDisplayInfo); }
	
	/** {@inheritDoc} */
	@Override @SuppressWarnings("@overrides")
	public N4URI getTargetURI() { return new N4URI(SpaceType.USER, getSpaceUser(), "userpeer", this.getID()); }
	
	
	/**
	 * Get User-Content URI. 
	 */
	public static String getN4URI() { return "n4://user:" + N4Environment.getCurrentUserContext() + "/userpeer"; } 

	
	/**
	 * Load UserCommandPeer by ID
	 */
	@SuppressWarnings("@overrides")
	//@return: UserCommandPeer Object
	public static Promise<UserCommandPeer, ?> loadByID(String id) { return PersistableDataObject._loadByID(getN4URI(), id); }
	




	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
		   //local attributes
		//guid
		if(m_guid != null) nfon.serializeValue(PROPERTY_GUID, m_guid);
		//serielize nfon of super class, for super property ids
		super.serializeToNFON(nfon);
	}

	/**
	 * Serialize to NFON
	 */
	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException {
	   // The type tag is written before the guid and the superclass properties.
	   nfon.serializeValue("@type", "n4.user.routing.UserCommandPeer");
	   serializeToNFON(nfon);
	}


	/**
	 * Matches the path segment that getTargetURI and getN4URI use.
	 */
	@Override
   protected String getTypeShortName() { return "userpeer"; }

}
