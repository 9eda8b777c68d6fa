/*
 * Defines the TemplateActionCellStyle resource: a template content style with a Decoration slot at
 * key 2 and a two-bit type state. State data is read with readStateMap and resolved with
 * applyStates, which returns this type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateActionCellStyleType extends N4TemplateContentStyleType implements N4ActionableTrait {
    public static final int KEY_Decoration = 2;

    public N4TemplateDecorationType get_Decoration() {
        return (N4TemplateDecorationType) getResourceObject(KEY_Decoration);
    }

    public void readStateMapData(BinaryReaderWriter brw) throws N4ResourceException {
        readStateMap(brw);
    }

    public N4TemplateActionCellStyleType applyStates(N4States states) throws N4ResourceStateException {
        return (N4TemplateActionCellStyleType) super.applyStates(states);
    }

    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
        } catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    public String getKeyName(int key) {
        if (key == KEY_Decoration) {
            return "Decoration";
        }
        return super.getKeyName(key);
    }

    public String getUIDLName() {
        return "TemplateActionCellStyle";
    }

    /**
     * There is no checkStates override here, so this class does not require the type group to be
     * set.
     */
    public boolean hasStates() {
        return true;
    }

    /**
     * type is a two-bit field at bits 40 and 41: primary is code 1 and destructive is code 2. The
     * mask also covers code 3, which no constant names.
     */
    public static final long STATE_type_primary = 1099511627776L; // primary :: 0x10000000000
    public static final long STATE_type_destructive = 2199023255552L; // destructive :: 0x20000000000
    public static final long STATE_type_MASK = 3298534883328L; // type
}
