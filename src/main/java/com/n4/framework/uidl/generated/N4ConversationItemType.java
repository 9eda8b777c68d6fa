package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/** Represents a single Conversation item with optional Reference Header and a Header, Body and Footer. */
public class N4ConversationItemType extends N4FlowBoxType implements N4ClearDockablesTrait
{
    /** State constant for state value "styleMe" in state group "style" */
    public static final long STATE_style_styleMe = 0x0000040000000000L;
    
    /** State constant for state value "styleOther" in state group "style" */
    public static final long STATE_style_styleOther = 0x0000080000000000L;
    
    /** State group mask for state group "style"; the state group is mandatory */
    public static final long STATE_style_MASK = 0x0000_0C00_0000_0000L;
    
    /** State constant for state value "normal" in state group "mode" */
    public static final long STATE_mode_normal = 0x0000010000000000L;
    
    /** State constant for state value "collapsed" in state group "mode" */
    public static final long STATE_mode_collapsed = 0x0000030000000000L;
    
    /** State constant for state value "expanded" in state group "mode" */
    public static final long STATE_mode_expanded = 0x0000020000000000L;
    
    /** State group mask for state group "mode"; the state group is mandatory */
    public static final long STATE_mode_MASK = 0x0000_0300_0000_0000L;
    
    /** 
        State constant whether the next item is collapsed.
        'false': following item is expanded
        'true': following item is collapsed 
        
        Optional state group
    */
    public static final long STATE_nextIsCollapsed = 0x0000_1000_0000_0000L;
    
    /** State group mask for state group "nextIsCollapsed" */
    public static final long STATE_nextIsCollapsed_MASK = 0x0000_1000_0000_0000L;
    
    /** Key constant for property "clearDockables"; property is mandatory */
    public static final int KEY_clearDockables = 13;
    
    /** Key constant for property "ReferenceHeader" */
    public static final int KEY_ReferenceHeader = 14;
    
    /** Key constant for property "Header" */
    public static final int KEY_Header = 15;
    
    /** Key constant for property "Body" */
    public static final int KEY_Body = 16;
    
    /** Key constant for property "Footer" */
    public static final int KEY_Footer = 17;
    
    /** Returns the property "clearDockables". */
    @Override
    public N4clearDockables get_clearDockables()
    {
        // A mandatory property. Unlike the footer, this class requires the "mode" and "style"
        // groups rather than "dockable".
        return (N4clearDockables) getResourceObject(KEY_clearDockables);
    }
    
    /** Returns the property "ReferenceHeader". */
    public N4ReferenceHeaderType opt_ReferenceHeader()
    {
        // Uses optResourceObject because the class comment marks the Reference Header as optional.
        // A null result passes the cast.
        return (N4ReferenceHeaderType) optResourceObject(KEY_ReferenceHeader);
    }
    
    /** Returns the property "Header". */
    public N4ConversationItemHeaderType get_Header()
    {
        // Header and Body are read with getResourceObject, unlike the optional ReferenceHeader and
        // Footer.
        return (N4ConversationItemHeaderType) getResourceObject(KEY_Header);
    }
    
    /** Returns the property "Body". */
    public N4ConversationItemBodyType get_Body()
    {
        return (N4ConversationItemBodyType) getResourceObject(KEY_Body);
    }
    
    /** Returns the property "Footer". */
    public N4ConversationItemFooterType opt_Footer()
    {
        // Footer is read with optResourceObject like ReferenceHeader. A null result passes the
        // cast unchanged.
        return (N4ConversationItemFooterType) optResourceObject(KEY_Footer);
    }
    
    /** Checks the set of currently applied states to ensure that mandatory states are present. */
    @Override
    public void checkStates(long states) throws N4ResourceStateException
    {
        // The groups use distinct bits: mode 40–41, style 42–43, nextIsCollapsed 44. In mode,
        // collapsed (0x03 << 40) contains both the normal and the expanded bit, so test (states &
        // STATE_mode_MASK) == value rather than a single bit.
        checkRequiredState("mode", states, STATE_mode_MASK); //$NON-NLS-1$
        // Each style value uses its own bit, 42 or 43. The optional nextIsCollapsed group is not
        // checked.
        checkRequiredState("style", states, STATE_style_MASK); //$NON-NLS-1$
        
        // Own mandatory groups are checked before the superclass ones.
        super.checkStates(states);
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
    public N4ConversationItemType applyStates(N4States states) throws N4ResourceStateException
    {
        return (N4ConversationItemType) super.applyStates(states);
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
            case KEY_clearDockables:
                return "clearDockables";
            case KEY_ReferenceHeader:
                return "ReferenceHeader";
            case KEY_Header:
                return "Header";
            case KEY_Body:
                return "Body";
            case KEY_Footer:
                return "Footer";
        }
        
        return super.getKeyName(key);
    }
    
    /** Returns the UIDL name of this class, or null if the class has no UIDL representation. */
    @Override
    public String getUIDLName()
    {
        // The UIDL name omits the N4 prefix and the Type suffix of the class name.
        return "ConversationItem";
    }
    
    /** Returns true, if this class declares states. */
    @Override
    public boolean hasStates()
    {
        return true;
    }
}
