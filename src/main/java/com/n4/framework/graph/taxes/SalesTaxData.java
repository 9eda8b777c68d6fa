package com.n4.framework.graph.taxes;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores sales tax data that will be used for rate determination.
 */
public class SalesTaxData extends PersistableDataObject implements Singleton, SupportsNFON
{

    // Keys
    protected static final String PROPERTY_BOUNDARYSOURCE = "boundarySource"; //$NON-NLS-1$
    /**
     * These key strings are also the field names written by serializeToNFON and read by the map
     * constructor. Renaming only one side means the value is no longer read back.
     */
    protected static final String PROPERTY_RATEDEFINITIONSOURCE = "rateDefinitionSource"; //$NON-NLS-1$
    protected static final String PROPERTY_SINGLETONID = "singletonID"; //$NON-NLS-1$
    protected static final String PROPERTY_TAXABILITYSOURCE = "taxabilitySource"; //$NON-NLS-1$

    // Attributes
    @NFON_READ
    private String m_boundarySource;
    @NFON_READ
    private String m_rateDefinitionSource;
    @NFON_READ
    private String m_taxabilitySource;
    @NFON_READ
    private SingletonID m_singletonID;

    /**
     * Changing this value makes Java serialization reject instances written with the old one.
     */
    private static final long serialVersionUID = 201902141001448483L;

    /** Creates a new instance of this data object. */
    public SalesTaxData()
    {
        super();
    }

