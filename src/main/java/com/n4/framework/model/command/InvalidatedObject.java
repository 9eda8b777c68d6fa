/*
 * Holds the state of one invalidated object: two change sets, two object references and four
 * nullable revision counters (the update and sync-base major and minor numbers). An instance comes
 * from one of three places: the empty constructor, a property map whose recognised keys are
 * consumed, or cloning, which copies the change sets under the given clone policy and shares
 * everything else. Setters apply an immutability check first and then hand the write to
 * checkAndSetChangedValue. Equality, observation and NFON output all walk the same fields and then
 * defer to SimpleDataObject. toNFON writes the type tag before any field.
 */
package com.n4.framework.model.command;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.ChangeSet;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * An invalidated object, with its change sets and revision state.
 */
public class InvalidatedObject extends SimpleDataObject implements SupportsNFON
{
    // ---------------------------------------------------------- statics

    /** PROPERTY NAME for attribute 'changes' */
    protected static final String PROPERTY_CHANGES = "changes";
    /** PROPERTY NAME for associated attribute 'companionOf' */
    protected static final String PROPERTY_COMPANIONOF = "companionOf";
    /** PROPERTY NAME for associated attribute 'reference' */
    protected static final String PROPERTY_REFERENCE = "reference";
    /** PROPERTY NAME for attribute 'syncBaseMinorRevision' */
    protected static final String PROPERTY_SYNCBASEMINORREVISION = "syncBaseMinorRevision";
    /** PROPERTY NAME for attribute 'syncBaseRevision' */
    protected static final String PROPERTY_SYNCBASEREVISION = "syncBaseRevision";
    /** PROPERTY NAME for attribute 'syncChanges' */
    protected static final String PROPERTY_SYNCCHANGES = "syncChanges";
    /** PROPERTY NAME for attribute 'updateMinorRevision' */
    protected static final String PROPERTY_UPDATEMINORREVISION = "updateMinorRevision";
    /** PROPERTY NAME for attribute 'updateRevision' */
    protected static final String PROPERTY_UPDATEREVISION = "updateRevision";

    /**
     * Java serialization version; changing it makes instances serialized earlier fail to
     * deserialize with this class.
     */
    private static final long serialVersionUID = 20170622175524236L;

    // ---------------------------------------------------------- state

    @NFON_READ
    private ChangeSet m_changes;

    /**
     * Reference to a referenceable object. Like every field here it may be null, which means
     * absent, and cloning copies the reference rather than the object.
     */
    @NFON_READ
    private DORef<? extends ReferenceableDataObject> m_companionOf;

    /**
     * Reference to a persistable object; the cloning constructor shares it with the source instead
     * of cloning it.
     */
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_reference;

    /**
     * The four revision fields are boxed Longs so that null can mean unset; serializeToNFON skips
     * them while they are null.
     */
    @NFON_READ
    private Long m_syncBaseMinorRevision;

    @NFON_READ
    private Long m_syncBaseRevision;

    /**
     * Second change set. Together with m_changes it is the only field cloned through cloneCopy and
     * the only one passed to checkForObserving.
     */
    @NFON_READ
    private ChangeSet m_syncChanges;

    @NFON_READ
    private Long m_updateMinorRevision;

    @NFON_READ
    private Long m_updateRevision;

    // ---------------------------------------------------------- lifecycle

    /**
     * Default constructor.
     */
    public InvalidatedObject()
    {
        // Leaves every attribute of this class null.
        super();
    }

    @Override
    protected N4Object _createClone(int clonePolicy)
    {
        // Always builds an InvalidatedObject through the cloning constructor below, so a subclass
        // that does not override this method gets an InvalidatedObject back, not an instance of
        // its own type.
        return new InvalidatedObject(this, clonePolicy);
    }

    /** Cloning constructor. */
    protected InvalidatedObject(InvalidatedObject source, int clonePolicy)
    {
        // The superclass copies its own state first; the lines below fill in only this class's
        // fields.
        super(source, clonePolicy);

        // Change sets are passed through N4Object.cloneCopy with the caller's policy and are then
        // checked the same way as values read from a property map.
        this.m_changes = checkProperty("changes", null,
                N4Object.cloneCopy(source.m_changes, clonePolicy));
        // References and Long revisions are assigned directly, so the clone shares the very same
        // instances as the source. Long is immutable; the reference objects themselves are not
        // copied.
        this.m_companionOf = source.m_companionOf;
        this.m_reference = source.m_reference;
        this.m_syncBaseMinorRevision = source.m_syncBaseMinorRevision;
        this.m_syncBaseRevision = source.m_syncBaseRevision;
        this.m_syncChanges = checkProperty("syncChanges", null,
                N4Object.cloneCopy(source.m_syncChanges, clonePolicy));
        this.m_updateMinorRevision = source.m_updateMinorRevision;
        this.m_updateRevision = source.m_updateRevision;
    }

