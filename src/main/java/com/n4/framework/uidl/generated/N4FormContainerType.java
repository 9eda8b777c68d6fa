/*
 * Defines a form container that holds two required children: a form-content container at key 13
 * and a form-context container at key 14, each returned cast to its dynamic CC type. The remaining
 * overrides name those keys, report the element name and reflectively create blank instances of
 * the runtime class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4FormContainerType extends N4FlowBoxType
{
    
    
    // Fields
    
    public static final int
        KEY_FormContentCC = 13,
        KEY_FormContextCC = 14;
    
    
    
    
    /**
     * Required element "FormContentCC", see {@link #KEY_FormContentCC}.
     * 
     * @return the required element
     */
    public N4DynamicFormContentCCType get_FormContentCC()
    {
        return (N4DynamicFormContentCCType)getResourceObject(KEY_FormContentCC);
    }
    
    /**
     * Required element "FormContextCC", see {@link #KEY_FormContextCC}.
     * 
     * @return the required element
     */
    public N4DynamicFormContextCCType get_FormContextCC()
    {
        return (N4DynamicFormContextCCType)getResourceObject(KEY_FormContextCC);
    }
    
    /**
     * Throws N4ResourceException if the runtime class lacks a public no-argument constructor or
     * that constructor fails.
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
            case KEY_FormContentCC: result = "FormContentCC"; break;
            case KEY_FormContextCC: result = "FormContextCC"; break;
            // Any key other than 13 and 14 is named by N4FlowBoxType.
            default: result = super.getKeyName(key);
        }
        return result;
    }
    
    @Override
    public String getUIDLName()
    {
        return "FormContainer";
    }
}
