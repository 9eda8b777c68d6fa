package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/** The footer of a conversation item that contains:
        a) the Augmentation Row to present any augmentations.
        b) the Action Area to present selected actions as a list and a popup in case
        there are more actions.

    It is structured as a footer column:

┌─────────────────────────────────────────────────────────────┐
│ ┌─────────────────────────────────────────────────────────┐ │
│ │┌────┐                                     ┌────────────┐│ │
│ ││Aug.│                                     │More Actions││ │
│ │└────┘                                     └────────────┘│ │
│ └─────────────────────────────────────────────────────────┘ │
└─────────────────────────────────────────────────────────────┘ 
 */

public class N4ConversationItemFooterType extends N4FlowBoxType implements N4DockableTrait
{
    /** Key constant for property "dockable"; property is mandatory */
    public static final int KEY_dockable = 13;
    
    /** Key constant for property "AugmentationRow" */
    public static final int KEY_AugmentationRow = 14;
    
    /** Key constant for property "ActionArea" */
    public static final int KEY_ActionArea = 15;
    
    /** Returns the property "dockable". */
    @Override
    public N4dockable get_dockable()
    {
        // A mandatory property whose getter overrides a supertype declaration. checkStates
        // requires the matching "dockable" state group.
        return (N4dockable) getResourceObject(KEY_dockable);
    }
    
    /** Returns the property "AugmentationRow". */
    public N4AugmentationRowType get_AugmentationRow()
    {
        // The cast throws ClassCastException if the stored object is not an N4AugmentationRowType.
        // A null result passes the cast unchanged.
        return (N4AugmentationRowType) getResourceObject(KEY_AugmentationRow);
    }
    
    /** Returns the property "ActionArea". */
    public N4ConversationItemFooterType.N4ActionAreaConfig get_ActionArea()
    {
        // The value is an instance of the nested N4ActionAreaConfig, which createResourceObject
        // builds from class id 1217.
        return (N4ConversationItemFooterType.N4ActionAreaConfig) getResourceObject(KEY_ActionArea);
    }
    
    /** Checks the set of currently applied states to ensure that mandatory states are present. */
    @Override
    public void checkStates(long states) throws N4ResourceStateException
    {
        // 12288L is the mask of the "dockable" state group
        checkRequiredState("dockable", states, 12288L); //$NON-NLS-1$
        
        // Own required groups are checked before the superclass ones, so a missing "dockable"
        // group is reported ahead of any group the superclass requires. 12288L is 0x3000, bits 12
        // and 13.
        super.checkStates(states);
    }
    
    /** Internal method for reading state map data from resource file. */
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
    {
        // Only the classes here whose hasStates returns true override this to read a state map.
        // N4ActionAreaConfig does neither.
        readStateMap(reader);
    }
    
    /**
        Applies a set of states to this instance and returns the resulting configuration cast to this type.
     */
    @Override
    public N4ConversationItemFooterType applyStates(N4States states) throws N4ResourceStateException
    {
        // Narrows the result for callers. The cast throws ClassCastException if the superclass
        // returns an object of another class.
        return (N4ConversationItemFooterType) super.applyStates(states);
    }
    
