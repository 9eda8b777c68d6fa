/*
 * Records one change to an identifiable data object: the reference that locates it, whether it was
 * added, updated or removed, and optionally the object value itself. Because it extends
 * SimpleDataObject, writes go through the superclass helpers checkProperty, checkImmutable and
 * checkAndSetChangedValue, unlike the plain holder classes beside it. Equality, observation and
 * serialization each handle this class's three properties first and then defer to the superclass.
 * The map constructor and serializeToNFON share the keys "ref", "type" and "value", so renaming
 * one constant changes both what is written and what is read back.
 */
package com.n4.framework.model.common.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * public class IDOChange extends SimpleDataObject 'n4.model.common.commands.IDOChange'
 */
public class IDOChange extends SimpleDataObject implements SupportsNFON {

    protected static final String PROPERTY_REF = "ref";

    protected static final String PROPERTY_TYPE = "type";

    protected static final String PROPERTY_VALUE = "value";

    private static final long serialVersionUID = 20170622175524342L;

    @NFON_READ private IDORef<? extends PersistableDataObject,? extends IdentifiableDataObject> m_ref;

    @NFON_READ private IDOChangeType m_type;

    @NFON_READ private IdentifiableDataObject m_value;

    public IDOChange() {
        super();
    }

    public IDOChange(IDORef<? extends PersistableDataObject,? extends IdentifiableDataObject> ref, IDOChangeType type) {
        super();
        // m_ref and m_type are still null at this point, so checkProperty receives null as the
        // previous value, just as it does in the map constructor.
        if(ref != null) this.m_ref = checkProperty(PROPERTY_REF, this.m_ref, ref);
        if(type != null) this.m_type = checkProperty(PROPERTY_TYPE, this.m_type, type);
    }

    protected IDOChange(IDOChange other, int clonePolicy) {
        super(other, clonePolicy);
        // The reference and type are shared with the source, while only the value is cloned by the
        // policy and passed through checkProperty as a new property with no previous value.
        this.m_ref = other.m_ref;
        this.m_type = other.m_type;
        this.m_value = checkProperty(PROPERTY_VALUE, null, N4Object.cloneCopy(other.m_value, clonePolicy));
    }

    @Override protected N4Object _createClone(int clonePolicy) {
        return new IDOChange(this, clonePolicy);
    }

    /** This constructor is used in the execution phase of the deserialization process of
        a class. Not suitable for public usage. */
    @SuppressWarnings({"unchecked"})
    public IDOChange(Map<String, Object> initParams) {
        super(initParams);
        // The superclass constructor has already received the same map before this check, so the
        // early return is taken when nothing is left for this class to read; the non-generic casts
        // to IDOChangeType and IdentifiableDataObject throw ClassCastException on a value of the
        // wrong type.
        if(initParams.isEmpty()) return;
        Object tmp1 = initParams.remove(PROPERTY_REF);
        if(tmp1 != null) {
            this.m_ref = checkProperty(PROPERTY_REF, null, (IDORef<? extends PersistableDataObject,? extends IdentifiableDataObject>)tmp1);
        }
        Object tmp2 = initParams.remove(PROPERTY_TYPE);
        if(tmp2 != null) {
            this.m_type = checkProperty(PROPERTY_TYPE, null, (IDOChangeType)tmp2);
        }
        Object tmp3 = initParams.remove(PROPERTY_VALUE);
        if(tmp3 != null) {
            this.m_value = checkProperty(PROPERTY_VALUE, null, (IdentifiableDataObject)tmp3);
        }
    }

    @Override @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "unchecked"})
    public boolean strictEquals(Object refObject) {
        if(this == refObject) return true;
        // A subclass instance passes the instanceof test; the comparison then runs through
        // attributesEquals with the strict flag set.
        if(refObject == null || !(refObject instanceof IDOChange)) return false;
        return attributesEquals((IDOChange)refObject, true);
    }

    @Override @SuppressWarnings({"EqualsWhichDoesntCheckParameterClass", "unchecked"})
    public boolean looseEquals(Object refObject) {
        if(this == refObject) return true;
        if(refObject == null || !(refObject instanceof IDOChange)) return false;
        return attributesEquals((IDOChange)refObject, false);
    }

    /**
     * Compares ref, type and value in that order with the given strictness and returns false at
     * the first difference, so the superclass attributes are compared only when all three match.
     */
    protected boolean attributesEquals(IDOChange other, boolean equalsPolicy) {
        if(!CompareHelper.strictOrLooseEquals(this.m_ref, other.m_ref, equalsPolicy)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_type, other.m_type, equalsPolicy)) return false;
        if(!CompareHelper.strictOrLooseEquals(this.m_value, other.m_value, equalsPolicy)) return false;
        return super.attributesEquals(other, equalsPolicy);
    }

    public void setRef(IDORef<? extends PersistableDataObject,? extends IdentifiableDataObject> ref) {
        checkImmutable();
        // checkImmutable runs first, so a rejected write never reaches the helper; the field
        // itself is written only through the lambda handed to checkAndSetChangedValue.
        checkAndSetChangedValue(PROPERTY_REF, this.m_ref, ref, v -> this.m_ref = v);
    }

    public IDORef<? extends PersistableDataObject,? extends IdentifiableDataObject> getRef() {
        return this.m_ref;
    }

    public void setType(IDOChangeType type) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, type, v -> this.m_type = v);
    }

    public IDOChangeType getType() {
        return this.m_type;
    }

    public void setValue(IdentifiableDataObject value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_VALUE, this.m_value, value, v -> this.m_value = v);
    }

    public IdentifiableDataObject getValue() {
        return this.m_value;
    }

    @Override protected void observingChanged(boolean observing) {
        // Only the value is passed on for observation, not ref or type; the superclass is notified
        // afterwards.
        checkForObserving(observing, PROPERTY_VALUE, this.m_value);
        super.observingChanged(observing);
    }

    /**
     * Writes ref, type and value, skipping nulls, before the superclass properties; a skipped
     * field comes back as null through the map constructor.
     */
    @Override protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        IDORef<? extends PersistableDataObject,? extends IdentifiableDataObject> tmp1 = this.m_ref;
        if(tmp1 != null) {
            api.serializeValue(PROPERTY_REF, tmp1);
        }
        IDOChangeType tmp2 = this.m_type;
        if(tmp2 != null) {
            api.serializeValue(PROPERTY_TYPE, tmp2);
        }
        IdentifiableDataObject tmp3 = this.m_value;
        if(tmp3 != null) {
            api.serializeValue(PROPERTY_VALUE, tmp3);
        }
        super.serializeToNFON(api);
    }

    @Override public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.model.common.commands.IDOChange");
        serializeToNFON(api);
    }
}
