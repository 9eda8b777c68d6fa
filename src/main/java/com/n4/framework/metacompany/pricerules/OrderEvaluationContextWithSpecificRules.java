/*
 * Bundles the inputs for evaluating price rules against one order: the order, its line items and
 * references to the price rules to apply. An instance starts from defaults, from a property map
 * whose read keys it removes, or from another instance. The three clone methods all pass a mode
 * flag to _createClone, which hands it to the copy constructor. toNFON writes a type tag and then
 * each non-null field under the same keys the map constructor reads. Getters and setters hand the
 * lists over directly, so edits to a returned list change this context.
 */
package com.n4.framework.metacompany.pricerules;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class OrderEvaluationContextWithSpecificRules implements N4Cloneable, SupportsNFON, Serializable {
    protected static final String PROPERTY_LINEITEMS = "lineItems";
    protected static final String PROPERTY_ORDER = "order";
    protected static final String PROPERTY_PRICERULEREFS = "priceRuleRefs";
    /**
     * Java serialization compares this value when reading, so changing it makes streams written
     * with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 20200629114023399L;
    @NFON_READ
    private DataList<LineItem> m_lineItems;
    @NFON_READ
    private Order m_order;
    @NFON_READ
    private DataList<PDORef<PriceRule>> m_priceRuleRefs;

    /**
     * Only the two lists get defaults; the order stays null, so a default-built context has no
     * order until setOrder is called.
     */
    private final void _setupPropertyDefaults() {
        m_lineItems = new DataList<>();
        m_priceRuleRefs = new DataList<>();
    }

    public OrderEvaluationContextWithSpecificRules() {
        _setupPropertyDefaults();
    }

    /**
     * Does not run _setupPropertyDefaults, so each field holds exactly what N4Object.cloneCopy
     * returns for the source field under the given mode.
     */
    protected OrderEvaluationContextWithSpecificRules(OrderEvaluationContextWithSpecificRules orderevaluationcontextwithspecificrules, int cloneMode) {
        m_lineItems = N4Object.cloneCopy(orderevaluationcontextwithspecificrules.m_lineItems, cloneMode);
        m_order = N4Object.cloneCopy(orderevaluationcontextwithspecificrules.m_order, cloneMode);
        m_priceRuleRefs = N4Object.cloneCopy(orderevaluationcontextwithspecificrules.m_priceRuleRefs, cloneMode);
    }

    /**
     * The keys it reads are removed from properties, so the caller's map is changed and holds
     * only the unread keys afterwards. An empty map gives the same defaults as the no-argument
     * constructor. With a non-empty map, a missing list key gives an empty list, but a missing
     * order stays null. The casts are unchecked, so a value of the wrong type fails with
     * ClassCastException.
     */
    public OrderEvaluationContextWithSpecificRules(Map<String, Object> properties) {
        if (properties.isEmpty()) {
            _setupPropertyDefaults();
        } else {
            Object lineItems = properties.remove("lineItems");
            // The raw DataList cast checks only the list type, not its elements, so a list holding
            // the wrong element type is accepted here and fails later, where its elements are read
            // as LineItem.
            m_lineItems = lineItems != null ? (DataList) lineItems : new DataList<>();
            Object order = properties.remove("order");
            // A key mapped to null is handled the same as an absent key.
            if (order != null) {
                m_order = (Order) order;
            }
            Object priceRuleRefs = properties.remove("priceRuleRefs");
            m_priceRuleRefs = priceRuleRefs != null ? (DataList) priceRuleRefs : new DataList<>();
        }
    }

    public void setLineItems(DataList<LineItem> lineItems) {
        m_lineItems = lineItems;
    }

    public DataList<LineItem> getLineItems() {
        return m_lineItems;
    }

    public void setOrder(Order value) {
        m_order = value;
    }

    public Order getOrder() {
        return m_order;
    }

    public void setPriceRuleRefs(DataList<PDORef<PriceRule>> priceRuleRefs) {
        m_priceRuleRefs = priceRuleRefs;
    }

    public DataList<PDORef<PriceRule>> getPriceRuleRefs() {
        return m_priceRuleRefs;
    }

    /**
     * The three clone methods differ only in the flag they pass; the unchecked cast to CLONE_T
     * means a mismatched target type fails with ClassCastException at the caller's assignment.
     */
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

    protected Object _createClone(int flags) {
        return new OrderEvaluationContextWithSpecificRules(this, flags);
    }

    /**
     * Fields are written in the fixed order lineItems, order, priceRuleRefs, and a null field is
     * left out rather than written as null.
     */
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        if (m_lineItems != null) {
            serializer.serializeValue("lineItems", m_lineItems);
        }
        if (m_order != null) {
            serializer.serializeValue("order", m_order);
        }
        if (m_priceRuleRefs != null) {
            serializer.serializeValue("priceRuleRefs", m_priceRuleRefs);
        }
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.pricerules.OrderEvaluationContextWithSpecificRules");
        serializeToNFON(serializer);
    }
}
