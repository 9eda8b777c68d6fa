/*
 * Describes the RightActionArea element, a flow box with four child slots: an other-action item,
 * an other-actions menu anchor, a divider and a primary action item. Each slot has an integer key.
 * The opt_ accessors read a slot through optResourceObject, and getKeyName turns the key back into
 * its UIDL name. createResourceObject builds the matching nested config class from a separate
 * resource number. The item and anchor configs also take part in state handling through hasStates,
 * readStateMapData and applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4RightActionAreaType extends N4FlowBoxType {
    /**
     * getKeyName and the opt_ accessors both read these constants, so changing one value changes
     * both the lookup and the reported name.
     */
    public static final int KEY_OtherActionItem = 13;
    public static final int KEY_OtherActionsMenuAnchor = 14;
    public static final int KEY_Divider = 15;
    public static final int KEY_PrimaryActionItem = 16;


    /**
     * Each opt_ accessor casts whatever optResourceObject returns for its key, so an object of
     * another class stored under that key throws ClassCastException here.
     */
    public N4OtherActionItemConfig opt_OtherActionItem() {
        return (N4OtherActionItemConfig)this.optResourceObject(KEY_OtherActionItem);
    }

    public N4OtherActionsMenuAnchorConfig opt_OtherActionsMenuAnchor() {
        return (N4OtherActionsMenuAnchorConfig)this.optResourceObject(KEY_OtherActionsMenuAnchor);
    }

    public N4DividerConfig opt_Divider() {
        return (N4DividerConfig)this.optResourceObject(KEY_Divider);
    }

    public N4PrimaryActionItemConfig opt_PrimaryActionItem() {
        return (N4PrimaryActionItemConfig)this.optResourceObject(KEY_PrimaryActionItem);
    }

    //<editor-fold desc="generated code">
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        // Builds a fresh object of the runtime class through its public no-argument constructor,
        // so each nested subclass gets an instance of itself. Any reflection failure is wrapped in
        // N4ResourceException, including a missing constructor or an exception thrown inside it.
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
        // Names only the four slot keys; any other key is left to the superclass.
        switch(key) {
            case KEY_OtherActionItem:
                return "OtherActionItem";
            case KEY_OtherActionsMenuAnchor:
                return "OtherActionsMenuAnchor";
            case KEY_Divider:
                return "Divider";
            case KEY_PrimaryActionItem:
                return "PrimaryActionItem";
            default:
                return super.getKeyName(key);
        }
    }
    //</editor-fold>

    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        // The case labels are resource numbers, a numbering separate from the KEY_ constants. Each
        // case builds a new config of the matching nested class, and any other number falls back
        // to the superclass factory.
        switch(key) {
            case 766: //OtherActionItem
                return new N4OtherActionItemConfig();
            case 767: //OtherActionsMenuAnchor
                return new N4OtherActionsMenuAnchorConfig();
            case 768: //Divider
                return new N4DividerConfig();
            case 769: //PrimaryActionItem
                return new N4PrimaryActionItemConfig();
            default:
                return super.createResourceObject(key);
        }
    }
    //<editor-fold desc="generated code">
    @Override
    public String getUIDLName() {
        return "RightActionArea";
    }


    /**
     * Divider config; it adds no keys or states to N4DividerType and only overrides instance
     * creation and the reported name.
     */
    public static final class N4DividerConfig extends N4DividerType {
        //<editor-fold desc="generated code">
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
            return "Divider";
        }

        //</editor-fold>
    }
    /**
     * Other-action item config, an icon box with the actionable trait that carries states but adds
     * no keys.
     */
    public static final class N4OtherActionItemConfig extends N4IconBoxType implements N4ActionableTrait {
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
        public N4OtherActionItemConfig applyStates(N4States states) throws N4ResourceStateException {
            // Narrows the inherited applyStates so callers get this class back without a cast. The
            // cast throws ClassCastException if the base returns an object of another class.
            return (N4OtherActionItemConfig)super.applyStates(states);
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
            return "OtherActionItem";
        }

        //</editor-fold>

    }
    /**
     * Menu anchor config, an icon box with both the actionable and selectable traits and one extra
     * child, the anchored system popover.
     */
    public static final class N4OtherActionsMenuAnchorConfig extends N4IconBoxType implements N4ActionableTrait, N4SelectableTrait {
        //<editor-fold desc="generated code">
        @Override
        public boolean hasStates() {
            return true;
        }
        /**
         * Has the same number as KEY_Divider in the enclosing class. It is looked up on this
         * object, not on the action area, so the two do not clash.
         */
        public static final int KEY_anchoredSystemPopover = 15;

        public N4anchoredSystemPopover get_anchoredSystemPopover() {
            return (N4anchoredSystemPopover)this.getResourceObject(KEY_anchoredSystemPopover);
        }

        @Override
        public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException {
            readStateMap(rw);
        }
        @Override
        public N4OtherActionsMenuAnchorConfig applyStates(N4States states) throws N4ResourceStateException {
            return (N4OtherActionsMenuAnchorConfig)super.applyStates(states);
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
                case KEY_anchoredSystemPopover:
                    return "anchoredSystemPopover";
                default:
                    return super.getKeyName(key);
            }
        }
        @Override
        public String getUIDLName() {
            return "OtherActionsMenuAnchor";
        }

        //</editor-fold>

    }
    /**
     * Primary action item config; it has the same popover child and key as the menu anchor, but
     * only the actionable trait.
     */
    public static final class N4PrimaryActionItemConfig extends N4IconBoxType implements N4ActionableTrait {
        //<editor-fold desc="generated code">
        @Override
        public boolean hasStates() {
            return true;
        }
        public static final int KEY_anchoredSystemPopover = 15;

        public N4anchoredSystemPopover get_anchoredSystemPopover() {
            return (N4anchoredSystemPopover)this.getResourceObject(KEY_anchoredSystemPopover);
        }

        @Override
        public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException {
            readStateMap(rw);
        }
        @Override
        public N4PrimaryActionItemConfig applyStates(N4States states) throws N4ResourceStateException {
            return (N4PrimaryActionItemConfig)super.applyStates(states);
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
                case KEY_anchoredSystemPopover:
                    return "anchoredSystemPopover";
                default:
                    return super.getKeyName(key);
            }
        }
        @Override
        public String getUIDLName() {
            return "PrimaryActionItem";
        }

        //</editor-fold>

    }
    //</editor-fold>

}
