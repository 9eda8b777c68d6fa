/*
 * UIDL type ActionBasedValueModifier: a flow box with an action config child under key 13 and a
 * divider child under key 14. It is built the same way as ActionArea but has its own nested
 * N4ActionConfig. Here the factory creates N4ActionConfig for raw key 0x3AB and passes other keys
 * to N4FlowBoxType. The nested class is a styled box with the actionable trait that holds a single
 * icon child under key 10 and carries states, so it reads a state map and returns its own type
 * from applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ActionBasedValueModifierType extends N4FlowBoxType
{
    //--------------------------------------------------------------------------
    //-- Raw Keys --//
    //--------------------------------------------------------------------------
    public static final int KEY_Action = 13;
    public static final int KEY_Divider = 14;
    //--------------------------------------------------------------------------
    //-- Resource Object --//
    //--------------------------------------------------------------------------
    public N4ActionConfig get_Action() {
        return ((N4ActionConfig)getResourceObject(KEY_Action));
    }
    public N4DividerType get_Divider() {
        return ((N4DividerType)getResourceObject(KEY_Divider));
    }
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Uses the runtime class's public no-argument constructor, so subclasses are created
            // as their own type. Reflective failures are rethrown as N4ResourceException.
            return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
        } catch (Exception err) {
            throw new N4ResourceException(err);
        }
    }
    @Override
    public String getKeyName(int key) {
        switch(key) {
            case KEY_Action:
                return "Action";
            case KEY_Divider:
                return "Divider";
            default:
                return super.getKeyName(key);
        }
    }
    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        switch(key) {
            // This N4ActionConfig is the nested class of this file, not the one in
            // N4ActionAreaType, even though both have the same simple name.
            case 0x3AB:
                return new N4ActionConfig();
            default:
                return super.createResourceObject(key);
        }
    }
    @Override
    public String getUIDLName() {
        return "ActionBasedValueModifier";
    }
    /**
     * A separate class from N4ActionAreaType.N4ActionConfig: it extends N4StyledBoxType instead of
     * N4IconBoxType, and it has an Icon child instead of a moreIcon attribute and a popover.
     */
    public static final class N4ActionConfig extends N4StyledBoxType implements N4ActionableTrait
    {
        //--------------------------------------------------------------------------
        //-- Raw Keys --//
        //--------------------------------------------------------------------------
        public static final int KEY_Icon = 10;
        //--------------------------------------------------------------------------
        //-- Resource Object --//
        //--------------------------------------------------------------------------
        public N4IconBoxType get_Icon() {
            return ((N4IconBoxType)getResourceObject(KEY_Icon));
        }
        @Override
        public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
            this.readStateMap(reader);
        }
        @Override
        public N4ActionConfig applyStates(N4States states) throws N4ResourceStateException {
            // The cast needs super.applyStates to return this nested type; otherwise a
            // ClassCastException is thrown.
            return ((N4ActionConfig)super.applyStates(states));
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
        public String getKeyName(int key) {
            switch(key) {
                case KEY_Icon:
                    return "Icon";
                default:
                    return super.getKeyName(key);
            }
        }
        @Override
        public String getUIDLName() {
            return "Action";
        }
        @Override
        public boolean hasStates() {
            return true;
        }
    }
}
