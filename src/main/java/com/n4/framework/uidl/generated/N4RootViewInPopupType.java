/*
 * Declares the RootViewInPopup element, a root view that carries states and requires a
 * containerSize state. checkStates tests that state against its mask before the root view's
 * checks. The STATE_ constants give the mask and the sizes xs to xl.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4RootViewInPopupType extends N4RootViewType {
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
    public N4RootViewInPopupType applyStates(N4States states) throws N4ResourceStateException {
        return (N4RootViewInPopupType)super.applyStates(states);
    }
    @Override
    public void checkStates(long states) throws N4ResourceStateException {
        // Comes before super.checkStates, so a throw here skips every check in the base classes.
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
        return "RootViewInPopup";
    }

    /**
     * The size values are xs multiplied by 1 through 5, all inside the mask, which is 7 times xs.
     * They form one numeric field rather than flags: xs OR s equals m.
     */
    public static final long STATE_containerSize_MASK = 7696581394432l;
    public static final long STATE_containerSize_xs = 1099511627776l;
    public static final long STATE_containerSize_s = 2199023255552l;
    public static final long STATE_containerSize_m = 3298534883328l;
    public static final long STATE_containerSize_l = 4398046511104l;
    public static final long STATE_containerSize_xl = 5497558138880l;

    //</editor-fold>

}
