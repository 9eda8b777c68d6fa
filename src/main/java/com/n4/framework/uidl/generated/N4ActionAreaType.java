/*
 * Resource object type named ActionArea in UIDL: a flow box with two child resource objects, an
 * action config under key 13 and a divider under key 14. getKeyName turns these keys into names
 * and passes other keys to N4FlowBoxType. createResourceObject builds an N4ActionConfig for raw
 * key 0x349 and leaves every other key to the superclass. The nested N4ActionConfig is an icon box
 * with the actionable trait; it adds a moreIcon string attribute and an anchored system popover
 * child, and handles states through readStateMap and applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ActionAreaType extends N4FlowBoxType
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
            // Reflection on getClass() creates an instance of the runtime class, so a subclass
            // gets a new object of its own type. This needs a public no-argument constructor, and
            // any reflective failure is rethrown wrapped in N4ResourceException.
            return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
        } catch (Exception err) {
            throw new N4ResourceException(err);
        }
    }
    @Override
    public String getKeyName(int key) {
        // Keys declared here are matched first, so a superclass key with the same number would be
        // named by this class instead.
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
            // The factory switches on a different number than KEY_Action. A new child type needs
            // its own case here, and unmatched keys go to the superclass.
            case 0x349:
                return new N4ActionConfig();
            default:
                return super.createResourceObject(key);
        }
    }
    @Override
    public String getUIDLName() {
        return "ActionArea";
    }
    public static final class N4ActionConfig extends N4IconBoxType implements N4ActionableTrait
    {
        //--------------------------------------------------------------------------
        //-- Raw Keys --//
        //--------------------------------------------------------------------------
        public static final int KEY_moreIcon = 15;
        public static final int KEY_anchoredSystemPopover = 16;
        //--------------------------------------------------------------------------
        //-- Attributes --//
        //--------------------------------------------------------------------------
        public String get_moreIcon() {
            return getString(KEY_moreIcon);
        }
        //--------------------------------------------------------------------------
        //-- Resource Object --//
        //--------------------------------------------------------------------------
        public N4anchoredSystemPopover get_anchoredSystemPopover() {
            return ((N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover));
        }
        @Override
        public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
            this.readStateMap(reader);
        }
        @Override
        public N4ActionConfig applyStates(N4States states) throws N4ResourceStateException {
            // The cast holds only if the superclass returns an object of this runtime class;
            // anything else fails with ClassCastException.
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
                case KEY_moreIcon:
                    return "moreIcon";
                case KEY_anchoredSystemPopover:
                    return "anchoredSystemPopover";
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
