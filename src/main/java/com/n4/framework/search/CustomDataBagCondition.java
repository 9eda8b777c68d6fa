package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.CustomDataBag;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Filter Condition
 */
public class CustomDataBagCondition extends SearchCondition implements SupportsNFON, Serializable {

    protected static final String PROPERTY_VALUE = "value";

    private static final long serialVersionUID = 20170405132224646L;

    /**
     * value - CustomDataBag
     * - Values of the filter for data fields
     *
     * @property
     */
    @NFON_READ
    private CustomDataBag m_value;

    public CustomDataBagCondition() {
    }

    public CustomDataBagCondition(CustomDataBag value) {
        // A null value leaves the field null, the same as the empty constructor.
        if (value != null) {
            m_value = value;
        }
    }

    /**
     * Internal constructor - do not use!
     */
    protected CustomDataBagCondition(CustomDataBagCondition other, int depth) {
        super(other, depth);
        // The bag is cloned to the given depth rather than shared.
        m_value = N4Object.cloneCopy(other.m_value, depth);
    }

    /**
     * Internal deserialization constructor - do not use!
     */
    public CustomDataBagCondition(Map<String, Object> props) {
        super(props);
        // Empty props leaves the value null, since this class has no defaults.
        if (props.isEmpty()) {
            return;
        }
        Object o_ = props.remove(PROPERTY_VALUE);
        if (o_ != null) {
            // The deserialized bag is stored as given, without a copy.
            m_value = (CustomDataBag)o_;
        }
    }

    /**
     * Set the data field value of the filter condition
     * @param value the value
     */
    public void setValue(CustomDataBag value) {
        // The bag is stored by reference and null is accepted. With null, serialization leaves the
        // field out.
        m_value = value;
    }

    /**
     * @return the data field value from the condition
     */
    public CustomDataBag getValue() {
        return m_value;
    }

    @Override
    protected Object _createClone(int depth) {
        return new CustomDataBagCondition(this, depth);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        if (m_value != null) {
            api.serializeValue("value", m_value);
        }
        super.serializeToNFON(api);
    }

    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written before the fields from serializeToNFON.
        api.serializeValue("@type", "n4.search.CustomDataBagCondition");
        serializeToNFON(api);
    }

}