    /** Internal method for creating a new instance with the same class as this object. */
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // getConstructor finds only a public no-argument constructor. The implicit one of this
            // public class qualifies, and subclasses are built as their own runtime class.
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            // Reflection failures are wrapped. Because createNewInstance declares no exceptions,
            // N4ResourceException must be unchecked.
            throw new N4ResourceException(e);
        }
    }
    
    /**
        Returns the internal key name for the property with the specified key; other keys are resolved by the
        super class.
     */
    @Override
    public String getKeyName(int key)
    {
        // Keys 13 to 15 are answered here before the superclass is asked. A key equal to one the
        // superclass names would hide that name.
        switch (key)
        {
            case KEY_dockable:
                return "dockable";
            case KEY_AugmentationRow:
                return "AugmentationRow";
            case KEY_ActionArea:
                return "ActionArea";
        }
        
        return super.getKeyName(key);
    }
    
    /** Internal method to construct a new untyped child instance. */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch (key)
        {
            // This switch takes a class id, not a property key. Ids not matched here fall through
            // to the superclass.
            case 1217: // class id of N4ActionAreaConfig
                return new N4ConversationItemFooterType.N4ActionAreaConfig();
        }
        
        return super.createResourceObject(key);
    }
    
    /** Returns the UIDL name of this class, or null if the class has no UIDL representation. */
    @Override
    public String getUIDLName()
    {
        return "ConversationItemFooter";
    }
    
    /** Returns true, if this class declares states. */
    @Override
    public boolean hasStates()
    {
        return true;
    }
    
    /**
     * Configuration of the Action Area. It declares no states, so it overrides neither
     * readStateMapData nor hasStates.
     */
    public static final class N4ActionAreaConfig extends N4FlowBoxType
    {
        /** Key constant for property "moreIcon" */
        public static final int KEY_moreIcon = 13;
        
        /** Key constant for property "maxActionsShown" */
        public static final int KEY_maxActionsShown = 14;
        
        /** Key constant for property "Action" */
        public static final int KEY_Action = 15;
        
        /** Returns the property "moreIcon". */
        public String get_moreIcon()
        {
            return getString(KEY_moreIcon);
        }
        
        /** Returns the property "maxActionsShown". */
        public int get_maxActionsShown()
        {
            // Returned as a plain int with no range check here, so zero or negative values pass
            // through unchanged.
            return getInt(KEY_maxActionsShown);
        }
        
        /** Returns the property "Action". */
        public N4ConversationItemFooterType.N4ActionAreaConfig.N4ActionConfig get_Action()
        {
            return (N4ConversationItemFooterType.N4ActionAreaConfig.N4ActionConfig) getResourceObject(KEY_Action);
        }
        
        /** Internal method for creating a new instance with the same class as this object. */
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
            Returns the internal key name for the property with the specified key; other keys are resolved by the
            super class.
         */
        @Override
        public String getKeyName(int key)
        {
            switch (key)
            {
                case KEY_moreIcon:
                    return "moreIcon";
                case KEY_maxActionsShown:
                    return "maxActionsShown";
                case KEY_Action:
                    return "Action";
            }
            
            return super.getKeyName(key);
        }
        
        /** Internal method to construct a new untyped child instance. */
        @Override
        protected N4ResourceObjectBase createResourceObject(int key)
        {
            switch (key)
            {
                // Class id 1218 creates the nested N4ActionConfig. It differs from the 1217 used
                // by the outer class for this class.
                case 1218: // class id of N4ActionConfig
                    return new N4ConversationItemFooterType.N4ActionAreaConfig.N4ActionConfig();
            }
            
            return super.createResourceObject(key);
        }
        
        /** Returns the UIDL name of this class, or null if the class has no UIDL representation. */
        @Override
        public String getUIDLName()
        {
            // The UIDL name matches the outer property name "ActionArea".
            return "ActionArea";
        }
        
        /**
         * A single action of the area. Its own key starts at 15, after the keys its N4IconBoxType
         * base resolves.
         */
        public static final class N4ActionConfig extends N4IconBoxType implements N4ActionableTrait
        {
            /** Key constant for property "anchoredSystemPopover" */
            public static final int KEY_anchoredSystemPopover = 15;
            
            /** Returns the property "anchoredSystemPopover". */
            public N4anchoredSystemPopover get_anchoredSystemPopover()
            {
                return (N4anchoredSystemPopover) getResourceObject(KEY_anchoredSystemPopover);
            }
            
            /** Internal method for reading state map data from resource file. */
            @Override
            public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
            {
                readStateMap(reader);
            }
            
            /**
                Applies a set of states to this instance and returns the resulting configuration cast to this type.
             */
            @Override
            public N4ConversationItemFooterType.N4ActionAreaConfig.N4ActionConfig applyStates(N4States states) throws
                N4ResourceStateException
            {
                // The cast throws ClassCastException if the superclass result is not this nested
                // type.
                return (N4ConversationItemFooterType.N4ActionAreaConfig.N4ActionConfig) super.applyStates(states);
            }
            
            /** Internal method for creating a new instance with the same class as this object. */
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
                Returns the internal key name for the property with the specified key; other keys are resolved by the
                super class.
             */
            @Override
            public String getKeyName(int key)
            {
                switch (key)
                {
                    case KEY_anchoredSystemPopover:
                        return "anchoredSystemPopover";
                }
                
                return super.getKeyName(key);
            }
            
            /** Returns the UIDL name of this class, or null if the class has no UIDL representation. */
            @Override
            public String getUIDLName()
            {
                return "Action";
            }
            
            /** Returns true, if this class declares states. */
            @Override
            public boolean hasStates()
            {
                // This reports states but adds no checkStates override, so it declares no required
                // state group of its own.
                return true;
            }
        }
    }
}
