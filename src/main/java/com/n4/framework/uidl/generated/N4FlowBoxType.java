/*
 * Defines a flow box: a styled box with three integer layout properties stored under keys 10 to
 * 12. They are read through getInt and named in getKeyName, and any other key is passed to
 * N4StyledBoxType. N4FoldingMarkerType and N4FooterAreaType extend this class and continue
 * numbering from 13.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * FlowBox type.
 */
public class N4FlowBoxType extends N4StyledBoxType
{
    /**
     * Numbering starts at 10 here and continues from the superclass. getKeyName below covers only
     * 10 to 12, so for example key 9 is resolved by N4StyledBoxType.
     */
    public static final int KEY_flowDirection = 10;
    public static final int KEY_contentJustification = 11;
    public static final int KEY_interChildSpacing = 12;
    
    
    /**
     * Get the flowDirection property.
     */
    public int get_flowDirection()
    {
        return getInt(KEY_flowDirection);
    }
    /**
     * Get the contentJustification property.
     */
    public int get_contentJustification()
    {
        return getInt(KEY_contentJustification);
    }
    /**
     * Get the interChildSpacing property.
     */
    public int get_interChildSpacing()
    {
        return getInt(KEY_interChildSpacing);
    }
    
    /**
     * {@inheritDoc}
     */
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
     * {@inheritDoc}
     */
    @Override
    public String getKeyName(int key)
    {
        switch (key)
        {
            case 10:
                return "flowDirection";
            case 11:
                return "contentJustification";
            case 12:
                return "interChildSpacing";
        }
        
        return super.getKeyName(key);
    }
    

    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getUIDLName()
    {
        return "FlowBox";
    }
}
