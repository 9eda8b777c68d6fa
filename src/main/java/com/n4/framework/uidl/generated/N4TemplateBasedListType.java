/*
 * Describes a list built from nested resource objects: the list holds five children, one of them a
 * group container whose group holds the items. Following get_GroupContainer, get_Group and
 * get_Item, keys 15, 13 and 16 in turn, leads to an N4TemplateBasedListItemType. Each class builds
 * its nested config from a resource type id in createResourceObject. Each class also creates
 * copies of its runtime class reflectively and names its keys for getKeyName. Only the outer list
 * declares states; the two nested configs inherit their state handling.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateBasedListType extends N4FlowBoxType
{

    /**
     * The key values 13–17 are the slots read by the get_ accessors and the labels getKeyName
     * names; Divider uses 17 here and also in N4GroupConfig, but there the key belongs to the
     * other class.
     */
    public final static int KEY_CreateItemAction = 13;
    public final static int KEY_FilterBar = 14;
    public final static int KEY_GroupContainer = 15;
    public final static int KEY_AddItemAction = 16;
    public final static int KEY_Divider = 17;

    public N4TemplateBasedListType()
    {
    }

    public N4CreateItemActionType get_CreateItemAction()
    {
        return (N4CreateItemActionType)getResourceObject(KEY_CreateItemAction);
    }

    public N4FilterBarType get_FilterBar()
    {
        return (N4FilterBarType)getResourceObject(KEY_FilterBar);
    }

    /**
     * First step toward the items: the cast needs the object under key 15 to be an
     * N4GroupContainerConfig, which the factory below builds for type id 692.
     */
    public N4GroupContainerConfig get_GroupContainer()
    {
        return (N4GroupContainerConfig)getResourceObject(KEY_GroupContainer);
    }

    public N4ActionableAddItemActionType get_AddItemAction()
    {
        return (N4ActionableAddItemActionType)getResourceObject(KEY_AddItemAction);
    }

    public N4DividerType get_Divider()
    {
        return (N4DividerType)getResourceObject(KEY_Divider);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException
    {
        readStateMap(reader);
    }

    @Override
    public N4TemplateBasedListType applyStates(N4States states)
        throws N4ResourceStateException
    {
        return (N4TemplateBasedListType)super.applyStates(states);
    }

	/**
     * Whether the list is readonly 
     */
    public final static long STATE_readOnly_MASK = 0x0000010000000000L;
    /**
     * Single bit 40 with mask equal to value, so the list is read-only when states &
     * STATE_readOnly_MASK is non-zero.
     */
    public final static long STATE_readOnly = 0x0000010000000000L;

    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // Instantiates getClass(), so the copy keeps the runtime type, including a subclass,
            // as long as it has a public no-argument constructor; reflective failures surface as
            // N4ResourceException.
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
            case KEY_CreateItemAction:
                return "CreateItemAction";

            case KEY_FilterBar:
                return "FilterBar";

            case KEY_GroupContainer:
                return "GroupContainer";

            case KEY_AddItemAction:
                return "AddItemAction";

            case KEY_Divider:
                return "Divider";

            default:
                return super.getKeyName(key);
        }
    }

    // the cases are resource type ids, not keys
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        // Only type id 692 is handled here, producing a fresh N4GroupContainerConfig; every other
        // id is left to the superclass.
        switch(key)
        {
            case 692:
                return new N4TemplateBasedListType.N4GroupContainerConfig();

            default:
                return super.createResourceObject(key);
        }
    }

    public String getUIDLName()
    {
        return "TemplateBasedList";
    }

    public boolean hasStates()
    {
        return true;
    }

    /**
     * Does not override hasStates, readStateMapData or applyStates, so its state handling is
     * whatever N4FlowBoxType provides.
     */
    public static final class N4GroupContainerConfig extends N4FlowBoxType
    {

        public final static int KEY_Group = 13;

        public N4GroupContainerConfig()
        {
        }

        public N4GroupConfig get_Group()
        {
            return (N4GroupConfig)getResourceObject(KEY_Group);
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
                case KEY_Group:
                    return "Group";

                default:
                    return super.getKeyName(key);
            }
        }

        // the cases are resource type ids, not keys
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            // Id 693 produces the group config that get_Group casts to; other ids go to the
            // superclass.
            switch(key)
            {
                case 693:
                    return new N4TemplateBasedListType.N4GroupContainerConfig.N4GroupConfig();

                default:
                    return super.createResourceObject(key);
            }
        }

        public String getUIDLName()
        {
            return "GroupContainer";
        }

        /**
         * Six children under keys 13–18. It has no createResourceObject override, so every type id
         * met while building its children goes through the superclass factory.
         */
        public static final class N4GroupConfig extends N4FlowBoxType
        {

            public final static int KEY_GroupHeader = 13;
            public final static int KEY_ListStateIndicator = 14;
            public final static int KEY_NoneOption = 15;
            public final static int KEY_Item = 16;
            public final static int KEY_Divider = 17;
            public final static int KEY_MoreAction = 18;

            public N4GroupConfig()
            {
            }

            public N4ItemListGroupHeaderType get_GroupHeader()
            {
                return (N4ItemListGroupHeaderType)getResourceObject(KEY_GroupHeader);
            }

            public N4ListStateIndicatorType get_ListStateIndicator()
            {
                return (N4ListStateIndicatorType)getResourceObject(KEY_ListStateIndicator);
            }

            public N4ActionableNoneOptionType get_NoneOption()
            {
                return (N4ActionableNoneOptionType)getResourceObject(KEY_NoneOption);
            }

            /**
             * Last step of the path from the list to an item; the cast throws ClassCastException
             * if the object under key 16 is not an N4TemplateBasedListItemType.
             */
            public N4TemplateBasedListItemType get_Item()
            {
                return (N4TemplateBasedListItemType)getResourceObject(KEY_Item);
            }

            public N4DividerType get_Divider()
            {
                return (N4DividerType)getResourceObject(KEY_Divider);
            }

            public N4MoreActionType get_MoreAction()
            {
                return (N4MoreActionType)getResourceObject(KEY_MoreAction);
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

            /**
             * Names keys 13–18 and passes any other key to the superclass mapping.
             */
            public String getKeyName(int key)
            {
                switch(key)
                {
                    case KEY_GroupHeader:
                        return "GroupHeader";

                    case KEY_ListStateIndicator:
                        return "ListStateIndicator";

                    case KEY_NoneOption:
                        return "NoneOption";

                    case KEY_Item:
                        return "Item";

                    case KEY_Divider:
                        return "Divider";

                    case KEY_MoreAction:
                        return "MoreAction";

                    default:
                        return super.getKeyName(key);
                }
            }

            public String getUIDLName()
            {
                return "Group";
            }

        }

    }

}
