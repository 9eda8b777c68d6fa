/*
 * Describes the resource structure of a kanban source header: a styled box whose Title and Action
 * children are fetched by integer key, with nested config classes for the title's two lines and
 * for the action. Both the header and its action read a state map. The header's checkStates checks
 * the size and action groups before the inherited checks, and applyStates returns the narrowed
 * type. Every class here builds new instances of its own runtime class by reflection and names its
 * keys in getKeyName, leaving unknown keys to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4KanbanSourceHeaderType extends N4StyledBoxType
{
    /**
     * Each state is one bit of a long: singleLine is bit 40 and doubleLine is bit 41. The mask is
     * their OR (2^40 + 2^41 = 3298534883328), so one group can be tested without the others.
     */
    public final static long STATE_size_singleLine =                1099511627776L;
    public final static long STATE_size_doubleLine =                2199023255552L;
    public final static long STATE_size_MASK =                      3298534883328L;
    /**
     * Action uses bits 42 and 43, which are disjoint from the size bits, so a single long can hold
     * one choice from each group; its mask is 2^42 + 2^43.
     */
    public final static long STATE_action_withAction =              4398046511104L;
    public final static long STATE_action_noAction =                8796093022208L;
    public final static long STATE_action_MASK =                   13194139533312L;

    public final static int KEY_Title = 10;

    /**
     * The cast assumes the object under KEY_Title is an N4TitleConfig; any other type throws
     * ClassCastException here.
     */
    public N4TitleConfig get_Title()
    {
        return (N4TitleConfig) super.getResourceObject(KEY_Title);
    }

    public final static int KEY_Action = 11;

    public N4ActionConfig get_Action()
    {
        return (N4ActionConfig) super.getResourceObject(KEY_Action);
    }

    /**
     * Passes each group's name and mask to checkRequiredState, size first and then action, and
     * runs the inherited checks last; an exception from an earlier step skips the later ones.
     */
    @Override
    public void checkStates(long states)
            throws N4ResourceStateException
    {
        super.checkRequiredState("size", states,  STATE_size_MASK);
        super.checkRequiredState("action", states,  STATE_action_MASK);

        super.checkStates(states);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter brw)
            throws N4ResourceException
    {
        readStateMap(brw);
    }

    /**
     * Narrows the inherited result so callers need no cast; the cast only succeeds if the
     * inherited applyStates returns an instance of this class.
     */
    @Override
    public N4KanbanSourceHeaderType applyStates(N4States states)
            throws N4ResourceStateException
    {
        return (N4KanbanSourceHeaderType) super.applyStates(states);
    }

    /**
     * Instantiates getClass() rather than this declared class, so a subclass gets an instance of
     * itself. This needs a public no-argument constructor, and reflection errors are rethrown in
     * N4ResourceException, which must be unchecked because the method declares no throws.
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
            case KEY_Title:
            {
                return "Title";
            }
            case KEY_Action:
            {
                return "Action";
            }
            default:
            {
                return super.getKeyName(key);
            }
        }
    }

    /**
     * Values 1159 and 1161 yield new title and action configs, and all other values go to the
     * parent; these are separate numbers from KEY_Title (10) and KEY_Action (11).
     */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch (key)
        {
            case 1159:
            {
                return new N4TitleConfig();
            }
            case 1161:
            {
                return new N4ActionConfig();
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
        return "KanbanSourceHeader";
    }

    @Override
    public boolean hasStates()
    {
        return true;
    }


    public final static class N4TitleConfig
            extends N4FlowBoxType
    {
        public final static int KEY_FirstLine = 13;

        public N4FirstLineConfig get_FirstLine()
        {
            return (N4FirstLineConfig) super.getResourceObject(KEY_FirstLine);
        }

        public final static int KEY_SecondLine = 14;

        public N4TextBoxType get_SecondLine()
        {
            return (N4TextBoxType) super.getResourceObject(KEY_SecondLine);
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
                case KEY_FirstLine:
                {
                    return "FirstLine";
                }
                case KEY_SecondLine:
                {
                    return "SecondLine";
                }
                default:
                {
                    return super.getKeyName(key);
                }
            }
        }

        /**
         * Only 1160 is matched, giving the first-line config; the second line has no case and,
         * like any other value, is left to the parent's createResourceObject.
         */
        @Override
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                case 1160:
                {
                    return new N4FirstLineConfig();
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
            return "Title";
        }


        /**
         * The first line pairs an icon box (key 13) with a text box (key 14) and has no
         * createResourceObject, so any creation by key is the inherited one.
         */
        public final static class N4FirstLineConfig
                extends N4FlowBoxType
        {
            public final static int KEY_Icon = 13;

            public N4IconBoxType get_Icon()
            {
                return (N4IconBoxType) super.getResourceObject(KEY_Icon);
            }

            public final static int KEY_Text = 14;

            public N4TextBoxType get_Text()
            {
                return (N4TextBoxType) super.getResourceObject(KEY_Text);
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
                    {
                        return "Icon";
                    }
                    case KEY_Text:
                    {
                        return "Text";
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
                return "FirstLine";
            }
        }
    }


    /**
     * The action is an icon box with states of its own and adds only anchoredSystemPopover under
     * key 15; it repeats the state-map reading and applyStates narrowing of the outer header.
     */
    public final static class N4ActionConfig
            extends N4IconBoxType
            implements N4ActionableTrait
    {
        public final static int KEY_anchoredSystemPopover = 15;

        public N4anchoredSystemPopover get_anchoredSystemPopover()
        {
            return (N4anchoredSystemPopover) super.getResourceObject(KEY_anchoredSystemPopover);
        }

        @Override
        public void readStateMapData(BinaryReaderWriter brw)
                throws N4ResourceException
        {
            readStateMap(brw);
        }

        @Override
        public N4ActionConfig applyStates(N4States states)
                throws N4ResourceStateException
        {
            return (N4ActionConfig) super.applyStates(states);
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
                {
                    return "anchoredSystemPopover";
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
            return "Action";
        }

        @Override
        public boolean hasStates()
        {
            return true;
        }
    }
}
