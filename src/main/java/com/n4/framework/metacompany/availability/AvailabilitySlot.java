/*
 * Holds one persistable stretch of time: a duration, a reference to some other referenceable
 * object, and a FREE or BLOCKED type. An instance is built empty, from explicit values, as a
 * depth-bounded clone, or from a map of fetched attributes, and every field write goes through
 * checkProperty or checkAndSetChangedValue. Equality, NFON serialization and observation each
 * handle this class's three fields first and then hand over to PersistableDataObject. Display data
 * is built by JSONTransformator from named templates, and references are built by the superclass
 * using AvailabilitySlotDORef as the concrete type.
 */
package com.n4.framework.metacompany.availability;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * A slot of available or blocked time.
 */
public class AvailabilitySlot extends PersistableDataObject implements SupportsNFON {

    private static final long serialVersionUID = 201904031431219213L;

    /**
     * The same key is read by the map constructor, passed to checkProperty and change tracking,
     * and written by serializeToNFON, so renaming it changes both the stored name and the read
     * name.
     */
    protected static final String PROPERTY_DURATION = "duration";
    @NFON_READ
    private TimeSpan m_duration;

    protected static final String PROPERTY_REFERENCE = "reference";
    @NFON_READ
    private DORef<? extends ReferenceableDataObject> m_reference;

    protected static final String PROPERTY_TYPE = "type";
    @NFON_READ
    private AvailabilitySlotType m_type;

    public AvailabilitySlot() {
        super();
    }

    /**
     * A null argument is skipped, so that field stays null. The current field value, still null
     * here, is passed to checkProperty as the old value.
     */
    public AvailabilitySlot(TimeSpan duration, DORef<? extends ReferenceableDataObject> reference, AvailabilitySlotType type) {
        super();

        if (duration != null) {
            m_duration = this.checkProperty(PROPERTY_DURATION, m_duration, duration);
        }
        if (reference != null) {
            m_reference = this.checkProperty(PROPERTY_REFERENCE, m_reference, reference);
        }
        if (type != null) {
            m_type = this.checkProperty(PROPERTY_TYPE, m_type, type);
        }
    }
    /**
     * Only duration is cloned, via cloneCopy with the given depth. Reference and type are assigned
     * directly, so the clone shares the same reference object as the sample.
     */
    protected AvailabilitySlot(AvailabilitySlot sample, int depth) {
        super(sample, depth);

        m_duration = checkProperty(PROPERTY_DURATION, null, N4Object.cloneCopy(sample.m_duration, depth));
        m_reference = sample.m_reference;
        m_type = sample.m_type;
    }

    /**
     * Cloning goes through the protected copy constructor, which carries the depth on to the
     * duration copy.
     */
    @Override
    protected N4Object _createClone(int depth) {
        return new AvailabilitySlot(this, depth);
    }

    /**
     *
     * @param values Map containing all fetched attributes of this instance as name value pairs.
     */
    public AvailabilitySlot(Map<String, Object> values) {
        // The map is consumed: each known key is removed before it is cast, and what remains after
        // this constructor belongs to other readers. An empty map leaves all three fields null. A
        // value of the wrong type throws ClassCastException at the cast.
        super(values);
        if (values.isEmpty()) {
            return;
        }
        Object durationI = values.remove(PROPERTY_DURATION);
        if (durationI != null) {
            m_duration = checkProperty(PROPERTY_DURATION, null, (TimeSpan) durationI);
        }
        Object actualValueReference = values.remove(PROPERTY_REFERENCE);
        if(actualValueReference != null) {
            // This cast to the wildcard DORef type is unchecked, so a DORef pointing at the wrong
            // target class is not caught here.
            m_reference = checkProperty(PROPERTY_REFERENCE, null, (DORef<? extends ReferenceableDataObject>) actualValueReference);

        }
        Object typeI = values.remove(PROPERTY_TYPE);
        if (typeI != null) {
            m_type = checkProperty(PROPERTY_TYPE, null, (AvailabilitySlotType) typeI);
        }
    }

