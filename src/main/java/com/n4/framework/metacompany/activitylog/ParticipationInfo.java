/*
 * Pairs a PDORef to a Representation with a ParticipationType in a SimpleDataObject that writes
 * itself to NFON. Instances are built empty, from two arguments, from a property map that the
 * constructor consumes, or by cloning, which shares both the reference and the enum constant with
 * the source. Setters run checkImmutable and then checkAndSetChangedValue with a lambda that
 * assigns the field. Equality compares representation, then type, then the superclass attributes,
 * and serialization writes the type tag, the non-null fields, then the superclass properties.
 */
package com.n4.framework.metacompany.activitylog;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;

public class ParticipationInfo extends com.n4.framework.model.SimpleDataObject implements com.n4.framework.model.SupportsNFON {

    private static final long serialVersionUID = 20170622175522893L;
    /**
     * These keys are used by the map constructor, by checkProperty and checkAndSetChangedValue,
     * and as NFON property names.
     */
    protected static final String PROPERTY_REPRESENTATION = "representation";
    protected static final String PROPERTY_TYPE = "type";

    @NFON_READ
    private com.n4.framework.model.PDORef<? extends com.n4.framework.graph.Representation> m_representation;
    @NFON_READ
    private com.n4.framework.metacompany.activitylog.ParticipationType m_type;

    public ParticipationInfo() {
        super();
    }

    /**
     * A null argument skips checkProperty and leaves that field null; for a non-null one the old
     * value passed is the still-null field.
     */
    public ParticipationInfo(final com.n4.framework.model.PDORef<? extends com.n4.framework.graph.Representation> representation, final com.n4.framework.metacompany.activitylog.ParticipationType type) {
        super();
        if (representation != null) {
            m_representation = checkProperty(PROPERTY_REPRESENTATION, m_representation, representation);
        }
        if (type != null) {
            m_type = checkProperty(PROPERTY_TYPE, m_type, type);
        }
    }

    /**
     * Neither field goes through cloneCopy: the clone holds the same PDORef instance and the same
     * enum constant as the source.
     */
    protected ParticipationInfo(final ParticipationInfo source, final int cloneMode) {
        super(source, cloneMode);
        m_representation = source.m_representation;
        m_type = source.m_type;
    }

    @Override
    protected N4Object _createClone( final int cloneMode) {
        return new ParticipationInfo(this, cloneMode);
    }

    /**
     * super(values) runs first, then each key is removed from the caller's map; the casts throw
     * ClassCastException if a value has the wrong class, and the PDORef cast is raw, so its
     * Representation bound is not checked.
     */
    public ParticipationInfo(final java.util.Map<String, Object> values) {
        super(values);
        if (values.isEmpty()) {
            return;
        }
        Object representation = values.remove(PROPERTY_REPRESENTATION);
        if (representation != null) {
            m_representation = checkProperty(PROPERTY_REPRESENTATION, null, (PDORef) representation);
        }
        Object type = values.remove(PROPERTY_TYPE);
        if (type != null) {
            m_type = checkProperty(PROPERTY_TYPE, null, (ParticipationType) type);
        }
    }

    @Override
    public boolean strictEquals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ParticipationInfo)) {
            return false;
        }
        return attributesEquals((ParticipationInfo)obj, true);
    }

    @Override
    public boolean looseEquals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ParticipationInfo)) {
            return false;
        }
        return attributesEquals((ParticipationInfo)obj, false);
    }

    /**
     * A representation mismatch returns before type is looked at; the superclass comparison runs
     * only when both fields match.
     */
    protected boolean attributesEquals(final ParticipationInfo obj, final boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(m_representation, obj.m_representation, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_type, obj.m_type, strict)) {
            return false;
        }
        return super.attributesEquals(obj, strict);
    }

    public void setRepresentation(final com.n4.framework.model.PDORef<? extends com.n4.framework.graph.Representation> value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_REPRESENTATION, m_representation, value, newValue -> m_representation = newValue);
    }

    public com.n4.framework.model.PDORef<? extends com.n4.framework.graph.Representation> getRepresentation() {
        return m_representation;
    }

    public void setType(final com.n4.framework.metacompany.activitylog.ParticipationType value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, newValue -> m_type = newValue);
    }

    public com.n4.framework.metacompany.activitylog.ParticipationType getType() {
        return m_type;
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        if (m_representation != null) {
            serializer.serializeValue(PROPERTY_REPRESENTATION, m_representation);
        }
        if (m_type != null) {
            serializer.serializeValue(PROPERTY_TYPE, m_type);
        }

        // Own properties come first, then the superclass writes the ones it owns.
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.activitylog.ParticipationInfo");

        serializeToNFON(serializer);
    }
}
