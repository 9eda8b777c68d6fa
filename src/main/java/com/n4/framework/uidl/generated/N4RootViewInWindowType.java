/*
 * Declares the RootViewInWindow element, a root view with three extra properties read by key: a
 * default window state and a snap threshold as ints, and an expansion flag as a boolean. It
 * reports that it has states and reads them through readStateMap. Unlike the popover and popup
 * root views, it has no checkStates override, so it requires no state beyond what the root view
 * requires. getKeyName names the three keys and passes the rest up.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4RootViewInWindowType extends N4RootViewType {
    /**
     * These keys start at 16, one past N4RootViewType's last key, 15, so the inherited keys and
     * these stay distinct on the same object.
     */
    public static final int KEY_defaultWindowState = 16;
    public static final int KEY_expansionEnabled = 17;
    public static final int KEY_expansionSnapThreshold = 18;


    public int get_defaultWindowState() {
        return this.getInt(KEY_defaultWindowState);
    }

    public boolean get_expansionEnabled() {
        return this.getBoolean(KEY_expansionEnabled);
    }

    public int get_expansionSnapThreshold() {
        return this.getInt(KEY_expansionSnapThreshold);
    }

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
    public N4RootViewInWindowType applyStates(N4States states) throws N4ResourceStateException {
        return (N4RootViewInWindowType)super.applyStates(states);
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
    public String getKeyName(int key) {
        switch(key) {
            case KEY_defaultWindowState:
                return "defaultWindowState";
            case KEY_expansionEnabled:
                return "expansionEnabled";
            case KEY_expansionSnapThreshold:
                return "expansionSnapThreshold";
            default:
                return super.getKeyName(key);
        }
    }
    @Override
    public String getUIDLName() {
        return "RootViewInWindow";
    }


    /**
     * The mask equals the value, so this state is a single flag that is either set or clear.
     */
    public static final long STATE_windowSidebarEmbeddedOrPinned_MASK = 1099511627776l;
    public static final long STATE_windowSidebarEmbeddedOrPinned = 1099511627776l;

    //</editor-fold>

}
