/*
 * Declares the RootViewInPopover element, a root view that carries states and requires a
 * containerSize state. checkStates tests that state against its mask before the root view's own
 * checks. The STATE_ constants give the mask and the five size values, xs to xl.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4RootViewInPopoverType extends N4RootViewType {
    //<editor-fold desc="generated code">
    @Override
    public boolean hasStates() {
        return true;
    }
    @Override
    public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException {
        readStateMap(rw);
    }
    @Override
    public N4RootViewInPopoverType applyStates(N4States states) throws N4ResourceStateException {
        return (N4RootViewInPopoverType)super.applyStates(states);
    }
    @Override
    public void checkStates(long states) throws N4ResourceStateException {
        // Runs before super.checkStates, so if this check throws, the base checks are never
        // reached.
        this.checkRequiredState("containerSize", states, STATE_containerSize_MASK);

        super.checkStates(states);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try
        {
            return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
        }
        catch(Exception e)
        {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getUIDLName() {
        return "RootViewInPopover";
    }

    /**
     * The sizes are 1 to 5 times the xs value, and the mask is 7 times it, so they are values of
     * one field, not separate flags. For example, OR-ing xs and s gives m.
     */
    public static final long STATE_containerSize_MASK = 7696581394432l;
    public static final long STATE_containerSize_xs = 1099511627776l;
    public static final long STATE_containerSize_s = 2199023255552l;
    public static final long STATE_containerSize_m = 3298534883328l;
    public static final long STATE_containerSize_l = 4398046511104l;
    public static final long STATE_containerSize_xl = 5497558138880l;

    //</editor-fold>

}