    /** Properties defining constructor. */
    public InvalidatedObject(Map<String, Object> properties)
    {
        // The map goes to the superclass first; if it is empty once that returns, every field here
        // stays null.
        super(properties);
        if (properties.isEmpty())
        {
            return;
        }

        Object tempV;

        // Each recognised key is removed from the caller's map, so none of the eight keys remain
        // in it afterwards. A key mapped to null is treated as absent, and a value of the wrong
        // class throws ClassCastException at the cast.
        tempV = properties.remove(PROPERTY_CHANGES);
        if (tempV != null)
        {
            m_changes = checkProperty("changes", null, (ChangeSet) tempV);
        }

        tempV = properties.remove(PROPERTY_COMPANIONOF);
        if (tempV != null)
        {
            // The cast checks only the DORef class; the wildcard element type is not checked at
            // run time.
            m_companionOf = checkProperty("companionOf", null, (DORef<? extends ReferenceableDataObject>) tempV);
        }

        tempV = properties.remove(PROPERTY_REFERENCE);
        if (tempV != null)
        {
            m_reference = checkProperty("reference", null, (PDORef<? extends PersistableDataObject>) tempV);
        }

        tempV = properties.remove(PROPERTY_SYNCBASEMINORREVISION);
        if (tempV != null)
        {
            m_syncBaseMinorRevision = checkProperty("syncBaseMinorRevision", null, (Long) tempV);
        }

        tempV = properties.remove(PROPERTY_SYNCBASEREVISION);
        if (tempV != null)
        {
            m_syncBaseRevision = checkProperty("syncBaseRevision", null, (Long) tempV);
        }

        tempV = properties.remove(PROPERTY_SYNCCHANGES);
        if (tempV != null)
        {
            m_syncChanges = checkProperty("syncChanges", null, (ChangeSet) tempV);
        }

        tempV = properties.remove(PROPERTY_UPDATEMINORREVISION);
        if (tempV != null)
        {
            m_updateMinorRevision = checkProperty("updateMinorRevision", null, (Long) tempV);
        }

        tempV = properties.remove(PROPERTY_UPDATEREVISION);
        if (tempV != null)
        {
            m_updateRevision = checkProperty("updateRevision", null, (Long) tempV);
        }
    }

