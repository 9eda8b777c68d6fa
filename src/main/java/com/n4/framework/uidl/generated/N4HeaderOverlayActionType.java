/*
 * Typed accessor for the "HeaderOverlayAction" UIDL resource: a box that is actionable and
 * selectable, carries a light/dark style state and has an icon under key 8. It reports that it has
 * states and reads its state map from the binary reader. applyStates is narrowed to return this
 * type. createResourceObject builds the nested N4IconConfig for one resource type code and defers
 * all other codes to the base class.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4HeaderOverlayActionType extends N4BoxType implements N4ActionableTrait, N4SelectableTrait {
    public static final long STATE_style_light = 1099511627776L;
    public static final long STATE_style_dark = 2199023255552L;
    /**
     * The mask equals STATE_style_light plus STATE_style_dark (2^40 + 2^41), covering exactly the
     * two style bits.
     */
    public static final long STATE_style_MASK = 3298534883328L;
    public static final int KEY_Icon = 8;

    public N4IconConfig get_Icon() {
        return (N4IconConfig)this.getResourceObject(KEY_Icon);
    }


    @Override
    public void readStateMapData(BinaryReaderWriter readerBuffer) throws N4ResourceException {
        // Reading the state map is delegated to readStateMap; it is needed here because hasStates
        // returns true.
        this.readStateMap(readerBuffer);
    }

    @Override
    public boolean hasStates() { return true; }
    /**
     * The covariant return lets callers use the state-applied result as this type without casting.
     */
    @Override public N4HeaderOverlayActionType applyStates(N4States states) throws N4ResourceStateException{ return (N4HeaderOverlayActionType)super.applyStates( states ); }
    @Override protected N4ResourceObjectBase createNewInstance() {
        try {
            return getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }
    @Override public String getKeyName(int key) {
        switch( key ) {
            case 8: {
                return "Icon";
            }
        }				return super.getKeyName(key);
    }
    @Override protected N4ResourceObjectBase createResourceObject(int type) {
        // This type code builds the nested N4IconConfig, so get_Icon's cast matches objects
        // created here.
        if (type == 0x323) { return new N4IconConfig(); }
        return super.createResourceObject(type);
    }
    @Override public String getUIDLName() {
        return "HeaderOverlayAction";
    }


    /**
     * Icon box that adds key 15, an anchored system popover, and otherwise defers key names to
     * N4IconBoxType.
     */
    public final static class N4IconConfig extends N4IconBoxType  {
        public static final int KEY_anchoredSystemPopover = 15;

        public N4anchoredSystemPopover get_anchoredSystemPopover() {
            return (N4anchoredSystemPopover)this.getResourceObject(KEY_anchoredSystemPopover);
        }


        @Override protected N4ResourceObjectBase createNewInstance() {
            try {
                return getClass().getConstructor().newInstance();
            } catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }
        @Override public String getKeyName(int key) {
            switch( key ) {
                case 15: {
                    return "anchoredSystemPopover";
                }
            }				return super.getKeyName(key);
        }
        @Override public String getUIDLName() {
            return "Icon";
        }

    }
}
