/*
 * UIDL type ActiveBorder: a stateful styled box with no children of its own, defined by its
 * states, a type field in bits 40 to 42 and a pinned flag at 2^43.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ActiveBorderType extends N4StyledBoxType
{
    //--------------------------------------------------------------------------
    //-- State Variables --//
    //--------------------------------------------------------------------------
    public static final long STATE_type_content = 1099511627776L;
    public static final long STATE_type_active = 2199023255552L;
    /**
     * In units of 2^40, the type codes are content 1, active 2, dropContainerHighlight 3,
     * dropTargetValid 4, dropTargetValidWithConflict 5, dropSourceInvalid 6 and
     * nonActiveCollectionSection 7, the last equal to the mask. These codes differ from
     * ActiveBackground, where dropTargetValid is 3, so the same name does not mean the same number
     * in both classes.
     */
    public static final long STATE_type_nonActiveCollectionSection = 7696581394432L;
    public static final long STATE_type_dropTargetValid = 4398046511104L;
    public static final long STATE_type_dropTargetValidWithConflict = 5497558138880L;
    public static final long STATE_type_dropContainerHighlight = 3298534883328L;
    public static final long STATE_type_dropSourceInvalid = 6597069766656L;
    public static final long STATE_type_MASK = 7696581394432L;
    public static final long STATE_pinned = 8796093022208L;
    public static final long STATE_pinned_MASK = 8796093022208L;
    //--------------------------------------------------------------------------
    //-- Resource Object --//
    //--------------------------------------------------------------------------
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        this.readStateMap(reader);
    }
    @Override
    public N4ActiveBorderType applyStates(N4States states) throws N4ResourceStateException {
        // The cast needs super.applyStates to return this runtime type.
        return ((N4ActiveBorderType)super.applyStates(states));
    }
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Creates the runtime class reflectively; failures are wrapped in N4ResourceException.
            return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
        } catch (Exception err) {
            throw new N4ResourceException(err);
        }
    }
    @Override
    public String getUIDLName() {
        return "ActiveBorder";
    }
    @Override
    public boolean hasStates() {
        return true;
    }
}
