/*
 * Links an ActivityRef with a RelatedObjectRole and a story ID string in a SimpleDataObject that
 * supports NFON. The two-argument constructor sets only reference and role, so storyID stays null
 * until setStoryID or the map constructor supplies it. Cloning copies the reference through
 * N4Object.cloneCopy and checkProperty, while role and storyID are shared, and the reference is
 * the only field passed to checkForObserving. Equality and serialization go through reference,
 * role and storyID in that order, then call the superclass.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;

public class RelatedObject extends com.n4.framework.model.SimpleDataObject implements com.n4.framework.model.SupportsNFON {

    private static final long serialVersionUID = 20170622175522895L;
    /**
     * These keys are used by the map constructor, by checkProperty and checkAndSetChangedValue,
     * and as NFON property names.
     */
    protected static final String PROPERTY_REFERENCE = "reference";
    protected static final String PROPERTY_ROLE = "role";
    protected static final String PROPERTY_STORYID = "storyID";

    @NFON_READ
    private com.n4.framework.metacompany.activitylog.ActivityRef m_reference;
    @NFON_READ
    private com.n4.framework.metacompany.activitylog.RelatedObjectRole m_role;
    @NFON_READ
    private java.lang.String m_storyID;

    public RelatedObject() {
        super();
    }

    /**
     * storyID is not a parameter and stays null here; a null reference or role skips checkProperty
     * and also stays null.
     */
    public RelatedObject(final com.n4.framework.metacompany.activitylog.ActivityRef reference, final com.n4.framework.metacompany.activitylog.RelatedObjectRole role) {
        super();
        if (reference != null) {
            m_reference = checkProperty(PROPERTY_REFERENCE, m_reference, reference);
        }
        if (role != null) {
            m_role = checkProperty(PROPERTY_ROLE, m_role, role);
        }
    }

    protected RelatedObject(final RelatedObject source, final int cloneMode) {
        super(source, cloneMode);
        // Only the reference is copied with the clone's mode; the role constant and the immutable
        // String are shared as they are.
        m_reference = checkProperty(PROPERTY_REFERENCE, null, N4Object.cloneCopy(source.m_reference, cloneMode));
        m_role = source.m_role;
        m_storyID = source.m_storyID;
    }

    @Override
    protected N4Object _createClone( final int cloneMode) {
        return new RelatedObject(this, cloneMode);
    }

    /**
     * super(values) runs first, then each key is removed from the caller's map; storyID must be a
     * String and the others must match their field types, or the cast throws ClassCastException.
     */
    public RelatedObject(final java.util.Map<String, Object> values) {
        super(values);
        if (values.isEmpty()) {
            return;
        }
        Object reference = values.remove(PROPERTY_REFERENCE);
        if (reference != null) {
            m_reference = checkProperty(PROPERTY_REFERENCE, null, (ActivityRef) reference);
        }
        Object role = values.remove(PROPERTY_ROLE);
        if (role != null) {
            m_role = checkProperty(PROPERTY_ROLE, null, (RelatedObjectRole) role);
        }
        Object storyID = values.remove(PROPERTY_STORYID);
        if (storyID != null) {
            m_storyID = checkProperty(PROPERTY_STORYID, null, (String) storyID);
        }
    }

    @Override
    public boolean strictEquals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof RelatedObject)) {
            return false;
        }
        return attributesEquals((RelatedObject)obj, true);
    }

    @Override
    public boolean looseEquals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof RelatedObject)) {
            return false;
        }
        return attributesEquals((RelatedObject)obj, false);
    }

    /**
     * Fields are compared in order and the first mismatch returns; the superclass runs only when
     * all three match under the same strict flag.
     */
    protected boolean attributesEquals(final RelatedObject obj, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_reference, obj.m_reference, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_role, obj.m_role, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_storyID, obj.m_storyID, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    public void setReference(final com.n4.framework.metacompany.activitylog.ActivityRef value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REFERENCE, m_reference, value, newValue -> m_reference = newValue);
    }

    public com.n4.framework.metacompany.activitylog.ActivityRef getReference() {
        return m_reference;
    }

    public void setRole(final com.n4.framework.metacompany.activitylog.RelatedObjectRole value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_ROLE, m_role, value, newValue -> m_role = newValue);
    }

    public com.n4.framework.metacompany.activitylog.RelatedObjectRole getRole() {
        return m_role;
    }

    public void setStoryID(final java.lang.String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_STORYID, m_storyID, value, newValue -> m_storyID = newValue);
    }

    public java.lang.String getStoryID() {
        return m_storyID;
    }

    @Override
    protected void observingChanged(boolean observing) {
        // Only the reference is passed to checkForObserving; role and storyID are not, and the
        // superclass handles the properties it owns.
        checkForObserving(observing, PROPERTY_REFERENCE, m_reference);

        super.observingChanged(observing);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        if (m_reference != null) {
            serializer.serializeValue(PROPERTY_REFERENCE, m_reference);
        }
        if (m_role != null) {
            serializer.serializeValue(PROPERTY_ROLE, m_role);
        }
        if (m_storyID != null) {
            serializer.serializeValue(PROPERTY_STORYID, m_storyID);
        }

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        // The type tag comes first, then only the non-null fields, then the superclass properties.
        serializer.serializeValue("@type", "n4.metacompany.activitylog.RelatedObject");

        serializeToNFON(serializer);
    }
}
