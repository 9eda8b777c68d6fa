/*
 * Holds an organization's routing data as a persistable singleton: a singleton ID plus two content
 * data sets, one of peer connectivities and one of peer routings, on top of what
 * AbstractRoutingTable keeps. Instances come from the no-argument or singleton-ID constructors,
 * from a property map, or from the copy constructor used by cloning. The same property keys drive
 * map loading, change observation and NFON output, so a new property has to be added to each of
 * these and to attributesEquals. Static helpers fetch the current organization's table
 * asynchronously, either as the singleton or by ID.
 */
package com.n4.framework.metacompany.routing;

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

public class OrgRoutingTable extends AbstractRoutingTable implements RoutingTableAugmentation, Singleton, SupportsNFON
{
    /**
     * Property keys shared by the map constructor, the checkProperty calls, observation and NFON
     * serialization; renaming one changes the stored and serialized form.
     */
    protected static final String PROPERTY_SINGLETONID = "singletonID";
    protected static final String PROPERTY_PEERCONNECTIVITIES = "peerConnectivities";
    protected static final String PROPERTY_PEERROUTINGS = "peerRoutings";
    private static final long serialVersionUID = 201902141001467383L;
	/**
	 * Left non-final because it is only set when a value is supplied; otherwise it stays null and
	 * is then skipped during serialization.
	 */
	@NFON_READ
    private SingletonID m_singletonID;

    /**
     * Both data sets are final, and each constructor creates them with this table as their owner
     * wherever no value is loaded or cloned.
     */
    @NFON_READ
    private final ContentDataSet<CommandPeerConnectivity> m_peerConnectivities;

    @NFON_READ
    private final ContentDataSet<Routings> m_peerRoutings;

    public OrgRoutingTable()
    {
        _setupPropertyDefaults();
        m_peerConnectivities = new ContentDataSet<>(this);
        m_peerRoutings = new ContentDataSet<>(this);
    }

