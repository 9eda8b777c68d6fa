package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/** Header of a ConversationItem with expand, collapse and pop-out icons and a context menu. */

public class N4ConversationItemHeaderType extends N4PlatformTemplateBoxType implements N4ActionableTrait
{
    /** Key constant for property "expandIcon" */
    public static final int KEY_expandIcon = 17;
    
    /** Key constant for property "collapseIcon" */
    public static final int KEY_collapseIcon = 18;
    
    /** Key constant for property "popOutIcon" */
    public static final int KEY_popOutIcon = 19;
    
    /** Key constant for property "contextMenu_ContextMenu" */
    public static final int KEY_contextMenu_ContextMenu = 20;
    
    /** Returns the property "expandIcon". */
    public String get_expandIcon()
    {
        // Icon properties are plain strings, returned without validation.
        return getString(KEY_expandIcon);
    }
    
    /** Returns the property "collapseIcon". */
    public String get_collapseIcon()
    {
        return getString(KEY_collapseIcon);
    }
    
    /** Returns the property "popOutIcon". */
    public String get_popOutIcon()
    {
        return getString(KEY_popOutIcon);
    }
    
    /** Returns the property "contextMenu_ContextMenu". */
    public N4SwipeInContextMenuType get_contextMenu_ContextMenu()
    {
        // The context menu key is the only key listed in m_layers.
        return (N4SwipeInContextMenuType) getResourceObject(KEY_contextMenu_ContextMenu);
    }
    
    /** Internal method for reading state map data from resource file. */
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
    {
        readStateMap(reader);
    }
    
    /**
        Applies a set of states to this instance and returns the resulting configuration cast to this type.
     */
    @Override
    public N4ConversationItemHeaderType applyStates(N4States states) throws N4ResourceStateException
    {
        return (N4ConversationItemHeaderType) super.applyStates(states);
    }
    
    /** Returns the layers of the super class combined with the layers of this class. */
    @Override
    public N4Layer[] getLayers()
    {
        // Inherited layers are kept and combined with this class's layers. Returning m_layers
        // alone would drop the superclass layers.
        return N4Layer.combine(super.getLayers(),m_layers);
    }
    
    /** Internal method for creating a new instance with the same class as this object. */
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new N4ResourceException(e);
        }
    }
    
    /**
        Returns the internal key name for the property with the specified key; other keys are resolved by the
        super class.
     */
    @Override
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_expandIcon:
                return "expandIcon";
            case KEY_collapseIcon:
                return "collapseIcon";
            case KEY_popOutIcon:
                return "popOutIcon";
            case KEY_contextMenu_ContextMenu:
                return "contextMenu_ContextMenu";
        }
        
        // Keys 17 to 20 are named here before the superclass is asked. They must not coincide with
        // superclass keys.
        return super.getKeyName(key);
    }
    
    /** Returns the UIDL name of this class, or null if the class has no UIDL representation. */
    @Override
    public String getUIDLName()
    {
        return "ConversationItemHeader";
    }
    
    /** Returns true, if this class declares states. */
    @Override
    public boolean hasStates()
    {
        return true;
    }
    
    /**
     * Built once at class initialisation and shared by all instances, so changing an element
     * affects every header.
     */
    private static final N4Layer[] m_layers = {
        new N4Layer(1,2,new int[]{KEY_contextMenu_ContextMenu}),
    };
}
