/*
 * Defines a footer area as a flow box with one extra integer property, forAxis, stored under key
 * 13.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * FooterArea type.
 */
public class N4FooterAreaType extends N4FlowBoxType
{
    /**
     * Key 13 is also N4FoldingMarkerType's LeftDivider. Both are separate subclasses of
     * N4FlowBoxType, so each getKeyName resolves 13 for its own class only.
     */
    public static final int KEY_forAxis = 13;
    
    
    /**
     * Get the forAxis property.
     */
    public int get_forAxis()
    {
        // The literal 13 must stay equal to KEY_forAxis.
        return getInt(13);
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
            case 13:
                return "forAxis";
        }
        
        return super.getKeyName(key);
    }
    

    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getUIDLName()
    {
        return "FooterArea";
    }
    

    
}
