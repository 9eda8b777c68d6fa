/*
 * Defines the TemplateBadgeCell resource, a flow box with an integer minWidth at key 13, an Icon
 * at key 14 and a Text at key 15. Icon is read with optResourceObject and Text with
 * getResourceObject. A state set must carry a statusLevel, a displayMode and a type before the
 * superclass checks run. State data is read with readStateMap and resolved with applyStates.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateBadgeCellType extends N4FlowBoxType implements N4HasStatusLevelTrait, N4HasTemporalValueTrait {
    public static final int KEY_minWidth = 0xd; // 13
    public static final int KEY_Icon = 0xe; // 14
    public static final int KEY_Text = 0xf; // 15

    public int get_minWidth() {
        return getInt(KEY_minWidth);
    }

    /**
     * Icon goes through optResourceObject, unlike Text, so the two use different base lookups for
     * their slots.
     */
    public N4IconBoxType opt_Icon() {
        return (N4IconBoxType) optResourceObject(KEY_Icon);
    }

    public N4TextBoxType get_Text() {
        return (N4TextBoxType) getResourceObject(KEY_Text);
    }

    public void checkStates(long stateBitSet) throws N4ResourceStateException {
        // statusLevel is checked against a literal mask, 0x70000 (bits 16 to 18), not against a
        // constant of this class. The three groups are checked in this order, and then the
        // superclass adds its own checks.
        checkRequiredState("statusLevel", stateBitSet, 458752L);
        checkRequiredState("displayMode", stateBitSet, STATE_displayMode_MASK);
        checkRequiredState("type", stateBitSet, STATE_type_MASK);

        super.checkStates(stateBitSet);
    }

    public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException {
        readStateMap(brw);
    }

    public N4TemplateBadgeCellType applyStates(N4States states) throws N4ResourceStateException {
        return (N4TemplateBadgeCellType) super.applyStates(states);
    }

    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    public String getKeyName(int key) {
        switch (key) {
        // Keys outside 13 to 15 get their names from N4FlowBoxType.
        case KEY_minWidth:
            return "minWidth";
        case KEY_Icon:
            return "Icon";
        case KEY_Text:
            return "Text";
        }
        return super.getKeyName(key);
    }

    public String getUIDLName() {
        return "TemplateBadgeCell";
    }

    public boolean hasStates() {
        return true;
    }

    /**
     * displayMode is a two-bit field at bits 40 and 41: emphasised is code 1, normal is code 2 and
     * deemphasised is code 3. Because deemphasised equals the mask, test for it by comparing the
     * masked value, not with a nonzero check.
     */
    public static final long STATE_displayMode_deemphasised = 3298534883328L; // deemphasised :: 0x30000000000
    public static final long STATE_displayMode_emphasised = 1099511627776L; // emphasised :: 0x10000000000
    public static final long STATE_displayMode_normal = 2199023255552L; // normal :: 0x20000000000
    public static final long STATE_displayMode_MASK = 3298534883328L; // displayMode
    /**
     * type is a two-bit field at bits 42 and 43: text is code 1 and newCount is code 2. It sits
     * just above displayMode, so the two groups never overlap.
     */
    public static final long STATE_type_newCount = 8796093022208L; // newCount :: 0x80000000000
    public static final long STATE_type_text = 4398046511104L; // text :: 0x40000000000
    public static final long STATE_type_MASK = 13194139533312L; // type
}
