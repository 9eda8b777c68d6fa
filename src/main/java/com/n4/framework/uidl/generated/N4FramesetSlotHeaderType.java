/*
 * Models a frameset slot header with a required Title text box at key 13 and an optional
 * ActionArea at key 14. getKeyName names both keys and passes the rest to N4FlowBoxType, and
 * createNewInstance makes a blank object of the runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4FramesetSlotHeaderType extends N4FlowBoxType
{
    
    
    // Fields
    
    public static final int
        KEY_ActionArea = 14,
        KEY_Title = 13;
    
    
    
    
    /**
     * Required element "Title", see {@link #KEY_Title}.
     * 
     * @return the required element
     */
    public N4TextBoxType get_Title()
    {
        return (N4TextBoxType)getResourceObject(KEY_Title);
    }
    
    /**
     * Optional element "ActionArea", see {@link #KEY_ActionArea}.
     * 
     * @return the optional element
     */
    public N4SlotHeaderActionAreaType opt_ActionArea()
    {
        // Goes through optResourceObject, unlike the Title getter above, in line with ActionArea
        // being marked optional.
        return (N4SlotHeaderActionAreaType)optResourceObject(KEY_ActionArea);
    }
    
    /**
     * Reflective construction needs a public no-argument constructor; any failure is rethrown as
     * N4ResourceException.
     */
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
    
    @Override
    public String getKeyName(int key)
    {
        final String result;
        switch(key)
        {
            case KEY_ActionArea: result = "ActionArea"; break;
            case KEY_Title: result = "Title"; break;
            default: result = super.getKeyName(key);
        }
        return result;
    }
    
    @Override
    public String getUIDLName()
    {
        return "FramesetSlotHeader";
    }
}
