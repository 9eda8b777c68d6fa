/*
 * Describes one item of a label-based list: a flow box holding a main element, a divider and a
 * secondary action, the latter two fetched through optResourceObject rather than
 * getResourceObject. The item, its main element and its secondary action each read a state map and
 * override applyStates to return their own type. The item's checkStates checks only the mask named
 * statusLevelAndHighlightColor before the inherited checks. createResourceObject builds the two
 * nested configs for values 700 and 701.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4LabelBasedListItemType extends N4FlowBoxType implements N4HasStatusLevelAndHighlightColorTrait
{
    /**
     * Selection uses bits 40 and 41, and its mask is their OR, 3298534883328. withSecondaryAction
     * is the single bit 42, so its mask equals the flag itself.
     */
    public final static long STATE_selection_selected= 1099511627776L;

    public final static long STATE_selection_preselected=          2199023255552L;

    public final static long STATE_selection_MASK=                 3298534883328L;

    public final static long STATE_withSecondaryAction=            4398046511104L;

    public final static long STATE_withSecondaryAction_MASK=       4398046511104L;

    public final static int KEY_MainElement = 13;

    public N4MainElementConfig get_MainElement()
    {
        return (N4MainElementConfig) super.getResourceObject(KEY_MainElement);
    }

    public final static int KEY_Divider = 14;

    /**
     * Divider and SecondaryAction use optResourceObject instead of getResourceObject, so what a
     * missing entry yields is decided by that inherited method rather than by the get_ path.
     */
    public N4DividerType opt_Divider()
    {
        return (N4DividerType) super.optResourceObject(KEY_Divider);
    }

    public final static int KEY_SecondaryAction = 15;

    public N4SecondaryActionConfig opt_SecondaryAction()
    {
        return (N4SecondaryActionConfig) super.optResourceObject(KEY_SecondaryAction);
    }

    /**
     * 7864320 is bits 19 through 22 (2^19 + 2^20 + 2^21 + 2^22), checked under the name
     * statusLevelAndHighlightColor; the selection and withSecondaryAction masks declared above are
     * not passed here.
     */
    @Override
    public void checkStates(long states)
            throws N4ResourceStateException
    {
        super.checkRequiredState("statusLevelAndHighlightColor", states,  7864320L);

        super.checkStates(states);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter brw)
            throws N4ResourceException
    {
        readStateMap(brw);
    }

    @Override
    public N4LabelBasedListItemType applyStates(N4States states)
            throws N4ResourceStateException
    {
        return (N4LabelBasedListItemType) super.applyStates(states);
    }

    /**
     * Creates an instance of the runtime class through its public no-argument constructor, so
     * subclasses copy as themselves; any reflection error is rethrown wrapped in
     * N4ResourceException.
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
            case KEY_MainElement:
            {
                return "MainElement";
            }
            case KEY_Divider:
            {
                return "Divider";
            }
            case KEY_SecondaryAction:
            {
                return "SecondaryAction";
            }
            default:
            {
                return super.getKeyName(key);
            }
        }
    }

    /**
     * Values 700 and 701 build the main-element and secondary-action configs; the divider has no
     * case and, like every other value, goes to the parent.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch (key)
        {
            case 700:
            {
                return new N4MainElementConfig();
            }
            case 701:
            {
                return new N4SecondaryActionConfig();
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
        return "LabelBasedListItem";
    }

    @Override
    public boolean hasStates()
    {
        return true;
    }


    /**
     * The main element is an actionable flow box with states. Of its five children, Icon and
     * NavigationIndicator go through optResourceObject and the other three through
     * getResourceObject.
     */
    public final static class N4MainElementConfig
            extends N4FlowBoxType
            implements N4ActionableTrait
    {
        public final static int KEY_Icon = 13;

        public N4IconBoxType opt_Icon()
        {
            return (N4IconBoxType) super.optResourceObject(KEY_Icon);
        }

        public final static int KEY_Label = 14;

        public N4TextBoxType get_Label()
        {
            return (N4TextBoxType) super.getResourceObject(KEY_Label);
        }

        public final static int KEY_SelectionIndicator = 15;

        public N4IconBoxType get_SelectionIndicator()
        {
            return (N4IconBoxType) super.getResourceObject(KEY_SelectionIndicator);
        }

        public final static int KEY_SelectionHandle = 16;

        public N4SelectionHandleType get_SelectionHandle()
        {
            return (N4SelectionHandleType) super.getResourceObject(KEY_SelectionHandle);
        }

        public final static int KEY_NavigationIndicator = 17;

        public N4NavigationIndicatorType opt_NavigationIndicator()
        {
            return (N4NavigationIndicatorType) super.optResourceObject(KEY_NavigationIndicator);
        }

        @Override
        public void readStateMapData(BinaryReaderWriter brw)
                throws N4ResourceException
        {
            readStateMap(brw);
        }

        /**
         * The cast succeeds only if the inherited applyStates returns an N4MainElementConfig;
         * otherwise ClassCastException is thrown here.
         */
        @Override
        public N4MainElementConfig applyStates(N4States states)
                throws N4ResourceStateException
        {
            return (N4MainElementConfig) super.applyStates(states);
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
         * Keys 13 through 17 map to the five child names; any other key is named by
         * super.getKeyName.
         */
        @Override
        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_Icon:
                {
                    return "Icon";
                }
                case KEY_Label:
                {
                    return "Label";
                }
                case KEY_SelectionIndicator:
                {
                    return "SelectionIndicator";
                }
                case KEY_SelectionHandle:
                {
                    return "SelectionHandle";
                }
                case KEY_NavigationIndicator:
                {
                    return "NavigationIndicator";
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
            return "MainElement";
        }

        @Override
        public boolean hasStates()
        {
            return true;
        }
    }


    /**
     * Adds no keys; it differs from a plain icon box only in being actionable, reading a state map
     * and reporting that it has states.
     */
    public final static class N4SecondaryActionConfig
            extends N4IconBoxType
            implements N4ActionableTrait
    {
        @Override
        public void readStateMapData(BinaryReaderWriter brw)
                throws N4ResourceException
        {
            readStateMap(brw);
        }

        @Override
        public N4SecondaryActionConfig applyStates(N4States states)
                throws N4ResourceStateException
        {
            return (N4SecondaryActionConfig) super.applyStates(states);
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
            return "SecondaryAction";
        }

        @Override
        public boolean hasStates()
        {
            return true;
        }
    }
}
