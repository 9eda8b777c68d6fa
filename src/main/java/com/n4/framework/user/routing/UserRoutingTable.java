/*
 * Singleton persistable data object holding a user's routing table: a set of command peer
 * connectivities, a set of routings and the singleton identifier. Every constructor assigns both
 * final sets, either as fresh empty sets, as copies of a source's sets, or from a property map.
 * Both sets follow the object's observing state. The singleton is fetched through a static
 * get-singleton command addressed to the current user's userrouting URI, and NFON output always
 * includes both sets.
 */
package com.n4.framework.user.routing;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.routing.AbstractRoutingTable;
import com.n4.framework.routing.CommandPeerConnectivity;
import com.n4.framework.routing.RoutingTableAugmentation;
import com.n4.framework.routing.Routings;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UserRoutingTable extends AbstractRoutingTable implements RoutingTableAugmentation, Singleton, SupportsNFON {
   
	private static final long serialVersionUID = 201902141001476413L;
	
	/**
	 * Final, so only the contents of this set change after construction. It is created with a
	 * reference to this object.
	 */
	@NFON_READ
	private final ContentDataSet<CommandPeerConnectivity> m_peerConnectivities;
	@NFON_READ
	private final ContentDataSet<Routings> m_peerRoutings;
	/**
	 * Not final. It is set by the complete constructor or the property map; otherwise it stays
	 * null and is left out of NFON output.
	 */
	@NFON_READ
	private SingletonID        m_singletonID;

	/**
	 * Constructor
	 */
	public UserRoutingTable()
	{
		_setupPropertyDefaults();
		// Both sets start empty, and the complete constructor relies on this by chaining to
		// this().
		m_peerConnectivities = new ContentDataSet<CommandPeerConnectivity>(this);
		m_peerRoutings       = new ContentDataSet<Routings>(this);
	}

	//complete constructor  
	public UserRoutingTable(  SingletonID singletonIDParam ) {
		this();
		// A null argument leaves the singleton ID unset instead of sending null through
		// checkProperty.
		if(singletonIDParam != null) this.m_singletonID = checkProperty(PROPERTY_SINGLETONID, this.m_singletonID, singletonIDParam);
	}
	
	/**
	 * Copy constructor
	 */
	protected UserRoutingTable(UserRoutingTable source, int cloneMode)
	{
		// The singleton ID is copied by reference. Both sets go through cloneCopy with the same
		// clone mode and are then checked under their property names.
		super(source, cloneMode);
		//local attributes
		//singletonID
		m_singletonID = source.m_singletonID;
		//peerConnectivities (deep)
		m_peerConnectivities = checkProperty(PROPERTY_PEERCONNECTIVITIES, null, N4Object.cloneCopy(source.m_peerConnectivities, cloneMode)); 
		//peerRoutings (deep)
		m_peerRoutings = checkProperty(PROPERTY_PEERROUTINGS, null, N4Object.cloneCopy(source.m_peerRoutings, cloneMode)); 
	}
	
	/**
	 * Cloning goes through the copy constructor so the sets are copied by the chosen clone mode.
	 */
	@Override
	protected N4Object _createClone(int cloneMode) { return new UserRoutingTable(this, cloneMode); }
	/**
	 * Constructor from a {@link Map} of properties.
	 * @param properties {@link Map} of parameters
	 */
	@SuppressWarnings("@annotations")
	public UserRoutingTable( Map<String, Object> properties) {
		super(properties);
		// An empty map has nothing to read, so this path repeats the no-argument setup. The final
		// sets must still be assigned before the early return.
		if (properties.isEmpty())
		{
			_setupPropertyDefaults();
			m_peerConnectivities   = new ContentDataSet<CommandPeerConnectivity>(this);
			m_peerRoutings         = new ContentDataSet<Routings>(this);
			return;
		}

		Object o;
		//local attributes
		//singletonID
		o = properties.remove(PROPERTY_SINGLETONID);
		// Each key is removed from the caller's map as it is read. A value of the wrong type fails
		// its cast with ClassCastException.
		if(o != null) m_singletonID = checkProperty(PROPERTY_SINGLETONID, null, (SingletonID) o);
		//peerConnectivities
		o = properties.remove(PROPERTY_PEERCONNECTIVITIES);
		// A missing entry falls back to a new empty set, so the field is assigned on every path. A
		// supplied set passes through checkProperty and is then cast to ContentDataSet, which
		// fails if the map held another DataSet type.
		m_peerConnectivities = (o != null) ? (ContentDataSet<CommandPeerConnectivity>)checkProperty(PROPERTY_PEERCONNECTIVITIES, null, (DataSet<CommandPeerConnectivity>) o) : new ContentDataSet<CommandPeerConnectivity>(this);
		//peerRoutings
		o = properties.remove(PROPERTY_PEERROUTINGS);
		// Same fallback and cast as for the connectivities, applied to the routings set.
		m_peerRoutings = (o != null) ? (ContentDataSet<Routings>)checkProperty(PROPERTY_PEERROUTINGS, null, (DataSet<Routings>) o) : new ContentDataSet<Routings>(this);
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj) return true;  // same reference
		if (obj == null) return false;
		
		// instanceof also accepts subclass instances; strict mode is fixed to true here.
		if (obj instanceof UserRoutingTable) return attributesEquals((UserRoutingTable) obj, true);
		return false;
	}

	/**
	 * Compares attribute values.
	 * @param userRoutingTable
	 * @param strict
	 * @return
	 */
	protected boolean attributesEquals(UserRoutingTable userRoutingTable, boolean strict)
	{
		// The comparison order is singleton ID, connectivities, routings, then superclass
		// attributes. The first mismatch returns false without checking the rest.
		if (!CompareHelper.strictOrLooseEquals(m_singletonID, userRoutingTable.m_singletonID, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_peerConnectivities, userRoutingTable.m_peerConnectivities, strict)) return false; // ContentDataSet
		if (!CompareHelper.strictOrLooseEquals(m_peerRoutings, userRoutingTable.m_peerRoutings, strict)) return false; // ContentDataSet
		return super.attributesEquals(userRoutingTable, strict);
	}
	
	
	//@property: singletonID (SingletonID)
	protected final static String PROPERTY_SINGLETONID = "singletonID";
	//@property: peerConnectivities ({@link CommandPeerConnectivity})
	protected final static String PROPERTY_PEERCONNECTIVITIES = "peerConnectivities";
	//@property: peerRoutings ({@link Routings})
	protected final static String PROPERTY_PEERROUTINGS = "peerRoutings";
	

	//singletonID
	@Override
	public SingletonID getSingletonID() { return m_singletonID; }

	//peerConnectivities
	/** {@inheritDoc} */
	@Override
	@SuppressWarnings({ "unchecked", "@overrides" })
	public DataSet<CommandPeerConnectivity> getPeerConnectivities()  { return m_peerConnectivities; }
	//peerRoutings
	/** {@inheritDoc} */
	@Override
	@SuppressWarnings({ "unchecked", "@overrides" })
	public DataSet<Routings> getPeerRoutings()  { return m_peerRoutings; }

	
	/**
	 * Register for changes of observed {@link DataSet DataSets}.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		// Both sets receive the same observing flag under their property names, and only then does
		// the superclass handle its own state.
		checkForObserving(observing, PROPERTY_PEERCONNECTIVITIES, m_peerConnectivities);
		checkForObserving(observing, PROPERTY_PEERROUTINGS, m_peerRoutings);
		super.observingChanged(observing);
	}
	
	

	private final void _setupPropertyDefaults()
	{
	}
	
	/**
	 * Get the get singleton command.
	 * @return Command for that
	 */
	static public Command<Singleton, Void> getGetSingletonCommand()
	{

		// The parameter map is empty. The command goes to a static receiver and is addressed by
		// the same URI that getN4URI builds, so the user context is read each time this is called.
		Map<String, Object> params = new HashMap<String, Object>();
		return new Command<Singleton, Void>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand",
				PersistenceOperation.OTHER, "getSingleton", false, params, "n4://user:"+N4Environment.getCurrentUserContext()+"/userrouting");
	}
	
	/**
	 * 
	 * @return result of executing the get singleton command for the UserRoutingTable
	 */
	static public Promise<CommandResult<Singleton, Void>, CommandError> getSingleton()
	{
		// A fresh command is built on every call, so a change of user context between calls is
		// picked up.
		return CommandExecutor.executeCommand(getGetSingletonCommand());
	}

	/** {@inheritDoc} */
	@Override @SuppressWarnings("@overrides")
	public PDORef<UserRoutingTable> getDOReference(boolean copyDisplayInfo) { return _getDOReference(UserRoutingTableDORef.class, copyDisplayInfo); }
	
	/**
	 * Same lookup as getDOReference, cast to the concrete reference class.
	 */
	public UserRoutingTableDORef getUserRoutingTableDOReference(boolean copyDisplayInfo) { return (UserRoutingTableDORef) _getDOReference(UserRoutingTableDORef.class, copyDisplayInfo); }
	
	/** {@inheritDoc} */
	@Override @SuppressWarnings("@overrides")
	public N4URI getTargetURI() { return new N4URI(SpaceType.USER, getSpaceUser(), "userrouting", this.getID()); }
	
	
	/**
	 * Get User-Content URI. 
	 */
	public static String getN4URI() { return "n4://user:" + N4Environment.getCurrentUserContext() + "/userrouting"; } 

	
	/**
	 * Load UserRoutingTable by ID
	 */
	@SuppressWarnings("@overrides")
	//@return: UserRoutingTable Object
	public static Promise<UserRoutingTable, ?> loadByID(String id) { return PersistableDataObject._loadByID(getN4URI(), id); }
	




	/**
	 * Unlike the optional singleton ID, both sets are written without a null check, since every
	 * constructor assigns them.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
		   //local attributes
		//singletonID
		if(m_singletonID != null) nfon.serializeValue(PROPERTY_SINGLETONID, m_singletonID);
		//peerConnectivities
		nfon.serializeValue(PROPERTY_PEERCONNECTIVITIES, m_peerConnectivities);
		//peerRoutings
		nfon.serializeValue(PROPERTY_PEERROUTINGS, m_peerRoutings);
		//serielize nfon of super class, for super property ids
		super.serializeToNFON(nfon);
	}

	/**
	 * Serialize to NFON
	 */
	@Override
	public void toNFON(NFONSerializerAPI nfon) throws IOException {
	   // The type tag is written first, followed by the local properties and then the superclass
	   // properties.
	   nfon.serializeValue("@type", "n4.user.routing.UserRoutingTable");
	   serializeToNFON(nfon);
	}


	/**
	 * Matches the path segment used by getTargetURI, getN4URI and the get-singleton command.
	 */
	@Override
   protected String getTypeShortName() { return "userrouting"; }

}
