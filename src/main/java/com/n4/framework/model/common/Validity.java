/*
 * Holds an optional start and end DateTime for when something is valid. An instance comes from the
 * no-arg constructor, from an NFON property map, or from _createClone, which copies both ends with
 * cloneCopy at the requested depth. After that, the ends change only through setFrom and setTo.
 * Each setter calls checkImmutable and then passes the old and new values to
 * checkAndSetChangedValue, whose lambda does the write. observingChanged registers both DateTimes
 * with checkForObserving.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * When something can be used: from and to, either of which may be open (null). The command
 * mappings address the end as "validity.to".
 */
public class Validity extends SimpleDataObject implements SupportsNFON {

    private static final long serialVersionUID = 20181025110850381L;

    @NFON_READ
    private DateTime m_from;
    @NFON_READ
    private DateTime m_to;

    protected static final String PROPERTY_FROM = "from";
    protected static final String PROPERTY_TO = "to";

    /**
     * Open on both ends.
     */
    public Validity() {
        super();
    }

    protected Validity(Validity p_model, int p_cloneDepth) {
        super(p_model, p_cloneDepth);
        // Both ends go through cloneCopy at the given depth and then through checkProperty with
        // null as the previous value, the same call the map constructor makes.
        m_from = checkProperty(PROPERTY_FROM, null, cloneCopy(p_model.m_from, p_cloneDepth));
        m_to = checkProperty(PROPERTY_TO, null, cloneCopy(p_model.m_to, p_cloneDepth));
    }

    @Override
    protected N4Object _createClone(int p_depth) {
        return new Validity(this, p_depth);
    }

    /**
     * Recognised keys are removed from the map; a missing key leaves that end open.
     */
    public Validity(Map<String, Object> p_map) {
        super(p_map);
        // An empty map returns early and leaves both ends open, just as the no-arg constructor
        // does.
        if (p_map.isEmpty()) {
            return;
        }
        Object value;

        // Keys are removed as they are read, so a missing key and a null value both leave that end
        // null. Nothing here checks that from comes before to.
        value = p_map.remove(PROPERTY_FROM);
        if (value != null) {
            // A value that is not a DateTime throws ClassCastException at this cast.
            m_from = checkProperty(PROPERTY_FROM, null, (DateTime) value);
        }

        value = p_map.remove(PROPERTY_TO);
        if (value != null) {
            m_to = checkProperty(PROPERTY_TO, null, (DateTime) value);
        }
    }

    public boolean strictEquals(Object p_obj) {
        if (this == p_obj)
            return true;
        if ((p_obj == null) || (!(p_obj instanceof Validity))) {
            return false;
        }
        return attributesEquals((Validity) p_obj, true);
    }

    public boolean looseEquals(Object p_obj) {
        if (this == p_obj)
            return true;
        if ((p_obj == null) || (!(p_obj instanceof Validity))) {
            return false;
        }
        return attributesEquals((Validity) p_obj, false);
    }

    protected boolean attributesEquals(Validity p_obj, boolean p_strict) {
        if (!CompareHelper.strictOrLooseEquals(m_from, p_obj.m_from, p_strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_to, p_obj.m_to, p_strict))
            return false;
        return super.attributesEquals(p_obj, p_strict);
    }

    public void setFrom(DateTime p_from) {
        checkImmutable();
        // The field is assigned only inside this lambda, which checkAndSetChangedValue receives
        // together with the property name and the old and new values.
        checkAndSetChangedValue(PROPERTY_FROM, m_from, p_from, (p_from1) -> {
            m_from = p_from1;
        });
    }

    public DateTime getFrom() {
        return m_from;
    }

    public void setTo(DateTime p_to) {
        checkImmutable();
        // Same pattern as setFrom, under the key to.
        checkAndSetChangedValue(PROPERTY_TO, m_to, p_to, (p_to1) -> {
            m_to = p_to1;
        });
    }

    public DateTime getTo() {
        return m_to;
    }

    @Override
    protected void observingChanged(boolean isObserving) {
        // Both ends are registered, from first. A new DateTime field would need its own call here.
        checkForObserving(isObserving, PROPERTY_FROM, m_from);
        checkForObserving(isObserving, PROPERTY_TO, m_to);
        super.observingChanged(isObserving);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI p_serializer) throws IOException {
        // An open end is left out.
        if (m_from != null) {
            p_serializer.serializeValue(PROPERTY_FROM, m_from);
        }
        if (m_to != null) {
            p_serializer.serializeValue(PROPERTY_TO, m_to);
        }
        super.serializeToNFON(p_serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI p_serializer) throws IOException {
        p_serializer.serializeValue("@type", "n4.model.common.Validity");
        serializeToNFON(p_serializer);
    }

}
