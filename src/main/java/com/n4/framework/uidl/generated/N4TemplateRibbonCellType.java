/*
 * Flow box resource named TemplateRibbonCell holding a pennon angle int, a Value child and an
 * optional Context text box under keys 13 to 15. Its state word carries a two-bit displayMode
 * field and two flags, inOverflow and withContext. checkStates requires both a statusLevel and a
 * displayMode before the inherited checks. createResourceObject builds the nested N4ValueConfig
 * for key 688; that class is a flow box with an optional icon and a text child.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateRibbonCellType
    extends N4FlowBoxType
    implements N4HasStatusLevelTrait, N4HasTemporalValueTrait
{
    /**
     * pennonAngle is an int read with getInt, while keys 14 and 15 are child objects.
     */
    public static final int KEY_pennonAngle = 13;
    public static final int KEY_Value = 14;
    public static final int KEY_Context = 15;
    /**
     * displayMode takes bits 40 and 41 as one field: emphasised is 1, normal 2 and deemphasised 3.
     */
    public static final long STATE_displayMode_MASK = (long) 3 << (long) 40;
    public static final long STATE_displayMode_deemphasised = (long) 3 << (long) 40;
    public static final long STATE_displayMode_emphasised = (long) 1 << (long) 40;
    public static final long STATE_displayMode_normal = (long) 2 << (long) 40;
    /**
     * inOverflow at bit 43 and withContext at bit 42 sit just above the displayMode bits, so all
     * three can be combined in one state word.
     */
    public static final long STATE_inOverflow_MASK = (long) 1 << (long) 43;
    public static final long STATE_inOverflow = (long) 1 << (long) 43;
    public static final long STATE_withContext_MASK = (long) 1 << (long) 42;
    public static final long STATE_withContext = (long) 1 << (long) 42;

    public int get_pennonAngle() {
        return getInt( 13 );
    }
    public N4ValueConfig get_Value() {
        return (N4ValueConfig) getResourceObject( 14 );
    }
    /**
     * This accessor calls optResourceObject, while get_Value calls getResourceObject.
     */
    public N4TextBoxType opt_Context() {
        return (N4TextBoxType) optResourceObject( 15 );
    }

    @Override
    public boolean hasStates() {
        return true;
    }

    @Override
    public void checkStates(long states) throws N4ResourceStateException {
        // The required groups are checked in order: statusLevel (917504 >> 1 = 458752), then
        // displayMode, then the inherited checks.
        checkRequiredState("statusLevel", states, 917504 >> 1);
        // (long) 3 << 40 equals STATE_displayMode_MASK.
        checkRequiredState("displayMode", states, (long) 3 << 40);
        super.checkStates(states);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException
    {
        readStateMap( reader );
    }
    @Override
    public N4TemplateRibbonCellType applyStates( N4States states )
        throws N4ResourceStateException
    {
        return (N4TemplateRibbonCellType)super.applyStates( states );
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
        } catch( Exception c ) {
            throw new N4ResourceException(c);
        }
    }

    @Override
    public String getKeyName( int key ) {
        switch( key ) {
            case KEY_Context: return "Context";
            case KEY_Value: return "Value";
            case KEY_pennonAngle: return "pennonAngle";
        }
        return super.getKeyName( key );
    }
    @Override
    protected N4ResourceObjectBase createResourceObject( int key ) {
        switch( key ) {
            // Key 688 yields a new N4ValueConfig; every other key is left to N4FlowBoxType.
            case 688: return new N4ValueConfig();
        }
        return super.createResourceObject( key );
    }
    @Override
    public String getUIDLName() {
        return "TemplateRibbonCell";
    }

    /**
     * Configuration of the Value child. Its keys 13 and 14 are resolved by its own getKeyName, and
     * its UIDL name, Value, matches the name the outer getKeyName gives key 14.
     */
    public static final class N4ValueConfig
        extends N4FlowBoxType
    {
        public static final int KEY_Icon = 13;
        public static final int KEY_Text = 14;

        /**
         * Icon is read through optResourceObject and Text through getResourceObject.
         */
        public N4IconBoxType opt_Icon() {
            return (N4IconBoxType) optResourceObject( 13 );
        }
        public N4TextBoxType get_Text() {
            return (N4TextBoxType) getResourceObject( 14 );
        }

        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
            } catch( Exception c ) {
                throw new N4ResourceException(c);
            }
        }

        @Override
        public String getKeyName( int key ) {
            switch( key ) {
                case KEY_Icon: return "Icon";
                case KEY_Text: return "Text";
            }
            return super.getKeyName( key );
        }
        @Override
        public String getUIDLName() {
            return "Value";
        }

    }

}
