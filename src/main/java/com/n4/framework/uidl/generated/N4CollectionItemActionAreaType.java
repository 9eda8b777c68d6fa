/*
 * Describes a collection item's action area as a flow box holding an int limit, maxActionsShown,
 * an Action config and a divider. The Action config is a stateful, actionable styled box that
 * checks a type state field and holds an Icon config, which in turn holds a popover. Children are
 * created from codes 1051 and 1052 at the two levels, and every unknown key or code is passed to
 * the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4CollectionItemActionAreaType extends N4FlowBoxType
{
    public static final int KEY_maxActionsShown = 13;
    public static final int KEY_Action = 14;
    public static final int KEY_Divider = 15;

    /**
     * Read as a plain int through getInt; no range is enforced at this level.
     */
    public int get_maxActionsShown()
    {
        return getInt(KEY_maxActionsShown);
    }

    public N4ActionConfig get_Action()
    {
        return (N4ActionConfig)getResourceObject(KEY_Action);
    }

    public N4DividerType get_Divider()
    {
        return (N4DividerType)getResourceObject(KEY_Divider);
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
            case KEY_maxActionsShown:
                return "maxActionsShown";
            case KEY_Action:
                return "Action";
            case KEY_Divider:
                return "Divider";
            default:
                return super.getKeyName(key);
        }
    }

    /**
     * Code 1051 yields a fresh Action config; any other code, including any for the divider, goes
     * to the superclass.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch (key)
        {
            case 1051:
                return new N4ActionConfig();
            default:
                return super.createResourceObject(key);
        }
    }

    @Override
    public String getUIDLName()
    {
        return "CollectionItemActionArea";
    }

    /**
     * Actionable styled box whose states include a two-bit type field defined at the end of the
     * class; it adds an Icon at key 10.
     */
    public static final class N4ActionConfig extends N4StyledBoxType implements N4ActionableTrait
    {
        public static final int KEY_Icon = 10;

        public N4IconConfig get_Icon()
        {
            return (N4IconConfig)getResourceObject(KEY_Icon);
        }

        /**
         * Checks the type field before the superclass checks run; an exception from
         * checkRequiredState means those later checks are skipped.
         */
        @Override
        public void checkStates(long stateMap) throws N4ResourceStateException
        {
            /* begin state map checking */
            checkRequiredState("type", stateMap, STATE_type_MASK);
            super.checkStates(stateMap);
            /* end state map checking */
        }

        @Override
        public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
        {
            readStateMap(brw);
        }

        /**
         * Narrows the superclass result to N4ActionConfig; a result of another class throws
         * ClassCastException.
         */
        @Override
        public N4ActionConfig applyStates(N4States states) throws N4ResourceStateException
        {
            return (N4ActionConfig)super.applyStates(states);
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
                case KEY_Icon:
                    return "Icon";
                default:
                    return super.getKeyName(key);
            }
        }

        /**
         * Code 1052 is the only one handled at this level and produces the Icon config.
         */
        @Override
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                case 1052:
                    return new N4IconConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        @Override
        public String getUIDLName()
        {
            return "Action";
        }

        @Override
        public boolean hasStates()
        {
            return true;
        }


        /**
         * Icon of an action, adding a popover at key 15. It declares no createResourceObject, so
         * creating its children is left entirely to the inherited method.
         */
        public static final class N4IconConfig extends N4IconBoxType
        {
            public static final int KEY_anchoredSystemPopover = 15;

            public N4anchoredSystemPopover get_anchoredSystemPopover()
            {
                return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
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
                    case KEY_anchoredSystemPopover:
                        return "anchoredSystemPopover";
                    default:
                        return super.getKeyName(key);
                }
            }

            @Override
            public String getUIDLName()
            {
                return "Icon";
            }
        }

/* begin state map */
        public static final long STATE_type_regular = 0x0000010000000000L;
        /**
         * Regular is 1, destructive 2 and more 3 in bits 40 and 41, so more equals the mask.
         * Compare with (stateMap & STATE_type_MASK) == STATE_type_more, since (stateMap &
         * STATE_type_more) != 0 is also true for regular and destructive.
         */
        public static final long STATE_type_destructive = 0x0000020000000000L;
        public static final long STATE_type_more = 0x0000030000000000L;
        /**
         * Covers both type bits; for a state map of 0x0000020000000000 the masked value is
         * destructive.
         */
        public static final long STATE_type_MASK = 0x0000030000000000L;
/* end state map */
    }
}
