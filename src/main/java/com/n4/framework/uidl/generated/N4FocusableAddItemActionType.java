/*
 * Makes an add-item action focus-aware by taking the focusActionable state field from
 * N4FocusActionableTrait and requiring that field when states are checked. It also reads its own
 * state map, reports hasStates and narrows applyStates to its own type. It adds no keys.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * FocusableAddItemAction type.
 */
public class N4FocusableAddItemActionType extends N4AddItemActionType implements N4FocusActionableTrait
{
    /**
     * {@inheritDoc}
     */
    @Override
    public void checkStates(long states) throws N4ResourceStateException
    {
        // The field is bits 4 and 5 (mask 0x30), where notActive is 0x10, activeFocussed 0x20 and
        // activeEditing 0x30. It is checked under the name focusActionable before the inherited
        // checks run.
        checkRequiredState("focusActionable", states, STATE_focusActionable_MASK);
        super.checkStates(states);
    }

    


    /**
     * {@inheritDoc}
     */
    @Override
    public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException
    {
        readStateMap(rw);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public N4FocusableAddItemActionType applyStates(N4States states) throws N4ResourceStateException
    {
        return (N4FocusableAddItemActionType)super.applyStates(states);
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
        return "FocusableAddItemAction";
    }
    

    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasStates()
    {
        return true;
	}

    
}
