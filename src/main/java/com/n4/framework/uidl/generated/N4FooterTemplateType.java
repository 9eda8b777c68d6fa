/*
 * Models a footer template with two children of the same N4PlatformTemplateBoxType: a SubFooter
 * under key 13, reached through the optional accessor, and a Footer under key 14, reached through
 * the required one. getKeyName names both keys and leaves all others to N4FlowBoxType.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4FooterTemplateType extends N4FlowBoxType
{
    
    
    // Fields
    
    public static final int
        KEY_Footer = 14,
        KEY_SubFooter = 13;
    
    
    
    
    /**
     * Optional element "SubFooter", see {@link #KEY_SubFooter}.
     * 
     * @return the optional element
     */
    public N4PlatformTemplateBoxType opt_SubFooter()
    {
        return (N4PlatformTemplateBoxType)optResourceObject(KEY_SubFooter);
    }
    
    /**
     * Required element "Footer", see {@link #KEY_Footer}.
     * 
     * @return the required element
     */
    public N4PlatformTemplateBoxType get_Footer()
    {
        return (N4PlatformTemplateBoxType)getResourceObject(KEY_Footer);
    }
    
    /**
     * Reflectively creates a blank object of the runtime class and wraps any failure in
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
    
    /**
     * getKeyName(13) yields "SubFooter" and getKeyName(14) yields "Footer".
     */
    @Override
    public String getKeyName(int key)
    {
        final String result;
        switch(key)
        {
            case KEY_Footer: result = "Footer"; break;
            case KEY_SubFooter: result = "SubFooter"; break;
            default: result = super.getKeyName(key);
        }
        return result;
    }
    
    @Override
    public String getUIDLName()
    {
        return "FooterTemplate";
    }
}
