/*
 * Declares the AugmentationRowElement variant of TextBox. It adds one child object under key 14 on
 * top of the inherited keys and enables states the same way the close button does.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

// Type TextBox, variant specialization AugmentationRowElement
public class N4AugmentationRowElementType extends N4TextBoxType implements N4ActionableTrait {
    public static final int KEY_anchoredSystemPopover = 14;

    /** {@inheritDoc} */
    @Override
    public String getUIDLName() {
        return "AugmentationRowElement";
    }

    /** {@inheritDoc} */
    @Override
    public String getKeyName(int keyID) {
        // Only ID 14 is named here. Any other ID, such as 3, falls through to the TextBox naming,
        // so inherited keys keep their names.
        if (keyID == 14) {
            return "anchoredSystemPopover";
        }
        return super.getKeyName(keyID);
    }

    public N4anchoredSystemPopover get_anchoredSystemPopover() {
        // The cast holds only if the object stored under key 14 is an N4anchoredSystemPopover;
        // anything else throws ClassCastException.
        return (N4anchoredSystemPopover) getResourceObject(KEY_anchoredSystemPopover);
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
    public N4AugmentationRowElementType applyStates(N4States states) throws N4ResourceStateException {
        // Narrows the inherited result to this class so callers can use its typed getters
        // directly. The cast fails if the base returns an object of another class.
        return (N4AugmentationRowElementType) super.applyStates(states);
    }
}
