/*
 * Models a collection's edit-mode bar as nested flow-box configs. The outer bar has a text and an
 * action container. The container holds a shortcut group (All, None) and a cancel-confirm group
 * (Cancel, Divider, Confirm). The outer bar carries states and checks its selectionMode field,
 * defined by the two-bit constants at the end of the class, before the superclass checks. Each
 * level creates its children from numeric codes in createResourceObject and defers unknown keys
 * and codes upward. The four leaf buttons each carry states and implement N4ActionableTrait.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4CollectionEditModeBarType extends N4FlowBoxType
{
    public static final int KEY_Text = 13;
    public static final int KEY_ActionContainer = 14;

    public N4TextBoxType get_Text()
    {
        return (N4TextBoxType)getResourceObject(KEY_Text);
    }

    /**
     * The cast target is the nested container config, the class that code 780 produces in
     * createResourceObject.
     */
    public N4ActionContainerConfig get_ActionContainer()
    {
        return (N4ActionContainerConfig)getResourceObject(KEY_ActionContainer);
    }

    /**
     * Checks the selectionMode field through its mask first and only then runs the superclass
     * checks. If checkRequiredState throws, the superclass checks never run for that state map.
     */
    @Override
    public void checkStates(long stateMap) throws N4ResourceStateException
    {
        /* begin state map checking */
        checkRequiredState("selectionMode", stateMap, STATE_selectionMode_MASK);
        super.checkStates(stateMap);
        /* end state map checking */
    }

    /**
     * Reads the bar's state map from the binary stream through the inherited readStateMap.
     */
    @Override
    public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
    {
        readStateMap(brw);
    }

    /**
     * Narrows the superclass result to this bar type; an object of another class makes the cast
     * throw ClassCastException.
     */
    @Override
    public N4CollectionEditModeBarType applyStates(N4States states) throws N4ResourceStateException
    {
        return (N4CollectionEditModeBarType)super.applyStates(states);
    }

    /**
     * Uses getClass(), so a subclass of the bar is rebuilt as that subclass; any reflective
     * failure is wrapped in N4ResourceException.
     */
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_Text:
                return "Text";
            case KEY_ActionContainer:
                return "ActionContainer";
            default:
                return super.getKeyName(key);
        }
    }

    /**
     * Only code 780 is handled at this level; every other code, including any for the Text child,
     * goes to the superclass.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch (key)
        {
            case 780:
                return new N4ActionContainerConfig();
            default:
                return super.createResourceObject(key);
        }
    }

    @Override
    public String getUIDLName()
    {
        return "CollectionEditModeBar";
    }

    /**
     * Marks the bar as stateful, consistent with its overrides of checkStates, readStateMapData
     * and applyStates.
     */
    @Override
    public boolean hasStates()
    {
        return true;
    }


    /**
     * Holds the two button groups under keys 13 and 14 of this flow box; the container itself does
     * not override hasStates.
     */
    public static final class N4ActionContainerConfig extends N4FlowBoxType
    {
        public static final int KEY_MultiSelectionShortcutContainer = 13;
        public static final int KEY_CancelConfirmContainer = 14;

        public N4MultiSelectionShortcutContainerConfig get_MultiSelectionShortcutContainer()
        {
            return (N4MultiSelectionShortcutContainerConfig)getResourceObject(KEY_MultiSelectionShortcutContainer);
        }

        public N4CancelConfirmContainerConfig get_CancelConfirmContainer()
        {
            return (N4CancelConfirmContainerConfig)getResourceObject(KEY_CancelConfirmContainer);
        }

        @Override
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return getClass().getConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        @Override
        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_MultiSelectionShortcutContainer:
                    return "MultiSelectionShortcutContainer";
                case KEY_CancelConfirmContainer:
                    return "CancelConfirmContainer";
                default:
                    return super.getKeyName(key);
            }
        }

        /**
         * Code 781 yields the shortcut group and 784 yields the cancel-confirm group. Codes 782,
         * 783, 785 and 786 are matched one level further down, by the groups themselves.
         */
        @Override
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                case 784:
                    return new N4CancelConfirmContainerConfig();
                case 781:
                    return new N4MultiSelectionShortcutContainerConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        @Override
        public String getUIDLName()
        {
            return "ActionContainer";
        }

        /**
         * Group of the All and None shortcuts at keys 13 and 14; both buttons are created here,
         * from codes 782 and 783.
         */
        public static final class N4MultiSelectionShortcutContainerConfig extends N4FlowBoxType
        {
            public static final int KEY_All = 13;
            public static final int KEY_None = 14;

            public N4AllConfig get_All()
            {
                return (N4AllConfig)getResourceObject(KEY_All);
            }

            public N4NoneConfig get_None()
            {
                return (N4NoneConfig)getResourceObject(KEY_None);
            }

            @Override
            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            @Override
            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_All:
                        return "All";
                    case KEY_None:
                        return "None";
                    default:
                        return super.getKeyName(key);
                }
            }

            @Override
            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    case 782:
                        return new N4AllConfig();
                    case 783:
                        return new N4NoneConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            @Override
            public String getUIDLName()
            {
                return "MultiSelectionShortcutContainer";
            }

            /**
             * All button: a text box that implements N4ActionableTrait and carries states, so a
             * state map is read for it and applyStates returns it typed as N4AllConfig. It adds no
             * keys of its own, so getKeyName is inherited unchanged.
             */
            public static final class N4AllConfig extends N4TextBoxType implements N4ActionableTrait
            {
                @Override
                public boolean hasStates()
                {
                    return true;
                }

                @Override
                public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
                {
                    readStateMap(brw);
                }

                /**
                 * The cast lets callers chain on an N4AllConfig; it throws ClassCastException if
                 * the superclass returns something else.
                 */
                @Override
                public N4AllConfig applyStates(N4States states) throws N4ResourceStateException
                {
                    return (N4AllConfig)super.applyStates(states);
                }

                @Override
                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                @Override
                public String getUIDLName()
                {
                    return "All";
                }

            }

            /**
             * None button, built like All: a stateful, actionable text box with no keys of its
             * own, named "None" in UIDL.
             */
            public static final class N4NoneConfig extends N4TextBoxType implements N4ActionableTrait
            {
                @Override
                public boolean hasStates()
                {
                    return true;
                }

                @Override
                public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
                {
                    readStateMap(brw);
                }

                /**
                 * Same narrowing as in the All button, here to N4NoneConfig.
                 */
                @Override
                public N4NoneConfig applyStates(N4States states) throws N4ResourceStateException
                {
                    return (N4NoneConfig)super.applyStates(states);
                }

                @Override
                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                @Override
                public String getUIDLName()
                {
                    return "None";
                }

            }
        }

        /**
         * Cancel, Divider and Confirm sit under keys 13 to 15. The divider uses the shared
         * N4DividerType, while Cancel and Confirm use nested classes.
         */
        public static final class N4CancelConfirmContainerConfig extends N4FlowBoxType
        {
            public static final int KEY_Cancel = 13;
            public static final int KEY_Divider = 14;
            public static final int KEY_Confirm = 15;

            public N4CancelConfig get_Cancel()
            {
                return (N4CancelConfig)getResourceObject(KEY_Cancel);
            }

            public N4DividerType get_Divider()
            {
                return (N4DividerType)getResourceObject(KEY_Divider);
            }

            public N4ConfirmConfig get_Confirm()
            {
                return (N4ConfirmConfig)getResourceObject(KEY_Confirm);
            }

            @Override
            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return getClass().getConstructor().newInstance();
                }
                catch (Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            @Override
            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_Cancel:
                        return "Cancel";
                    case KEY_Divider:
                        return "Divider";
                    case KEY_Confirm:
                        return "Confirm";
                    default:
                        return super.getKeyName(key);
                }
            }

            /**
             * Maps 786 to Confirm and 785 to Cancel; the listing order has no effect because each
             * label is distinct, and any other code goes to the superclass.
             */
            @Override
            protected N4ResourceObjectBase createResourceObject(int key)
            {
                switch (key)
                {
                    case 786:
                        return new N4ConfirmConfig();
                    case 785:
                        return new N4CancelConfig();
                    default:
                        return super.createResourceObject(key);
                }
            }

            @Override
            public String getUIDLName()
            {
                return "CancelConfirmContainer";
            }

            /**
             * Confirm button: an icon box, unlike the text-box shortcuts, that is actionable and
             * stateful and adds no keys.
             */
            public static final class N4ConfirmConfig extends N4IconBoxType implements N4ActionableTrait
            {
                @Override
                public boolean hasStates()
                {
                    return true;
                }

                @Override
                public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
                {
                    readStateMap(brw);
                }

                /**
                 * Returns the applied result typed as N4ConfirmConfig; a result of another class
                 * throws ClassCastException.
                 */
                @Override
                public N4ConfirmConfig applyStates(N4States states) throws N4ResourceStateException
                {
                    return (N4ConfirmConfig)super.applyStates(states);
                }

                @Override
                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                @Override
                public String getUIDLName()
                {
                    return "Confirm";
                }

            }

            /**
             * Cancel button, built like Confirm, as a stateful and actionable icon box with no
             * keys of its own.
             */
            public static final class N4CancelConfig extends N4IconBoxType implements N4ActionableTrait
            {
                @Override
                public boolean hasStates()
                {
                    return true;
                }

                @Override
                public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
                {
                    readStateMap(brw);
                }

                /**
                 * Same narrowing as Confirm, here to N4CancelConfig.
                 */
                @Override
                public N4CancelConfig applyStates(N4States states) throws N4ResourceStateException
                {
                    return (N4CancelConfig)super.applyStates(states);
                }

                @Override
                protected N4ResourceObjectBase createNewInstance()
                {
                    try
                    {
                        return getClass().getConstructor().newInstance();
                    }
                    catch (Exception e)
                    {
                        throw new N4ResourceException(e);
                    }
                }

                @Override
                public String getUIDLName()
                {
                    return "Cancel";
                }

            }
        }
    }

/* begin state map */
    public static final long STATE_selectionMode_singleSelection = 0x0000010000000000L;
    /**
     * Single selection is bit 40 and multi selection is bit 41. Masking a state map with
     * STATE_selectionMode_MASK therefore leaves 0, one of these two values, or both bits.
     */
    public static final long STATE_selectionMode_multiSelection = 0x0000020000000000L;
    /**
     * Covers bits 40 and 41 and is the mask checkStates passes to checkRequiredState; for a state
     * map of 0x0000010000000000 the masked value equals single selection.
     */
    public static final long STATE_selectionMode_MASK = 0x0000030000000000L;
/* end state map */
}
