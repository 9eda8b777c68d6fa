package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/** A template based list for selecting the type of an item to create. */
public class N4CreateActionTypeSelectionListType extends N4TemplateBasedListType
{
    /** Internal method for creating a new instance with the same class as this object. */
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // Only a public no-argument constructor is found. Reflection failures surface as
            // N4ResourceException.
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new N4ResourceException(e);
        }
    }
    
    /** Returns the UIDL name of this class, or null if the class has no UIDL representation. */
    @Override
    public String getUIDLName()
    {
        // This list type adds no properties, so only its UIDL name differs from its base.
        return "CreateActionTypeSelectionList";
    }
}
