/*
 * Describes a list item as a tree of resource objects: the outer type holds four children under
 * keys 13–16, and its nested configs describe the main element (with its own template and rank
 * indicator children) and the secondary action. Callers reach children through the typed
 * accessors, which cast what the inherited lookup returns. Child objects are built by
 * createResourceObject from a resource type id, and each class can also clone itself reflectively
 * through createNewInstance. Each class passes keys, type ids and layers it does not handle to its
 * superclass. The STATE_ constants give the bit layout that applies to this type's states.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateBasedListItemType extends N4FlowBoxType implements N4ObjectActivityIndicationTrait
{

    /**
     * Each KEY_ value is both the slot passed to the resource lookup and the case label getKeyName
     * turns into a name, so changing one number changes both.
     */
    public final static int KEY_SecondaryAction = 15;
    public final static int KEY_MainElement = 13;
    public final static int KEY_Divider = 14;
    public final static int KEY_contextMenu_ContextMenu = 16;

    public N4TemplateBasedListItemType()
    {
    }

    /**
     * The returned object is cast to N4MainElementConfig; if the object stored under
     * KEY_MainElement has another type, the cast throws ClassCastException.
     */
    public N4MainElementConfig get_MainElement()
    {
        return (N4MainElementConfig)getResourceObject(KEY_MainElement);
    }

    /**
     * Divider and SecondaryAction are read through optResourceObject, while MainElement and
     * contextMenu_ContextMenu go through getResourceObject.
     */
    public N4DividerType opt_Divider()
    {
        return (N4DividerType)optResourceObject(KEY_Divider);
    }

    public N4SecondaryActionConfig opt_SecondaryAction()
    {
        return (N4SecondaryActionConfig)optResourceObject(KEY_SecondaryAction);
    }

    public N4SwipeInContextMenuType get_contextMenu_ContextMenu()
    {
        return (N4SwipeInContextMenuType)getResourceObject(KEY_contextMenu_ContextMenu);
    }

    /**
     * Hands the reader unchanged to the inherited readStateMap; the class adds no reading of its
     * own.
     */
    @Override
    public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException
    {
        readStateMap(reader);
    }

    /**
     * Overridden only to narrow the return type: the superclass result is cast to this class,
     * which throws ClassCastException if super returns an object of another type.
     */
    @Override
    public N4TemplateBasedListItemType applyStates(N4States states)
        throws N4ResourceStateException
    {
        return (N4TemplateBasedListItemType)super.applyStates(states);
    }

	/**
     * Defines whether selection can be switched on or off.
     */
    public final static long STATE_isCustomizable_MASK = 0x0000040000000000L;
    /**
     * Mask and value are the same single bit (bit 42), so the flag is on exactly when states &
     * STATE_isCustomizable_MASK is non-zero.
     */
    public final static long STATE_isCustomizable = 0x0000040000000000L;

    /**
     * In case of a single-selection list, the selection is visible. 
     * When the item list has no selection at all, the first item is assumed to be preselected.
     */
    public final static long STATE_selection_MASK = 0x0000030000000000L;
    /**
     * Selection is a two-bit field in bits 40–41: field value 1 is selected, 2 is preselected and
     * 0 is neither, and no constant names 3. Example: states 0x00000A0000000000L masked with
     * STATE_selection_MASK leaves 0x0000020000000000L, which is preselected, while the other set
     * bit, 43, is STATE_withSecondaryAction.
     */
    public final static long STATE_selection_selected = 0x0000010000000000L;
    public final static long STATE_selection_preselected = 0x0000020000000000L;

    /**
     * Defines whether a secondary action is rendered or not.
     */
    public final static long STATE_withSecondaryAction_MASK = 0x0000080000000000L;
    /**
     * Bit 43. The three state groups here use bits 40–43 without overlap, so one long can carry
     * all of them at once.
     */
    public final static long STATE_withSecondaryAction = 0x0000080000000000L;

    /**
     * Static, so every instance shares this one array holding a single N4Layer.
     */
    private static final N4Layer[] m_layers =
    {
        new N4Layer(
            1,
            1,
            new int[]
            {
                16, 
            }), 
    };

    /**
     * Passes the superclass layers first and this class's array second to N4Layer.combine, so this
     * type's layer is added to those of the superclass.
     */
    public N4Layer[] getLayers()
    {
        return N4Layer.combine(super.getLayers(), m_layers);
    }

    /**
     * Creates an object of the runtime class through its public no-argument constructor, so a
     * subclass gets an instance of itself. Any reflective failure, such as a missing public
     * constructor or an exception thrown by the constructor, is rethrown wrapped in
     * N4ResourceException. Because the method declares no throws clause, that exception must be
     * unchecked.
     */
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        }
        catch(Exception e)
        {
            throw new N4ResourceException(e);
        }
    }

    /**
     * Names keys 13–16 here and sends every other key to the superclass mapping.
     */
    public String getKeyName(int key)
    {
        switch(key)
        {
            case KEY_SecondaryAction:
                return "SecondaryAction";

            case KEY_MainElement:
                return "MainElement";

            case KEY_Divider:
                return "Divider";

            case KEY_contextMenu_ContextMenu:
                return "contextMenu_ContextMenu";

            default:
                return super.getKeyName(key);
        }
    }

    // the cases are resource type ids, not keys
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        // Type id 697 yields a fresh N4SecondaryActionConfig and 694 a fresh N4MainElementConfig,
        // which are the types opt_SecondaryAction and get_MainElement cast to; every other id goes
        // to the superclass factory.
        switch(key)
        {
            case 697:
                return new N4TemplateBasedListItemType.N4SecondaryActionConfig();

            case 694:
                return new N4TemplateBasedListItemType.N4MainElementConfig();

            default:
                return super.createResourceObject(key);
        }
    }

    public String getUIDLName()
    {
        return "TemplateBasedListItem";
    }

    /**
     * Returns true without looking at the instance, so it holds even when no state bit is set.
     */
    public boolean hasStates()
    {
        return true;
    }

    /**
     * Holds five children under keys 13–17. The numbers overlap the outer class's keys (13 is
     * MainElement there and Template here), and each class's getKeyName resolves its own set.
     */
    public static final class N4MainElementConfig extends N4FlowBoxType implements N4ActionableTrait
    {

        public final static int KEY_Template = 13;
        public final static int KEY_RankIndicator = 14;
        public final static int KEY_SelectionIndicator = 15;
        public final static int KEY_SelectionHandle = 16;
        public final static int KEY_NavigationIndicator = 17;

        public N4MainElementConfig()
        {
        }

        public N4TemplateConfig get_Template()
        {
            return (N4TemplateConfig)getResourceObject(KEY_Template);
        }

        public N4RankIndicatorConfig get_RankIndicator()
        {
            return (N4RankIndicatorConfig)getResourceObject(KEY_RankIndicator);
        }

        public N4IconBoxType get_SelectionIndicator()
        {
            return (N4IconBoxType)getResourceObject(KEY_SelectionIndicator);
        }

        public N4SelectionHandleType get_SelectionHandle()
        {
            return (N4SelectionHandleType)getResourceObject(KEY_SelectionHandle);
        }

        public N4NavigationIndicatorType get_NavigationIndicator()
        {
            return (N4NavigationIndicatorType)getResourceObject(KEY_NavigationIndicator);
        }

        @Override
        public void readStateMapData(BinaryReaderWriter reader)
            throws N4ResourceException
        {
            readStateMap(reader);
        }

        @Override
        public N4TemplateBasedListItemType.N4MainElementConfig applyStates(N4States states)
            throws N4ResourceStateException
        {
            return (N4TemplateBasedListItemType.N4MainElementConfig)super.applyStates(states);
        }


        @Override
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch(Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getKeyName(int key)
        {
            switch(key)
            {
                case KEY_Template:
                    return "Template";

                case KEY_RankIndicator:
                    return "RankIndicator";

                case KEY_SelectionIndicator:
                    return "SelectionIndicator";

                case KEY_SelectionHandle:
                    return "SelectionHandle";

                case KEY_NavigationIndicator:
                    return "NavigationIndicator";

                default:
                    return super.getKeyName(key);
            }
        }

        // the cases are resource type ids, not keys
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            // Id 695 builds the template config and 696 the rank indicator config, the two types
            // get_Template and get_RankIndicator cast to. Ids 694 and 697 are not handled here, so
            // inside a main element they fall to the superclass factory.
            switch(key)
            {
                case 695:
                    return new N4TemplateBasedListItemType.N4MainElementConfig.N4TemplateConfig();

                case 696:
                    return new N4TemplateBasedListItemType.N4MainElementConfig.N4RankIndicatorConfig();

                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "MainElement";
        }

        public boolean hasStates()
        {
            return true;
        }

        /**
         * Text box config with a single state flag and no child keys.
         */
        public static final class N4RankIndicatorConfig extends N4TextBoxType
        {

            /**
             * If set, RankIndicator renders only single digits. 
             * Number exceeding 9 would be cropped.
             */
            public final static long STATE_singleDigitsOnly_MASK = 0x0000010000000000L;
            /**
             * Bit 40, the same bit the outer class uses for STATE_selection_selected, so the
             * meaning of that bit depends on which class's states are being tested.
             */
            public final static long STATE_singleDigitsOnly = 0x0000010000000000L;

            public N4RankIndicatorConfig()
            {
            }

            @Override
            public void readStateMapData(BinaryReaderWriter reader)
                throws N4ResourceException
            {
                readStateMap(reader);
            }

            @Override
            public N4TemplateBasedListItemType.N4MainElementConfig.N4RankIndicatorConfig applyStates(N4States states)
                throws N4ResourceStateException
            {
                return (N4TemplateBasedListItemType.N4MainElementConfig.N4RankIndicatorConfig)super.applyStates(states);
            }


            @Override
            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch(Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getUIDLName()
            {
                return "RankIndicator";
            }

            public boolean hasStates()
            {
                return true;
            }

        }

        /**
         * Declares no keys or STATE_ constants of its own; it overrides only the state hooks,
         * instance creation and its UIDL name.
         */
        public static final class N4TemplateConfig extends N4PlatformTemplateBoxType implements N4ActionableTrait
        {

            public N4TemplateConfig()
            {
            }

            @Override
            public void readStateMapData(BinaryReaderWriter reader)
                throws N4ResourceException
            {
                readStateMap(reader);
            }

            @Override
            public N4TemplateBasedListItemType.N4MainElementConfig.N4TemplateConfig applyStates(N4States states)
                throws N4ResourceStateException
            {
                return (N4TemplateBasedListItemType.N4MainElementConfig.N4TemplateConfig)super.applyStates(states);
            }


            @Override
            protected N4ResourceObjectBase createNewInstance()
            {
                try
                {
                    return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
                }
                catch(Exception e)
                {
                    throw new N4ResourceException(e);
                }
            }

            public String getUIDLName()
            {
                return "Template";
            }

            public boolean hasStates()
            {
                return true;
            }

        }

    }

    /**
     * Icon box config with no keys or STATE_ constants of its own; like the other configs, it
     * narrows applyStates and builds copies of its runtime class.
     */
    public static final class N4SecondaryActionConfig extends N4IconBoxType implements N4ActionableTrait
    {

        public N4SecondaryActionConfig()
        {
        }

        @Override
        public void readStateMapData(BinaryReaderWriter reader)
            throws N4ResourceException
        {
            readStateMap(reader);
        }

        @Override
        public N4TemplateBasedListItemType.N4SecondaryActionConfig applyStates(N4States states)
            throws N4ResourceStateException
        {
            return (N4TemplateBasedListItemType.N4SecondaryActionConfig)super.applyStates(states);
        }


        @Override
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch(Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getUIDLName()
        {
            return "SecondaryAction";
        }

        public boolean hasStates()
        {
            return true;
        }

    }

}
