/*
 * UIDL type ActionTemplateBox: a platform template box with the actionable trait and states that
 * adds a swipe-in context menu child under key 17. Besides naming that key, it contributes one
 * layer entry that lists the key. getLayers merges this entry with the superclass layers through
 * N4Layer.combine.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ActionTemplateBoxType extends N4PlatformTemplateBoxType implements N4ActionableTrait
{
    //--------------------------------------------------------------------------
    //-- Layer Data --//
    //--------------------------------------------------------------------------
    private static final N4Layer[] m_layers = new N4Layer[]{
        new N4Layer(1,1,new int[]{N4ActionTemplateBoxType.KEY_contextMenu_ContextMenu}),
    };
    //--------------------------------------------------------------------------
    //-- Raw Keys --//
    //--------------------------------------------------------------------------
    public static final int KEY_contextMenu_ContextMenu = 17;
    //--------------------------------------------------------------------------
    //-- Resource Object --//
    //--------------------------------------------------------------------------
    public N4SwipeInContextMenuType get_contextMenu_ContextMenu() {
        return ((N4SwipeInContextMenuType)getResourceObject(KEY_contextMenu_ContextMenu));
    }
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        this.readStateMap(reader);
    }
    @Override
    public N4ActionTemplateBoxType applyStates(N4States states) throws N4ResourceStateException {
        // The cast holds only when the superclass returns this runtime type.
        return ((N4ActionTemplateBoxType)super.applyStates(states));
    }
    @Override
    public N4Layer[] getLayers() {
        // The static layer array can name KEY_contextMenu_ContextMenu before its declaration
        // because that key is a compile-time constant. The array is built once with the class and
        // shared by every instance, and the superclass layers are passed first on each call.
        return N4Layer.combine(super.getLayers(),m_layers);
    }
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Reflective no-argument construction of the runtime class; failures are wrapped in
            // N4ResourceException.
            return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
        } catch (Exception err) {
            throw new N4ResourceException(err);
        }
    }
    @Override
    public String getKeyName(int key) {
        switch(key) {
            case KEY_contextMenu_ContextMenu:
                return "contextMenu_ContextMenu";
            default:
                return super.getKeyName(key);
        }
    }
    @Override
    public String getUIDLName() {
        return "ActionTemplateBox";
    }
    @Override
    public boolean hasStates() {
        return true;
    }
}
