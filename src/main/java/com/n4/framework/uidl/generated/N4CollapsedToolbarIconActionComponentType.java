/*
 * Describes a collapsed toolbar icon-action component as a three-level tree of resource objects.
 * The outer type holds a CollapsedBox. The CollapsedBox holds a default icon action and an
 * ActionListAnchor, and the anchor holds a popover and an icon. Each level reads its children by
 * integer key through typed getters and builds child instances from the numeric codes matched in
 * createResourceObject. Any key or code a level does not know goes to its superclass. Only the
 * anchor reports that it carries states.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4CollapsedToolbarIconActionComponentType extends N4BoxType
{
    public static final int KEY_CollapsedBox = 8;

    /**
     * Casts whatever is stored under key 8; a stored object of another class raises
     * ClassCastException here, at the getter, rather than later at the caller.
     */
    public N4CollapsedBoxConfig get_CollapsedBox()
    {
        return (N4CollapsedBoxConfig)getResourceObject(KEY_CollapsedBox);
    }

    /**
     * Instantiates the runtime class through its public no-argument constructor, so a subclass
     * gets a new object of its own type. A subclass without such a constructor, or a constructor
     * that throws, ends in an N4ResourceException wrapping the cause.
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
     * Resolves only this level's key and passes every other key to the superclass, so inherited
     * keys keep their names; for example 8 yields "CollapsedBox".
     */
    @Override
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_CollapsedBox:
                return "CollapsedBox";
            default:
                return super.getKeyName(key);
        }
    }

    /**
     * The switch is on codes such as 810 rather than on the KEY_ values. Code 810 yields a fresh
     * CollapsedBox config, and any other code is left to the superclass.
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch (key)
        {
            case 810:
                return new N4CollapsedBoxConfig();
            default:
                return super.createResourceObject(key);
        }
    }

    @Override
    public String getUIDLName()
    {
        return "CollapsedToolbarIconActionComponent";
    }

    /**
     * Flow box whose two added keys, 13 and 14, hold the default icon action and the action-list
     * anchor.
     */
    public static final class N4CollapsedBoxConfig extends N4FlowBoxType
    {
        public static final int KEY_DefaultAction = 13;
        public static final int KEY_ActionListAnchor = 14;

        public N4IconActionType get_DefaultAction()
        {
            return (N4IconActionType)getResourceObject(KEY_DefaultAction);
        }

        public N4ActionListAnchorConfig get_ActionListAnchor()
        {
            return (N4ActionListAnchorConfig)getResourceObject(KEY_ActionListAnchor);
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
                case KEY_DefaultAction:
                    return "DefaultAction";
                case KEY_ActionListAnchor:
                    return "ActionListAnchor";
                default:
                    return super.getKeyName(key);
            }
        }

        /**
         * Only code 811 is handled at this level and produces an anchor config; any other code
         * goes to the flow-box superclass.
         */
        @Override
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                case 811:
                    return new N4ActionListAnchorConfig();
                default:
                    return super.createResourceObject(key);
            }
        }

        @Override
        public String getUIDLName()
        {
            return "CollapsedBox";
        }

        /**
         * Unlike the two enclosing types, this anchor reports states, reads a state map and
         * re-types the result of applyStates. It adds a popover at key 10 and an icon at key 11.
         */
        public static final class N4ActionListAnchorConfig extends N4OverflowAnchorType
        {
            public static final int KEY_anchoredSystemPopover = 10;
            public static final int KEY_Icon = 11;


            public N4anchoredSystemPopover get_anchoredSystemPopover()
            {
                return (N4anchoredSystemPopover)getResourceObject(KEY_anchoredSystemPopover);
            }

            public N4IconBoxType get_Icon()
            {
                return (N4IconBoxType)getResourceObject(KEY_Icon);
            }

            /**
             * Reads this object's state map from the binary stream through the inherited
             * readStateMap.
             */
            @Override
            public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException
            {
                readStateMap(brw);
            }

            /**
             * Narrows the inherited result to this class so callers need no cast; the cast throws
             * ClassCastException if the superclass returns an object of another class.
             */
            @Override
            public N4ActionListAnchorConfig applyStates(N4States states) throws N4ResourceStateException
            {
                return (N4ActionListAnchorConfig)super.applyStates(states);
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
                    case KEY_Icon:
                        return "Icon";
                    default:
                        return super.getKeyName(key);
                }
            }

            @Override
            public String getUIDLName()
            {
                return "ActionListAnchor";
            }

            /**
             * Always true here, while neither enclosing type in this file overrides hasStates.
             */
            @Override
            public boolean hasStates()
            {
                return true;
            }
        }
    }
}