    /**
     * The instanceof test also accepts subclasses. The real comparison is attributesEquals called
     * with checkClassAsWell set to true.
     */
    @Override
    public boolean strictEquals(Object obj) {
        // first check ourself.
        if (this == obj) {
            return true;
        }
        // not the same identity - then check the class
        if (obj == null || !(obj instanceof AvailabilitySlot)) {
            return false;
        }
        // same class then compare the attributes.
        return attributesEquals((AvailabilitySlot) obj, true);
    }

    /**
     * Stops at the first field that differs, checking duration, then reference, then type, then
     * the superclass attributes. The flag chooses strict or loose comparison of each field through
     * CompareHelper.
     */
    protected boolean attributesEquals(AvailabilitySlot compare, boolean checkClassAsWell) {

        if (!CompareHelper.strictOrLooseEquals(m_duration, compare.m_duration, checkClassAsWell)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_reference, compare.m_reference, checkClassAsWell)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_type, compare.m_type, checkClassAsWell)) {
            return false;
        }
        return super.attributesEquals(compare, checkClassAsWell);
    }

    /**
     * @param duration the duration to set
     */
    public void setDuration(TimeSpan duration) {
        // Each setter calls checkImmutable before checkAndSetChangedValue, which receives the old
        // value and a lambda that writes the field.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DURATION, m_duration, duration, (d) -> m_duration = d);
    }

    /**
     * Property: duration
     *
     * @return the duration
     */
    public TimeSpan getDuration() {
        return m_duration;
    }

    /**
     * @param reference the reference to set
     */
    public void setReference(DORef<? extends ReferenceableDataObject> reference) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFERENCE, m_reference, reference, (d) -> m_reference = d);
    }

    /**
     * Property: reference
     *
     * @return the reference
     */
    public DORef<? extends ReferenceableDataObject> getReference() {
        return m_reference;
    }

    /**
     * @param type the type to set
     */
    public void setType(AvailabilitySlotType type) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, (d) -> m_type = d);
    }

    /**
     * Property: type
     *
     * @return the type
     */
    public AvailabilitySlotType getType() {
        return m_type;
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    protected void observingChanged(boolean observed) {
        // Only duration is registered through checkForObserving; reference and type are not passed
        // here.
        checkForObserving(observed, PROPERTY_DURATION, m_duration);
        super.observingChanged(observed);
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    protected DisplayInfo _createDisplayInfo() {
        // The template name must match an entry known to JSONTransformator. The same prefix with
        // the suffix ##DisplayObject is used just below.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.availability.AvailabilitySlot##DisplayInfo", this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject() {
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.availability.AvailabilitySlot##DisplayObject", this, true, null);
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public PDORef<AvailabilitySlot> getDOReference(boolean copyDisplayInfo) {
        // Both reference getters call _getDOReference with AvailabilitySlotDORef.class. This one
        // returns the generic PDORef type required by the override.
        return super._getDOReference(AvailabilitySlotDORef.class, copyDisplayInfo);
    }

    /**
     * Returns a reference instance.
     *
     * @return Instance of Reference.
     */
    public AvailabilitySlotDORef getAvailabilitySlotDOReference(boolean copyDisplayInfo) {
        return (AvailabilitySlotDORef) super._getDOReference(AvailabilitySlotDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI() {
        // Built from this object's own space organization and ID, unlike getN4URI, which uses the
        // current organization context.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "availability_availabilityslot", getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "availability_availabilityslot";
    }

    /**
     * Static load method, to execute without instance.
     */
    public static Promise<AvailabilitySlot, ?> loadByID(String targetId) {
        // The collection URI is taken from the current organization context when the call is made,
        // not from any instance.
        return PersistableDataObject._loadByID(getN4URI(), targetId);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        // Null fields are left out of the output completely, not written as nulls.
        if (m_duration != null) {
            out.serializeValue(PROPERTY_DURATION, m_duration);
        }
        if (m_reference != null) {
            out.serializeValue(PROPERTY_REFERENCE, m_reference);
        }
        if (m_type != null) {
            out.serializeValue(PROPERTY_TYPE, m_type);
        }
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        // The type tag is written before any field, then the fields of this class and of its
        // superclass follow.
        out.serializeValue("@type", "n4.metacompany.availability.AvailabilitySlot");
        serializeToNFON(out);
    }

    @Override
    protected String getTypeShortName() {
        // The same literal also appears in getTargetURI and getN4URI, so all three must change
        // together.
        return "availability_availabilityslot";
    }
}
