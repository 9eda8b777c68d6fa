/*
 * Declares the AugmentationRowTouchArea variant of TouchArea, which changes only its UIDL name and
 * its reflective copy. It adds no keys, and unlike its sibling row types it leaves state handling
 * to TouchArea.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

// Type TouchArea, variant specialization AugmentationRowTouchArea
public class N4AugmentationRowTouchAreaType extends N4TouchAreaType {

    /** {@inheritDoc} */
    @Override
    public String getUIDLName() {
        return "AugmentationRowTouchArea";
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
}
