/*
 * Describes the schema of a toolbar selection component that offers a text option and an icon
 * option. It exposes them as typed children by key and maps keys back to names. It declares its
 * own state bits for selection mode and a single-option flag, requires only the selection-mode
 * group in checkStates, and narrows applyStates to this type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ToolbarSelectionComponentType extends N4FlowBoxType
    implements N4BorderCollapsingTrait {

    public N4ToolbarSelectionComponentType() {
    }

    public N4TextSelectionOptionType get_TextOption() {
        return (N4TextSelectionOptionType)this.getResourceObject(KEY_TextOption);
    }
    public static final int KEY_TextOption = 13;

    public N4IconSelectionOptionType get_IconOption() {
        return (N4IconSelectionOptionType)this.getResourceObject(KEY_IconOption);
    }
    public static final int KEY_IconOption = 14;

    /**
     * Selection mode is a 2-bit field at bits 40 and 41 holding 1 (single) or 2 (multi).
     * singleOptionOnly is a separate flag at bit 42 whose mask equals the flag itself, so the two
     * groups never overlap.
     */
    public static final long STATE_selectionMode_singleSelection = 0x10000000000L;
    public static final long STATE_selectionMode_multiSelection = 0x20000000000L;
    public static final long STATE_selectionMode_MASK = 0x30000000000L;
    public static final long STATE_singleOptionOnly = 0x40000000000L;
    public static final long STATE_singleOptionOnly_MASK = 0x40000000000L;

    @Override
    public void checkStates(long states)
            throws N4ResourceStateException {
        // Only selectionMode is passed to checkRequiredState here. singleOptionOnly has a mask but
        // is not checked by this method.
        checkRequiredState("selectionMode", states, STATE_selectionMode_MASK);
        super.checkStates(states);
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // No createResourceObject override exists in this class, so both option children are
            // built by N4FlowBoxType's version. This reflective copy relies on the public
            // no-argument constructor above.
            return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
        } catch (Exception ex) {
            throw new N4ResourceException(ex);
        }
    }

    @Override
    public String getKeyName(int key) {
        switch (key) {
            case KEY_TextOption:
                return "TextOption";
            case KEY_IconOption:
                return "IconOption";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "ToolbarSelectionComponent";
    }

    @Override
    public boolean hasStates() {
        return true;
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader)
            throws N4ResourceException {
        this.readStateMap(reader);
    }

    @Override
    public N4ToolbarSelectionComponentType applyStates(N4States states) throws N4ResourceStateException {
        return (N4ToolbarSelectionComponentType) super.applyStates(states);
    }

}
