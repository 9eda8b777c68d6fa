package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
    A dashboard component that represents an action which has an icon and an optional badge.
 */

public class N4DashboardActionComponentType extends N4DashboardComponentBaseType
{
    /** Key constant for property "Action" */
    public static final int KEY_Action = 11;
    
    /** Returns the property "Action". */
    public N4ActionConfig get_Action()
    {
        // Inside this class the simple name N4ActionConfig resolves to the nested
        // N4DashboardActionComponentType.N4ActionConfig, not to any other class of that name.
        return (N4ActionConfig) getResourceObject(KEY_Action);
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
            case KEY_Action:
                return "Action";
        }
        
        // Key 11 is named here, and all other keys fall through to the
        // N4DashboardComponentBaseType chain.
        return super.getKeyName(key);
    }
    
    /** Internal method to construct a new untyped child instance. */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch (key)
        {
            // Class id 1225 differs from the 1218 used for the footer's nested class of the same
            // simple name.
            case 1225: // class id of N4ActionConfig
                return new N4DashboardActionComponentType.N4ActionConfig();
        }
        
        return super.createResourceObject(key);
    }
    
    /** Returns the UIDL name of this class, or null if the class has no UIDL representation. */
    @Override
    public String getUIDLName()
    {
        return "DashboardActionComponent";
    }
    
    /**
     * An action with an icon and an optional badge. Its keys start at 10, after those its
     * N4StyledBoxType base resolves.
     */
    public static final class N4ActionConfig extends N4StyledBoxType implements N4ActionableTrait
    {
        /** Key constant for property "Icon" */
        public static final int KEY_Icon = 10;
        
        /** Key constant for property "Badge" */
        public static final int KEY_Badge = 11;
        
        /** Returns the property "Icon". */
        public N4IconBoxType get_Icon()
        {
            return (N4IconBoxType) getResourceObject(KEY_Icon);
        }
        
        /** Returns the property "Badge". */
        public N4BadgeType opt_Badge()
        {
            // Uses optResourceObject because the class comment calls the badge optional. A null
            // result passes the cast.
            return (N4BadgeType) optResourceObject(KEY_Badge);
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
        public N4DashboardActionComponentType.N4ActionConfig applyStates(N4States states) throws
            N4ResourceStateException
        {
            // The cast throws ClassCastException if the superclass result is not this nested type.
            return (N4DashboardActionComponentType.N4ActionConfig) super.applyStates(states);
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
                case KEY_Icon:
                    return "Icon";
                case KEY_Badge:
                    return "Badge";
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
            // The outer component declares no states, but this nested action does.
            return true;
        }
    }
}
