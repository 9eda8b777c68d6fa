/*
 * UIDL type ActiveBackground: a stateful styled box with an outer shadow under key 10, exposed
 * through the shadow trait's accessor. Its states are a type field in three bits starting at 2^40
 * and a separate pinned flag at 2^43.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ActiveBackgroundType extends N4StyledBoxType implements N4HasOuterShadowTrait
{
    //--------------------------------------------------------------------------
    //-- State Variables --//
    //--------------------------------------------------------------------------
    public static final long STATE_type_content = 1099511627776L;
    public static final long STATE_type_active = 2199023255552L;
    public static final long STATE_type_dropTargetValid = 3298534883328L;
    public static final long STATE_type_dropTargetValidWithConflict = 4398046511104L;
    /**
     * Type values count in units of 2^40: content is 1, active 2, dropTargetValid 3 and
     * dropTargetValidWithConflict 4. The mask, 7, covers bits 40 to 42.
     */
    public static final long STATE_type_MASK = 7696581394432L;
    /**
     * pinned sits just above the type field, so it can be set together with any type value without
     * overlap.
     */
    public static final long STATE_pinned = 8796093022208L;
    public static final long STATE_pinned_MASK = 8796093022208L;
    //--------------------------------------------------------------------------
    //-- Raw Keys --//
    //--------------------------------------------------------------------------
    public static final int KEY_outerShadow = 10;
    //--------------------------------------------------------------------------
    //-- Resource Object --//
    //--------------------------------------------------------------------------
    @Override
    public N4OuterShadow get_outerShadow() {
        // The shadow is read with get rather than getResourceObject, unlike the child getters in
        // the other types here.
        return ((N4OuterShadow)get(KEY_outerShadow));
    }
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        this.readStateMap(reader);
    }
    @Override
    public N4ActiveBackgroundType applyStates(N4States states) throws N4ResourceStateException {
        return ((N4ActiveBackgroundType)super.applyStates(states));
    }
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Reflective no-argument construction of the runtime class; failures become
            // N4ResourceException.
            return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
        } catch (Exception err) {
            throw new N4ResourceException(err);
        }
    }
    @Override
    public String getKeyName(int key) {
        switch(key) {
            case KEY_outerShadow:
                return "outerShadow";
            default:
                return super.getKeyName(key);
        }
    }
    @Override
    public String getUIDLName() {
        return "ActiveBackground";
    }
    @Override
    public boolean hasStates() {
        return true;
    }
}
