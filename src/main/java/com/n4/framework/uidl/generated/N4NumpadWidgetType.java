/*
 * Numpad widget node on a uniform grid that adds size and icon attributes at keys 25 to 29, a Key
 * child at key 30 built from id 1255, and a mode state. The nested N4KeyConfig describes one key,
 * with its own type state and icon and text children. Both classes report hasStates() as true and
 * check their own state field before the inherited checks. Both read the state map through
 * readStateMap and narrow applyStates so callers keep the concrete type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4NumpadWidgetType extends N4UniformGridBoxType
{
    /**
     * The "maxCellWidth" attribute.
     */
    public static final int KEY_maxCellWidth = 25;
    /**
     * The "cellAspectRatio" attribute.
     */
    public static final int KEY_cellAspectRatio = 26;
    /**
     * The "clearIcon" attribute.
     */
    public static final int KEY_clearIcon = 27;
    /**
     * The "backspaceIcon" attribute.
     */
    public static final int KEY_backspaceIcon = 28;
    /**
     * The "returnIcon" attribute.
     */
    public static final int KEY_returnIcon = 29;
    /**
     * The {@code N4KeyConfig} instance.
     */
    public static final int KEY_Key = 30;
    /**
     * mode occupies bits 40 to 42 as an enumerated value, not as flags: simple is 1,
     * simpleWithDoubleZero 2, complex 3 and complexWithDoubleZero 4, each shifted left by 40.
     * Because complex shares bits with the first two, test with (states & STATE_mode_MASK) ==
     * STATE_mode_complex. For example, a masked value of 0x0000030000000000L is complex, not
     * simple plus simpleWithDoubleZero. Masked values 0 and 5 to 7 have no name here.
     */
    public static final long STATE_mode_MASK = 0x0000070000000000L;
    public static final long STATE_mode_simple = 0x0000010000000000L;
    public static final long STATE_mode_simpleWithDoubleZero = 0x0000020000000000L;
    public static final long STATE_mode_complex = 0x0000030000000000L;
    public static final long STATE_mode_complexWithDoubleZero = 0x0000040000000000L;

    /**
     * Returns the "maxCellWidth" value.
     */
    public int get_maxCellWidth()
    {
        return getInt(KEY_maxCellWidth);
    }

    /**
     * Returns the "cellAspectRatio" value.
     */
    public int get_cellAspectRatio()
    {
        return getInt(KEY_cellAspectRatio);
    }

    /**
     * Returns the "clearIcon" value.
     */
    public String get_clearIcon()
    {
        return getString(KEY_clearIcon);
    }

    /**
     * Returns the "backspaceIcon" value.
     */
    public String get_backspaceIcon()
    {
        return getString(KEY_backspaceIcon);
    }

    /**
     * Returns the "returnIcon" value.
     */
    public String get_returnIcon()
    {
        return getString(KEY_returnIcon);
    }

    /**
     * Returns the {@code N4KeyConfig} instance.
     */
    public N4KeyConfig get_Key()
    {
        return (N4KeyConfig)getResourceObject(KEY_Key);
    }

    /**
     * The mode field goes to checkRequiredState before the inherited checks, and if that call
     * throws N4ResourceStateException, super.checkStates is not reached.
     */
    public void checkStates(long states) throws N4ResourceStateException
    {
        checkRequiredState("mode", states, STATE_mode_MASK);
        super.checkStates(states);
    }

    public void readStateMapData(BinaryReaderWriter source) throws N4ResourceException
    {
        readStateMap(source);
    }

    @Override
    public N4NumpadWidgetType applyStates(N4States states) throws N4ResourceStateException
    {
        // The cast narrows the result to this class. It holds when the inherited applyStates
        // returns an N4NumpadWidgetType or null, and otherwise throws ClassCastException.
        return (N4NumpadWidgetType)super.applyStates(states);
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
        switch(key)
        {
            case KEY_maxCellWidth:
                return "maxCellWidth";
            case KEY_cellAspectRatio:
                return "cellAspectRatio";
            case KEY_clearIcon:
                return "clearIcon";
            case KEY_backspaceIcon:
                return "backspaceIcon";
            case KEY_returnIcon:
                return "returnIcon";
            case KEY_Key:
                return "Key";
            default:
                return super.getKeyName(key);
        }
    }

    /**
     * Only id 1255 builds a key config here, and every other id goes to N4UniformGridBoxType's
     * factory.
     */
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch(key)
        {
            case 1255:
                return new N4KeyConfig();
            default:
                return super.createResourceObject(key);
        }
    }
    
    @Override
    public String getUIDLName()
    {
        return "NumpadWidget";
    }
    
    @Override
    public boolean hasStates()
    {
        return true;
    }
    

    /**
     * One numpad key built by the outer factory for id 1255, with icon and text children at keys
     * 10 and 11.
     */
    public static final class N4KeyConfig extends N4StyledBoxType implements N4ActionableTrait
    {
        /**
         * The "type" state.
         */
        public static final long STATE_type_MASK = 0x0000030000000000L;
        /**
         * type is a two-bit value at bits 40 and 41: numeric is 1, math 2 and control 3. control
         * equals the whole mask, so test (states & STATE_type_MASK) == STATE_type_control; a plain
         * bit test for numeric or math would also match control. A masked value of 0 names no
         * type.
         */
        public static final long STATE_type_numeric = 0x0000010000000000L;
        public static final long STATE_type_math = 0x0000020000000000L;
        public static final long STATE_type_control = 0x0000030000000000L;
        /**
         * The {@code N4IconBoxType} instance.
         */
        public static final int KEY_Icon = 10;
        /**
         * The {@code N4TextBoxType} instance.
         */
        public static final int KEY_Text = 11;

        /**
         * Returns the {@code N4IconBoxType} instance.
         */
        public N4IconBoxType get_Icon()
        {
            return (N4IconBoxType)getResourceObject(KEY_Icon);
        }

        /**
         * Returns the {@code N4TextBoxType} instance.
         */
        public N4TextBoxType get_Text()
        {
            return (N4TextBoxType)getResourceObject(KEY_Text);
        }

        /**
         * As in the outer class, the type field is checked first, and the inherited checks run
         * only if that call returns normally.
         */
        public void checkStates(long states) throws N4ResourceStateException
        {
            checkRequiredState("type", states, STATE_type_MASK);
            super.checkStates(states);
        }

        public void readStateMapData(BinaryReaderWriter source) throws N4ResourceException
        {
            readStateMap(source);
        }

        @Override
        public N4KeyConfig applyStates(N4States states) throws N4ResourceStateException
        {
            return (N4KeyConfig)super.applyStates(states);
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
            switch(key)
            {
                case KEY_Icon:
                    return "Icon";
                case KEY_Text:
                    return "Text";
                default:
                    return super.getKeyName(key);
            }
        }
        
        @Override
        public String getUIDLName()
        {
            return "Key";
        }
        
        @Override
        public boolean hasStates()
        {
            return true;
        }
        

    }


}
