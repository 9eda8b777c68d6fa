package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/** A custom template box that declares no properties of its own. */

public class N4CustomTemplateBoxType extends N4TemplateBoxType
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
        // This template box adds no properties, so only its UIDL name distinguishes it.
        return "CustomTemplateBox";
    }
}
