package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Condition to link multiple conditions with AND (&&)
 */
public class AndCondition extends SearchCondition implements SupportsNFON, Serializable {

    protected static final String PROPERTY_CONDITIONS = "conditions";

    private static final long serialVersionUID = 20170405132224645L;

    /**
     * conditions - DataList(SearchCondition)
     * - A list of the SearchConditions linked by AND
     */
    @NFON_READ
    private DataList<SearchCondition> m_conditions;

    /**
     * The list starts empty, so a new instance, or one read from empty props, never returns null
     * from getConditions.
     */
    private final void _setupPropertyDefaults() {
        m_conditions = new DataList<SearchCondition>();
    }

    public AndCondition() {
        _setupPropertyDefaults();
    }

    /**
     * Internal constructor - do not use!
     */
    protected AndCondition(AndCondition other, int depth) {
        super(other, depth);
        // The list is cloned to the given depth rather than shared with the source.
        m_conditions = N4Object.cloneCopy(other.m_conditions, depth);
    }

    /**
     * Internal deserialization constructor - do not use!
     */
    public AndCondition(Map<String, Object> props) {
        super(props);

        if (props.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object o_ = props.remove(PROPERTY_CONDITIONS);
        if (o_ != null) {
            // The deserialized list is stored as given, without checkProperty or a copy.
            m_conditions = (DataList<SearchCondition>)o_;
        } else {
            // A missing entry still yields an empty list, so deserialization never leaves the
            // field null.
            m_conditions = new DataList<SearchCondition>();
        }
    }

    /**
     * Set conditions to the search condition list
     * @param conditions the conditions
     */
    public void setConditions(DataList<SearchCondition> conditions) {
        // The list is stored by reference and null is accepted. With null, serialization leaves
        // the field out.
        m_conditions = conditions;
    }

    /**
     * @return conditions from the search condition list
     */
    public DataList<SearchCondition> getConditions() {
        // Returns the stored list itself, so changes to it change this condition.
        return m_conditions;
    }

    @Override
    protected Object _createClone(int depth) {
        return new AndCondition(this, depth);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        if (m_conditions != null) {
            api.serializeValue("conditions", m_conditions);
        }
        super.serializeToNFON(api);
    }

    public void toNFON(NFONSerializerAPI api) throws IOException {
        // The type tag is written before the fields from serializeToNFON.
        api.serializeValue("@type", "n4.search.AndCondition");
        serializeToNFON(api);
    }
}
