/*
 * Carries the outcome of evaluating price rules on an order: changes to the order, changes per
 * line item, line items to add and references to line items to remove. It follows the same pattern
 * as the order evaluation context. Defaults or a property map feed the public constructors, and
 * the three clone methods route a mode flag through _createClone into the copy constructor. toNFON
 * writes a type tag before the non-null fields. Three of the four fields are lists that default to
 * empty, while the order changes are a single object that stays null until set.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class OrderEvaluationResult implements N4Cloneable, SupportsNFON, Serializable {
    protected static final String PROPERTY_CHANGESONLINEITEMS = "changesOnLineItems";
    protected static final String PROPERTY_CHANGESONORDER = "changesOnOrder";
    protected static final String PROPERTY_NEWLINEITEMS = "newLineItems";
    protected static final String PROPERTY_REMOVEDLINEITEMREFS = "removedLineItemRefs";
    private static final long serialVersionUID = 20191120171034755L;
    @NFON_READ
    private DataList<EvaluatedObjectChanges> m_changesOnLineItems;
    @NFON_READ
    private EvaluatedObjectChanges m_changesOnOrder;
    @NFON_READ
    private DataList<LineItem> m_newLineItems;
    @NFON_READ
    private DataList<PDORef<LineItem>> m_removedLineItemRefs;

    /**
     * Leaves m_changesOnOrder null, so callers reading getChangesOnOrder must check for null even
     * on a default-built result.
     */
    private final void _setupPropertyDefaults() {
        m_changesOnLineItems = new DataList<>();
        m_newLineItems = new DataList<>();
        m_removedLineItemRefs = new DataList<>();
    }

    public OrderEvaluationResult() {
        _setupPropertyDefaults();
    }

    /**
     * Each field is cloned separately with the same mode and no defaults are applied first, so the
     * fields hold exactly what N4Object.cloneCopy returns for the source's fields.
     */
    protected OrderEvaluationResult(OrderEvaluationResult orderevaluationresult, int cloneMode) {
        m_changesOnLineItems = N4Object.cloneCopy(orderevaluationresult.m_changesOnLineItems, cloneMode);
        m_changesOnOrder = N4Object.cloneCopy(orderevaluationresult.m_changesOnOrder, cloneMode);
        m_newLineItems = N4Object.cloneCopy(orderevaluationresult.m_newLineItems, cloneMode);
        m_removedLineItemRefs = N4Object.cloneCopy(orderevaluationresult.m_removedLineItemRefs, cloneMode);
    }

    /**
     * The keys it reads are removed from properties, so the caller's map is changed. An empty map
     * gives the defaults. With a non-empty map, each missing list key becomes an empty list, while
     * a missing changesOnOrder stays null. The casts are unchecked, so a value of the wrong type
     * throws ClassCastException.
     */
    public OrderEvaluationResult(Map<String, Object> properties) {
        if (properties.isEmpty()) {
            _setupPropertyDefaults();
        } else {
            Object changesOnLineItems = properties.remove("changesOnLineItems");
            // Example: a map holding only newLineItems gives empty lists for changesOnLineItems
            // and removedLineItemRefs and null for changesOnOrder, and the map is left empty once
            // newLineItems is removed.
            m_changesOnLineItems = changesOnLineItems != null ? (DataList) changesOnLineItems : new DataList<>();
            Object changesOnOrder = properties.remove("changesOnOrder");
            if (changesOnOrder != null) {
                m_changesOnOrder = (EvaluatedObjectChanges) changesOnOrder;
            }
            Object newLineItems = properties.remove("newLineItems");
            m_newLineItems = newLineItems != null ? (DataList) newLineItems : new DataList<>();
            // As with the other lists, the raw cast does not check elements, so entries that are
            // not PDORef<LineItem> fail only when they are read.
            Object removedLineItemRefs = properties.remove("removedLineItemRefs");
            m_removedLineItemRefs = removedLineItemRefs != null ? (DataList) removedLineItemRefs : new DataList<>();
        }
    }

    /**
     * Setters store the given reference as is, null included; a null list is then omitted by
     * serializeToNFON instead of being written empty.
     */
    public void setChangesOnLineItems(DataList<EvaluatedObjectChanges> changesOnLineItems) {
        m_changesOnLineItems = changesOnLineItems;
    }

    public DataList<EvaluatedObjectChanges> getChangesOnLineItems() {
        return m_changesOnLineItems;
    }

    public void setChangesOnOrder(EvaluatedObjectChanges value) {
        m_changesOnOrder = value;
    }

    public EvaluatedObjectChanges getChangesOnOrder() {
        return m_changesOnOrder;
    }

    public void setNewLineItems(DataList<LineItem> newLineItems) {
        m_newLineItems = newLineItems;
    }

    public DataList<LineItem> getNewLineItems() {
        return m_newLineItems;
    }

    public void setRemovedLineItemRefs(DataList<PDORef<LineItem>> removedLineItemRefs) {
        m_removedLineItemRefs = removedLineItemRefs;
    }

    public DataList<PDORef<LineItem>> getRemovedLineItemRefs() {
        return m_removedLineItemRefs;
    }

    @Override
    public <CLONE_T> CLONE_T createMutableClone() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @Override
    public <CLONE_T> CLONE_T copyObject() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @Override
    public <CLONE_T> CLONE_T cloneObject() {
        return (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
    }

    /**
     * Overriding this in a subclass makes all three clone methods return the subclass, since they
     * only call this method.
     */
    protected Object _createClone(int flags) {
        return new OrderEvaluationResult(this, flags);
    }

    /**
     * Keys are written in declaration order, and a null changesOnOrder, the default, leaves that
     * key out.
     */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        if (m_changesOnLineItems != null) {
            serializer.serializeValue("changesOnLineItems", m_changesOnLineItems);
        }
        if (m_changesOnOrder != null) {
            serializer.serializeValue("changesOnOrder", m_changesOnOrder);
        }
        if (m_newLineItems != null) {
            serializer.serializeValue("newLineItems", m_newLineItems);
        }
        if (m_removedLineItemRefs != null) {
            serializer.serializeValue("removedLineItemRefs", m_removedLineItemRefs);
        }
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // The tag is written before any property, so the type name precedes the fields in the
        // output.
        serializer.serializeValue("@type", "n4.metacompany.pricerules.OrderEvaluationResult");
        serializeToNFON(serializer);
    }
}
