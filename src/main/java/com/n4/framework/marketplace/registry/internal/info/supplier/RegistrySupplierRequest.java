package com.n4.framework.marketplace.registry.internal.info.supplier;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * <html>
 * <p>Represents a <b>registrySupplierRequest</b>.</p>
 */
public class RegistrySupplierRequest extends SimpleDataObject implements SupportsNFON {

    /**
     * <html>
     * constant for property 'n4SupplierContactRef'
     */
    protected static final String PROPERTY_N4SUPPLIERCONTACTREF = "n4SupplierContactRef";

    /**
     * Changing this value makes instances written by Java serialization under the old value
     * unreadable.
     */
    private static final long serialVersionUID = 20190110153837753L;

    @NFON_READ
    private String m_n4SupplierContactRef;

    /**
     * <html>
     * constructor
     */
    public RegistrySupplierRequest() {
        super();
    }

    /**
     * <html>
     * constructor for all non optional properties and all initial or default values
     */
    public RegistrySupplierRequest(String n4SupplierContactRef) {
        super();
        // A null argument is skipped and the property stays unset. The field is still null at this
        // point, so null is what checkProperty receives as the old value.
        if (n4SupplierContactRef != null) m_n4SupplierContactRef = checkProperty(PROPERTY_N4SUPPLIERCONTACTREF, m_n4SupplierContactRef, n4SupplierContactRef);
    }

    /**
     * <html>
     * constructor from source data object with given clone mode. May only be invoked from _createClone
     * @see N4Object#_createClone(int)
     */
    protected RegistrySupplierRequest(RegistrySupplierRequest source, int cloneMode) {
        super(source, cloneMode);
        // attributes
        this.m_n4SupplierContactRef = source.m_n4SupplierContactRef;
    }

    /**
     * <html>
     * create / return an instance of an appropriate clone of this object
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new RegistrySupplierRequest(this, cloneMode);
    }

    /**
     * <html>
     * constructor from deserialization Map
     * @param deserializedMap the deserialization Map
     */
    @SuppressWarnings("unchecked")
	public RegistrySupplierRequest(Map<String, Object> deserializedMap) {
        // The superclass constructor sees the map first, and the emptiness test below runs only
        // after it returns.
        super(deserializedMap);
        // With no entries left, the property stays null.
        if (deserializedMap.isEmpty()) {
            return;
        }

        Object _property; // temp

        // remove takes the entry out of the caller's map, so the key is no longer there once this
        // constructor returns.
        _property = deserializedMap.remove(PROPERTY_N4SUPPLIERCONTACTREF);
        // A value that is not a String throws ClassCastException here.
        if (_property != null) m_n4SupplierContactRef = checkProperty(PROPERTY_N4SUPPLIERCONTACTREF, null, (String)_property);
    }

    /**
     * <html>
     * equality test with respect to class type and attributes
     * @return true iff objects are related to the same DDL definition and attributes data are identical
     */
    @Override
    public boolean strictEquals(Object thatObject) {
        if (this == thatObject) return true; // optimization
        // instanceof also accepts subclasses. The strict and loose tests differ only in the flag
        // passed down.
        if ((thatObject == null) || !(thatObject instanceof RegistrySupplierRequest)) return false;
        return attributesEquals((RegistrySupplierRequest)thatObject, true);
    }

    /**
     * <html>
     * loose equality test based on attributes data
     * @return true iff attributes data are identical
     */
    @Override
    public boolean looseEquals(Object thatObject) {
        if (this == thatObject) return true; // optimization
        if ((thatObject == null) || !(thatObject instanceof RegistrySupplierRequest)) return false;
        return attributesEquals((RegistrySupplierRequest)thatObject, false);
    }

    /**
     * <html>
     * test only attributes data
     * @return true iff attributes data are identical
     */
    protected boolean attributesEquals(RegistrySupplierRequest other, boolean strict) {
        // The own field is compared before the inherited ones, and the first mismatch returns
        // false without comparing the rest.
        if (!CompareHelper.strictOrLooseEquals(m_n4SupplierContactRef, other.m_n4SupplierContactRef, strict)) return false;
        if (!super.attributesEquals(other, strict)) return false;
        return true;
    }

    /**
     * <html>
     * modify 'n4SupplierContactRef' property of this type
     * @param n4SupplierContactRef the new value <code>String</code> to be assigned to this property
     */
    public void setN4SupplierContactRef(String n4SupplierContactRef) {
        // This runs before checkAndSetChangedValue, so the immutability check comes ahead of any
        // write. The field is written here only through the modifier.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_N4SUPPLIERCONTACTREF, m_n4SupplierContactRef, n4SupplierContactRef, new PropertyModifier<String>() {
            @Override public void modify (String value) { m_n4SupplierContactRef = value; }
        });
    }

    /**
     * <html>
     * access 'n4SupplierContactRef' property of this type
     */
    public String getN4SupplierContactRef() {
        return m_n4SupplierContactRef;
    }

    /**
     * <html>
     * NFON serialization
     * @see SupportsNFON#toNFON
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {
        // optional attributes
        String n4SupplierContactRef = m_n4SupplierContactRef;
        // A null value is left out of the output rather than written as null. The deserializing
        // constructor likewise leaves an absent key unset.
        if (n4SupplierContactRef != null) ser.serializeValue("n4SupplierContactRef", n4SupplierContactRef);
        // Own properties are written before the inherited ones.
        super.serializeToNFON(ser);
    }

    /**
     * <html>
     * NFON serialization include @type
     * @see SupportsNFON#toNFON
     */
    @Override
    public void toNFON(NFONSerializerAPI ser) throws IOException {
        // @type is written ahead of all properties. Changing this string changes every serialized
        // form of this type.
        ser.serializeValue("@type", "n4.marketplace.registry.internal.info.supplier.RegistrySupplierRequest");
        serializeToNFON(ser);
    }

}