    // ---------------------------------------------------------- getter/setter

    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Instances of subclasses also pass this test, so only the fields compared in
        // attributesEquals decide the result.
        if (obj != null && obj instanceof InvalidatedObject)
        {
            // Strict mode; looseEquals below differs only in passing false.
            return attributesEquals((InvalidatedObject) obj, true);
        }
        return false;
    }

    @Override
    public boolean looseEquals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj != null && obj instanceof InvalidatedObject)
        {
            return attributesEquals((InvalidatedObject) obj, false);
        }
        return false;
    }

    /**
     * Compares the eight fields in declaration order through CompareHelper and returns false at
     * the first mismatch. If all eight match, the superclass compares its own attributes with the
     * same strictness.
     */
    protected boolean attributesEquals(InvalidatedObject other, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_changes, other.m_changes, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_companionOf, other.m_companionOf, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_reference, other.m_reference, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_syncBaseMinorRevision, other.m_syncBaseMinorRevision, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_syncBaseRevision, other.m_syncBaseRevision, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_syncChanges, other.m_syncChanges, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_updateMinorRevision, other.m_updateMinorRevision, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_updateRevision, other.m_updateRevision, strict))
        {
            return false;
        }
        // Reached only when all eight fields of this class match.
        return super.attributesEquals(other, strict);
    }

    /**
     * 'changes'
     */
    public void setChanges(ChangeSet changes)
    {
        // Runs before the field is touched, so the immutability check always precedes the write.
        checkImmutable();
        // The helper receives the property name, the old value, the new value and a lambda that
        // assigns the field. This method writes the field only through that lambda, never
        // directly.
        checkAndSetChangedValue(PROPERTY_CHANGES, m_changes, changes, v -> m_changes = v);
    }

    public ChangeSet getChanges()
    {
        return m_changes;
    }

    /**
     * 'companionOf'
     */
    public void setCompanionOf(DORef<? extends ReferenceableDataObject> companionOf)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_COMPANIONOF, m_companionOf, companionOf, v -> m_companionOf = v);
    }

    public DORef<? extends ReferenceableDataObject> getCompanionOf()
    {
        return m_companionOf;
    }

    /**
     * 'reference'
     */
    public void setReference(PDORef<? extends PersistableDataObject> reference)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFERENCE, m_reference, reference, v -> m_reference = v);
    }

    public PDORef<? extends PersistableDataObject> getReference()
    {
        return m_reference;
    }

    /**
     * 'syncBaseMinorRevision'
     */
    public void setSyncBaseMinorRevision(Long syncBaseMinorRevision)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SYNCBASEMINORREVISION, m_syncBaseMinorRevision, syncBaseMinorRevision,
                v -> m_syncBaseMinorRevision = v);
    }

    public Long getSyncBaseMinorRevision()
    {
        return m_syncBaseMinorRevision;
    }

    /**
     * 'syncBaseRevision'
     */
    public void setSyncBaseRevision(Long syncBaseRevision)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SYNCBASEREVISION, m_syncBaseRevision, syncBaseRevision,
                v -> m_syncBaseRevision = v);
    }

    public Long getSyncBaseRevision()
    {
        return m_syncBaseRevision;
    }

    /**
     * 'syncChanges'
     */
    public void setSyncChanges(ChangeSet syncChanges)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SYNCCHANGES, m_syncChanges, syncChanges, v -> m_syncChanges = v);
    }

    public ChangeSet getSyncChanges()
    {
        return m_syncChanges;
    }

    /**
     * 'updateMinorRevision'
     */
    public void setUpdateMinorRevision(Long updateMinorRevision)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_UPDATEMINORREVISION, m_updateMinorRevision, updateMinorRevision,
                v -> m_updateMinorRevision = v);
    }

    public Long getUpdateMinorRevision()
    {
        return m_updateMinorRevision;
    }

    /**
     * 'updateRevision'
     */
    public void setUpdateRevision(Long updateRevision)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_UPDATEREVISION, m_updateRevision, updateRevision, v -> m_updateRevision = v);
    }

    public Long getUpdateRevision()
    {
        return m_updateRevision;
    }

    // ---------------------------------------------------------- observable implementation

    @Override
    protected void observingChanged(boolean observed)
    {
        // Only the two change sets take part in observation; references and revision numbers are
        // not passed on. The superclass is notified after them.
        checkForObserving(observed, PROPERTY_CHANGES, m_changes);
        checkForObserving(observed, PROPERTY_SYNCCHANGES, m_syncChanges);
        super.observingChanged(observed);
    }

    // ---------------------------------------------------------- N4Object and serialization implementation

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {

        // Null fields are left out entirely rather than written as null, so the output carries
        // only the properties that are set, under the same names the map constructor reads.
        if (m_changes != null)
        {
            serializer.serializeValue(PROPERTY_CHANGES, m_changes);
        }

        if (m_companionOf != null)
        {
            serializer.serializeValue(PROPERTY_COMPANIONOF, m_companionOf);
        }

        if (m_reference != null)
        {
            serializer.serializeValue(PROPERTY_REFERENCE, m_reference);
        }

        if (m_syncBaseMinorRevision != null)
        {
            serializer.serializeValue(PROPERTY_SYNCBASEMINORREVISION, m_syncBaseMinorRevision);
        }

        if (m_syncBaseRevision != null)
        {
            serializer.serializeValue(PROPERTY_SYNCBASEREVISION, m_syncBaseRevision);
        }

        if (m_syncChanges != null)
        {
            serializer.serializeValue(PROPERTY_SYNCCHANGES, m_syncChanges);
        }

        if (m_updateMinorRevision != null)
        {
            serializer.serializeValue(PROPERTY_UPDATEMINORREVISION, m_updateMinorRevision);
        }

        if (m_updateRevision != null)
        {
            serializer.serializeValue(PROPERTY_UPDATEREVISION, m_updateRevision);
        }

        // Superclass properties are written after this class's own.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag goes out before any property, and serializeToNFON then writes the fields.
        serializer.serializeValue("@type", "n4.model.command.InvalidatedObject");
        serializeToNFON(serializer);
    }
}
