package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/** Container of a Conversation item that shows field values and a divider. */
public class N4ConversationItemValuesContainerType extends N4FlowBoxType
{
    /** Key constant for property "Value" */
    public static final int KEY_Value = 13;
    
    /** Key constant for property "Divider" */
    public static final int KEY_Divider = 14;
    
    /** Returns the property "Value". */
    public N4ValueDisplayType get_Value()
    {
        // Value and Divider use keys 13 and 14. These follow the keys of the N4FlowBoxType base,
        // as in the other flow boxes here.
        return (N4ValueDisplayType) getResourceObject(KEY_Value);
    }
    
    /** Returns the property "Divider". */
    public N4DividerType get_Divider()
    {
        return (N4DividerType) getResourceObject(KEY_Divider);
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
        // This class declares no states, so it overrides neither readStateMapData nor hasStates.
        switch (key)
        {
            case KEY_Value:
                return "Value";
            case KEY_Divider:
                return "Divider";
        }
        
        return super.getKeyName(key);
    }
    
    /** Returns the UIDL name of this class, or null if the class has no UIDL representation. */
    @Override
    public String getUIDLName()
    {
        // The UIDL name omits the N4 prefix and the Type suffix.
        return "ConversationItemValuesContainer";
    }
}
