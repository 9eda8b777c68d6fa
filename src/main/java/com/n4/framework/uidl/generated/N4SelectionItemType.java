/*
 * Defines a selectable list item that carries states. It reads a state map from binary data,
 * reports hasStates as true, and checks its required focusActionable states before the base class
 * does. It adds a context-menu child in slot 10 and registers that slot in an extra layer, which
 * getLayers merges with the inherited layers.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * The SelectionItem represents a single selectable item in a SelectionList.
 */
public class N4SelectionItemType extends N4StyledBoxType
implements N4SelectableTrait, N4FocusActionableTrait
{
    /**
     * associated ContextMenu for list items
     */
    public N4SwipeInContextMenuType get_contextMenu_ContextMenu()
    {
        return (N4SwipeInContextMenuType)getResourceObject(10);
    }
    
    @Override
    public void readStateMapData(BinaryReaderWriter
            reader) throws N4ResourceException
    {
        // Delegates straight to readStateMap with the given reader.
        readStateMap(reader);
    }
    
    @Override
    public N4SelectionItemType applyStates(N4States
            states) throws N4ResourceStateException
    {
        // Only narrows the return type. The cast throws ClassCastException if super.applyStates
        // returns anything that is not an N4SelectionItemType.
        return (N4SelectionItemType)super.applyStates(states);
    }
    
    @Override
    public boolean hasStates()
    {
        return true;
    }
    
    /**
     * A one-bit flag at 2^40, so the flag and its mask are the same value, and (states &
     * STATE_isCustomizable_MASK) != 0 is the test.
     */
    public static final long STATE_isCustomizable = 1099511627776L;
    public static final long STATE_isCustomizable_MASK = 1099511627776L;
    
    @Override
    public void checkStates(long states) throws N4ResourceStateException
    {
        // 48 is bits 4 and 5 (16 + 32). This field is checked before super.checkStates runs, and a
        // failure here stops the chain.
        checkRequiredState("focusActionable", states, 48L);
        super.checkStates(states);
    }
    
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        }
        catch(Exception ex)
        {
            throw new N4ResourceException(ex);
        }
    }
    
    @Override
    public String getKeyName(int key)
    {
        if (key == 10)
            return "contextMenu_ContextMenu";
        
        return super.getKeyName(key);
    }
    
    @Override
    public String getUIDLName()
    {
        return "SelectionItem";
    }
    
    @Override
    public N4Layer[] getLayers()
    {
        // Passes the inherited layers first and this class's static m_layers second to
        // N4Layer.combine.
        return N4Layer.combine(super.getLayers(), m_layers);
    }
    
    /**
     * Static, so one array is shared by every instance. Its int array holds 10, the
     * contextMenu_ContextMenu slot key, so renumbering that slot means updating this layer too.
     */
    private static final N4Layer[] m_layers = new N4Layer[]
    {
        new N4Layer(1, 2, new int[]{10})
    };
    
    public static final int KEY_contextMenu_ContextMenu = 10;
}