    /**
     * Creates a new instance of this data object.
     *
     * @param singletonID
     *            The id for the singleton.
     */
    public SalesTaxData(SingletonID singletonID)
    {
        super();

        // A null id leaves the singleton id unset. checkProperty gets the still-null field as the
        // old value.
        if (singletonID != null)
            this.m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, singletonID);
    }

    /** "Clones" another data object (shallow clone, clones retain reference equality). */
    protected SalesTaxData(SalesTaxData source, int mode)
    {
        // Every attribute is copied by reference, so the clone shares the same String and
        // SingletonID instances as the source.
        super(source, mode);
        // the optimized clone v. clone-constructor code just has to deal with
        // the direct
        // attributes
        this.m_boundarySource = source.m_boundarySource;
        this.m_rateDefinitionSource = source.m_rateDefinitionSource;
        this.m_taxabilitySource = source.m_taxabilitySource;
        this.m_singletonID = source.m_singletonID;
    }

    @Override
    protected N4Object _createClone(int mode)
    {
        return new SalesTaxData(this, mode);
    }

    /**
     * Creates a new instance of this data object. The listed parameters must be used in their case-sensitive
     * form as keys in the ctorProperties map. Any other data found in that map must be ignored, allowing forward
     * migration.
     *
     * @param ctorProperties
     *            A map with key-value pairs used to initialize the instance.
     */
    public SalesTaxData(Map<String, Object> ctorProperties)
    {
        super(ctorProperties);

        // An empty map leaves all four attributes null.
        if (ctorProperties.isEmpty())
            return;

        Object value;

        // boundarySource
        value = ctorProperties.remove(PROPERTY_BOUNDARYSOURCE);
        // Each key is removed as it is read, so afterwards the map holds only entries this class
        // does not know. A missing key and a null value both leave the field null. A value of the
        // wrong type fails the cast with a ClassCastException.
        if (value != null)
            this.m_boundarySource = checkProperty(PROPERTY_BOUNDARYSOURCE, null, (String) value);
        // rateDefinitionSource
        value = ctorProperties.remove(PROPERTY_RATEDEFINITIONSOURCE);
        if (value != null)
            this.m_rateDefinitionSource = checkProperty(PROPERTY_RATEDEFINITIONSOURCE, null, (String) value);
        // taxabilitySource
        value = ctorProperties.remove(PROPERTY_TAXABILITYSOURCE);
        if (value != null)
            this.m_taxabilitySource = checkProperty(PROPERTY_TAXABILITYSOURCE, null, (String) value);
        // singletonID
        value = ctorProperties.remove(PROPERTY_SINGLETONID);
        if (value != null)
            this.m_singletonID = checkProperty(PROPERTY_SINGLETONID, null, (SingletonID) value);
    }

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
            return true;

        // Subclass instances pass this test and are then compared by these attributes alone.
        if ((obj == null) || !(obj instanceof SalesTaxData))
            return false;

        return attributesEquals((SalesTaxData) obj, true);
    }

    /**
     * Tests this and another object for equality.
     *
     * @param obj
     *            Other object to compare with.
     * @param checkIdn
     *            Whether type equality should be checked in addition to compare values.
     * @return <code>true</code> when both objects are equal, <code>false</code> otherwise.
     */

    protected boolean attributesEquals(SalesTaxData obj, boolean checkIdn)
    {
        // attribute boundarySource
        if (!CompareHelper.strictOrLooseEquals(this.m_boundarySource, obj.m_boundarySource, checkIdn))
            return false;

        // attribute rateDefinitionSource
        if (!CompareHelper.strictOrLooseEquals(this.m_rateDefinitionSource, obj.m_rateDefinitionSource, checkIdn))
            return false;

        // attribute taxabilitySource
        if (!CompareHelper.strictOrLooseEquals(this.m_taxabilitySource, obj.m_taxabilitySource, checkIdn))
            return false;

        // attribute singletonID
        if (!CompareHelper.strictOrLooseEquals(this.m_singletonID, obj.m_singletonID, checkIdn))
            return false;

        // Own attributes are compared first. The first mismatch returns false before the
        // superclass check runs.
        return super.attributesEquals(obj, checkIdn);
    }

    /**
     * Sets the source of boundary data
     *
     * @param boundarySource
     *            Source of boundary data.
     */
    public void setBoundarySource(String boundarySource)
    {
        // The immutability check runs before any change is attempted.
        checkImmutable();

        // The field is written only inside the lambda given to checkAndSetChangedValue, which also
        // receives the property key and the old and new values.
        checkAndSetChangedValue(PROPERTY_BOUNDARYSOURCE, m_boundarySource, boundarySource,
                _value -> this.m_boundarySource = _value);
    }

    /**
     * Returns the source of boundary data
     *
     * @return Source of boundary data.
     */
    public String getBoundarySource()
    {
        return m_boundarySource;
    }

    /**
     * Sets the source of rate definition data
     *
     * @param rateDefinitionSource
     *            Source of rate definition data.
     */
    public void setRateDefinitionSource(String rateDefinitionSource)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_RATEDEFINITIONSOURCE, m_rateDefinitionSource, rateDefinitionSource,
                _value -> this.m_rateDefinitionSource = _value);
    }

    /**
     * Returns the source of rate definition data
     *
     * @return Source of rate definition data.
     */
    public String getRateDefinitionSource()
    {
        return m_rateDefinitionSource;
    }

    /**
     * Sets the source of taxability data
     *
     * @param taxabilitySource
     *            Source of taxability data.
     */
    public void setTaxabilitySource(String taxabilitySource)
    {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TAXABILITYSOURCE, m_taxabilitySource, taxabilitySource,
                _value -> this.m_taxabilitySource = _value);
    }

    /**
     * Returns the source of taxability data
     *
     * @return Source of taxability data.
     */
    public String getTaxabilitySource()
    {
        return m_taxabilitySource;
    }

    @Override
    public SingletonID getSingletonID()
    {
        return this.m_singletonID;
    }

    // A selection of command factories for this class.

    /**
     * Returns a new command to load boundary data from a source.
     *
     * @param source
     *            Source of the data.
     * @return The <code>LoadBoundaryCommand</code> instance.
     */

    public BatchableQueueableCommand<Void, Void> getLoadBoundaryDataCommand(String source)
    {
        Map<String, Object> args = new HashMap<>();
        // The argument key and the command name are plain strings, so a typo only shows up when
        // the command runs.
        args.put("source", source); //$NON-NLS-1$

        // Load commands are built on this instance and pass true for the flag, unlike the static
        // singleton lookup, which passes false.
        return new BatchableQueueableCommand<>(this,
                "n4.graph.taxes.commands.LoadBoundaryCommand", PersistenceOperation.OTHER, "loadBoundaryData", true, //$NON-NLS-1$ //$NON-NLS-2$
                args);
    }

    /**
     * Returns a new command to load rate definition data from a source.
     *
     * @param source
     *            Source of the data.
     * @return The <code>LoadRateDefinitionCommand</code> instance.
     */

    public BatchableQueueableCommand<Void, Void> getLoadRateDefinitionDataCommand(String source)
    {
        Map<String, Object> args = new HashMap<>();
        args.put("source", source); //$NON-NLS-1$

        return new BatchableQueueableCommand<>(this,
                "n4.graph.taxes.commands.LoadRateDefinitionCommand", PersistenceOperation.OTHER, "loadRateDefinitionData", //$NON-NLS-1$ //$NON-NLS-2$
                true, args);
    }

    /**
     * Returns a new command to load taxability data from a source.
     *
     * @param source
     *            Source of the data.
     * @return The <code>LoadTaxabilityCommand</code> instance.
     */

    public BatchableQueueableCommand<Void, Void> getLoadTaxabilityDataCommand(String source)
    {
        Map<String, Object> args = new HashMap<>();
        args.put("source", source); //$NON-NLS-1$

        return new BatchableQueueableCommand<>(this,
                "n4.graph.taxes.commands.LoadTaxabilityCommand", PersistenceOperation.OTHER, "loadTaxabilityData", true, //$NON-NLS-1$ //$NON-NLS-2$
                args);
    }

    // getGetSingletonCommand...
    public static Command<Singleton, Void> getGetSingletonCommand()
    {
        Map<String, Object> args = new HashMap<>();

        // The receiver is static and the target is the type URI, not an instance URI, so no
        // SalesTaxData object is needed. No arguments are passed.
        return new Command<>(new StaticCommandReceiver(),
                "n4.model.GetSingletonCommand", //$NON-NLS-1$
                PersistenceOperation.OTHER, "getSingleton", false, args, SalesTaxData.getN4URI()); //$NON-NLS-1$
    }

    /**
     * Static command method: retrieve the singleton.
     *
     * @see com.n4.framework.model.common.uri.N4URI
     * @return A promise to the singleton result, which will be an instance of Singleton.
     */

    public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton()
    {
        // A new command is built on every call.
        return CommandExecutor.executeCommand(getGetSingletonCommand());
    }

    @Override
    public PDORef<SalesTaxData> getDOReference(boolean copyDisplayInfo)
    {
        // Both reference getters request the same SalesTaxDataDORef class.
        // getSalesTaxDataDOReference only narrows the return type with a cast.
        return _getDOReference(SalesTaxDataDORef.class, copyDisplayInfo);
    }

    public SalesTaxDataDORef getSalesTaxDataDOReference(boolean copyDisplayInfo)
    {
        return (SalesTaxDataDORef) _getDOReference(SalesTaxDataDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI()
    {
        // The "salestaxdata" segment must stay equal to the one in getN4URI and getTypeShortName.
        return new N4URI(SpaceType.GRAPH, null, "salestaxdata", getID()); //$NON-NLS-1$
    }

    /**
     * Static load-by-ID method.
     *
     * @see com.n4.framework.model.common.uri.N4URI
     * @param id
     *            The id of the object to be loaded.
     * @return A promise to the loaded object.
     */
    public static Promise<SalesTaxData, ?> loadByID(String id)
    {
        return _loadByID(SalesTaxData.getN4URI(), id);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI s) throws IOException
    {
        String boundarySource = this.m_boundarySource;
        // Null attributes are left out of the output entirely, not written as null.
        if (boundarySource != null)
            s.serializeValue("boundarySource", boundarySource); //$NON-NLS-1$
        String rateDefinitionSource = this.m_rateDefinitionSource;
        if (rateDefinitionSource != null)
            s.serializeValue("rateDefinitionSource", rateDefinitionSource); //$NON-NLS-1$
        String taxabilitySource = this.m_taxabilitySource;
        if (taxabilitySource != null)
            s.serializeValue("taxabilitySource", taxabilitySource); //$NON-NLS-1$
        SingletonID singletonID = this.m_singletonID;
        if (singletonID != null)
            s.serializeValue("singletonID", singletonID); //$NON-NLS-1$
        // Own attributes are written before those of the superclass.
        super.serializeToNFON(s);
    }

    /**
     * Serializes this instance into NFON.
     *
     * @param s
     *            The NFON serializer API.
     * @throws IOException
     *             On any encoding errors.
     */
    @Override
    public void toNFON(NFONSerializerAPI s) throws IOException
    {
        // The type tag is written ahead of all attributes.
        s.serializeValue("@type", "n4.graph.taxes.SalesTaxData"); //$NON-NLS-1$ //$NON-NLS-2$
        serializeToNFON(s);
    }

    /**
     * URI of this type of singleton.
     * 
     * @return N4 URI for this object
     */
    public static String getN4URI() // N4Object
    {
        return "n4://graph/salestaxdata"; //$NON-NLS-1$
    }

    /**
     * Type name.
     * 
     * @return Type name
     */
    @Override
    protected String getTypeShortName() // N4Object
    {
        return "salestaxdata"; //$NON-NLS-1$
    }
}
