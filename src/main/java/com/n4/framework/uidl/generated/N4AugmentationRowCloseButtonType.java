/*
 * Declares the AugmentationRowCloseButton variant of the IconBox resource type. It reports that
 * UIDL name, copies itself through its own public no-argument constructor, and enables states, so
 * a state map is read and applyStates returns this same type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

// Type IconBox, variant specialization AugmentationRowCloseButton
public class N4AugmentationRowCloseButtonType extends N4IconBoxType implements N4ActionableTrait {

    /** {@inheritDoc} */
    @Override
    public String getUIDLName() {
        return "AugmentationRowCloseButton";
    }

    /** {@inheritDoc} */
    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            // Using getClass() keeps the copy the same runtime type as the original. Any
            // reflective failure is rethrown as N4ResourceException, which must be unchecked
            // because this method declares no throws clause.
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
    public N4AugmentationRowCloseButtonType applyStates(N4States states) throws N4ResourceStateException {
        return (N4AugmentationRowCloseButtonType) super.applyStates(states);
    }
}
