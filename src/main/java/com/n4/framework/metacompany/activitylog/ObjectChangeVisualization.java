/*
 * Extends ChangeVisualization with an augmentation data snapshot and references to an old and a
 * new object, and supports NFON output. It is built empty, from a property map that the
 * constructor consumes, or by cloning. Cloning copies the snapshot through N4Object.cloneCopy with
 * the same clone mode, while the two DORef values are shared with the source. The snapshot is the
 * only field passed to checkForObserving. Equality and serialization handle snapshot, newObject
 * and oldObject in that order, then call the ChangeVisualization versions.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;

public class ObjectChangeVisualization extends com.n4.framework.metacompany.activitylog.ChangeVisualization implements com.n4.framework.model.SupportsNFON {

    private static final long serialVersionUID = 20170622175522891L;
    /**
     * These keys are used by the map constructor, by the checkProperty and checkAndSetChangedValue
     * calls, and as NFON property names, so one name covers both reading and writing.
     */
    protected static final String PROPERTY_AUGMENTATIONDATASNAPSHOT = "augmentationDataSnapshot";
    protected static final String PROPERTY_NEWOBJECT = "newObject";
    protected static final String PROPERTY_OLDOBJECT = "oldObject";

    @NFON_READ
    private com.n4.framework.metacompany.activitylog.AugmentationDataSnapshot m_augmentationDataSnapshot;
    @NFON_READ
    private com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject> m_newObject;
    @NFON_READ
    private com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject> m_oldObject;

    public ObjectChangeVisualization() {
        super();
    }

    protected ObjectChangeVisualization(final ObjectChangeVisualization source, final int cloneMode) {
        super(source, cloneMode);
        // The snapshot goes through N4Object.cloneCopy with the clone's mode and then
        // checkProperty with null as the prior value, while the next two lines copy the references
        // as they are, so source and clone hold the same DORef instances.
        m_augmentationDataSnapshot = checkProperty(PROPERTY_AUGMENTATIONDATASNAPSHOT, null, N4Object.cloneCopy(source.m_augmentationDataSnapshot, cloneMode));
        m_newObject = source.m_newObject;
        m_oldObject = source.m_oldObject;
    }

    @Override
    protected N4Object _createClone( final int cloneMode) {
        return new ObjectChangeVisualization(this, cloneMode);
    }

    /**
     * super(values) runs first, then each key is removed, so the caller's map loses these entries;
     * an empty map returns at once and leaves all three fields null.
     */
    public ObjectChangeVisualization(final java.util.Map<String, Object> values) {
        super(values);
        if (values.isEmpty()) {
            return;
        }
        Object augmentationDataSnapshot = values.remove(PROPERTY_AUGMENTATIONDATASNAPSHOT);
        if (augmentationDataSnapshot != null) {
            m_augmentationDataSnapshot = checkProperty(PROPERTY_AUGMENTATIONDATASNAPSHOT, null, (AugmentationDataSnapshot) augmentationDataSnapshot);
        }
        Object newObject = values.remove(PROPERTY_NEWOBJECT);
        if (newObject != null) {
            // The cast is to raw DORef, so the ReferenceableDataObject bound is not checked here;
            // only a value that is not a DORef fails, with ClassCastException.
            m_newObject = checkProperty(PROPERTY_NEWOBJECT, null, (DORef) newObject);
        }
        Object oldObject = values.remove(PROPERTY_OLDOBJECT);
        if (oldObject != null) {
            m_oldObject = checkProperty(PROPERTY_OLDOBJECT, null, (DORef) oldObject);
        }
    }

    @Override
    public boolean strictEquals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ObjectChangeVisualization)) {
            return false;
        }
        return attributesEquals((ObjectChangeVisualization)obj, true);
    }

    @Override
    public boolean looseEquals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ObjectChangeVisualization)) {
            return false;
        }
        return attributesEquals((ObjectChangeVisualization)obj, false);
    }

    /**
     * The snapshot is compared first and a mismatch returns at once, so the reference comparisons
     * and the superclass comparison only run when it matches.
     */
    protected boolean attributesEquals(final ObjectChangeVisualization obj, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_augmentationDataSnapshot, obj.m_augmentationDataSnapshot, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_newObject, obj.m_newObject, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_oldObject, obj.m_oldObject, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    public void setAugmentationDataSnapshot(final com.n4.framework.metacompany.activitylog.AugmentationDataSnapshot value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_AUGMENTATIONDATASNAPSHOT, m_augmentationDataSnapshot, value, newValue -> m_augmentationDataSnapshot = newValue);
    }

    public com.n4.framework.metacompany.activitylog.AugmentationDataSnapshot getAugmentationDataSnapshot() {
        return m_augmentationDataSnapshot;
    }

    public void setNewObject(final com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject> value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NEWOBJECT, m_newObject, value, newValue -> m_newObject = newValue);
    }

    public com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject> getNewObject() {
        return m_newObject;
    }

    public void setOldObject(final com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject> value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_OLDOBJECT, m_oldObject, value, newValue -> m_oldObject = newValue);
    }

    public com.n4.framework.model.DORef<? extends com.n4.framework.model.ReferenceableDataObject> getOldObject() {
        return m_oldObject;
    }

    @Override
    protected void observingChanged(boolean observing) {
        // Only the snapshot is passed to checkForObserving; newObject and oldObject are not, and
        // the superclass then handles the properties it owns.
        checkForObserving(observing, PROPERTY_AUGMENTATIONDATASNAPSHOT, m_augmentationDataSnapshot);

        super.observingChanged(observing);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        if (m_augmentationDataSnapshot != null) {
            serializer.serializeValue(PROPERTY_AUGMENTATIONDATASNAPSHOT, m_augmentationDataSnapshot);
        }
        if (m_newObject != null) {
            serializer.serializeValue(PROPERTY_NEWOBJECT, m_newObject);
        }
        if (m_oldObject != null) {
            serializer.serializeValue(PROPERTY_OLDOBJECT, m_oldObject);
        }

        // Own properties are written first, then ChangeVisualization adds the ones it owns.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any property, and serializeToNFON then adds only the
        // non-null fields.
        serializer.serializeValue("@type", "n4.metacompany.activitylog.ObjectChangeVisualization");

        serializeToNFON(serializer);
    }
}
