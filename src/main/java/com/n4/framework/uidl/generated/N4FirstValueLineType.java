/*
 * Defines the FirstValueLine element, a value text box that adds no keys of its own. It only
 * supplies its UIDL name and a reflective factory, so new instances have the runtime class of the
 * object.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * FirstValueLine type.
 */
public class N4FirstValueLineType extends N4ValueTextBoxType
{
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
    public String getUIDLName()
    {
        return "FirstValueLine";
    }
}
