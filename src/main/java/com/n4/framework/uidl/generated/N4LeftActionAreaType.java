/*
 * Describes the left action area, a flow box with a sidebar item and a secondary action item under
 * keys 13 and 14. createResourceObject builds the nested secondary-action config for value 765 and
 * leaves every other value to the parent. The nested config is an actionable icon box that reads
 * its own state map and narrows applyStates to its own type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4LeftActionAreaType extends N4FlowBoxType
{
    public final static int KEY_SidebarItem = 13;

    public N4SidebarItemType get_SidebarItem()
    {
        return (N4SidebarItemType) super.getResourceObject(KEY_SidebarItem);
    }

    public final static int KEY_SecondaryActionItem = 14;

    public N4SecondaryActionItemConfig get_SecondaryActionItem()
    {
        return (N4SecondaryActionItemConfig) super.getResourceObject(KEY_SecondaryActionItem);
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
            case KEY_SidebarItem:
            {
                return "SidebarItem";
            }
            case KEY_SecondaryActionItem:
            {
                return "SecondaryActionItem";
            }
            default:
            {
                return super.getKeyName(key);
            }
        }
    }

    /**
     * Only 765 is matched; any other value goes to super.createResourceObject.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch (key)
        {
            case 765:
            {
                return new N4SecondaryActionItemConfig();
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
        return "LeftActionArea";
    }


    /**
     * Adds no keys of its own; getKeyName is inherited unchanged, so its key names are the icon
     * box's.
     */
    public final static class N4SecondaryActionItemConfig
            extends N4IconBoxType
            implements N4ActionableTrait
    {
        @Override
        public void readStateMapData(BinaryReaderWriter brw)
                throws N4ResourceException
        {
            readStateMap(brw);
        }

        /**
         * The cast only succeeds if the inherited applyStates returns an instance of this class;
         * otherwise ClassCastException is thrown here.
         */
        @Override
        public N4SecondaryActionItemConfig applyStates(N4States states)
                throws N4ResourceStateException
        {
            return (N4SecondaryActionItemConfig) super.applyStates(states);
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
            return "SecondaryActionItem";
        }

        /**
         * Returning true reports that this item carries states, which goes with its state-map
         * reading and applyStates override.
         */
        @Override
        public boolean hasStates()
        {
            return true;
        }
    }
}
