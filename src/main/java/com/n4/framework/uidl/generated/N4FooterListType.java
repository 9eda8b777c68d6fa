/*
 * Models a list resource made of a Header text box, an Item config and an ItemDivider, all reached
 * through required accessors keyed 13 to 15. getKeyName names those keys and leaves the others to
 * N4FlowBoxType, and createResourceObject builds the nested N4ItemConfig for code 842.
 * N4ItemConfig is a multiline structured text box that exposes an integer line spacing and an
 * integer maximum line count.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4FooterListType extends N4FlowBoxType
{
    
    
    // Fields
    
    public static final int
        KEY_Header = 13,
        KEY_Item = 14,
        KEY_ItemDivider = 15;
    
    
    
    
    /**
     * Required element "Header", see {@link #KEY_Header}.
     * 
     * @return the required element
     */
    public N4TextBoxType get_Header()
    {
        return (N4TextBoxType)getResourceObject(KEY_Header);
    }
    
    /**
     * Required element "Item", see {@link #KEY_Item}.
     * 
     * @return the required element
     */
    public N4FooterListType.N4ItemConfig get_Item()
    {
        // The return type is the nested N4ItemConfig, which is also what createResourceObject
        // builds for code 842.
        return (N4FooterListType.N4ItemConfig)getResourceObject(KEY_Item);
    }
    
    /**
     * Required element "ItemDivider", see {@link #KEY_ItemDivider}.
     * 
     * @return the required element
     */
    public N4DividerType get_ItemDivider()
    {
        return (N4DividerType)getResourceObject(KEY_ItemDivider);
    }
    
    /**
     * Creates an empty instance of the object's runtime class through its public no-argument
     * constructor. Lookup or construction errors come back as N4ResourceException.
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
     * For example getKeyName(14) returns "Item", while 12, which this type does not define, is
     * named by N4FlowBoxType.
     */
    @Override
    public String getKeyName(int key)
    {
        final String result;
        switch(key)
        {
            case KEY_Header: result = "Header"; break;
            case KEY_Item: result = "Item"; break;
            case KEY_ItemDivider: result = "ItemDivider"; break;
            default: result = super.getKeyName(key);
        }
        return result;
    }
    
    /**
     * Only code 842 is handled here; every other code is passed on unchanged to the supertype.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        final N4ResourceObjectBase mapResult;
        if(key==842)
        {
            mapResult = new N4FooterListType.N4ItemConfig();
        }
        else
        {
            mapResult = super.createResourceObject(key);
        }
        return mapResult;
    }
    
    @Override
    public String getUIDLName()
    {
        return "FooterList";
    }
    
    
    /**
     * Nested item config in which lineSpacing and maxLines are plain integers read with getInt
     * rather than child objects.
     */
    public static final class N4ItemConfig extends N4StructuredTextBoxType implements N4MultilineTrait
    {
        
        
        // Fields
        
        public static final int
            KEY_lineSpacing = 12,
            KEY_maxLines = 13;
        
        
        
        
        /**
         * These two getters fulfil N4MultilineTrait, so code typed against the trait reads keys 12
         * and 13 of this object.
         */
        @Override
        public int get_lineSpacing()
        {
            return getInt(KEY_lineSpacing);
        }
        
        @Override
        public int get_maxLines()
        {
            return getInt(KEY_maxLines);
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
        
        @Override
        public String getKeyName(int key)
        {
            final String result;
            switch(key)
            {
                case KEY_lineSpacing: result = "lineSpacing"; break;
                case KEY_maxLines: result = "maxLines"; break;
                default: result = super.getKeyName(key);
            }
            return result;
        }
        
        @Override
        public String getUIDLName()
        {
            return "Item";
        }
    }
}
