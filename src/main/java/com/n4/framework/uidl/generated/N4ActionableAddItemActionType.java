/*
 * UIDL type ActionableAddItemAction: an N4AddItemActionType that gains the actionable trait and
 * state support and adds no keys of its own. It reads a state map, returns its own type from
 * applyStates, reports hasStates as true and creates new instances of its runtime class by
 * reflection.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ActionableAddItemActionType extends N4AddItemActionType implements N4ActionableTrait
{
    //--------------------------------------------------------------------------
    //-- Resource Object --//
    //--------------------------------------------------------------------------
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        this.readStateMap(reader);
    }
    @Override
    public N4ActionableAddItemActionType applyStates(N4States states) throws N4ResourceStateException {
        return ((N4ActionableAddItemActionType)super.applyStates(states));
    }
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Needs a public no-argument constructor; any reflection failure is rethrown as
            // N4ResourceException.
            return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
        } catch (Exception err) {
            throw new N4ResourceException(err);
        }
    }
    @Override
    public String getUIDLName() {
        return "ActionableAddItemAction";
    }
    @Override
    public boolean hasStates() {
        return true;
    }
}
