/*
 * Adds the focusActionable state requirement to a none option, checking it before the inherited
 * state checks. Otherwise the class only supplies its UIDL name and its reflective factory.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

/**
 * FocusableNoneOption type.
 */
public class N4FocusableNoneOptionType extends N4NoneOptionType implements N4FocusActionableTrait
{
    /**
     * {@inheritDoc}
     */
    @Override
    public void checkStates(long states) throws N4ResourceStateException
    {
        // The mask 0x3 << 4 selects bits 4 and 5; a state word of 0x20, for example, carries
        // activeFocussed.
        checkRequiredState("focusActionable", states, STATE_focusActionable_MASK);
        super.checkStates(states);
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
    public String getUIDLName()
    {
        return "FocusableNoneOption";
    }
    

    
}
