/*
 * Defines a form-context element with one required child, a field context element stored under key
 * 13. getKeyName names that key and leaves every other key to N4FlowBoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4FormContextType extends N4FlowBoxType
{
    
    
    // Fields
    
    public static final int
        KEY_Element = 13;
    
    
    
    
    /**
     * Required element "Element", see {@link #KEY_Element}.
     * 
     * @return the required element
     */
    public N4FieldContextElementType get_Element()
    {
        return (N4FieldContextElementType)getResourceObject(KEY_Element);
    }
    
    /**
     * Builds a blank instance of the runtime class reflectively and surfaces failures as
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
            case KEY_Element: result = "Element"; break;
            default: result = super.getKeyName(key);
        }
        return result;
    }
    
    @Override
    public String getUIDLName()
    {
        // Subclasses that do not override this also report "FormContext".
        return "FormContext";
    }
}
