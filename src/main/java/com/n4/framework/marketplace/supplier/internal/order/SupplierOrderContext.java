package com.n4.framework.marketplace.supplier.internal.order;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * <html>
 * <p>Represents a <b>supplierOrderContext</b>.</p>
 */
public class SupplierOrderContext extends SimpleDataObject implements SupportsNFON {

    /**
     * <html>
     * constant for property 'credentials'
     */
    protected static final String PROPERTY_CREDENTIALS = "credentials";

    /**
     * <html>
     * constant for property 'subSupplierId'
     */
    protected static final String PROPERTY_SUBSUPPLIERID = "subSupplierId";

    /**
     * <html>
     * constant for property 'supplierCustomerId'
     */
    protected static final String PROPERTY_SUPPLIERCUSTOMERID = "supplierCustomerId";

    /**
     * <html>
     * constant for property 'supplierOrder'
     */
    protected static final String PROPERTY_SUPPLIERORDER = "supplierOrder";

    /**
     * Changing this value makes instances written by Java serialization under the old value
     * unreadable.
     */
    private static final long serialVersionUID = 20190211095823427L;

    @NFON_READ
    private ByteBuffer m_credentials;

    @NFON_READ
    private String m_subSupplierId;

    @NFON_READ
    private String m_supplierCustomerId;

    @NFON_READ
    private SupplierOrder m_supplierOrder;

    /**
     * <html>
     * constructor
     */
    public SupplierOrderContext() {
        super();
    }

    /**
     * <html>
     * constructor for all non optional properties and all initial or default values
     */
    public SupplierOrderContext(ByteBuffer credentials, String subSupplierId, String supplierCustomerId, SupplierOrder supplierOrder) {
        super();
        // Each null argument is skipped and that property stays unset. A non-null order is stored
        // as given, not copied.
        if (credentials != null) m_credentials = checkProperty(PROPERTY_CREDENTIALS, m_credentials, credentials);
        if (subSupplierId != null) m_subSupplierId = checkProperty(PROPERTY_SUBSUPPLIERID, m_subSupplierId, subSupplierId);
        if (supplierCustomerId != null) m_supplierCustomerId = checkProperty(PROPERTY_SUPPLIERCUSTOMERID, m_supplierCustomerId, supplierCustomerId);
        if (supplierOrder != null) m_supplierOrder = checkProperty(PROPERTY_SUPPLIERORDER, m_supplierOrder, supplierOrder);
    }

    /**
     * <html>
     * constructor from source data object with given clone mode. May only be invoked from _createClone
     * @see N4Object#_createClone(int)
     */
    protected SupplierOrderContext(SupplierOrderContext source, int cloneMode) {
        super(source, cloneMode);
        // attributes
        this.m_credentials = source.m_credentials;
        // The credentials and String fields are reference copies. The clone shares the source's
        // ByteBuffer, including its position and limit.
        this.m_subSupplierId = source.m_subSupplierId;
        this.m_supplierCustomerId = source.m_supplierCustomerId;
        // Only the nested order goes through cloneCopy with the clone mode.
        this.m_supplierOrder = checkProperty(PROPERTY_SUPPLIERORDER, null, N4Object.cloneCopy(source.m_supplierOrder, cloneMode));
    }

    /**
     * <html>
     * create / return an instance of an appropriate clone of this object
     */
    @Override
    protected N4Object _createClone(int cloneMode) {
        return new SupplierOrderContext(this, cloneMode);
    }

    /**
     * <html>
     * constructor from deserialization Map
     * @param deserializedMap the deserialization Map
     */
    @SuppressWarnings("unchecked")
	public SupplierOrderContext(Map<String, Object> deserializedMap) {
        super(deserializedMap);
        // On an empty map all four properties stay null.
        if (deserializedMap.isEmpty()) {
            return;
        }

        Object _property; // temp

        // Each remove takes its entry out of the caller's map, so the key is gone afterwards.
        _property = deserializedMap.remove(PROPERTY_CREDENTIALS);
        // The value must already be a ByteBuffer, otherwise this cast throws ClassCastException.
        if (_property != null) m_credentials = checkProperty(PROPERTY_CREDENTIALS, null, (ByteBuffer)_property);

        _property = deserializedMap.remove(PROPERTY_SUBSUPPLIERID);
        if (_property != null) m_subSupplierId = checkProperty(PROPERTY_SUBSUPPLIERID, null, (String)_property);

        _property = deserializedMap.remove(PROPERTY_SUPPLIERCUSTOMERID);
        if (_property != null) m_supplierCustomerId = checkProperty(PROPERTY_SUPPLIERCUSTOMERID, null, (String)_property);

        _property = deserializedMap.remove(PROPERTY_SUPPLIERORDER);
        // The nested order must already be a SupplierOrder object in the map, not raw data, or
        // this cast throws ClassCastException.
        if (_property != null) m_supplierOrder = checkProperty(PROPERTY_SUPPLIERORDER, null, (SupplierOrder)_property);
    }

