/*
 * Represents a persistable measurement scale that adds no fields to AbstractScale and supplies the
 * identity used to store and load it. The short name "features_genericscale" appears in
 * getTargetURI, getN4URI and getTypeShortName and is combined with the ID to address an instance,
 * while loadByID and getCreateCommand tie the class to persistence operations. Display data comes
 * from JSONTransformator using transformation names built from this class name. NFON output is the
 * type tag followed by the inherited fields.
 */
package com.n4.framework.graph.features;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * This class describes a generic measurement scale.
 */
public class GenericScale extends AbstractScale
        implements SupportsNFON
{

    private static final long serialVersionUID = 201812041227107703L;


    /**
     * Do not use this constructor!
     * Only for internal use.
     **/
    public GenericScale()
    {

    }


    /**
     * Passes id and scaleType to AbstractScale; this class keeps no other state.
     */
    public GenericScale(final String id, final ScaleType scaleType)
    {
        super(id, scaleType);
    }

    protected GenericScale(final GenericScale source, final int copyMode)
    {
        super(source, copyMode);

    }

    @Override
    protected N4Object _createClone(final int copyMode)
    {
        return new GenericScale(this, copyMode);
    }

    public GenericScale(final Map<String, Object> properties)
    {
        super(properties);

    }

    @Override
    public boolean strictEquals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        // Any GenericScale subclass passes, and the comparison then covers only inherited
        // attributes.
        if (obj != null && obj instanceof GenericScale)
        {
            return attributesEquals((GenericScale)obj, true);
        }

        return false;
    }

    protected boolean attributesEquals(final GenericScale other, final boolean strict)
    {

        return super.attributesEquals(other, strict);

    }

    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // The transformation name is the class name, "##" and the simple name, e.g.
        // "com.n4.framework.graph.features.GenericScale##DisplayInfo", and the result is cast to
        // DisplayInfo.
        return (DisplayInfo)JSONTransformator.transformWithName(GenericScale.class.getName() + "##" + DisplayInfo.class.getSimpleName(),
                                                   this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject()
    {
        // Same scheme with DisplayObject, giving
        // "com.n4.framework.graph.features.GenericScale##DisplayObject".
        return (DisplayObject)JSONTransformator.transformWithName(GenericScale.class.getName() + "##" + DisplayObject.class.getSimpleName(),
                                                   this, true, null);
    }

    /**
     * Creates the command for creating this GenericScale.
     *
     * @return command for posting the GenericScale
     */
    public QueueableCommand<GenericScale, Void> getCreateCommand()
    {
        Map<String, Object> parameters = new HashMap<>();
        // The command carries an empty parameter map and targets this instance with a CREATE
        // operation named "create".
        return new QueueableCommand<>(this, "n4.graph.features.commands.CreateGenericScaleCommand", PersistenceOperation.CREATE, "create", false, parameters);
    }

    @Override
    public PDORef<GenericScale> getDOReference(final boolean copyDisplayInfo)
    {
        // Both reference methods use GenericScaleDORef; this one returns it through the PDORef
        // type of the override, while getGenericScaleDOReference casts it to the concrete class.
        return _getDOReference(GenericScaleDORef.class, copyDisplayInfo);
    }

    /**
     * Get a reference to the GenericScale
     *
     * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
     *
     * @return A reference to this.
     */
    public GenericScaleDORef getGenericScaleDOReference(final boolean copyDisplayInfo)
    {
        return (GenericScaleDORef)_getDOReference(GenericScaleDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI()
    {
        // The URI combines the graph space, a null second part, the short name and this instance's
        // ID.
        return new N4URI(SpaceType.GRAPH, null, "features_genericscale", getID());
    }

    /**
     * Load GenericScale with given id.
     *
     * @param id the id of the GenericScale
     * @return the DataObject
     */
    public static Promise<GenericScale, ?> loadByID(String id)
    {
        // Static lookup that needs no instance: the base URI from getN4URI and the id go to
        // _loadByID, and the result arrives through the returned Promise.
        return PersistableDataObject._loadByID(getN4URI(), id);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
    {
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException
    {
        serializer.serializeValue("@type",
                                  "n4.graph.features.GenericScale");
        serializeToNFON(serializer);
    }

    public static String getN4URI()
    {
        // Must stay in step with getTargetURI and getTypeShortName, which use the same segment.
        return "n4://graph/features_genericscale";
    }

    @Override
    protected String getTypeShortName()
    {
        return "features_genericscale";
    }
}
