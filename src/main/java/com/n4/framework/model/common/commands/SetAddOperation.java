/*
 * Extends SetOperation with a PositionedItems holder for the items to add, and adds cloning and
 * NFON serialization for that one property on top of the superclass's own. Construction, copying
 * and serialization each run the superclass step as well. The "items" key links the written form
 * to the map constructor.
 */
package com.n4.framework.model.common.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * public class SetAddOperation<T> extends SetOperation<T> 'n4.model.common.commands.SetAddOperation'
 */
public class SetAddOperation<T> extends SetOperation<T> implements SupportsNFON, Serializable {

    protected static final String PROPERTY_ITEMS = "items";

    private static final long serialVersionUID = 20170405132224550L;

    @NFON_READ private PositionedItems<T> m_items;

    public SetAddOperation() {
        super();
    }

    public SetAddOperation(PositionedItems<T> items) {
        super();
        // Stores the given holder itself, not a copy; null leaves the field unset.
        if(items != null) this.m_items = items;
    }

    protected SetAddOperation(SetAddOperation<T> other, int clonePolicy) {
        super(other, clonePolicy);
        // The superclass copies its part first, and then the holder is cloned with the same
        // policy.
        this.m_items = N4Object.cloneCopy(other.m_items, clonePolicy);
    }

    /** This constructor is used in the execution phase of the deserialization process of
        a class. Not suitable for public usage.*/
    @SuppressWarnings({"unchecked"})
    public SetAddOperation(Map<String, Object> initParams) {
        super(initParams);
        if(initParams.isEmpty()) return;
        Object tmp1 = initParams.remove(PROPERTY_ITEMS);
        if(tmp1 != null) {
            this.m_items = (PositionedItems<T>)tmp1;
        }
    }

    public void setItems(PositionedItems<T> items) {
        this.m_items = items;
    }

    public PositionedItems<T> getItems() {
        return this.m_items;
    }

    @Override protected Object _createClone(int clonePolicy) {
        return new SetAddOperation<T>(this, clonePolicy);
    }

    /**
     * This class's items are written before the superclass properties, and a null holder is left
     * out.
     */
    @Override protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        PositionedItems<T> tmp1 = this.m_items;
        if(tmp1 != null) {
            api.serializeValue(PROPERTY_ITEMS, tmp1);
        }
        super.serializeToNFON(api);
    }

    @Override public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.model.common.commands.SetAddOperation");
        serializeToNFON(api);
    }
}