    /**
     * <html>
     * equality test with respect to class type and attributes
     * @return true iff objects are related to the same DDL definition and attributes data are identical
     */
    @Override
    public boolean strictEquals(Object thatObject) {
        if (this == thatObject) return true; // optimization
        // instanceof also accepts subclasses of SupplierOrderContext.
        if ((thatObject == null) || !(thatObject instanceof SupplierOrderContext)) return false;
        return attributesEquals((SupplierOrderContext)thatObject, true);
    }

    /**
     * <html>
     * loose equality test based on attributes data
     * @return true iff attributes data are identical
     */
    @Override
    public boolean looseEquals(Object thatObject) {
        if (this == thatObject) return true; // optimization
        if ((thatObject == null) || !(thatObject instanceof SupplierOrderContext)) return false;
        return attributesEquals((SupplierOrderContext)thatObject, false);
    }

    /**
     * <html>
     * test only attributes data
     * @return true iff attributes data are identical
     */
    protected boolean attributesEquals(SupplierOrderContext other, boolean strict) {
        // Fields are compared in declaration order with the inherited ones last, all with the same
        // strict flag. The first mismatch ends the comparison.
        if (!CompareHelper.strictOrLooseEquals(m_credentials, other.m_credentials, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_subSupplierId, other.m_subSupplierId, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_supplierCustomerId, other.m_supplierCustomerId, strict)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_supplierOrder, other.m_supplierOrder, strict)) return false;
        if (!super.attributesEquals(other, strict)) return false;
        return true;
    }

    /**
     * <html>
     * modify 'credentials' property of this type
     * @param credentials the new value <code>ByteBuffer</code> to be assigned to this property
     */
    public void setCredentials(ByteBuffer credentials) {
        // The immutability check runs before the current value is handed to
        // checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CREDENTIALS, m_credentials, credentials, new PropertyModifier<ByteBuffer>() {
            @Override public void modify (ByteBuffer value) { m_credentials = value; }
        });
    }

    /**
     * <html>
     * access 'credentials' property of this type
     */
    public ByteBuffer getCredentials() {
        // This returns the stored buffer itself. Relative reads on it move a position that this
        // object, its serialization and reference-copied clones all share.
        return m_credentials;
    }

    /**
     * <html>
     * modify 'subSupplierId' property of this type
     * @param subSupplierId the new value <code>String</code> to be assigned to this property
     */
    public void setSubSupplierId(String subSupplierId) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SUBSUPPLIERID, m_subSupplierId, subSupplierId, new PropertyModifier<String>() {
            @Override public void modify (String value) { m_subSupplierId = value; }
        });
    }

    /**
     * <html>
     * access 'subSupplierId' property of this type
     */
    public String getSubSupplierId() {
        return m_subSupplierId;
    }

    /**
     * <html>
     * modify 'supplierCustomerId' property of this type
     * @param supplierCustomerId the new value <code>String</code> to be assigned to this property
     */
    public void setSupplierCustomerId(String supplierCustomerId) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_SUPPLIERCUSTOMERID, m_supplierCustomerId, supplierCustomerId, new PropertyModifier<String>() {
            @Override public void modify (String value) { m_supplierCustomerId = value; }
        });
    }

    /**
     * <html>
     * access 'supplierCustomerId' property of this type
     */
    public String getSupplierCustomerId() {
        return m_supplierCustomerId;
    }

    /**
     * <html>
     * modify 'supplierOrder' property of this type
     * @param supplierOrder the new value <code>SupplierOrder</code> to be assigned to this property
     */
    public void setSupplierOrder(SupplierOrder supplierOrder) {
        checkImmutable();
        // The setter writes the field only through this modifier. The given order is stored as is,
        // not cloned.
        checkAndSetChangedValue(PROPERTY_SUPPLIERORDER, m_supplierOrder, supplierOrder, new PropertyModifier<SupplierOrder>() {
            @Override public void modify (SupplierOrder value) { m_supplierOrder = value; }
        });
    }

    /**
     * <html>
     * access 'supplierOrder' property of this type
     */
    public SupplierOrder getSupplierOrder() {
        return m_supplierOrder;
    }

    /**
     * <html>
     * @see N4Object#observingChanged
     */
    @Override
    protected void observingChanged(boolean observing) {
        // The observing state is passed to the nested order before the superclass handles it.
        checkForObserving(observing, PROPERTY_SUPPLIERORDER, m_supplierOrder);
        super.observingChanged(observing);
    }

    /**
     * <html>
     * NFON serialization
     * @see SupportsNFON#toNFON
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI ser) throws IOException {
        // optional attributes
        ByteBuffer credentials = m_credentials;
        // Every property here is optional, and a null value is omitted rather than written.
        if (credentials != null) ser.serializeValue("credentials", credentials);
        String subSupplierId = m_subSupplierId;
        if (subSupplierId != null) ser.serializeValue("subSupplierId", subSupplierId);
        String supplierCustomerId = m_supplierCustomerId;
        if (supplierCustomerId != null) ser.serializeValue("supplierCustomerId", supplierCustomerId);
        SupplierOrder supplierOrder = m_supplierOrder;
        if (supplierOrder != null) ser.serializeValue("supplierOrder", supplierOrder);
        // Inherited properties are written after the own ones.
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
        ser.serializeValue("@type", "n4.marketplace.supplier.internal.order.SupplierOrderContext");
        serializeToNFON(ser);
    }

}
