/*
 * Describes the AugmentationRow flow box: two integer settings at keys 13 and 14, plus three child
 * styles, a required Element and optional Separator and More entries. Key IDs continue after the
 * FlowBox ones, so getKeyName resolves names here first and then in the parent. No factory
 * override exists, so creating these children from resource data is left to the inherited
 * createResourceObject.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

// Type FlowBox, variant AugmentationRow
public class N4AugmentationRowType extends N4FlowBoxType implements N4PositionInFlowTrait {
    public static final int KEY_maxAugmentationsShown = 13;
    public static final int KEY_contextType = 14;
    public static final int KEY_Element = 15;
    public static final int KEY_Separator = 16;
    public static final int KEY_More = 17;

    /** {@inheritDoc} */
    @Override
    public String getUIDLName() {
        return "AugmentationRow";
    }

    /** {@inheritDoc} */
    @Override
    public String getKeyName(int keyID) {
        // For example, getKeyName(16) returns "Separator", while getKeyName(12) matches no case
        // and is answered by FlowBox.
        switch (keyID) {
            case 13: return "maxAugmentationsShown";
            case 14: return "contextType";
            case 15: return "Element";
            case 16: return "Separator";
            case 17: return "More";
        }
        return super.getKeyName(keyID);
    }

    public int get_maxAugmentationsShown() {
        return getInt(KEY_maxAugmentationsShown);
    }

    public int get_contextType() {
        return getInt(KEY_contextType);
    }

    public N4AugmentationRowElementType get_Element() {
        return (N4AugmentationRowElementType) getResourceObject(KEY_Element);
    }

    public N4IconBoxType opt_Separator() {
        // Unlike get_Element, this uses optResourceObject, so an absent entry is handled by the
        // base class's optional lookup rather than the required one.
        return (N4IconBoxType) optResourceObject(KEY_Separator);
    }

    public N4AugmentationRowElementType opt_More() {
        // More reuses the Element style class, but it is looked up optionally.
        return (N4AugmentationRowElementType) optResourceObject(KEY_More);
    }

    /** {@inheritDoc} */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasStates() {
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
        readStateMap(reader);
    }

    /** {@inheritDoc} */
    @Override
    public N4AugmentationRowType applyStates(N4States states) throws N4ResourceStateException {
        return (N4AugmentationRowType) super.applyStates(states);
    }
}
