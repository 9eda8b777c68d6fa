/*
 * Workflow result that carries a list of line items, with NFON reading and writing, cloning and
 * Java serialization. Each constructor leaves m_lineItems as a non-null list. The NFON map
 * constructor passes the map to the superclass and then takes the lineItems value out of it.
 * serializeToNFON writes the list ahead of the inherited fields.
 */
package com.n4.framework.cuwo;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ConfigureLineItemWorkflowResult extends WorkflowResult implements SupportsNFON, Serializable {
    protected static final String PROPERTY_LINEITEMS = "lineItems";
    private static final long serialVersionUID = 20180905144626569L;
    @NFON_READ
    private DataList<LineItemInfo> m_lineItems;

    private final void _setupPropertyDefaults() {
        m_lineItems = new DataList<>();
    }

    public ConfigureLineItemWorkflowResult() {
        _setupPropertyDefaults();
    }

    public ConfigureLineItemWorkflowResult(DataList<LineItemInfo> lineItems) {
        _setupPropertyDefaults();
        if (lineItems != null) {
            // The items are pushed into this object's own new list, so the field never holds the
            // caller's list instance.
            m_lineItems.pushAll(lineItems);
        }
    }

    protected ConfigureLineItemWorkflowResult(ConfigureLineItemWorkflowResult other, int depth) {
        super(other, depth);
        // Line items are copied through N4Object.cloneCopy with the same depth that is handed to
        // the superclass.
        m_lineItems = N4Object.cloneCopy(other.m_lineItems, depth);
    }

    public ConfigureLineItemWorkflowResult(Map<String, Object> nfonMap) {
        super(nfonMap);
        if (nfonMap.isEmpty()) {
            // empty map: use default values
            _setupPropertyDefaults();
        } else {
            Object remove = nfonMap.remove(PROPERTY_LINEITEMS);
            // A non-empty map without lineItems also gets an empty list. The cast checks only that
            // the value is a DataList, not its element type.
            m_lineItems = remove != null ? (DataList<LineItemInfo>) remove : new DataList<LineItemInfo>();
        }
    }

    /**
     * Stores the given reference as is, null included; serializeToNFON then omits the property.
     */
    public void setLineItems(DataList<LineItemInfo> m_lineItems) {
        this.m_lineItems = m_lineItems;
    }

    public DataList<LineItemInfo> getLineItems() {
        return m_lineItems;
    }

    @Override
    protected Object _createClone(int depth) {
        return new ConfigureLineItemWorkflowResult(this, depth);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        if (m_lineItems != null) {
            out.serializeValue(PROPERTY_LINEITEMS, m_lineItems);
        }
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        // The type tag comes before every property written by serializeToNFON.
        out.serializeValue("@type", "n4.cuwo.ConfigureLineItemWorkflowResult");
        serializeToNFON(out);
    }
}
