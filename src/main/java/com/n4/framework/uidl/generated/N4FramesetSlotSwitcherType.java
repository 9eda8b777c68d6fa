/*
 * Describes a frameset slot switcher: an actionable styled box with one required Notch child at
 * key 10 and a state map. It reads that map through readStateMapData, casts the result of the
 * inherited applyStates to its own type, and reports hasStates as true. It declares no state
 * constants or checkStates of its own.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4FramesetSlotSwitcherType extends N4StyledBoxType implements N4ActionableTrait
{
    
    
    // Fields
    
    public static final int
        KEY_Notch = 10;
    
    
    
    
    /**
     * Required element "Notch", see {@link #KEY_Notch}.
     * 
     * @return the required element
     */
    public N4StyledBoxType get_Notch()
    {
        // Notch is typed as the general N4StyledBoxType rather than a dedicated class.
        return (N4StyledBoxType)getResourceObject(KEY_Notch);
    }
    
    @Override
    public void readStateMapData(BinaryReaderWriter dataStream) throws N4ResourceException
    {
        readStateMap(dataStream);
    }
    
    @Override
    public N4FramesetSlotSwitcherType applyStates(N4States states) throws N4ResourceStateException
    {
        return (N4FramesetSlotSwitcherType)super.applyStates(states);
    }
    
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return getClass().getConstructor().newInstance();
        }
        catch(Exception ex)
        {
            throw new N4ResourceException(ex);
        }
    }
    
    /**
     * Only key 10 gets a name here; all other keys fall through to N4StyledBoxType.
     */
    @Override
    public String getKeyName(int key)
    {
        final String result;
        switch(key)
        {
            case KEY_Notch: result = "Notch"; break;
            default: result = super.getKeyName(key);
        }
        return result;
    }
    
    @Override
    public String getUIDLName()
    {
        return "FramesetSlotSwitcher";
    }
    
    @Override
    public boolean hasStates()
    {
        return true;
    }
}
