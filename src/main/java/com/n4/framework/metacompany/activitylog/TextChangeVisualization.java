/*
 * Model object holding a text, a change kind (set, removed or modified), a reference to a data
 * object and an augmentation data snapshot; it can be built empty, from text and type, by cloning,
 * or from an NFON values map. Every setter calls checkImmutable before handing the new value on.
 * Serialization writes only non-null properties, under the same keys the map constructor reads,
 * and then defers to the superclass. Strict and loose equality compare the four fields in the
 * chosen CompareHelper mode and then defer to the superclass.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class TextChangeVisualization extends ChangeVisualization implements SupportsNFON {
    /**
     * These keys are the NFON field names in serializeToNFON, the lookup keys in the map
     * constructor and the names given to checkProperty and the setters, so renaming one changes
     * the serialized form and leaves data written under the old key unread.
     */
    protected static final String PROPERTY_AUGMENTATIONDATASNAPSHOT = "augmentationDataSnapshot";
    protected static final String PROPERTY_OBJECT = "object";
    protected static final String PROPERTY_TEXT = "text";
    protected static final String PROPERTY_TYPE = "type";

    /**
     * Java serialization version; changing it makes instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20170622175522896L;

    /**
     * The only field the clone constructor passes through cloneCopy, and the only one
     * observingChanged hands to checkForObserving.
     */
    @NFON_READ
    private AugmentationDataSnapshot m_augmentationDataSnapshot;
    /**
     * The clone constructor copies this reference as is, so the clone and its origin share the
     * same DORef instance.
     */
    @NFON_READ
    private DORef<? extends ReferenceableDataObject> m_object;
    @NFON_READ
    private String m_text;
    @NFON_READ
    private TextChangeVisualizationType m_type;

    /**
     * <p>Unparameterized constructor.</p>
     */
    public TextChangeVisualization() {
    }

    /**
     * <p>Constructor with value parameters.</p>
     * 
     * @param text
     *            value
     * @param type
     *            value
     */
    public TextChangeVisualization(final String text, final TextChangeVisualizationType type) {
        super();
        // A null argument is skipped and leaves the field null; checkProperty is given the current
        // field value, which is still null at this point.
        if (text != null)
            this.m_text = checkProperty(PROPERTY_TEXT, this.m_text, text);
        if (type != null)
            this.m_type = checkProperty(PROPERTY_TYPE, this.m_type, type);
    }

    /**
     * <p>Clone constructor.</p>
     * 
     * @param origin
     *            N4Object to clone
     * @param depth
     *            number of levels to clone
     */
    protected TextChangeVisualization(final TextChangeVisualization origin, final int depth) {
        // Superclass state is cloned first at the same depth; the snapshot alone is then cloned to
        // that depth, while object, text and type are assigned straight from origin.
        super(origin, depth);
        this.m_augmentationDataSnapshot =
                checkProperty(PROPERTY_AUGMENTATIONDATASNAPSHOT, null, N4Object.cloneCopy(
                        origin.m_augmentationDataSnapshot, depth));
        this.m_object = origin.m_object;
        this.m_text = origin.m_text;
        this.m_type = origin.m_type;
    }

    /** {@inheritDoc} */
    @Override
    protected N4Object _createClone(final int depth) {
        // Routes cloning to the clone constructor so the copy keeps this concrete type and the
        // requested depth.
        return new TextChangeVisualization(this, depth);
    }

    /**
     * <p>Constructor for de-serialization.</p>
     * 
     * @param map
     *            NFON de-serialization values map
     */
    public TextChangeVisualization(final Map<String, Object> map) {
        // The superclass constructor sees the full map first; an empty map then returns at once
        // and leaves all four fields null.
        super(map);
        // directly return if values map is empty
        if (map.isEmpty())
            return;
        // AugmentationDataSnapshot augmentationDataSnapshot
        Object augmentationDataSnapshot = map.remove(PROPERTY_AUGMENTATIONDATASNAPSHOT);
        // Each key is removed from the map as it is read, so it is gone afterwards; a missing or
        // null entry leaves the field null, and a value of another class makes the cast throw
        // ClassCastException.
        if (augmentationDataSnapshot != null)
            this.m_augmentationDataSnapshot =
                    checkProperty(PROPERTY_AUGMENTATIONDATASNAPSHOT, null,
                            (AugmentationDataSnapshot) augmentationDataSnapshot);
        // DORef<? extends ReferenceableDataObject> object
        Object object = map.remove(PROPERTY_OBJECT);
        if (object != null)
            this.m_object = checkProperty(PROPERTY_OBJECT, null, (DORef<? extends ReferenceableDataObject>) object);
        // String text
        Object text = map.remove(PROPERTY_TEXT);
        if (text != null)
            this.m_text = checkProperty(PROPERTY_TEXT, null, (String) text);
        // TextChangeVisualizationType type
        Object type = map.remove(PROPERTY_TYPE);
        if (type != null)
            this.m_type = checkProperty(PROPERTY_TYPE, null, (TextChangeVisualizationType) type);
    }

    /** {@inheritDoc} */
    @Override
    public boolean strictEquals(Object obj) {
        if (this == obj)
            return true;
        // instanceof also admits subclass instances, and null is rejected before the cast; true
        // here selects strict comparison of every field.
        if (obj == null || obj instanceof TextChangeVisualization == false)
            return false;
        return attributesEquals((TextChangeVisualization) obj, true);
    }

    /** {@inheritDoc} */
    @Override
    public boolean looseEquals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || obj instanceof TextChangeVisualization == false)
            return false;
        // Same checks as strictEquals, but false selects loose comparison for every field.
        return attributesEquals((TextChangeVisualization) obj, false);
    }

    /** {@inheritDoc} */
    protected boolean attributesEquals(final TextChangeVisualization descendant, final boolean enforceStrict) {
        // test property augmentationDataSnapshot
        if (!CompareHelper.strictOrLooseEquals(this.m_augmentationDataSnapshot,
                descendant.m_augmentationDataSnapshot, enforceStrict))
            return false;
        // test property object
        if (!CompareHelper.strictOrLooseEquals(this.m_object, descendant.m_object, enforceStrict))
            return false;
        // test property text
        if (!CompareHelper.strictOrLooseEquals(this.m_text, descendant.m_text, enforceStrict))
            return false;
        // test property type
        if (!CompareHelper.strictOrLooseEquals(this.m_type, descendant.m_type, enforceStrict))
            return false;
        // delegate to super
        return super.attributesEquals(descendant, enforceStrict);
    }

    /**
     * <p>Setter for property augmentationDataSnapshot.</p>
     * 
     * @param snapshot
     */
    public void setAugmentationDataSnapshot(final AugmentationDataSnapshot snapshot) {
        // The setter never writes the field itself; the lambda does, so checkAndSetChangedValue
        // decides when the new snapshot is stored.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_AUGMENTATIONDATASNAPSHOT, this.m_augmentationDataSnapshot, snapshot,
                m_augmentationDataSnapshot -> this.m_augmentationDataSnapshot = m_augmentationDataSnapshot);
    }

    /**
     * <p>Getter for property augmentationDataSnapshot.</p>
     * 
     * @return the property value
     */
    public AugmentationDataSnapshot getAugmentationDataSnapshot() {
        return this.m_augmentationDataSnapshot;
    }

    /**
     * <p>Setter for property object.</p>
     * 
     * @param object
     */
    public void setObject(final DORef<? extends ReferenceableDataObject> object) {
        // Same immutability check and lambda-based store as setAugmentationDataSnapshot.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_OBJECT, this.m_object, object, m_object -> this.m_object = m_object);
    }

    /**
     * <p>Getter for property object.</p>
     * 
     * @return the property value
     */
    public DORef<? extends ReferenceableDataObject> getObject() {
        return this.m_object;
    }

    /**
     * <p>Setter for property text.</p>
     * 
     * @param text
     */
    public void setText(final String text) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TEXT, this.m_text, text, m_text -> this.m_text = m_text);
    }

    /**
     * <p>Getter for property text.</p>
     * 
     * @return the property value
     */
    public String getText() {
        return this.m_text;
    }

    /**
     * <p>Setter for property type.</p>
     * 
     * @param type
     */
    public void setType(final TextChangeVisualizationType type) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, type, m_type -> this.m_type = m_type);
    }

    /**
     * <p>Getter for property type.</p>
     * 
     * @return the property value
     */
    public TextChangeVisualizationType getType() {
        return this.m_type;
    }

    /** {@inheritDoc} */
    @Override
    protected void observingChanged(final boolean enable) {
        // Object, text and type are not passed to checkForObserving; the superclass then handles
        // its own fields.
        checkForObserving(enable, PROPERTY_AUGMENTATIONDATASNAPSHOT, m_augmentationDataSnapshot);
        // delegate to super
        super.observingChanged(enable);
    }

    /** {@inheritDoc} */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializerAPI) throws IOException {
        // AugmentationDataSnapshot augmentationDataSnapshot
        if (this.m_augmentationDataSnapshot != null)
            serializerAPI.serializeValue(PROPERTY_AUGMENTATIONDATASNAPSHOT, this.m_augmentationDataSnapshot);
        // DORef<? extends ReferenceableDataObject> object
        if (this.m_object != null)
            serializerAPI.serializeValue(PROPERTY_OBJECT, this.m_object);
        // String text
        if (this.m_text != null)
            serializerAPI.serializeValue(PROPERTY_TEXT, this.m_text);
        // TextChangeVisualizationType type
        if (this.m_type != null)
            serializerAPI.serializeValue(PROPERTY_TYPE, this.m_type);
        // delegate to super
        super.serializeToNFON(serializerAPI);
    }

    /** {@inheritDoc} */
    @Override
    public void toNFON(final NFONSerializerAPI serializerAPI) throws IOException {
        // The type tag is written before any property, followed by this class's non-null
        // properties and then the superclass ones.
        serializerAPI.serializeValue("@type", "n4.metacompany.activitylog.TextChangeVisualization");
        serializeToNFON(serializerAPI);
    }
}