    /**
     * The argument is stored as the singleton ID only when non-null, so a null argument leaves the
     * ID null; checkProperty receives the current value, which is still null at this point.
     */
    public OrgRoutingTable(SingletonID unused)
    {
        _setupPropertyDefaults();
        m_peerConnectivities = new ContentDataSet<>(this);
        m_peerRoutings = new ContentDataSet<>(this);
        if (unused != null)
        {
            m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, unused);
        }
    }

    /**
     * Used by _createClone: the singleton ID is shared with the source, while both data sets go
     * through N4Object.cloneCopy with the same copyCount and are registered via checkProperty with
     * no previous value.
     */
    protected OrgRoutingTable(final OrgRoutingTable source, final int copyCount)
    {
        super(source, copyCount);

        m_singletonID = source.m_singletonID;
        m_peerConnectivities = checkProperty(PROPERTY_PEERCONNECTIVITIES, null, N4Object
          .cloneCopy(source.m_peerConnectivities, copyCount));
        m_peerRoutings = checkProperty(PROPERTY_PEERROUTINGS, null, N4Object.cloneCopy(source.m_peerRoutings,
          copyCount));
    }

    @Override
    protected N4Object _createClone(final int copyCount)
    {
        return new OrgRoutingTable(this, copyCount);
    }

    /**
     * Builds the table from a property map and removes each key it consumes, so the caller's map
     * is changed; the superclass receives the map before these removals. An empty map yields the
     * same defaults as the no-argument constructor. A present value must have the expected runtime
     * type, a SingletonID or a ContentDataSet, or the cast throws ClassCastException. An absent
     * data set key gets a fresh empty set, so a map holding only peerRoutings leaves the singleton
     * ID null and creates an empty connectivity set.
     */
    @SuppressWarnings("unchecked")
    public OrgRoutingTable(Map<String, Object> unstructuredData)
    {
        super(unstructuredData);
        if (unstructuredData.isEmpty())
        {
            _setupPropertyDefaults();
            m_peerConnectivities = new ContentDataSet<>(this);
            m_peerRoutings = new ContentDataSet<>(this);
            return;
        }

        Object v = unstructuredData.remove(PROPERTY_SINGLETONID);
        if (v != null)
        {
            m_singletonID = checkProperty(PROPERTY_SINGLETONID, null, (SingletonID) v);
        }

        v = unstructuredData.remove(PROPERTY_PEERCONNECTIVITIES);
        if (v != null)
        {
            m_peerConnectivities = (ContentDataSet<CommandPeerConnectivity>) checkProperty(PROPERTY_PEERCONNECTIVITIES, null,
              (DataSet<CommandPeerConnectivity>) v);
        }
        else
        {
            m_peerConnectivities = new ContentDataSet<>(this);
        }

        v = unstructuredData.remove(PROPERTY_PEERROUTINGS);
        if (v != null)
        {
            m_peerRoutings = (ContentDataSet<Routings>) checkProperty(PROPERTY_PEERROUTINGS, null,
              (DataSet<Routings>) v);
        }
        else
        {
            m_peerRoutings = new ContentDataSet<>(this);
        }
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Any subclass instance passes this check; the comparison then runs attribute by attribute
        // in strict mode.
        if (obj == null || !(obj instanceof OrgRoutingTable))
        {
            return false;
        }
        return attributesEquals((OrgRoutingTable) obj, true);
    }

    /**
     * Compares singleton ID, peer connectivities and peer routings in that order, stopping at the
     * first difference, and only then defers to the inherited attributes; strictEq selects strict
     * or loose comparison for each through CompareHelper.
     */
    protected boolean attributesEquals(OrgRoutingTable obj, boolean strictEq)
    {
        if (!CompareHelper.strictOrLooseEquals(m_singletonID, obj.m_singletonID, strictEq))
        {
            return false;

        }
        if (!CompareHelper.strictOrLooseEquals(m_peerConnectivities, obj.m_peerConnectivities, strictEq))
        {
            return false;

        }
        if (!CompareHelper.strictOrLooseEquals(m_peerRoutings, obj.m_peerRoutings, strictEq))
        {
            return false;

        }
        return super.attributesEquals(obj, strictEq);
    }

    @Override
    public SingletonID getSingletonID()
    {
        return m_singletonID;
    }

    @Override
    public DataSet<CommandPeerConnectivity> getPeerConnectivities()
    {
        return m_peerConnectivities;
    }

    @Override
    public DataSet<Routings> getPeerRoutings()
    {
        return m_peerRoutings;
    }

    /**
     * Passes the new observing state to both data sets under their property names before the
     * inherited handling runs.
     */
    @Override
    protected void observingChanged(boolean isObserving)
    {
        checkForObserving(isObserving, PROPERTY_PEERCONNECTIVITIES, m_peerConnectivities);
        checkForObserving(isObserving, PROPERTY_PEERROUTINGS, m_peerRoutings);
        super.observingChanged(isObserving);
    }

    /**
     * Returns a <code>Command</code> of the type
     * <code>GetSingletonCommand</code>
     *
     * @return a <code>Command</code> of the type
     * <code>GetSingletonCommand</code>
     */
    public static Command<Singleton, Void> getGetSingletonCommand()
    {
        // The command carries no arguments; its target is the same type-level URI that getN4URI
        // returns, built from the current organization context at call time.
        HashMap<String, Object> args = new HashMap<>();
        return new Command<>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand", PersistenceOperation.OTHER,
          "getSingleton", false, args, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/orgrouting");
    }


    /**
     * Invokes a static command.
     */
    public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton()
    {
        // Builds a fresh command on each call and hands it to CommandExecutor; the result arrives
        // through the returned promise.
        return CommandExecutor.executeCommand(getGetSingletonCommand());
    }

    @Override
    public PDORef<OrgRoutingTable> getDOReference(boolean copyDisplayInfo)
    {
        return _getDOReference(OrgRoutingTableDORef.class, copyDisplayInfo);
    }

    /**
     * Both reference methods ask _getDOReference for an OrgRoutingTableDORef; this one only
     * narrows the return type by a cast.
     */
    public OrgRoutingTableDORef getOrgRoutingTableDOReference(final boolean copyDisplayInfo)
    {
        return (OrgRoutingTableDORef)_getDOReference(OrgRoutingTableDORef.class, copyDisplayInfo);
    }

    /**
     * Get target URI.
     *
     * @return target URI
     */
    @Override
    public N4URI getTargetURI()
    {
        // Unlike getN4URI, this URI names this particular object, using the table's own space
        // organization and ID instead of the current organization context.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "orgrouting", getID());
    }

    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/orgrouting";
    }

    /**
     * Static factory method that creates an OrgRoutingTable object by asynchronously querying the data store
     *
     * @param id identifier for the object that is being constructed
     * @return A promise, that if it succeeds, will contain an OrgRoutingTable object, representing the object
     * with the associated id
     */
    public static Promise<OrgRoutingTable, ?> loadByID(String id)
    {
        // Combines the type URI for the current organization with the given ID; the loaded table
        // is delivered through the promise.
        return PersistableDataObject._loadByID(OrgRoutingTable.getN4URI(), id);
    }

    @Override
    protected String getTypeShortName()
    {
        return "orgrouting";
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI ser) throws IOException
    {
		// A null singleton ID is omitted from the output, while both data sets are always written,
		// followed by the inherited properties.
		if(m_singletonID != null)
		{
			 ser.serializeValue(PROPERTY_SINGLETONID, m_singletonID);
		}
        ser.serializeValue(PROPERTY_PEERCONNECTIVITIES, m_peerConnectivities);
        ser.serializeValue(PROPERTY_PEERROUTINGS, m_peerRoutings);
        super.serializeToNFON(ser);
    }

    /**
     * NFON serializer for class {@link OrgRoutingTable}.
     *
     * @param ser The {@link NFONSerializerAPI} instance to use.
     */
    @Override
    public void toNFON(NFONSerializerAPI ser) throws IOException
    {
        // The type marker is written before any property.
        ser.serializeValue("@type", "n4.metacompany.routing.OrgRoutingTable");
        serializeToNFON(ser);
    }


    /**
     * Has no body, so the constructors that call it set no defaults beyond the field assignments
     * made next to the call.
     */
    private final void _setupPropertyDefaults()
    {
    }
}
