package com.n4.framework.search;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Condition to link multiple conditions with OR (||)
 */
public class OrCondition extends SearchCondition implements SupportsNFON, Serializable {

    protected static final String PROPERTY_CONDITIONS = "conditions";

    private static final long serialVersionUID = 20170405132224654L;

    /**
     * conditions - DataList(SearchCondition)
     * - A list of the SearchConditions linked by OR
     */
    @NFON_READ
    private DataList<SearchCondition> m_conditions;

    /**
     * The list starts empty, so callers can push alternatives at once.
     */
    private final void _setupPropertyDefaults() {
        m_conditions = new DataList<SearchCondition>();
    }

    public OrCondition() {
        _setupPropertyDefaults();
    }

    /**
     * Internal constructor - do not use!
     */
    protected OrCondition(OrCondition other, int depth) {
        super(other, depth);
        m_conditions = N4Object.cloneCopy(other.m_conditions, depth);
    }

    /**
     * Internal deserialization constructor - do not use!
     */
    public OrCondition(Map<String, Object> props) {
        super(props);

        if (props.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object o_ = props.remove(PROPERTY_CONDITIONS);
        if (o_ != null) {
            m_conditions = (DataList<SearchCondition>)o_;
        } else {
            m_conditions = new DataList<SearchCondition>();
        }
    }

    /**
     * @return the live list of alternatives; conditions pushed onto it belong to this condition.
     */
    public DataList<SearchCondition> getConditions() {
        return m_conditions;
    }

    @Override
    protected Object _createClone(int depth) {
        return new OrCondition(this, depth);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue(PROPERTY_CONDITIONS, m_conditions);
        super.serializeToNFON(api);
    }

    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.search.OrCondition");
        serializeToNFON(api);
    }
}
