/*
 * UIDL type ActionBase: a stateful flow box with the actionable trait that requires two state
 * groups, size and actionType, on top of whatever its superclass checks. Each group is a bit field
 * above bit 40: size uses three bits with values 1 to 4, and actionType uses two bits with values
 * 1 to 3.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ActionBaseType extends N4FlowBoxType implements N4ActionableTrait
{
    //--------------------------------------------------------------------------
    //-- State Variables --//
    //--------------------------------------------------------------------------
    public static final long STATE_size_content = 4398046511104L;
    public static final long STATE_size_l = 3298534883328L;
    public static final long STATE_size_m = 2199023255552L;
    public static final long STATE_size_s = 1099511627776L;
    /**
     * The mask is 7 times 2^40 and spans the three size bits. size_s is 2^40, size_m is twice
     * that, size_l three times and size_content four times.
     */
    public static final long STATE_size_MASK = 7696581394432L;
    public static final long STATE_actionType_destructive = 26388279066624L;
    public static final long STATE_actionType_normal = 8796093022208L;
    public static final long STATE_actionType_primary = 17592186044416L;
    /**
     * destructive sets both actionType bits and so equals the mask, while normal is 2^43 and
     * primary is 2^44.
     */
    public static final long STATE_actionType_MASK = 26388279066624L;
    //--------------------------------------------------------------------------
    //-- Resource Object --//
    //--------------------------------------------------------------------------
    @Override
    public void checkStates(long stateMask) throws N4ResourceStateException {
        // This class's own groups are checked before the superclass's.
        this.checkRequiredState("size", stateMask, STATE_size_MASK);
        this.checkRequiredState("actionType", stateMask, STATE_actionType_MASK);
        super.checkStates(stateMask);
    }
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        this.readStateMap(reader);
    }
    @Override
    public N4ActionBaseType applyStates(N4States states) throws N4ResourceStateException {
        return ((N4ActionBaseType)super.applyStates(states));
    }
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
        } catch (Exception err) {
            throw new N4ResourceException(err);
        }
    }
    @Override
    public String getUIDLName() {
        return "ActionBase";
    }
    @Override
    public boolean hasStates() {
        return true;
    }
}
