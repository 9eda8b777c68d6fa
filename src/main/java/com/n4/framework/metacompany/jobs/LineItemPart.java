/*
 * Models one part of a line item as an identifiable data object. A part holds a quantity, an
 * optional item condition and return reason, and links to a line item and to an order. Values
 * reach the fields in three ways. The constructors pass each value through checkProperty. The
 * setters call checkImmutable and then checkAndSetChangedValue, whose lambda does the final write.
 * Cloning copies references from a source part. Equality, DORef creation and NFON output all run
 * over the same five fields and then defer to the parent class.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.jobs.orders.ReturnReason;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class LineItemPart extends IdentifiableDataObject implements SupportsNFON {
    private static final long serialVersionUID = 201706221755233253L;

    /**
     * These names are passed to checkProperty and checkAndSetChangedValue. The map and NFON code
     * below uses literal keys with the same text, so a rename must update both places.
     */
    protected static final String PROPERTY_BOUNDTO = "boundTo";
    protected static final String PROPERTY_BOUNDTOORDER = "boundToOrder";
    protected static final String PROPERTY_ITEMCONDITION = "itemCondition";
    protected static final String PROPERTY_QUANTITY = "quantity";
    protected static final String PROPERTY_RETURNREASON = "returnReason";

    @NFON_READ
    private PDORef<LineItem> m_boundTo;
    @NFON_READ
    private PDORef<Order> m_boundToOrder;
    @NFON_READ
    private ItemCondition m_itemCondition;
    @NFON_READ
    private Quantity<?> m_quantity;
    @NFON_READ
    private ReturnReason m_returnReason;

    public LineItemPart() {

    }

    /**
     * A null quantity skips checkProperty, leaving m_quantity null. Otherwise checkProperty
     * receives the still-null current field as the old value, and its result is stored.
     */
    public LineItemPart(Quantity<?> quantity) {
        if (quantity != null) {
            m_quantity = checkProperty(PROPERTY_QUANTITY, m_quantity, quantity);
        }
    }

    @Override
    protected N4Object _createClone(int nFlags) {
        // Cloning goes through the copy constructor, which forwards nFlags to the parent.
        return new LineItemPart(this, nFlags);
    }

    /**
     * The fields are copied by reference, so the clone and the source share the same PDORef,
     * Quantity, ItemCondition and ReturnReason objects. The flags are used only by the parent
     * constructor.
     */
    protected LineItemPart(LineItemPart src, int nFlags) {
        super(src, nFlags);
        m_boundTo = src.m_boundTo;
        m_boundToOrder = src.m_boundToOrder;
        m_itemCondition = src.m_itemCondition;
        m_quantity = src.m_quantity;
        m_returnReason = src.m_returnReason;
    }

    /**
     * Each key is removed from the caller's map as it is read. A non-null value is cast and passed
     * through checkProperty with the still-null field as the old value, and the result is stored.
     * Absent keys leave their fields null.
     */
    public LineItemPart(Map<String, Object> deserialized) {
        super(deserialized);
        if (deserialized.isEmpty()) {
            return;
        }
        Object val = null;
        val = deserialized.remove("boundTo");
        if (val != null) this.m_boundTo = checkProperty(PROPERTY_BOUNDTO, this.m_boundTo, (PDORef<LineItem>) val);
        val = deserialized.remove("boundToOrder");
        if (val != null) this.m_boundToOrder = checkProperty(PROPERTY_BOUNDTOORDER, this.m_boundToOrder, (PDORef<Order>) val);
        val = deserialized.remove("itemCondition");
        if (val != null) this.m_itemCondition = checkProperty(PROPERTY_ITEMCONDITION, this.m_itemCondition, (ItemCondition) val);
        val = deserialized.remove("quantity");
        if (val != null) this.m_quantity = checkProperty(PROPERTY_QUANTITY, this.m_quantity, (Quantity<?>) val);
        val = deserialized.remove("returnReason");
        if (val != null) this.m_returnReason = checkProperty(PROPERTY_RETURNREASON, this.m_returnReason, (ReturnReason) val);
    }

    /**
     * Returns true for the same instance and false for null or non-LineItemPart objects. Otherwise
     * it compares with the strict flag set. Subclass instances pass the instanceof test.
     */
    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof LineItemPart)) {
            return false;
        }
        return attributesEquals((LineItemPart) other, true);
    }

    /**
     * Compares the five fields in order with CompareHelper, passing b through, and returns false
     * at the first mismatch. Only when all five match does it ask the parent to compare its
     * attributes.
     */
    protected boolean attributesEquals(LineItemPart other, boolean b) {
        if (!CompareHelper.strictOrLooseEquals(m_boundTo, other.m_boundTo, b)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_boundToOrder, other.m_boundToOrder, b)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_itemCondition, other.m_itemCondition, b)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_quantity, other.m_quantity, b)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_returnReason, other.m_returnReason, b)) {
            return false;
        }
        return super.attributesEquals(other, b);
    }

    public void setBoundTo(PDORef<LineItem> value) {
        // The immutability check runs first, so if it throws, the field is left untouched.
        checkImmutable();
        // The field is written only inside the lambda, so checkAndSetChangedValue decides whether
        // the write happens. Assigning the field directly would bypass it.
        this.checkAndSetChangedValue(PROPERTY_BOUNDTO, this.m_boundTo, value, v -> {
            this.m_boundTo = v;
        }
        );
    }

    public PDORef<LineItem> getBoundTo() {
        return this.m_boundTo;
    }

    public void setBoundToOrder(PDORef<Order> value) {
        checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_BOUNDTOORDER, this.m_boundToOrder, value, v -> {
            this.m_boundToOrder = v;
        }
        );
    }

    public PDORef<Order> getBoundToOrder() {
        return this.m_boundToOrder;
    }

    public void setItemCondition(ItemCondition value) {
        checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_ITEMCONDITION, this.m_itemCondition, value, v -> {
            this.m_itemCondition = v;
        }
        );
    }

    public ItemCondition getItemCondition() {
        return this.m_itemCondition;
    }

    public void setQuantity(Quantity<?> value) {
        checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_QUANTITY, this.m_quantity, value, v -> {
            this.m_quantity = v;
        }
        );
    }

    public Quantity<?> getQuantity() {
        return this.m_quantity;
    }

    public void setReturnReason(ReturnReason value) {
        checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_RETURNREASON, this.m_returnReason, value, v -> {
            this.m_returnReason = v;
        }
        );
    }

    public ReturnReason getReturnReason() {
        return this.m_returnReason;
    }

    @Override
    public IDORef<? extends PersistableDataObject, LineItemPart> getDOReference(boolean reduced) {
        return _getDOReference(LineItemPartDORef.class, reduced);
    }

    public LineItemPartDORef getLineItemPartDOReference(boolean reduced) {
        // The cast assumes _getDOReference returns an instance of the class it is given, as
        // getDOReference above also relies on.
        return (LineItemPartDORef) _getDOReference(LineItemPartDORef.class, reduced);
    }

    /**
     * Uses the same skip-null and shared-key scheme as the map constructor, and writes the
     * parent's values last.
     */
    protected void serializeToNFON(NFONSerializerAPI obj) throws IOException {
        if (m_boundTo != null) {
            obj.serializeValue("boundTo", m_boundTo);
        }
        if (m_boundToOrder != null) {
            obj.serializeValue("boundToOrder", m_boundToOrder);
        }
        if (m_itemCondition != null) {
            obj.serializeValue("itemCondition", m_itemCondition);
        }
        if (m_quantity != null) {
            obj.serializeValue("quantity", m_quantity);
        }
        if (m_returnReason != null) {
            obj.serializeValue("returnReason", m_returnReason);
        }
        super.serializeToNFON(obj);
    }    

    public void toNFON(NFONSerializerAPI obj) throws IOException {
        // The "@type" entry is written ahead of every field.
        obj.serializeValue("@type", "n4.metacompany.jobs.LineItemPart");
        this.serializeToNFON(obj);
    }    
    @Override
    protected String getTypeShortName() {
        return "jobs_lineitempart";
    }
}
