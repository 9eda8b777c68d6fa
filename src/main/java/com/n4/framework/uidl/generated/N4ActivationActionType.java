/*
 * UIDL type ActivationAction: a stateful flow box with the actionable and dockable traits and
 * three children, dockable under key 13, a navigation indicator under key 14 and a text box under
 * key 15. get_dockable implements an accessor declared in a supertype and reads the resource
 * object under key 13. Before the superclass checks run, checkStates requires a value in the
 * dockable state group.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ActivationActionType extends N4FlowBoxType implements N4ActionableTrait, N4DockableTrait
{
    //--------------------------------------------------------------------------
    //-- Raw Keys --//
    //--------------------------------------------------------------------------
    public static final int KEY_dockable = 13;
    public static final int KEY_NavigationIndicator = 14;
    public static final int KEY_Text = 15;
    //--------------------------------------------------------------------------
    //-- Resource Object --//
    //--------------------------------------------------------------------------
    @Override
    public N4dockable get_dockable() {
        return ((N4dockable)getResourceObject(KEY_dockable));
    }
    public N4NavigationIndicatorType get_NavigationIndicator() {
        return ((N4NavigationIndicatorType)getResourceObject(KEY_NavigationIndicator));
    }
    public N4TextBoxType get_Text() {
        return ((N4TextBoxType)getResourceObject(KEY_Text));
    }
    @Override
    public void checkStates(long stateMask) throws N4ResourceStateException {
        // The dockable group mask is the literal 12288 (0x3000), not a constant declared in this
        // class, and it is checked before the superclass's own groups.
        this.checkRequiredState("dockable", stateMask, 12288L);
        super.checkStates(stateMask);
    }
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        this.readStateMap(reader);
    }
    @Override
    public N4ActivationActionType applyStates(N4States states) throws N4ResourceStateException {
        // The cast relies on super.applyStates returning this runtime type.
        return ((N4ActivationActionType)super.applyStates(states));
    }
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Uses the public no-argument constructor of the runtime class; reflective failures
            // become N4ResourceException.
            return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
        } catch (Exception err) {
            throw new N4ResourceException(err);
        }
    }
    @Override
    public String getKeyName(int key) {
        // The three child keys are named here; any other key is named by N4FlowBoxType.
        switch(key) {
            case KEY_dockable:
                return "dockable";
            case KEY_NavigationIndicator:
                return "NavigationIndicator";
            case KEY_Text:
                return "Text";
            default:
                return super.getKeyName(key);
        }
    }
    @Override
    public String getUIDLName() {
        return "ActivationAction";
    }
    @Override
    public boolean hasStates() {
        return true;
    }
}
