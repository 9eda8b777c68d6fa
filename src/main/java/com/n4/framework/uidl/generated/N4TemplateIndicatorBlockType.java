/*
 * Element resource named TemplateIndicatorBlock that holds three int spacing values and one Icon
 * child under keys 0 to 3. It declares an emphasised flag at bit 40 and requires a
 * templateColorContext state in bits 27 to 31 before the inherited checks. When the object behind
 * key 675 is created, createResourceObject returns the nested N4IconConfig. That nested class has
 * its own size and color entries, its own statusLevel check and its own state map. Both classes
 * read their state maps and narrow applyStates to their own type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Color;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateIndicatorBlockType
    extends N4UIDLResourceElement
    implements N4HasTemplateColorContextTrait
{
    /**
     * Keys 0 to 2 are plain int measurements read with getInt; key 3 is the Icon child object.
     */
    public static final int KEY_columnWidth = 0;
    public static final int KEY_interColumnSpacing = 1;
    public static final int KEY_interIconSpacing = 2;
    public static final int KEY_Icon = 3;
    /**
     * emphasised is a single flag, so the mask and the value are the same bit, 1 << 40.
     */
    public static final long STATE_emphasised_MASK = (long) 1 << (long) 40;
    public static final long STATE_emphasised = (long) 1 << (long) 40;

    public int get_columnWidth() {
        return getInt( 0 );
    }
    public int get_interColumnSpacing() {
        return getInt( 1 );
    }
    public int get_interIconSpacing() {
        return getInt( 2 );
    }
    /**
     * The cast throws ClassCastException if key 3 holds anything other than the nested icon
     * config.
     */
    public N4IconConfig get_Icon() {
        return (N4IconConfig) getResourceObject( 3 );
    }

    @Override
    public boolean hasStates() {
        return true;
    }

    @Override
    public void checkStates(long states) throws N4ResourceStateException {
        // 31 << 27 covers the five bits 27 to 31, well below the emphasised flag at bit 40.
        checkRequiredState("templateColorContext", states, (long) 31 << 27);
        super.checkStates(states);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException
    {
        readStateMap( reader );
    }
    @Override
    public N4TemplateIndicatorBlockType applyStates( N4States states )
        throws N4ResourceStateException
    {
        return (N4TemplateIndicatorBlockType)super.applyStates( states );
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
            case KEY_columnWidth: return "columnWidth";
            case KEY_interColumnSpacing: return "interColumnSpacing";
            case KEY_interIconSpacing: return "interIconSpacing";
        }
        return super.getKeyName( key );
    }
    @Override
    protected N4ResourceObjectBase createResourceObject( int key ) {
        switch( key ) {
            // Key 675 yields a new N4IconConfig; every other key is left to N4UIDLResourceElement.
            case 675: return new N4IconConfig();
        }
        return super.createResourceObject( key );
    }
    @Override
    public String getUIDLName() {
        return "TemplateIndicatorBlock";
    }

    /**
     * Icon settings hold a size int under key 0 and a color under key 1. The class's UIDL name,
     * Icon, matches the name the outer getKeyName gives key 3.
     */
    public static final class N4IconConfig
        extends N4UIDLResourceElement
        implements N4HasStatusLevelTrait
    {
        public static final int KEY_size = 0;
        public static final int KEY_color = 1;

        public int get_size() {
            // Read with getInt, so the size comes back as a primitive.
            return getInt( 0 );
        }
        public N4Color get_color() {
            return (N4Color) get( 1 );
        }

        @Override
        public boolean hasStates() {
            return true;
        }

        @Override
        public void checkStates(long states) throws N4ResourceStateException {
            // Uses the same statusLevel mask as the other types here, 917504 >> 1 = 458752,
            // checked before the inherited checks.
            checkRequiredState("statusLevel", states, 917504 >> 1);
            super.checkStates(states);
        }

        @Override
        public void readStateMapData(BinaryReaderWriter reader)
            throws N4ResourceException
        {
            readStateMap( reader );
        }
        @Override
        public N4IconConfig applyStates( N4States states )
            throws N4ResourceStateException
        {
            // Returns the nested type, so callers working with an icon keep its typed accessors.
            return (N4IconConfig)super.applyStates( states );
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
                case KEY_color: return "color";
                case KEY_size: return "size";
            }
            return super.getKeyName( key );
        }
        @Override
        public String getUIDLName() {
            return "Icon";
        }

    }

}
