/*
 * UIDL type ActionSection: a section with a one-bit large state, a header child under key 14 and
 * an action group child under key 15. Its factory builds N4ActionGroupConfig for raw key 0x338.
 * That group is a flow box with its own isHeader state and a Row child, and its factory builds
 * N4RowConfig for raw key 0x339. N4RowConfig ends the nesting; it holds one N4ButtonActionType
 * under key 13 and has no states. Every level names its own keys in getKeyName and passes unknown
 * keys and raw keys to its superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ActionSectionType extends N4SectionType
{
    //--------------------------------------------------------------------------
    //-- State Variables --//
    //--------------------------------------------------------------------------
    public static final long STATE_large = 1099511627776L;
    /**
     * large is a single flag at 2^40, so the value and its mask are the same bit and the state is
     * either set or clear.
     */
    public static final long STATE_large_MASK = 1099511627776L;
    //--------------------------------------------------------------------------
    //-- Raw Keys --//
    //--------------------------------------------------------------------------
    public static final int KEY_Header = 14;
    public static final int KEY_ActionGroup = 15;
    //--------------------------------------------------------------------------
    //-- Resource Object --//
    //--------------------------------------------------------------------------
    public N4SectionHeaderType get_Header() {
        return ((N4SectionHeaderType)getResourceObject(KEY_Header));
    }
    public N4ActionGroupConfig get_ActionGroup() {
        // Returns the nested config type, cast from whatever resource object is stored under key
        // 15.
        return ((N4ActionGroupConfig)getResourceObject(KEY_ActionGroup));
    }
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        this.readStateMap(reader);
    }
    @Override
    public N4ActionSectionType applyStates(N4States states) throws N4ResourceStateException {
        return ((N4ActionSectionType)super.applyStates(states));
    }
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Creates the runtime class through its public no-argument constructor; reflection
            // failures become N4ResourceException.
            return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
        } catch (Exception err) {
            throw new N4ResourceException(err);
        }
    }
    @Override
    public String getKeyName(int key) {
        switch(key) {
            case KEY_Header:
                return "Header";
            case KEY_ActionGroup:
                return "ActionGroup";
            default:
                return super.getKeyName(key);
        }
    }
    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        switch(key) {
            // Only this raw key gets the nested group config; other raw keys are built by
            // N4SectionType.
            case 0x338:
                return new N4ActionGroupConfig();
            default:
                return super.createResourceObject(key);
        }
    }
    @Override
    public String getUIDLName() {
        return "ActionSection";
    }
    @Override
    public boolean hasStates() {
        return true;
    }
    /**
     * Holds the row of actions for the section. Unlike the row, it carries states, which are read
     * from a state map and reapplied with applyStates.
     */
    public static final class N4ActionGroupConfig extends N4FlowBoxType
    {
        //--------------------------------------------------------------------------
        //-- State Variables --//
        //--------------------------------------------------------------------------
        public static final long STATE_isHeader = 1099511627776L;
        /**
         * isHeader is a one-bit flag at 2^40, the same number as the outer large flag, so a state
         * value only has meaning together with the class it belongs to.
         */
        public static final long STATE_isHeader_MASK = 1099511627776L;
        //--------------------------------------------------------------------------
        //-- Raw Keys --//
        //--------------------------------------------------------------------------
        public static final int KEY_Row = 13;
        //--------------------------------------------------------------------------
        //-- Resource Object --//
        //--------------------------------------------------------------------------
        public N4RowConfig get_Row() {
            return ((N4RowConfig)getResourceObject(KEY_Row));
        }
        @Override
        public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
            this.readStateMap(reader);
        }
        @Override
        public N4ActionGroupConfig applyStates(N4States states) throws N4ResourceStateException {
            // The cast assumes super.applyStates returns an N4ActionGroupConfig; any other type
            // fails with ClassCastException.
            return ((N4ActionGroupConfig)super.applyStates(states));
        }
        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
            } catch (Exception err) {
                throw new N4ResourceException(err);
            }
        }
        @Override
        public String getKeyName(int key) {
            switch(key) {
                case KEY_Row:
                    return "Row";
                default:
                    return super.getKeyName(key);
            }
        }
        @Override
        protected N4ResourceObjectBase createResourceObject(int key) {
            switch(key) {
                // Raw key 0x339 builds a row; other raw keys fall through to N4FlowBoxType.
                case 0x339:
                    return new N4RowConfig();
                default:
                    return super.createResourceObject(key);
            }
        }
        @Override
        public String getUIDLName() {
            return "ActionGroup";
        }
        @Override
        public boolean hasStates() {
            return true;
        }
        /**
         * Innermost level, with no states: it does not override readStateMapData, applyStates,
         * hasStates or createResourceObject, so every raw key is handled by the inherited
         * N4FlowBoxType factory.
         */
        public static final class N4RowConfig extends N4FlowBoxType
        {
            //--------------------------------------------------------------------------
            //-- Raw Keys --//
            //--------------------------------------------------------------------------
            public static final int KEY_Action = 13;
            //--------------------------------------------------------------------------
            //-- Resource Object --//
            //--------------------------------------------------------------------------
            public N4ButtonActionType get_Action() {
                // The Action child is typed as the shared N4ButtonActionType rather than as a
                // nested config.
                return ((N4ButtonActionType)getResourceObject(KEY_Action));
            }
            @Override
            protected N4ResourceObjectBase createNewInstance() {
                try {
                    return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
                } catch (Exception err) {
                    throw new N4ResourceException(err);
                }
            }
            @Override
            public String getKeyName(int key) {
                // Only KEY_Action is named here; other keys are named by N4FlowBoxType.
                switch(key) {
                    case KEY_Action:
                        return "Action";
                    default:
                        return super.getKeyName(key);
                }
            }
            @Override
            public String getUIDLName() {
                return "Row";
            }
        }
    }
}
