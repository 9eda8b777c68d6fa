package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * 
 * Section with identity content, an editor and an optional add action.
 */
public class N4IdentitySectionType extends N4SectionType {

    /**
     * key index for "IdentitySectionContent" resource object 
     */
    public static final int KEY_IdentitySectionContent = 14;

    /**
     * key index for "IdentitySectionEditor" resource object 
     */
    public static final int KEY_IdentitySectionEditor = 15;

    /**
     * key index for "AddAction" resource object 
     */
    public static final int KEY_AddAction = 16;

    /**
     * Get required resource object "IdentitySectionContent".
     * 
     * @return resource object IdentitySectionContent
     */
    public N4IdentitySectionContentType get_IdentitySectionContent() {
        // The cast expects key 14 to hold an N4IdentitySectionContentType.
        return (N4IdentitySectionContentType)getResourceObject(KEY_IdentitySectionContent);
    }

    /**
     * Get required resource object "IdentitySectionEditor".
     * 
     * @return resource object IdentitySectionEditor
     */
    public N4IdentitySectionEditorType get_IdentitySectionEditor() {
        return (N4IdentitySectionEditorType)getResourceObject(KEY_IdentitySectionEditor);
    }

    /**
     * Get optional resource object "AddAction".
     * 
     * @return resource object AddAction
     *         or null if not present
     */
    public N4AddActionConfig opt_AddAction() {
        // Returns null when AddAction is absent, so callers must check before use.
        return (N4AddActionConfig)optResourceObject(KEY_AddAction);
    }

    /**
     * AddAction is an actionable flow box holding a popover, an icon and a text, with its own
     * state map.
     */
    public static final class N4AddActionConfig extends N4FlowBoxType implements N4ActionableTrait {

        /**
         * key index for "anchoredSystemPopover" resource object 
         */
        public static final int KEY_anchoredSystemPopover = 13;

        /**
         * key index for "Icon" resource object 
         */
        public static final int KEY_Icon = 14;

        /**
         * key index for "Text" resource object 
         */
        public static final int KEY_Text = 15;

        /**
         * Get required resource object "anchoredSystemPopover".
         * 
         * @return resource object anchoredSystemPopover
         */
        public N4anchoredSystemPopover get_anchoredSystemPopover() {
            // The cast expects key 13 to hold an N4anchoredSystemPopover.
            return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
        }

        /**
         * Get required resource object "Icon".
         * 
         * @return resource object Icon
         */
        public N4IconBoxType get_Icon() {
            return (N4IconBoxType)getResourceObject(KEY_Icon);
        }

        /**
         * Get required resource object "Text".
         * 
         * @return resource object Text
         */
        public N4TextBoxType get_Text() {
            return (N4TextBoxType)getResourceObject(KEY_Text);
        }

        /**
         * 
         * Reads the state map.
         */
        @Override
        public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
        {
            // Reads this nested type's own state map, which is why hasStates returns true.
            readStateMap(reader);
        }

        /**
         * 
         * @return <code>this</code>
         */
        @Override
        public N4AddActionConfig applyStates(N4States __states) throws N4ResourceStateException {
            // The cast relies on the base applyStates returning this object.
            return (N4AddActionConfig)super.applyStates(__states);
        }

        /**
         * Create new instance of current class
         * Override in derived class 
         */
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            // Built from the runtime class; the public nested class has a public implicit
            // constructor.
            try {
                return getClass().getConstructor().newInstance();
            } catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        @Override
        public String getUIDLName() {
            return "AddAction";
        }

        @Override
        public String getKeyName(int i) {
            // Keys 13 to 15 are local to AddAction and are resolved only on AddAction objects.
            switch(i) {
                case KEY_anchoredSystemPopover: return "anchoredSystemPopover"; 
                case KEY_Icon: return "Icon"; 
                case KEY_Text: return "Text"; 
                default: return super.getKeyName(i);
            }
        }

        @Override
        public boolean hasStates() {
            // Always true, matching the state map this class reads.
            return true;
        }
    }

    /**
     * Create new instance of current class
     * Override in derived class 
     */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        // Reflection needs a public no-argument constructor in every subclass.
        try {
            return getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getUIDLName() {
        return "IdentitySection";
    }

    @Override
    public String getKeyName(int i) {
        // Keys 14 to 16 are named here; other indices go to the parent, so these must not collide
        // with the parent's indices.
        switch(i) {
            case KEY_IdentitySectionContent: return "IdentitySectionContent"; 
            case KEY_IdentitySectionEditor: return "IdentitySectionEditor"; 
            case KEY_AddAction: return "AddAction"; 
            default: return super.getKeyName(i);
        }
    }

    /**
     * Creates nested resource objects by their serialized type id.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        // Only the nested AddAction is built here, from id 817. The content and editor are
        // top-level types and are not created by this switch.
        switch(key) {
            case 817: return new N4AddActionConfig();
            default: return super.createResourceObject(key);
        }
    }
}
