/*
 * Describes a label-based list as three nested flow-box levels. The list holds a group container,
 * an add-item action and a divider; the container holds a group; the group holds a header, a
 * list-state indicator, an item, a divider and a more action. createResourceObject at each of the
 * two outer levels builds only the next nested config, for values 698 and 699, and leaves other
 * values to the parent. The action-list, selection-list and selection-indication variants extend
 * this class and only rename it.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4LabelBasedListType extends N4FlowBoxType
{
    /**
     * Keys 13 to 15 name the three children; only the group container has a nested config, while
     * the add-item action and divider use shared types.
     */
    public final static int KEY_GroupContainer = 13;

    public N4GroupContainerConfig get_GroupContainer()
    {
        return (N4GroupContainerConfig) super.getResourceObject(KEY_GroupContainer);
    }

    public final static int KEY_AddItemAction = 14;

    public N4ActionableAddItemActionType get_AddItemAction()
    {
        return (N4ActionableAddItemActionType) super.getResourceObject(KEY_AddItemAction);
    }

    public final static int KEY_Divider = 15;

    public N4DividerType get_Divider()
    {
        return (N4DividerType) super.getResourceObject(KEY_Divider);
    }

    /**
     * Creates an instance of the runtime class through its public no-argument constructor;
     * reflection errors come back wrapped in N4ResourceException.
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

    /**
     * Divider is key 15 here but 16 inside Group; each class numbers its own keys, so the same
     * name can sit under different numbers.
     */
    @Override
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_GroupContainer:
            {
                return "GroupContainer";
            }
            case KEY_AddItemAction:
            {
                return "AddItemAction";
            }
            case KEY_Divider:
            {
                return "Divider";
            }
            default:
            {
                return super.getKeyName(key);
            }
        }
    }

    /**
     * Only 698 is handled, giving a group container; it is a different number from
     * KEY_GroupContainer (13).
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch (key)
        {
            case 698:
            {
                return new N4GroupContainerConfig();
            }
            default:
            {
                return super.createResourceObject(key);
            }
        }
    }

    @Override
    public String getUIDLName()
    {
        return "LabelBasedList";
    }


    /**
     * The container has one child, Group under key 13, built for value 699 by its own
     * createResourceObject.
     */
    public final static class N4GroupContainerConfig
            extends N4FlowBoxType
    {
        public final static int KEY_Group = 13;

        public N4GroupConfig get_Group()
        {
            return (N4GroupConfig) super.getResourceObject(KEY_Group);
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
                case KEY_Group:
                {
                    return "Group";
                }
                default:
                {
                    return super.getKeyName(key);
                }
            }
        }

        /**
         * Value 699 yields a new N4GroupConfig; every other value is passed up to the parent
         * factory.
         */
        @Override
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                case 699:
                {
                    return new N4GroupConfig();
                }
                default:
                {
                    return super.createResourceObject(key);
                }
            }
        }

        @Override
        public String getUIDLName()
        {
            return "GroupContainer";
        }


        /**
         * The group has no createResourceObject of its own, so creation by key for all five
         * children, including the list item, is the inherited one.
         */
        public final static class N4GroupConfig
                extends N4FlowBoxType
        {
            public final static int KEY_GroupHeader = 13;

            public N4ItemListGroupHeaderType get_GroupHeader()
            {
                return (N4ItemListGroupHeaderType) super.getResourceObject(KEY_GroupHeader);
            }

            public final static int KEY_ListStateIndicator = 14;

            public N4ListStateIndicatorType get_ListStateIndicator()
            {
                return (N4ListStateIndicatorType) super.getResourceObject(KEY_ListStateIndicator);
            }

            public final static int KEY_Item = 15;

            /**
             * The item is typed as N4LabelBasedListItemType, whose main element and secondary
             * action have their own nested configs.
             */
            public N4LabelBasedListItemType get_Item()
            {
                return (N4LabelBasedListItemType) super.getResourceObject(KEY_Item);
            }

            public final static int KEY_Divider = 16;

            public N4DividerType get_Divider()
            {
                return (N4DividerType) super.getResourceObject(KEY_Divider);
            }

            public final static int KEY_MoreAction = 17;

            public N4MoreActionType get_MoreAction()
            {
                return (N4MoreActionType) super.getResourceObject(KEY_MoreAction);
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

            /**
             * Keys 13 through 17 map to the five names in declaration order; unknown keys fall
             * through to super.getKeyName.
             */
            @Override
            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_GroupHeader:
                    {
                        return "GroupHeader";
                    }
                    case KEY_ListStateIndicator:
                    {
                        return "ListStateIndicator";
                    }
                    case KEY_Item:
                    {
                        return "Item";
                    }
                    case KEY_Divider:
                    {
                        return "Divider";
                    }
                    case KEY_MoreAction:
                    {
                        return "MoreAction";
                    }
                    default:
                    {
                        return super.getKeyName(key);
                    }
                }
            }

            @Override
            public String getUIDLName()
            {
                return "Group";
            }
        }
    }
}
