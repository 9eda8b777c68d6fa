/*
 * Holds one publication: a reference to its publisher, a revision and a minor revision, and a
 * string-keyed map of published values. It is its own cloneable root, with no superclass. All
 * three public clone methods build a new instance through _createClone and the copy constructor,
 * differing only in the flag passed. Each public constructor leaves the published values as a map,
 * empty unless NFON supplies one. Only setPublishedValues can make that field null, and
 * serializeToNFON then skips it. NFON output has no superclass part, only the four keys below.
 */
package com.n4.framework.model.replication;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class Publication implements N4Cloneable, SupportsNFON, Serializable
{
    /**
     * These keys are shared by the map constructor and serializeToNFON, and must stay in step with
     * data already written.
     */
    protected final static String PROPERTY_MINORREVISION = "minorRevision";

    protected final static String PROPERTY_PUBLISHEDVALUES = "publishedValues";

    protected final static String PROPERTY_PUBLISHER = "publisher";

    protected final static String PROPERTY_REVISION = "revision";

    private static final long serialVersionUID = 20170405132224590L;

    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_publisher;

    @NFON_READ
    private Long m_minorRevision;

    @NFON_READ
    private DataMap<String, Object> m_publishedValues;

    @NFON_READ
    private Long m_revision;

    /**
     * Starting with an empty map means getPublishedValues on a new object returns a map rather
     * than null, so callers can add entries directly.
     */
    private final void _setupPropertyDefaults()
    {
        this.m_publishedValues = new DataMap<>();
    }

    public Publication()
    {
        _setupPropertyDefaults();
    }

    /**
     * A null publisher leaves the reference null; the published values map is still created.
     */
    public Publication(
        PDORef<? extends PersistableDataObject> Publisher)
    {
        super();
        _setupPropertyDefaults();
        if(Publisher != null) {
            this.m_publisher = Publisher;
        }

    }

    protected Publication(Publication original, int Aspect)
    {

        // The Long revisions are immutable boxes, so sharing them with the original is enough; the
        // values map is copied with the Aspect flags.
        this.m_minorRevision = original.m_minorRevision;

        this.m_publishedValues = N4Object.cloneCopy(
            original.m_publishedValues, Aspect);

        // the publisher reference is shared with the original, not cloned
        this.m_publisher = original.m_publisher;

        this.m_revision = original.m_revision;
    }

    @SuppressWarnings("unchecked")
    public Publication(Map<String, Object> NFONProperties)
    {
        // An empty map gives the same state as the no-argument constructor: an empty values map
        // and all other fields null.
        if(NFONProperties.isEmpty())
        {
            _setupPropertyDefaults();

            return;
        }

        Object minorRevision = NFONProperties.remove(PROPERTY_MINORREVISION);
        if(minorRevision != null) {
            this.m_minorRevision = (Long)minorRevision;
        }

        Object publishedValues = NFONProperties
            .remove(PROPERTY_PUBLISHEDVALUES);
        // A missing or null published values entry gets a fresh empty map, so this field is
        // non-null on both paths. A value that is not a DataMap fails here with
        // ClassCastException.
        this.m_publishedValues = (publishedValues == null
            ? new DataMap<>()
            : (DataMap<String, Object>)publishedValues);

        // The publisher and revision values are cast unchecked; a wrong type fails here with
        // ClassCastException. Each key is removed from the map as it is read.
        Object publisher = NFONProperties.remove(PROPERTY_PUBLISHER);
        if(publisher != null) {
            this.m_publisher = (PDORef<? extends PersistableDataObject>)publisher;
        }

        Object revision = NFONProperties.remove(PROPERTY_REVISION);
        if(revision != null) {
            this.m_revision = (Long)revision;
        }
    }

    public void setMinorRevision(Long MinorRevision)

    {
        this.m_minorRevision = MinorRevision;
    }

    public Long getMinorRevision()

    {
        return this.m_minorRevision;
    }

    /**
     * Null is accepted here; it is the only way the values map becomes null, and serializeToNFON
     * then omits the key.
     */
    public void setPublishedValues(
        DataMap<String, Object> PublishedValues)

    {
        this.m_publishedValues = PublishedValues;
    }

    public DataMap<String, Object> getPublishedValues()

    {
        return this.m_publishedValues;
    }

    public void setPublisher(
        PDORef<? extends PersistableDataObject> Publisher)

    {
        this.m_publisher = Publisher;
    }

    public PDORef<? extends PersistableDataObject> getPublisher()

    {
        return this.m_publisher;
    }

    public void setRevision(Long Revision)

    {
        this.m_revision = Revision;
    }

    public Long getRevision()

    {
        return this.m_revision;
    }

    /**
     * @see com.n4.framework.lang.N4Cloneable#createMutableClone()
     */
    @Override
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T createMutableClone()
    {
        // CLONE_T is inferred from the caller's target type; the cast is unchecked, so a wrong
        // target type fails with ClassCastException at the call site, not here.
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    /**
     * @see com.n4.framework.lang.N4Cloneable#copyObject()
     */
    @Override
    @SuppressWarnings("unchecked")
    public <CLONE_T> CLONE_T copyObject()
    {
        // The flow matches createMutableClone; only the flag given to _createClone differs.
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
    }

    /**
     * @see com.n4.framework.lang.N4Cloneable#cloneObject()
     */
    @SuppressWarnings("unchecked")
    @Override
    public <CLONE_T> CLONE_T cloneObject()
    {
        // The flow matches createMutableClone; only the flag given to _createClone differs.
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
    }

    protected Object _createClone(int aspect)
    {
        // The aspect flag reaches the copy constructor, where it affects only how the published
        // values map is copied.
        return new Publication(this, aspect);
    }

    @SuppressWarnings("hiding")
    protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException
    {
        // Keys are written in the order minorRevision, publishedValues, publisher, revision, each
        // only when non-null. With no superclass, nothing follows them.
        Long minorRevision = this.m_minorRevision;
        if(minorRevision != null)
        {
            nfon.serializeValue(PROPERTY_MINORREVISION, minorRevision);
        }

        DataMap<String, Object> publishedValues = this.m_publishedValues;
        if(publishedValues != null)
        {
            nfon.serializeValue(PROPERTY_PUBLISHEDVALUES, publishedValues);
        }

        PDORef<? extends PersistableDataObject> publisher = this.m_publisher;
        if(publisher != null)
        {
            nfon.serializeValue(PROPERTY_PUBLISHER, publisher);
        }

        Long revision = this.m_revision;
        if(revision != null)
        {
            nfon.serializeValue(PROPERTY_REVISION, revision);
        }
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    @Override
    public void toNFON(
            @SuppressWarnings("hiding") NFONSerializerAPI nfon)
            throws IOException
    {
        // The @type entry is written before the properties.
        nfon.serializeValue("@type",
            "n4.model.replication.Publication");

        serializeToNFON(nfon);
    }
}
