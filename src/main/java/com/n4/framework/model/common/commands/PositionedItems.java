/*
 * Pairs a list of items with a NewPosition and supports cloning and NFON serialization of both.
 * Every constructor except the copy constructor starts from an empty list, so a freshly built or
 * deserialized instance has a non-null items list even when no items were given; setItems can
 * still store null. Cloning passes both the list and the position through cloneCopy with the
 * requested policy. Serialization writes a type tag followed by the non-null properties, under
 * keys that the map constructor reads back.
 */
package com.n4.framework.model.common.commands;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.NewPosition;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * public class PositionedItems<T> 'n4.model.common.commands.PositionedItems'
 */
public class PositionedItems<T> implements N4Cloneable, SupportsNFON, Serializable {

    protected static final String PROPERTY_ITEMS = "items";

    protected static final String PROPERTY_POSITION = "position";

    private static final long serialVersionUID = 20170405132224549L;

    @NFON_READ private NewPosition m_position;

    @NFON_READ private DataList<T> m_items;

    /**
     * Called by every constructor except the copy constructor, which assigns both fields itself.
     */
    private final void _setupPropertyDefaults() {
        this.m_items = new DataList<T>();
    }

    public PositionedItems() {
        super();
        _setupPropertyDefaults();
    }

    public PositionedItems(DataList<T> items, NewPosition position) {
        super();
        _setupPropertyDefaults();
        if(items != null) {
            // The given items are pushed into this instance's own new list, so the caller's list
            // object is not stored.
            this.m_items.pushAll(items);
        }
        if(position != null) this.m_position = position;
    }

    public PositionedItems(NewPosition position) {
        super();
        _setupPropertyDefaults();
        if(position != null) this.m_position = position;
    }

    protected PositionedItems(PositionedItems<T> other, int clonePolicy) {
        // Unlike the reference in IDOAddition, the position here is passed through cloneCopy as
        // well as the items.
        this.m_items = N4Object.cloneCopy(other.m_items, clonePolicy);
        this.m_position = N4Object.cloneCopy(other.m_position, clonePolicy);
    }

    /** This constructor is used in the execution phase of the deserialization process of
        a class. Not suitable for public usage.*/
    @SuppressWarnings({"unchecked"})
    public PositionedItems(Map<String, Object> initParams) {
        super();
        // An empty map still gets the default empty list, and a map without an "items" entry also
        // gets a new empty list, so both paths leave m_items non-null.
        if(initParams.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }
        Object tmp1 = initParams.remove(PROPERTY_ITEMS);
        if(tmp1 != null) {
            this.m_items = (DataList<T>)tmp1;
        } else {
            this.m_items = new DataList<T>();
        }
        Object tmp2 = initParams.remove(PROPERTY_POSITION);
        if(tmp2 != null) {
            this.m_position = (NewPosition)tmp2;
        }
    }

    /**
     * The passed list is stored as is, with no copy and no null check, so later changes to it show
     * through getItems.
     */
    public void setItems(DataList<T> items) {
        this.m_items = items;
    }

    public DataList<T> getItems() {
        return this.m_items;
    }

    public void setPosition(NewPosition position) {
        this.m_position = position;
    }

    public NewPosition getPosition() {
        return this.m_position;
    }

    @SuppressWarnings({"unchecked"})
    @Override public <CLONE_T> CLONE_T createMutableClone() {
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
    }

    @SuppressWarnings({"unchecked"})
    @Override public <CLONE_T> CLONE_T copyObject() {
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCOPY);
    }

    @SuppressWarnings({"unchecked"})
    @Override public <CLONE_T> CLONE_T cloneObject() {
        return (CLONE_T)_createClone(CLONECOPYFLAGS_ISCLONE);
    }

    protected Object _createClone(int clonePolicy) {
        return new PositionedItems<T>(this, clonePolicy);
    }

    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        DataList<T> tmp1 = this.m_items;
        if(tmp1 != null) {
            api.serializeValue(PROPERTY_ITEMS, tmp1);
        }
        NewPosition tmp2 = this.m_position;
        if(tmp2 != null) {
            api.serializeValue(PROPERTY_POSITION, tmp2);
        }
    }

    @Override public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.model.common.commands.PositionedItems");
        serializeToNFON(api);
    }
}
