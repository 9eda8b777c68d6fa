/*
 * Holds the delivery and receipt details of a document recipient (delivery method, delivery
 * reference, receiving contact and receipt time) as a framework data object. It can be built from
 * a map, cloned, compared, changed through checked setters and written out as NFON. The map input
 * and NFON output mirror each other: null fields are left out when serializing, and missing or
 * null keys are skipped when reading. Each override handles its own four fields first and then
 * hands over to the SimpleDataObject superclass.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class DocumentRecipientInfo extends SimpleDataObject implements SupportsNFON {

    /**
     * These property names are used as map keys, as the names given to the property checks and
     * observation, and as NFON keys, so renaming one changes the serialized key as well.
     */
    protected static final String PROPERTY_DELIVERYMETHOD = "deliveryMethod";

    protected static final String PROPERTY_DELIVERYREF = "deliveryRef";

    protected static final String PROPERTY_RECEIVEDBY = "receivedBy";

    protected static final String PROPERTY_RECEIVEDON = "receivedOn";

    private static final long serialVersionUID = 20181025110848672L;

    @NFON_READ
    private DocumentDeliveryMethod m_deliveryMethod;

    @NFON_READ
    private String m_deliveryRef;

    @NFON_READ
    private ContactRef m_receivedBy;

    @NFON_READ
    private DateTime m_receivedOn;

    /**
     * Default constructor.
     */
    public DocumentRecipientInfo() {
    }

    /**
     * Clone Constructor.
     * 
     * @param original
     *            Original object to be cloned.
     * @param cloneMode
     *            Mode of the clone.
     */
    protected DocumentRecipientInfo(DocumentRecipientInfo original, int cloneMode) {
        super(original, cloneMode);
        // The superclass copies its own state first, and then deliveryMethod and deliveryRef are
        // assigned directly from the original.
        m_deliveryMethod = original.m_deliveryMethod;
        m_deliveryRef = original.m_deliveryRef;
        // receivedBy and receivedOn are passed through N4Object.cloneCopy with the same cloneMode
        // and then through checkProperty with a null previous value, unlike the two plain fields
        // above.
        m_receivedBy =
                this.<ContactRef> checkProperty(PROPERTY_RECEIVEDBY, null,
                        N4Object.cloneCopy(original.m_receivedBy, cloneMode));
        m_receivedOn =
                this.<DateTime> checkProperty(PROPERTY_RECEIVEDON, null,
                        N4Object.cloneCopy(original.m_receivedOn, cloneMode));
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        // Routes cloning through the clone constructor so the clone mode reaches the object-valued
        // fields and the clone keeps this class as its type.
        return new DocumentRecipientInfo(this, cloneMode);
    }

    /**
     * Value constructor.
     * 
     * @param value
     *            Object value as map.
     */
    public DocumentRecipientInfo(Map<String, Object> value) {
        super(value);
        // The superclass reads the map before this check, and an empty map returns here with all
        // four fields left null.
        if (value.isEmpty()) {
            return;
        }
        // Each key is removed from the caller's map as it is read, so the caller's map is changed;
        // a key mapped to null is removed and ignored. The cast throws ClassCastException if the
        // value has another type, for example a String stored under deliveryMethod.
        Object _deliveryMethod = value.remove(PROPERTY_DELIVERYMETHOD);
        if (_deliveryMethod != null) {
            m_deliveryMethod =
                    this.<DocumentDeliveryMethod> checkProperty(PROPERTY_DELIVERYMETHOD, null,
                            (DocumentDeliveryMethod) _deliveryMethod);
        }
        Object _deliveryRef = value.remove(PROPERTY_DELIVERYREF);
        if (_deliveryRef != null) {
            m_deliveryRef = this.<String> checkProperty(PROPERTY_DELIVERYREF, null, (String) _deliveryRef);
        }
        Object _receivedBy = value.remove(PROPERTY_RECEIVEDBY);
        if (_receivedBy != null) {
            m_receivedBy =
                    this.<ContactRef> checkProperty(PROPERTY_RECEIVEDBY, null, (ContactRef) _receivedBy);
        }
        Object _receivedOn = value.remove(PROPERTY_RECEIVEDON);
        if (_receivedOn != null) {
            m_receivedOn =
                    this.<DateTime> checkProperty(PROPERTY_RECEIVEDON, null, (DateTime) _receivedOn);
        }
    }

    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {
            return true;
        }
        // An instance of a subclass also passes this check. strictEquals and looseEquals differ
        // only in the flag they hand to attributesEquals.
        if (o == null || (!(o instanceof DocumentRecipientInfo))) {
            return false;
        }
        DocumentRecipientInfo other = (DocumentRecipientInfo) o;
        return attributesEquals(other, true);
    }

    @Override
    public boolean looseEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || (!(o instanceof DocumentRecipientInfo))) {
            return false;
        }
        DocumentRecipientInfo other = (DocumentRecipientInfo) o;
        return attributesEquals(other, false);
    }

    protected boolean attributesEquals(DocumentRecipientInfo _other, boolean _strict) {
        // Fields are compared in declaration order and the first mismatch returns false, so the
        // superclass attributes are compared only when all four match; _strict goes unchanged to
        // each CompareHelper call and to the superclass.
        if (!CompareHelper.strictOrLooseEquals(m_deliveryMethod, _other.m_deliveryMethod, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_deliveryRef, _other.m_deliveryRef, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_receivedBy, _other.m_receivedBy, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_receivedOn, _other.m_receivedOn, _strict)) {
            return false;
        }
        return super.attributesEquals(_other, _strict);
    }

    /**
     * Set value of 'deliveryMethod'.
     * 
     * @param value
     *            Value to set.
     */
    public void setDeliveryMethod(DocumentDeliveryMethod value) {
        // checkImmutable runs before any change; the lambda performs the assignment and is handed
        // to checkAndSetChangedValue together with the property name and the old value.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DELIVERYMETHOD, this.m_deliveryMethod, value,
                (v) -> this.m_deliveryMethod = v);
    }

    /**
     * Get value of 'deliveryMethod'.
     * 
     * @return Value of property
     */
    public DocumentDeliveryMethod getDeliveryMethod() {
        return m_deliveryMethod;
    }

    /**
     * Set value of 'deliveryRef'.
     * 
     * @param value
     *            Value to set.
     */
    public void setDeliveryRef(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DELIVERYREF, this.m_deliveryRef, value, (v) -> this.m_deliveryRef = v);
    }

    /**
     * Get value of 'deliveryRef'.
     * 
     * @return Value of property
     */
    public String getDeliveryRef() {
        return m_deliveryRef;
    }

    /**
     * Set value of 'receivedBy'.
     * 
     * @param value
     *            Value to set.
     */
    public void setReceivedBy(ContactRef value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RECEIVEDBY, this.m_receivedBy, value, (v) -> this.m_receivedBy = v);
    }

    /**
     * Get value of 'receivedBy'.
     * 
     * @return Value of property
     */
    public ContactRef getReceivedBy() {
        return m_receivedBy;
    }

    /**
     * Set value of 'receivedOn'.
     * 
     * @param value
     *            Value to set.
     */
    public void setReceivedOn(DateTime value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RECEIVEDON, this.m_receivedOn, value, (v) -> this.m_receivedOn = v);
    }

    /**
     * Get value of 'receivedOn'.
     * 
     * @return Value of property
     */
    public DateTime getReceivedOn() {
        return m_receivedOn;
    }

    @Override
    protected void observingChanged(boolean observe) {
        // Only receivedBy and receivedOn, the same two fields cloned through cloneCopy, are passed
        // on for observing; the superclass is notified after them.
        this.<ContactRef> checkForObserving(observe, PROPERTY_RECEIVEDBY, m_receivedBy);
        this.<DateTime> checkForObserving(observe, PROPERTY_RECEIVEDON, m_receivedOn);
        super.observingChanged(observe);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // Null fields are left out rather than written as null, which matches the map constructor
        // skipping missing keys.
        if (m_deliveryMethod != null) {
            api.serializeValue(PROPERTY_DELIVERYMETHOD, m_deliveryMethod);
        }
        if (m_deliveryRef != null) {
            api.serializeValue(PROPERTY_DELIVERYREF, m_deliveryRef);
        }
        if (m_receivedBy != null) {
            api.serializeValue(PROPERTY_RECEIVEDBY, m_receivedBy);
        }
        if (m_receivedOn != null) {
            api.serializeValue(PROPERTY_RECEIVEDON, m_receivedOn);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The @type entry is written before any field, followed by this class's fields and then
        // the superclass's.
        api.serializeValue("@type", "n4.metacompany.documents.DocumentRecipientInfo");
        serializeToNFON(api);
    }
}
